/*
 * Draws a gift sprite at its actor position shifted by the game background's offset. It can add a
 * bubble overlay once the actor has left its starting height. moveToTop floats it up while fading
 * it out, then removes it from the stage. Each frame, draw rebuilds the sprite positions from the
 * actor coordinates, so scene2d move and alpha actions show on screen.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.screens.GameScreen;

public class GiftActor extends Actor {

    private final TextureRegion texture;
    private final Vector2 position;
    private final boolean isWithBubble;
    private final int type;// 1 - bubble is drawn with an offset
    private Sprite sprite;
    private Sprite bubbleSprite;


    public GiftActor(TextureRegion texture, Vector2 position, boolean isWithBubble, int type) {
        this.texture = texture;
        this.position = position;
        this.isWithBubble = isWithBubble;
        this.type = type;
        sprite = new Sprite(texture);
        sprite.setPosition(position.x, position.y);
        bubbleSprite = new Sprite(GameScreen.getReference().getBubbleTexture());
        // The bubble always has a fixed 200 by 200 size, whatever the size of the gift texture.
        bubbleSprite.setSize(200, 200);
        setPosition(position.x, position.y);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(17);
        // Actor coordinates are relative to the background. For example, an actor at (100, 300)
        // over a background at (-50, 0) is drawn at (50, 300).
        sprite.setPosition(getX() + GameScreen.getReference().getBackground().getX(),
                getY() + GameScreen.getReference().getBackground().getY());
        sprite.setColor(getColor());
        sprite.draw(batch);
        // The bubble is drawn only while the actor's Y differs from the constructor position's Y,
        // so a gift resting at its start height shows no bubble.
        if(isWithBubble && getY() != position.y){
            if(type == 1) {
                bubbleSprite.setPosition(getX() + GameScreen.getReference().getBackground().getX()-40,
                        getY() + GameScreen.getReference().getBackground().getY()-40);
            } else {
                bubbleSprite.setPosition(getX() + GameScreen.getReference().getBackground().getX(),
                        getY() + GameScreen.getReference().getBackground().getY());
            }
            // The bubble takes the actor colour, so the alpha fade in moveToTop hides the gift and
            // the bubble together.
            bubbleSprite.setColor(getColor());
            bubbleSprite.draw(batch);
        }
    }

    public void moveToTop(){
        // The gift rises to y = 2200 over 3 seconds while alpha reaches 0 after 0.5 seconds.
        // Removal waits for both parallel actions, so it happens after 3 seconds.
        addAction(Actions.sequence(
                Actions.parallel(Actions.moveTo(getX(),
                        2200,
                        3),
                        Actions.alpha(0, 0.5f)),
                Actions.removeActor(GiftActor.this)));
    }

    /**
     * Returns the same vector given to the constructor. Changing it also changes the reference Y
     * that draw uses for the bubble test.
     */
    public Vector2 getPosition() {
        return position;
    }
}
