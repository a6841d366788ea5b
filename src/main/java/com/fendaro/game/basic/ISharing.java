/*
 * Platform hook that shares the given score from the game.
 */
package com.fendaro.game.basic;

public interface ISharing {

	public void share(int score);
	
}
