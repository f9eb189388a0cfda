package com.badlogic.gdx.scenes.scene2d;

/**
 * Headless stand-in for libGDX's scene2d Action: changes its actor over time. Actor.act() runs it
 * each frame until it is done.
 */
public abstract class Action {
	protected Actor target;

	/** Gives the action its actor and (re)starts it from the actor's present state. */
	public void setTarget(Actor actor) {
		target = actor;
	}

	public abstract void act(float delta);

	public abstract boolean isDone();
}
