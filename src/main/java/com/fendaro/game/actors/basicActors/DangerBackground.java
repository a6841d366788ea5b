/*
 * Warning overlay that pulses while the time bar is at or below its danger time during play, and
 * drops out in menus, in stores or when time is above that threshold. A separate one-shot flash
 * runs when toShow is set and the overlay is invisible. The flash state in toShow and showAlpha is
 * static and shared by all instances, while pulseKoef is shared between the pulse and the flash.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.WaveGenerator;

public class DangerBackground extends Actor {

    private static final float VALUE_OF_PULSE = 0.02f;
    private static final float MAX_ALPHA_VALUE = 0.95f;
    private static final float MIN_ALPHA_VALUE = 0.2f;
    private static final float VALUE_OF_INCREMENT = 0.01f;

    private TextureRegion texture;
    private Sprite sprite;
    private float pulseKoef = 1.0f;
    private static float showAlpha = 0.0f;
    private static boolean toShow;
    private float spriteAlpha = 0.0f;
    private boolean isSoundPlaying;

    public DangerBackground(TextureRegion texture) {
        this.texture = texture;

        sprite = new Sprite(texture);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // getAlpha advances the pulse on each call, so it must run once per frame; any extra call
        // would speed up the pulse.
        sprite.setAlpha(getAlpha());
        if(getAlpha() <= 0.001f && toShow){
            show();
        }
        sprite.draw(batch);
    }

    private void show(){
        // The flash starts rising, whichever way the pulse last went, four times faster than the
        // pulse, 0.08 per frame. It turns back at 0.95 and ends once the alpha drops below zero.
        if(showAlpha == 0.0f){
            pulseKoef = 1.0f;
        }
        showAlpha += VALUE_OF_PULSE * pulseKoef * 4;
        if((pulseKoef==1.0f && showAlpha>=MAX_ALPHA_VALUE)){
            pulseKoef *=-1.0f;
        }
        if(showAlpha < 0.001f){
            pulseKoef = 1.0f;
            showAlpha = 0.0f;
            setToShow(false);
        }
        sprite.setAlpha(showAlpha);
    }

    private float getAlpha() {
        // Pulses only when time is at or below the danger time and none of the four menu or store
        // states is on.
        if(TimeBar.getTime() > TimeBar.getDangerTime() || WaveGenerator.isGameMenuState() || WaveGenerator.isMenuState() || WaveGenerator.isStarsStoreState() || WaveGenerator.isBonusStoreState()){
            if (getSpriteAlpha() != 0.0f) {
                dissapear();
                isSoundPlaying = false;
            }
        } else {
            pulsate();
        }
        return getSpriteAlpha();
    }

    private void pulsate() {
        // Alpha moves 0.02 per frame; rising from 0 it reaches the 0.95 cap after about 48 frames,
        // then falls to 0.2 and bounces between the two.
        setSpriteAlpha(getSpriteAlpha() + pulseKoef * VALUE_OF_PULSE);
        if((pulseKoef==1.0f && getSpriteAlpha()>=MAX_ALPHA_VALUE) || (pulseKoef==-1.0f && getSpriteAlpha()<=MIN_ALPHA_VALUE)){
            pulseKoef *=-1.0f;
        }
    }

    private void dissapear() {
        // Goes to at most zero in one call: 0.5 gives min(0.49, 0) = 0.
        setSpriteAlpha(Math.min(getSpriteAlpha() - VALUE_OF_INCREMENT, 0.0f));
    }

    private void appear() {
        setSpriteAlpha(Math.max(getSpriteAlpha() - VALUE_OF_INCREMENT, 1.0f));
    }

    public float getSpriteAlpha() {
        return spriteAlpha;
    }

    public void setSpriteAlpha(float spriteAlpha) {
        this.spriteAlpha = spriteAlpha;
    }

    public static boolean getToShow() {
        return toShow;
    }

    public static void setToShow(boolean toShow) {
        DangerBackground.toShow = toShow;
    }

}
