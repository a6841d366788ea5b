/*
 * Game-over title passed START_POS and FINISH_POS for the inherited appear animation, which runs
 * while the score showing state is on. Once fixTime, 2500 ms, has passed since setStartTime, the
 * title disappears. Its entry uses a bounce scale sequence, which is replaced by a pulse sequence
 * when it runs out.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.MainMenu.Buttons.BasicButton;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;

public class GameOverTitle extends BasicButton{

    public static final Vector2 START_POS = new Vector2(960f, 2200f);
    public static final Vector2 FINISH_POS = new Vector2(960f, 600f);
    private long startTime;
    private float[] pulseFactorsSegments = {1.0f, 1.0f, 1.0f};
    private float[] newFactorsSegments = {1.0f, 1.4f, 0.8f, 1.2f};
    private long fixTime = 2500;
    public GameOverTitle(TextureRegion texture) {
        super(texture, START_POS, FINISH_POS, false, false);
        factors = GameConst.createFactorsArray(newFactorsSegments, 0.05f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(1001);
        // startTime must be set when the state begins; left at 0, the elapsed time is always past
        // 2500 ms and the title disappears at once.
        if (System.currentTimeMillis() - startTime >= fixTime && WaveGenerator.isScoreShowingState()) {
            disappear();
        } else if (WaveGenerator.isScoreShowingState()) {
            appear();
        }
        sprite.draw(batch);
        // Actor bounds follow the sprite so hit tests and layout match what is drawn.
        setPosition(sprite.getX(), sprite.getY());
        setSize(sprite.getWidth(), sprite.getHeight());

    }

    @Override
    protected void appear() {
        super.appear();
        // once the entry animation has run out, switch to a steady pulse
        if (factorIndex >= factors.size) {
            factorIndex = 0;
            factors = GameConst.createFactorsArray(pulseFactorsSegments, 0.01f);
        }
    }

    public void setStartTime(long startTime){
        this.startTime = startTime;
    }

}
