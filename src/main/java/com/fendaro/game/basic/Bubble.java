/*
 * Draws a bubble sprite that rises up the stage, optionally carrying a captured fish frame drawn
 * beneath it. A listener creates it, calls setBubblePosition or setInBubbleFish to place and size
 * it, then calls setMoveAvailable(true) to show it. Each draw then moves it upward until it passes
 * the stage top and removes itself from its stage. The position field is kept scaled by FACTOR and
 * posFact, and those are divided back out when it is handed to the actor.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.actors.fish.Fish;
import com.fendaro.game.screens.GameScreen;

public class Bubble extends Actor {

    private GameScreen gameScreen;
    private TextureRegion bubbleTexture;
    private TextureRegion inBubbleTexture;
    private Vector2 inBubbleTexturePosition;
    /**
     * With posFact at 1 these evaluate to 10, 30 and 40; because of integer division, any posFact
     * above 2 makes all three zero.
     */
    private static final int MANY_BUBBLES_STATE_Y_VELOCITY = (2 / GameConst.posFact) * 5;
    private static final int Y_VELOCITY = (2 / GameConst.posFact) * 15;
    private static final int SIZE_INCREMENT = (2 / GameConst.posFact) * 20;
    private boolean isMoveAvailable;
    private Vector2 position;
    private Fish fish;

    public Bubble(TextureRegion bubbleTexture) {
        this.inBubbleTexturePosition = new Vector2();
        this.position = new Vector2();
        this.gameScreen = GameScreen.getReference();
        this.bubbleTexture = bubbleTexture;
        setMoveAvailable(false);
    }

    public void setInBubbleFish(Fish fish, Vector2 inBubbleTexturePosition) {
        gameScreen.getGenerator().moveFromTouch(inBubbleTexturePosition);
         inBubbleTexture = fish.getCurrentFrame();
         this.inBubbleTexturePosition = inBubbleTexturePosition;
        
         // Centres a square of side max(width, height) + SIZE_INCREMENT on the fish frame; a 100
         // by 60 frame gives side 140 and an x that is the frame x plus 50 minus 70, i.e. 20 to
         // the left.
         position.x = inBubbleTexturePosition.x + fish.getCurrentFrame().getRegionWidth() / 2 - ((Math.max(fish.getCurrentFrame().getRegionWidth(), fish.getCurrentFrame().getRegionHeight()) + SIZE_INCREMENT) / 2);
         position.y = inBubbleTexturePosition.y + fish.getCurrentFrame().getRegionHeight() / 2 - ((Math.max(fish.getCurrentFrame().getRegionWidth(), fish.getCurrentFrame().getRegionHeight()) + SIZE_INCREMENT) / 2);
         
         this.fish = fish;
         
         setSize((Math.max(fish.getCurrentFrame().getRegionWidth(), fish.getCurrentFrame().getRegionHeight()) + SIZE_INCREMENT) / GameConst.FACTOR, (Math.max(fish.getCurrentFrame().getRegionWidth(), fish.getCurrentFrame().getRegionHeight()) + SIZE_INCREMENT) / GameConst.FACTOR);
         // The actor itself is placed at the fish frame's corner, while position holds the bubble
         // corner that moveBubble applies on the next moving frame.
         setPosition(inBubbleTexturePosition.x / GameConst.FACTOR / GameConst.posFact, inBubbleTexturePosition.y / GameConst.FACTOR / GameConst.posFact);
        
    }
    
    
    public void setBubblePosition(Vector2 position, boolean isNewTouch) {
        if(isNewTouch) {
            gameScreen.getGenerator().moveFromTouch(position);
        }
        // Offsets the touch point by half the region size; the actor gets twice the region size,
        // and its position is applied only once moveBubble runs.
        this.position.x = (position.x - bubbleTexture.getRegionWidth() / 2) * GameConst.FACTOR * GameConst.posFact;
        this.position.y = (position.y - bubbleTexture.getRegionHeight() / 2) * GameConst.FACTOR * GameConst.posFact;
        setSize(bubbleTexture.getRegionWidth() * 2 / GameConst.posFact / GameConst.FACTOR, bubbleTexture.getRegionHeight() * 2 / GameConst.posFact / GameConst.FACTOR);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Moving before drawing also copies the stored position onto the actor, which
        // setBubblePosition does not do itself.
        moveBubble();
        if(isVisible()) {
            if(inBubbleTexture != null)
                batch.draw(inBubbleTexture, inBubbleTexturePosition.x / GameConst.FACTOR/ GameConst.posFact, inBubbleTexturePosition.y / GameConst.FACTOR/ GameConst.posFact, inBubbleTexture.getRegionWidth()/ GameConst.FACTOR, inBubbleTexture.getRegionHeight()/ GameConst.FACTOR);
            // The outline comes from the screen's shared bubble texture; the region passed to the
            // constructor only sets size and offset here.
            batch.draw(GameScreen.getReference().getBubbleTexture(), getX(), getY(), getWidth(), getHeight());
        }
    }

    public void moveBubble() {
    	int yVelocity;
    	// Bubbles rise at a third of the normal speed (10 instead of 30 units per frame with
    	// posFact 1) while the screen is in many-bubbles state or any menu or score screen is up.
    	if(GameScreen.getReference().isManyBubblesState() || WaveGenerator.isGameMenuState() || WaveGenerator.isMenuState() || WaveGenerator.isScoreShowingState())
    		yVelocity = MANY_BUBBLES_STATE_Y_VELOCITY;
    	else
    		yVelocity = Y_VELOCITY;
        if(isMoveAvailable) {
            position.y += yVelocity;
            inBubbleTexturePosition.y += yVelocity;
            //checking position
            if(position.y >= GameConst.STAGE_HEIGHT) {
                setMoveAvailable(false);
                remove();
            }
                
            setPosition(position.x / GameConst.FACTOR/ GameConst.posFact, position.y / GameConst.FACTOR/ GameConst.posFact);
        }
    }

    public void setMoveAvailable(boolean isMoveAvailable) {
        this.isMoveAvailable = isMoveAvailable;
        // Motion and visibility are kept together, so a hidden bubble never moves and a moving
        // bubble is always drawn.
        setVisible(isMoveAvailable);
    }
}
