/*
 * Bottom-walking extra fish with the same appearance rules as ExtraFish: sprite index 14, speed 7,
 * a one-in-seven chance, and only from wave index 3. When it appears, its height is forced to 25.
 * Every touch rewards the player, because there is no first-touch guard. A touch extends the time
 * bar, plays a sound, wraps the crab in a new bubble with a "+N" label, hides it, and adds the
 * bubble increment to the score before raising the increment by one.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class Crab extends ExtraFish {

    private Bubble bubble;
    private IncrementText text;

    public Crab(FishParametrs parametrs) {
        super(parametrs, 14, 7f, 7, 3);
        this.gameScreen = GameScreen.getReference();

    }

    @Override
    protected void newExtraFishParametrs() {
        // The ExtraFish constructor calls this override before the Crab constructor body runs, so
        // it may use only inherited fields.
        super.newExtraFishParametrs();

        // This repeats the parent's appearance test, so only a crab that actually shows is moved
        // to y = 25. A crab that does not appear stays at the off-screen parking point.
        if(chance == 1 && WaveGenerator.getCURRENT_WAVE_INDEX() >= waveStartNum)
            parametrs.setPosition(new Vector2(startPos.x, 25));
    }

    @Override
    public void action(boolean withoutBubble) {
        super.action(withoutBubble);

        // craby is smart - it reward you every time after touch

        TimeBar.incTime(TimeBar.getIncValue());
        gameScreen.playBubbleSound(WaveGenerator.getBubbleIncrement(), 1);
        bubble = new Bubble(GameScreen.getReference().getBubbleTexture());
        gameScreen.getMainStage().addActor(bubble);
        text = new IncrementText();
        text.setText("+" + Integer.toString(WaveGenerator.getBubbleIncrement()));
        text.setPos(new Vector2(getX(), getY()));
        gameScreen.getMainStage().addActor(text);
        // The bubble starts at the stored parametrs position, not at the actor's drawn x and y.
        bubble.setInBubbleFish(this, getParametrs().getPosition());
        bubble.setMoveAvailable(true);
        setVisible(false);


        // The score gains the current increment before the increment grows. For example, an
        // increment of 5 adds 5 points and leaves 6.
        WaveGenerator.setScore(WaveGenerator.getScore() + WaveGenerator.getBubbleIncrement());
        WaveGenerator.setBubbleIncrement(WaveGenerator.getBubbleIncrement() + 1);

    }
}
