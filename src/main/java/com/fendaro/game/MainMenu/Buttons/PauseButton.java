/*
 * Draws a fixed sprite at (1800, 1000) and sets the actor's bounds to the texture region's size,
 * so the hit area matches the image. It adds no listener of its own; the touch flag changes only
 * through setIsAction. Any call to action puts WaveGenerator into the pause state, whatever
 * touchUp holds.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.actors.basicActors.ITouchAction;
import com.fendaro.game.basic.WaveGenerator;

public class PauseButton extends Actor implements ITouchAction {

    private Sprite sprite;
    private TextureRegion texture;
    private boolean onTouch;

    public PauseButton(TextureRegion texture) {
        this.texture = texture;
        this.sprite = new Sprite(texture);

        this.sprite.setPosition(1800, 1000);
        this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
        this.setPosition(sprite.getX(), sprite.getY());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
       this.sprite.draw(batch);
    }

    @Override
    public void action(boolean touchUp) {
       WaveGenerator.setPauseState(true);
    }

    @Override
    public void setIsAction(boolean onTouch) {
        this.onTouch = onTouch;
    }

    @Override
    public boolean isOnTouch() {
        return this.onTouch;
    }
}
