/*
 * Click listener for the game screen whose click does nothing; it only keeps the screen it was
 * given.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class EmptyClickListener2 implements ClickListener {
	final GameScreen owner;
	
	EmptyClickListener2(GameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		 // dummy method
	}
}
