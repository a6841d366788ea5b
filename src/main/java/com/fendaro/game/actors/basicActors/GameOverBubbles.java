/*
 * Large bubble image for the game-over sequence that rises from startPosition to finishPosition
 * over 4.5 s and then removes itself from its stage.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class GameOverBubbles extends Actor{

    private final TextureRegion texture;
    private final Vector2 startPosition;
    private final Vector2 finishPosition;

    public GameOverBubbles(TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        setInitialState();

        // Fixed size of 2208 by 2520, that is 0.8 of 2760 by 3150, independent of the texture.
        setSize(2760f*0.8f, 3150f*0.8f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    /**
     * Clears pending actions and returns to the start, so it must run before the actor is reused;
     * it does not add the actor back to a stage.
     */
    public void setInitialState(){
        clearActions();
        setPosition(startPosition.x, startPosition.y);
    }

    public void moveToTop(){
        addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x, finishPosition.y, 4.5f),
                Actions.removeActor(this)
        ));
    }
}
