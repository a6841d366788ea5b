/*
 * Dynamite bonus button that shows the dynamite count. When a click finds the count above zero, it
 * plays the blast sound and spawns gift actor 3 on top at the button's position. It then spends
 * one charge through BonusHandler, which persists it, and activates the dynamite bonus in the
 * generator.
 */
package com.fendaro.game.Handlers.BonusPanel;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.screens.GameScreen;

public class BHDinamitButton extends BHBonusButton
{

	public BHDinamitButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition)
	{
		super(stage, texture, startPosition, finishPosition);
	}
	
	@Override
	public int getNum()
	{
		return GameScreen.getReference().getBonusHandler().getDinamitBonusNum();
	}

	@Override
	public void onClick()
	{
		if(GameScreen.getReference().getBonusHandler().getDinamitBonusNum()>0)
		{
			
			GameScreen.getReference().getBoomSound().play();
			GameScreen.getReference().addGiftActor(3, new Vector2(getX(),getY())).moveToTop();
			GameScreen.getReference().getBonusHandler().
				setDinamitBonusNum(GameScreen.getReference().getBonusHandler().getDinamitBonusNum()-1);
			GameScreen.getReference().getGenerator().activateDinamitBonus();
		}
	}

}
