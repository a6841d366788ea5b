/*
 * Declares hooks to show, load and display ads and store an ad flag.
 */
package com.fendaro.game.interfaces;

public interface IActivityRequestHandler {
    void showAds(boolean show);
    void loadAd ();
    void displayInterstitial();
    void saveHasAd (boolean hasAd);
}
