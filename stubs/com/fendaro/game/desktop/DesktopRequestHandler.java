package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.fendaro.game.basic.IActivityRequestHandler;

/**
 * Stand-in for the platform's ad service: no ads exist on the desktop, each request is only
 * logged.
 */
public class DesktopRequestHandler implements IActivityRequestHandler {

    private static final String TAG = "Ads";

    @Override
    public void showAds(boolean show) {
        Gdx.app.log(TAG, "showAds " + show);
    }

    @Override
    public void loadAd() {
        Gdx.app.log(TAG, "loadAd");
    }

    @Override
    public void displayInterstitial() {
        Gdx.app.log(TAG, "displayInterstitial");
    }

    @Override
    public void saveHasAd(boolean hasAd) {
        Gdx.app.log(TAG, "saveHasAd " + hasAd);
    }
}
