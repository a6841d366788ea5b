/*
 * 'Yes' button of the like dialog, shown while the dialog flag is set. A click grants 100 stars
 * and switches to the rate-dialog state. It also clears the dialog, score and new-high-score
 * states and saves IsGameNotLike as false.
 */
package com.fendaro.game.DoYouLike;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class LikeYes extends CustomButton {
    public LikeYes(Stage stage,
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
        // Each click adds 100, so a player with 20 stars ends with 120.
        GameScreen.getReference().getStarHandler().setStarsNum(
                GameScreen.getReference().getStarHandler().getStarsNum() + 100);
        // Unlike the No button, this click does not set the game menu flag; it sets the
        // rate-dialog flag instead.
        WaveGenerator.setIsRateDialogState(true);
        WaveGenerator.setDoYouLikeDialogState(false);
        WaveGenerator.setIsScoreShowingState(false);
        WaveGenerator.setIsNewHightScoreState(false);
        updatePrefs();

    }

    /**
     * Flushing at once stores false for IsGameNotLike, replacing a true saved earlier by the No
     * button.
     */
    private void updatePrefs(){
        MyFishingGame.getPrefs().putBoolean("IsGameNotLike",false);
        MyFishingGame.getPrefs().flush();
    }
}
