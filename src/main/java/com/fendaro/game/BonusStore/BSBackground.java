/*
 * Draws a bonus-store backdrop that slides in and out by checking WaveGenerator's bonus-store flag
 * on every draw call. The two flags make appear and disappear each run once per change of that
 * flag. The x-scale actions queued by appear drive the stretched image drawn in draw. After
 * leaving the store, the actor slides back and is then removed from its parent.
 */
package com.fendaro.game.BonusStore;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.WaveGenerator;

public class BSBackground extends Actor {
    protected boolean isAppeared;
    protected boolean isDisappeared;
    private final TextureRegion texture;
    private Vector2 startPosition;
    private Vector2 finishPosition;
    private Vector2 size;

    public BSBackground(TextureRegion texture,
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
        updateState();
        // getWidth is the unscaled region width, so a scaleX below 1 widens and flattens the
        // image: at 0.8 a 100 by 50 region draws 125 by 40, and the x offset (100 - 125) / 2 =
        // -12.5 keeps it centred on the original width.
        Vector2 newSize = new Vector2(getWidth() / getScaleX(), getHeight() * getScaleX());
        batch.draw(texture, getX() + ((size.x - newSize.x) / 2), getY(), newSize.x, newSize.y);
    }


    /**
     * Called from draw, so the flag is only checked while the actor is on a stage and drawn; both
     * flags start false, so a first frame outside the store runs disappear at once.
     */
    protected void updateState() {
        if(WaveGenerator.isBonusStoreState()) {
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

    protected void disappear() {
        addAction(Actions.sequence(
                Actions.moveTo(startPosition.x, startPosition.y, 0.4f),
                Actions.removeActor(this)));
    }

    /**
     * Slides to finishPosition in 0.45 s, then wobbles the x scale through five 0.2 s steps ending
     * at 1, about 1.45 s in all, while the y scale stays 1.
     */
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
