/*
 * Fades a full-screen splash image in and then hands control to the shared GameScreen instance.
 * The fade advances by a fixed step on each render call. Once the alpha passes 0.9 the step is set
 * to zero, and the same frame switches screens. show loads the texture and hide disposes it, so
 * they must be called in pairs.
 */
package com.fendaro.game.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Splash implements Screen {
    private static boolean isHighScoreLoaded;
    private boolean isLoaded;
    private Texture splsh;
    private Sprite sprite;
    private long startTime;
    private final long TIME_TO_SHOW = 1000;
    private float ALPHA_DIFF = 0.01f;


    private SpriteBatch spriteBatch;
    private Game myGame;
    private float alphaValue;


    public Splash(Game myGame, SpriteBatch spriteBatch){
        this.spriteBatch = spriteBatch;
        this.myGame = myGame;
        alphaValue = 0f;

    }
    public static void setIsHighScoreLoaded(boolean isChanged){
        isHighScoreLoaded = isChanged;
    }
    @Override
    public void show() {
        splsh = new Texture(Gdx.files.internal("data/splash.jpg"));
        sprite = new Sprite(splsh);
        // The sprite is stretched to the window size, so the image aspect ratio is not kept.
        sprite.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        startTime = System.currentTimeMillis();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The step counts frames and ignores delta, so the fade takes about 90 frames, near 1.5 s
        // at 60 fps.
        alphaValue += ALPHA_DIFF;
        if(alphaValue > 0.9F) {
            // Zeroing the step stops the alpha climbing and also serves as the switch signal
            // checked below.
            ALPHA_DIFF = 0.0F;
        }
        spriteBatch.begin();
        sprite.setAlpha(alphaValue);
        sprite.draw(spriteBatch);
        spriteBatch.end();

        if(!isLoaded){
            isLoaded = true;
        }
        if(alphaValue > 0.9F && ALPHA_DIFF == 0.0F){
            // The switch runs on the same frame the alpha crosses 0.9, because both conditions
            // become true together.
            myGame.setScreen(GameScreen.getReference());
        }

    }
    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // The texture is freed here because show builds a new one each time the screen is shown.
        splsh.dispose();
    }

    @Override
    public void dispose() {

    }
}
