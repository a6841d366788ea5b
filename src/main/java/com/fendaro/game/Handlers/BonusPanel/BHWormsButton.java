/*
 * Worms bonus button that shows the worms count. When a click finds the count above zero, it plays
 * the bonus sound at volume 0.7 and spawns gift actor 2 on top at the button's position. It then
 * spends one charge through BonusHandler and activates the worms bonus in the generator.
 */
package com.fendaro.game.Handlers.BonusPanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.screens.GameScreen;

public class BHWormsButton extends BHBonusButton
{

	public BHWormsButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition)
	{
		super(stage, texture, startPosition, finishPosition);
	}

	@Override
	public int getNum()
	{
		return GameScreen.getReference().getBonusHandler().getWormsBonusNum();
	}

	@Override
	public void onClick()
	{
		if(GameScreen.getReference().getBonusHandler().getWormsBonusNum()>0)
		{
			long id=
					GameScreen.getReference().getBonusUseSound().play();
			GameScreen.getReference().getBonusUseSound().setVolume(id, 0.7f);
			
			GameScreen.getReference().addGiftActor(2, new Vector2(getX(),getY())).moveToTop();
			GameScreen.getReference().getBonusHandler().
				setWormsBonusNum(GameScreen.getReference().getBonusHandler().getWormsBonusNum()-1);
			GameScreen.getReference().getGenerator().activateWormsBonus();
		}
	}

}
