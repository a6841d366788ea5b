package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;

/**
 * Class for initialization Fish objects.
 * <p>
 * This data is stored and processed in the WaveGenerator class for animating whole wave of fishes
 * */
public class FishParametrs {

    /**
     * Held by reference; callers such as Horse change it in place.
     */
    private Vector2 position;// current x and y of fish
    private Vector2 velocity;// current velocity of fish

    /**
     * Frames left before a new velocity is chosen; decremented once per move.
     */
    private int timeToNewVelocity;

    /**
     * Passed on when new parameters are generated so the generator knows whether this is the first
     * change.
     */
    private boolean firstChange;

    /**
     * true makes the fish face right when drawn.
     */
    private boolean isFlipped = false; // flip-option true = reverse

    /**
     * Setters are called in order, so a subclass overriding one sees earlier fields set.
     */
    public FishParametrs(Vector2 position, Vector2 velocity, int timeToNewVelocity, boolean isFlipped, boolean firstChange){
        setPosition(position);
        setVelocity(velocity);
        setTimeToNewVelocity(timeToNewVelocity);
        setFlipped(isFlipped);
        setFirstChange(firstChange);
    }

    public Vector2 getPosition() {
        return position;
    }

    public void setPosition(Vector2 position) {
        this.position = position;
    }

    public Vector2 getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector2 velocity) {
        this.velocity = velocity;
    }

    public int getTimeToNewVelocity() {
        return timeToNewVelocity;
    }

    public void setTimeToNewVelocity(int timeToNewVelocity) {
        this.timeToNewVelocity = timeToNewVelocity;
    }

    public boolean isFirstChange() {
        return firstChange;
    }

    public void setFirstChange(boolean firstChange) {
        this.firstChange = firstChange;
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean flipped) {
        isFlipped = flipped;
    }
}
