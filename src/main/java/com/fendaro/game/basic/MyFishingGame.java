/*
 * Entry point that receives the platform services from the launcher. It exposes them, along with
 * the shared sprite batch, asset manager and preferences, through static fields, so any class can
 * reach them without a reference. create builds these shared objects and opens the splash screen;
 * dispose releases the batch and manager after the current screen.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fendaro.game.interfaces.FlurryLogger;
import com.fendaro.game.interfaces.IBillingSystem;
import com.fendaro.game.interfaces.IInternetHelper;
import com.fendaro.game.screens.GameScreen;
import com.fendaro.game.screens.Splash;

public class MyFishingGame extends Game {

	Texture img;
	private static SpriteBatch batch;
	private static GameScreen gameScreen;
	public static ActionResolver actionResolver;
	public static AssetManager manager;
	private static ISharing sharing;
	public static int score;
	public static boolean isIOS;
	public static IActivityRequestHandler myRequestHandler;
	public boolean isHD;
    private static Preferences prefs;
    public static IBillingSystem iBillingSystem;
    public static IInternetHelper iInternetHelper;
    public static FlurryLogger flurryLogger;

	public MyFishingGame(boolean isHD, ISharing sharing, ActionResolver actionResolver, IActivityRequestHandler requestHandler, IBillingSystem iBillingSystem, IInternetHelper iInternetHelper, FlurryLogger flurryLogger, boolean isIOS) {
        // The constructor only stores the platform services; nothing that touches libGDX runs
        // until create.
        this.isHD = isHD;
        MyFishingGame.sharing = sharing;
        MyFishingGame.actionResolver = actionResolver;
        myRequestHandler = requestHandler;
        MyFishingGame.iBillingSystem = iBillingSystem;
        MyFishingGame.iInternetHelper = iInternetHelper;
        MyFishingGame.flurryLogger = flurryLogger;
        MyFishingGame.isIOS = isIOS;
    }
    
    /**
     * Returns null until create has run.
     */
    public static Preferences getPrefs() {
        return prefs;
    }
    
    /**
     * Narrows the long score to int, hands it to WaveGenerator and marks the splash high score as
     * loaded.
     */
    public static void  ll(long score){
    	MyFishingGame.score=(int) score;
    	WaveGenerator.submitScore(MyFishingGame.score);
    	Splash.setIsHighScoreLoaded(true);
        
    }
	
	/**
	 * GameConst.setHD must run before any screen uses the scaling factors, and prefs must exist
	 * before Splash starts. Every atlas, sound and music track loads through the one manager.
	 */
	@Override
	public void create () {
		
		batch = new SpriteBatch();
		manager = new AssetManager();
		GameConst.setHD(isHD);
		prefs = Gdx.app.getPreferences(GameConst.PREFS_NAME);
        setScreen(new Splash(this, batch));
	}

	@Override
	public void dispose () {
		// Lets the base class hide the current screen before freeing the batch and asset manager
		// it may still draw with.
		super.dispose();
		batch.dispose();
		manager.dispose();
	}

	public static SpriteBatch getBatch() {
		return batch;
	}
	
	public static GameScreen getGameScreen() {
		return gameScreen;
	}
	
	public static ISharing getSharing() {
		return sharing;
	}
	
	public static boolean getIOS() {
		return isIOS ;
	}
}
