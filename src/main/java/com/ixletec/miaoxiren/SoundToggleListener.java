package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Same checked-means-off rule as the music box, applied here to the sound-effects flag.
 */
final class SoundToggleListener implements ClickListener {
    final PauseMenuScreen screen;

    SoundToggleListener(PauseMenuScreen pauseMenuScreen) {
	screen = pauseMenuScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	if (screen.soundBox.isChecked()) {
	    GameMain.instance.setSoundEffectsEnabled(false);
	} else {
	    GameMain.instance.setSoundEffectsEnabled(true);
	}
	screen.game.playSoundEffect(1);
    }

}
