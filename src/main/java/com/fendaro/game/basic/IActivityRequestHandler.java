/*
 * Platform hooks for showing, loading and displaying ads, and saving an ad flag.
 */
package com.fendaro.game.basic;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
    public void loadAd();
    public void displayInterstitial();
    public void saveHasAd(boolean hasAd);
}
