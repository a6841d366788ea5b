/*
 * Store button that buys one worms bonus for 20 stars. It slides in and out with the bonus-store
 * flag and draws a star icon and number image next to itself. A click with enough stars plays the
 * purchase sound, adds one worms bonus and removes the price from the star count.
 */
package com.fendaro.game.BonusStore;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class BSWormsBonus extends CustomButton {
    /**
     * Drawn at a fixed x of 1100 and 30 above the button's y.
     */
    private TextureRegion starTexture;
    /**
     * Drawn at the fixed x of 915 and the button's own y.
     */
    private TextureRegion numbersTexture;
    private final int cost;

    public BSWormsBonus(Stage stage,
                        TextureRegion texture,
                        TextureRegion starTexture,
                        TextureRegion numbersTexture,
                        Vector2 startPosition,
                        Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
        this.starTexture = starTexture;
        this.numbersTexture = numbersTexture;
        // Price in stars, compared and subtracted in onClick.
        cost = 20;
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
        // With 19 stars nothing happens; with 35 the count drops to 15 and the worms bonus count
        // rises by one.
        if(GameScreen.getReference().getStarHandler().getStarsNum() >= cost) {
            GameScreen.getReference().getPurchaseSound().play();
            GameScreen.getReference().getBonusHandler().setWormsBonusNum(
                    GameScreen.getReference().getBonusHandler().getWormsBonusNum() + 1);
            // The star count is read again here, after the bonus handler update, and lowered by
            // cost.
            GameScreen.getReference().getStarHandler().setStarsNum(
                    GameScreen.getReference().getStarHandler().getStarsNum() - cost);
        }
    }
}
