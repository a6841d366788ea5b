package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;

import java.util.Random;

/**
 * Menu icon that shows one texture from textures at a time and moves to the next every 2400 ms,
 * wrapping to the first. When a menu state turns on, show picks a random starting icon and slides
 * the actor to finishPosition in 0.5 seconds. When both menu states are off, hide slides it back.
 * The isShowing flag makes each state change queue exactly one move action.
 */
public class MoreGamesButton extends Actor {

    /**************************************************Region for all Showers**************************************************************/
    private int textureIndex = 0;
    private boolean isShowing = false;
    private static final float ANIMATION_DURATION = 0.5f;
    /**
     * This time is in milliseconds and is compared against System.currentTimeMillis.
     */
    private static final long TIME_BTW_ICON = 2400;
    /**************************************************Region for pulsation button**********************************************************/

    private float[] pulseFactorsSegment = {1, 1.05f , 1};
    private float[] factorsSegments = {1, 1.4f, 0.8f, 1.2f, 1};
    private Array<Float> factors = new Array<Float>();
    private Array<Float> pulseFactors = new Array<Float>();
    private static final float FACTOR_INCREMENT = 0.05f;
    private static final float PULSE_FACTOR_INCREMENT = 0.001f;
    private int pulseFactorIndex = 0;
    /**
     * Divisor applied to the region size. For example, a 200 by 100 region with scale 2 gives a
     * 100 by 50 actor.
     */
    private float ScaleIndex = 1;

    private final Array<TextureAtlas.AtlasRegion> textures;
    private final Vector2 startPosition;
    private final Vector2 finishPosition;

    private long timeFromBubble;

    public MoreGamesButton(Stage stage, Array<TextureAtlas.AtlasRegion> textures, Vector2 startPosition,
                           Vector2 finishPosition, float scale) {

        this.textures = textures;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.ScaleIndex = scale;
        setInitialState();
        // textureIndex is still 0 here, so the first texture sets the size that every icon is
        // drawn at.
        setSize(textures.get(textureIndex).getRegionWidth()/scale, textures.get(textureIndex).getRegionHeight()/scale);
        factors = GameConst.createFactorsArray(factorsSegments, FACTOR_INCREMENT);
        pulseFactors = GameConst.createFactorsArray(pulseFactorsSegment, PULSE_FACTOR_INCREMENT);
        timeFromBubble = System.currentTimeMillis();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        setZIndex(1000000);
        if(WaveGenerator.isMenuState() || WaveGenerator.isGameMenuState()) {
            show();
        }
        if(!WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState()){
            hide();
        }

        // Icon cycling follows the wall clock, not frame delta, so it does not depend on frame
        // rate.
        if(System.currentTimeMillis() - timeFromBubble >= TIME_BTW_ICON){
            textureIndex++;
            if (textureIndex == textures.size){
                textureIndex = 0;
            }
            timeFromBubble = System.currentTimeMillis();
        }

        // Each icon is stretched to the actor bounds, which the move actions animate.
        batch.draw(textures.get(textureIndex), getX(), getY(), getWidth(), getHeight());
    }

    private void show(){
        if (!isShowing) {
            isShowing = true;
            // nextInt needs a positive bound, so an empty textures array would throw here.
            textureIndex = new Random().nextInt(textures.size);
            moveToFinish();
        }
    }

    private void hide(){
        if (isShowing) {
            isShowing = false;
            moveToStart();
        }
    }

    private void pulsate(){
        setSize(textures.get(0).getRegionWidth()/ScaleIndex  * pulseFactors.get(pulseFactorIndex),
                textures.get(0).getRegionHeight()/ScaleIndex / pulseFactors.get(pulseFactorIndex));
        pulseFactorIndex++;
        if(pulseFactorIndex == pulseFactors.size){
            pulseFactorIndex = 0;
        }
    }

    private void setInitialState(){
        clearActions();
        setPosition(startPosition.x, startPosition.y);
    }

    private void moveToFinish(){
        // moveTo starts from wherever the actor is when the action first runs.
        addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x,finishPosition.y,ANIMATION_DURATION)));
    }

    private void moveToStart(){
        addAction(Actions.sequence(
                Actions.moveTo(startPosition.x,startPosition.y,ANIMATION_DURATION)));
    }
}
