package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Headless stand-in for libGDX's scene2d Actor: position (x, y, y up), size, origin, scale,
 * rotation, color, visibility, touchability, name, parent, stage and its actions. Touch
 * coordinates reach it in its own space (0,0 at its bottom left); hit() says whether a point is
 * on it.
 */
public abstract class Actor {
	public float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true, touchable = true;
	public String name;
	public Group parent;
	public Stage stage;
	private final ArrayList<Action> actions = new ArrayList<Action>();

	public Actor() {
	}

	public Actor(String name) {
		this.name = name;
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public abstract Actor hit(float x, float y);

	/** Runs the actions for delta seconds and drops the finished ones. */
	public void act(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action action = actions.get(i);
			action.act(delta);
			if (action.isDone()) {
				actions.remove(action);
				i--;
			}
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	/** Returns whether the actor takes the touch; if so, it gets the touch's drags and up. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}
}
