/*
 * One-shot overlay flash: a sprite stretched to the full stage size starts invisible, fades in
 * over 0.1 s and out over 1 s when addAlphaAction runs, then removes itself from the stage.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.GameConst;

public class DinamitBonusActor extends Actor{

    private final TextureRegion texture;
    private Sprite sprite;
    private final Vector2 position;

    public DinamitBonusActor(TextureRegion decorationMain, Vector2 position) {
        this.texture = decorationMain;
        this.position = position;
        sprite = new Sprite(texture);
        sprite.setPosition(position.x,position.y);
        sprite.setSize(GameConst.STAGE_WIDTH,GameConst.STAGE_HEIGHT);
        setPosition(position.x, position.y);
        setColor(getColor().r, getColor().g, getColor().b, 0);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The z index is reapplied on each draw, keeping the actor at slot 20 among its siblings.
        setZIndex(20);
        sprite.setAlpha(getColor().a);
        sprite.draw(batch);
    }

    public void addAlphaAction() {
        setColor(getColor().r, getColor().g, getColor().b, 0.0f);
        // Resetting alpha and clearing actions first lets a repeat call restart the flash from
        // transparent; after removal the actor must be added to a stage again to show.
        clearActions();
        addAction(Actions.sequence(
                Actions.alpha(1.0f, 0.1f),
                Actions.alpha(0.0f, 1.0f),
                Actions.removeActor(this)));

    }

}
