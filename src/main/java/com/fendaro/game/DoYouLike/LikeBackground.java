/*
 * Backdrop for the like-or-not dialog, driven by WaveGenerator's dialog flag the same way the
 * store backdrop follows the store flag. draw moves the actor to the end of its parent's draw
 * order, checks the flag, then draws the image stretched by the x scale that appear animates.
 * Unlike the store backdrop, disappear only slides it back and keeps the actor attached, so it can
 * slide in again when the flag returns.
 */
package com.fendaro.game.DoYouLike;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.WaveGenerator;

public class LikeBackground extends Actor {
    private boolean isAppeared;
    private boolean isDisappeared;
    private final TextureRegion texture;
    private final Vector2 startPosition;
    private final Vector2 finishPosition;
    private final Vector2 size;

    public LikeBackground(TextureRegion texture,
                         Vector2 startPosition,
                         Vector2 finishPosition)
    {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.size = new Vector2(texture.getRegionWidth(), texture.getRegionHeight());
        setSize(size.x, size.y);
        setPosition(startPosition.x, startPosition.y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A z-index beyond the parent's child count puts the actor last among its siblings, so
        // from the next frame it is drawn over them; repeating this every frame keeps later-added
        // actors beneath it.
        setZIndex(10000);
        updateState();
        // At scaleX 1.2 a 200 by 100 region draws about 166.7 by 120, shifted right by about 16.7
        // to stay centred on the original width.
        Vector2 newSize = new Vector2(getWidth() / getScaleX(), getHeight() * getScaleX());
        batch.draw(texture, getX() + ((size.x - newSize.x) / 2), getY(), newSize.x, newSize.y);
    }


    protected void updateState() {
        if(WaveGenerator.isDoYouLikeDialogState()) {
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

    /**
     * Only moves back to startPosition over 0.4 s, and the actor stays in its parent.
     */
    protected void disappear() {
        addAction(Actions.sequence(
                Actions.moveTo(startPosition.x, startPosition.y, 0.4f)));
    }

    protected void appear(){
        addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x, finishPosition.y, 0.45f),
                Actions.scaleTo(0.8f, 1.0f, 0.2f),
                Actions.scaleTo(1.2f, 1.0f, 0.2f),
                Actions.scaleTo(0.95f, 1.0f, 0.2f),
                Actions.scaleTo(1.05f, 1.0f, 0.2f),
                Actions.scaleTo(1.0f, 1.0f, 0.2f)));
    }
}
