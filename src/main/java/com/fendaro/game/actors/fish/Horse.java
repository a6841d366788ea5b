/*
 * Extra fish with sprite index 13 and speed 9, appearing with a one-in-ten chance from wave index
 * 5. It crosses the screen like any ExtraFish while bobbing up and down along a sine curve. Only
 * the first touch pays out. That touch plays a sound, shows a "+1*" label and adds one bubble to
 * WaveGenerator's bubble count.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.WaveGenerator;

public class Horse extends ExtraFish {

    private final static int FIXED_BUBBLES_INCREMENT = 1;

    private Bubble bubble;
    /**
     * Each frame's vertical step is 5 times the sine of koef/30.
     */
    private float Y_VELOCITY = 5f; // amplitude of sinusoid
    private float koef;
    private int frame_num = 0, inc = 1;



    private IncrementText text;


    public Horse(FishParametrs parametrs) {
        super(parametrs, 13, 9f, 10, 5);

        // The reward flag is cleared so that the first touch counts.
        isDetected = false;
        this.setZIndex(4);
    }

    @Override
    public void move() {

        super.move();

        // movement on sinusoid
        frame_num += inc;
        Vector2 pos = getParametrs().getPosition();
        // The stored vector changes in place after super.move has already placed the actor, so the
        // offset shows on the next frame. koef rises by 1 per frame, giving a full cycle of about
        // 188 frames. At koef 47 the step is about +5.
        pos.y += Y_VELOCITY * Math.sin(koef / 30f);

        // frame_num counts from 0 up to 50 and back, reversing inc at each end.
        if(frame_num == 50 || frame_num == 0) inc *= -1;

        koef++;

    }

    @Override
    public void action(boolean withoutBubble) {

        super.action(withoutBubble);

        // Only the first touch gives a bubble.
        if(!isDetected) {
            // Later touches only run the ExtraFish action.
            isDetected = true;

            // adding bubbles
            gameScreen.playBubbleSound(0, 0.7f);

            text = new IncrementText();
            text.setText("+" + Integer.toString(FIXED_BUBBLES_INCREMENT) + "*");
            text.setPos(new Vector2(getX() + getWidth()/2, getY() + getHeight()/2));
            gameScreen.getMainStage().addActor(text);

            // The bubble count rises by FIXED_BUBBLES_INCREMENT, which is 1.
            WaveGenerator.setBubbleNum(WaveGenerator.getBubbleNum() + FIXED_BUBBLES_INCREMENT);
        }
    }
}
