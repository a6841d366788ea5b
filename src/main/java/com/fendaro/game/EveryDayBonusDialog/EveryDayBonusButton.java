/*
 * Handles the claim button of the every-day-bonus dialog. SetBonusID picks which single reward a
 * click grants by setting one of five static flags, and draw polls the dialog flag each frame to
 * slide the button in or out. onClick adds the reward through GameScreen's star or bonus handler,
 * plays the purchase sound, switches WaveGenerator from the dialog to the game menu and records
 * the claim in preferences.
 */
package com.fendaro.game.EveryDayBonusDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Calendar;
import java.util.logging.Logger;

public class EveryDayBonusButton extends CustomButton
{
	final static Logger SaltykovLog = Logger.getLogger("GameLog");
	
	/**
	 * Static, so the reward chosen by SetBonusID applies to every instance; at most one of these
	 * is true after SetBonusID runs.
	 */
	private static boolean isStarBonus50;
	private static boolean isStarBonus100;
	private static boolean isDinamitBonus;
	private static boolean isWormBonus;
	private static boolean isTimeBonus;
	
	private boolean isDisappeared, isAppeared;
	
	public EveryDayBonusButton(Stage stage,TextureRegion texture,Vector2 startPosition,Vector2 finishPosition)
	{
		// The size passed up is the texture size plus 200 in each dimension, so a 150x80 region
		// gives 350x280.
		super(stage,texture,startPosition,finishPosition,
				new Vector2(texture.getRegionWidth()+200,texture.getRegionHeight()+200));
	}
	
	public void draw(final Batch batch,final float parentAlpha)
	{
		setZIndex(10000000);
		updateState();
		batch.draw(texture, getX(), getY());
	}
	
	protected void updateState()
	{
		if(WaveGenerator.isEveryDayBonusDialogState())
		{
			if(!isAppeared)
			{
				appear();
			}
			isDisappeared=false;
			isAppeared=true;
		}
		else
		{
			if(!isDisappeared)
			{
				isAppeared=false;
				isDisappeared=true;
				disappear();
			}
		}
	}
	
	protected void disappear()
	{
		addAction(Actions.sequence(
				Actions.moveTo(startPosition.x,startPosition.y,0.4f)));
	}
	
	protected void appear()
	{
		addAction(Actions.sequence(
				Actions.moveTo(finishPosition.x,finishPosition.y,0.45f)));
	}

	@Override
	public void onClick()
	{
		super.onClick();
		
		// The checks are independent ifs, but SetBonusID leaves at most one flag set, so at most
		// one reward is granted. With no flag set, only the sound, the state switch and the
		// preference update happen.
		if(isStarBonus50)
			GameScreen.getReference().getStarHandler().
				setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum()+50);
		if(isStarBonus100)
			GameScreen.getReference().getStarHandler().
				setStarsNum(GameScreen.getReference().getStarHandler().getStarsNum()+100);
		if(isDinamitBonus)
			GameScreen.getReference().getBonusHandler().
				setDinamitBonusNum(GameScreen.getReference().getBonusHandler().getDinamitBonusNum()+1);
		if(isWormBonus)
			GameScreen.getReference().getBonusHandler().
				setWormsBonusNum(GameScreen.getReference().getBonusHandler().getWormsBonusNum()+1);
		if(isTimeBonus)
			GameScreen.getReference().getBonusHandler().
				setTimeBonusNum(GameScreen.getReference().getBonusHandler().getTimeBonusNum()+1);
		
		GameScreen.getReference().getPurchaseSound().play();
		// Clearing the dialog flag makes updateState queue the move back to startPosition on the
		// next draw.
		WaveGenerator.setEveryDayBonusDialogState(false);
		WaveGenerator.setIsScoreShowingState(false);
		WaveGenerator.setIsNewHightScoreState(false);
		WaveGenerator.setGameMenuState(true);
		
		updatePrefs();
		

	}

	@Override
	public void onTouchDown()
	{

	}

	@Override
	public void onTouchUp()
	{

	}

	/**
	 * Stores only the day of the month, which BonusHandler compares with the current day at
	 * construction to decide whether a new bonus is due; flush writes both puts to storage.
	 */
	private void updatePrefs()
	{
		MyFishingGame.getPrefs().putBoolean("Every day bonus use", true);
		Calendar nowDate = Calendar.getInstance();
		MyFishingGame.getPrefs().putInteger("Last date bonus", nowDate.get(Calendar.DAY_OF_MONTH));
		SaltykovLog.info("Использовали бонус");
		MyFishingGame.getPrefs().flush();
	}
	
	public static void SetBonusID(int bonusId)
	{
		isStarBonus50 = false;
		isStarBonus100 = false;
		isTimeBonus = false;
		isWormBonus = false;
		isDinamitBonus = false;
		
		// Ids 0 to 4 map to 50 stars, 100 stars, time, worms and dynamite; any other id leaves all
		// flags false.
		switch (bonusId) {
		case 0:
			isStarBonus50 = true;
			break;
		case 1:
			isStarBonus100 = true;
			break;
		case 2:
			isTimeBonus = true;
			break;
		case 3:
			isWormBonus = true;
			break;
		case 4:
			isDinamitBonus = true;
			break;

		default:
			break;
		}
	}

}
