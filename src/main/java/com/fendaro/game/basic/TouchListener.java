/*
 * Click-based counterpart of the touch-down spawner: a completed click on the background spends
 * one bubble and launches it from the click point, and clicks on other touch-action actors call
 * their action(false).
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fendaro.game.actors.basicActors.Background;
import com.fendaro.game.actors.basicActors.ITouchAction;
import com.fendaro.game.screens.GameScreen;

public class TouchListener extends ClickListener {

    private Bubble bubble;
    private GameScreen gameScreen;
    
    public TouchListener(GameScreen gameScreen) {
        this.gameScreen = gameScreen;
    }
    
    @Override
    public void clicked(InputEvent event, float x, float y) {
        if (event.getListenerActor() instanceof ITouchAction) {
        	if(event.getListenerActor() instanceof Background) {
        		// Unlike the touch-down variant, the count drops even in gold bubble state, and no
        		// sound plays.
        		if (WaveGenerator.getBubbleNum() > 0 && !WaveGenerator.isInfinityBonus()) {
                 WaveGenerator.setBubbleNum(WaveGenerator.getBubbleNum() - 1);
                 WaveGenerator.setBubbleIncrement(1);
                 bubble = new Bubble(gameScreen.getBubbleTexture());
                 gameScreen.getMainStage().addActor(bubble);
                 // Placing the bubble before enabling movement lets the first draw apply the
                 // stored position.
                 bubble.setBubblePosition(new Vector2(x, y), true);
                 bubble.setMoveAvailable(true);
        	}
        	} else
        		((ITouchAction) event.getListenerActor()).action(false);
        }
    }
}
