package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Reads the box state after the click has toggled it; checked turns the music flag off, unchecked
 * turns it on.
 */
final class MusicToggleListener implements ClickListener {
    final PauseMenuScreen screen;

    MusicToggleListener(PauseMenuScreen pauseMenuScreen) {
	screen = pauseMenuScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	if (screen.musicBox.isChecked()) {
	    GameMain.instance.setBgMusicEnabled(false);
	} else {
	    GameMain.instance.setBgMusicEnabled(true);
	}
	screen.game.playSoundEffect(1);
	// Restarts background music so the new setting takes effect at once.
	screen.game.playBgMusic(1);
    }
}
