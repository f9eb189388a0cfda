/*
 * Handles the map tap after the guide's last step: plays a sound, clears the stage's lock and
 * calls the screen's onExit.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ExitClickListener implements ClickListener {
	final NewMenuStage owner; 	
	ExitClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(1);		
		owner.locked = false;
		owner.menuListener.onExit();
	}
}
