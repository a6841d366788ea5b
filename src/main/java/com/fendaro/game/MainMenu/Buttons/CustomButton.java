/*
 * Draws a texture-backed scene2d actor that slides between a start and a finish position using
 * queued actions, based on the WaveGenerator menu flags. Each frame, draw calls update, which
 * queues the appear or disappear animation once per change of state. It then draws the texture
 * with its width and height adjusted by the actor's x-scale. The touch listeners animate the
 * actor's size up on press and back on release, and onClick plays the shared button sound for
 * subclasses to extend.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.fendaro.game.basic.MyClickListener;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.interfaces.ITouchListener;
import com.fendaro.game.interfaces.OnClickListener;
import com.fendaro.game.screens.GameScreen;

public class CustomButton extends Actor implements OnClickListener, ITouchListener {

    // Main variables
    protected TextureRegion texture;
    protected Vector2 startPosition;
    protected Vector2 finishPosition;
    /**
     * These two flags latch the current state, so update queues each animation once rather than on
     * every frame.
     */
    protected boolean isAppeared;
    protected boolean isDisappeared;
    /**
     * Rest size that onTouchUp animates back to, and the width used to centre the drawn texture.
     */
    protected Vector2 size;

    private TextureRegion backTexture;
    private boolean isTouchDown = false;

    public CustomButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.setPosition(startPosition.x, startPosition.y);
        this.setSize(texture.getRegionWidth(), texture.getRegionHeight());
        size = new Vector2(this.getWidth(), this.getHeight());
        // Centres the origin for scaleTo; draw reads getScaleX itself rather than relying on the
        // origin.
        this.setOrigin(this.getWidth() / 2f, this.getHeight() / 2f);
        addListeners();
    }

    public CustomButton(Stage stage, TextureRegion texture, Vector2 startPosition, Vector2 finishPosition, Vector2 size) {
        this.texture = texture;
        this.startPosition = startPosition;
        this.finishPosition = finishPosition;
        this.setPosition(startPosition.x, startPosition.y);
        this.setSize(size.x, size.y);
        // The actor takes the given size, and touch resizing returns to it.
        this.size = new Vector2(size.x, size.y);
        addListeners();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        this.setZIndex(10000000);
        update();
        // Width is divided by scaleX and height multiplied by it: a 200 by 100 actor at scaleX 0.7
        // draws about 286 wide and 70 high, shifted left about 43 to stay centred on size.x.
        Vector2 scaleSize = new Vector2(this.getWidth() / this.getScaleX(),
                this.getHeight() * this.getScaleX());
        batch.draw(texture, this.getX() + (size.x - scaleSize.x) / 2,
                this.getY(), scaleSize.x, scaleSize.y);
    }

    public void update() {
        // Either menu state shows the button, and any other state hides it.
        if (WaveGenerator.isMenuState() || WaveGenerator.isGameMenuState()) {
            if (!isAppeared)
                appear();
            isDisappeared = false;
            isAppeared = true;
        }
        else {
            if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
            }
        }
    }

    protected void disappear() {
        this.addAction(Actions.sequence(
                Actions.moveTo(startPosition.x, startPosition.y, 0.45f))
        );
    }

    protected void appear() {
        // Slides in over 0.45 s, then runs five 0.2 s horizontal scale steps from 0.7 to 1.3 and
        // back to 1; only x is scaled, and the whole animation lasts 1.45 s.
        this.addAction(Actions.sequence(
                Actions.moveTo(finishPosition.x, finishPosition.y, 0.45f),
                Actions.scaleTo(0.7f, 1, 0.2f),
                Actions.scaleTo(1.3f, 1, 0.2f),
                Actions.scaleTo(0.85f, 1, 0.2f),
                Actions.scaleTo(1.15f, 1, 0.2f),
                Actions.scaleTo(1f, 1, 0.2f)
        ));
    }

    protected void addListeners() {
        this.addListener(new MyClickListener());
        this.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                onTouchDown();
                // Claiming the touch makes scene2d send the touchUp to this listener.
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                onTouchUp();
            }
        });
    }

    @Override
    public void onClick() {
        GameScreen.getReference().playButtonSound();
    }

    @Override
    public void onTouchDown() {
        // Grows the actor 40 units in each dimension over 0.15 s; onTouchUp animates back to the
        // stored size.
        this.addAction(Actions.sizeTo(size.x + 40, size.y + 40, 0.15f));
        isTouchDown = true;
    }

    @Override
    public void onTouchUp() {
        this.addAction(Actions.sizeTo(size.x, size.y, 0.15f));
        isTouchDown = false;
    }

    @Override
    public boolean remove() {
        return super.remove();
    }
}
