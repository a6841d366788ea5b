/*
 * Holds the three bonus counts, loading them from preferences at construction and writing all of
 * them back through the setters, which the bonus buttons and the every-day-bonus button call. It
 * also decides once, at construction, whether a daily bonus is due by comparing the stored claim
 * day with today's day of the month. As an actor, its draw only polls WaveGenerator and slides the
 * panel between the start and finish positions.
 */
package com.fendaro.game.Handlers.BonusPanel;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;

import java.util.Calendar;
import java.util.logging.Logger;

public class BonusHandler extends Actor
{
	final Logger SaltykovLog = Logger.getLogger("GameLog");
	
	private final Vector2 startPosition;
	private final Vector2 finishPosition;
	
	private int dinamitBonusNum;
	private int wormsBonusNum;
	private int timeBonusNum;
	/**
	 * Set only in setBonusesNum, so it reflects the day at construction time.
	 */
	private boolean EveryDayBonus;
	
	private boolean isDisappeared, isAppeared;
	
	private final TextureRegion panelTexture;
	
	public BonusHandler(TextureRegion panelTexture,Vector2 startPosition,Vector2 finishPosition)
	{
		this.panelTexture=panelTexture;
		this.startPosition=startPosition;
		this.finishPosition=finishPosition;
		
		setPosition(startPosition.x, startPosition.y);
		setBonusesNum();
	}
	
	private int GetDayOfMonth()
	{
		Calendar cal = Calendar.getInstance();
		return cal.get(Calendar.DAY_OF_MONTH);
	}
	
	private void setBonusesNum()
	{
		timeBonusNum=MyFishingGame.getPrefs().getInteger("Time Bonus Num", 0);
		wormsBonusNum=MyFishingGame.getPrefs().getInteger("Worms Bonus Num", 0);
		dinamitBonusNum=MyFishingGame.getPrefs().getInteger("Dinamit Bonus Num", 0);
		
		// The default 0 never equals a day of the month (1 to 31), so the first launch always
		// offers the bonus. For example, a stored 14 with today being 15 sets EveryDayBonus true.
		int lastBonusDate = MyFishingGame.getPrefs().getInteger("Last date bonus", 0);
		int currentDay = GetDayOfMonth();
		
		SaltykovLog.info("Дата последнего бонуса "+lastBonusDate);
		SaltykovLog.info("Дата текущего запуска "+currentDay);
		
		if (lastBonusDate!=currentDay)
		{
			EveryDayBonus = true;
			// Not flushed here; the value reaches storage with the next flush, such as in
			// putBonusesToPrefs or the claim button's updatePrefs.
			MyFishingGame.getPrefs().putBoolean("Every day bonus use", false);
		}else
			EveryDayBonus = false;
		

	}
	
	public void draw(final Batch batch,final float parentAlpha)
	{
		updateState();
	}
	
	private void updateState()
	{
		// Same visibility rule as BHBonusButton, so the panel and its buttons enter and leave
		// under the same conditions.
		if(		!WaveGenerator.isMenuState()&&
				!WaveGenerator.isGameMenuState()&&
				!WaveGenerator.isStarsStoreState()&&
				!WaveGenerator.isInfinityBonus())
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
	
	private void disappear()
	{
		addAction(Actions.moveTo(startPosition.x,startPosition.y,0.45f));
	}
	
	private void appear()
	{
		addAction(Actions.moveTo(finishPosition.x,finishPosition.y,0.45f));
	}

	public int getTimeBonusNum()
	{
		return timeBonusNum;
	}

	public void setTimeBonusNum(final int timeBonusNum)
	{
		this.timeBonusNum = timeBonusNum;
		putBonusesToPrefs();
	}

	public int getDinamitBonusNum()
	{
		return dinamitBonusNum;
	}
	
	public boolean getEveryDayBonusNeed()
	{
		return EveryDayBonus;
	}

	public void setDinamitBonusNum(final int dinamitBonusNum)
	{
		this.dinamitBonusNum = dinamitBonusNum;
		putBonusesToPrefs();
	}

	public int getWormsBonusNum()
	{
		return wormsBonusNum;
	}

	public void setWormsBonusNum(final int wormsBonusNum)
	{
		this.wormsBonusNum = wormsBonusNum;
		putBonusesToPrefs();
	}

	/**
	 * Rewrites all three counts and flushes on every setter call.
	 */
	private void putBonusesToPrefs()
	{
		MyFishingGame.getPrefs().putInteger("Time Bonus Num", getTimeBonusNum());
		MyFishingGame.getPrefs().putInteger("Worms Bonus Num", getWormsBonusNum());
		MyFishingGame.getPrefs().putInteger("Dinamit Bonus Num", getDinamitBonusNum());
		MyFishingGame.getPrefs().flush();
	}
}
