/*
 * Declares a connection check and a request to open a URL string.
 */
package com.fendaro.game.interfaces;

public interface IInternetHelper {
    boolean checkConnection();

    void goToUrl(String url);
}
