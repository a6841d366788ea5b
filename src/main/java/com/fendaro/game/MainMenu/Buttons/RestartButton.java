/*
 * Reuses the StartButton sprite and positions but shows the button only in the in-game menu,
 * drawing at z-index 1000, which BasicButton uses as 1001. Its action first runs the StartButton
 * chain, which clears touch, makes the time bar changeable, clears the menu flag and plays the
 * sound. It then resets the wave generator to its initial state and leaves the in-game menu.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class RestartButton extends StartButton {

    public RestartButton(TextureRegion texture) {
        super(texture);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.setZIndex(1000);
        // StartButton passes false for appearWhenGameMenu, so this override is what makes the
        // button visible in the in-game menu.
        if (WaveGenerator.isGameMenuState()) {
            appear();
        }
        else  if (!WaveGenerator.isGameMenuState()){
            disappear();
        }
        this.sprite.draw(batch);
        // For touching
        this.setPosition(this.sprite.getX(), this.sprite.getY());
        this.setSize(this.sprite.getWidth(), this.sprite.getHeight());
        onTouch();
    }

    @Override
    public void action(boolean touchUp) {
        super.action(touchUp);
        GameScreen.getReference().getGenerator().setInitialState();
        TimeBar.setIsChangable(true);
        WaveGenerator.setGameMenuState(false);
    }
}
