/*
 * Close button for the stars store: it slides in and out with the store state and, on click,
 * switches from the stars store to the game menu.
 */
package com.fendaro.game.StarsStore;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.BonusStore.BSCloseButton;
import com.fendaro.game.basic.WaveGenerator;

public class SSCloseButton extends BSCloseButton {

    public SSCloseButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void update() {
        if (WaveGenerator.isStarsStoreState()) {
            if (!isAppeared) {
                appear();
            }
            isDisappeared = false;
            isAppeared = true;
        } else {
            if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
            }
        }
    }

    /**
     * Clearing the stars store state lets each store element shown here run disappear on its next
     * update.
     */
    @Override
    public void onClick() {
        super.onClick();
        WaveGenerator.setIsStarsStoreState(false);
        WaveGenerator.setGameMenuState(true);
    }
}
