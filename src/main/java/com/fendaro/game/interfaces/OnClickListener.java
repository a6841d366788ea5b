/*
 * Declares a single no-argument callback that a clickable element runs on a click.
 */
package com.fendaro.game.interfaces;

public interface OnClickListener {
    void onClick();
}
