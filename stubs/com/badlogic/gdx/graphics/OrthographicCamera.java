package com.badlogic.gdx.graphics;

/**
 * Headless stand-in for libGDX's OrthographicCamera: a Camera with the given viewport, at the
 * origin.
 */
public class OrthographicCamera extends Camera {
	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Nothing is rendered, so there is no projection to recompute. */
	public void update() {
	}
}
