/*
 * The background panel of the rate dialog, driven by WaveGenerator's rate-dialog flag. On each
 * draw it moves itself to the top of its siblings and compares the flag with its edge flags. On a
 * change it queues one animation: a slide to the finish position plus a squash wobble when the
 * flag turns on, or a slide back to the start when it turns off. It then draws the texture
 * stretched according to the current scaleX.
 */
package com.fendaro.game.RateDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.WaveGenerator;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class RDBackground extends Actor {

    private final TextureRegion texture;
    private final Vector2 startPosition, finishPosition;
    private final Vector2 size;
    /**
     * These record which animation was last queued. Because both start false, the first frame
     * always queues one of the two moves.
     */
    private boolean isAppeared, isDisappeared;

    public RDBackground(TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        size = new Vector2(texture.getRegionWidth(), texture.getRegionHeight());
        setSize(size.x, size.y);
        setPosition(startPosition.x, startPosition.y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha)  {
        setZIndex(10000);
        updateState();
        // At scaleX 1.2 with a 300x100 region, the drawn size is 250x120 and the x offset is +25.
        // The wobble therefore narrows and heightens the panel around its centre.
        Vector2 drawingSize = new Vector2(getWidth()/getScaleX(), getHeight()*getScaleX());
        batch.draw(texture, getX() + (size.x - drawingSize.x) / 2, getY(), drawingSize.x, drawingSize.y);
    }


    protected void updateState() {
        if(WaveGenerator.isRateDialogState()) {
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

    protected void disappear() {
            addAction(sequence(moveTo(startPosition.x, startPosition.y, 0.4f)));
    }

    protected void appear() {
            // Each scaleTo changes only scaleX. Because the last step returns it to 1, draw ends
            // with the region's own size.
            addAction(sequence(moveTo(finishPosition.x, finishPosition.y, 0.45f),
                               scaleTo(0.80f, 1f, 0.20f), scaleTo(1.20f, 1f, 0.20f),
                               scaleTo(0.95f,1f, 0.20f), scaleTo(1.05f,1f, 0.20f),
                               scaleTo(1f, 1f, 0.20f)));
    }
}
