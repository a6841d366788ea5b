/*
 * Menu panel that drops from the stage top toward a centred finish spot while the menu or in-game
 * menu state is on. It then plays a squash-and-stretch bounce and pulses without end. When both
 * states are off, it slides back up. The constructor turns the menu state on in WaveGenerator, so
 * creating one opens the menu. The actor covers the whole stage at (0, 0) while showing and is
 * moved to y = STAGE_HEIGHT while hidden.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;

public class MenuBackground extends Actor{

    private static final float GRAVITY_ACCELERATION = 0;
    /**
     * This value is static and not final, so every instance shares it. With zero gravity it stays
     * at 30 units per frame.
     */
    private static float APPEAR_VELOCITY = 30;
    private static final float FACTOR_INCREMENT = 0.05f;
    private static final float PULSE_FACTOR_INCREMENT = 0.001f;

    private float[] factorsSegments = {1, 1.4f, 0.8f, 1.2f, 1};
    private Array<Float> factors = new Array<Float>();
    private int factorIndex = 0;

    private float[] pulseFactorsSegment = {1, 1.05f , 1};
    private Array<Float> pulseFactors = new Array<Float>();
    private int pulseFactorIndex = 0;

    private boolean isFinishPosition = false;

    private TextureRegion texture;
    private Sprite sprite;
    private Vector2 START_POSITION;
    private Vector2 FINISH_POSITION;

    public MenuBackground(TextureRegion tr) {
        this.texture = tr;
        sprite = new Sprite(texture);
        sprite.setPosition((GameConst.STAGE_WIDTH - texture.getRegionWidth())/2 - GameConst.xPosIntervalForMenu, GameConst.STAGE_HEIGHT);
        // The start and finish X centre the texture on the stage, then shift it left by
        // xPosIntervalForMenu.
        START_POSITION = new Vector2((GameConst.STAGE_WIDTH - texture.getRegionWidth())/2 - GameConst.xPosIntervalForMenu,
                GameConst.STAGE_HEIGHT);
        // The finish Y is the vertical centre raised by 30.
        FINISH_POSITION = new Vector2((GameConst.STAGE_WIDTH - texture.getRegionWidth())/2 - GameConst.xPosIntervalForMenu,
                (GameConst.STAGE_HEIGHT - texture.getRegionHeight())/2 + 30);

        setSize(GameConst.STAGE_WIDTH, GameConst.STAGE_HEIGHT);
        setPosition(0, 0);

        factors = GameConst.createFactorsArray(factorsSegments, FACTOR_INCREMENT);
        pulseFactors = GameConst.createFactorsArray(pulseFactorsSegment, PULSE_FACTOR_INCREMENT);
        WaveGenerator.setMenuState(true);
    }

    private void appear(){
        setPosition(0, 0);
        // isFinishPosition stops the drop from starting again once the bounce has begun. The drop
        // ends on the first frame where Y is at or below the finish Y, and Y is not snapped to
        // that value.
        if (sprite.getY() > FINISH_POSITION.y && !isFinishPosition){
            sprite.setY(sprite.getY() - APPEAR_VELOCITY);
            APPEAR_VELOCITY += GRAVITY_ACCELERATION;
        }else if (factorIndex < factors.size){
            isFinishPosition = true;
            // Width is multiplied and height divided by the same factor, so the area stays the
            // same. For example, factor 1.4 turns a 100 by 100 region into 140 by about 71.4.
            sprite.setSize(texture.getRegionWidth() * factors.get(factorIndex),
                    texture.getRegionHeight() / factors.get(factorIndex));
            // The panel is centred again horizontally after each size change, because resizing
            // keeps the left edge fixed.
            sprite.setPosition((GameConst.STAGE_WIDTH - sprite.getWidth())/2 - GameConst.xPosIntervalForMenu, sprite.getY());
            factorIndex++;
        } else {
            isFinishPosition = true;
            pulsate();
        }
    }

    private void disappear(){
        // Resetting the bounce index and the finish flag makes the next appearance replay the drop
        // and the bounce. pulseFactorIndex is kept as it is.
        factorIndex = 0;
        isFinishPosition = false;
        setPosition(0, GameConst.STAGE_HEIGHT);
        // The panel rises 30 units per frame until it is at or above the start Y.
        if (sprite.getY() < START_POSITION.y){
            sprite.setY(sprite.getY() + APPEAR_VELOCITY);
        }
    }

    private void pulsate(){
        sprite.setSize(texture.getRegionWidth() * pulseFactors.get(pulseFactorIndex),
                texture.getRegionHeight() / pulseFactors.get(pulseFactorIndex));
        // Pulsing centres the panel exactly in the vertical direction, without the +30 used for
        // the finish position.
        sprite.setPosition((GameConst.STAGE_WIDTH - sprite.getWidth())/2 - GameConst.xPosIntervalForMenu,
                (GameConst.STAGE_HEIGHT - sprite.getHeight())/2);
        pulseFactorIndex++;
        // Wraps the index so the pulse curve loops.
        if(pulseFactorIndex == pulseFactors.size){
            pulseFactorIndex = 0;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(999);
        if(WaveGenerator.isMenuState() || WaveGenerator.isGameMenuState()) {
            appear();
        }
        if(!WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState()){
            disappear();
        }
        sprite.draw(batch);
    }
}
