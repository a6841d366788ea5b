/*
 * An answer button of the parent-control check that shows and hides with the parent-control state,
 * as the other buttons do. A click sends a correct answer on to the stars store and any other
 * answer back to the game menu. Either way it logs the result.
 */
package com.fendaro.game.ParentControl;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;

import java.util.logging.Logger;

public class ButtonYes extends CustomButton {
    static final Logger SaltykovLog = Logger.getLogger("Tovrin");
    private boolean isCorrect;
    public ButtonYes (Stage stage, TextureRegion texture, Vector2 initPosition, Vector2 finalPosition, boolean isCorrect) {
        super(stage, texture,  initPosition, finalPosition);
        // This value is fixed at construction and decides which screen onClick opens.
        this.isCorrect = isCorrect;
    }

    @Override
    public void update() {
        if(WaveGenerator.isParentControlState()) {
            if (!isAppeared) {
                appear();
            }
            isDisappeared = false;
            isAppeared = true;
        }
        else {
            // Both flags start false, so if the state is already off at the first update, one
            // disappear() move is still queued.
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
        if(isCorrect) {
            WaveGenerator.setIsParentControlState(false);
            WaveGenerator.setIsStarsStoreState(true);
        }
        else {
            WaveGenerator.setGameMenuState(true);
            WaveGenerator.setIsParentControlState(false);
        }
        SaltykovLog.info("Кнопка цифра родительский контроль. Верный ответ" + isCorrect);
    }
}
