/*
 * A shark that, when tapped outside the infinity bonus, ends play with a close-up. Its
 * front-facing sprite grows from zero size at the point (960, 540) until it is over 2300 units
 * wide, which sets the score-showing state. During the close-up, draw lifts the shark above the
 * background each frame. Once the game menu or score state is reached, the shark removes itself.
 */
package com.fendaro.game.actors.fish;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.DangerBackground;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class Shark extends ExtraFish {

    private static final float ANFAS_INCREMENT = 20;
    private static final float X_MIDDLE = 960;
    private static final float Y_MIDDLE = 540;

    private TextureRegion sharkAnfas;
    private Sprite anfasSprite;
    private Vector2 anfasSize = new Vector2(0, 0);

    public Shark(FishParametrs parametrs) {
        super(parametrs, 10, 15f, 3, 7);
        sharkAnfas = sharkAnfasAtlas.findRegion("Shark_anfas");
        anfasSprite = new Sprite(sharkAnfas);
        gameScreen = GameScreen.getReference();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // This is reset every frame so a normal shark stays low; the final animation overrides it
        // to 1001 below.
        setZIndex(2);
        if (gameScreen == null)
            gameScreen = GameScreen.getReference();
        if (isFinalAnimaStart) {
            gameScreen.setBackgroundToFront();
            setZIndex(1001);
            finalAnima();
            anfasSprite.draw(batch);
        } else {
            gameScreen.setBackgroundToBack();
        }
        if (WaveGenerator.isGameMenuState() || WaveGenerator.isScoreShowingState()) {
            remove();
        }
        super.draw(batch, parentAlpha);
    }

    @Override
    protected void finalAnima() {
        // Grows 20 per frame from 0, so the width first exceeds 2300 on the 116th call (116×20 =
        // 2320), with the sprite kept centred on (960, 540).
        anfasSize.x += ANFAS_INCREMENT;
        anfasSize.y += ANFAS_INCREMENT;
        anfasSprite.setSize(anfasSize.x, anfasSize.y);
        anfasSprite.setPosition(X_MIDDLE - anfasSize.x / 2, Y_MIDDLE - anfasSize.y / 2);
        if (anfasSize.x > 2300f)
            WaveGenerator.setIsScoreShowingState(true);
    }

    @Override
    public void action(boolean isPressed) {
        if (!WaveGenerator.isInfinityBonus()) {
            GameScreen.getReference().getSharkSound().play();
            WaveGenerator.setIsSharkState(true);
            gameScreen.playBubbleSound(0f, 0.7f);
            isFinalAnimaStart = true;
            // Zero size hides the swimming body while the close-up sprite is drawn.
            setSize(0, 0);
            DangerBackground.setToShow(true);
        }
    }
}
