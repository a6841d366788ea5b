/*
 * Holds global scaling factors, the language prefix, the asset postfix, store product identifiers,
 * localized labels and button event names shared across the game. The initial factors are computed
 * from the screen size when the class loads, so the class must first be touched after libGDX
 * graphics exists; setHD later recomputes them. createFactorsArray expands a few key values into a
 * stepped sequence.
 */
package com.fendaro.game.basic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Array;

public class GameConst {

    /**
     * Ratios of a 960 by 540 reference to the real screen; the smaller one is kept so content fits
     * both ways.
     */
    public static float widthFactor = 960.0f / Gdx.graphics.getWidth();
    public static float heightFactor = 540.0f / Gdx.graphics.getHeight();
    public static float FACTOR = Math.min(widthFactor, heightFactor);
    public static boolean isHD = true;
    public static String LANG = "rus/";
    public static final int STAGE_WIDTH = 1920;
    public static final int STAGE_HEIGHT = 1080;
    public static int posFact = 1;
    public static String postfix = "";
    public static final String STARS_ID_100 = "100_coins_product_id";
    public static final String STARS_ID_200 = "200_coins_product_id";
    public static final String STARS_ID_500 = "500_coins_product_id";
    public static final String STARS_ID_1000 = "1000_coins_product_id";
    public static final String PREFS_NAME = "MyPreferences";

    public static float yKoef = 0;
    
    public static final String TEST_PRODUCT_ID = "android.test.purchased";
    
    public static int ANIMATION_INTERVAL = 100;
    
    public static final String ENGLISH_LANGUAGE = "eng";
    public static final String RUSSIAN_LANGUAGE = "ru_RU";
    public static final String DANISH_LANGUAGE = "da_DK";
    public static final String SPAIN_LANGUAGE = "es";
    public static final String FRENCH_LANGUAGE = "fr_FR";
    public static final String GERMAN_LANGUAGE = "de_DE";
    public static final String ITALIAN_LANGUAGE = "it_IT";
    public static final String SWEDISH_LANGUAGE = "sv_SE";
    public static final String NORWAY_LANGUAGE = "nb_NO";
    public static final String JAPANESE_LANGUAGE = "ja_JP";
    
    //Your High Score labels
    public static final String YOUR_HIGH_SCORE_ENG = "Your High Score: ";
    public static final String YOUR_HIGH_SCORE_SPAIN = "    Su récord: ";
    public static final String YOUR_HIGH_SCORE_FRENCH = "Votre meilleur score: ";
    public static final String YOUR_HIGH_SCORE_RUS = "    ВАШ РЕКОРД: ";
    public static final String YOUR_HIGH_SCORE_JAPANESE = "   あなたの記録: ";
    public static final String YOUR_HIGH_SCORE_GERMAN = "    Ihr Rekord: ";
    public static final String YOUR_HIGH_SCORE_DANISH = "    Din rekord: ";
    public static final String YOUR_HIGH_SCORE_ITALIAN = "  Il tuo record: ";
    public static final String YOUR_HIGH_SCORE_NORWAY = "    Din oppføring: ";
    public static final String YOUR_HIGH_SCORE_SWEDISH = "    Ditt register: ";
    
    public static final int xPosIntervalForMenu = 0;
    
    public static String STARS_STORE_BUTTON_CLICK = "STARS STORE";
    public static String BONUS_STORE_BUTTON_CLICK = "BONUS STORE";
    public static String SHOW_VIDEO_BUTTON_CLICK = "SHOW VIDEO";
    public static String SHARE_GAME_BUTTON_CLICK = "SHARE GAME";
    public static String LEADERBORD_BUTTON_CLICK = "LEADERBORD";
    
    public static boolean loadPurchasingDataFromGoogle = false;
    
    public static void setHD(boolean isHD) {
        if (!isHD) {
            widthFactor = 900.0f / Gdx.graphics.getWidth();
            heightFactor = 540.0f / Gdx.graphics.getHeight();
            FACTOR = Math.max(widthFactor, heightFactor);
            posFact = 1;
            postfix = "";
            // yKoef is the vertical gap that centres the reference height on screen at the chosen
            // factor.
            yKoef = (Gdx.graphics.getHeight() - 540.0f / FACTOR) / 2;
        }
        else {
        	widthFactor = 1800.0f / Gdx.graphics.getWidth();
            heightFactor = 1080.0f / Gdx.graphics.getHeight();
            // On a 1920 by 1200 screen, widthFactor is 0.9375 and heightFactor is 0.9, so FACTOR
            // is 0.9375 and yKoef is (1200 - 1152) / 2 = 24.
            FACTOR = Math.max(widthFactor, heightFactor);
            posFact = 1;
            postfix = "";
            yKoef = (Gdx.graphics.getHeight() - 1080.0f / FACTOR) / 2;
        }
        // Whichever branch ran, FACTOR ends as 1, so yKoef is the only result of the scaled factor
        // that remains.
        FACTOR = 1;
    }
    
    public static String getPostfix() {
        return postfix;
    }
    
    public static void setLanguage(String rightLanguage) {
        // Builds the asset path prefix, so "eng" becomes "eng/".
        LANG = rightLanguage + "/";
    }
    
    /**
     * Walks from each value to the next in interval-sized steps, adding every step; factors {1,
     * 1.5} with interval 0.25 give [1, 1.25, 1.5]. factors must hold at least one value, and each
     * gap must be a whole number of steps, because the inner loop stops only when it lands within
     * 0.0001 of the next value.
     */
    public static Array<Float> createFactorsArray(float[] factors, float interval) {
    	Array<Float> array = new Array<Float>();
    	array.add(factors[0]);
    	for(int i = 1; i < factors.length;i++){
    		float number = factors[i-1];
    		while(Math.abs(number-factors[i])>=0.0001)
    		{
    			if(factors[i]>factors[i-1])
    			number = number+interval;
    			else
    			number = number-interval;
    			array.add(number);
    		}
    	}
    	
		return array;
    	
    }
}
