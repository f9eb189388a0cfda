package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Headless stand-in for libGDX's MoveTo action: moves the actor in a straight line to (x, y).
 */
public class MoveTo extends AnimationAction {
	private final float x, y;
	private float startX, startY;

	private MoveTo(float x, float y, float duration) {
		super(duration);
		this.x = x;
		this.y = y;
	}

	public static MoveTo $(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	protected void update(float percent) {
		target.x = between(startX, x, percent);
		target.y = between(startY, y, percent);
	}
}
