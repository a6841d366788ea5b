/*
 * Clicking plays the shared button sound through CustomButton and logs an analytics event. It then
 * clears both menu flags and switches WaveGenerator into the bonus-store state. With the menu
 * flags cleared, CustomButton.update slides the button back to its start position on the next
 * frame.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;

public class BonusStoreButton extends CustomButton{

    public BonusStoreButton(Stage stage, TextureRegion texture, Vector2 startPosition,
                            Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void onClick() {
        super.onClick();
        MyFishingGame.flurryLogger.logEvent(GameConst.BONUS_STORE_BUTTON_CLICK);
        // Enter to store out of parent control
        WaveGenerator.setMenuState(false);
        WaveGenerator.setGameMenuState(false);
        WaveGenerator.setIsBonusStoreState(true);
    }
}
