/*
 * Draws the privacy dialog panel, which slides in while the privacy dialog state in WaveGenerator
 * is true and then wobbles horizontally. When the state turns false it slides back to its start
 * position. Each draw polls the state and applies the current scale.
 */
package com.fendaro.game.privacy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.WaveGenerator;

public class PrivacyBackground extends Actor {
    private final Vector2 finishPosition;
    private final Vector2 startPosition;
    private boolean isDisappeared;
    private boolean isAppeared;
    private final TextureRegion texture;
    private final Vector2 size;

    public PrivacyBackground(TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;

        // The unscaled region size is kept as the reference width for centring the squashed
        // texture in draw.
        size = new Vector2(texture.getRegionWidth(), texture.getRegionHeight());

        setSize(size.x, size.y);
        setPosition(startPosition.x, startPosition.y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // It sits below the privacy buttons, which use 10000000, so they are drawn over this
        // panel.
        setZIndex(10000);
        updateState();
        // Only scaleX is used, and it divides the width and multiplies the height, so the area
        // stays the same. With a 400x300 size and scaleX 0.8, the texture is drawn 500 wide and
        // 240 tall.
        Vector2 texSize = new Vector2(getWidth()/getScaleX(), getHeight() * getScaleX());
        // Shifting x by half the width difference keeps the texture centred. In the 500-wide case
        // the shift is -50.
        batch.draw(texture, getX() + (size.x - texSize.x)/2, getY(), texSize.x, texSize.y);
    }
    /**
     * The transition logic matches the buttons, so a move action is queued only when the polled
     * state changes.
     */
    protected void updateState() {
        if (WaveGenerator.isPrivacyDialogState()) {
            if (!isAppeared) appear();
            isDisappeared = false;
            isAppeared = true;
        } else if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
        }
    }

    protected void disappear() {
        addAction(Actions.sequence(Actions.moveTo(startPosition.x, startPosition.y, 0.4f)));
    }

    protected void appear() {
        // After the 0.45 s slide come five 0.2 s scale steps that overshoot and settle on 1, so
        // the full appear takes 1.45 s. scaleY stays at 1.
        addAction(Actions.sequence(Actions.moveTo(finishPosition.x, finishPosition.y, 0.45f),
                Actions.scaleTo(0.8f, 1f, 0.2f),
                Actions.scaleTo(1.2f, 1f, 0.2f),
                Actions.scaleTo(0.95f, 1f, 0.2f),
                Actions.scaleTo(1.05f, 1f, 0.2f),
                Actions.scaleTo(1.0f, 1f, 0.2f)));
    }
}
