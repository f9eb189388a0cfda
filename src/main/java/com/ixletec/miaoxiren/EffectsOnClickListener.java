/*
 * Turns sound effects back on: swaps the off button for the on button, sets the global flag, and
 * only then plays the click sound.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class EffectsOnClickListener implements ClickListener {

	EffectsOnClickListener(SettingsScreen settingsscreen) {
		owner = settingsscreen;
	}

	final SettingsScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.stage.addActor(owner.effectsOnButton);
		owner.stage.removeActor(owner.effectsOffButton);
		GameMain.instance.setSoundEffectsEnabled(true);
		owner.game.playSoundEffect(1);
	}

}
