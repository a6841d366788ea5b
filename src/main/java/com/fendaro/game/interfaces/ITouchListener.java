/*
 * Declares two callbacks, one for a touch going down and one for it lifting.
 */
package com.fendaro.game.interfaces;

public interface ITouchListener {
    void onTouchDown();
    void onTouchUp();
}
