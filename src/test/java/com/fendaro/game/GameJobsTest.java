/*
 * Runs the game end to end through GameHarness. The job tests sort by name and so run in order on
 * one shared game, each starting where the previous one left off: main menu, privacy, play, game
 * over, menus, stores, dialogs and saved progress. They tap actors, read and set WaveGenerator's
 * static state and private fields, and check preferences on disk and the service calls the logger
 * recorded. The rule tests sort after the jobs and check factor stepping and high-score storage
 * directly. The helpers at the end bring the game into the state a job needs or act as a player
 * would.
 */
package com.fendaro.game;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fendaro.game.BonusStore.BSCloseButton;
import com.fendaro.game.BonusStore.BSDinamitBonus;
import com.fendaro.game.BonusStore.BSTimeBonus;
import com.fendaro.game.BonusStore.BSWormsBonus;
import com.fendaro.game.DoYouLike.LikeNo;
import com.fendaro.game.DoYouLike.LikeYes;
import com.fendaro.game.Handlers.BonusPanel.BHDinamitButton;
import com.fendaro.game.Handlers.BonusPanel.BHTimeBonus;
import com.fendaro.game.Handlers.BonusPanel.BHWormsButton;
import com.fendaro.game.Handlers.BonusPanel.BonusHandler;
import com.fendaro.game.MainMenu.Buttons.BonusStoreButton;
import com.fendaro.game.MainMenu.Buttons.LeaderboardButton;
import com.fendaro.game.MainMenu.Buttons.RestartButton;
import com.fendaro.game.MainMenu.Buttons.ShareButton;
import com.fendaro.game.MainMenu.Buttons.StartButton;
import com.fendaro.game.MainMenu.Buttons.StarsStoreButton;
import com.fendaro.game.ParentControl.ButtonNo;
import com.fendaro.game.ParentControl.ButtonYes;
import com.fendaro.game.RateDialog.RDCloseButton;
import com.fendaro.game.RateDialog.RDRateButton;
import com.fendaro.game.StarsStore.SSCloseButton;
import com.fendaro.game.actors.basicActors.Background;
import com.fendaro.game.actors.basicActors.EveryDayBonusFrame;
import com.fendaro.game.actors.basicActors.MoreGamesFrame;
import com.fendaro.game.actors.fish.CorrectFish;
import com.fendaro.game.actors.fish.Crab;
import com.fendaro.game.actors.fish.Dolphin;
import com.fendaro.game.actors.fish.EzhFish;
import com.fendaro.game.actors.fish.Fish;
import com.fendaro.game.actors.fish.Horse;
import com.fendaro.game.actors.fish.InfinityFish;
import com.fendaro.game.actors.fish.Shark;
import com.fendaro.game.actors.fish.Zebra;
import com.fendaro.game.basic.FishTouchListener;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.privacy.PrivacyAcceptButton;
import com.fendaro.game.privacy.PrivacyButton;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.fendaro.game.GameHarness.*;
import static org.junit.Assert.*;

/**
 * One test per job of the game, in the order a player meets them, on one running game; the
 * rules the jobs rest on follow.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameJobsTest {

    /**
     * Repeat calls to start return at once, so the game is built only once per JVM.
     */
    @BeforeClass
    public static void startGame() throws Exception {
        start();
    }

    @Test
    public void job01Start() throws Exception {
        // Right after start the main menu is up and the theme is playing.
        assertTrue(on(() -> WaveGenerator.isMenuState()));
        assertTrue(on(() -> screen().getMainTheme().isPlaying()));
        assertNotNull(on(() -> find(StartButton.class)));

        // a resume (the window restored) keeps the loaded content and the playing theme
        Object[] before = on(() -> new Object[]{field(screen(), "backgroundAtlas"), screen().getFailSound(), screen().getMainTheme()});
        // The atlas, sound and music read before and after the resume must be equal, which shows
        // resume keeps the objects that were already loaded.
        step(() -> screen().resume());
        assertArrayEquals(before, on(() -> new Object[]{field(screen(), "backgroundAtlas"), screen().getFailSound(), screen().getMainTheme()}));
        assertTrue(on(() -> screen().getMainTheme().isPlaying()));
    }

    @Test
    public void job02Privacy() throws Exception {
        // Fresh preferences hold no PrivacyRead flag, so the dialog shows over the menu.
        assertTrue(on(() -> WaveGenerator.isPrivacyDialogState()));
        tap(on(() -> find(PrivacyButton.class)));
        // The desktop browser service reports the link it was asked to open as a log line, which
        // logged matches.
        assertTrue(logged("Browser: goToUrl https://www.games.example/pages/privacy.html"));
        tap(on(() -> find(PrivacyAcceptButton.class)));
        assertFalse(on(() -> WaveGenerator.isPrivacyDialogState()));
        // Read from disk, so accepting the dialog must both set and flush PrivacyRead.
        assertTrue(storedPrefs().getBoolean("PrivacyRead", false));
    }

    @Test
    public void job03MenuAndStartOfPlay() throws Exception {
        // waitUntil is used because the line is built after the dialog closes. With fresh
        // preferences and the UK locale it reads "Your High Score: 0".
        waitUntil("the high-score line is drawn", () -> "Your High Score: 0".equals(field(screen(), "topScoreString")));
        tap(on(() -> find(StartButton.class)));
        assertFalse(on(() -> WaveGenerator.isMenuState()));
        // A new game starts at wave 1 with 20 bubbles.
        assertEquals(1, (int) on(() -> WaveGenerator.getCURRENT_WAVE_INDEX()));
        assertEquals(20, (int) on(() -> WaveGenerator.getBubbleNum()));
    }

    @Test
    public void job04CatchingFish() throws Exception {
        int[] before = on(() -> new int[]{WaveGenerator.getScore(), WaveGenerator.getBubbleIncrement()});
        catchFish();
        // A catch adds the current streak to the score and then raises the streak by one: score 0
        // with streak 1 becomes score 1 with streak 2.
        assertArrayEquals(new int[]{before[0] + before[1], before[1] + 1},
                on(() -> new int[]{WaveGenerator.getScore(), WaveGenerator.getBubbleIncrement()}));

        int bubbles = on(() -> WaveGenerator.getBubbleNum());
        touchSea();
        // Touching the sea costs one bubble and sets the streak back to 1.
        assertEquals(bubbles - 1, (int) on(() -> WaveGenerator.getBubbleNum()));
        assertEquals(1, (int) on(() -> WaveGenerator.getBubbleIncrement()));

        // a streak of 20 pays a star, one of 30 two
        int stars = on(() -> screen().getStarHandler().getStarsNum());
        // With the streak forced to 20, the catch pays one star. The catch at streak 30 then pays
        // two more, so the total is stars + 3.
        step(() -> WaveGenerator.setBubbleIncrement(20));
        catchFish();
        assertEquals(stars + 1, (int) on(() -> screen().getStarHandler().getStarsNum()));
        step(() -> WaveGenerator.setBubbleIncrement(30));
        catchFish();
        assertEquals(stars + 3, (int) on(() -> screen().getStarHandler().getStarsNum()));

        // catching every target fish of wave 14 brings wave 15, which has one fish more; an ezh
        // in the wave does not hold it up
        waitUntil("a wave is on", () -> !screen().getGenerator().isEndOfWave());
        // Runs in one frame. The wave index is set to 14 so the next wave is 15. Slot 0's fish is
        // taken off the stage and replaced by an ezh that has the same touch listener wave fish
        // get.
        step(() -> {
            WaveGenerator.setCURRENT_WAVE_INDEX(14);
            Fish[] fishes = (Fish[]) staticField(WaveGenerator.class, "fishes");
            fishes[0].remove();
            fishes[0] = new EzhFish(screen(), WaveGenerator.newFishParametrs(1), screen().getBubbleTexture());
            fishes[0].addListener(new FishTouchListener(screen()));
            stage().addActor(fishes[0]);
        });
        // Each poll touches at most one uncaught target and then returns, so later targets wait
        // for following frames. Up to 60 s is allowed.
        waitUntil("wave 15 comes", () -> {
            if (WaveGenerator.getCURRENT_WAVE_INDEX() == 15) {
                return true;
            }
            for (CorrectFish fish : waveTargets()) {
                if (!fish.isDetected() && touch(fish)) {
                    break;
                }
            }
            return false;
        }, 60000);
        // The wave size is the static FISH_NUM, which waveTargets also uses as its slot count.
        assertEquals(4, WaveGenerator.FISH_NUM);
    }

    @Test
    public void job05DangerFish() throws Exception {
        int bubbles = on(() -> WaveGenerator.getBubbleNum());
        step(() -> {
            // With the streak at 5, touching an ezh in its ball state costs a bubble and resets
            // the streak to 1, just as a miss does.
            WaveGenerator.setBubbleIncrement(5);
            EzhFish ezh = spawn(new EzhFish(screen(), WaveGenerator.newFishParametrs(1), screen().getBubbleTexture()));
            assertEquals("a new ezh is a ball", 1, ezh.getState());
            assertTrue(touch(ezh));
            // Removed in the same frame, so the ezh cannot block later touches at the spawn point.
            ezh.remove();
        });
        assertEquals(bubbles - 1, (int) on(() -> WaveGenerator.getBubbleNum()));
        assertEquals(1, (int) on(() -> WaveGenerator.getBubbleIncrement()));

        // Spawned and touched in separate frames so the shark state can be read right after the
        // touch.
        Shark shark = on(() -> spawn(new Shark(WaveGenerator.newFishParametrs(1))));
        assertTrue(on(() -> touch(shark)));
        assertTrue(on(() -> WaveGenerator.isSharkState()));
        // The shark moves the game from its shark state to score showing, and then to the game
        // menu within 40 s.
        waitUntil("the shark close-up ends the game", () -> WaveGenerator.isScoreShowingState());
        waitUntil("the game menu opens", () -> WaveGenerator.isGameMenuState(), 40000);

        // From the game menu, play restarts through the RestartButton.
        play();
        Zebra zebra = on(() -> spawn(new Zebra(WaveGenerator.newFishParametrs(1))));
        assertTrue(on(() -> touch(zebra)));
        waitUntil("the zebra trap ends the game", () -> WaveGenerator.isScoreShowingState());
        waitUntil("the game menu opens", () -> WaveGenerator.isGameMenuState(), 40000);
    }

    @Test
    public void job06FriendlyFish() throws Exception {
        play();
        int stars = on(() -> screen().getStarHandler().getStarsNum());
        Dolphin dolphin = on(() -> spawn(new Dolphin(WaveGenerator.newFishParametrs(1))));
        assertTrue(on(() -> touch(dolphin)));
        // The dolphin can still be hit after the first touch, yet the second touch adds nothing:
        // two touches give one star.
        assertTrue("touched again", on(() -> touch(dolphin)));
        assertEquals(stars + 1, (int) on(() -> screen().getStarHandler().getStarsNum()));

        int bubbles = on(() -> WaveGenerator.getBubbleNum());
        Horse horse = on(() -> spawn(new Horse(WaveGenerator.newFishParametrs(1))));
        assertTrue(on(() -> touch(horse)));
        assertTrue("touched again", on(() -> touch(horse)));
        // Two touches on the horse likewise give only one bubble.
        assertEquals(bubbles + 1, (int) on(() -> WaveGenerator.getBubbleNum()));

        int[] before = on(() -> new int[]{WaveGenerator.getScore(), WaveGenerator.getBubbleIncrement()});
        Crab crab = on(() -> spawn(new Crab(WaveGenerator.newFishParametrs(1))));
        assertTrue(on(() -> touch(crab)));
        // A crab counts like a target fish, with the same score and streak arithmetic as in job04.
        assertArrayEquals(new int[]{before[0] + before[1], before[1] + 1},
                on(() -> new int[]{WaveGenerator.getScore(), WaveGenerator.getBubbleIncrement()}));
        // Removed so they stop covering the spawn point for later actors.
        step(() -> {
            dolphin.remove();
            horse.remove();
        });

        int[] gifts = new int[1];
        // Waits until the star fish is open (state 1) and then touches it twice in one frame.
        // gifts holds the total read just before those touches, so the difference afterwards is
        // what the touches paid.
        waitUntil("the star fish opens and is touched twice", () -> {
            gifts[0] = giftsCount();
            return WaveGenerator.starFish.getState() == 1 && touch(WaveGenerator.starFish) && touch(WaveGenerator.starFish);
        }, 40000);
        assertEquals("one star or one bonus an opening", gifts[0] + 1, (int) on(GameJobsTest::giftsCount));
    }

    @Test
    public void job07GameOverAndScore() throws Exception {
        long high = on(() -> screen().getHighScore());
        step(() -> {
            // With adsNum at 1, this game over logs displayInterstitial, whereas the later game
            // with a lower score logs only loadAd.
            setField(field(screen(), "scoreWriter"), "adsNum", 1);
            // The score is set 50 above the record and one bubble is left, so the next miss ends
            // the game.
            WaveGenerator.setScore((int) high + 50);
            WaveGenerator.setBubbleNum(1);
        });
        clearLog();
        touchSea();
        // Checked in the frame right after the miss: no bubbles are left, the score is showing,
        // and the game-over bubbles are on the stage.
        assertTrue(on(() -> WaveGenerator.getBubbleNum() == 0 && WaveGenerator.isScoreShowingState()
                && screen().getGameOverBubbles().getStage() != null));
        // The new record is already on disk before the banner appears.
        assertEquals(high + 50, storedPrefs().getLong("High Score", 0));
        waitUntil("the new-high-score banner shows", () -> WaveGenerator.isNewHightScoreState());
        waitUntil("the game menu opens", () -> WaveGenerator.isGameMenuState(), 40000);
        assertTrue(logged("Ads: displayInterstitial"));

        // a lower score keeps the record, and the next game only preloads an ad
        play();
        // Cleared after play so that only this game's ad lines are checked.
        clearLog();
        step(() -> WaveGenerator.setScore(1));
        // A score of 1 is below the stored record.
        endGame();
        assertFalse(on(() -> WaveGenerator.isNewHighScore()));
        assertEquals(high + 50, storedPrefs().getLong("High Score", 0));
        assertTrue(logged("Ads: loadAd"));
        assertFalse(logged("Ads: displayInterstitial"));
    }

    @Test
    public void job08GameMenu() throws Exception {
        // Ends a running game if one is on, so the menu buttons are on the stage.
        toGameMenu();
        long high = on(() -> screen().getHighScore());
        tap(on(() -> find(ShareButton.class)));
        // Share and leaderboard submission both carry the stored high score.
        assertTrue(logged("Sharing: share " + high));
        tap(on(() -> find(LeaderboardButton.class)));
        assertTrue(logged("GamesService: submitScoreGPGS " + high));
        assertTrue(logged("GamesService: getLeaderboardGPGS"));
        tap(on(() -> find(MoreGamesFrame.class)));
        assertTrue(logged("Browser: goToUrl open_in_gp"));

        // Set to 7 so that the restart's reset to 0 can be seen.
        step(() -> WaveGenerator.setScore(7));
        tap(on(() -> find(RestartButton.class)));
        assertFalse(on(() -> WaveGenerator.isGameMenuState()));
        // A restart resets the values to score 0, 20 bubbles, wave 1, streak 1 and 3 fish.
        assertArrayEquals(new int[]{0, 20, 1, 1, 3}, on(() -> new int[]{WaveGenerator.getScore(), WaveGenerator.getBubbleNum(),
                WaveGenerator.getCURRENT_WAVE_INDEX(), WaveGenerator.getBubbleIncrement(), WaveGenerator.FISH_NUM}));
    }

    @Test
    public void job09BonusStore() throws Exception {
        toGameMenu();
        // 100 stars buys all three bonuses with none left. Since 49 is one star short of a time
        // bonus, that bonus costs 50, and worms and dynamite together cost the other 50.
        step(() -> screen().getStarHandler().setStarsNum(100));
        int[] counts = on(GameJobsTest::bonusCounts);
        tap(on(() -> find(BonusStoreButton.class)));
        assertTrue(on(() -> WaveGenerator.isBonusStoreState()));

        tap(on(() -> find(BSTimeBonus.class)));
        tap(on(() -> find(BSWormsBonus.class)));
        tap(on(() -> find(BSDinamitBonus.class)));
        assertEquals(0, (int) on(() -> screen().getStarHandler().getStarsNum()));
        int[] bought = {counts[0] + 1, counts[1] + 1, counts[2] + 1};
        assertArrayEquals(bought, on(GameJobsTest::bonusCounts));
        Preferences stored = storedPrefs();
        // The default of -1 makes a missing key fail instead of matching 0.
        assertEquals(0, stored.getInteger("Stars Num", -1));
        assertArrayEquals(bought, new int[]{stored.getInteger("Time Bonus Num"),
                stored.getInteger("Worms Bonus Num"), stored.getInteger("Dinamit Bonus Num")});

        // one star too few buys nothing
        step(() -> screen().getStarHandler().setStarsNum(49));
        // The tap is still taken, but nothing is bought and no star is spent.
        tap(on(() -> find(BSTimeBonus.class)));
        assertEquals(49, (int) on(() -> screen().getStarHandler().getStarsNum()));
        assertArrayEquals(bought, on(GameJobsTest::bonusCounts));

        // Closing returns to the game menu.
        tap(on(() -> find(BSCloseButton.class)));
        assertTrue(on(() -> !WaveGenerator.isBonusStoreState() && WaveGenerator.isGameMenuState()));
    }

    @Test
    public void job10BonusPanel() throws Exception {
        play();
        step(() -> {
            // Gives the panel exactly one of each bonus.
            BonusHandler bonuses = screen().getBonusHandler();
            bonuses.setTimeBonusNum(1);
            bonuses.setWormsBonusNum(1);
            bonuses.setDinamitBonusNum(1);
        });

        // dynamite catches every target fish of the wave without spending a bubble
        waitUntil("a wave is on", () -> !screen().getGenerator().isEndOfWave());
        // The targets are captured before the dynamite so that the same fish objects can be
        // checked afterwards.
        List<CorrectFish> wave = on(GameJobsTest::waveTargets);
        int bubbles = on(() -> WaveGenerator.getBubbleNum());
        tap(on(() -> find(BHDinamitButton.class)));
        for (CorrectFish fish : wave) {
            assertTrue(fish.isDetected());
        }
        assertEquals(bubbles, (int) on(() -> WaveGenerator.getBubbleNum()));
        assertEquals(0, (int) on(() -> screen().getBonusHandler().getDinamitBonusNum()));
        // and none goes off at zero
        tap(on(() -> find(BHDinamitButton.class)));
        // The button still takes the touch at zero, because tap waits until touchDown is handled,
        // yet the count stays 0.
        assertEquals(0, (int) on(() -> screen().getBonusHandler().getDinamitBonusNum()));

        // Counted before the worms. The five worms added to the stage are CorrectFish actors.
        int targets = on(() -> findAll(CorrectFish.class).size());
        tap(on(() -> find(BHWormsButton.class)));
        assertTrue(on(() -> WaveGenerator.isWormsBonusState()));
        assertEquals(targets + 5, (int) on(() -> findAll(CorrectFish.class).size()));
        assertEquals(0, (int) on(() -> screen().getBonusHandler().getWormsBonusNum()));
        // The worms bonus state ends within 10 s.
        waitUntil("the worms are eaten", () -> !WaveGenerator.isWormsBonusState(), 10000);

        tap(on(() -> find(BHTimeBonus.class)));
        assertTrue(on(() -> WaveGenerator.isInfinityBonus()));
        // The time bonus puts 100 InfinityFish on the stage and swaps the main theme for the bonus
        // music until it ends.
        assertEquals(100, (int) on(() -> findAll(InfinityFish.class).size()));
        assertTrue(on(() -> screen().getInfinityBonusMusic().isPlaying() && !screen().getMainTheme().isPlaying()));
        assertEquals(0, (int) on(() -> screen().getBonusHandler().getTimeBonusNum()));
        waitUntil("the infinity wave ends", () -> !WaveGenerator.isInfinityBonus(), 30000);
        // Once the infinity wave ends, the main theme plays again.
        assertTrue(on(() -> screen().getMainTheme().isPlaying() && !screen().getInfinityBonusMusic().isPlaying()));
    }

    @Test
    public void job11ParentControlAndStarsStore() throws Exception {
        toGameMenu();
        // Reads the five parent-control digit buttons from the fields parentControlButtonYes1 to
        // parentControlButtonYes5.
        List<ButtonYes> digits = on(() -> {
            List<ButtonYes> buttons = new ArrayList<ButtonYes>();
            for (int i = 1; i <= 5; i++) {
                buttons.add((ButtonYes) field(screen(), "parentControlButtonYes" + i));
            }
            return buttons;
        });
        // The frame's region index sets the digit asked for. The right button's region name is
        // index + 3, so index 2 asks for "5".
        int frameIndex = ((TextureAtlas.AtlasRegion) field(field(screen(), "parentControlBackground"), "texture")).index;
        Set<String> names = new HashSet<String>();
        ButtonYes right = null;
        ButtonYes wrong = null;
        for (ButtonYes button : digits) {
            // The region name is the digit a button shows. None is "0", and the set below shows
            // all five differ.
            String digit = ((TextureAtlas.AtlasRegion) field(button, "texture")).name;
            assertNotEquals("0", digit);
            names.add(digit);
            // assertNull makes sure that at most one button carries the isCorrect flag.
            if ((Boolean) field(button, "isCorrect")) {
                assertNull("only one digit is right", right);
                assertEquals("the digit the frame asks for", String.valueOf(frameIndex + 3), digit);
                right = button;
            } else {
                wrong = button;
            }
        }
        assertEquals("five distinct digits", 5, names.size());
        assertNotNull(right);

        tap(on(() -> find(StarsStoreButton.class)));
        assertTrue(on(() -> WaveGenerator.isParentControlState()));
        // A wrong digit, like ButtonNo below, closes the check and goes back to the game menu.
        // Only the right digit opens the stars store.
        tap(wrong);
        assertTrue(on(() -> !WaveGenerator.isParentControlState() && WaveGenerator.isGameMenuState()));
        tap(on(() -> find(StarsStoreButton.class)));
        tap(on(() -> find(ButtonNo.class)));
        assertTrue(on(() -> !WaveGenerator.isParentControlState() && WaveGenerator.isGameMenuState()));
        tap(on(() -> find(StarsStoreButton.class)));
        tap(right);
        assertTrue(on(() -> WaveGenerator.isStarsStoreState()));

        Actor pack100 = on(() -> (Actor) field(screen(), "ssBuyButton1"));
        // The 100-star pack's cost field is exactly 0 here.
        assertEquals("priced by the billing service", 0f, (Float) field(pack100, "cost"), 0f);
        int stars = on(() -> screen().getStarHandler().getStarsNum());
        clearLog();
        // Tapping the pack only logs a purchase request for its product id. The stars come from
        // markPaid on the 200-star product, which the game credits, consumes and follows with
        // saveHasAd false.
        tap(pack100);
        assertTrue(logged("Billing: purchaseItem 100_coins_product_id"));
        billing.markPaid("200_coins_product_id");
        waitUntil("the paid pack's stars arrive", () -> screen().getStarHandler().getStarsNum() == stars + 200);
        assertTrue(logged("Billing: consumePurchase 200_coins_product_id"));
        assertTrue(logged("Ads: saveHasAd false"));
        // Waits half a second and reads again to show the 200 stars were credited a single time.
        Thread.sleep(500);
        assertEquals("added once", stars + 200, (int) on(() -> screen().getStarHandler().getStarsNum()));
        // After consumption the product no longer reads as purchased.
        assertFalse(billing.checkIsPurchase("200_coins_product_id", false));

        tap(on(() -> find(SSCloseButton.class)));
        assertTrue(on(() -> !WaveGenerator.isStarsStoreState() && WaveGenerator.isGameMenuState()));
    }

    @Test
    public void job12DailyBonus() throws Exception {
        toGameMenu();
        // With fresh preferences the daily bonus is due.
        assertTrue(on(() -> screen().getBonusHandler().getEveryDayBonusNeed()));
        EveryDayBonusFrame icon = on(() -> find(EveryDayBonusFrame.class));
        // Holds stars and the time, worms and dynamite counts, in that order.
        int[] before = on(GameJobsTest::rewards);
        tap(icon);
        assertTrue(on(() -> WaveGenerator.isEveryDayBonusDialogState()));
        tap(on(() -> (Actor) field(screen(), "edbdCloseButton")));
        assertTrue(on(() -> !WaveGenerator.isEveryDayBonusDialogState() && WaveGenerator.isGameMenuState()));
        assertArrayEquals("closing gives nothing", before, on(GameJobsTest::rewards));

        tap(icon);
        tap(on(() -> (Actor) field(screen(), "edbdButton")));
        assertTrue(on(() -> !WaveGenerator.isEveryDayBonusDialogState() && WaveGenerator.isGameMenuState()));
        int[] after = on(GameJobsTest::rewards);
        int[] gain = {after[0] - before[0], after[1] - before[1], after[2] - before[2], after[3] - before[3]};
        // The gain must be exactly one of four results: 50 stars, 100 stars, one time bonus or one
        // worms bonus.
        assertTrue("one reward, got " + Arrays.toString(gain), Arrays.asList("[50, 0, 0, 0]", "[100, 0, 0, 0]",
                "[0, 1, 0, 0]", "[0, 0, 1, 0]").contains(Arrays.toString(gain)));
        Preferences stored = storedPrefs();
        // The stored date is the day of the month only.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        assertEquals(today, stored.getInteger("Last date bonus", 0));
        assertTrue(stored.getBoolean("Every day bonus use", false));
        Thread.sleep(1000);
        // One second after the claim, the icon sits at x 3000, outside the 1920-wide area.
        assertEquals("the icon stays away", 3000f, on(() -> icon.getX()), 0f);
        // a start later the same day offers no bonus
        assertFalse(on(() -> new BonusHandler(null, new Vector2(), new Vector2()).getEveryDayBonusNeed()));
    }

    @Test
    public void job13DoYouLikeAndRate() throws Exception {
        toGameMenu();
        // Setting gamesNum to 7 before the game over brings up the do-you-like dialog instead of
        // the game menu.
        gameOverAfterGames(7);
        tap(on(() -> find(LikeNo.class)));
        assertTrue(on(() -> !WaveGenerator.isDoYouLikeDialogState() && WaveGenerator.isGameMenuState()));
        // Saying no is stored on disk.
        assertTrue(storedPrefs().getBoolean("IsGameNotLike", false));

        gameOverAfterGames(7);
        int stars = on(() -> screen().getStarHandler().getStarsNum());
        tap(on(() -> find(LikeYes.class)));
        // Saying yes pays 100 stars and opens the rate dialog, and closing that dialog does not
        // set IsRated.
        assertEquals(stars + 100, (int) on(() -> screen().getStarHandler().getStarsNum()));
        assertTrue(on(() -> WaveGenerator.isRateDialogState()));
        assertFalse(storedPrefs().getBoolean("IsGameNotLike", true));
        tap(on(() -> find(RDCloseButton.class)));
        assertTrue(on(() -> !WaveGenerator.isRateDialogState() && WaveGenerator.isGameMenuState()));
        assertFalse(storedPrefs().getBoolean("IsRated", false));

        // a player who likes the game is asked again after three games
        gameOverAfterGames(2);
        tap(on(() -> find(LikeYes.class)));
        clearLog();
        tap(on(() -> find(RDRateButton.class)));
        assertTrue(logged("Browser: goToUrl https://play.google.com/store/apps/details?id=com.example.app"));
        // 210 is made of 100 for the first yes, 100 for the second yes and 10 for rating.
        assertEquals(stars + 210, (int) on(() -> screen().getStarHandler().getStarsNum()));
        assertTrue(on(() -> !WaveGenerator.isRateDialogState() && WaveGenerator.isGameMenuState()));
        assertTrue(storedPrefs().getBoolean("IsRated", false));

        // once rated, the dialog never comes again
        play();
        // gamesNum is set to 2, the count that brought the dialog in the previous round, yet no
        // dialog follows once IsRated is set.
        step(() -> setField(field(screen(), "scoreWriter"), "gamesNum", 2));
        endGame();
        assertFalse(on(() -> WaveGenerator.isDoYouLikeDialogState()));
    }

    @Test
    public void job14Language() throws Exception {
        toGameMenu();
        try {
            // The locale is changed on the render thread. The German line starts with four spaces.
            step(() -> Locale.setDefault(Locale.GERMANY));
            waitUntil("the German high-score line is drawn",
                    () -> ("    Ihr Rekord: " + screen().getHighScore()).equals(field(screen(), "topScoreString")));
            // getLanguage reads the default locale on each call. German, Russian and Japanese map
            // to language_country codes, Mexican Spanish to "es", and bare Spanish, Chinese and US
            // English to "eng".
            Object[][] cases = {{Locale.GERMANY, "de_DE"}, {new Locale("ru", "RU"), "ru_RU"}, {Locale.JAPAN, "ja_JP"},
                    {new Locale("es", "MX"), "es"}, {new Locale("es"), "eng"}, {Locale.CHINA, "eng"}, {Locale.US, "eng"}};
            for (Object[] c : cases) {
                assertEquals(c[0].toString(), c[1], on(() -> {
                    Locale.setDefault((Locale) c[0]);
                    return screen().getLanguage();
                }));
            }
        } finally {
            // Restores the UK locale even after a failure, so later jobs see English texts.
            step(() -> Locale.setDefault(Locale.UK));
        }
    }

    @Test
    public void job15SavedProgress() throws Exception {
        Preferences stored = storedPrefs();
        // After all jobs, each saved value on disk must equal the game's state in memory.
        assertEquals((int) on(() -> screen().getStarHandler().getStarsNum()), stored.getInteger("Stars Num", -1));
        assertArrayEquals(on(GameJobsTest::bonusCounts), new int[]{stored.getInteger("Time Bonus Num", -1),
                stored.getInteger("Worms Bonus Num", -1), stored.getInteger("Dinamit Bonus Num", -1)});
        assertEquals((long) on(() -> screen().getHighScore()), stored.getLong("High Score", -1));
        assertTrue(stored.getBoolean("PrivacyRead", false));
        assertTrue(stored.getBoolean("IsRated", false));
        assertFalse("the player said they like it", stored.getBoolean("IsGameNotLike", true));
    }

    @Test
    public void ruleFactorsArrayStepsBetweenKeypoints() {
        // Values step by 0.5 from each keypoint to the next, in either direction, and include both
        // ends. A single keypoint yields only itself.
        assertEquals("[1.0, 1.5, 2.0]", GameConst.createFactorsArray(new float[]{1, 2}, 0.5f).toString());
        assertEquals("[2.0, 1.5, 1.0, 1.5]", GameConst.createFactorsArray(new float[]{2, 1, 1.5f}, 0.5f).toString());
        assertEquals("[1.0]", GameConst.createFactorsArray(new float[]{1}, 0.5f).toString());
    }

    @Test
    public void ruleOnlyAStrictlyHigherScoreIsStored() throws Exception {
        // The flag is cleared first so it shows only what these calls do. Submitting an equal
        // score or a lower one changes nothing; high + 1 is stored and sets the flag.
        long high = on(() -> screen().getHighScore());
        step(() -> {
            WaveGenerator.setIsNewHighScore(false);
            WaveGenerator.submitScore((int) high);
            WaveGenerator.submitScore((int) high - 1);
        });
        assertFalse(on(() -> WaveGenerator.isNewHighScore()));
        assertEquals(high, storedPrefs().getLong("High Score", 0));
        step(() -> WaveGenerator.submitScore((int) high + 1));
        assertTrue(on(() -> WaveGenerator.isNewHighScore()));
        assertEquals(high + 1, storedPrefs().getLong("High Score", 0));
        step(() -> WaveGenerator.setIsNewHighScore(false));
    }

    // ---- helpers: each runs a step as a player would, or reads what a job changed

    /** Starts play from the main menu or a new game from the game menu. */
    private static void play() throws Exception {
        // Uses the start button from the main menu and the restart button otherwise.
        if (on(() -> WaveGenerator.isMenuState())) {
            tap(on(() -> find(StartButton.class)));
        } else {
            tap(on(() -> find(RestartButton.class)));
        }
        // Waits until neither the main menu nor the game menu is up.
        waitUntil("play begins", () -> !WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState());
    }

    /** Spends the last bubble on the sea and waits until the game is over. */
    private static void endGame() throws Exception {
        // One bubble plus a miss ends the game. Either the game menu or the do-you-like dialog may
        // come next.
        step(() -> WaveGenerator.setBubbleNum(1));
        touchSea();
        waitUntil("the game is over", () -> WaveGenerator.isGameMenuState() || WaveGenerator.isDoYouLikeDialogState(), 40000);
    }

    private static void toGameMenu() throws Exception {
        // Does nothing when the game menu is already up.
        if (!on(() -> WaveGenerator.isGameMenuState())) {
            endGame();
        }
    }

    /** Plays a game that ends after the given number of earlier games and expects the do-you-like dialog. */
    private static void gameOverAfterGames(int games) throws Exception {
        play();
        step(() -> setField(field(screen(), "scoreWriter"), "gamesNum", games));
        endGame();
        // The dialog must appear instead of the game menu.
        assertTrue(on(() -> WaveGenerator.isDoYouLikeDialogState() && !WaveGenerator.isGameMenuState()));
    }

    private static void touchSea() throws Exception {
        waitUntil("the sea is touched", () -> {
            // Tries a grid of 6 columns (x 150 to 1650) and 5 rows (y 250 to 850), 30 points in
            // all. It stops at the first point where the background is hit and the touch is
            // handled.
            for (int x = 150; x < 1920; x += 300) {
                for (int y = 250; y < 1000; y += 150) {
                    if (touchAt(x, y, Background.class)) {
                        return true;
                    }
                }
            }
            return false;
        });
    }

    private static void catchFish() throws Exception {
        waitUntil("a target fish is caught", () -> {
            // Touches the first uncaught target whose centre is free, one catch per call.
            for (CorrectFish fish : findAll(CorrectFish.class)) {
                if (!fish.isDetected() && touch(fish)) {
                    return true;
                }
            }
            return false;
        });
    }

    /** The target fish of the wave now on, as WaveGenerator holds them (render thread only). */
    private static List<CorrectFish> waveTargets() throws Exception {
        // Only the first FISH_NUM slots belong to the current wave. The exact-class test leaves
        // out crabs, ezh fish and the other kinds.
        Fish[] fishes = (Fish[]) staticField(WaveGenerator.class, "fishes");
        List<CorrectFish> targets = new ArrayList<CorrectFish>();
        for (int i = 0; i < WaveGenerator.FISH_NUM; i++) {
            if (fishes[i].getClass() == CorrectFish.class) {
                targets.add((CorrectFish) fishes[i]);
            }
        }
        return targets;
    }

    /** Adds an extra fish as WaveGenerator does, held still in open water (render thread only). */
    private static <T extends Fish> T spawn(T fish) {
        // Gives the fish the same touch listener wave fish get. Its position is set both in its
        // parameters and on the actor, with zero velocity, so it stays at 800, 400.
        fish.addListener(new FishTouchListener(screen()));
        fish.getParametrs().setPosition(new Vector2(800, 400));
        fish.getParametrs().setVelocity(new Vector2(0, 0));
        fish.setPosition(800, 400);
        stage().addActor(fish);
        return fish;
    }

    private static int[] bonusCounts() {
        BonusHandler bonuses = screen().getBonusHandler();
        // Returns time, worms and dynamite, the same order as the preference keys checked in job09
        // and job15.
        return new int[]{bonuses.getTimeBonusNum(), bonuses.getWormsBonusNum(), bonuses.getDinamitBonusNum()};
    }

    private static int[] rewards() {
        int[] counts = bonusCounts();
        // Puts stars first, then the three bonus counts.
        return new int[]{screen().getStarHandler().getStarsNum(), counts[0], counts[1], counts[2]};
    }

    private static int giftsCount() {
        int[] rewards = rewards();
        // One star or one bonus raises this sum by exactly one.
        return rewards[0] + rewards[1] + rewards[2] + rewards[3];
    }
}
