/*
 * Builds the game with the desktop implementations of its platform services and opens it in a 960
 * by 540 LWJGL3 window at 60 frames per second. createGame and createConfiguration are public so a
 * test harness can assemble the same game and window settings and start them on a thread of its
 * own.
 */
package com.fendaro.game.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.fendaro.game.basic.MyFishingGame;

/**
 * Desktop start: runs the game in a window, with the stand-in platform services from stubs/.
 */
public class DesktopLauncher {

    public static void main(String[] args) {
        // The Lwjgl3Application constructor runs the render loop on the calling thread and returns
        // only after the window closes.
        new Lwjgl3Application(createGame(), createConfiguration());
    }

    public static MyFishingGame createGame() {
        return new MyFishingGame(true, new DesktopSharing(), new DesktopActionResolver(),
                new DesktopRequestHandler(), new DesktopBillingSystem(), new DesktopInternetHelper(),
                new DesktopFlurryLogger(), false);
    }

    public static Lwjgl3ApplicationConfiguration createConfiguration() {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("My Fishing Game");
        config.setWindowedMode(960, 540);
        config.setForegroundFPS(60);
        return config;
    }
}
