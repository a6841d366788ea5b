/*
 * Image actor placed and sized by dividing its inputs by the game's scale constants, which can be
 * shaken around its rest point. It also carries a touch flag for the ITouchAction interface;
 * action itself does nothing here.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.GameConst;

import java.util.Random;

public class Background extends Actor implements ITouchAction {

    protected TextureRegion texture;
    /**
     * Set through setIsAction and read back by isOnTouch; nothing else in this class uses it.
     */
    private boolean onTouch;
    private final Vector2 pos;


    public Background(TextureRegion texture, Vector2 pos){
        this.texture = texture;
        // The scaled pos is kept and used as the rest point for shake().
        this.pos = new Vector2(pos.x/GameConst.FACTOR/GameConst.posFact, pos.y/GameConst.FACTOR/GameConst.posFact);
        setPosition(this.pos.x, this.pos.y);
        // Only the size is divided by FACTOR; the position is divided by both FACTOR and posFact.
        setSize(texture.getRegionWidth()/GameConst.FACTOR, texture.getRegionHeight()/GameConst.FACTOR);
    }


    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    @Override
    public void action(boolean isAction) {
    }

    @Override
    public void setIsAction(boolean isAction) {
        onTouch = isAction;
    }

    @Override
    public boolean isOnTouch() {
        return onTouch;
    }


    /**
     * Each of the ten offsets is nextInt(40) - 20 on both axes, so it falls between -20 and 19.
     * Each hop takes 0.05 s, about 0.5 s in all, and the final moveTo has no duration, so the
     * actor snaps back to the rest point. Calling again during a shake adds a second sequence that
     * runs alongside the first rather than replacing it.
     */
    public void shake(){
        Vector2[] positions = new Vector2[10];
        Random random = new Random();
        for (int i = 0; i < positions.length; i++) {
            positions[i] = new Vector2(random.nextInt(40)-20, random.nextInt(40)-20);
        }
        addAction(Actions.sequence(Actions.moveTo(pos.x + positions[0].x, pos.y + positions[0].y, 0.05f),
                Actions.moveTo(pos.x + positions[1].x, pos.y + positions[1].y, 0.05f),
                Actions.moveTo(pos.x + positions[2].x, pos.y + positions[2].y, 0.05f),
                Actions.moveTo(pos.x + positions[3].x, pos.y + positions[3].y, 0.05f),
                Actions.moveTo(pos.x + positions[4].x, pos.y + positions[4].y, 0.05f),
                Actions.moveTo(pos.x + positions[5].x, pos.y + positions[5].y, 0.05f),
                Actions.moveTo(pos.x + positions[6].x, pos.y + positions[6].y, 0.05f),
                Actions.moveTo(pos.x + positions[7].x, pos.y + positions[7].y, 0.05f),
                Actions.moveTo(pos.x + positions[8].x, pos.y + positions[8].y, 0.05f),
                Actions.moveTo(pos.x + positions[9].x, pos.y + positions[9].y, 0.05f),
                Actions.moveTo(pos.x, pos.y)));
    }
}
