/*
 * Defines actors that track a touch flag and run an action.
 */
package com.fendaro.game.actors.basicActors;

public interface ITouchAction {
    /**
     * A field in an interface is implicitly public static final, so this value is a shared
     * constant.
     */
    boolean onTouch = false;

    void action(boolean isAction);

    public boolean isOnTouch();
    public void setIsAction(boolean action);
}
