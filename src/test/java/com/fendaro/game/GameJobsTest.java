package com.fendaro.game;

import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.privacy.PrivacyAcceptButton;
import com.fendaro.game.privacy.PrivacyButton;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import static com.fendaro.game.GameHarness.*;
import static org.junit.Assert.*;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    @Test
    public void job01Start() throws Exception {
        assertTrue(on(() -> WaveGenerator.isMenuState()));
        assertTrue(on(() -> screen().getMainTheme().isPlaying()));
    }

    @Test
    public void job02Privacy() throws Exception {
        assertTrue(on(() -> WaveGenerator.isPrivacyDialogState()));
        tap(on(() -> find(PrivacyButton.class)));
        assertTrue(logged("Browser: goToUrl https://www.games.example/pages/privacy.html"));
        tap(on(() -> find(PrivacyAcceptButton.class)));
        assertFalse(on(() -> WaveGenerator.isPrivacyDialogState()));
        assertTrue(on(() -> MyFishingGame.getPrefs().getBoolean("PrivacyRead", false)));
    }
}
