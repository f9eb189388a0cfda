/*
 * Turns sound effects off from the settings screen: swaps the visible on button for the off button
 * and clears the global setting, playing no click sound.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class EffectsOffClickListener implements ClickListener {

	EffectsOffClickListener(SettingsScreen settingsscreen) {
		owner = settingsscreen;
	}

	final SettingsScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.stage.removeActor(owner.effectsOnButton);
		owner.stage.addActor(owner.effectsOffButton);
		GameMain.instance.setSoundEffectsEnabled(false);
	}

}
