/*
 * Runs the fishing game's waves of fish and holds much of the game's shared state in static
 * fields. The constructor creates a star fish, builds a list of fish type ids with each type
 * listed twice, and starts the first wave. newWave fills the fishes array with regular fish of
 * shuffled types plus five special fish, then hooks them to the stage. A caller polls
 * isAllFishDetected to end a wave, wait TIME_TO_WAVE, raise MAX_VELOCITY and start the next one.
 * The static dialog, store and bonus setters also add or remove overlay actors through
 * GameScreen.getReference(), so that screen must exist before they are called.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.fish.CorrectFish;
import com.fendaro.game.actors.fish.Crab;
import com.fendaro.game.actors.fish.Dolphin;
import com.fendaro.game.actors.fish.EzhFish;
import com.fendaro.game.actors.fish.Fish;
import com.fendaro.game.actors.fish.FishParametrs;
import com.fendaro.game.actors.fish.Horse;
import com.fendaro.game.actors.fish.InfinityFish;
import com.fendaro.game.actors.fish.Shark;
import com.fendaro.game.actors.fish.StarFish;
import com.fendaro.game.actors.fish.Zebra;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;
import java.util.logging.Logger;

public class WaveGenerator {
	final Logger SaltykovLog = Logger.getLogger("GameLog");
	
	/**
	 * Serves both as the bound and the offset for timeToNewVelocity: the edge-spawn overload gives
	 * 70 to 139, the other two overloads give 15 to 84.
	 */
	public static final int MAX_TIME_TO_NEW_VELOCITY = 70;
	
	/**
	 * Number of CorrectFish that addExtraFishes spawns for the worms bonus, each with a random
	 * type from 1 to 5.
	 */
	public static final int EXTRA_FISH_NUM = 5;

	public static int SCORE;
	
	private static boolean isGoldBubbleState = false;
	
	/**
	 * Set only when the gold bubble state is switched on, and compared against
	 * System.currentTimeMillis() in checkGoldBubbleTime.
	 */
	private static long goldBubbleStartTime;
	
	/**
	 * Milliseconds the gold bubble state lasts, so 10 seconds after it was switched on.
	 */
	private static final long FIX_GOLD_BUBBLE_TIME = 10000;
	
	private static boolean isScoreShowingState = false;
	
	private static boolean isBonusStoreState = false;
	
	private static boolean isStarsStoreState = false;
	
	private static boolean isWormsBonusState = false;
	
	private static boolean isPrivacyDialogState = false;
	
	private static boolean isDoYouLikeDialogState = false;
	
	private static boolean isEveryDayBonusDialogState = false;
	
	private static boolean isParentControlState = false;
	
	private static boolean isHighScore = false;
	
	public static boolean isSharkState() {
		return isSharkState;
	}

	private static boolean isRateDialogState = false;
	
	/**
	 * Setting this through setBubbleNum to zero or below starts the game-over path; assigning the
	 * field directly skips that path.
	 */
	public static int BUBBLE_NUM = 20;
	public static int BUBBLE_INCREMENT = 1;
	
	public static final int INITIAL_BUBBLE_NUM = 20;
	
	/**
	 * How many copies of each fish type go into fishesVarietyList, which caps how many fish of one
	 * type a single wave can hold.
	 */
	public static int SAME_FISH_IN_ONE_WAVE = 2;
	
	private TextureRegion bubbleTexture;
	private static GameScreen gameScreen;
	
	private static boolean isSharkState = false;
	
	private static boolean isZebraState = false;
	
	/**
	 * Count of special fish stored after the regular ones; it stays 0 until the first newWave sets
	 * it to 5, and every loop over the wave covers FISH_NUM + inc slots.
	 */
	private static int inc = 0;
	
	private boolean isDinamit;
	
	private static boolean isInfinityBonus = false; 
	
	private static boolean isMenuState = false;
	private static boolean isGameMenuState = false;
	private static boolean isNewHightScoreState = false;
	
	public static boolean isZebraState() {
		return isZebraState;
	}

	public static void setIsZebraState(boolean isZebraState) {
		WaveGenerator.isZebraState = isZebraState;
	}
	
	/**
	 * Regular fish per wave; it starts at 3 and newWave raises it by one every 15th wave until it
	 * reaches 5.
	 */
	public static int FISH_NUM = 3;
	
	private static final int INFINITY_FISHES_NUM = 100;
	
	/**
	 * Sized when the class loads, while FISH_NUM is still 3, giving 103 slots; a wave uses at most
	 * FISH_NUM + inc, that is 10 of them.
	 */
	private static Fish[] fishes = new Fish[FISH_NUM + WaveGenerator.INFINITY_FISHES_NUM];
	
	/**
	 * Each type id appears SAME_FISH_IN_ONE_WAVE times; createFishesVarietyList fills it and
	 * newFishesTypes shuffles it in place.
	 */
	private int[] fishesVarietyList = new int[Fish.getFISHES_VARIETY()*SAME_FISH_IN_ONE_WAVE];
	
	private static CorrectFish[] extraFishes = new CorrectFish[EXTRA_FISH_NUM];
	
	private static InfinityFish[] infinityFishes = new InfinityFish[INFINITY_FISHES_NUM];

	private static boolean isPauseState = false;
	
	/**
	 * Milliseconds the worms bonus stays on before checkWormsBonusTime switches it off.
	 */
	public static final long WORMS_BONUS_TIME = 4000;
	
	private static long wormsBonusStartTime;
	
	private static Shark shark;
	
	public static StarFish starFish;
	
	public static final int DANGER_BUBBLE_NUM = 5;
	
	/**
	 * Time at which isAllFishDetected first found the wave finished; the next wave starts
	 * TIME_TO_WAVE after it.
	 */
	private long timeSinceWave;

	/**
	 * The variety list has to be built before newWave, because newFishesTypes draws the wave's
	 * types from it. gameScreen is static, so each new instance replaces the screen that every
	 * instance and static method uses. Spawn place 1 puts the star fish just off the left edge in
	 * the upper band.
	 */
	public WaveGenerator(GameScreen gameScreen, TextureRegion bubbleTexture) {
		this.gameScreen = gameScreen;
		this.bubbleTexture = bubbleTexture;
		
		this.starFish = new StarFish(newFishParametrs(1));
		
		starFish.addListener(new FishTouchListener(gameScreen));
		gameScreen.getMainStage().addActor(starFish);
		
		createFishesVarietyList(Fish.getFISHES_VARIETY());
		newWave();
	}
	
	public static void setIsSharkState(boolean isSharkState) {
		WaveGenerator.isSharkState = isSharkState;
	}
	
	public static boolean isRateDialogState() {
		return isRateDialogState;
	};
	
	/**
	 * Turning the dialog on adds the overlay actor and then the dialog; turning it off only
	 * removes the overlay. The other dialog and store setters below work the same way.
	 */
	public static void setEveryDayBonusDialogState(boolean isEveryDayBonusDialogState) {
		if (isEveryDayBonusDialogState) {
			GameScreen.getReference().addTransActor();
			GameScreen.getReference().addEveryDayBonusDialog();
		} else {
			GameScreen.getReference().removeTransActor();
		}
		WaveGenerator.isEveryDayBonusDialogState = isEveryDayBonusDialogState;
	}
	
	public static boolean isEveryDayBonusDialogState() {
		return isEveryDayBonusDialogState;
	};
	
	public static void setPrivacyDialogState(boolean isPrivacyDialogState) {
		WaveGenerator.isPrivacyDialogState = isPrivacyDialogState;
	}
	
	public static boolean isPrivacyDialogState() {
		return isPrivacyDialogState;
	};
	
	

	public static void setDoYouLikeDialogState(boolean isDoYouLikeDialogState) {
		if (isDoYouLikeDialogState) {
			GameScreen.getReference().addTransActor();
			GameScreen.getReference().addDoYouLikeDialog();
		} else {
			GameScreen.getReference().removeTransActor();
		}
		WaveGenerator.isDoYouLikeDialogState = isDoYouLikeDialogState;
	}
	
	public static boolean isDoYouLikeDialogState() {
		return isDoYouLikeDialogState;
	};
	
	public static boolean isParentControlState() {
		return isParentControlState;
	}

	public static void setIsParentControlState(boolean isParentControlState) {
		WaveGenerator.isParentControlState = isParentControlState;
		if (isParentControlState) {
			GameScreen.getReference().addTransActor();
			GameScreen.getReference().addParentControlDialog();
		} else {
			GameScreen.getReference().removeTransActor();
		}
	}

	/**
	 * Unlike the other dialog setters, only the overlay is added here and no dialog actor.
	 */
	public static void setIsRateDialogState(boolean isRateDialogState) {
		if (isRateDialogState) {
			GameScreen.getReference().addTransActor();
		} else {
			GameScreen.getReference().removeTransActor();
		}
		WaveGenerator.isRateDialogState = isRateDialogState;
	}
	
	/**
	 * The first loop creates all five fish and the second hooks them up. Setting firstChange to
	 * false lets each fish keep its inward velocity until it is fully on screen (see
	 * isBoundaryContact). Each call overwrites the slots in extraFishes.
	 */
	public void addExtraFishes() {                                           
		Random rand = new Random();
		for (int i = 0; i < EXTRA_FISH_NUM; i++) {
			if (i < EXTRA_FISH_NUM) {
				newExtraFish(i, rand.nextInt(5) + 1);
			}
		}
		for (int i = 0; i < EXTRA_FISH_NUM; i++) {
			extraFishes[i].addListener(new FishTouchListener(gameScreen));
			extraFishes[i].getParametrs().setFirstChange(false);
			gameScreen.getMainStage().addActor(extraFishes[i]);
		}
		
	}
	
	public static boolean isGoldBubbleState() {
		return isGoldBubbleState;
	}
	
	/**
	 * The start time is recorded only when switching on; checkGoldBubbleTime must be polled to
	 * switch the state off again.
	 */
	public static void setIsGoldBubbleState(boolean isGoldBubbleState) {
		if (isGoldBubbleState) {
			goldBubbleStartTime = System.currentTimeMillis();
		} 
		WaveGenerator.isGoldBubbleState = isGoldBubbleState;
	}

	/**
	 * Example: switched on at t = 5000 ms, the state stays on until a call at t >= 15000 ms.
	 */
	public static void checkGoldBubbleTime() {
		if (isGoldBubbleState) {
			if (System.currentTimeMillis() - goldBubbleStartTime >= FIX_GOLD_BUBBLE_TIME) {
				setIsGoldBubbleState(false);
			}
		}
	}
	
	public static boolean isScoreShowingState() {
		return isScoreShowingState;
	}

	/**
	 * Turning the score screen on saves the score to preferences if it beats the stored best.
	 * Turning it off clears only isNewHightScoreState, not the isHighScore flag that submitScore
	 * sets.
	 */
	public static void setIsScoreShowingState(boolean isScoreShowingState) {
		WaveGenerator.isScoreShowingState = isScoreShowingState;
		if (isScoreShowingState) {
			submitScore(getScore());
		} else {
			setIsNewHightScoreState(false);
		}
	}

	public static void setIsNewHighScore(boolean isNewHightScoreState) {
		isHighScore = isNewHightScoreState;
	}

	public static boolean isNewHighScore() {
		return isHighScore;
	}
	
	public static boolean isBonusStoreState() {
		return isBonusStoreState;
	}
	
	public static void setIsBonusStoreState(boolean isBonusStoreState) {
		WaveGenerator.isBonusStoreState = isBonusStoreState;
		if (isBonusStoreState) {
			GameScreen.getReference().addTransActor();
			GameScreen.getReference().addBonusStore();
		} else {
			GameScreen.getReference().removeTransActor();
		}
	}
	
	public static boolean isWormsBonusState() {
		return isWormsBonusState;
	}
	
	/**
	 * Switching on adds the worms actor and stamps the start time. Switching off only clears the
	 * flag, so removing the actor is left to other code.
	 */
	public static void setIsWormsBonusState(boolean isWormsBonusState) {
		if (isWormsBonusState) {
			GameScreen.getReference().addWormsBonusActor();
			wormsBonusStartTime = System.currentTimeMillis();
		} 
		WaveGenerator.isWormsBonusState = isWormsBonusState;
	}
	
	public static boolean isStarsStoreState() {
		return isStarsStoreState;
	}
	
	public static void setIsStarsStoreState(boolean isStarsStoreState) {
		WaveGenerator.isStarsStoreState = isStarsStoreState;
		if (isStarsStoreState) {
			GameScreen.getReference().addTransActor();
			GameScreen.getReference().addStarsStore();
		} else {
			GameScreen.getReference().removeTransActor();
		}
	}

	/**
	 * removeFishes has to run before FISH_NUM is reset to 3. Otherwise the slots of a larger wave
	 * (up to 5 + 5) would stay on the stage. The wave index is set to 0 so that newWave makes it
	 * 1, and 20 bubbles is positive, so setBubbleNum does not start the game-over path.
	 */
	public void setInitialState() {
		setScore(0);
		setBubbleNum(WaveGenerator.INITIAL_BUBBLE_NUM);
		MAX_VELOCITY = INITIAL_MAX_VELOCITY;
		setCURRENT_WAVE_INDEX(0);
		BUBBLE_INCREMENT = 1;
		removeFishes();
		FISH_NUM = 3;
		goldBubbleStartTime = 0;
		newWave();
	}	
	
	public void setPauseState() {
		setPauseState(true);
	}
	
	/**
	 * Every slot in 0 .. FISH_NUM + inc - 1 must be non-null, which holds once newWave has run.
	 */
	private void removeFishes() {
		for (int i = 0; i < FISH_NUM+inc; i++) {
			fishes[i].remove();
		}
	}
	
	/**
	 * Each step fills two adjacent slots with the same type, which matches SAME_FISH_IN_ONE_WAVE
	 * being 2. Example: a variety of 3 gives [1, 1, 2, 2, 3, 3]. Types start at 1 because newWave
	 * passes type 0 for the special fish.
	 */
	private void createFishesVarietyList(int fishesVariety) {
		int fishType = 1;
		for (int i = 1; i < fishesVariety*SAME_FISH_IN_ONE_WAVE; i = i + SAME_FISH_IN_ONE_WAVE) {
			fishesVarietyList[i] = fishType;
			fishesVarietyList[i-1] = fishType;
			fishType++;
		}
	}
	
	/**
	 * Only wave fish that are instances of CorrectFish, Crab or EzhFish get action(true); other
	 * special fish are skipped unless they extend one of these. Every non-null extra fish from the
	 * worms bonus is hit as well.
	 */
	public void activateDinamitBonus() {
		GameScreen.getReference().getBackground().shake();
		GameScreen.getReference().addDinamitBonusActor();
		for (int i = 0; i < FISH_NUM+inc; i++) {
			if (fishes[i] != null) {
				if ((fishes[i] instanceof CorrectFish) || (fishes[i] instanceof Crab) || (fishes[i] instanceof EzhFish)) {
					fishes[i].action(true);
				}
			}
		}
		
		for (int i = 0; i < EXTRA_FISH_NUM; i++) {
			if (extraFishes[i] != null) {
				extraFishes[i].action(true);
			}
		}
	}
	
	/**
	 * The extra fish are spawned before the flag is set, so the worms timer starts once they are
	 * already on the stage.
	 */
	public void activateWormsBonus() {
		addExtraFishes();
		setIsWormsBonusState(true);
	}
	
	/**
	 * Fish spawn off screen. With firstChange false, isBoundaryContact leaves their inward
	 * velocity alone until they are fully inside, and then gives them a random diagonal course.
	 */
	private void initFishes() {
		for (int i = 0; i < FISH_NUM + inc; i++) {
			fishes[i].addListener(new FishTouchListener(gameScreen));
			fishes[i].getParametrs().setFirstChange(false);
			gameScreen.getMainStage().addActor(fishes[i]);
		}
	}
	
	public static final long TIME_TO_WAVE = 1000;
	
	/**
	 * Starts true; newWave sets it to false, and isAllFishDetected sets it back to true when a
	 * wave is finished.
	 */
	private boolean endOfWave = true;
	
	/**
	 * Example: index 15 raises FISH_NUM from 3 to 4, index 30 raises it to 5, and index 45 leaves
	 * it at 5.
	 */
	public void newWave() {
		setCURRENT_WAVE_INDEX(getCURRENT_WAVE_INDEX() + 1);
		
		if ((getCURRENT_WAVE_INDEX() % 15 == 0) && (WaveGenerator.FISH_NUM < 5)) {
			WaveGenerator.FISH_NUM = WaveGenerator.FISH_NUM + 1;
		}
		
		setEndOfWave(false);
		
		// Five special slots, one for each special class that newFish creates at offsets 0 to 4
		// past FISH_NUM.
		inc = 5;
		int[] fishesTypes = newFishesTypes(FISH_NUM);
		// the first FISH_NUM fishes are regular ones, the rest are the special fishes
		for (int i = 0; i < FISH_NUM+inc; i++) {
			if (i < FISH_NUM) {
				newFish(i, fishesTypes[i]);
			} else {
				newFish(i, 0);
			}
		}		
		initFishes();
	}

	/**
	 * The whole list is shuffled in place and the first num entries are taken. Since each type
	 * appears twice, no type can fill more than two slots. num must not exceed the list length.
	 */
	private int[] newFishesTypes(int num) {
		int[] fishesTypes = new int[num];
		fishesVarietyList = shuffleArray(fishesVarietyList);
		for (int i = 0; i < num; i++) {
			fishesTypes[i] = fishesVarietyList[i];
		}
		return fishesTypes;
	}
	
	/**
	 * Swaps each position with an index drawn from 0 to length - 2 and returns the same array it
	 * was given, not a copy.
	 */
	private int[] shuffleArray(int[] ar)
	{
		Random rand = new Random();
	  for (int i = 0; i < ar.length; i++) {
		  int index = rand.nextInt(ar.length - 1);
	    int a = ar[i];
	    ar[i] = ar[index];
	    ar[index] = a;
	  }
	  return ar;
	}
	
	/**
	 * The fish starts at a random one of the eight edge places from newFishParametrs.
	 */
	private void newExtraFish(int i, int fishType) {
		Random rand = new Random();
		FishParametrs parametrs = newFishParametrs(rand.nextInt(8));
		extraFishes[i] = new CorrectFish(gameScreen, parametrs, bubbleTexture, fishType);
	}
	
	/**
	 * In a regular slot, type 7 gives an EzhFish and any other type gives a CorrectFish of that
	 * type. In a special slot the offset past FISH_NUM picks the class and fishType is ignored.
	 * Example: with FISH_NUM 3, slot 3 gets the Shark and slot 7 the Crab.
	 */
	private void newFish(int i, int fishType) {
		Random rand = new Random();
		FishParametrs parametrs = newFishParametrs(rand.nextInt(8));
		if (i < FISH_NUM) {
			if (fishType != 7) {
				fishes[i] = new CorrectFish(gameScreen, parametrs, bubbleTexture, fishType);
			} else {
				fishes[i] = new EzhFish(gameScreen, parametrs, bubbleTexture);
			}
		} else {
			if (i == FISH_NUM) 	  	fishes[i] = new Shark(parametrs);
			if (i == FISH_NUM + 1) 	fishes[i] = new Zebra(parametrs);
			if (i == FISH_NUM + 2) 	fishes[i] = new Dolphin(parametrs);
			if (i == FISH_NUM + 3) 	fishes[i] = new Horse(parametrs);
			if (i == FISH_NUM + 4) 	fishes[i] = new Crab(parametrs);
		}
		SaltykovLog.info("1. Создаем рыбу  FISH_NUM = " + FISH_NUM + "index = " + i + " type = " +fishType);
		fishes[i].setVisible(true);
	}
	
	// places the fish just outside the screen edge chosen by place and points its velocity inwards
	public static FishParametrs newFishParametrs(int place) {
		Random rand = new Random();
		Vector2 position;
		Vector2 velocity;
		int dirX;
		int dirY;
		// Places 0 and 1 are the left edge, 2 and 3 the top, 4 and 5 the right, and 6 and 7 the
		// bottom. The two places on each side split it into bands that overlap by INTER. Any other
		// value gives a random on-screen point moving up. Example for a posFact of 1: place 1
		// gives y = rand(540) + 540 - 350, so 190 to 729.
		switch (place) {
			case 0:
				position = new Vector2(rand.nextInt(BOUND_INTERVAL)*(-1), rand.nextInt(HALF_HEIGHT));
				dirX = 1;
				dirY = 0;
			break;
			case 1:
				position = new Vector2(rand.nextInt(BOUND_INTERVAL)*(-1), rand.nextInt(HALF_HEIGHT) + HALF_HEIGHT - INTER);
				dirX = 1;
				dirY = 0;
			break;
			case 2:
				position = new Vector2(rand.nextInt(HALF_WIDTH), rand.nextInt(BOUND_INTERVAL) + HEIGHT);
				dirX = 0;
				dirY = -1;
			break;
			case 3:
				position = new Vector2(rand.nextInt(HALF_WIDTH) + HALF_WIDTH - INTER, rand.nextInt(BOUND_INTERVAL) + HEIGHT);
				dirX = 0;
				dirY = -1;
			break;
			case 4:
				position = new Vector2(rand.nextInt(BOUND_INTERVAL) + WIDTH, rand.nextInt(HALF_HEIGHT) + HALF_HEIGHT - INTER);
				dirX = -1;
				dirY = 0;
			break;
			case 5:
				position = new Vector2(rand.nextInt(BOUND_INTERVAL) + WIDTH, rand.nextInt(HALF_HEIGHT));
				dirX = -1;
				dirY = 0;
			break;
			case 6:
				position = new Vector2(rand.nextInt(HALF_WIDTH) + HALF_WIDTH - INTER, rand.nextInt(BOUND_INTERVAL)*(-1));
				dirX = 0;
				dirY = 1;
			break;
			case 7:
				position = new Vector2(rand.nextInt(HALF_WIDTH), rand.nextInt(BOUND_INTERVAL)*(-1));
				dirX = 0;
				dirY = 1;
			break;
			default:
				position = new Vector2(rand.nextInt(WIDTH), rand.nextInt(HEIGHT));
				dirX = 0;
				dirY = 1;
			break;
		}
		// The int overload is used here, so a zero direction also zeroes that velocity component
		// and the fish moves straight across.
		velocity = WaveGenerator.newVelocity(rand, dirX, dirY);
		int timeToNewVelocity = rand.nextInt(MAX_TIME_TO_NEW_VELOCITY) + MAX_TIME_TO_NEW_VELOCITY;
		// The fourth argument is true unless the x velocity is negative, the same meaning as the
		// isX flag in the other overloads.
		boolean isMovingLeft = (velocity.x < 0);
		return new FishParametrs(position, velocity, timeToNewVelocity, !isMovingLeft, false);
	}
	
	/**
	 * These bounds use integer division by posFact, so they are truncated whole numbers.
	 */
	public static final int BOUND_INTERVAL = 200/GameConst.posFact;
	
	public static final int INTER = 350/GameConst.posFact;
	
	public static final int WIDTH = 1920/GameConst.posFact;
	public static final int HEIGHT = 1080/GameConst.posFact;
	
	public static final int HALF_WIDTH = WIDTH/2;
	public static final int HALF_HEIGHT = HEIGHT/2;
	
	public static int CURRENT_WAVE_INDEX = 0;
	
	public static final int MAX_DISTANCE_TO_TOUCH = (int) (500.0f/GameConst.FACTOR);

	private static final float VALUE_OF_VELOCITY_INCREMENT = 0.15f;

   /**
    * Worked out in integer arithmetic before widening to float: posFact 1 gives 4 and posFact 2
    * gives 2.
    */
   public static final float INITIAL_MAX_VELOCITY = 2/GameConst.posFact*2;


	public static float MAX_VELOCITY = INITIAL_MAX_VELOCITY;

	/**
	 * Each component has a magnitude from 4/posFact to 4/posFact + (int) MAX_VELOCITY - 1, and its
	 * sign comes from the flag. The cast truncates, so with posFact 1 the bound goes from 4 to 5
	 * only after MAX_VELOCITY passes 5.0, which takes four finished waves at 0.3 each.
	 */
	public static Vector2 newVelocity(Random rand, boolean isX, boolean isY) {
		int x, y;
		x = isX ? 1 : -1;
		y = isY ? 1 : -1;
		return new Vector2((rand.nextInt((int) MAX_VELOCITY) + (4/GameConst.posFact))*x, (rand.nextInt((int) MAX_VELOCITY) + (4/GameConst.posFact))*y);
	}
	
	/**
	 * Fixed speed of 10 + 4/posFact on each axis, so a fish pushed by a touch moves at a steady,
	 * predictable speed.
	 */
	public static Vector2 newVelocity(boolean isX, boolean isY) {
		int x, y;
		x = isX ? 1 : -1;
		y = isY ? 1 : -1;
		return new Vector2((10 + 4/GameConst.posFact)*x, (10 + 4/GameConst.posFact)*y);
	}
	
	/**
	 * The sign comes from dirX and dirY, which are -1, 0 or 1. The x base is 2/posFact while the y
	 * base is 4/posFact.
	 */
	public static Vector2 newVelocity(Random rand, int dirX, int dirY) {
		return new Vector2((rand.nextInt((int) MAX_VELOCITY) + (2/GameConst.posFact))*dirX, (rand.nextInt((int) MAX_VELOCITY) + (4/GameConst.posFact))*dirY);
	}
	
	// velocity that covers the distance from start to target in the given number of steps
	public static Vector2 newVelocity(Vector2 start, Vector2 target, int steps) {
		return new Vector2((target.x - start.x)/steps, (target.y - start.y)/steps);
	}
	
	/**
	 * Picks a random diagonal direction, and the random isX also becomes the fourth FishParametrs
	 * argument.
	 */
	public static FishParametrs newFishParametrs(Vector2 position, boolean isFishingDepend) {
		Random rand = new Random();
		boolean isX = rand.nextBoolean();
		boolean isY = rand.nextBoolean();
		Vector2 velocity = newVelocity(rand, isX, isY);
		int timeToNewVelocity = rand.nextInt(MAX_TIME_TO_NEW_VELOCITY) + 15;
		return new FishParametrs(position, velocity, timeToNewVelocity, isX, isFishingDepend);
	}
	
	/**
	 * With isDanger set, the fixed-speed overload is used instead of a random speed.
	 */
	public static FishParametrs newFishParametrs(Vector2 position, boolean isX, boolean isY, boolean isFishingDepend, boolean isDanger) {
		Random rand = new Random();
		Vector2 velocity;
		if (!isDanger) {
			velocity = newVelocity(rand, isX, isY);
		} else {
			velocity = newVelocity(isX, isY);
		}
		
		int timeToNewVelocity = rand.nextInt(MAX_TIME_TO_NEW_VELOCITY) + 15;
		return new FishParametrs(position, velocity, timeToNewVelocity, isX, isFishingDepend);
	}

	/**
	 * Only the regular slots below FISH_NUM are checked; the special fish at FISH_NUM and beyond
	 * are not.
	 */
	public void isContact() {
		Random rand = new Random();
		for (int i = 0; i < FISH_NUM; i++) {
			for (int j = 0; j < FISH_NUM; j++) {
				isBoundaryContact(fishes[i], rand);
			}
		}
	}

	/**
	 * Returns true when any edge of the fish touches or passes the screen edge. In that case a new
	 * course pointing away from that edge is set only once firstChange is true, meaning the fish
	 * has already been fully inside. The first time a fish is found fully inside, firstChange is
	 * set and it gets a random diagonal course.
	 */
	public static boolean isBoundaryContact(Fish fish, Random rand) {
		if ((fish.getX() <= 0) || (fish.getX()+fish.getWidth() >= WIDTH) || (fish.getY() <= 0) || (fish.getY()+fish.getHeight() >= HEIGHT)) {
			boolean isXX = isBoundaryContactX(fish, rand);
			boolean isYY = isBoundaryContactY(fish, rand);
			if (fish.getParametrs().isFirstChange()) {
				fish.setParametrs(newFishParametrs(fish.getParametrs().getPosition(), isXX, isYY, fish.getParametrs().isFirstChange(), false));
			}
			return true;
		} else {
			if (!fish.getParametrs().isFirstChange()) {
				fish.getParametrs().setFirstChange(true);
				fish.setParametrs(newFishParametrs(fish.getParametrs().getPosition(), rand.nextBoolean(), rand.nextBoolean(), fish.getParametrs().isFirstChange(), false));
			}
			return false;
		}
	}

	/**
	 * Returns true, meaning move toward +x, at the left edge and false at the right edge. When the
	 * fish touches only the top or bottom, the x direction is random.
	 */
	private static boolean isBoundaryContactX(Fish fish, Random rand) {
		if ((fish.getX() <= 0)) return true;
		if ((fish.getX()+fish.getWidth() >= WIDTH)) return false;
		return rand.nextBoolean();
	}

	private static boolean isBoundaryContactY(Fish fish, Random rand) {
		if ((fish.getY() <= 0)) return true;
		if ((fish.getY()+fish.getHeight() >= HEIGHT)) return false;
		return rand.nextBoolean();
	}

	/**
	 * If fish1's bottom-left corner lies inside fish2, fish2 is below and to the left, so fish1 is
	 * sent toward +x and +y. The other corners work the same way. The checks run in order, so when
	 * several corners are inside, the last matching one decides.
	 */
	private static void isFishingContact(CorrectFish fish1, CorrectFish fish2, Random rand) {
		boolean isX = false;
		boolean isY = false;
		boolean isContact = false;
		
		Vector2 bottomL = new Vector2(fish1.getX(),fish1.getY());
		Vector2 topL = new Vector2(fish1.getX(),fish1.getY()+fish1.getHeight());
		Vector2 topR = new Vector2(fish1.getX()+fish1.getWidth(),fish1.getY()+fish1.getHeight());
		Vector2 bottomR = new Vector2(fish1.getX()+fish1.getWidth(),fish1.getY());
		
		Rectangle fishRect = new Rectangle(fish2.getX(),fish2.getY(),fish2.getWidth(),fish2.getHeight());
		
		if (fishRect.contains(bottomL)) {
			isContact = true;
			isX = true;
			isY = true;
		}
		if (fishRect.contains(topL)) {
			isContact = true;
			isX = true;
			isY = false;
		}
		
		if (fishRect.contains(topR)) {
			isContact = true;
			isX = false;
			isY = false;
		}
		
		if (fishRect.contains(bottomR)) {
			isContact = true;
			isX = false;
			isY = true;
		}
		
		if (isContact) {
			fish1.setParametrs(newFishParametrs(fish1.getParametrs().getPosition(), isX, isY, fish1.getParametrs().isFirstChange(), false));
		}
	}
	
	/**
	 * Distance is measured from the position stored in the fish's parameters, not from the actor's
	 * x and y. Example: with a radius of 500, a touch at (100, 100) and a fish at (300, 50) are
	 * 206 apart. The fish lies right of and below the touch, so it is sent right and down at the
	 * fixed danger speed.
	 */
	public static void moveFromTouch(Vector2 touch) {
		for (int i = 0; i < WaveGenerator.FISH_NUM; i++) {
		   Vector2 fish = new Vector2(WaveGenerator.fishes[i].getParametrs().getPosition().x
				   					, WaveGenerator.fishes[i].getParametrs().getPosition().y);
			if (getDistance(fish, touch) <= MAX_DISTANCE_TO_TOUCH) {
				boolean isX = (WaveGenerator.fishes[i].getParametrs().getPosition().x > touch.x);
				boolean isY = (WaveGenerator.fishes[i].getParametrs().getPosition().y > touch.y);
				WaveGenerator.fishes[i].setParametrs(
						WaveGenerator.newFishParametrs(WaveGenerator.fishes[i].getParametrs().getPosition(), 
									isX, isY, WaveGenerator.fishes[i].getParametrs().isFirstChange(), true));
			}
		}
	}

	/**
	 * The result is truncated: (0, 0) to (3, 4) gives 5, and (0, 0) to (1, 1) gives 1.
	 */
	private static int getDistance(Vector2 pos1, Vector2 pos2) {
		return (int) Math.sqrt(Math.pow((pos1.x - pos2.x),2) + Math.pow((pos1.y - pos2.y),2));
	}
	
	/**
	 * Meant to be polled. The first call that finds the wave finished marks the end, stamps the
	 * time and takes the regular fish off the stage. Later calls start the next wave once
	 * TIME_TO_WAVE has passed. It returns true on every call where the wave counts as finished,
	 * including the waiting period.
	 */
	public boolean isAllFishDetected() {
		int NumberOfDetected = 0;
		for (int i = 0; i < FISH_NUM; i++) {
			Rectangle boundRect = new Rectangle(fishes[i].getX(),fishes[i].getY(),fishes[i].getWidth(),fishes[i].getHeight());
			// A fish counts as done when it is detected, when it lies off screen on both axes at
			// once, or when it is an EzhFish, so the ezh never holds up the end of a wave.
			if (fishes[i].isDetected() || (((boundRect.x + boundRect.width < 0) || (boundRect.x > GameConst.STAGE_WIDTH)) && ((boundRect.y + boundRect.height < 0) || (boundRect.y > GameConst.STAGE_HEIGHT)) || (fishes[i] instanceof EzhFish))) {
				NumberOfDetected++;
			}
		}
		if (NumberOfDetected >= FISH_NUM) {
			if (!endOfWave) {
				setEndOfWave(true);
				timeSinceWave = System.currentTimeMillis();
				for (int i = 0; i < FISH_NUM; i++) {
						fishes[i].remove();
				}
			} else {
				// Example: with posFact 1 the step is 2 * 0.15 = 0.3, so MAX_VELOCITY goes from
				// 4.0 to 4.3 after the first finished wave; with posFact 2 the step is 0.15.
				if (System.currentTimeMillis() - timeSinceWave >= TIME_TO_WAVE) {
					// The step is (2/posFact) in integer math times 0.15, and it is added once per
					// finished wave.
					WaveGenerator.MAX_VELOCITY = WaveGenerator.MAX_VELOCITY + (2/GameConst.posFact)*VALUE_OF_VELOCITY_INCREMENT;
					newWave();
				}
			}
		return true;
		}
		return false;
	}
	
	/**
	 * Setting the bonus first switches the music. The side is drawn once, so all 100 fish enter
	 * from the same edge, each with a type from 1 to 7 and a TouchListener rather than a
	 * FishTouchListener.
	 */
	public static void createInfinityWave() {
		setInfinityBonus(true);
		Random rand = new Random();
		int side = rand.nextInt(2);
		FishParametrs params;
		for (int i = 0; i < INFINITY_FISHES_NUM; i++) {
			params = newInfinityFishParametrs(side, rand);
			infinityFishes[i] = new InfinityFish(params, rand.nextInt(7)+1, 1);
			infinityFishes[i].addListener(new TouchListener(GameScreen.getReference()));
    		GameScreen.getReference().getMainStage().addActor(infinityFishes[i]);
		}
	}

	/**
	 * Both candidate positions and velocities are built on each call, but only the one for posSide
	 * is used. The start can be up to 8700 beyond the edge, so the fish arrive spread out: at x =
	 * -8000 and speed 10, a fish needs 800 velocity steps to reach x = 0. Speeds range from 10 to
	 * 19, and timeToNewVelocity is 1000000, far above the 139 maximum used elsewhere.
	 */
	private static FishParametrs newInfinityFishParametrs(int posSide, Random rand) {
			Vector2 leftPosition1 = new Vector2(-rand.nextInt(8700), rand.nextInt(700));
	    	Vector2 leftVelocity1 = new Vector2(rand.nextInt(10)+10, 0);
	    	
	    	Vector2 leftPosition2 = new Vector2(WIDTH+rand.nextInt(8700), rand.nextInt(700));
	    	Vector2 leftVelocity2 = new Vector2(-(rand.nextInt(10)+10), 0);
	    	
	    	Vector2 position = new Vector2();
	    	Vector2 velocity = new Vector2();
	    	FishParametrs fishParams = new FishParametrs(position, velocity, 1000000, false, false);
	    	// Any value other than 0 or 1 would keep the zero position and velocity, but
	    	// createInfinityWave only passes rand.nextInt(2).
	    	switch (posSide) {
	    		case 0: 
	    			position = leftPosition1;
	    			velocity = leftVelocity1;
	    			fishParams = new FishParametrs(position, velocity, 1000000, true, false);
	    		break;
	    		case 1: 
	    			position = leftPosition2;
	    			velocity = leftVelocity2;
	    			fishParams = new FishParametrs(position, velocity, 1000000, false, false);
	    			break;
	    	}
	    	return fishParams;
	}

	public boolean isEndOfWave() {
		return endOfWave;
	}

	public void setEndOfWave(boolean endOfWave) {
		this.endOfWave = endOfWave;
	}

	public static int getBubbleNum() {
		return BUBBLE_NUM;
	}

	/**
	 * The value is stored first and then clamped: 1 bubble minus 3 stores -2, plays the fail
	 * sound, opens the score screen (which submits the score) and leaves BUBBLE_NUM at 0.
	 */
	public static void setBubbleNum(int bubbleNum) {
		WaveGenerator.BUBBLE_NUM = bubbleNum;
		if (bubbleNum <= 0) {
			GameScreen.getReference().getFailSound().play();
			GameScreen.getReference().setIsManyBubblesState(true);
			setIsScoreShowingState(true);
			BUBBLE_NUM = 0;
		}
	}
	
	public static int getBubbleIncrement() {
		return BUBBLE_INCREMENT;
	}

	public static void setBubbleIncrement(int bubbleIncrement) {
		WaveGenerator.BUBBLE_INCREMENT = bubbleIncrement;
	}
	
	public static int getScore() {
		return SCORE;
	}

	public static void setScore(int score) {
		WaveGenerator.SCORE = score;
	}

	public static Shark getShark() {
		return shark;
	}

	public static void setShark(Shark shark) {
		WaveGenerator.shark = shark;
	}

	public static boolean isInfinityBonus() {
		return isInfinityBonus;
	}

	/**
	 * Switching on stops the main theme and loops the bonus music at half volume. Switching off
	 * swaps the music back only if the bonus was on. The flag is read before it is overwritten, so
	 * repeated false calls do not restart the main theme.
	 */
	public static void setInfinityBonus(boolean isInfinityBonus) {
		if (isInfinityBonus) {
			GameScreen.getReference().getMainTheme().stop();
			GameScreen.getReference().getInfinityBonusMusic().setVolume(0.5f);
			GameScreen.getReference().getInfinityBonusMusic().play();
			GameScreen.getReference().getInfinityBonusMusic().setLooping(true);
		} else if (isInfinityBonus()) {
			GameScreen.getReference().getInfinityBonusMusic().stop();
			GameScreen.getReference().getMainTheme().setVolume(0.5f);
			GameScreen.getReference().getMainTheme().play();
			GameScreen.getReference().getMainTheme().setLooping(true);
		}
		WaveGenerator.isInfinityBonus = isInfinityBonus;
	}

	public static boolean isMenuState() {
		return isMenuState;
	}

	public static void setMenuState(boolean isMenuState) {
		WaveGenerator.isMenuState = isMenuState;
	}
	
	public static boolean isGameMenuState() {
		return isGameMenuState;
	}
	
	/**
	 * Entering the game menu clears the many-bubbles state, and leaving it clears the shark and
	 * zebra states.
	 */
	public static void setGameMenuState(boolean isGameMenuState) {
		WaveGenerator.isGameMenuState = isGameMenuState;
		if (isGameMenuState) {
			GameScreen.getReference().setIsManyBubblesState(false);
		} else {
			setIsSharkState(false);
			setIsZebraState(false);
		}
	}
	
	/**
	 * The request handler can be null, in which case no interstitial is shown but the call is
	 * still logged.
	 */
	public static void showAds() {
		if (MyFishingGame.myRequestHandler != null) {
			MyFishingGame.myRequestHandler.displayInterstitial();
		}
		Logger.getLogger("GameLog").info("showAds() isGameMenuState " + isGameMenuState() + " myRequestHandler " + MyFishingGame.myRequestHandler);
	}
	
	/**
	 * The stored best defaults to 0 and is replaced and flushed only when the new score is
	 * strictly higher, so an equal score does not count as a new high score. The flag is only ever
	 * set here, never cleared.
	 */
	public static void submitScore(int score) {
		Long highScore = MyFishingGame.getPrefs().getLong("High Score", 0);
		if (highScore < score) {
			WaveGenerator.setIsNewHighScore(true);
			MyFishingGame.getPrefs().putLong("High Score", score);
			MyFishingGame.getPrefs().flush();
		}
	}
	
	/**
	 * Forwarded only when an actionResolver is present; otherwise the score is not sent.
	 */
	public static void submitScoreToGPGS(int score) {
		if (MyFishingGame.actionResolver != null) {
			MyFishingGame.actionResolver.submitScoreGPGS(score);
		}
	}

	public static boolean isNewHightScoreState() {
		return isNewHightScoreState;
	}

	public static void setIsNewHightScoreState(boolean isNewHightScoreState) {
		WaveGenerator.isNewHightScoreState = isNewHightScoreState;
	}

	public static boolean isPauseState() {
		return isPauseState;
	}

	public static void setPauseState(boolean isPauseState) {
		WaveGenerator.isPauseState = isPauseState;
	}

	public static int getCURRENT_WAVE_INDEX() {
		return CURRENT_WAVE_INDEX;
	}

	public static void setCURRENT_WAVE_INDEX(int cURRENT_WAVE_INDEX) {
		CURRENT_WAVE_INDEX = cURRENT_WAVE_INDEX;
	}

	/**
	 * Polled like checkGoldBubbleTime: switched on at t = 1000 ms, the bonus ends on the first
	 * call at t >= 5000 ms.
	 */
	public void checkWormsBonusTime() {
		if (isWormsBonusState()) {
			if (System.currentTimeMillis() - wormsBonusStartTime >= WORMS_BONUS_TIME) {
				setIsWormsBonusState(false);
			}
		}
	}

}
