package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Handles the parachute click in step 4: plays a sound, unlocks the stage and stops the arrow bounce.
 */
final class OptionFourClickListener implements ClickListener {
	final NewMenuStage owner; 	
	OptionFourClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(10020);		
		owner.locked = false;
		owner.arrowImage.clearActions();
	}
}
