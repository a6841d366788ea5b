/*
 * Starts one desktop instance of the game per JVM on a daemon "render" thread and lets tests run
 * code on that thread, waiting for each result. start must come first: it sets the UK locale,
 * points the preferences at a new temporary folder, wraps the application logger so lines can be
 * checked, and waits for the GameScreen. on and step hand work to the render thread through
 * postRunnable, and waitUntil polls a condition through on. find, tap and touchAt locate stage
 * actors and send touches, storedPrefs rereads preferences from disk, and the field helpers reach
 * private state by reflection.
 */
package com.fendaro.game;

import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3FileHandle;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Preferences;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.desktop.DesktopBillingSystem;
import com.fendaro.game.desktop.DesktopLauncher;
import com.fendaro.game.screens.GameScreen;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;

/**
 * Starts the game once per test JVM, as DesktopLauncher does, with its preferences in a fresh
 * temporary folder, and drives it from the test thread: every step runs on the render thread.
 */
public final class GameHarness {

    /**
     * Set once by start; storedPrefs builds the preferences path from it, so that method needs
     * start to have run.
     */
    public static File prefsDir;
    /**
     * Lets tests drive the desktop billing object directly, as job11 does with markPaid and
     * checkIsPurchase.
     */
    public static DesktopBillingSystem billing;
    /**
     * Written on the render thread by RecordingLogger and read or cleared on the test thread, so
     * every access synchronizes on the list itself. Entries have the form "tag: message".
     */
    private static final List<String> log = new ArrayList<String>();
    /**
     * Guarded by the synchronized start, so a second call in the same JVM returns at once and the
     * game is built only once.
     */
    private static boolean started;

    private GameHarness() {
    }

    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        started = true;
        // The tests expect English texts such as "Your High Score: 0", and job14 shows that the
        // game's language follows the default locale.
        Locale.setDefault(Locale.UK);
        // A new folder on each run means no saved preferences exist, so the high score starts at
        // 0, the privacy dialog shows and the daily bonus is due.
        prefsDir = java.nio.file.Files.createTempDirectory("fishing-prefs").toFile();
        final Lwjgl3ApplicationConfiguration config = DesktopLauncher.createConfiguration();
        // Absolute paths put the preferences file at prefsDir/PREFS_NAME, which is the same file
        // storedPrefs opens.
        config.setPreferencesConfig(prefsDir.getAbsolutePath(), Files.FileType.Absolute);
        final MyFishingGame game = DesktopLauncher.createGame();
        billing = (DesktopBillingSystem) MyFishingGame.iBillingSystem;
        // The constructor blocks inside the render loop, so it needs its own thread. Making it a
        // daemon lets the JVM exit after the tests without the window being closed.
        Thread thread = new Thread(() -> new Lwjgl3Application(game, config), "render");
        thread.setDaemon(true);
        thread.start();
        // Polls every 50 ms for up to 60 s until the backend has published Gdx.app, which on needs
        // in order to post work.
        long end = System.currentTimeMillis() + 60000;
        while (Gdx.app == null && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        on(() -> {
            // Runs on the render thread. From here on, log and error lines reach the shared list
            // and still go to the original logger.
            Gdx.app.setApplicationLogger(new RecordingLogger(Gdx.app.getApplicationLogger()));
            return null;
        });
        // start returns only once the GameScreen is showing, so every test can rely on screen()
        // and stage().
        waitUntil("the game screen is shown", () -> game.getScreen() instanceof GameScreen);
    }

    /** Runs the step on the render thread between two frames and returns its result. */
    public static <T> T on(final Callable<T> step) throws Exception {
        // The future carries the step's value, or its failure, from the render thread back to the
        // waiting test thread.
        final CompletableFuture<T> result = new CompletableFuture<T>();
        Gdx.app.postRunnable(() -> {
            try {
                result.complete(step.call());
            } catch (Throwable e) {
                // Any Throwable is caught, including an AssertionError thrown by an assert inside
                // the step. get rethrows it wrapped in an ExecutionException, so the failure lands
                // on the test thread.
                result.completeExceptionally(e);
            }
        });
        // Blocks the test thread for up to 30 s. If no frame runs the step in that time, get
        // throws a TimeoutException.
        return result.get(30, TimeUnit.SECONDS);
    }

    /**
     * Lets lambdas that return nothing and throw checked exceptions be passed to step.
     */
    public interface Step {
        void run() throws Exception;
    }

    /** Runs a step that returns nothing on the render thread. */
    public static void step(final Step step) throws Exception {
        on(() -> {
            step.run();
            return null;
        });
    }

    public static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        // Uses a default limit of 20 seconds.
        waitUntil(what, condition, 20000);
    }

    public static void waitUntil(String what, Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // Each check is a separate on call. A condition may therefore also act, by tapping or
        // touching, and is simply retried; job04 relies on this.
        while (!on(condition)) {
            // The clock is checked only after a false result, so a condition that holds at its
            // first check never times out.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting until " + what);
            }
            Thread.sleep(20);
        }
    }

    /** The preferences as a new start reads them from disk. */
    public static Preferences storedPrefs() {
        // Builds a new Lwjgl3Preferences that loads the file directly instead of sharing the
        // game's instance, so assertions see only values the game has flushed to disk.
        return new Lwjgl3Preferences(new Lwjgl3FileHandle(new File(prefsDir, GameConst.PREFS_NAME), Files.FileType.Absolute));
    }

    public static Object field(Object target, String name) throws Exception {
        // Finds the field through declared, so inherited private fields are reachable as well.
        return declared(target.getClass(), name).get(target);
    }

    public static void setField(Object target, String name, Object value) throws Exception {
        // Field.set throws IllegalArgumentException when the value does not fit the field's type,
        // for example an Integer for a String field.
        declared(target.getClass(), name).set(target, value);
    }

    public static Object staticField(Class<?> type, String name) throws Exception {
        // A null target reads the static value.
        return declared(type, name).get(null);
    }

    private static Field declared(Class<?> type, String name) throws Exception {
        // Searches the class, then each superclass in turn. The first match wins, so a field in a
        // subclass hides a field of the same name higher up.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Thrown only after the search has passed Object without a match.
        throw new NoSuchFieldException(name);
    }

    public static GameScreen screen() {
        // Relies on the static reference GameScreen keeps to the current screen.
        return GameScreen.getReference();
    }

    public static Stage stage() {
        // The main stage is the only place find, findAll and touchAt look.
        return GameScreen.getReference().getMainStage();
    }

    /** The first actor on the stage of exactly this class (render thread only). */
    public static <T extends Actor> T find(Class<T> type) {
        // Only direct children of the stage are searched, in stage order. Because the class must
        // match exactly, a subclass is skipped, so find(Fish.class) never returns a CorrectFish.
        for (Actor actor : stage().getActors()) {
            if (actor.getClass() == type) {
                return type.cast(actor);
            }
        }
        return null;
    }

    /** All actors on the stage of exactly this class (render thread only). */
    public static <T extends Actor> List<T> findAll(Class<T> type) {
        // Uses the same exact-class rule as find. A new list is returned on each call.
        List<T> found = new ArrayList<T>();
        for (Actor actor : stage().getActors()) {
            if (actor.getClass() == type) {
                found.add(type.cast(actor));
            }
        }
        return found;
    }

    /** Touches the actor's centre as soon as nothing lies over it there. */
    public static void tap(Actor actor) throws Exception {
        // Asserted on the test thread, so a missing actor fails at once instead of timing out.
        assertNotNull("the actor is on the stage", actor);
        // Retries on each poll for up to 20 s, for example while a dialog that covers the actor is
        // still on the stage.
        waitUntil("the actor can be touched", () -> touch(actor));
    }

    /** Sends touchDown and touchUp at the actor's centre if it is the one hit there (render thread only). */
    public static boolean touch(Actor actor) {
        // Converts the actor's centre into stage coordinates, taking rotation, scale and parent
        // groups into account.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // A centre outside the 1920 by 1080 area is reported as not touchable, without sending
        // anything.
        return point.x >= 0 && point.y >= 0 && point.x <= 1920 && point.y <= 1080 && touchAt(point.x, point.y, actor);
    }

    /**
     * Sends touchDown and touchUp at a stage point if the actor (or an actor of the given class) is
     * hit where the stage receives the point back from whole screen pixels; true if the touch was
     * taken (render thread only).
     */
    public static boolean touchAt(float x, float y, Object target) {
        // Round trip: the stage point goes to the screen, is truncated to whole pixels as real
        // input would be, and comes back. With a viewport scale of 0.5, stage x 801 becomes screen
        // 400.5, then 400, then stage 800, so the hit test uses the point touchDown will really
        // see.
        Vector2 screen = stage().stageToScreenCoordinates(new Vector2(x, y));
        int screenX = (int) screen.x;
        int screenY = (int) screen.y;
        Vector2 received = stage().screenToStageCoordinates(new Vector2(screenX, screenY));
        // Passing true makes the hit test count only touchable actors, just as input dispatch
        // does.
        Actor hit = stage().hit(received.x, received.y, true);
        // The target is either one actor, compared by identity, or a Class, checked with
        // isInstance. Unlike find, the Class check accepts subclasses.
        if (hit == null || (target instanceof Class ? !((Class<?>) target).isInstance(hit) : hit != target)) {
            return false;
        }
        // Uses pointer 0 and button 0. The result is whether touchDown was handled; the result of
        // touchUp is ignored.
        boolean handled = stage().touchDown(screenX, screenY, 0, 0);
        stage().touchUp(screenX, screenY, 0, 0);
        return handled;
    }

    public static boolean logged(String line) {
        synchronized (log) {
            // Looks for an exact "tag: message" match among the lines recorded since the last
            // clearLog.
            return log.contains(line);
        }
    }

    public static void clearLog() {
        synchronized (log) {
            log.clear();
        }
    }

    /**
     * Forwards every call to the wrapped logger but records only log and error calls. Debug lines
     * and exception details are not kept.
     */
    private static class RecordingLogger implements ApplicationLogger {
        private final ApplicationLogger out;

        RecordingLogger(ApplicationLogger out) {
            this.out = out;
        }

        private void record(String tag, String message) {
            synchronized (log) {
                log.add(tag + ": " + message);
            }
        }

        @Override
        public void log(String tag, String message) {
            record(tag, message);
            out.log(tag, message);
        }

        @Override
        public void log(String tag, String message, Throwable exception) {
            record(tag, message);
            out.log(tag, message, exception);
        }

        @Override
        public void error(String tag, String message) {
            record(tag, message);
            out.error(tag, message);
        }

        @Override
        public void error(String tag, String message, Throwable exception) {
            record(tag, message);
            out.error(tag, message, exception);
        }

        @Override
        public void debug(String tag, String message) {
            out.debug(tag, message);
        }

        @Override
        public void debug(String tag, String message, Throwable exception) {
            out.debug(tag, message, exception);
        }
    }
}
