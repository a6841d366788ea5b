/*
 * Close button of the every-day-bonus dialog. update slides it in or out when the WaveGenerator
 * dialog flag changes, and a click dismisses the dialog without granting a reward, switching to
 * the game menu.
 */
package com.fendaro.game.EveryDayBonusDialog;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.WaveGenerator;

public class EveryDayBonusCloseButton extends CustomButton
{
	public EveryDayBonusCloseButton(Stage stage,TextureRegion texture,Vector2 startPosition,Vector2 finishPosition)
	{
		super(stage,texture,startPosition,finishPosition);
	}
	
	public void update()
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

	@Override
	public void onClick()
	{
		super.onClick();
		// Same state switch as the claim button, but preferences are not touched, so no claim is
		// recorded.
		WaveGenerator.setEveryDayBonusDialogState(false);
		WaveGenerator.setIsScoreShowingState(false);
		WaveGenerator.setIsNewHightScoreState(false);
		WaveGenerator.setGameMenuState(true);

	}

}
