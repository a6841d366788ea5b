/*
 * Base for the in-game bonus buttons. Each draw calls update, which slides the button in while no
 * menu, star store or infinity bonus is active, then bobs it 30 units up and down; otherwise it
 * slides the button out. num is then refreshed from getNum, which subclasses override to read
 * their count from BonusHandler.
 */
package com.fendaro.game.Handlers.BonusPanel;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;

public class BHBonusButton extends CustomButton
{
	protected int num;
	private Random rand=new Random();
	
	public BHBonusButton(Stage stage, final TextureRegion texture, final Vector2 startPosition, Vector2 finishPosition)
	{
		super(stage, texture, startPosition, finishPosition);
	}
	
	public void draw(final Batch batch, final float parentAlpha)
	{
		update();
		
		final Vector2 sizeNew=new Vector2(getWidth()/getScaleX(), getHeight()*getScaleX());
		batch.draw(texture, getX()+(size.x-sizeNew.x)/2, getY(), sizeNew.x, sizeNew.y);
		GameScreen.getReference().getMainFont().draw(batch, Integer.toString(num), getX()+110, getY()+40);
		batch.draw(GameScreen.getReference().getBonusBubbleTexture(), getX()-17, getY()-30+getRotation(), 220, 220);
	}
	
	public void update()
	{
		if (!WaveGenerator.isMenuState()&&
				!WaveGenerator.isGameMenuState()&&
				!WaveGenerator.isStarsStoreState()&&
				!WaveGenerator.isInfinityBonus())
		{
			if (!isAppeared)
			{
				appear();
				isDisappeared=false;
				isAppeared=true;
			} else if (getY()==finishPosition.y+30)
			{
				// Exact equality holds only when a move has finished at one end, so a new leg
				// starts only then. The duration is the random value clamped to 0.4..0.7, so 0.2
				// gives 0.4 and 0.9 gives 0.7.
				addAction(Actions.moveTo(finishPosition.x, finishPosition.y, Math.min(0.7f, Math.max(rand.nextFloat(),0.4f))));
			} else if (getY() == finishPosition.y)
			{
				addAction(Actions.moveTo(finishPosition.x, finishPosition.y+30, Math.min(0.7f, Math.max(rand.nextFloat(),0.4f))));
			}
		} else
		{
			if (!isDisappeared)
			{
				isAppeared=false;
				isDisappeared=true;
				disappear();
			}
		}
		num=getNum();
	}
	
	public int getNum()
	{
		return 0;
	}
	
	@Override
	protected void disappear()
	{
		// Drops any bobbing or appear move still running, so it cannot overrun the return move.
		clearActions();
		addAction(Actions.sequence(
				Actions.moveTo(startPosition.x, startPosition.y, 0.45f)));
	}
}
