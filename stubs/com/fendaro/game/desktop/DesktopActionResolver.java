package com.fendaro.game.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.basic.ActionResolver;
import com.fendaro.game.basic.UserData;

/**
 * Stand-in for the platform's games service (sign-in, leaderboard, achievements, rewarded video).
 * There is no such service on the desktop: the player is never signed in, no video is shown, and
 * each call is only logged.
 */
public class DesktopActionResolver implements ActionResolver {

    private static final String TAG = "GamesService";

    @Override
    public boolean getSignedInGPGS() {
        return false;
    }

    @Override
    public void loginGPGS() {
        Gdx.app.log(TAG, "loginGPGS");
    }

    @Override
    public void submitScoreGPGS(int score) {
        Gdx.app.log(TAG, "submitScoreGPGS " + score);
    }

    @Override
    public void unlockAchievementGPGS(String achievementId) {
        Gdx.app.log(TAG, "unlockAchievementGPGS " + achievementId);
    }

    @Override
    public void getLeaderboardGPGS() {
        Gdx.app.log(TAG, "getLeaderboardGPGS");
    }

    @Override
    public void getAchievementsGPGS() {
        Gdx.app.log(TAG, "getAchievementsGPGS");
    }

    @Override
    public void gameHelperOnStart() {
        Gdx.app.log(TAG, "gameHelperOnStart");
    }

    @Override
    public int showMainMenuRewardedVideo() {
        Gdx.app.log(TAG, "showMainMenuRewardedVideo");
        return 0;
    }

    @Override
    public int getPlayerHighScore() {
        Gdx.app.log(TAG, "getPlayerHighScore");
        return 0;
    }

    @Override
    public Array<UserData> getTop() {
        Gdx.app.log(TAG, "getTop");
        return new Array<UserData>();
    }
}
