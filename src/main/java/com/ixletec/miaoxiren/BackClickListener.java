/*
 * On a settings-screen click, plays sound effect 1 and replaces the current screen with a new
 * MainMenuScreen built on the same game.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class BackClickListener implements ClickListener{

	BackClickListener(SettingsScreen settingsscreen) {
		owner = settingsscreen;
	}

	final SettingsScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		owner.game.setScreen(new MainMenuScreen(owner.game));
	}

	
}
