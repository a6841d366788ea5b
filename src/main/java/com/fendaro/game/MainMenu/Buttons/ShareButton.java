/*
 * Places a BasicButton at x 750, visible in both menu states. Its action clears the touch flag,
 * plays the sound and logs an event. It then shares the high score, cast to int, only when the
 * game has a sharing handler.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.screens.GameScreen;

public class ShareButton extends BasicButton {

    private static final Vector2 START_POS = new Vector2(750, 2200);
    private static final Vector2 FINISH_POS = new Vector2(750, 470f);


    public ShareButton(TextureRegion texture) {
        super(
                texture, START_POS,
                FINISH_POS, true,
                true);
    }

    @Override
    public void action(boolean touchUp) {
        super.action(touchUp);
        GameScreen.getReference().playButtonSound();
        MyFishingGame.flurryLogger.logEvent(GameConst.SHARE_GAME_BUTTON_CLICK);
        if (MyFishingGame.getSharing()!= null)
            MyFishingGame.getSharing().share((int) GameScreen.getReference().getHighScore());
    }
}
