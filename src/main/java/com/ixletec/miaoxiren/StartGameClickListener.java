/*
 * Starts play from the main menu button: plays the click sound, then makes a newly built
 * LevelSelectScreen the game's screen on every tap.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class StartGameClickListener implements ClickListener {
	final MainMenuScreen owner; 	
	StartGameClickListener(final MainMenuScreen owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(1);		
		owner.game.setScreen(new LevelSelectScreen(owner.game));
	}
}
