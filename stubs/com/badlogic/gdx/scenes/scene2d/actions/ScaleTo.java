package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Headless stand-in for libGDX's ScaleTo action: scales the actor evenly to (scaleX, scaleY).
 */
public class ScaleTo extends AnimationAction {
	private final float scaleX, scaleY;
	private float startX, startY;

	private ScaleTo(float scaleX, float scaleY, float duration) {
		super(duration);
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/**
	 * Makes a new action on each call, where libGDX takes one from a pool.
	 */
	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		return new ScaleTo(scaleX, scaleY, duration);
	}

	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	protected void update(float percent) {
		target.scaleX = between(startX, scaleX, percent);
		target.scaleY = between(startY, scaleY, percent);
	}
}
