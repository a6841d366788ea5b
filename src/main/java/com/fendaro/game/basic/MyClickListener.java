/*
 * Forwards a completed click to the listener's actor when that actor implements OnClickListener,
 * and ignores clicks on any other actor.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fendaro.game.interfaces.OnClickListener;

public class MyClickListener extends ClickListener {
	
	public MyClickListener() {
		
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		if(event.getListenerActor() instanceof OnClickListener) {					
			((OnClickListener) event.getListenerActor()).onClick();
		}	
	}

}
