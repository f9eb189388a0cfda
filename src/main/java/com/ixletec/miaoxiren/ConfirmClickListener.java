package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * Handles the first guide click on the line icon: plays a sound, stops the arrow and finishes the
 * stroke.
 */
final class ConfirmClickListener implements ClickListener {
	final NewMenuStage owner; 	
	ConfirmClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
		owner.game.playSoundEffect(10021);
		owner.locked = false;
		owner.arrowImage.clearActions();
		owner.drawStage.finishStroke();
	}
}
