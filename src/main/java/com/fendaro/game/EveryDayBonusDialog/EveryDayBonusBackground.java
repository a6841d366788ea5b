/*
 * Slides a background image between a hidden start point and an on-screen finish point, following
 * the every-day-bonus dialog flag in WaveGenerator. Each draw call polls the flag through
 * updateState, which queues a move-in with a horizontal wobble when the flag turns on and a
 * move-out when it turns off. It then renders the texture at a width and height derived from the
 * current X scale.
 */
package com.fendaro.game.EveryDayBonusDialog;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.WaveGenerator;

public class EveryDayBonusBackground extends Actor
{
	
	private final Vector2 startPosition;
	private final Vector2 finishPosition;
	private final TextureRegion texture;
	private final Vector2 size;
	/**
	 * Edge flags that let each flag change queue exactly one action. Both start false, so the
	 * first draw always queues one action, even a move-out to the point the actor already
	 * occupies.
	 */
	private boolean isDisappeared, isAppeared;
	
	public EveryDayBonusBackground(TextureRegion texture,Vector2 startPosition,Vector2 finishPosition)
	{
		this.texture=texture;
		this.startPosition=startPosition;
		this.finishPosition=finishPosition;
		this.size=new Vector2(texture.getRegionWidth(),texture.getRegionHeight());
		
		setSize(size.x, size.y);
		setPosition(startPosition.x, startPosition.y);
	}
	
	public void draw(final Batch batch,final float parentAlpha)
	{
		setZIndex(10000);
		updateState();
		// Width is divided and height multiplied by scaleX: at 0.8 a 100x50 region draws 125x40,
		// and x is shifted by (100-125)/2 = -12.5 to keep it centered.
		final Vector2 sizeNew=new Vector2(getWidth()/getScaleX(), getHeight()*getScaleX());
		batch.draw(texture, getX()+(size.x-sizeNew.x)/2, getY(), sizeNew.x, sizeNew.y);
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
				Actions.moveTo(finishPosition.x,finishPosition.y,0.45f),
				Actions.scaleTo(0.8f, 1.0f,0.2f),
				Actions.scaleTo(1.2f, 1.0f,0.2f),
				Actions.scaleTo(0.95f, 1.0f,0.2f),
				Actions.scaleTo(1.05f, 1.0f,0.2f),
				Actions.scaleTo(1.0f, 1.0f,0.2f)));
	}

}
