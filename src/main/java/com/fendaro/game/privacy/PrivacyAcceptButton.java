/*
 * Draws a button that slides in while the privacy dialog state held in WaveGenerator is true and
 * slides back when it turns false. Each draw polls that shared state. Clicking the button clears
 * the state and saves the PrivacyRead preference, which sends every actor polling the state back
 * out.
 */
package com.fendaro.game.privacy;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;

import java.util.logging.Logger;

public class PrivacyAcceptButton extends CustomButton {
    static final Logger SaltykovLog = Logger.getLogger("DevLog");

    private boolean isDisappeared;
    private boolean isAppeared;

    public PrivacyAcceptButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        // The parent gets a size 200 larger than the region in each dimension, so a 100x50 region
        // gives 300x250.
        super(stage, texture, startPosition, finishPosition, new Vector2(texture.getRegionWidth() + 200, texture.getRegionHeight() + 200));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // A z index above the parent's child count moves the actor to the end of its parent's
        // children, so it is drawn after the background, which uses 10000.
        setZIndex(10000000);
        updateState();
        batch.draw(texture, getX(), getY());
    }

    protected void updateState() {
        // The flags turn the polled state into one-time transitions, so each move action is queued
        // only once per change. Both flags start false, so the first draw with the state off
        // queues a single disappear.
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

    @Override
    protected void disappear() {
        addAction(Actions.sequence(Actions.moveTo(startPosition.x, startPosition.y, 0.4f)));
    }

    @Override
    protected void appear() {
        addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x, finishPosition.y, 0.45f)));
    }

    @Override
    public void onClick() {
        super.onClick();
        WaveGenerator.setPrivacyDialogState(false);
        // Flushing writes the key to storage at once, not just to the in-memory preferences.
        updatePrefs();
    }

    private void updatePrefs() {
        MyFishingGame.getPrefs().putBoolean("PrivacyRead", true);
        MyFishingGame.getPrefs().flush();
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchUp() {

    }
}
