package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Headless stand-in for libGDX's FadeIn action: fades the actor to alpha 1.
 */
public class FadeIn extends FadeTo {
	private FadeIn(float duration) {
		super(1, duration);
	}

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}
}
