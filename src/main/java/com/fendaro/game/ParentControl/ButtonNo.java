/*
 * A button in the parent-control screen that slides in while WaveGenerator reports the
 * parent-control state and slides out when it ends. Clicking it leaves that state and switches to
 * the game menu.
 */
package com.fendaro.game.ParentControl;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;

public class ButtonNo extends CustomButton {
    public ButtonNo (Stage stage, TextureRegion texture, Vector2 initPosition, Vector2 finalPosition) {
        super(stage, texture,  initPosition, finalPosition);
    }

    @Override
    public void update() {
        if(WaveGenerator.isParentControlState()) {
            // appear() runs only on the first update after the state turns on, so the slide is
            // queued once and not on every frame.
            if (!isAppeared) {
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
        WaveGenerator.setIsParentControlState(false);
        WaveGenerator.setGameMenuState(true);
    }
}
