package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.fendaro.game.interfaces.IInternetHelper;

/**
 * Stand-in for the platform's connectivity check and browser: it always reports a connection and
 * only logs the address it was asked to open.
 */
public class DesktopInternetHelper implements IInternetHelper {

    @Override
    public boolean checkConnection() {
        return true;
    }

    @Override
    public void goToUrl(String url) {
        Gdx.app.log("Browser", "goToUrl " + url);
    }
}
