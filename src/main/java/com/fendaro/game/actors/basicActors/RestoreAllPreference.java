/*
 * Button that, when clicked, resets the daily-bonus, rating and privacy preferences to their
 * starting values. It then writes them to storage and logs the IsRated value read back.
 */
package com.fendaro.game.actors.basicActors;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.MainMenu.Buttons.CustomButton;
import com.fendaro.game.basic.MyFishingGame;

import java.util.logging.Logger;

public class RestoreAllPreference extends CustomButton {

    final Logger SaltykovLog = Logger.getLogger("Marlowe");


    public RestoreAllPreference(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        super(stage, texture, startPosition, finishPosition);
    }

    @Override
    public void onClick() {
        super.onClick();
        // These key strings must exactly match the keys used where the preferences are read.
        MyFishingGame.getPrefs().putInteger("Last date bonus", 1);
        MyFishingGame.getPrefs().putBoolean("Every day bonus use", false);
        MyFishingGame.getPrefs().putBoolean("IsRated", false);
        MyFishingGame.getPrefs().putBoolean("PrivacyRead", false);
        // libGDX Preferences changes are not persisted until flush is called.
        MyFishingGame.getPrefs().flush();
        SaltykovLog.info("Сбросили настройки IsRated - " + MyFishingGame.getPrefs().getBoolean("IsRated", false));
    }
}
