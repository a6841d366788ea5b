/*
 * A chest fixed to the scrolling background that alternates between closed and open on wall-clock
 * timers and offers one gift per opening. It stays closed for 10 seconds plus a random 0–5 seconds
 * and opens for 1 second; on closing it picks the next gift, a star or one of three bonuses. A tap
 * while open collects the gift once, and a tap while closed spends a bubble instead. Menu, store
 * and rate-dialog states force it closed and keep restarting the closed timer.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.GiftActor;
import com.fendaro.game.actors.basicActors.IncrementText;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;

public class StarFish extends ExtraFish {

    /**
     * Offset from the background's origin, so the chest moves with the background.
     */
    private static final Vector2 FIX_POSITION = new Vector2(680, 100);
    private static final long FIX_TIME_TO_OPEN = 10 * 1000;
    private static final long FIX_TIME_TO_CLOSE = 1000;
    private static final int MAX_EXTRA_TIME_TO_OPEN = 5000;
    private static final int CLOSE_STATE_INDEX = 16;
    private static final int OPEN_STATE_STARS_INDEX = 18;
    private static final int OPEN_STATE_BONUS_INDEX = 18;
    private static final int OPEN_STATE_INF_BONUS_INDEX = 17;
    private static final int CLOSE_STATE = 0;
    private static final int OPEN_STATE = 1;

    /**
     * WAVE_GIFT_CHANCE (0, the star gift) and BONUS_GIFT_CHANCE (2) are the codes stored in
     * nextGift; STAR_GIFT_CHANCE serves only as the draw threshold in calcNextGift.
     */
    private static final int STAR_GIFT_CHANCE = 7;
    private static final int BONUS_GIFT_CHANCE = 2;
    private static final int WAVE_GIFT_CHANCE = 0;

    private GiftActor actor;
    private int bonusIndex;
    private Bubble bubble;
    /**
     * It starts open with timeFromChange at 0, so the first move closes it at once. That close
     * also picks a gift, unless a menu state forced it.
     */
    private int state = OPEN_STATE;
    private IncrementText text;
    private long timeFromChange;
    private int nextGift;
    private Random rand = new Random();
    /**
     * A random 0–4999 ms added to the closed time, drawn again after every opening.
     */
    private long extraTimeToOpen = rand.nextInt(MAX_EXTRA_TIME_TO_OPEN);
    /**
     * Set once a tap has collected the gift of the current opening.
     */
    private boolean isGiftTaken;


    public StarFish(FishParametrs parametrs) {
        super(parametrs, CLOSE_STATE_INDEX, 0, 1, 1);
    }

    @Override
    public void move() {
        setPosition(GameScreen.getReference().getBackground().getX() + FIX_POSITION.x
                , GameScreen.getReference().getBackground().getY() + FIX_POSITION.y);
        // Resetting timeFromChange on every frame means the chest opens no sooner than 10 s plus
        // the extra delay after these states end.
        if (WaveGenerator.isGameMenuState() || WaveGenerator.isMenuState() || WaveGenerator.isBonusStoreState()
                || WaveGenerator.isStarsStoreState() || WaveGenerator.isRateDialogState()) {
            changeState(CLOSE_STATE);
            timeFromChange = System.currentTimeMillis();
        }
        checkTimeToChangeState();
    }

    private void checkTimeToChangeState() {
        switch (getState()) {
            case CLOSE_STATE:
                if (System.currentTimeMillis() - timeFromChange >= FIX_TIME_TO_OPEN + extraTimeToOpen) {
                    changeState(OPEN_STATE);
                    timeFromChange = System.currentTimeMillis();
                }
                break;
            case OPEN_STATE:
                // Closing also picks the next gift, so the gift for the next opening is fixed a
                // whole closed period in advance.
                if (System.currentTimeMillis() - timeFromChange >= FIX_TIME_TO_CLOSE) {
                    changeState(CLOSE_STATE);
                    calcNextGift();
                }
                break;
        }
    }

    private void calcNextGift() {
        timeFromChange = System.currentTimeMillis();
        extraTimeToOpen = rand.nextInt(MAX_EXTRA_TIME_TO_OPEN);
        // nextInt(8) gives 0–7. Values 0–6 (7 in 8) give the star code 0, and 7 (1 in 8) gives the
        // bonus code 2 with a bonus index of 0, 1 or 2.
        nextGift = rand.nextInt(STAR_GIFT_CHANCE + 1);
        if (nextGift < STAR_GIFT_CHANCE)
            nextGift = WAVE_GIFT_CHANCE;
        else
            nextGift = BONUS_GIFT_CHANCE;
        if (nextGift == BONUS_GIFT_CHANCE)
            bonusIndex = rand.nextInt(3);

    }

    private void changeState(int newState) {
        setState(newState);
        switch (newState) {
            case OPEN_STATE:
                isGiftTaken = false;
                float volume = 0.7f;
                // The volume is applied to the sound instance id returned by play.
                long soundId = GameScreen.getReference().getSundukSound().play();
                GameScreen.getReference().getSundukSound().setVolume(soundId, volume);
                switch (nextGift) {
                    case WAVE_GIFT_CHANCE:
                        setAnima(OPEN_STATE_STARS_INDEX);
                        actor = GameScreen.getReference().addGiftActor
                                (0, new Vector2(getX() + 230, getY() + 270));
                        break;
                    case BONUS_GIFT_CHANCE:
                        setAnima(OPEN_STATE_BONUS_INDEX);
                        // Gift actor indices are 0 for the star and 1–3 for the bonuses, which is
                        // bonusIndex plus one.
                        actor = GameScreen.getReference().addGiftActor
                                (bonusIndex + 1, new Vector2(getX() + 200, getY() + 250));
                        break;
                    case 1:
                        setAnima(OPEN_STATE_INF_BONUS_INDEX);
                        break;
                }
                break;
            case CLOSE_STATE:
                setAnima(CLOSE_STATE_INDEX);
                // On close, the gift actor is removed only while its Y still equals its stored
                // position; a gift whose Y has moved after being taken stays on stage.
                if (actor != null && actor.getY() == actor.getPosition().y) {
                    actor.remove();
                    actor = null;
                }
                break;
        }
    }

    @Override
    public void action(boolean isPressed) {
        // isGiftTaken limits each opening to one collection; changeState clears it on every open.
        if (getState() == OPEN_STATE && !isGiftTaken) {
            isGiftTaken = true;
            switch (nextGift) {
                case WAVE_GIFT_CHANCE:
                    // actor is set when the fish opened with this gift, so it is non-null here.
                    actor.moveToTop();
                    text = new IncrementText();
                    text.setText("+" + Integer.toString(1));
                    text.setPos(new Vector2(this.getX() + 120, this.getY() + 200));
                    GameScreen.getReference().getMainStage().addActor(text);
                    GameScreen.getReference().getStarHandler().setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum() + 1);
                    break;
                case BONUS_GIFT_CHANCE:
                    actor.moveToTop();
                    text = new IncrementText();
                    text.setText("+" + Integer.toString(1));
                    text.setPos(new Vector2(this.getX() + 120, this.getY() + 200));
                    GameScreen.getReference().getMainStage().addActor(text);
                    // bonusIndex 0, 1 and 2 add one time, worms or dinamit bonus, matching the
                    // gift actor that was shown.
                    switch (bonusIndex) {
                        case 0:
                            GameScreen.getReference().getBonusHandler().setTimeBonusNum
                                    (GameScreen.getReference().getBonusHandler().getTimeBonusNum() + 1);
                            break;
                        case 1:
                            GameScreen.getReference().getBonusHandler().setWormsBonusNum
                                    (GameScreen.getReference().getBonusHandler().getWormsBonusNum() + 1);
                            break;
                        case 2:
                            GameScreen.getReference().getBonusHandler().setDinamitBonusNum
                                    (GameScreen.getReference().getBonusHandler().getDinamitBonusNum() + 1);
                            break;
                    }
                    break;
                case 1:
                    createInfinityFishesBonus();
                    break;
            }
        } else {
            // A tap on a closed chest fires a bubble from its centre; a tap on an open chest whose
            // gift is already taken does nothing.
            if (WaveGenerator.getBubbleNum() > 0
                    && getState() == CLOSE_STATE
                    && !WaveGenerator.isInfinityBonus()) {
                GameScreen.getReference().playBubbleSound(0f, 7f);
                createBubble();
            }
        }
    }

    private void createBubble() {
        // In gold bubble state the shot is free and keeps the current increment; otherwise it
        // costs one bubble and resets the increment to 1.
        if (!WaveGenerator.isGoldBubbleState()) {
            WaveGenerator.setBubbleNum(WaveGenerator.getBubbleNum() - 1);
            WaveGenerator.setBubbleIncrement(1);
        }
        gameScreen = GameScreen.getReference();
        bubble = new Bubble(gameScreen.getBubbleTexture());
        gameScreen.getMainStage().addActor(bubble);
        bubble.setBubblePosition(new Vector2(getX() + getWidth() / 2, getY() + getHeight() / 2), true);
        bubble.setMoveAvailable(true);
    }

    private void createInfinityFishesBonus() {
        WaveGenerator.createInfinityWave();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
