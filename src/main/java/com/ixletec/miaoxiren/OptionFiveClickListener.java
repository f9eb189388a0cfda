/*
 * Handles the shield tap set up in step 5: plays a sound, unlocks the owning stage and stops the
 * arrow's bounce.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class OptionFiveClickListener implements ClickListener {
	final NewMenuStage owner; 	
	OptionFiveClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(10019);		
		owner.locked = false;
		owner.arrowImage.clearActions();
	}
}
