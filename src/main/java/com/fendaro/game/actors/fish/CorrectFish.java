/*
 * Target fish that swims on its own and is caught into a bubble when touched. Each frame,
 * Fish.draw calls move. In the worms bonus state the fish drifts toward a random food point using
 * scene2d move actions. Otherwise it adds its velocity to the stored position, asks WaveGenerator
 * for fresh parameters when a countdown runs out, and lets Fish.move place the actor. A touch that
 * passes the bubble check hides the fish, puts it in a new Bubble with a "+N" label, and updates
 * the shared score, bubble increment, stars and TimeBar.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;

/**
 * Target fish, which is caught into a bubble on touch
 * */
public class CorrectFish extends Fish {

    private Bubble bubble;

    /**
     * Set once a food target has been picked for the current bonus. Every normal move clears it,
     * so each new bonus picks a fresh target.
     */
    private boolean isOnFood;

    /**
     * Random food point, with x in 700..899 and y in 200..499.
     */
    private Vector2 onFoodPosition;
    private IncrementText text;
    private Random rand;

    public CorrectFish(GameScreen gameScreen, FishParametrs parametrs, TextureRegion bubbleTexture, int animaIndex) {
        super(parametrs, animaIndex);

        this.gameScreen = gameScreen;
        this.bubbleTexture = bubbleTexture;
        rand = new Random();
    }

    @Override
    public void move() {
        if (WaveGenerator.isWormsBonusState()) {
            onWormsBonusAction();
        }
        else {
            isOnFood = false;
            checkTimeToNewVelocity();

            /** After all the manipulations, fish position is set here */
            parametrs.setPosition(new Vector2(parametrs.getPosition().x + parametrs.getVelocity().x
                            , parametrs.getPosition().y + parametrs.getVelocity().y));
            // Fish.move turns the stored position into actor coordinates, so it must run after the
            // position update above.
            super.move();
        }
    }

    private void checkTimeToNewVelocity(){
        /** Calculation of fish velocity and new direction, if needed */
        parametrs.setTimeToNewVelocity(parametrs.getTimeToNewVelocity() - 1);
        // The countdown is decremented before the test, so a value of 1 fires on this frame. A
        // value already at zero or below steps past zero and does not match here.
        if(parametrs.getTimeToNewVelocity() == 0){
            // The whole parametrs object is replaced, keeping only the position and the
            // firstChange flag, and only when isBoundaryContact returns false.
            if(!WaveGenerator.isBoundaryContact(this, new Random()))
                parametrs = WaveGenerator.newFishParametrs(parametrs.getPosition(), getParametrs().isFirstChange());
        }
    }

    private void onWormsBonusAction(){
        if(!isOnFood) {
            // Example: draws of 50 and 120 give a food point of (750, 320).
            onFoodPosition = new Vector2(rand.nextInt(200) + 700, rand.nextInt(300) + 200);
            // The fish faces the food: the flag is true when the food lies to its right.
            if(getX() < onFoodPosition.x)
                parametrs.setFlipped(true);
            else
                parametrs.setFlipped(false);
            isOnFood = true;
        }
        // A new one-second moveTo is queued on every frame of the bonus. Its target is the food
        // point moved by -50..49 on each axis, which makes the fish jitter around the food.
        addAction(Actions.moveTo(onFoodPosition.x + rand.nextInt(100) - 50, onFoodPosition.y + rand.nextInt(100) - 50, 1));
        // Current actor coordinates are copied back into parametrs, so normal swimming resumes
        // from where the actions left the fish.
        parametrs.setPosition(new Vector2(getX(), getY()));
    }

    @Override
    public void action(boolean withoutBubble) {
        // A catch needs at least one bubble left, unless the caller forces it with withoutBubble.
        if(WaveGenerator.getBubbleNum() > 0 || withoutBubble) {
            setDetected(true);
            bubble = new Bubble(bubbleTexture);
            gameScreen.playBubbleSound(WaveGenerator.getBubbleIncrement(), 1);
            gameScreen.getMainStage().addActor(bubble);

            text = new IncrementText();
            text.setText("+" + Integer.toString(WaveGenerator.getBubbleIncrement()));
            text.setPos(new Vector2(getX(), getY()));
            gameScreen.getMainStage().addActor(text);
            // The bubble takes this fish and its current actor position. The fish actor itself is
            // hidden just below.
            bubble.setInBubbleFish(this, new Vector2(getX(), getY()));
                    bubble.setMoveAvailable(true);
            setVisible(false);

                /** Increments bubble score-increment for touching next fish */
                // adding stars if needed
                if(WaveGenerator.getBubbleIncrement() >= 20 && WaveGenerator.getBubbleIncrement() % 10 == 0)
                    GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum() +
                                                                           WaveGenerator.getBubbleIncrement()/10 - 1);

                // Stars were added above only when the increment is at least 20 and a multiple of
                // 10. At an increment of 30, the star count gains 30/10 - 1 = 2. The score then
                // gains 30, and the increment rises to 31, so each later catch scores one more.
                WaveGenerator.setScore(WaveGenerator.getScore() + WaveGenerator.getBubbleIncrement());
                WaveGenerator.setBubbleIncrement(WaveGenerator.getBubbleIncrement() + 1);
                // Every successful catch also extends the time bar by TimeBar's configured step.
                TimeBar.incTime(TimeBar.getIncValue());
            }

    }
}
