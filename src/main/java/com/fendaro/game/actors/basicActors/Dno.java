/*
 * Background variant drawn at the main background's position rather than its own, so it follows
 * that background, including during a shake, at its own scaled size.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.screens.GameScreen;

public class Dno extends Background{

    public Dno(TextureRegion texture, Vector2 pos) {
        super(texture, pos);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, GameScreen.getReference().getBackground().getX(), GameScreen.getReference().getBackground().getY(), getWidth(), getHeight());
    }
}
