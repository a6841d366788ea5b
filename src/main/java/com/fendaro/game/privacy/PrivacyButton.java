/*
 * Draws a button that slides in while the privacy dialog state in WaveGenerator is true and back
 * out when it is false. A click opens the privacy page through the shared internet helper. The
 * click leaves the dialog state as it is, so the dialog stays open until the accept button clears
 * the state.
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

public class PrivacyButton extends CustomButton {
    static final Logger SaltykovLog = Logger.getLogger("DevLog");

    private boolean isDisappeared;
    private boolean isAppeared;

    public PrivacyButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        // CustomButton receives a size 200 larger than the texture region in each dimension.
        super(stage, texture, startPosition, finishPosition, new Vector2(texture.getRegionWidth() + 200, texture.getRegionHeight() + 200));
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // An index this large puts the button at the end of its parent's children, so it is drawn
        // after the panel.
        setZIndex(10000000);
        updateState();
        batch.draw(texture, getX(), getY());
    }

    protected void updateState() {
        // The flags make appear and disappear run once per change of the polled state, not on
        // every frame.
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
        // The link goes through the platform helper set on MyFishingGame, so the game code needs
        // no platform API to open it.
        MyFishingGame.iInternetHelper.goToUrl("https://www.games.example/pages/privacy.html");
    }

    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchUp() {

    }
}
