package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's AnimationAction: the base of the actions that run for a duration,
 * from the actor's state when they start to their target, which they reach exactly at the end.
 */
public abstract class AnimationAction extends Action {
	protected final float duration;
	private float taken;
	private boolean done;

	protected AnimationAction(float duration) {
		this.duration = duration;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		taken = 0;
		done = false;
		begin();
	}

	public void act(float delta) {
		if (done) return;
		taken += delta;
		done = taken >= duration;
		// Progress is always linear; this stub has no interpolator, unlike libGDX.
		update(done ? 1 : taken / duration);
	}

	public boolean isDone() {
		return done;
	}

	/** Notes the actor's values the action starts from. */
	protected abstract void begin();

	/** Sets the actor's values at this share of the duration; at 1 exactly the targets. */
	protected abstract void update(float percent);

	/** The value at percent of the way from start to end; exactly end at 1. */
	static float between(float start, float end, float percent) {
		return percent >= 1 ? end : start + (end - start) * percent;
	}
}
