/*
 * Builds and runs a game screen in which one libGDX Stage holds the sea background, animated
 * plants, bonus panel, main menu, stores and dialogs, all created once when the static instance is
 * constructed. Assets come through MyFishingGame.manager and are loaded synchronously by getAsset,
 * while fonts and localized regions follow the language that getLanguage derives from the default
 * Locale. Each frame, render clears the screen, acts and draws the stage, and overlays either the
 * in-game counters or the high-score line, chosen by WaveGenerator's static state flags. It then
 * asks the WaveGenerator to check contacts, detected fish, the gold-bubble timer and the
 * worms-bonus timer. Other classes reach the screen through getReference and open dialogs through
 * the public add methods, which append prepared actors to the stage.
 */
package com.fendaro.game.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.fendaro.game.BonusStore.BSBackground;
import com.fendaro.game.BonusStore.BSCloseButton;
import com.fendaro.game.BonusStore.BSDinamitBonus;
import com.fendaro.game.BonusStore.BSTimeBonus;
import com.fendaro.game.BonusStore.BSWormsBonus;
import com.fendaro.game.DoYouLike.LikeBackground;
import com.fendaro.game.DoYouLike.LikeNo;
import com.fendaro.game.DoYouLike.LikeYes;
import com.fendaro.game.EveryDayBonusDialog.EveryDayBonusBackground;
import com.fendaro.game.EveryDayBonusDialog.EveryDayBonusButton;
import com.fendaro.game.EveryDayBonusDialog.EveryDayBonusCloseButton;
import com.fendaro.game.Handlers.BonusPanel.BHDinamitButton;
import com.fendaro.game.Handlers.BonusPanel.BHTimeBonus;
import com.fendaro.game.Handlers.BonusPanel.BHWormsButton;
import com.fendaro.game.Handlers.BonusPanel.BonusHandler;
import com.fendaro.game.MainMenu.Buttons.BonusStoreButton;
import com.fendaro.game.MainMenu.Buttons.LeaderboardButton;
import com.fendaro.game.MainMenu.Buttons.RestartButton;
import com.fendaro.game.MainMenu.Buttons.ShareButton;
import com.fendaro.game.MainMenu.Buttons.ShowVideoButton;
import com.fendaro.game.MainMenu.Buttons.StarsStoreButton;
import com.fendaro.game.MainMenu.Buttons.StartButton;
import com.fendaro.game.ParentControl.ButtonNo;
import com.fendaro.game.ParentControl.ButtonYes;
import com.fendaro.game.ParentControl.ParentControlBackground;
import com.fendaro.game.RateDialog.RDBackground;
import com.fendaro.game.RateDialog.RDCloseButton;
import com.fendaro.game.RateDialog.RDRateButton;
import com.fendaro.game.StarsHandler.StarHandler;
import com.fendaro.game.StarsStore.SSBackground;
import com.fendaro.game.StarsStore.SSBuyButton;
import com.fendaro.game.StarsStore.SSCloseButton;
import com.fendaro.game.actors.basicActors.AnimationActor;
import com.fendaro.game.actors.basicActors.Background;
import com.fendaro.game.actors.basicActors.DangerBackground;
import com.fendaro.game.actors.basicActors.DinamitBonusActor;
import com.fendaro.game.actors.basicActors.Dno;
import com.fendaro.game.actors.basicActors.EveryDayBonusFrame;
import com.fendaro.game.actors.basicActors.GameOverBubbles;
import com.fendaro.game.actors.basicActors.GameOverTitle;
import com.fendaro.game.actors.basicActors.GiftActor;
import com.fendaro.game.actors.basicActors.HighScoreText;
import com.fendaro.game.actors.basicActors.MenuBackground;
import com.fendaro.game.actors.basicActors.MoreGamesButton;
import com.fendaro.game.actors.basicActors.MoreGamesFrame;
import com.fendaro.game.actors.basicActors.RestoreAllPreference;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.actors.basicActors.WormsBonusActor;
import com.fendaro.game.basic.Bubble;
import com.fendaro.game.basic.FishTouchListener;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.basic.TextWriter;
import com.fendaro.game.basic.TouchListener;
import com.fendaro.game.basic.UserData;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.interfaces.IBillingSystem;
import com.fendaro.game.privacy.PrivacyAcceptButton;
import com.fendaro.game.privacy.PrivacyBackground;
import com.fendaro.game.privacy.PrivacyButton;

import java.util.Locale;
import java.util.Random;
import java.util.logging.Logger;

/**
 * The private constructor is called only by the static reference initializer below. show, resize,
 * pause, hide and dispose have empty bodies, so the stage, fonts and assets stay in place for as
 * long as that instance is held.
 */
public class GameScreen implements Screen {

    /**
     * Every actor of the screen lives on this stage. Its StretchViewport maps
     * GameConst.STAGE_WIDTH by STAGE_HEIGHT world units onto the window. The same batch draws both
     * the stage and the overlay in draw, and render makes this stage the input processor on every
     * frame.
     */
    private Stage mainStage;

    private TextureAtlas backgroundAtlas;
    /**
     * These are base paths without an extension. getAtlas appends GameConst.getPostfix() and
     * ".txt" before loading, so no constant here may carry its own suffix.
     */
    private final String BACKGROUND_ATLAS_NAME = "data/gameScreen/atlases/backgroundAtlas";
    private final String NUMBER_ATLAS_NAME = "data/gameScreen/atlases/numberAtlas";
    private final String DANGER_ATLAS_NAME = "data/gameScreen/atlases/dangerAtlas";
    private final String VODOROSLI_ATLAS_NAME = "data/gameScreen/atlases/vodorosliAtlas";
    private final String VODOROSLI_2_ATLAS_NAME = "data/gameScreen/atlases/vodorosli2Atlas";
    private final String MENU_ATLAS_NAME = "data/menuScreen/atlases/menuAtlas";
    private final String RECORDS_ATLAS_NAME = "data/gameScreen/atlases/recordAtlasNew";
    private final String GAME_OVER_BUBBLES_ATLAS_NAME = "data/gameScreen/atlases/gameOverBubblesAtlas";
    private final String RATE_DIALOG_ATLAS_NAME = "data/menuScreen/atlases/RateUSDialogAtlasNew";
    private final String MORE_GAMES_ATLAS_NAME = "data/menuScreen/atlases/MoreGamesAtlasNew";
    private final String EBONUS_DIALOG_ATLAS_NAME = "data/menuScreen/atlases/BonusDialogAtlas";
    private final String PRIVACY_DIALOG_ATLAS_NAME = "data/menuScreen/atlases/PrivacyDialogAtlasNew";

    /**
     * Traces the detected language, the privacy flag and the parent-control digit choices at INFO
     * level through java.util.logging.
     */
    final Logger SaltykovLog = Logger.getLogger("GameScreenLog");


    private TextureAtlas numberAtlas;

    private TextureAtlas dangerAtlas;

    private TextureAtlas vodorosliAtlas;

    private TextureAtlas vodorosli2Atlas;

    private TextureAtlas menuAtlas;

    private TextureAtlas recordsAtlas;

    private TextureAtlas fishAtlas;

    private TextureAtlas gameOverBubblesAtlas;

    private TextureAtlas rateDialogAtlas;

    private TextureAtlas moreGamesAtlas;

    private TextureAtlas EveryDayBonusDialogAtlas;

    private TextureAtlas privacyDialogAtlas;




    public Background background;
    public Dno dno;
    public AnimationActor vod1;
    public AnimationActor vod2;
    public AnimationActor vod3;
    public AnimationActor vod4;
    public AnimationActor vod5;
    public AnimationActor vod6;
    public AnimationActor vod7;

    private MenuBackground menuBackground;
    private DangerBackground redBackground;

    private StartButton startButton;
    private RestartButton restartButton;
    private ShareButton shareButton;
    private LeaderboardButton leaderboardButton;
    private BonusStoreButton bonusStoreButton;
    private StarsStoreButton starsStoreButton;
    private MoreGamesButton moreGamesButton;
    private ShowVideoButton showVideoButton;
    private LikeYes likeYesButton;


    private MoreGamesFrame moreGamesFrame;
    private EveryDayBonusFrame everyDayBonusFrame;

    private BSBackground bsBackground;
    private BSTimeBonus bsTimeBonus;
    private BSWormsBonus bsWormsBonus;
    private BSDinamitBonus bsDinamitBonus;
    private BSCloseButton bsCloseButton;

    private SSCloseButton ssCloseButton;
    private SSBackground ssBackground;
    private SSBuyButton ssBuyButton1;
    private SSBuyButton ssBuyButton2;
    private SSBuyButton ssBuyButton3;
    private SSBuyButton ssBuyButton4;


    private BonusHandler bonusPan;
    private BHDinamitButton bhDinamitButton;
    private BHWormsButton bhWormsButton;
    private BHTimeBonus bhTimeBonus;

    private RDBackground rdBackground;
    private RDCloseButton rdCloseButton;
    private RDRateButton rdRateButton;

    private LikeBackground likeBackground;
    private LikeNo likeNoButton;

    private PrivacyBackground privacyBackground;
    private PrivacyAcceptButton privacyAcceptButton;
    private PrivacyButton privacyButton;

    private EveryDayBonusBackground edbdBackground;
    private EveryDayBonusCloseButton edbdCloseButton;
    private EveryDayBonusButton edbdButton;

    /**
     * Built during class initialization, so the first use of GameScreen loads every asset, builds
     * every actor and starts the main theme. MyFishingGame's batch, asset manager, preferences and
     * billing system must already be set up by then.
     */
    private static GameScreen reference = new GameScreen(MyFishingGame.getBatch());

    private BitmapFont font;
    private BitmapFont myComicFont;
    private BitmapFont mainFont;
    private TextWriter topScoreWriter;

    private String topScoreString;
    private StarHandler starHandler;



    private GameOverTitle gameOverTitle;
    private HighScoreText highScoreText;
    private GameOverBubbles gameOverBubbles;
    private WaveGenerator generator;

    private TextWriter bubbleNumWriter;
    /**
     * Anchor for the bubble counter. draw places the bubble icon 100 units right of it and 10
     * units up, at (1770, 950), and the counter text at the anchor itself.
     */
    private static final Vector2 BUBBLE_TEXT_POSITON = new Vector2(1670,940);

    private TextWriter scoreWriter;
    /**
     * Anchor for the score text, which draw writes only while none of the menu, store or
     * rate-dialog states is on.
     */
    private static final Vector2 SCORE_TEXT_POSITON = new Vector2(100,940);


    private TextureAtlas pcontrolDialogAtlas;
    private final String PControl_DIALOG_ATLAS_NAME = "data/menuScreen/atlases/ParentControl";
    /**
     * A plain full-stage Actor that draws nothing. addTransActor appends it last, and Stage
     * hit-testing checks children from last to first. While it is on the stage, every touch inside
     * the stage lands on it and not on the actors beneath, until removeTransActor takes it off.
     */
    private Actor actor;
    private ParentControlBackground parentControlBackground;
    private ButtonNo parentControlButtonNo;
    private ButtonYes parentControlButtonYes1;
    private ButtonYes parentControlButtonYes2;
    private ButtonYes parentControlButtonYes3;
    private ButtonYes parentControlButtonYes4;
    private ButtonYes parentControlButtonYes5;


    private boolean isFirstLoad = false;

    public SpriteBatch batch;

    private Sound buttonSound;
    private Sound bubbleSound;
    private Sound bonusUseSound;
    private Sound boomSound;
    private Sound purchaseSound;
    private Sound sundukSound;
    private Sound timeIsOverSound;
    private Sound failSound;
    private Sound sharkSound;
    private Sound zebraSound;
    private Sound ezhFishSound;


    /**
     * Time in milliseconds of the last looped bubble sound. Because it starts at 0, the first
     * check in render passes at once.
     */
    private long timeFromBubble;
    /**
     * Minimum gap in milliseconds between those sounds, so render plays at most about ten per
     * second while isManyBubblesState is true.
     */
    private static final long TIME_BTW_BUBBLE = 100;
    private static final int FIX_BUBBLE_AFTER_DEFEATED_NUM = 150;


    /**
     * Supplies the random jitter in newBubblePosition. The other Random fields are created inside
     * the dialog init methods that use them.
     */
    private Random rand;
    private Random rand_bonus;
    private Random rand_button;
    private Random rand_control;


    private Bubble bubble;



    private Array<Texture> moreGamesTextures;

    private Music mainTheme;
    private Music infinityBonusMusic;


    private WormsBonusActor wormsBonusActor;
    private DinamitBonusActor dinamitBonusActor;

    private TimeBar timeBar;

    private RestoreAllPreference restorePreferenceButton;

    private Array<TextureAtlas.AtlasRegion> texturesParentControl;


    private IBillingSystem iBillingSystem;

    private Array<UserData> scoresTop;

    /**
     * Set only through setIsManyBubblesState. While it is true, render keeps replaying the bubble
     * sound at the throttled rate.
     */
    private boolean isManyBubblesState;
    private int bubblesAfterDefeatedNum;


    private GameScreen (SpriteBatch batch) {
        this.batch = batch;
        // The stage must exist before initActors, because many actor constructors receive it.
        // loadContent must run before initActors, because every actor takes a region from an atlas
        // loaded there.
        mainStage = new Stage(new StretchViewport(GameConst.STAGE_WIDTH, GameConst.STAGE_HEIGHT), batch);
        rand = new Random();
        loadContent();
        initActors();
        // The billing system is read from MyFishingGame once, at construction. A later change
        // there is seen only if setIBillingSystem is called again.
        setIBillingSystem(MyFishingGame.iBillingSystem);
    }

    @Override
    public void show() {

    }

    /**
     * Each getAtlas, getSound or getMusic call blocks until its file is loaded. This method
     * therefore returns only after thirteen atlases, eleven sounds and two music files are ready.
     * resume calls it again, which reassigns every one of these fields.
     */
    private void loadContent() {

        backgroundAtlas = getAtlas(BACKGROUND_ATLAS_NAME);
        numberAtlas = getAtlas(NUMBER_ATLAS_NAME);
        dangerAtlas = getAtlas(DANGER_ATLAS_NAME);
        vodorosliAtlas = getAtlas(VODOROSLI_ATLAS_NAME);
        vodorosli2Atlas = getAtlas(VODOROSLI_2_ATLAS_NAME);
        menuAtlas = getAtlas(MENU_ATLAS_NAME);
        recordsAtlas = getAtlas(RECORDS_ATLAS_NAME);
        gameOverBubblesAtlas = getAtlas(GAME_OVER_BUBBLES_ATLAS_NAME);
        rateDialogAtlas = getAtlas(RATE_DIALOG_ATLAS_NAME);
        moreGamesAtlas = getAtlas(MORE_GAMES_ATLAS_NAME);
        EveryDayBonusDialogAtlas = getAtlas(EBONUS_DIALOG_ATLAS_NAME);
        privacyDialogAtlas = getAtlas(PRIVACY_DIALOG_ATLAS_NAME);
        pcontrolDialogAtlas = getAtlas(PControl_DIALOG_ATLAS_NAME);


        buttonSound = getSound("buttonSound.mp3");
        bubbleSound = getSound("bubble_new.mp3");
        bonusUseSound = getSound("bonusUse.mp3");
        boomSound = getSound("boom.mp3");
        purchaseSound = getSound("purchase.mp3");
        sundukSound = getSound("sunduk.mp3");
        timeIsOverSound = getSound("timeIsOver.mp3");
        failSound = getSound("Fail.mp3");
        sharkSound = getSound("shark.mp3");
        zebraSound = getSound("zebra.mp3");
        ezhFishSound = getSound("ezh.mp3");

        mainTheme = getMusic("mainTheme.mp3");
        infinityBonusMusic = getMusic("infinityBonusMusic.mp3");
    }

    /**
     * Sound files all live under data/sounds/. For example "boom.mp3" resolves to
     * data/sounds/boom.mp3. Like atlases they come from MyFishingGame.manager, so a second load
     * hands back the same sound.
     */
    private Sound getSound (String soundName) {
        return getAsset("data/sounds/".concat(soundName), Sound.class);
    }

    /**
     * Music files share the data/sounds/ folder with the sounds, so "mainTheme.mp3" resolves to
     * data/sounds/mainTheme.mp3.
     */
    private Music getMusic (String musicName) {
        return getAsset("data/sounds/".concat(musicName), Music.class);
    }

    /**
     * The atlas file name is the base path, then GameConst.getPostfix(), then ".txt". For example
     * NUMBER_ATLAS_NAME becomes "data/gameScreen/atlases/numberAtlas" + postfix + ".txt".
     * finishLoading() blocks, so the atlas is ready when get() returns. All loads share the one
     * AssetManager in MyFishingGame.manager, which hands back an atlas already loaded.
     */
    private TextureAtlas getAtlas (String path) {
        path = path.concat(GameConst.getPostfix().concat(".txt"));
        return getAsset(path, TextureAtlas.class);
    }

    /**
     * load queues the path and finishLoading blocks the calling thread until everything queued is
     * loaded. The following get therefore finds the asset ready. A missing or unreadable file
     * makes finishLoading throw instead of returning null.
     */
    private <T> T getAsset (String path, Class<T> type) {
        MyFishingGame.manager.load(path, type);
        MyFishingGame.manager.finishLoading();
        return MyFishingGame.manager.get(path, type);
    }


    /**
     * The order of the steps below fixes the stage's draw order. Actors added later are drawn
     * above, and hit first by touches, unless setBackgroundToFront or setBackgroundToBack reorders
     * them.
     */
    private void initActors() {
        // Background and Dno are added first so that they lie beneath everything else. Each gets
        // its own FishTouchListener bound to this screen.
        background = new Background(backgroundAtlas.findRegion("background"), new Vector2(-20, -20));
        background.addListener(new FishTouchListener(this));
        mainStage.addActor(background);

        dno = new Dno(backgroundAtlas.findRegion("Dno"), new Vector2(-20, -20));
        dno.addListener(new FishTouchListener(this));
        mainStage.addActor(dno);

        // The plants follow, then the bonus panel and the star counter. This is the order that
        // setBackgroundToBack later restores with explicit z indices.
        addVodorosli();

        initBonusHandler();
        addBonusHandler();

        initStarsHandler();
        addStarsHandler();

        redBackground = new DangerBackground(dangerAtlas.findRegion("danger"));
        mainStage.addActor(redBackground);

        // The WaveGenerator receives this screen and the bubble texture current at this moment.
        // Menu state is switched on at once, which keeps the in-game counters hidden in draw. The
        // top-score line shows instead, unless the privacy state gets set.
        generator = new WaveGenerator(this, getBubbleTexture());
        WaveGenerator.setMenuState(true);

        bubbleNumWriter = new TextWriter();
        scoreWriter = new TextWriter();
        topScoreWriter = new TextWriter();


        // initMainMenu also builds the every-day bonus and more-games actors. It may switch on the
        // privacy state, based on the "PrivacyRead" preference.
        initMainMenu();
        addMainMenu();

        // Only built here. addBonusStore puts these actors on the stage when asked.
        initBonusStore();

        updateScoreTop();

        // On iOS the stars-store actors are never created. This matches addMainMenu, which leaves
        // the stars-store button off the stage there.
        if (!MyFishingGame.getIOS()) {
            initStarsStore();
        }

        // The rate, do-you-like and privacy dialogs add themselves to the stage during init. The
        // parent-control dialog is only built, and addParentControlDialog adds it later.
        initRateDialog();
        initDoYouLikeDialog();

        initPrivacyDialog();

        initParentControlDialog();


        // Created but not added. addWormsBonusActor and addDinamitBonusActor put them on the stage
        // on demand.
        wormsBonusActor = new WormsBonusActor(menuAtlas.findRegion("worms"), new Vector2(710, 310));
        dinamitBonusActor = new DinamitBonusActor(menuAtlas.findRegion("pixel"), new Vector2(0, 0));


        // Inside this switch, the name generator means a local FreeTypeFontGenerator that shadows
        // the WaveGenerator field. The default case assigns to that same local, because all cases
        // of a switch share one block scope.
        switch (getLanguage()) {
            case GameConst.JAPANESE_LANGUAGE:
                //Генерация шрифтов для японского языка
                FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("data/fonts/KozukaMinchoPro.otf"));
                FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
                parameter.size = 100;
                parameter.color = Color.WHITE;
                parameter.borderWidth = 5;
                // Color.valueOf parses the hex string into the outline color. Both branches use
                // identical parameters apart from the font file and the character set.
                parameter.borderColor = Color.valueOf("642098");
                parameter.minFilter = Texture.TextureFilter.Linear;
                parameter.magFilter = Texture.TextureFilter.Linear;
                // FreeType generates glyphs only for these characters. Any text drawn with
                // myComicFont or mainFont, including the high-score labels from GameConst, must
                // stay within this set or the missing characters have no glyph.
                parameter.characters = "1234567890:/.,あなたの記録";
                // The same parameter object is reused. It is generated at size 100 for
                // myComicFont, then changed to 40 for mainFont. The generator is disposed only
                // after both fonts exist, and the generated fonts keep their own textures.
                myComicFont = generator.generateFont(parameter);
                parameter.size = 40;
                mainFont = generator.generateFont(parameter);
                generator.dispose();
                break;

            default:
                //Генерация шрифтов для остальных языков
                generator = new FreeTypeFontGenerator(Gdx.files.internal("data/fonts/Adigiana.ttf"));
                parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
                parameter.size = 100;
                parameter.color = Color.WHITE;
                parameter.borderWidth = 5;
                parameter.borderColor = Color.valueOf("642098");
                parameter.minFilter = Texture.TextureFilter.Linear;
                parameter.magFilter = Texture.TextureFilter.Linear;
                parameter.characters = "1234567890:/.,QWERTYUIOPASDFGHJKLZXCVBNMqwertyuiopasdfgh" +
                        "jklzxcvbnmЙЦУКЕНГШЩЗХЪФЫВАПРОЛДЖЭЯЧСМИТЬБЮйцукенгшщзхъфывапролджэячсмитьбюøé"
                ;
                myComicFont = generator.generateFont(parameter);
                parameter.size = 40;
                mainFont = generator.generateFont(parameter);
                generator.dispose();
                break;
        }

        // Added after the dialogs, so it draws above them and takes touches before them.
        timeBar = new TimeBar(menuAtlas.findRegion("timeBar"));
        mainStage.addActor(timeBar);

        actor = new Actor();
        actor.setPosition(0,0);
        actor.setSize(GameConst.STAGE_WIDTH,GameConst.STAGE_HEIGHT);
        actor.setZIndex(10000);


        // Given a start and a target position, but put on the stage only when createBubbles runs.
        gameOverBubbles = new GameOverBubbles(gameOverBubblesAtlas.findRegion("gameOverBubbles"),
                new Vector2(0,-2550), new Vector2(0,1100));

        // The theme starts playing as soon as the screen is constructed, at half volume and
        // looping.
        mainTheme.setVolume(0.5f);
        mainTheme.play();
        mainTheme.setLooping(true);

    }

    /**
     * The button and the frame share the same regions prefix, start position, target and 3.5f
     * value. Only the frame gets a TouchListener bound to this screen, and addMainMenu adds both.
     */
    private void initMoreGamesButton() {
        moreGamesButton = new MoreGamesButton(mainStage, moreGamesAtlas.findRegions("button"),
                new Vector2(-400,1500), new Vector2(70,70),3.5f);
        moreGamesFrame = new MoreGamesFrame(mainStage, moreGamesAtlas.findRegions("Frame"),
                new Vector2(-400,1500), new Vector2(70,70),3.5f);

        moreGamesFrame.addListener(new TouchListener(this));

    }

    private void initRateDialog() {

        TextureAtlas.AtlasRegion textureRegion;

        // Each supported language constant picks its own "RateUs_" region. Any other value,
        // ENGLISH_LANGUAGE included, falls through to "RateUs_Eng". getLanguage recomputes the
        // language and logs it on every call.
        switch (getLanguage()) {
            case GameConst.FRENCH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_France");
                break;

            case GameConst.GERMAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Germany");
                break;

            case GameConst.ITALIAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Italian");
                break;

            case GameConst.JAPANESE_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Japan");
                break;

            case GameConst.NORWAY_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Norway");
                break;

            case GameConst.RUSSIAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Rus");
                break;

            case GameConst.SWEDISH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Sweden");
                break;

            case GameConst.SPAIN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Spain");
                break;

            case GameConst.DANISH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Datskii");
                break;

            default:
                textureRegion = rateDialogAtlas.findRegion("RateUs_Eng");
                break;
        }

        // The background goes from the stage top to y 199 at x 600. The close and rate buttons get
        // fixed position pairs. addRateDialog puts all three on the stage immediately, background
        // first so the buttons lie above it.
        rdBackground = new RDBackground(textureRegion, new Vector2(600, GameConst.STAGE_HEIGHT), new Vector2(600, 199));
        rdCloseButton = new RDCloseButton(mainStage, menuAtlas.findRegion("close"), new Vector2(1145, 2000), new Vector2(1145,800));
        rdRateButton = new RDRateButton(mainStage, rateDialogAtlas.findRegion("Button_Like"), new Vector2(800, 1150), new Vector2(800,300));

        addRateDialog();
    }

    private void addRateDialog () {
        mainStage.addActor(rdBackground);
        mainStage.addActor(rdCloseButton);
        mainStage.addActor(rdRateButton);
    }


    private void initParentControlDialog() {
        rand_control = new Random();
        // correctDigitPosition is 0 to 5, so correctDigit is 3 to 8; for example, position 2 gives
        // digit 5. The same index picks the "Ramka" region used as the background, pairing that
        // frame with the expected digit. The atlas must therefore hold at least six "Ramka"
        // regions.
        int correctDigitPosition = rand_control.nextInt(6);
        int correctDigit = correctDigitPosition + 3;

        SaltykovLog.info("Games screen. Parent control " + correctDigitPosition);
        // The slots start at zero, and zero marks a slot not yet filled. The loop below never lets
        // a button show 0.
        int[] buttonDigits = new int[5];

        texturesParentControl = pcontrolDialogAtlas.findRegions("Ramka");

        TextureRegion textureRegionBackgroundParentControl = texturesParentControl.get(correctDigitPosition);

        // The frame is centered horizontally and then shifted left by
        // GameConst.xPosIntervalForMenu. It moves from the stage top to the vertical center, and
        // the buttons below are placed relative to its left and bottom edges.
        parentControlBackground = new ParentControlBackground(textureRegionBackgroundParentControl, new Vector2((GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu , GameConst.STAGE_HEIGHT),new Vector2((GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu, (GameConst.STAGE_HEIGHT - textureRegionBackgroundParentControl.getRegionHeight())/2));

        // All five digit buttons share this row, 130 units above the frame's bottom edge.
        int buttonYPosition = (GameConst.STAGE_HEIGHT - textureRegionBackgroundParentControl.getRegionHeight())/2 + 130;

        // The No button sits 700 units right of the frame's left edge, at y 870. The fifth digit
        // button reuses this x on the lower row.
        float buttonNoXPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 700;
        parentControlButtonNo = new ButtonNo(mainStage, menuAtlas.findRegion("close"), new Vector2(buttonNoXPosition, 2000), new Vector2(buttonNoXPosition,870));

        rand_button = new Random();

        // Picks which of the five buttons, 0 to 4, carries correctDigit. For example, 3 puts it on
        // the fourth button at offset 560.
        int correctButtonPosition = rand_button.nextInt(5);

        // остальные кнопки получают случайные неповторяющиеся цифры, отличные от 0 и от правильной
        for (int i = 0; i < 5; i++) {
            SaltykovLog.info("Games screen. Цикл определения номера " + i + "/" + correctButtonPosition + "/" + correctDigit);
            if (i == correctButtonPosition) {
                buttonDigits[i] = correctDigit;
            } else {
                // A candidate from 0 to 9 is drawn and looked up in a sorted copy of the digits
                // placed so far. The slot being filled still holds 0, so the copy always starts
                // with 0, and a digit already used is found at index 1 or higher. A result of 0 or
                // below therefore means "absent"; for example, in [0,0,0,4,7], candidate 7 returns
                // 4 and is rejected.
                int button_number = rand_button.nextInt(10);
                int[] field = new int[5];
                System.arraycopy(buttonDigits,0,field,0,5);
                java.util.Arrays.sort(field);
                SaltykovLog.info("Games screen. Поиск в массиве button_number " + button_number + "/" + java.util.Arrays.binarySearch(field,button_number));
                if (
                        button_number != 0 &&
                                button_number != correctDigit &&
                                (java.util.Arrays.binarySearch(field, button_number)) <= 0) {
                    buttonDigits[i] = button_number;
                } else {
                    // A rejected candidate cancels the loop's i++ with i--, so the same slot is
                    // drawn again. Eight digits are allowed (1 to 9 except correctDigit) and at
                    // most four slots need one, so a free digit always remains and the retries
                    // end.
                    i--;
                    continue;
                }
            }
            SaltykovLog.info("Games screen. Номер массива " + buttonDigits[i]);
        }

        // Buttons one to four sit 140, 280, 420 and 560 units right of the frame's left edge. Each
        // button's region is the number atlas entry named by its digit. The last constructor
        // argument is true only for the button at correctButtonPosition, and the two branches of
        // each if differ in nothing else.
        if (correctButtonPosition == 0) {
            float button1XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 140;
            parentControlButtonYes1 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[0])), new Vector2(button1XPosition, 2000), new Vector2(button1XPosition, buttonYPosition),true);
        } else {
            float button1XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 140;
            parentControlButtonYes1 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[0])), new Vector2(button1XPosition, 2000), new Vector2(button1XPosition, buttonYPosition),false);
        }
        if (1 == correctButtonPosition) {
            float button2XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 280;
            parentControlButtonYes2 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[1])), new Vector2(button2XPosition, 2000), new Vector2(button2XPosition, buttonYPosition),true);
        } else {
            float button2XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 280;
            parentControlButtonYes2 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[1])), new Vector2(button2XPosition, 2000), new Vector2(button2XPosition, buttonYPosition),false);
        }
        if (2 == correctButtonPosition) {
            float button3XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 420;
            parentControlButtonYes3 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[2])), new Vector2(button3XPosition, 2000), new Vector2(button3XPosition, buttonYPosition),true);
        } else {
            float button3XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 420;
            parentControlButtonYes3 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[2])), new Vector2(button3XPosition, 2000), new Vector2(button3XPosition, buttonYPosition),false);
        }
        if (3 == correctButtonPosition) {
            float button4XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 560;
            parentControlButtonYes4 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[3])), new Vector2(button4XPosition, 2000), new Vector2(button4XPosition, buttonYPosition),true);
        } else {
            float button4XPosition = (GameConst.STAGE_WIDTH - textureRegionBackgroundParentControl.getRegionWidth())/2 - GameConst.xPosIntervalForMenu + 560;
            parentControlButtonYes4 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[3])), new Vector2(button4XPosition, 2000), new Vector2(button4XPosition, buttonYPosition),false);
        }
        if (4 == correctButtonPosition) {
            parentControlButtonYes5 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[4])), new Vector2(buttonNoXPosition, 2000), new Vector2(buttonNoXPosition, buttonYPosition),true);
        } else {
            parentControlButtonYes5 = new ButtonYes(mainStage, numberAtlas.findRegion(String.valueOf(buttonDigits[4])), new Vector2(buttonNoXPosition, 2000), new Vector2(buttonNoXPosition, buttonYPosition),false);
        }

    }

  /**
   * Adds the frame before the No button and the five digit buttons, so they draw above it. The
   * digits shown stay as chosen at construction.
   */
  public void addParentControlDialog() {
                    mainStage.addActor(parentControlBackground);
                    mainStage.addActor(parentControlButtonNo);
                    mainStage.addActor(parentControlButtonYes1);
                    mainStage.addActor(parentControlButtonYes2);
                    mainStage.addActor(parentControlButtonYes3);
                    mainStage.addActor(parentControlButtonYes4);
                    mainStage.addActor(parentControlButtonYes5);

    }

    private void initEveryDayBonus() {

        // The frame goes from (3000, 1500) toward (70, 850) with the value 1.5f and gets a
        // TouchListener bound to this screen. addMainMenu adds it last among the menu actors.
        everyDayBonusFrame = new EveryDayBonusFrame(mainStage, EveryDayBonusDialogAtlas.findRegion("bonus"),
                new Vector2(3000,1500), new Vector2(70,850),1.5f);

        everyDayBonusFrame.addListener(new TouchListener(this));

    }

    private void initEveryDayBonusDialog() {

        // The frame region also serves as the starting value of textureRegion, which the switch
        // below replaces with the bonus icon.
        TextureAtlas.AtlasRegion textureRegion = EveryDayBonusDialogAtlas.findRegion("Ramka");

        edbdBackground = new EveryDayBonusBackground(textureRegion, new Vector2(600, GameConst.STAGE_HEIGHT), new Vector2(600, 199));

        rand_bonus = new Random();
        // nextInt(4) yields 0 to 3, so one of the first four cases' regions is shown. The number
        // is passed to the static EveryDayBonusButton.SetBonusID before the button exists, and it
        // is fixed once per construction of this screen.
        int randNumBonus = rand_bonus.nextInt(4);

        EveryDayBonusButton.SetBonusID(randNumBonus);

        switch (randNumBonus) {
            case 0:
                textureRegion = EveryDayBonusDialogAtlas.findRegion("Star");
                break;
            case 1:
                textureRegion = EveryDayBonusDialogAtlas.findRegion("Star50");
                break;
            case 2:
                textureRegion = EveryDayBonusDialogAtlas.findRegion("SeaStar");
                break;
            case 3:
                textureRegion = EveryDayBonusDialogAtlas.findRegion("Worm");
                break;
            case 4:
                textureRegion = EveryDayBonusDialogAtlas.findRegion("Dinamit");
                break;
            default:
                break;
        }

        edbdButton = new EveryDayBonusButton(mainStage, textureRegion, new Vector2(680, 1200), new Vector2(680,350));
        edbdCloseButton = new EveryDayBonusCloseButton(mainStage, menuAtlas.findRegion("close"), new Vector2(1145, 2000), new Vector2(1145,800));


    }

    /**
     * Background first, then the bonus button and the close button, so both buttons lie above the
     * frame.
     */
    public void addEveryDayBonusDialog () {
        mainStage.addActor(edbdBackground);
        mainStage.addActor(edbdButton);
        mainStage.addActor(edbdCloseButton);
    }

    private void initPrivacyDialog () {

        TextureRegion backgroundTextureRegion;
        TextureAtlas.AtlasRegion buttonTextureRegion;

        // Each language picks its own "Privacy_" background. Only Russian uses "Button_rus" for
        // the accept button; every other case, including the default, uses "Button_eng".
        switch (getLanguage()) {
            case GameConst.FRENCH_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_France");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.GERMAN_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Germany");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");

                break;

            case GameConst.ITALIAN_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Italian");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.JAPANESE_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Japan");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.NORWAY_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Norway");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.RUSSIAN_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Rus");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_rus");
                break;

            case GameConst.SWEDISH_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Shweden");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.SPAIN_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Spain");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            case GameConst.DANISH_LANGUAGE:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Datskii");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

            //ENGLISH по умолчанию
            default:
                backgroundTextureRegion = privacyDialogAtlas.findRegion("Privacy_Eng");
                buttonTextureRegion = privacyDialogAtlas.findRegion("Button_eng");
                break;

        }

        // The background is centered like the parent-control frame: horizontally with the
        // xPosIntervalForMenu shift, sliding from the stage top to the vertical center. The link
        // and accept buttons use fixed position pairs.
        privacyBackground = new PrivacyBackground(backgroundTextureRegion,
                new Vector2((GameConst.STAGE_WIDTH - backgroundTextureRegion.getRegionWidth())/2 - GameConst.xPosIntervalForMenu , GameConst.STAGE_HEIGHT),
                new Vector2((GameConst.STAGE_WIDTH - backgroundTextureRegion.getRegionWidth())/2 - GameConst.xPosIntervalForMenu, (GameConst.STAGE_HEIGHT - backgroundTextureRegion.getRegionHeight())/2 ));
        privacyButton = new PrivacyButton(mainStage, privacyDialogAtlas.findRegion("PrivacyLink"), new Vector2(1100, 1200), new Vector2(1100,200));

        privacyAcceptButton = new PrivacyAcceptButton(mainStage, buttonTextureRegion, new Vector2(600, 1200), new Vector2(600,75));

        // Added to the stage at once. initMainMenu has already read the "PrivacyRead" preference
        // to decide whether WaveGenerator's privacy state is on.
        addPrivacyDialog();

    }

    public void addPrivacyDialog () {
        mainStage.addActor(privacyBackground);
        mainStage.addActor(privacyAcceptButton);
        mainStage.addActor(privacyButton);

    }

    private void initDoYouLikeDialog() {

        TextureAtlas.AtlasRegion textureRegion;

        // Mirrors initRateDialog, using "DoYouLike_" regions from the same rate-dialog atlas and
        // the same 600/199 placement, so both dialogs occupy the same area.
        switch (getLanguage()) {
            case GameConst.FRENCH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_France");
                break;

            case GameConst.GERMAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Germany");
                break;

            case GameConst.ITALIAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Italian");
                break;

            case GameConst.JAPANESE_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Japan");
                break;

            case GameConst.NORWAY_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Norway");
                break;

            case GameConst.RUSSIAN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Rus");
                break;

            case GameConst.SWEDISH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Sweden");
                break;

            case GameConst.SPAIN_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Spain");
                break;

            case GameConst.DANISH_LANGUAGE:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Datskii");
                break;

            default:
                textureRegion = rateDialogAtlas.findRegion("DoYouLike_Eng");
                break;
        }

        likeBackground = new LikeBackground(textureRegion, new Vector2(600, GameConst.STAGE_HEIGHT), new Vector2(600, 199));
        likeNoButton = new LikeNo(mainStage, rateDialogAtlas.findRegion("ButtonNo"), new Vector2(965, 1200), new Vector2(965,350));
        likeYesButton = new LikeYes(mainStage, rateDialogAtlas.findRegion("ButtonYes"), new Vector2(737, 1200), new Vector2(737,350));

        addDoYouLikeDialog();

    }

    public void addDoYouLikeDialog() {
        mainStage.addActor(likeBackground);
        mainStage.addActor(likeNoButton);
        mainStage.addActor(likeYesButton);

    }




    private void initStarsStore () {

        // The four buy buttons stack at y 590, 500, 410 and 320, 90 units apart, all starting from
        // (700, 2200). Each gets the region named after its first number, the shared "star"
        // region, two numbers and a GameConst id.
        ssBackground = new SSBackground(menuAtlas.findRegion("menu3"), new Vector2(600, GameConst.STAGE_HEIGHT), new Vector2(600, 199));

        ssBuyButton1 = new SSBuyButton(mainStage, menuAtlas.findRegion("100"),menuAtlas.findRegion("star"),
                100, 30, new Vector2(700, 2200), new Vector2(700,590),GameConst.STARS_ID_100);
        ssBuyButton2 = new SSBuyButton(mainStage, menuAtlas.findRegion("200"),menuAtlas.findRegion("star"),
                200,50,new Vector2(700, 2200), new Vector2(700,500),GameConst.STARS_ID_200);
        ssBuyButton3 = new SSBuyButton(mainStage, menuAtlas.findRegion("500"),menuAtlas.findRegion("star"),
                500,70,new Vector2(700, 2200), new Vector2(700,410),GameConst.STARS_ID_500);
        ssBuyButton4 = new SSBuyButton(mainStage, menuAtlas.findRegion("1000"),menuAtlas.findRegion("star"),
                1000,100,new Vector2(700, 2200), new Vector2(700,320),GameConst.STARS_ID_1000);
        ssCloseButton = new SSCloseButton(mainStage, menuAtlas.findRegion("close"),new Vector2(1145, 2000), new Vector2(1145,800));

    }


    /**
     * Relies on initStarsStore having run; on iOS these fields are never assigned. The background
     * is added first so the buttons lie above it.
     */
    public void addStarsStore () {

        mainStage.addActor(ssBackground);
        mainStage.addActor(ssBuyButton1);
        mainStage.addActor(ssBuyButton2);
        mainStage.addActor(ssBuyButton3);
        mainStage.addActor(ssBuyButton4);
        mainStage.addActor(ssCloseButton);

    }

    /**
     * Adding an actor already on a stage only moves it to the end. This check therefore keeps the
     * worms actor from being re-added, and its alpha action from restarting, while WaveGenerator
     * reports the worms bonus as active.
     */
    public void addWormsBonusActor() {
        if (WaveGenerator.isWormsBonusState() != true) {

            mainStage.addActor(wormsBonusActor);
            wormsBonusActor.addAlphaAction();

        }
    }

    /**
     * No state check here, so each call moves the dinamit actor to the top of the draw order and
     * starts addAlphaAction again.
     */
    public void addDinamitBonusActor() {

        mainStage.addActor(dinamitBonusActor);
        dinamitBonusActor.addAlphaAction();

    }

    private void initStarsHandler() {

        // The star counter sits at (1770, 940), the same height as the bubble counter anchor.
        starHandler = new StarHandler(menuAtlas.findRegion("Star_big"), new Vector2(1770,940));

    }

    private void addStarsHandler() {

        mainStage.addActor(starHandler);
    }

    private void initBonusHandler(){

        // The panel and its three buttons all start at y -300 and rise to 0 (panel) or 40
        // (buttons). From left to right the buttons are time at x 1230, dinamit at 1460 and worms
        // at 1690.
        bonusPan = new BonusHandler(menuAtlas.findRegion("bonus_panel"), new Vector2(1230,-300), new Vector2(1230,0));
        bhTimeBonus = new BHTimeBonus(mainStage, menuAtlas.findRegion("sea_star_bonus"), new Vector2(1230,-300), new Vector2(1230,40));
        bhWormsButton = new BHWormsButton(mainStage, menuAtlas.findRegion("food"), new Vector2(1690,-300), new Vector2(1690,40));
        bhDinamitButton = new BHDinamitButton(mainStage, menuAtlas.findRegion("dinamit"), new Vector2(1460,-300), new Vector2(1460,40));

    }

    private void addBonusHandler() {

        mainStage.addActor(bonusPan);
        mainStage.addActor(bhTimeBonus);
        mainStage.addActor(bhWormsButton);
        mainStage.addActor(bhDinamitButton);

    }

    /**
     * From top to bottom, the rows are worms at y 590, dinamit at 450 and time at 310, all
     * starting from (700, 2200). Each row gets its icon, the "star" region and a region named
     * "20", "30" or "50".
     */
    private void initBonusStore () {

        bsBackground = new BSBackground(menuAtlas.findRegion("menu2"), new Vector2(600, GameConst.STAGE_HEIGHT), new Vector2(600, 199));

        bsTimeBonus = new BSTimeBonus(mainStage, menuAtlas.findRegion("sea_star_bonus"),menuAtlas.findRegion("star"),
                menuAtlas.findRegion("50"), new Vector2(700, 2200), new Vector2(700,310));
        bsWormsBonus = new BSWormsBonus(mainStage,menuAtlas.findRegion("food"),menuAtlas.findRegion("star"),
                menuAtlas.findRegion("20"), new Vector2(700, 2200), new Vector2(700,590));
        bsDinamitBonus = new BSDinamitBonus(mainStage,menuAtlas.findRegion("dinamit"),menuAtlas.findRegion("star"),
                menuAtlas.findRegion("30"), new Vector2(700, 2200), new Vector2(700,450));

        bsCloseButton = new BSCloseButton(mainStage, menuAtlas.findRegion("close"), new Vector2(1145, 2000), new Vector2(1145,800));


    }

    public void addBonusStore() {

        mainStage.addActor(bsBackground);
        mainStage.addActor(bsTimeBonus);
        mainStage.addActor(bsWormsBonus);
        mainStage.addActor(bsDinamitBonus);
        mainStage.addActor(bsCloseButton);

    }

    private void initMainMenu () {

        menuBackground = new MenuBackground(menuAtlas.findRegion("ramka"));
        // The start, restart, share and leaderboard buttons react through a TouchListener bound to
        // this screen. The two store buttons instead take the stage and a start/target pair.
        startButton = new StartButton(menuAtlas.findRegion("start"));
        startButton.addListener(new TouchListener(this));
        restartButton = new RestartButton(menuAtlas.findRegion("restart"));
        restartButton.addListener(new TouchListener(this));
        shareButton = new ShareButton(menuAtlas.findRegion("share"));
        shareButton.addListener(new TouchListener(this));
        leaderboardButton = new LeaderboardButton(menuAtlas.findRegion("leaderboard"));
        leaderboardButton.addListener(new TouchListener(this));
        bonusStoreButton = new BonusStoreButton(mainStage,menuAtlas.findRegion("bonus"),
                new Vector2(765,2200), new Vector2(765,300));
        starsStoreButton = new StarsStoreButton(mainStage,menuAtlas.findRegion("stars"),
                new Vector2(1035,2200), new Vector2(1035,300));
        // These two methods need mainStage and the bonus-dialog atlas, both ready by now. They run
        // before the language switch below.
        initEveryDayBonus();
        initEveryDayBonusDialog();


        // Each language picks a matching "NEWSCORE_" and "GameOver_" region from the records
        // atlas. The names are not uniform (Danish uses "NEWSCORE_Datskii" and "GameOver_Datsk"),
        // so they must match the atlas entries exactly as written.
        switch (getLanguage()) {
            case GameConst.FRENCH_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_France"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_France"));
                break;

            case GameConst.GERMAN_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Germany"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Germany"));
                break;

            case GameConst.ITALIAN_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Italy"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Italy"));
                break;

            case GameConst.JAPANESE_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Japan"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Japan"));
                break;

            case GameConst.NORWAY_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Norwey"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Norwey"));
                break;

            case GameConst.RUSSIAN_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Rus"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Rus"));
                break;

            case GameConst.SWEDISH_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Sweden"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Sweden"));
                break;

            case GameConst.SPAIN_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Spain"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Spain"));
                break;

            case GameConst.DANISH_LANGUAGE:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Datskii"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Datsk"));
                break;

            default:
                highScoreText = new HighScoreText(recordsAtlas.findRegion("NEWSCORE_Eng"));
                gameOverTitle = new GameOverTitle(recordsAtlas.findRegion("GameOver_Eng"));
                break;
        }

        initMoreGamesButton();

        // A missing "PrivacyRead" key counts as false, so on a first run the privacy dialog state
        // is switched on in WaveGenerator.
        boolean PrivacyShow = MyFishingGame.getPrefs().getBoolean("PrivacyRead", false);

        SaltykovLog.info("Привасы показывали - " + PrivacyShow);
        if (PrivacyShow == false) {
            WaveGenerator.setPrivacyDialogState(true);
        }

    }

    /**
     * The order of adds sets the draw order: the frame first, then buttons, titles and more-games
     * actors, with the every-day bonus frame last and topmost. Calling this again moves each actor
     * to the end rather than duplicating it.
     */
    public void addMainMenu () {

        mainStage.addActor(menuBackground);
        mainStage.addActor(startButton);
        mainStage.addActor(restartButton);
        mainStage.addActor(shareButton);
        mainStage.addActor(leaderboardButton);
        mainStage.addActor(bonusStoreButton);
//        Отрисовка кнопки звезд
        if (MyFishingGame.isIOS != true){
            mainStage.addActor(starsStoreButton);
        }
        mainStage.addActor(highScoreText);
        mainStage.addActor(gameOverTitle);
        mainStage.addActor(moreGamesButton);
        mainStage.addActor(moreGamesFrame);
        mainStage.addActor(everyDayBonusFrame);

    }

    public void playButtonSound () {
        buttonSound.play();
    }

    public void playBubbleSound (float pan, float pitch) {
        bubbleSound.play();
    }

    private void addVodorosli () {

        // Seven AnimationActors, each built from the sprites of one region name with a float
        // between 0.17 and 0.19. Four cluster on the right near x 1300 to 1400 and three on the
        // left near x 30 to 210; "6vod" appears twice, with different values and positions.
        vod1 = new AnimationActor(vodorosliAtlas.createSprites("4vod"), 0.17f, new Vector2(1370, 200));
        mainStage.addActor(vod1);
        vod2 = new AnimationActor(vodorosliAtlas.createSprites("3vod"), 0.19f, new Vector2(1300, 150));
        mainStage.addActor(vod2);
        vod3 = new AnimationActor(vodorosli2Atlas.createSprites("2vod"), 0.17f, new Vector2(1400, 120));
        mainStage.addActor(vod3);
        vod4 = new AnimationActor(vodorosliAtlas.createSprites("1vod"), 0.18f, new Vector2(1390, 70));
        mainStage.addActor(vod4);
        vod5 = new AnimationActor(vodorosliAtlas.createSprites("6vod"), 0.18f, new Vector2(70, 120));
        mainStage.addActor(vod5);
        vod6 = new AnimationActor(vodorosliAtlas.createSprites("6vod"), 0.19f, new Vector2(210, 160));
        mainStage.addActor(vod6);
        vod7 = new AnimationActor(vodorosli2Atlas.createSprites("5vod"), 0.18f, new Vector2(30, 100));
        mainStage.addActor(vod7);
    }

    public void setBackgroundToFront () {

        // setZIndex with a value past the child count moves the actor to the end of the stage's
        // list. Applied in this sequence, these calls leave the actors last in the written order:
        // background, Dno, the seven plants, WaveGenerator.starFish and the three bonus buttons.
        // WaveGenerator.starFish must be non-null here.
        background.setZIndex(1000);
        dno.setZIndex(1000);
        vod1.setZIndex(1000);
        vod2.setZIndex(1000);
        vod3.setZIndex(1000);
        vod4.setZIndex(1000);
        vod5.setZIndex(1000);
        vod6.setZIndex(1000);
        vod7.setZIndex(1000);
        WaveGenerator.starFish.setZIndex(1000);
        bhDinamitButton.setZIndex(1000);
        bhTimeBonus.setZIndex(1000);
        bhWormsButton.setZIndex(1000);
    }

    public void setBackgroundToBack () {
        // Restores the layering with explicit indices 0 to 13, applied in sequence, so each call
        // moves one actor to that slot and shifts the rest. Index 2 is not assigned here, leaving
        // one other actor between Dno and vod1.
        background.setZIndex(0);
        dno.setZIndex(1);
        vod1.setZIndex(3);
        vod2.setZIndex(4);
        vod3.setZIndex(5);
        vod4.setZIndex(6);
        vod5.setZIndex(7);
        vod6.setZIndex(8);
        vod7.setZIndex(9);
        WaveGenerator.starFish.setZIndex(10);
        bhDinamitButton.setZIndex(11);
        bhTimeBonus.setZIndex(12);
        bhWormsButton.setZIndex(13);
    }

    private void createBubbles () {

        // The same GameOverBubbles instance is reused on every call. Re-adding it only moves it to
        // the top of the draw order, and the reset runs before moveToTop so each call starts from
        // the initial state.
        mainStage.addActor(gameOverBubbles);
        gameOverBubbles.setInitialState();
        gameOverBubbles.moveToTop();



    }

    private void createBubble (int bubblesQuantity) {
      // Each call replaces the bubble field, so getBubble returns only the most recently created
      // bubble.
      bubble = new Bubble(getBubbleTexture());
      getMainStage().addActor(bubble);
      Vector2 bubblesPosition = newBubblePosition(bubblesQuantity);
      bubble.setBubblePosition(bubblesPosition, false);
      bubble.setMoveAvailable(true);
    }


    /**
     *
     * @param bubbleQuantity - номер пузыря, в том порядке, в котором он был создан
     * @return возвращает координаты пузыря
     */
    private Vector2 newBubblePosition (int bubbleQuantity) {

        // The diameter shrinks by 0.38 per bubble until it reaches a floor of 170. For example,
        // bubble 100 gets 192, and from bubble 158 on (230 - 60.04) the diameter stays at 170.
        float diametr = Math.max(230 - 0.38f * bubbleQuantity, 170);
        // Kept as a float, so the modulo and the division below give fractional columns and rows
        // rather than a strict grid.
        float bubblesNumPerRow = GameConst.STAGE_WIDTH / diametr;
        // Worked example: if bubblesNumPerRow came to 8.5, bubble 10 gets x = d times 1.5, plus 0
        // to 99. Its y is minus (d times 10/8.5, plus 0 to 99, minus 50). Later bubbles therefore
        // start lower, below the stage's bottom edge.
        float bubbleXPosition = diametr * (bubbleQuantity % bubblesNumPerRow) + rand.nextInt(100);
        float bubbleYPosition = (diametr * (bubbleQuantity / bubblesNumPerRow) + rand.nextInt(100) - 50) * -1;

        // The extra 50-unit shift left lets the first column start partly past the left edge.
        return new Vector2(bubbleXPosition - 50, bubbleYPosition);
    }

    private void createBubble (Vector2 bubblesPosition) {
        // Same as the counted variant, but uses the given position instead of newBubblePosition,
        // and it also replaces the bubble field.
        bubble = new Bubble(getBubbleTexture());
        getMainStage().addActor(bubble);
        bubble.setBubblePosition(bubblesPosition, false);
        bubble.setMoveAvailable(true);
    }

    public Background getBackground () {
        return background;
    }

    private String createTopScoreString (Array<UserData> scoresTop) {

        // Starts at index 1, so entry 0 is never shown; each later score is followed by a newline.
        // For scores 500, 300, 200 the result is "300\n200\n", and an array of zero or one entries
        // gives "".
        String scoreTopToShow  = "";

        for (int i = 1; i < scoresTop.size; i++) {
            scoreTopToShow  = scoreTopToShow.concat(scoresTop.get(i).getScore() + "\n");
        }

        return scoreTopToShow;
    }


    public TextureRegion getBubbleTexture() {
        TextureAtlas.AtlasRegion texture = null;
        // The gold region is chosen whenever WaveGenerator's gold state is on at the moment of the
        // call, so new bubbles and the counter icon follow the current state.
        if (WaveGenerator.isGoldBubbleState() == true) {
            texture = backgroundAtlas.findRegion("gold_bubble");
        } else {
            texture = backgroundAtlas.findRegion("bubble");
        }
        return texture;
    }

    public TextureRegion getBonusBubbleTexture() {
        return menuAtlas.findRegion("bonus_bubble");
    }

    /**
     * Clears to white, then draws the stage and overlay before running the generator's checks, so
     * a state change made by those checks shows from the next frame on.
     */
    @Override
    public void render(float deltaTime) {
        Gdx.gl20.glClearColor(1, 1, 1, 1);
        Gdx.gl20.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Reset every frame, so an input processor set elsewhere is replaced by this stage on the
        // next frame.
        Gdx.input.setInputProcessor(mainStage);

        draw(deltaTime);
        generator.isContact();
        generator.isAllFishDetected();
        generator.checkGoldBubbleTime();
        generator.checkWormsBonusTime();

        // Throttled by TIME_BTW_BUBBLE: with frames about 16 ms apart, the sound plays on roughly
        // every seventh frame while the many-bubbles state lasts.
        if (isManyBubblesState() && (System.currentTimeMillis() - timeFromBubble >= TIME_BTW_BUBBLE)) {
            timeFromBubble = System.currentTimeMillis();
            playBubbleSound(1, 1);
        }
    }

    private void draw(float deltaTime) {
        // The stage acts before drawing, so actions advance by deltaTime before this frame is
        // shown. Stage.draw also sets the batch projection to the stage camera, so the overlay
        // below uses stage coordinates.
        getMainStage().act(deltaTime);
        getMainStage().draw();

        // True only while none of the five listed states is on, meaning during play. Only then are
        // the bubble icon, bubble count and score drawn above the stage.
        boolean menuScreen = (!WaveGenerator.isMenuState() && !WaveGenerator.isGameMenuState()
                && !WaveGenerator.isBonusStoreState() && !WaveGenerator.isStarsStoreState()
                && !WaveGenerator.isRateDialogState());
        if (menuScreen) {
            batch.begin();
            // getBubbleTexture is called three times here, for the region, its width and its
            // height. All three read the same gold state within this frame.
            batch.draw(getBubbleTexture(), BUBBLE_TEXT_POSITON.x+100, BUBBLE_TEXT_POSITON.y+10, 0, 0, getBubbleTexture().getRegionWidth(),
                    getBubbleTexture().getRegionHeight(), 1, 1, 0);
            batch.end();
            bubbleNumWriter.writeText(batch, Integer.toString(WaveGenerator.getBubbleNum()), BUBBLE_TEXT_POSITON, 1, false);
            scoreWriter.writeText(batch, Integer.toString(WaveGenerator.getScore()), new Vector2(SCORE_TEXT_POSITON.x, SCORE_TEXT_POSITON.y), 1, true);

        }

        // The high-score line shows in either menu state, but is hidden while the privacy dialog
        // state is on so it does not cover that dialog.
        if ((WaveGenerator.isGameMenuState()|| WaveGenerator.isMenuState()) && !WaveGenerator.isPrivacyDialogState()) {

            batch.begin();
            writeTopScores(myComicFont);
            batch.end();

        }
    }

    private void writeTopScores (BitmapFont font) {

        // Read from preferences on every frame the line is shown, so a new high score saved
        // elsewhere appears immediately.
        long highScore = getHighScore();
        String coinsLabel;

        // Picks the localized label for the language returned by getLanguage; ENGLISH_LANGUAGE and
        // any unlisted value get YOUR_HIGH_SCORE_ENG.
        switch (getLanguage()) {

            case GameConst.RUSSIAN_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_RUS;
                break;

            case GameConst.GERMAN_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_GERMAN;
                break;

            case GameConst.ITALIAN_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_ITALIAN;
                break;

            case GameConst.FRENCH_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_FRENCH;
                break;

            case GameConst.JAPANESE_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_JAPANESE;
                break;

            case GameConst.DANISH_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_DANISH;
                break;

            case GameConst.NORWAY_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_NORWAY;
                break;

            case GameConst.SWEDISH_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_SWEDISH;
                break;

            case GameConst.SPAIN_LANGUAGE:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_SPAIN;
                break;

            // по умолчанию ставим английский язык

            default:
                coinsLabel = GameConst.YOUR_HIGH_SCORE_ENG;
                break;
        }

        // The label is followed directly by the number, so any separator must be part of the
        // GameConst label. The text is drawn with the font passed in, at (530, 930).
        topScoreString = coinsLabel.concat(Long.toString(highScore));

        font.draw(batch, topScoreString, 530, 930);


    }

    public long getHighScore () {

        Preferences prefs = MyFishingGame.getPrefs();
        // Stored as a long under the key "High Score"; 0 is returned when the key is absent.
        long highScore = prefs.getLong("High Score", 0);
        return highScore;

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    public void addTransActor() {

        // Appending puts it last, above every actor present now. Actors added after it still draw
        // and take touches above it.
        mainStage.addActor(actor);
    }

    public void removeTransActor () {
        // Actor.remove does nothing when the actor has no parent, so calling this without a prior
        // addTransActor has no effect.
        actor.remove();
    }



    @Override
    public void resume() {
        // On resume all atlases, sounds and music are loaded again; the shared AssetManager hands
        // back the ones already loaded, so the playing theme stays the one getMainTheme returns.
        loadContent();
    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {

    }

    public Stage getMainStage() {
        return mainStage;
    }

    public void setMainStage(Stage mainStage) {
        this.mainStage = mainStage;
    }

    public Bubble getBubble() {
        return bubble;
    }

    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public BitmapFont getMainFont() {
        return mainFont;
    }

    public BonusHandler getBonusHandler() { return bonusPan; }

    public StarHandler getStarHandler() { return starHandler; }

    private void getTopFromPreferences () {

    }
    public GiftActor addGiftActor (int bonusId, Vector2 position) {

        TextureAtlas.AtlasRegion textureRegion;
        // Starts at 4 and is overwritten in every case except bonusId 3, which therefore yields 4.
        // isAutoRemove stays true for every id except 4.
        int bonus_num = 4;
        boolean isAutoRemove = true;


        // Ids map to regions and counts as follows: 0 gives Star_big and 1; 1 gives sea_star_bonus
        // and 2; 2 gives food and 3; 3 gives dinamit and 4. Id 4 gives Star_big and 1 without
        // auto-removal, and any other id gives the small "star" region and 1.
        switch (bonusId) {
            case 0:
                textureRegion = menuAtlas.findRegion("Star_big");
                bonus_num = 1;
                break;

            case 1:
                textureRegion = menuAtlas.findRegion("sea_star_bonus");
                bonus_num = 2;
                break;

            case 2:
                textureRegion = menuAtlas.findRegion("food");
                bonus_num = 3;
                break;

            case 3:
                textureRegion = menuAtlas.findRegion("dinamit");
                break;

            case 4:
                textureRegion = menuAtlas.findRegion("Star_big");
                bonus_num = 1;
                isAutoRemove = false;
                break;

            default:
                textureRegion = menuAtlas.findRegion("star");
                bonus_num = 1;
                break;
        }


        GiftActor giftActor = new GiftActor(textureRegion, position, isAutoRemove, bonus_num);

        // The gift is added last, so it draws above everything present. It is also returned so the
        // caller can act on it.
        mainStage.addActor(giftActor);

        return giftActor;

    }

    private void putTopToPreferences () {

    }

    public static GameScreen getReference() {
        // Returns the instance built at class initialization, or whatever setReference stored
        // since.
        return reference;
    }


    public static void setReference(GameScreen reference) {
        GameScreen.reference = reference;
    }



    public WaveGenerator getGenerator() {
        return generator;
    }

    public void setGenerator(WaveGenerator generator) {
        this.generator = generator;
    }

    public GameOverTitle getGameOverTitle() {
        return gameOverTitle;
    }


    public Sound getButtonSound() {
        return buttonSound;
    }

    public void setButtonSound(Sound buttonSound) {
        this.buttonSound = buttonSound;
    }

    public TextWriter getBubbleNumWriter() {
        return bubbleNumWriter;
    }

    public TextureRegion getStarTexture () {
        return menuAtlas.findRegion("star");
    }

    public void setIBillingSystem(IBillingSystem iBillingSystem) {
        this.iBillingSystem = iBillingSystem;
    }

    public IBillingSystem getiBillingSystem() {
        return iBillingSystem;
    }


    public Sound getTimeIsOverSound() {
        return timeIsOverSound;
    }

    public void setTimeIsOverSound(Sound timeIsOverSound) {
        this.timeIsOverSound = timeIsOverSound;
    }

    public Sound getSundukSound() {
        return sundukSound;
    }

    public Sound getPurchaseSound() {
        return purchaseSound;
    }

    public Sound getBoomSound() {
        return boomSound;
    }

    public Sound getBonusUseSound() {
        return bonusUseSound;
    }


    public boolean isManyBubblesState() {
        return isManyBubblesState;
    }

    /**
     * при включении состояния запускает всплытие пузырей окончания игры
     * @param manyBubblesState
     */

    public void setIsManyBubblesState(boolean manyBubblesState) {
        // true also starts the rising game-over bubbles.
        isManyBubblesState = manyBubblesState;
        // Only true triggers createBubbles. Setting false clears the flag, which stops the sound
        // in render, but leaves the game-over bubbles on the stage.
        if (manyBubblesState) {
            createBubbles();
        }

    }

    public Music getMainTheme() {
        return mainTheme;
    }

    public Music getInfinityBonusMusic() {
        return infinityBonusMusic;
    }

    public Sound getFailSound() {
        return failSound;
    }

    public void setFailSound(Sound failSound) {
        this.failSound = failSound;
    }

    public GameOverBubbles getGameOverBubbles() {
        return gameOverBubbles;
    }

    public void setGameOverBubbles(GameOverBubbles gameOverBubbles) {
        this.gameOverBubbles = gameOverBubbles;
    }


    public String getLanguage () {

        // The locale string has the form language or language_COUNTRY, and it is recomputed and
        // logged on every call, including each frame that shows the high-score line.
        Locale localeRelease = Locale.getDefault();
        String str = localeRelease.toString();

        SaltykovLog.info("Язык по умолчанию -" + str);

        boolean languageOK = true;

        // A string exactly equal to one of these eight constants is returned unchanged.
        // SPAIN_LANGUAGE is not among them, so Spanish locales go through the branch below.
        switch (str) {
            case GameConst.RUSSIAN_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.GERMAN_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.ITALIAN_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.FRENCH_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.JAPANESE_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.NORWAY_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.SWEDISH_LANGUAGE:
                languageOK = false;
                break;

            case GameConst.DANISH_LANGUAGE:
                languageOK = false;
                break;
        }

        if (languageOK) {

            String languageES = "";

            // Only a string that contains "_" yields a language part. A string without it leaves
            // languageES empty and ends as ENGLISH_LANGUAGE.
            String[] parts = str.split("_");
            if (parts.length > 1) {
                languageES = parts[0];
            }

            // A language part equal to SPAIN_LANGUAGE returns that constant; every other locale,
            // whatever its country, is treated as English.
            if (languageES.equals(GameConst.SPAIN_LANGUAGE)) {
                str = GameConst.SPAIN_LANGUAGE;
            } else {
                str = GameConst.ENGLISH_LANGUAGE;
            }

            SaltykovLog.info("str -" + str + "," + "languageES -" + languageES + "," + "GameConst.SPAIN_LANGUAGE - " + GameConst.SPAIN_LANGUAGE);
        }

        return str;
    }

    public Sound getSharkSound() {
        return sharkSound;
    }

    public Sound getZebraSound() {
        return zebraSound;
    }

    public Sound getEzhFishSound() {
        return ezhFishSound;
    }

    public void updateScoreTop () {

    }

}
