/*
 * Attached to the music on button: swaps in the off button, disables background music globally,
 * and only then plays the click sound and calls playBgMusic(1).
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class MusicOffClickListener implements ClickListener {

	MusicOffClickListener(SettingsScreen settingsscreen) {
		owner = settingsscreen;
	}

	final SettingsScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.stage.removeActor(owner.musicOnButton);
		owner.stage.addActor(owner.musicOffButton);
		GameMain.instance.setBgMusicEnabled(false);
		owner.game.playSoundEffect(1);
		owner.game.playBgMusic(1);
	}

}
