package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.fendaro.game.basic.ISharing;

/**
 * Stand-in for the platform's share sheet: the score it was asked to share is only logged.
 */
public class DesktopSharing implements ISharing {

    @Override
    public void share(int score) {
        Gdx.app.log("Sharing", "share " + score);
    }
}
