/*
 * Store button that buys one time bonus for 50 stars. It slides in and out with the bonus-store
 * flag and draws its star icon and number image beside itself. A click with enough stars plays the
 * purchase sound, raises the time bonus count and deducts the price.
 */
package com.fendaro.game.BonusStore;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class BSTimeBonus extends CustomButton {
    /**
     * Drawn at a fixed x of 1100 and 30 above the button's y, so only its height follows the
     * button.
     */
    private final TextureRegion starTexture;
    /**
     * Drawn at the fixed x of 915, level with the button.
     */
    private final TextureRegion numbersTexture;
    private final int cost;

    public BSTimeBonus(Stage stage,
                       TextureRegion texture,
                       TextureRegion starTexture,
                       TextureRegion numbersTexture,
                       Vector2 startPosition,
                       Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
        this.starTexture = starTexture;
        this.numbersTexture = numbersTexture;
        // Price in stars used by onClick for both the check and the deduction.
        cost = 50;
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
        // An equal balance is enough: 50 stars buy one time bonus and leave 0, while 49 buy
        // nothing.
        if(GameScreen.getReference().getStarHandler().getStarsNum() >= cost) {
            GameScreen.getReference().getPurchaseSound().play();
            GameScreen.getReference().getBonusHandler().setTimeBonusNum(
                    GameScreen.getReference().getBonusHandler().getTimeBonusNum() + 1);
            // Stars are deducted only after the bonus count has gone up.
            GameScreen.getReference().getStarHandler().setStarsNum(
                    GameScreen.getReference().getStarHandler().getStarsNum() - cost);
        }
    }
}
