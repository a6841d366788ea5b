/*
 * Spawns a rising bubble where the background is pressed, spending one bubble from WaveGenerator's
 * count unless the gold bubble state is on. Presses on other touch-action actors are forwarded to
 * their action(false).
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.fendaro.game.actors.basicActors.Background;
import com.fendaro.game.actors.basicActors.ITouchAction;
import com.fendaro.game.screens.GameScreen;

public class FishTouchListener extends InputListener {

    private Bubble bubble;
    private GameScreen gameScreen;
    
    public FishTouchListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        if (event.getListenerActor() instanceof ITouchAction) {
        	if(event.getListenerActor() instanceof Background) {
        		// No bubble appears when the count is zero or the infinity bonus is active.
        		if (WaveGenerator.getBubbleNum() > 0 && !WaveGenerator.isInfinityBonus()) {
                 if(!WaveGenerator.isGoldBubbleState()) {
                     WaveGenerator.setBubbleNum(WaveGenerator.getBubbleNum() - 1);
                     WaveGenerator.setBubbleIncrement(1);
                 }
                 gameScreen.playBubbleSound(0.f, 1.f);
                 bubble = new Bubble(gameScreen.getBubbleTexture());
                 gameScreen.getMainStage().addActor(bubble);
                 bubble.setBubblePosition(new Vector2(x, y), true);
                 bubble.setMoveAvailable(true);
        	}
        	} else
        		((ITouchAction) event.getListenerActor()).action(false);
        }
        // Returning true claims the touch, so scene2d keeps sending this listener the rest of that
        // pointer's events.
        return true;
    }
}
