/*
 * Places a BasicButton at x 1175 that is shown in both the main menu and the in-game menu. Its
 * action submits the stored high score and opens the Google Play Games leaderboard through the
 * platform action resolver when one is present. Whether or not a resolver exists, it always plays
 * the button sound and clears the touch flag.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class LeaderboardButton extends BasicButton {

    private static final Vector2 START_POS = new Vector2(1175, 2200);
    private static final Vector2 FINISH_POS = new Vector2(1175, 470f);

    public LeaderboardButton(TextureRegion texture) {
        super(
                texture, START_POS,
                FINISH_POS, true,
                true);
    }

    @Override
    public void action(boolean touchUp) {
        // All platform calls are skipped when no action resolver is set, so only the sound and the
        // touch reset run.
        if (MyFishingGame.actionResolver != null) {
            MyFishingGame.flurryLogger.logEvent(GameConst.LEADERBORD_BUTTON_CLICK);
            MyFishingGame.actionResolver.gameHelperOnStart();
            // The high score is cast to int before submission, dropping any fractional part.
            WaveGenerator.submitScoreToGPGS((int) GameScreen.getReference().getHighScore());
            MyFishingGame.actionResolver.getLeaderboardGPGS();
            try {
                // This call can throw InterruptedException; the exception is printed and the
                // action continues.
                MyFishingGame.actionResolver.getPlayerHighScore();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        GameScreen.getReference().playButtonSound();
        super.action(touchUp);
    }
}
