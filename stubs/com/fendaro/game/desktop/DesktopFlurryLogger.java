package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.fendaro.game.interfaces.FlurryLogger;

/**
 * Stand-in for the platform's analytics service: each event is only logged.
 */
public class DesktopFlurryLogger implements FlurryLogger {

    @Override
    public void logEvent(String number) {
        Gdx.app.log("Analytics", "logEvent " + number);
    }
}
