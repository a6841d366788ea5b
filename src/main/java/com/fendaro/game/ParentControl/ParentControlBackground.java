/*
 * A panel drawn behind the parent-control buttons that follows the same parent-control flag. Each
 * draw raises it to the top of its parent and checks the flag. When the flag turns on, it queues a
 * slide to the finish position and then a horizontal wobble. When the flag turns off, it slides
 * back to the start. The wobble is shown only through the way draw turns scaleX into a drawn size.
 */
package com.fendaro.game.ParentControl;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.WaveGenerator;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class ParentControlBackground extends Actor {

    private final TextureRegion texture;
    private final Vector2 startPosition, finishPosition;
    private final Vector2 size;
    /**
     * These are edge flags, so each change of the flag queues its animation only once. Both start
     * false.
     */
    private boolean isAppeared, isDisappeared;

    public ParentControlBackground(TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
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
        // A scaleX below 1 makes the image wider and shorter. For a 400x200 region at scaleX 0.8,
        // the width is 500 and the height 160, and x shifts by -50 so the image stays centred.
        Vector2 drawingSize = new Vector2(getWidth()/getScaleX(), getHeight()*getScaleX());
        batch.draw(texture, getX() + (size.x - drawingSize.x) / 2, getY(), drawingSize.x, drawingSize.y);
    }

    protected void updateState() {
        if(WaveGenerator.isParentControlState()) {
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
        // The move takes 0.45 s, and the five scale steps add 1.0 s. The whole entrance ends at
        // scale 1 after 1.45 s.
        addAction(sequence(moveTo(finishPosition.x, finishPosition.y, 0.45f),
                           scaleTo(0.80f, 1f, 0.20f), scaleTo(1.20f, 1f, 0.20f),
                           scaleTo(0.95f,1f, 0.20f), scaleTo(1.05f,1f, 0.20f),
                           scaleTo(1f, 1f, 0.20f)));
    }
}
