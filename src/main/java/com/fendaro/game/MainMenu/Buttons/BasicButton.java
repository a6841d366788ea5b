/*
 * Draws a sprite button that drops from its start point to a finish height, plays a
 * squash-and-stretch size sequence, and rises back when the current menu state no longer shows it.
 * Every frame, draw picks appear or disappear from the WaveGenerator menu flags, draws the sprite,
 * then copies the sprite's bounds onto the actor so touches hit where the sprite is drawn. The
 * touch listener calls setIsAction, which primes a frame counter, and onTouch uses that counter to
 * grow or shrink the sprite a little each frame. Subclasses set the positions and run their own
 * work in action.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.actors.basicActors.ITouchAction;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;

public class BasicButton extends Actor implements ITouchAction {

    // Only for appear on menu and disappear after death
    protected Sprite sprite;
    /**
     * Kept so each bounce step can rescale from the region's original width and height rather than
     * the current sprite size.
     */
    private TextureRegion texture;
    private boolean appearWhenMenu;
    private boolean appearWhenGameMenu;
    private boolean onTouch;

    // For calculating of track
    private static float APPEAR_VELOCITY = 30;
    private static final float GRAVITY_ACCELERATION = 0.0f;

    // Variables for appearance and disappearance
    protected Vector2 START_POSITION;
    protected Vector2 FINISH_POSITION;
    protected float[] factorsSegments = {1f, 1.4f, 0.8f, 1.2f, 1f};
    protected static final float FACTOR_INCREMENT  = 0.05f;
    /**
     * Width multipliers built by GameConst from factorsSegments; height is divided by the same
     * factor, so factor 1.4 gives 1.4 times the width and about 0.71 times the height.
     */
    protected Array<Float> factors;
    /**
     * Next entry of factors to apply; appear stops scaling once this reaches factors.size, and
     * disappear resets it so the next appearance replays the sequence.
     */
    protected int factorIndex = 0;

    // Variables for onTouch
    private int INCREASE_ON_TOUCH = 10;
    /**
     * Frames left in the current grow or shrink run; onTouch counts it down to zero.
     */
    private int increaseOnTouch = 0;


    public BasicButton( TextureRegion texture,
                        Vector2 startPosition,
                        Vector2 finishPosition,
                        boolean appearWhenMenu,
                        boolean appearWhenGameMenu) {

        // Only for drawing
        this.onTouch = false;
        this.texture = texture;
        this.appearWhenMenu = appearWhenMenu;
        this.appearWhenGameMenu = appearWhenGameMenu;
        this.sprite = new Sprite(texture);
        // Centres the sprite on startPosition, so the button begins off screen at the start
        // height.
        this.sprite.setPosition(
                startPosition.x - sprite.getWidth() / 2f,
                startPosition.y - sprite.getHeight() / 2f);

        // For calculating of track
        START_POSITION = startPosition;
        FINISH_POSITION = finishPosition;
        this.factors = GameConst.createFactorsArray(factorsSegments, FACTOR_INCREMENT);

        // A single step of the drop, taken before the first frame is drawn.
        appear();
        this.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                setIsAction(true);
                // Returning true makes scene2d deliver the matching touchUp to this listener.
                return true;
            }
            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                setIsAction(false);
            }
        });
    }

    protected void appear() {
        // Moves down 30 units per call until at or below the finish height, and only then starts
        // the size sequence, so the bounce plays after landing.
        if (sprite.getY() > FINISH_POSITION.y) {
            sprite.setY(sprite.getY() - APPEAR_VELOCITY);
            APPEAR_VELOCITY += GRAVITY_ACCELERATION;
        }
        else {
            if (factorIndex < factors.size) {
                sprite.setSize(texture.getRegionWidth() * factors.get(factorIndex),
                        texture.getRegionHeight() / factors.get(factorIndex));
                // Only the x is recentred on START_POSITION.x; FINISH_POSITION.x is never read.
                sprite.setPosition(START_POSITION.x - sprite.getWidth() / 2f, sprite.getY());
                factorIndex++;
            }
        }
    }

    protected void disappear() {
        factorIndex = 0;
        // Rises 30 units per call until it reaches the start height, re-centring x on
        // START_POSITION.x each step.
        if (sprite.getY() < START_POSITION.y) {
            sprite.setY(sprite.getY() + APPEAR_VELOCITY);
            sprite.setPosition(START_POSITION.x - sprite.getWidth() / 2f, sprite.getY());
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.setZIndex(1001);
        if ((WaveGenerator.isMenuState() && appearWhenMenu) ||
                (WaveGenerator.isGameMenuState() && this.appearWhenGameMenu))
        {
            appear();
        }
        else if (!(WaveGenerator.isMenuState() && appearWhenMenu) &&
                !(WaveGenerator.isGameMenuState() && this.appearWhenGameMenu) )
        {
            disappear();
        }
        this.sprite.draw(batch);
        // For touching
        this.setPosition(this.sprite.getX(), this.sprite.getY());
        this.setSize(this.sprite.getWidth(), this.sprite.getHeight());
        onTouch();
    }

    @Override
    public void action(boolean touchUp) {
        this.onTouch = false;
    }

    @Override
    public void setIsAction(boolean onTouch) {
        // Mirrors the counter so shrinking undoes growing: pressing from 0 sets 10; releasing
        // after 4 frames (counter 6) sets 4, so the button grows 20 units and then shrinks 20.
        this.increaseOnTouch = INCREASE_ON_TOUCH - this.increaseOnTouch;
        this.onTouch = onTouch;
    }

    public void onTouch() {
        // Increase button, if it has been touched
        if (increaseOnTouch > 0 && onTouch) {
            // Grows 5 units per frame while held and the counter is positive, up to 50 units over
            // 10 frames.
            sprite.setSize(sprite.getWidth() + 5, sprite.getHeight() + 5);
            sprite.setPosition(START_POSITION.x - sprite.getWidth() /2f, sprite.getY());

        }
        // Decrease button, if it not has been touched
        // Because it has been increased earlier
        if (!onTouch && increaseOnTouch > 0) {
            // Shrinks 5 units per frame after release, for as many frames as the counter allows.
            sprite.setSize(sprite.getWidth() - 5, sprite.getHeight() - 5);
            sprite.setPosition(START_POSITION.x - sprite.getWidth() /2f, this.getY());
        }
        // decrease counter
        if (increaseOnTouch > 0)
            increaseOnTouch--;
    }

    @Override
    public boolean isOnTouch() {
        return this.onTouch;
    }
}
