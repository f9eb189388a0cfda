package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Bound to the help icon; opens the help dialog on top of the menu.
 */
final class HelpIconClickListener implements ClickListener {
	final MainMenuScreen owner; 	
	HelpIconClickListener(final MainMenuScreen owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		// Plays the click sound, shows the help dialog, then points input at helpStage, in that
		// order.
		owner.game.playSoundEffect(1);		
		owner.showHelp();
		// The dialog takes input until hideHelp gives it back to the main stage.
		Gdx.input.setInputProcessor(owner.helpStage);
	}
}
