/*
 * Extra fish with sprite index 12 and speed 12, appearing with a one-in-twelve chance from wave
 * index 4. Each touch first runs the ExtraFish action. Only the first touch then pays out: a large
 * time-bar bonus, one star with a gift icon, a "+1" label and a sound. It also raises the
 * dolphin's horizontal speed so it leaves faster.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.screens.GameScreen;

public class Dolphin extends ExtraFish {

    private IncrementText text;

    public Dolphin(FishParametrs parametrs) {
        super(parametrs, 12, 12f, 12, 4);
        this.gameScreen = GameScreen.getReference();
        // The reward flag is cleared so that the first touch counts.
        this.isDetected = false;

        this.setZIndex(4);
    }

    @Override
    public void action(boolean withoutBubble) {

        super.action(withoutBubble);
        // After its first touch, the dolphin rewards the player and speeds up
        if(!isDetected) {
            isDetected = true;
            TimeBar.incTime(100000f);
            incStarsNum();
            changeVelocity();
        }
    }

    private void changeVelocity(){
        // The speed-up keeps the current direction. A velocity of -12 becomes -32, and 12 becomes
        // 32.
        int direction = (getParametrs().getVelocity().x < 0) ? -1 : 1;
        getParametrs().setVelocity(new Vector2(getParametrs().getVelocity().x + 20*direction, getParametrs().getVelocity().y));
    }

    private void incStarsNum(){
        // increment stars num
        GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum() + 1);
        // The gift icon is placed 70 to the right of and 50 above the dolphin, and raised above
        // the other actors on the stage.
        GameScreen.getReference().addGiftActor(4, new Vector2(getX() + 70, getY() + 50)).moveToTop();
        text = new IncrementText();
        text.setText("+" + Integer.toString(1));
        text.setPos(new Vector2(getX() - 20, getY() + 50));
        GameScreen.getReference().getMainStage().addActor(text);
        GameScreen.getReference().playBubbleSound(1, 1);
    }
}
