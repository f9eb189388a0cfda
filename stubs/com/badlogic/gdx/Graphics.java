package com.badlogic.gdx;

/**
 * Headless stand-in for libGDX's Graphics: the screen size in pixels and the time the last frame
 * took, which the Android backend sets at the start of every frame.
 */
public class Graphics {
	private final int width, height;
	private float deltaTime;

	public Graphics(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return deltaTime;
	}

	public void setDeltaTime(float deltaTime) {
		this.deltaTime = deltaTime;
	}
}
