/*
 * Clicking plays the sound, clears both menu flags and sets the WaveGenerator parent-control
 * state. With both menu flags cleared, CustomButton.update slides this button back to its start on
 * the next frame.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.basic.WaveGenerator;

public class StarsStoreButton extends CustomButton {

    public StarsStoreButton(Stage stage, TextureRegion texture, Vector2 startPosition,
                            Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void onClick() {
        super.onClick();
        WaveGenerator.setMenuState(false);
        WaveGenerator.setGameMenuState(false);
        WaveGenerator.setIsParentControlState(true);
    }
}
