package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's Sequence action: runs its actions one after the other, each
 * starting from the actor's state when the one before ends.
 */
public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	private Sequence(Action[] actions) {
		this.actions = actions;
	}

	public static Sequence $(Action... actions) {
		return new Sequence(actions);
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		index = 0;
		if (actions.length > 0) {
			actions[0].setTarget(actor);
		}
	}

	public void act(float delta) {
		if (isDone()) return;
		actions[index].act(delta);
		if (actions[index].isDone()) {
			index++;
			if (index < actions.length) {
				actions[index].setTarget(target);
			}
		}
	}

	public boolean isDone() {
		return index >= actions.length;
	}
}
