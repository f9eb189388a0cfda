package com.badlogic.gdx.scenes.scene2d.actions;

/**
 * Headless stand-in for libGDX's FadeOut action: fades the actor to alpha 0.
 */
public class FadeOut extends FadeTo {
	private FadeOut(float duration) {
		super(0, duration);
	}

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}
}
