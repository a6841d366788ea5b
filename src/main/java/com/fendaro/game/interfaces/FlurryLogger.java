/*
 * Declares a single callback that receives an event as a String.
 */
package com.fendaro.game.interfaces;

public interface FlurryLogger {
    void logEvent(String number);
}
