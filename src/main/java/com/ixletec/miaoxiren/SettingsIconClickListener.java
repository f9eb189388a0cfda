/*
 * Opens settings from the main menu icon: plays the click sound, then makes a newly built
 * SettingsScreen the game's screen on every tap.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SettingsIconClickListener implements ClickListener {
	final MainMenuScreen owner; 	
	SettingsIconClickListener(final MainMenuScreen owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(1);		
		owner.game.setScreen(new SettingsScreen(owner.game));
	}
}
