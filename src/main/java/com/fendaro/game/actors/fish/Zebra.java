/*
 * A fish that bobs on the same sine path as InfinityFish. When tapped with bubbles left and
 * outside the infinity bonus, it traps itself in a bubble and ends play. The tap starts a 50-frame
 * animation driven from draw, and at its end the danger background shows and the score state is
 * set.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.DangerBackground;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class Zebra extends ExtraFish {

    private float Y_VELOCITY = 7;
    private int animaCount;
    private float frame_num = 0;
    private float all_frame = 100;
    private float inc = 1;
    private float inc1 = 1;
    private float koef = 0;
    private int fixAnimaCount = 50;

    public Zebra(FishParametrs parametrs) {
        super(parametrs, 11, 10f, 5, 5);
        isFinalAnimaStart = false;
        setZIndex(4);
    }

    @Override
    public void move() {
        super.move();
        if (WaveGenerator.isGameMenuState())
            remove();
        frame_num += inc;
        koef += inc1;
        Vector2 pos = getParametrs().getPosition();
        // koef rises by 2 per call (also at koef++ below), for a sine cycle about every 94 calls;
        // the shift goes to the parameter position and is not copied to the actor in this method.
        pos.y += Y_VELOCITY * Math.sin(koef / 30);
        if (frame_num == all_frame || frame_num == 0) {
            inc *= -1;
        }
        koef++;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (isFinalAnimaStart) {
            finalAnima();
            // Velocity is zeroed on each animation frame so the fish holds still inside the drawn
            // 350×350 bubble.
            getParametrs().setVelocity(new Vector2(0, 0));
            batch.draw(gameScreen.getBubbleTexture()
                    , getParametrs().getPosition().x
                    , getParametrs().getPosition().y - 30f
                    , 350f
                    , 350f);
        }
    }

    @Override
    public void action(boolean isPressed) {
        if (WaveGenerator.getBubbleNum() > 0 && !WaveGenerator.isInfinityBonus()) {
            GameScreen.getReference().getZebraSound().play();
            GameScreen.getReference().getFailSound().play();
            GameScreen.getReference().playBubbleSound(0f, 0.7f);
            GameScreen.getReference().setIsManyBubblesState(true);
            isFinalAnimaStart = true;
            gameScreen = GameScreen.getReference();
            gameScreen.addTransActor();
            TimeBar.setIsChangable(false);
        }
    }

    @Override
    protected void finalAnima() {
        // Counts draw calls. On the 50th the state flips, and the bubble is still drawn that frame
        // because draw checked the flag before this call.
        animaCount ++;
        if (animaCount >= fixAnimaCount) {
            gameScreen.removeTransActor();
            animaCount = 0;
            isFinalAnimaStart = false;
            DangerBackground.setToShow(true);
            WaveGenerator.setIsScoreShowingState(true);
        }

    }
}
