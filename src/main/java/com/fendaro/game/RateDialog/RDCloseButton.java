/*
 * The close button of the rate dialog, shown while the rate-dialog flag is on. A click clears that
 * flag and turns on the game-menu state, which makes this button and its siblings slide out on
 * their next update.
 */
package com.fendaro.game.RateDialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;

public class RDCloseButton extends CustomButton {
    public RDCloseButton(Stage stage, TextureRegion texture, Vector2 initPosition, Vector2 finalPosition) {
        super(stage, texture,  initPosition, finalPosition);
    }

    @Override
    public void update() {
        if(WaveGenerator.isRateDialogState()) {
            if (!isAppeared) {
                // appear() runs only on the update where the flag turns on. After that, isAppeared
                // blocks repeats.
                appear();
            }
            isDisappeared = false;
            isAppeared = true;
        }
        else {
            if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
            }
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        WaveGenerator.setIsRateDialogState(false);
        WaveGenerator.setGameMenuState(true);
    }
}
