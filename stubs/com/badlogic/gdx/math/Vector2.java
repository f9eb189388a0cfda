package com.badlogic.gdx.math;

/**
 * Headless stand-in for libGDX's Vector2: a 2D point or vector.
 */
public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}
}
