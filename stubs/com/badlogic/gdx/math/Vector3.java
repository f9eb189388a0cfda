package com.badlogic.gdx.math;

/**
 * Headless stand-in for libGDX's Vector3: a 3D point or vector.
 */
public class Vector3 {
	public float x, y, z;

	public Vector3 set(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3 add(float x, float y, float z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}
}
