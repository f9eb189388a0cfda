/*
 * Click listener that does nothing; step 1 of the guide puts it on the map so map taps have no
 * effect.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class EmptyClickListener implements ClickListener {
	final NewMenuStage owner; 	
	EmptyClickListener(final NewMenuStage owner) {
		this.owner = owner;
	}	
	public final void click(final Actor actor, final float x, final float y) {
	}
}
