/*
 * Looping frame animation drawn relative to the game background, so it moves with the background's
 * shifts, such as a shake.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.screens.GameScreen;

public class AnimationActor extends Actor {

    private TextureRegion currentFrame;
    private Animation<TextureRegion> anima;
    private Array<Sprite> animaFrames = new Array<Sprite>();
    private float stateTime;

    /**
     * animationSpeed is the duration of each frame in seconds, as the first argument of the libGDX
     * Animation; the sprites serve as texture regions.
     */
    public AnimationActor(Array<Sprite> spriteString, float animationSpeed, Vector2 spawnPos){
        animaFrames = spriteString;
        anima = new Animation(animationSpeed, animaFrames, Animation.PlayMode.LOOP);
        setPosition(spawnPos.x, spawnPos.y);
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Time advances only while the actor is drawn, so the animation pauses when it is not
        // drawn.
        stateTime += Gdx.graphics.getDeltaTime();
        currentFrame = anima.getKeyFrame(stateTime, true);
        batch.draw(currentFrame, getX() + GameScreen.getReference().getBackground().getX(), getY() + GameScreen.getReference().getBackground().getY());
    }

}
