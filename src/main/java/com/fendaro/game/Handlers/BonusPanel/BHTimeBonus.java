/*
 * Time bonus button that shows the time bonus count. When a click finds the count above zero, it
 * plays the bonus sound, starts an infinity wave, spends one charge through BonusHandler and adds
 * a very large amount to TimeBar.
 */
package com.fendaro.game.Handlers.BonusPanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class BHTimeBonus extends BHBonusButton
{

	public BHTimeBonus(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition)
	{
		super(stage, texture, startPosition, finishPosition);
	}

	@Override
	public int getNum()
	{
		return GameScreen.getReference().getBonusHandler().getTimeBonusNum();
	}

	@Override
	public void onClick()
	{
		if(GameScreen.getReference().getBonusHandler().getTimeBonusNum()>0)
		{
			long id=
					GameScreen.getReference().getBonusUseSound().play();
			// setVolume needs the instance id returned by play, so only this playback is set to
			// 0.7.
			GameScreen.getReference().getBonusUseSound().setVolume(id, 0.7f);
			WaveGenerator.createInfinityWave();
			
			GameScreen.getReference().getBonusHandler().
				setTimeBonusNum(GameScreen.getReference().getBonusHandler().getTimeBonusNum()-1);
			TimeBar.incTime(100000000f);
			
		}
	}

}
