/*
 * The rate button of the rate dialog. It slides in and out with the rate-dialog flag like its
 * siblings, but without the wobble. A click opens the store page for the current platform and
 * grants ten stars. It also closes the dialog to the game menu and records that the player has
 * rated.
 */
package com.fendaro.game.RateDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class RDRateButton extends CustomButton {
    private boolean isAppeared, isDisappeared;
    public RDRateButton(Stage stage, TextureRegion texture, Vector2 initPosition, Vector2 finalPosition) {
        // This passes CustomButton a size 200 units larger in each dimension than the texture
        // region.
        super(stage, texture,  initPosition, finalPosition, new Vector2(texture.getRegionWidth()+200, texture.getRegionHeight()+200));
    }

    @Override
    public void draw(Batch batch, float parentAlpha)  {
        setZIndex(10000000);
        updateState();
        // The texture is drawn at the region's own size, with no scaling.
        batch.draw(texture, getX(), getY());
    }

    protected void updateState() {
        if (WaveGenerator.isRateDialogState()) {
            if (!isAppeared) {
                appear();
        }
            isDisappeared = false;
            isAppeared = true;
        } else {
            if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
            }
        }
    }

    @Override
    protected void disappear() {
        addAction(Actions.sequence(Actions.moveTo(startPosition.x, startPosition.y, 0.4f)));
    }

    @Override
    protected void appear() {
        addAction(Actions.sequence(Actions.moveTo(finishPosition.x, finishPosition.y, 0.45f)));
    }

    @Override
    public void onClick() {
        super.onClick();

        if(MyFishingGame.getIOS())
            MyFishingGame.iInternetHelper.goToUrl("https://apps.apple.com/app/id0000000000");
        else
            MyFishingGame.iInternetHelper.goToUrl("https://play.google.com/store/apps/details?id=com.example.app");
        // The ten stars are added through setStarsNum, which also saves the new count. For
        // example, 25 stars become 35.
        GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum()+10);

        WaveGenerator.setIsRateDialogState(false);
        WaveGenerator.setGameMenuState(true);

        // IsRated is stored and flushed so the flag is kept after a restart.
        updatePrefs();
    }

    /**
     * These are empty overrides with no super call, so CustomButton's touch-down and touch-up
     * handling does not run for this button.
     */
    @Override
    public void onTouchDown() {

    }

    @Override
    public void onTouchUp() {

    }

    private void updatePrefs() {
        MyFishingGame.getPrefs().putBoolean("IsRated", true);
        MyFishingGame.getPrefs().flush();
    }
}
