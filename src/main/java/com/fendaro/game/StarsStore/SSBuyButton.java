/*
 * Store button for buying a pack of stars through the billing system. The price is read from
 * billing once, at construction, when a connection exists, and otherwise falls back to the default
 * cost. While the stars store state is on, update polls billing each frame and credits starsNum
 * stars when it reports the purchase, then slides the button in or out like the other store
 * elements. A click starts the purchase flow, or consumes a purchase already reported as owned.
 */
package com.fendaro.game.StarsStore;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class SSBuyButton extends CustomButton {

    private final float cost;
    private final int starsNum;
    private final String purchaseID;
    private final TextureRegion numTexture;
    private final TextureRegion starTexture;
    private long timeFromUpdate;
    /**
     * Set once a reported purchase is credited, so a purchase seen on several frames adds stars
     * only once; cleared when billing no longer reports it.
     */
    private boolean isPurchased;
    private long timeToUpdate = 30000;

    public SSBuyButton(Stage stage, TextureRegion numTexture, TextureRegion starTexture, int starsNum, float defaultCost,
                       Vector2 startPosition, Vector2 finishPosition, String purchaseID) {
        super(stage, numTexture, startPosition, finishPosition);
        this.numTexture = numTexture;
        this.starTexture = starTexture;
        this.starsNum = starsNum;

        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        // The cost is fixed here, so later connection changes do not update the drawn price.
        if(MyFishingGame.iInternetHelper != null){
            if(MyFishingGame.iInternetHelper.checkConnection()){
                cost = (float)MyFishingGame.iBillingSystem.getCost(purchaseID);
            } else cost = defaultCost;
        } else cost = defaultCost;
        this.purchaseID = purchaseID;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The star icon sits at fixed x 942 and the cost text at x 1056, both following the
        // button's current y; a cost of 0.99 prints as 0.99 through Float.toString.
        batch.draw(starTexture, 942, getY() + 40);
        GameScreen.getReference().getMainFont().draw(batch, Float.toString(cost), 1056, getY() + 95);
    }

    @Override
    public void update() {
        if (WaveGenerator.isStarsStoreState()) {
            updatePurchase();
        }
        if (WaveGenerator.isStarsStoreState()) {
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

    private void updatePurchase() {
        if(MyFishingGame.iInternetHelper != null) {
            if (MyFishingGame.iInternetHelper.checkConnection()) {
                if (System.currentTimeMillis() - timeFromUpdate >= timeToUpdate) {
                    timeFromUpdate = System.currentTimeMillis();
                }
                // Consuming and crediting happen together: with starsNum 100 and 250 stars held,
                // the handler is set to 350.
                if (GameScreen.getReference().getiBillingSystem().checkIsPurchase(purchaseID, false)) {
                    GameScreen.getReference().getiBillingSystem().consumePurchase(purchaseID);
                    if(!isPurchased){
                        GameScreen.getReference().getPurchaseSound().play();
                        GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum() + starsNum);
                        isPurchased = true;
                        MyFishingGame.myRequestHandler.saveHasAd(false);
                    }
                }else{
                    isPurchased = false;
                }
            }
        }
    }


    @Override
    public void onClick() {
        super.onClick();
        // Offline, or without an internet helper, a click only runs the inherited onClick.
        if(MyFishingGame.iInternetHelper != null && MyFishingGame.iInternetHelper.checkConnection()){
            if (!GameScreen.getReference().getiBillingSystem().checkIsPurchase(purchaseID, true)) {
                //если покупка еще не осуществлена
                GameScreen.getReference().getiBillingSystem().purchaseItem(purchaseID);
                GameConst.loadPurchasingDataFromGoogle = true;
            } else {
                //если покупка уже осуществлена
                GameScreen.getReference().getiBillingSystem().consumePurchase(purchaseID);
            }
        }
    }
}
