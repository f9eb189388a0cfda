package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Handles the rocket click in step 3: plays a sound, unlocks the stage and stops the arrow bounce.
 */
final class OptionThreeClickListener implements ClickListener {
	final NewMenuStage owner; 	
	OptionThreeClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(10001);		
		owner.locked = false;
		owner.arrowImage.clearActions();
	}
}
