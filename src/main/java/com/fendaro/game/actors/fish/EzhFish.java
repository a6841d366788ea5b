/*
 * CorrectFish that switches between a catchable normal state and a danger state on a timer. In the
 * normal state it swims and is caught like any CorrectFish. In the danger state it climbs toward
 * the top, and a touch costs the player. That costly touch removes one bubble, resets the bubble
 * increment to 1, shows the danger background, plays a sound and releases an empty bubble. The
 * state, the danger animation and the timing are all managed from move, which Fish.draw calls each
 * frame.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.DangerBackground;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;

public class EzhFish extends CorrectFish{

    private static final int NORMAL_STATE = 0, DANGER_STATE = 1; // states

    private static final int NORMAL_ANIMA_INDEX = 7; // = "ezh" from atlas
    private static final int DANGER_ANIMA_INDEX = 15; // = "ezh_ball" from atlas

    private static final float Y_VEL = 4f; // velocity on Y-axis in danger state
    private static final float DISTANCE_TO_TOP_SIDE = 10f;

    private static final long TIME_TO_CHANGE = 1000; // standard time between changes
    private static final int MAX_EXTRA_TIME = 3000; // allowed extra time
    private Bubble bubble;

    private long extraTime; // current extra time on current state
    private long currentTime; // MillisSec from the start-to-change moment
    /**
     * The fish starts in danger, but currentTime starts at 0, so the very first move passes the
     * timer test and switches it to normal.
     */
    private int state = DANGER_STATE; // current state of ezh
    private Random rand = new Random();

    public EzhFish(GameScreen gameScreen, FishParametrs parametrs, TextureRegion bubbleTexture) {
        super(gameScreen, parametrs, bubbleTexture, NORMAL_ANIMA_INDEX);
    }

    @Override
    public void move() {

        /** Set ezh parametrs of moving in normal state */
        if(getState() == NORMAL_STATE) {
            super.move();
        }
        else moveInDangerState();

        // The normal state lasts 1000 ms plus extraTime, which is 0..2999. The danger state lasts
        // 1000 ms. For example, with extraTime 1500 the fish stays normal for at least 2500 ms. It
        // enters danger only when its top plus 10 still fits under the stage height.
        if (System.currentTimeMillis() - currentTime >= extraTime + TIME_TO_CHANGE &&
            (getState() == DANGER_STATE || getParametrs().getPosition().y + getHeight() + DISTANCE_TO_TOP_SIDE <= GameConst.STAGE_HEIGHT))
        {
            // The timer restarts before the switch, so extraTime picked in makeChange counts from
            // this moment.
            currentTime = System.currentTimeMillis();
            makeChange();
        }
    }

    /** Moves ezh up while in danger state */
    private void moveInDangerState(){
        // The fish rises 4 units per frame until its top is within 10 of the stage height, then
        // holds. The stored vector is changed in place.
        if(getParametrs().getPosition().y + getHeight() + DISTANCE_TO_TOP_SIDE <= GameConst.STAGE_HEIGHT)
            getParametrs().getPosition().y += Y_VEL;
        setY(getParametrs().getPosition().y);
    }

    /** Change between danger state and normal state */
    private void makeChange(){
        if(getState() == NORMAL_STATE){
            setState(DANGER_STATE);
            // The danger state gets no random extension.
            extraTime = 0;
            setAnima(DANGER_ANIMA_INDEX);
        }
        else if(getState() == DANGER_STATE){
            setState(NORMAL_STATE);
            // The next normal phase gets 0..2999 extra milliseconds.
            extraTime = rand.nextInt(MAX_EXTRA_TIME);
            setAnima(NORMAL_ANIMA_INDEX);
        }
    }

    @Override
    public void action(boolean withoutBubble) {
        checkGameScreen();

        if(getState() == NORMAL_STATE) {
            // The catch is handed to CorrectFish, including its bubble-count check.
            super.action(withoutBubble);
        }
        else if(getState() == DANGER_STATE){
            GameScreen.getReference().getEzhFishSound().play();
            DangerBackground.setToShow(true);
            // change background to dangerous

            createBubble();

            // Volume 0.5 with increment 0.
            gameScreen.playBubbleSound(0, 0.5f); // loose bubble sound

        }
    }

    private void checkGameScreen(){
        if (gameScreen == null) {
            gameScreen = GameScreen.getReference();
        }
    }

    private void createBubble(){

        WaveGenerator.setBubbleNum(WaveGenerator.getBubbleNum() - 1);
        // Resetting the increment to 1 restarts the scoring streak built by CorrectFish catches.
        WaveGenerator.setBubbleIncrement(1);

        bubble = new Bubble(gameScreen.getBubbleTexture());

        gameScreen.getMainStage().addActor(bubble);

        bubble.setBubblePosition(new Vector2(getX(), getY()), true);
        bubble.setMoveAvailable(true);

    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
