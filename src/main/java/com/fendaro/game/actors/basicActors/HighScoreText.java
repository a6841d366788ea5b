/*
 * Shows the new-high-score image as a BasicButton moving between START_POS and FINISH_POS. While
 * WaveGenerator reports the new-high-score state it runs the inherited appear animation, and
 * otherwise the inherited disappear. Once the entry bounce curve is used up, appear swaps in a
 * small pulse curve and restarts it, so the image keeps pulsing while shown.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.MainMenu.Buttons.BasicButton;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;

public class HighScoreText extends BasicButton{

    public final static Vector2 START_POS = new Vector2(960, 2200);
    public final static Vector2 FINISH_POS = new Vector2(960, 800);

    private long fixTime;
    private long time;

    /************************************************Animation**********************************************/
    private float[] pulseFactorsSegments = {1, 1 , 1};
    private float[] newFactorsSegments = {1, 1.4f, 0.8f, 1.2f};

    public HighScoreText(TextureRegion tr) {
        super(tr, START_POS, FINISH_POS, false, false);
        // Replaces the inherited factors with a bounce curve built from newFactorsSegments in
        // steps of 0.05.
        factors = GameConst.createFactorsArray(newFactorsSegments, 0.05f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(1001);
        if(WaveGenerator.isNewHightScoreState()){
            appear();
        } else if (!WaveGenerator.isNewHightScoreState()){
            disappear();
        }
        sprite.draw(batch);
        // Copies the sprite bounds to the actor each frame so the actor area follows the animated
        // sprite.
        setPosition(sprite.getX(), sprite.getY());
        setSize(sprite.getWidth(), sprite.getHeight());
    }

    @Override
    protected void appear(){
        super.appear();
        // When the index has passed the end of the current curve, it goes back to 0 and switches
        // to the 1 to 1 to 1 pulse built in steps of 0.01.
        if (factorIndex >= factors.size){
            factorIndex = 0;
            factors = GameConst.createFactorsArray(pulseFactorsSegments, 0.01f);
        }
    }
}
