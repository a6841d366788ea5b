/*
 * Shows text that rises 15 units and fades by 0.02 alpha on each draw. It removes itself when it
 * passes the stage top or its alpha drops to 0.2. Call setPos and setText before the first draw.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.TextWriter;

public class IncrementText extends Actor{

    private Vector2 position = new Vector2();
    private Vector2 velocity = new Vector2(0, 15);
    private TextWriter textWriter = new TextWriter();
    private String text;
    private float textAlpha = 1;

    public void setPos(Vector2 pos) {
        // Keeps a reference to the given vector, and move changes its y directly.
        this.position = pos;
    }

    public void setText(String text) {
        this.text = text;
    }
    @Override
    public void draw(Batch batch, float parentAlpha) {
        move();
        textWriter.writeText(batch, text, position, 1.0f, textAlpha);
    }

    /**
     * Movement is counted per frame, not per second. Starting from alpha 1, the text fades to
     * about 0.2 after roughly 40 frames and is then removed.
     */
    private void move(){
        position.y += velocity.y;
        if(position.y > GameConst.STAGE_HEIGHT){
            remove();
        }
        textAlpha -= 0.02f;
        if(textAlpha <= 0.2f){
            remove();
        }
    }
}
