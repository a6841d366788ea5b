/*
 * Base for occasional fish that cross the screen horizontally at a fixed speed. The constructor
 * stores the speed, the odds and the first wave, then rolls the entry. The fish appears only when
 * nextInt(CHANCE_OF_APPEAR) returns 1 and the current wave index has reached waveStartNum. It then
 * enters from the left or right edge at a random height and heads for the opposite side; otherwise
 * it is parked far off screen. move advances the stored position by the velocity each frame and
 * removes the actor once it is fully outside the stage.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;

public class ExtraFish extends Fish {

    protected boolean start;
    protected int chance;

    protected boolean isDetected;

    protected boolean isFinalAnimaStart;
    protected Vector2 startPos;

    protected float FIX_VELOCITY;
    protected int CHANCE_OF_APPEAR;

    protected final int waveStartNum;

    public ExtraFish(FishParametrs parametrs, int animaIndex, float FIX_VELOCITY, int CHANCE_OF_APPEAR, int waveStartNum) {
        super(parametrs, animaIndex);
        this.gameScreen = GameScreen.getReference();

        this.FIX_VELOCITY = FIX_VELOCITY;
        this.CHANCE_OF_APPEAR = CHANCE_OF_APPEAR;
        this.waveStartNum = waveStartNum;

        // This call runs from the base constructor, so subclass overrides run before their own
        // constructor bodies and field initialisers.
        newExtraFishParametrs();
    }

    protected void newExtraFishParametrs() {

        Random random = new Random();

        start = random.nextBoolean();
        // The result falls in 0..CHANCE_OF_APPEAR-1, so with 7 the fish shows with probability
        // 1/7. A value of 1 always yields 0 and never shows the fish, and 0 or a negative value
        // makes Random throw IllegalArgumentException.
        chance = random.nextInt(CHANCE_OF_APPEAR);

        if (chance == 1 && WaveGenerator.getCURRENT_WAVE_INDEX() >= waveStartNum) {
            if (start) {
                // The left entry starts 250 beyond the left edge at a height of 0..599, moves
                // right, and is flipped.
                this.startPos = new Vector2(-250, random.nextInt(600));
                this.parametrs.setVelocity(new Vector2(FIX_VELOCITY, 0));
                parametrs.setFlipped(true);
            } else {
                this.startPos = new Vector2(GameConst.STAGE_WIDTH, random.nextInt(600));
                this.parametrs.setVelocity(new Vector2(-FIX_VELOCITY, 0));
                parametrs.setFlipped(false);
            }
        }
        else {
            // keep the fish far off screen when it doesn't appear
            this.startPos = new Vector2(-250, 5000);
            // The parked fish still moves right at the fixed speed, 5000 units up.
            this.parametrs.setVelocity(new Vector2(FIX_VELOCITY, 0));
        }
        // The startPos object itself becomes the position. move replaces the position with a new
        // vector each frame, so startPos keeps the spawn point.
        this.parametrs.setPosition(this.startPos);
    }

    @Override
    public void move() {

        /** Position setting */
        this.parametrs.setPosition(new Vector2(this.parametrs.getPosition().x + this.parametrs.getVelocity().x
                , this.parametrs.getPosition().y + this.parametrs.getVelocity().y));

        // The bounds check reads actor coordinates, which the super.move call below updates. It
        // therefore sees the previous frame's placement.
        checkForRemove();

        super.move();
    }

    protected void checkForRemove() {
        // The fish counts as gone only when it lies entirely beyond one of the four stage edges.
        if (this.getX() > GameConst.STAGE_WIDTH || this.getX() + this.getWidth() < 0 || this.getY() > GameConst.STAGE_HEIGHT || this.getY() + this.getHeight() < 0) {
            // A fish whose final animation has started is kept on the stage even off screen.
            if(!isFinalAnimaStart)
                this.remove();
        }
    }

    @Override
    public void action(boolean withoutBubble) {
        // The screen reference is fetched lazily if it was not set at construction.
        if (gameScreen == null)
            gameScreen = GameScreen.getReference();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
    }

    protected void finalAnima(){}

}
