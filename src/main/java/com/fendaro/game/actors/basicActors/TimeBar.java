/*
 * Keeps a static countdown shared by all game code. time starts at FIX_TIME (5000), and incTime
 * adds to it, capped at FIX_TIME. When isChangable is set, updateState drains time at a
 * wave-scaled rate per second. At zero it triggers the fail sound and the many-bubbles state once
 * and turns on score showing. Inside DANGER_TIME it plays a warning at most once per second. It
 * then crops the bar texture to the remaining fraction. draw sets time back to FIX_TIME.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class TimeBar extends Actor {

    private static Vector2 POSITION = new Vector2(600, 1000);
    private static float FIX_TIME = 5000;
    private static float DANGER_TIME = 2000;
    private static float INC_VALUE = 200;
    /**
     * time is static, so it survives new TimeBar instances. The constructor resets only
     * isChangable.
     */
    private static float time = FIX_TIME;
    private long timeFromSound;

    private TextureRegion texture;
    private Sprite sprite;
    /**
     * Drain per second is timeSpanValue plus 25 per wave, counting at most 10 waves. At wave 4
     * this is 280 per second, so a full bar lasts about 17.9 seconds. From wave 10 on it is 430
     * per second, about 11.6 seconds.
     */
    private long timeSpanValue = 180;
    private long incTimeSpanValuePerWave = 25;
    private long timeBTWSound = 1000;

    private static boolean isBubblesStarting = false;
    private static boolean isChangable;

    public TimeBar(TextureRegion tr) {
        this.texture = tr;
        this.sprite = new Sprite(texture);
        sprite.setPosition(610, 1000);
        isChangable = true;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        time = FIX_TIME ;
    }

    private void updateState(){
        if(isChangable){
            if(time <= 0){
                // isBubblesStarting makes the fail sound and the many-bubbles state trigger once
                // until time goes above zero again.
                if(!isBubblesStarting){
                    GameScreen.getReference().getFailSound().play();
                    isBubblesStarting = true;
                    GameScreen.getReference().setIsManyBubblesState(true);
                }
                WaveGenerator.setIsScoreShowingState(true);
            } else {
                isBubblesStarting = false;
                if(!WaveGenerator.isSharkState() && !WaveGenerator.isZebraState()){
                    time -= (timeSpanValue + incTimeSpanValuePerWave * Math.min(WaveGenerator.getCURRENT_WAVE_INDEX(), 10))
                            * Gdx.graphics.getDeltaTime();
                } else {
                    // During shark or zebra states, a very large increment pushes time up to the
                    // FIX_TIME cap.
                    incTime(10000000);
                }
            }
            // The warning sound plays at most once per timeBTWSound (1000 ms) while time is
            // between 0 and DANGER_TIME.
            if(time <= DANGER_TIME && time >= 0 && (System.currentTimeMillis() - timeFromSound >= timeBTWSound)){
                long id = GameScreen.getReference().getTimeIsOverSound().play();
                // The volume is set on the sound instance whose id play returned.
                GameScreen.getReference().getTimeIsOverSound().setVolume(id, 0.6f);
                timeFromSound = System.currentTimeMillis();
            }
        }
        // Width scales with the remaining fraction. For example, 2500 of 5000 on a 400-wide region
        // gives 200.
        sprite = new Sprite(texture, 0, 0, (int)(texture.getRegionWidth() * (time/FIX_TIME)),
                texture.getRegionHeight());
        sprite.setPosition(610, 1000);
    }

    public static void incTime(float inc){
        // Adds half of inc times the wave's bubble increment. For example, inc 200 with increment
        // 1.5 adds 150.
        time += inc/2 * WaveGenerator.getBubbleIncrement();
        time = Math.min(FIX_TIME, time);
    }

    public static float getTime() {
        return time;
    }

    public static float getIncValue() {
        return INC_VALUE;
    }

    public static void setIncValue(float val) {
        INC_VALUE = val;
    }

    public static float getDangerTime() {
        return DANGER_TIME;
    }

    public static void setDangerTime(float val) {
        DANGER_TIME = val;
    }

    /**
     * When false, updateState leaves time, sounds and states unchanged and only rebuilds the bar
     * sprite.
     */
    public static void setIsChangable(boolean val) {
        isChangable = val;
    }
}
