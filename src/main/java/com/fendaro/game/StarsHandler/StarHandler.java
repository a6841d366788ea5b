/*
 * An actor that holds the player's star count. It loads the count from preferences when it is
 * created and saves it on every change. It draws the star icon with the count beside it only in
 * the game menu, menu, stars store and bonus store states. Other classes change the count through
 * setStarsNum, as the rate button does when it grants stars.
 */
package com.fendaro.game.StarsHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class StarHandler extends Actor {
    private final TextureRegion starTexture;
    private final Vector2 position;
    private int starsNum;

    public StarHandler(TextureRegion starTexture, Vector2 position) {
        this.starTexture = starTexture;
        this.position = position;
        setPosition(position.x, position.y);
        // Loading through setStarsNum writes the value straight back through
        // MyFishingGame.getPrefs(). A missing key is therefore saved as 0 on the first launch.
        setStarsNum(getStarsNumFromPrefs());
    }

    private int getStarsNumFromPrefs() {
        // Reads from the GameConst.PREFS_NAME store directly, while writes go through
        // MyFishingGame.getPrefs(); both must point to the same store for the count to survive a
        // restart.
        Preferences prefs = Gdx.app.getPreferences(GameConst.PREFS_NAME);
        return prefs.getInteger("Stars Num", 0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if(WaveGenerator.isGameMenuState() || WaveGenerator.isMenuState()
                                           || WaveGenerator.isStarsStoreState()
                                           || WaveGenerator.isBonusStoreState()) {
            setZIndex(1000000000);
            batch.draw(starTexture, getX(), getY());
            // The number is written 100 units left of the icon at the same height, using the game
            // screen's text writer.
            GameScreen.getReference().getBubbleNumWriter().writeText(batch, Integer.toString(getStarsNum()), new Vector2(getX()-100, getY()),1,1);
        }
    }

    public int getStarsNum() {
        return starsNum;
    }

    /**
     * Any int is accepted without checks, and the preferences are flushed on every call.
     */
    public void setStarsNum(int starsNum) {
        this.starsNum = starsNum;
        putStarsNumToPrefs();
    }



    private void putStarsNumToPrefs() {
        MyFishingGame.getPrefs().putInteger("Stars Num", getStarsNum());
        MyFishingGame.getPrefs().flush();
    }
}
