/*
 * Stars-store backdrop that slides in while the stars store state is on and out while it is off,
 * using the inherited appear and disappear moves.
 */
package com.fendaro.game.StarsStore;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.BonusStore.BSBackground;
import com.fendaro.game.basic.WaveGenerator;

public class SSBackground extends BSBackground {

    public SSBackground(TextureRegion texture, Vector2 startPosition, Vector2 finishPosition) {
        super(texture, startPosition, finishPosition);

    }


    /**
     * Polled each frame; the two flags make appear run once on entering the store state and
     * disappear run once on leaving it.
     */
    @Override
    protected void updateState() {
        if (WaveGenerator.isStarsStoreState()) {
            if (!isAppeared) {
                appear();
            }
            isDisappeared = false;
            isAppeared = true;
        } else {
            if (!isDisappeared) {
                isAppeared = false;
                isDisappeared = true;
                disappear();
            }
        }
    }

}
