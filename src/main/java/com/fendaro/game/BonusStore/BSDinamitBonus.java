/*
 * Store button that buys one Dinamit bonus for 30 stars. It slides in and out with the bonus-store
 * flag and draws a star icon and a number image beside itself. On click it takes stars from
 * GameScreen's star handler and raises the Dinamit count in its bonus handler.
 */
package com.fendaro.game.BonusStore;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class BSDinamitBonus extends CustomButton {
    /**
     * Drawn at a fixed x of 1100, 30 units above the button's y, so it follows the button only
     * vertically.
     */
    private final TextureRegion starTexture;
    /**
     * Drawn at the fixed x of 915 and at the button's own y.
     */
    private final TextureRegion numbersTexture;
    private final int cost;

    public BSDinamitBonus(Stage stage,
                          TextureRegion texture,
                          TextureRegion starTexture,
                          TextureRegion numbersTexture,
                          Vector2 startPosition,
                          Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
        this.starTexture = starTexture;
        this.numbersTexture = numbersTexture;
        // Price in stars, checked and then deducted in onClick.
        cost = 30;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        batch.draw(starTexture, 1100, getY() + 30);
        batch.draw(numbersTexture, 915, getY());
    }

    @Override
    public void update() {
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

    @Override
    public void onClick() {
        super.onClick();
        // With fewer stars than cost nothing is bought; with 45 stars the purchase leaves 15 and
        // adds one Dinamit bonus.
        if(GameScreen.getReference().getStarHandler().getStarsNum() >= cost) {
            GameScreen.getReference().getPurchaseSound().play();
            GameScreen.getReference().getBonusHandler().setDinamitBonusNum(
                    GameScreen.getReference().getBonusHandler().getDinamitBonusNum() + 1);
            // The star total is read again after the bonus count is raised, then lowered by cost.
            GameScreen.getReference().getStarHandler().setStarsNum(
                    GameScreen.getReference().getStarHandler().getStarsNum() - cost);
        }
    }
}
