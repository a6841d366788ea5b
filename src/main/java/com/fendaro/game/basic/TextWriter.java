/*
 * Draws digit strings from a number atlas, either right-aligned at a fixed point or, for the final
 * score, animated toward the stage centre. In final mode, the first frame of the score-showing
 * state records a start time. After a 2.5 second pause the text glides and grows to triple size
 * over 30 frames. At frame 150 it ends the showing state, opens either the rating dialog or the
 * game menu, and shows or preloads an ad. The game and ad counters persist in the instance between
 * games.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.screens.GameScreen;

import java.util.logging.Logger;

public class TextWriter {

	private float xPos;
	final Logger SaltykovLog = Logger.getLogger("Varenikov");
	Sprite sprite = new Sprite();
	private float scale;
	private Vector2 position;
	/**
	 * Loaded once when the class loads and shared by all instances.
	 */
	static TextureAtlas numberAtlas = new TextureAtlas("data/gameScreen/atlases/numberAtlas.txt");
	private boolean isShowingState;
	private long startTime;
	private long fixTime;
	private static final float FINAL_SCORE_SCALE = 3 ;
	private static final Vector2 FINAL_SCORE_CENTER_POSITION = new Vector2(GameConst.STAGE_WIDTH / 2, GameConst.STAGE_HEIGHT / 2);
	private Vector2 positionChangeVelocity;
	private float scaleChangeVelocity;
	private static final int FRAMES_TO_FINAL_STATE = 30;
	private int frameNum;
	private int gamesNum;
	private int adsNum;
	GameScreen gameScreen;
private int gamesNumRated;
	public TextWriter() {
		gameScreen = GameScreen.getReference();
		isShowingState = false;
		fixTime = (long) (2.5 * 1000);
	}

	public void writeText(Batch batch, String text, Vector2 startPosition, float scale, boolean isFinalState) {
		// Position and scale are reset on each call except while final text is already animating,
		// so the animation is not undone every frame. position shares the caller's Vector2, so the
		// animation and newline handling move that vector too.
		if((!WaveGenerator.isScoreShowingState() && isFinalState) || !isFinalState) {
			xPos = startPosition.x;
			this.scale = scale;
			position = startPosition;
			if(isFinalState)
			isShowingState = false;
		}
		float fact;
		batch.begin();
		// Dividing by FACTOR / scale draws each letter at region size times scale over FACTOR.
		fact = GameConst.FACTOR / scale;
		TextureRegion letter;
		if(!isFinalState) {
			// Drawing from the last character backward makes startPosition.x the right edge of the
			// text.
			for(int i = text.length() - 1; i >= 0; i--){
				letter = getChar(text.charAt(i));
				batch.draw(letter, xPos / GameConst.FACTOR , position.y / GameConst.FACTOR, letter.getRegionWidth() / fact, letter.getRegionHeight() / fact);
				xPos -= letter.getRegionWidth() * scale;
			}
		}
		else {
			boolean isShowingNow = WaveGenerator.isScoreShowingState();
			if(isShowingNow) {
				if(!isShowingState) {
					gameScreen = GameScreen.getReference();
					calcFinalState(text);
					isShowingState = true;
					gameScreen.addTransActor();
				}
				moveAndScale();
				// xPos restarts from the animated position each frame so the letters follow the
				// glide.
				xPos = position.x;
			}
				for(int i = 0; i < text.length(); i++){
					letter = getChar(text.charAt(i));
					if(letter != null) {
						batch.draw(letter, xPos / GameConst.FACTOR, position.y / GameConst.FACTOR, letter.getRegionWidth() * this.scale / GameConst.FACTOR, letter.getRegionHeight() * this.scale / GameConst.FACTOR);
						xPos += letter.getRegionWidth() * this.scale;
					}
				}
			
		}
		batch.end();
	}

	private void calcFinalState(String text) {
		startTime = System.currentTimeMillis();
		gameScreen.getGameOverTitle().setStartTime(System.currentTimeMillis());
		frameNum  = 0;
		// The total width at triple scale and the height of '0' give the finished text size; for
		// "12" with 40-wide, 50-high digits it is 240 by 150, centred at (840, 465).
		Vector2 finalSize = new Vector2(0, getChar('0').getRegionHeight() * FINAL_SCORE_SCALE);
		TextureRegion letter;
		for(int i = 0; i < text.length(); i++){
			letter = getChar(text.charAt(i));
			if(letter != null)
				finalSize.x += letter.getRegionWidth() * FINAL_SCORE_SCALE;
		}
		
		Vector2 finishPosition = new Vector2(FINAL_SCORE_CENTER_POSITION.x - finalSize.x / 2, FINAL_SCORE_CENTER_POSITION.y - finalSize.y / 2);
		// Per-frame steps that cover the remaining distance and scale in exactly
		// FRAMES_TO_FINAL_STATE calls; from scale 1, the scale step is 2/30.
		positionChangeVelocity = new Vector2((finishPosition.x - position.x) / FRAMES_TO_FINAL_STATE, (finishPosition.y - position.y) / FRAMES_TO_FINAL_STATE);
		scaleChangeVelocity = (FINAL_SCORE_SCALE - scale) / FRAMES_TO_FINAL_STATE;
	}

	public void moveAndScale() {
		// Steps apply only on the first 30 calls after the 2.5 second pause, and frameNum counts
		// only calls made after that pause.
		if(System.currentTimeMillis() - startTime >= fixTime) {
			if(frameNum < FRAMES_TO_FINAL_STATE) {
				if(WaveGenerator.isNewHighScore())
					WaveGenerator.setIsNewHightScoreState(true);
				position.x += positionChangeVelocity.x;
				position.y += positionChangeVelocity.y;	
				scale += scaleChangeVelocity;
			}
		}
		if(System.currentTimeMillis() - startTime >= fixTime) {
			frameNum++;
		}
		// This block runs once per showing, because clearing the score-showing state stops
		// writeText from calling here again.
		if(frameNum >= 150) {
			gamesNum++;
			adsNum++;
			WaveGenerator.setIsScoreShowingState(false);
			WaveGenerator.setIsNewHightScoreState(false);
			WaveGenerator.setIsNewHighScore(false);	
			gameScreen.setIsManyBubblesState(false);
			gameScreen.removeTransActor();
			SaltykovLog.info("Окно rated. gamesNum " + gamesNum + "" + "adsNum " + adsNum + 
					" isRated" + MyFishingGame.getPrefs().getBoolean("IsRated", false) + "" +
					"IsGameNotLike" + MyFishingGame.getPrefs().getBoolean("IsGameNotLike", true));
			// The rating dialog waits 8 games while IsGameNotLike is set or missing and 3 games
			// otherwise, and requires the game not yet to be rated; it resets both counters.
			if(MyFishingGame.getPrefs().getBoolean("IsGameNotLike", true))
				gamesNumRated = 8;
			else
				gamesNumRated = 3;
			if(gamesNum == gamesNumRated && MyFishingGame.getPrefs().getBoolean("IsRated", false) == false) {
				gamesNum = 0;
				adsNum = 0;
				WaveGenerator.setDoYouLikeDialogState(true);
			}
			else
				WaveGenerator.setGameMenuState(true);
			// Because the dialog branch zeroes adsNum, an ad is shown only after two games pass
			// without the dialog; otherwise one is preloaded when a handler exists.
			if(adsNum == 2) {
				adsNum = 0;
				WaveGenerator.showAds();
			}
			else if(MyFishingGame.myRequestHandler != null){
				MyFishingGame.myRequestHandler.loadAd();
			}
		}

	}

	/**
	 * Right-aligned like the other overload, but with alpha and raw stage coordinates, and without
	 * beginning or ending the batch, so the caller must have begun it.
	 */
	public void writeText(Batch batch, String text, Vector2 startPosition, float scale, float changingAlpha) {
		xPos = startPosition.x;
		this.scale = scale;
		for(int i = text.length() - 1; i >= 0; i--){

			TextureRegion letter = getChar(text.charAt(i));
			sprite = new Sprite(letter);
			sprite.setPosition(xPos, startPosition.y);
			sprite.setAlpha(changingAlpha);
			sprite.draw(batch);
			xPos -= letter.getRegionWidth() * scale;
		}

	}
	private TextureRegion getChar(char sign) {
		switch(sign) {
		case '0':
			return numberAtlas.findRegion("0");
		case '1':
			return numberAtlas.findRegion("1");
		case '2':
			return numberAtlas.findRegion("2");
		case '3':
			return numberAtlas.findRegion("3");
		case '4':
			return numberAtlas.findRegion("4");
		case '5':
			return numberAtlas.findRegion("5");
		case '6':
			return numberAtlas.findRegion("6");
		case '7':
			return numberAtlas.findRegion("7");
		case '8':
			return numberAtlas.findRegion("8");
		case '9':
			return numberAtlas.findRegion("9");
		case '+':
			return numberAtlas.findRegion("plus");
		case '*':
			return gameScreen.getBubbleTexture();
		// A newline returns no letter but moves the cursor back to the line start and down one
		// digit height at the current scale.
		case '\n':
			xPos = position.x;
			position.y -= numberAtlas.findRegion("0").getRegionHeight() * this.scale;
			return null;
		}
		return null;
	}

}
