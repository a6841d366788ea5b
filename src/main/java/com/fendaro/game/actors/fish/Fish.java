/*
 * Base scene2d actor for every fish. The three atlases load synchronously through the shared asset
 * manager when the class is first used. setAnima maps an index from 1 to 18 to a set of atlas
 * frames and sizes the actor from the first frame. Movement and animation are driven by draw, not
 * act: each draw advances the frame on a timer, then calls move. Subclasses override move to
 * update parametrs and then call this move, which maps the stored position to actor coordinates.
 * After move, every frame's flip is set from parametrs and the current frame is drawn.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.fendaro.game.actors.basicActors.ITouchAction;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.MyFishingGame;
import com.fendaro.game.screens.GameScreen;

import java.util.Random;
import java.util.logging.Logger;

public class Fish extends Actor implements ITouchAction {

    /**
     * Atlases load at class load time through the shared MyFishingGame.manager.
     */
    public static  TextureAtlas fishAtlas = loadAtlas("FishesAtlasNew2.txt");

    /**
     * Sharks use their own atlas, read by setAnima index 10.
     */
    public static  TextureAtlas sharkAtlas = loadAtlas("sharkAtlas.txt");
    public static  TextureAtlas sharkAnfasAtlas = loadAtlas("sharkAnfasAtlas.txt");

    private static int FISHES_VARIETY = 9;

    protected Array<Sprite> anima;

    /**
     * Index into anima. doAnima wraps it to 0 when it reaches the frame count.
     */
    private int currentFrame;
    private boolean onTouch, detected;
    /**
     * This starts at 0, so the first doAnima call advances a frame at once.
     */
    private long timeSinceFrame;
    private final int TIME_TO_FRAME = 100;
    // animation start:
    private boolean startAnima = true;
    /**
     * draw flips by the flag in parametrs, not by this field.
     */
    private boolean isFlipped = false; // true, if flipped
    final Logger SaltykovLog = Logger.getLogger("Marlow");
    /**
     * Position and velocity in stored units. move divides the position by FACTOR and posFact to
     * get actor coordinates.
     */
    protected FishParametrs parametrs;

    protected GameScreen gameScreen;

    protected TextureRegion bubbleTexture;

    public Fish(FishParametrs parametrs, int anima_index) {

        this.parametrs = parametrs;

        // The constructor needs a valid index. With any other index anima stays null and the size
        // step in setAnima fails with a NullPointerException.
        setAnima(anima_index);
    }

    public static TextureAtlas loadAtlas(String string){
        // finishLoading blocks until the queued asset is ready, so the get call below can return
        // it.
        MyFishingGame.manager.load("data/gameScreen/atlases/".concat(string), TextureAtlas.class);
        MyFishingGame.manager.finishLoading();
        return MyFishingGame.manager.get("data/gameScreen/atlases/".concat(string), TextureAtlas.class);
    }


    /** Setter for fish animation by atlas index; also sets size and origin. */
    public void setAnima(int index){
        // An index outside 1..18 keeps the previous frames but still recomputes the size from
        // them.
        switch (index) {
            case 1:
                anima = fishAtlas.createSprites("butterfly"); // butterfly like atlas
                break;

            case 2:
                anima = fishAtlas.createSprites("butterfly2"); // butterfly like atlas
                break;

            case 3:
                anima = fishAtlas.createSprites("Fish1"); // fish like atlas
                break;
            case 4:
                anima = fishAtlas.createSprites("Fish2"); // fish like atlas
                break;

            case 5:
                anima = fishAtlas.createSprites("red_fish"); // fish like atlas
                break;

            case 6:
                // Indexes 6, 9 and 14 choose one of two frame sets at random on each call.
                if(new Random().nextBoolean()) {
                    anima = fishAtlas.createSprites("blue_fish"); // fish like atlas
                }
                else {
                    anima = fishAtlas.createSprites("fish4"); // fish like atlas
                }
                break;

            case 7:
                anima = fishAtlas.createSprites("ezh"); // ezh like atlas
                // Only indexes 7, 15, 16, 17 and 18 restart at frame 0. The others keep the old
                // frame index, which doAnima wraps if it is past the end.
                currentFrame = 0;
                break;

            case 8:
                anima = fishAtlas.createSprites("Fish3");
                break;

            case 9:
                if(new Random().nextBoolean()) {
                    anima = fishAtlas.createSprites("meduza"); // mellow like atlas
                }
                else{
                    anima = fishAtlas.createSprites("Turtle"); // turtle like atlas
                }
                break;

            case 10:
                anima = sharkAtlas.createSprites("Shark"); // shark like atlas
                break;

            case 11:
                anima = fishAtlas.createSprites("zebra"); // zebra like atlas
                break;


            case 12:
                anima = fishAtlas.createSprites("Dolphin");
                break;
            case 13:
                anima = fishAtlas.createSprites("horse");
                break;

            case 14:
                if(new Random().nextBoolean()) {
                    anima = fishAtlas.createSprites("crab1");
                }
                else {
                    anima = fishAtlas.createSprites("crab2");
                }
                break;

            case 15:
                anima = fishAtlas.createSprites("ezh_ball"); // ezh like atlas
                currentFrame = 0;
                break;

            case 16:
               anima = fishAtlas.createSprites("Sea_Star1"); // sea star like atlas
                currentFrame = 0;
                break;
            case 17:
                anima = fishAtlas.createSprites("Sea_Star2"); // sea star like atlas
                currentFrame = 0;
                break;
            case 18:
               anima = fishAtlas.createSprites("Sea_Star3"); // sea star like atlas
                currentFrame = 0;
                break;

        }

        // size, origin and etc. settings
        setSize(anima.get(0).getRegionWidth() / GameConst.FACTOR, anima.get(0).getRegionHeight() / GameConst.FACTOR);
        // The origin is centred so that rotation and scaling, if used, pivot on the middle of the
        // fish.
        setOrigin(getWidth()/2, getHeight()/2);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The order matters: the frame index settles first, then move updates the position, then
        // the flip is applied and the frame is drawn at the new spot.
        doAnima(); // do animation

        move(); // realize moving

        // flip must be here (because of Gdx structure)
        for (int i = 0; i < anima.size; i++) {
            // Every frame is flipped, so a direction change shows on whichever frame is current.
            // Frames are mirrored when parametrs.isFlipped() is false.
            anima.get(i).setFlip(!parametrs.isFlipped(), false);
        }

        batch.draw(anima.get(currentFrame), getX(), getY(), getWidth(), getHeight());
    }
    protected void doAnima(){
        if (isStartAnima()) {
            // making animation smoother
            if(System.currentTimeMillis() - timeSinceFrame > GameConst.ANIMATION_INTERVAL) {
                currentFrame++;
                timeSinceFrame = System.currentTimeMillis();
            }
            // The index wraps back to 0 after the last frame.
            if(currentFrame >= anima.size){
                currentFrame = 0;
            }
        }
    }

    public void move(){
        // Stored coordinates are divided by both FACTOR and posFact. For example, with factors 2
        // and 1, a stored x of 400 puts the actor at 200.
        setPosition(parametrs.getPosition().x/GameConst.FACTOR/GameConst.posFact, parametrs.getPosition().y/GameConst.FACTOR/GameConst.posFact );
    }
    @Override
    public void action(boolean withoutBubble) {
        // overridden by fishes that react to touch

    }

    public TextureRegion getCurrentFrame(){
        return anima.get(currentFrame);
    }

    @Override
    public void setIsAction(boolean isAction) {
        // The ITouchAction touch flag is kept here, separate from detected.
        this.onTouch = isAction;
    }
    @Override
    public boolean isOnTouch() {
        return onTouch;
    }

    public boolean isStartAnima() {
        return startAnima;
    }
    public void setStartAnima(boolean startAnima) {
        this.startAnima = startAnima;
    }

    public boolean isDetected() {
        return detected;
    }
    public void setDetected(boolean detected) {
        this.detected = detected;
    }

    public boolean isFlipped() {
        return isFlipped;
    }

    public void setFlipped(boolean flipped) {
        isFlipped = flipped;
    }

    public FishParametrs getParametrs() {
        return parametrs;
    }

    public void setParametrs(FishParametrs parametrs) {
        this.parametrs = parametrs;
    }

    public static int getFISHES_VARIETY() {
        return FISHES_VARIETY;
    }

    public static void setFISHES_VARIETY(int FISHES_VARIETY) {
        Fish.FISHES_VARIETY = FISHES_VARIETY;
    }
}
