package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Handles the magnet click in step 2: plays a sound, unlocks the stage and stops the arrow bounce.
 */
final class OptionOneClickListener implements ClickListener {
	final NewMenuStage owner; 	
	OptionOneClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(1);		
		owner.locked = false;
		owner.arrowImage.clearActions();
	}
}
