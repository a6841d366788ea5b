/*
 * 'No' button of the like dialog, shown while the dialog flag is set. A click closes the dialog
 * along with the score and new-high-score states, opens the game menu and saves that the game was
 * not liked.
 */
package com.fendaro.game.DoYouLike;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;

public class LikeNo extends CustomButton {
    public LikeNo(Stage stage,
                  TextureRegion texture,
                  Vector2 startPosition,
                  Vector2 finishPosition)
    {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void update() {
        if(WaveGenerator.isDoYouLikeDialogState()) {
            if(!isAppeared)
                appear();
            isDisappeared = false;
            isAppeared = true;
        } else if(!isDisappeared) {
            isAppeared = false;
            isDisappeared = true;
            disappear();
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        WaveGenerator.setDoYouLikeDialogState(false);
        WaveGenerator.setIsScoreShowingState(false);
        WaveGenerator.setIsNewHightScoreState(false);
        WaveGenerator.setGameMenuState(true);
        updatePrefs();
    }

    /**
     * The flush writes IsGameNotLike to storage immediately, so the value survives a restart
     * without waiting for a later flush.
     */
    private void updatePrefs(){
        MyFishingGame.getPrefs().putBoolean("IsGameNotLike",true);
        MyFishingGame.getPrefs().flush();
    }
}
