/*
 * Attached to the music off button: swaps in the on button, enables background music globally, and
 * only then plays the click sound and calls playBgMusic(1).
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class MusicOnClickListener implements ClickListener {

	MusicOnClickListener(SettingsScreen settingsscreen) {
		owner = settingsscreen;
	}

	final SettingsScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.stage.addActor(owner.musicOnButton);
		owner.stage.removeActor(owner.musicOffButton);
		GameMain.instance.setBgMusicEnabled(true);
		owner.game.playSoundEffect(1);
		owner.game.playBgMusic(1);
	}

}
