package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's Delay action: waits duration seconds, then runs its action from
 * the actor's state at that moment.
 */
public class Delay extends Action {
	private final Action action;
	private final float duration;
	private float taken;
	private boolean started;

	private Delay(Action action, float duration) {
		this.action = action;
		this.duration = duration;
	}

	public static Delay $(Action action, float duration) {
		return new Delay(action, duration);
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		taken = 0;
		started = false;
	}

	public void act(float delta) {
		if (!started) {
			taken += delta;
			if (taken < duration) return;
			started = true;
			action.setTarget(target);
			delta = taken - duration;
		}
		action.act(delta);
	}

	public boolean isDone() {
		return started && action.isDone();
	}
}
