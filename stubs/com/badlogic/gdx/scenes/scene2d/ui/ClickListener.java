package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's old scene2d ClickListener: told when a touch goes down and up on
 * the same actor; x and y are in the actor's space.
 */
public interface ClickListener {
	void click(Actor actor, float x, float y);
}
