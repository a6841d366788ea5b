/*
 * Declares the platform calls the shared game code makes for sign-in, score submission,
 * achievements, leaderboards, a rewarded video, and fetching the player's high score and top
 * entries.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.utils.Array;

public interface ActionResolver {
	
    public boolean getSignedInGPGS();
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public void gameHelperOnStart();
    public int showMainMenuRewardedVideo();
    public int getPlayerHighScore() throws InterruptedException;
    public Array<UserData> getTop() throws InterruptedException;
    
}
