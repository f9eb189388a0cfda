package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

/**
 * Headless stand-in for libGDX's scene2d Group: actors drawn in the order added, the last on top,
 * and touched top-most first. The Stage keeps its actors in one.
 */
public class Group extends Actor {
	private final ArrayList<Actor> children = new ArrayList<Actor>();
	/** The child that took each pointer's touch down. */
	final Actor[] focus = new Actor[20];

	/** Adds the actor on top, moving it there if it is already in the group. */
	public void addActor(Actor actor) {
		if (actor.parent != null) {
			actor.parent.removeActor(actor);
		}
		children.add(actor);
		actor.parent = this;
		actor.stage = stage;
	}

	/** Removes the actor; one that is not in the group is left alone. */
	public void removeActor(Actor actor) {
		if (children.remove(actor)) {
			actor.parent = null;
			actor.stage = null;
		}
	}

	public void act(float delta) {
		super.act(delta);
		for (int i = 0; i < children.size(); i++) {
			Actor child = children.get(i);
			child.act(delta);
			i = next(i, child);
		}
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		for (int i = 0; i < children.size(); i++) {
			Actor child = children.get(i);
			if (child.visible) {
				child.draw(batch, parentAlpha * color.a);
			}
			i = next(i, child);
		}
	}

	/** The index to continue from when a child removed itself or an actor below it. */
	private int next(int i, Actor child) {
		return i < children.size() && children.get(i) == child ? i : i - 1;
	}

	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			if (child.visible && child.touchable) {
				Actor hit = child.hit(toChildX(child, x), toChildY(child, y));
				if (hit != null) {
					return hit;
				}
			}
		}
		return null;
	}

	/** Offers the touch to the children hit, top-most first, until one takes it. */
	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor child = children.get(i);
			float childX = toChildX(child, x), childY = toChildY(child, y);
			if (child.visible && child.touchable && child.hit(childX, childY) != null
					&& child.touchDown(childX, childY, pointer)) {
				focus[pointer] = child;
				return true;
			}
		}
		return false;
	}

	public void touchUp(float x, float y, int pointer) {
		Actor child = focus[pointer];
		focus[pointer] = null;
		if (child != null && child.parent == this) {
			child.touchUp(toChildX(child, x), toChildY(child, y), pointer);
		}
	}

	public void touchDragged(float x, float y, int pointer) {
		Actor child = focus[pointer];
		if (child != null && child.parent == this) {
			child.touchDragged(toChildX(child, x), toChildY(child, y), pointer);
		}
	}

	/** A point in this group's space in the child's, scaled about the child's origin. */
	private static float toChildX(Actor child, float x) {
		// Rotation is ignored here, unlike libGDX, which also turns the point by the child's
		// rotation.
		return (x - child.x - child.originX) / child.scaleX + child.originX;
	}

	private static float toChildY(Actor child, float y) {
		return (y - child.y - child.originY) / child.scaleY + child.originY;
	}
}
