/*
 * A bonus fish that adds a vertical sine bob to the inherited movement, lives for 15 seconds and
 * turns into a scoring bubble when tapped. Each tap adds the global bubble increment to the score
 * and then raises that increment by one, so each later catch here is worth one more.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class InfinityFish extends ExtraFish {

    private static final float Y_VELOCITY = 7f;
    /**
     * Lifetime in milliseconds, counted from construction; checkForRemove compares the elapsed
     * wall-clock time against it.
     */
    private static final long TIME_TO_REMOVE = 15 * 1000;

    private int inc = 1;
    private int inc1 = 1;
    private int frame_num;
    private int all_frame = 100;

    private Bubble bubble;
    private IncrementText text;
    private long startTime;
    private int koef;

    public InfinityFish(FishParametrs parametrs, int animaIndex, int height) {
        super(parametrs, animaIndex, parametrs.getVelocity().y, 1, 0);
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void newExtraFishParametrs() {
    }

    @Override
    public void move() {
        super.move();
        frame_num += inc;
        // koef rises by 2 per call (here and at koef++ below), so the sine completes a cycle about
        // every 94 calls (2π·30/2), moving y by up to 7 units per call.
        koef+=inc1;
        Vector2 pos = getParametrs().getPosition();
        pos.y += Y_VELOCITY*Math.sin(koef/30f);
        // frame_num bounces between 0 and 100, flipping the sign of inc at each end.
        if (frame_num == all_frame || frame_num == 0) {
            inc *= -1;
        }
        koef++;
        setPosition(getParametrs().getPosition().x, getParametrs().getPosition().y);
    }

    @Override
    protected void checkForRemove() {
        // Clearing the global infinity flag on expiry re-enables the normal tap behaviour that
        // Shark and Zebra skip while it is set.
        if (System.currentTimeMillis() - startTime >= TIME_TO_REMOVE) {
            WaveGenerator.setInfinityBonus(false);
            remove();
        }
    }

    @Override
    public void action(boolean isPressed) {
        checkGameScreen();
        gameScreen.playBubbleSound(0.3f, 0.7f);
        createBubble();
        // The fish is only hidden here; the timer in checkForRemove still handles its removal.
        setVisible(false);
    }


    private void checkGameScreen() {
        if (gameScreen == null)
            gameScreen = GameScreen.getReference();
    }

    private void createBubble() {
        checkGameScreen();
        bubble = new Bubble(bubbleTexture);
        gameScreen.getMainStage().addActor(bubble);
        text = new IncrementText();
        text.setText("+" + Integer.toString(WaveGenerator.getBubbleIncrement()));
        text.setPos(new Vector2(getX(), getY()));
        gameScreen.getMainStage().addActor(text);
        bubble.setInBubbleFish(this, getParametrs().getPosition());
        bubble.setMoveAvailable(true);
        // Example: with increment 3 the text shows +3, the score rises by 3 and the next catch is
        // worth 4.
        WaveGenerator.setScore(WaveGenerator.getScore() + WaveGenerator.getBubbleIncrement());
        WaveGenerator.setBubbleIncrement(WaveGenerator.getBubbleIncrement() + 1);
    }
}
