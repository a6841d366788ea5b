/*
 * Daily bonus badge that slides from startPosition to finishPosition when a menu state is on, the
 * bonus handler asks for it and the stored daily-bonus-used preference is false. It then pulses
 * each frame while shown, and leaving both menu states slides it back. A click turns off the menu
 * and game menu states and opens the daily bonus dialog state. All visibility checks run inside
 * draw, so the badge only reacts while it is drawn.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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
import com.fendaro.game.screens.GameScreen;

import java.util.logging.Logger;

public class EveryDayBonusFrame extends Actor {

    private static final float FACTOR_INCREMENT = 0.05f;
    private static final long TIME_BTW_ICON = 2400;
    private static final float ANIMATION_DURATION = 0.5f;
    private static final float PULSE_FACTOR_INCREMENT = 0.001f;
    /**
     * Tracks whether the move to finishPosition has been issued, which keeps show and hide from
     * queueing a move on every frame.
     */
    private boolean isShowing = false;
    private float[] pulseFactorsSegment = {1.0f, 1.05f, 1.0f};
    private Array<Float> pulseFactors = new Array<Float>();

    private float[] factorsSegments = {1.0f, 1.4f, 0.8f, 1.2f, 1.0f};
    private Array<Float> factors = new Array<Float>();

    /**
     * Index into pulseFactors, stepping once per shown frame and wrapping to 0 at the end.
     */
    private int pulseFactorIndex = 0;
    /**
     * Divides the texture size during pulsing; the constructor's initial size does not use it.
     */
    private float ScaleIndex = 1f;

    private TextureRegion texture;
    private final Vector2 startPosition;
    private final Vector2 finishPosition;
    final Logger bonusLog = Logger.getLogger("Marlow");
    private long timeFromBubble;


    public EveryDayBonusFrame(Stage stage, TextureRegion texture,
                              Vector2 startPosition, Vector2 finishPosition, float ScaleIndex) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.ScaleIndex = ScaleIndex;
        setInitialState();

        setSize(texture.getRegionWidth(), texture.getRegionHeight());
        setTouchable(Touchable.enabled);
        addListener(new MyClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                bonusLog.info("EveryDayBonusFrame. Нажали на кнопку бонуса ");
                WaveGenerator.setMenuState(false);
                WaveGenerator.setGameMenuState(false);
                WaveGenerator.setEveryDayBonusDialogState(true);
            }
        });
        // Returning true from touchDown keeps this listener receiving touchUp for that touch,
        // which only logs.
        addListener(new InputListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                Gdx.app.debug("sdfs", "TestActor.touchUp()");
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                return true;
            }

        });

        factors = GameConst.createFactorsArray(factorsSegments, FACTOR_INCREMENT);
        pulseFactors = GameConst.createFactorsArray(pulseFactorsSegment, PULSE_FACTOR_INCREMENT);
        timeFromBubble = System.currentTimeMillis();

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The z index is reapplied each draw to keep the badge above its siblings.
        setZIndex(1000000);
        if (WaveGenerator.isMenuState() || WaveGenerator.isGameMenuState()) {
            boolean everyDayBonusUsed = MyFishingGame.getPrefs().getBoolean("Every day bonus use", false);
            boolean isBonusNeeded = GameScreen.getReference().getBonusHandler().getEveryDayBonusNeed();
            // If the bonus stops being needed or is used while a menu is on, neither show nor hide
            // runs, so the badge stays where it is without pulsing.
            if ((isBonusNeeded) && (!everyDayBonusUsed)) {
                show();
            }
        }
        if (!WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState()) {
            hide();
        }
        batch.draw(texture, getX(), getY(), getWidth(), getHeight());
    }

    private void show() {
        if (!isShowing) {
            isShowing = true;
            moveToFinish();
        } else {
            pulsate();
        }
    }

    private void hide() {
        if (isShowing) {
            isShowing = false;
            moveToStart();
        }
    }

    private void pulsate() {
        // Width is multiplied and height divided by the same factor, a squash and stretch; with
        // ScaleIndex 2 and factor 1.05, a 200 by 100 region becomes 105 by about 47.6.
        setSize(texture.getRegionWidth() / ScaleIndex * pulseFactors.get(pulseFactorIndex), texture.getRegionHeight() / ScaleIndex / pulseFactors.get(pulseFactorIndex));
        pulseFactorIndex++;
        if (pulseFactorIndex == pulseFactors.size) {
            pulseFactorIndex = 0;
        }
    }

    private void setInitialState() {
        clearActions();
        setPosition(startPosition.x, startPosition.y);
    }

    private void moveToFinish() {
        // Earlier moves are not cleared, so a hide soon after a show runs both moves at once.
        addAction(Actions.sequence(Actions.moveTo(finishPosition.x, finishPosition.y, ANIMATION_DURATION)
        )
        );
    }

    private void moveToStart() {
        addAction(Actions.sequence(Actions.moveTo(startPosition.x, startPosition.y, ANIMATION_DURATION)
                )
        );
    }


}
