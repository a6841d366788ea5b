package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyClickListener;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;

/**
 * Clickable frame that slides to finishPosition in 0.5 seconds when a menu state turns on and back
 * to startPosition when both are off. The isShowing flag makes each change queue exactly one move.
 * textureIndex stays 0, so it always shows the first texture. A click opens a more-games
 * destination through MyFishingGame.iInternetHelper: a web address on iOS, and the "open_in_gp"
 * key on other platforms.
 */
public class MoreGamesFrame extends Actor {

    /**************************************************Region for all Showers**************************************************************/
    private int textureIndex = 0;
    private boolean isShowing = false;
    private static final float ANIMATION_DURATION = 0.5f;
    /**************************************************Region for pulsation button**********************************************************/
    private Array<Float> pulseFactors = new Array<Float>();
    private float[] pulseFactorsSegment = {1, 1.05f , 1};
    private static final float PULSE_FACTOR_INCREMENT = 0.001f;
    private int pulseFactorIndex = 0;
    private float ScaleIndex = 1;

    private final Array<TextureAtlas.AtlasRegion> textures;
    private final Vector2 startPosition;
    private final Vector2 finishPosition;

    public MoreGamesFrame(Stage stage, Array<TextureAtlas.AtlasRegion> textures, Vector2 startPosition,
                          Vector2 finishPosition, float scale) {

        this.textures = textures;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.ScaleIndex = scale;
        setInitialState();
        // Size is the first region divided by scale. For example, a 300 by 120 region with scale
        // 1.5 gives 200 by 80.
        setSize(textures.get(textureIndex).getRegionWidth()/scale, textures.get(textureIndex).getRegionHeight()/scale);

        // The actor must be touchable for its listeners to receive input events.
        setTouchable(Touchable.enabled);
        addListener(new MyClickListener(){
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // The platform check picks which destination string goes to goToUrl.
                if (MyFishingGame.getIOS()) {
                    MyFishingGame.iInternetHelper.goToUrl("https://links.example/MoreGames");
                } else {
                    MyFishingGame.iInternetHelper.goToUrl("open_in_gp");
                }
            }
        });

        // Returning true from touchDown claims the touch, so this listener also receives the
        // matching touchUp.
        addListener(new InputListener(){
            public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }

            public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                // This line logs only when the application log level allows debug output.
                Gdx.app.debug("sdfs", "TestActor.touchUp()");
            }
        });


        pulseFactors = GameConst.createFactorsArray(pulseFactorsSegment, PULSE_FACTOR_INCREMENT);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // An index larger than the child count puts the actor last among its siblings, so it is
        // drawn after them.
        setZIndex(1000000);

        if(WaveGenerator.isMenuState() || WaveGenerator.isGameMenuState()) {
            show();
        }
        if(!WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState()){
            hide();
        }

        // Drawn at the actor bounds, which the moveTo actions animate.
        batch.draw(textures.get(textureIndex), getX(), getY(), getWidth(), getHeight());
    }

    private void setInitialState(){
        clearActions();
        setPosition(startPosition.x, startPosition.y);
    }

    private void show(){
        if (!isShowing) {
            isShowing = true;
            moveToFinish();
        }
    }

    private void hide(){
        if (isShowing) {
            isShowing = false;
            moveToStart();
        }
    }

    private void moveToFinish(){
        addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x,finishPosition.y,ANIMATION_DURATION)));
    }

    private void moveToStart(){
        addAction(Actions.sequence(
                Actions.moveTo(startPosition.x,startPosition.y,ANIMATION_DURATION)));
    }

    private void pulsate(){
        setSize(textures.get(textureIndex).getRegionWidth()/ScaleIndex  * pulseFactors.get(pulseFactorIndex),
                textures.get(textureIndex).getRegionHeight()/ScaleIndex / pulseFactors.get(pulseFactorIndex));
        pulseFactorIndex++;
        if(pulseFactorIndex == pulseFactors.size){
            pulseFactorIndex = 0;
        }
    }

}
