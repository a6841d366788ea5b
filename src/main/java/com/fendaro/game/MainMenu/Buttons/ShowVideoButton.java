/*
 * Clicking plays the sound and, when an action resolver exists, logs an event and shows a rewarded
 * video through it. The star count changes according to the value the resolver returns.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.screens.GameScreen;

public class ShowVideoButton extends CustomButton {

    public ShowVideoButton(Stage stage, TextureRegion texture, Vector2 startPosition,
                           Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void onClick() {
        super.onClick();

        if (MyFishingGame.actionResolver != null) {
            MyFishingGame.flurryLogger.logEvent(GameConst.SHOW_VIDEO_BUTTON_CLICK);
            // 0: no reward, 1: rewarded with 10 stars
            switch (MyFishingGame.actionResolver.showMainMenuRewardedVideo()) {
                case 0:
                    // Writing back the current count leaves the total the same.
                    GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum());
                    break;
                case 1:
                    GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum() + 10);
                    break;
            }
        }
    }
}
