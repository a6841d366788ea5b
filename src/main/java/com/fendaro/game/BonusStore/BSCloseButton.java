/*
 * Close button for the bonus store: it follows the store flag the same way the store backdrop
 * does, and a click switches the shared WaveGenerator state from the store to the game menu.
 */
package com.fendaro.game.BonusStore;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;

public class BSCloseButton extends CustomButton {

    public BSCloseButton(Stage stage,
                         TextureRegion texture,
                         Vector2 startPosition,
                         Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    /**
     * Appear runs only on the first update after the store flag turns true, and disappear only on
     * the first update after it turns false.
     */
    @Override
    public void update() {
        if(WaveGenerator.isBonusStoreState()) {
            if(!isAppeared)
                appear();
            isDisappeared = false;
            isAppeared = true;
        } else if(!isDisappeared) {
            isAppeared = false;
            isDisappeared = true;
            disappear();
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        // Clearing the store flag makes every actor that checks it, this button included, slide
        // out on its next check.
        WaveGenerator.setIsBonusStoreState(false);
        WaveGenerator.setGameMenuState(true);
    }
}
