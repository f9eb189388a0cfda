/*
 * Back-button click handler for the ranking screen: plays sound effect 1 and opens a new
 * MainMenuScreen, as the Back key does.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ReturnClickListener implements ClickListener {
	final RankScreen screen;

	ReturnClickListener(final RankScreen screen) {
		this.screen = screen;
	}

	@Override
	public void click(Actor actor, float x, float y) {
		screen.game.playSoundEffect(1);
		screen.game.setScreen(new MainMenuScreen(screen.game));
	}
}
