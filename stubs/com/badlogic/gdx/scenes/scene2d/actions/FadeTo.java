package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Headless stand-in for libGDX's FadeTo action: changes the actor's color alpha evenly to alpha.
 */
public class FadeTo extends AnimationAction {
	private final float alpha;
	private float startAlpha;

	FadeTo(float alpha, float duration) {
		super(duration);
		this.alpha = alpha;
	}

	public static FadeTo $(float alpha, float duration) {
		return new FadeTo(alpha, duration);
	}

	protected void begin() {
		startAlpha = target.color.a;
	}

	protected void update(float percent) {
		target.color.a = between(startAlpha, alpha, percent);
	}
}
