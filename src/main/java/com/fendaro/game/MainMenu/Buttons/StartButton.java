/*
 * Drops a BasicButton from (960, 2200) that is shown only in the main menu; pressing it makes the
 * time bar changeable, leaves the menu and plays the sound.
 */
package com.fendaro.game.MainMenu.Buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.fendaro.game.actors.basicActors.TimeBar;
import com.fendaro.game.basic.GameConst;
import com.fendaro.game.basic.WaveGenerator;
import com.fendaro.game.screens.GameScreen;

public class StartButton extends BasicButton {

    public StartButton(TextureRegion texture) {
        // BasicButton reads only the finish y of 470, so the computed finish x has no effect and
        // the button stays centred on x 960.
        super(texture, new Vector2(960, 2200),
                new Vector2((GameConst.STAGE_WIDTH - texture.getRegionWidth()) / 2, 470f),
                true,
                false);
    }

    @Override
    public void action(boolean touchUp) {
        super.action(touchUp);
        TimeBar.setIsChangable(true);
        WaveGenerator.setMenuState(false);
        GameScreen.getReference().playButtonSound();
    }
}
