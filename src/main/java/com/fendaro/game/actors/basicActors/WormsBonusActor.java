/*
 * Sprite that starts fully transparent and stays hidden until addAlphaAction is called. It then
 * fades in over 0.2 seconds, holds full opacity for 4 seconds and removes itself. On each draw the
 * actor's alpha is copied into the sprite, so the alpha actions control how it looks.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class WormsBonusActor extends Actor {

    private final TextureRegion texture;
    private final Vector2 position;
    private Sprite sprite;

    public WormsBonusActor(TextureRegion texture, Vector2 position) {
        this.texture = texture;
        this.position = position;
        sprite = new Sprite(texture);
        sprite.setPosition(position.x, position.y);
        setPosition(position.x, position.y);
        // Alpha 0 keeps the sprite hidden until addAlphaAction runs.
        setColor(getColor().r, getColor().g, getColor().b, 0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(18);
        sprite.setAlpha(getColor().a);
        sprite.draw(batch);
    }

    public void addAlphaAction(){
        // The second alpha action keeps alpha at 1 and so acts as a 4-second hold before
        // removeActor.
        addAction(Actions.sequence(Actions.alpha(1,0.2f), Actions.alpha(1,4.0f),
                Actions.removeActor(WormsBonusActor.this)));
    }
}
