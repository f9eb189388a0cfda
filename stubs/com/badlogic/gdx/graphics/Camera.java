package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

/**
 * Headless stand-in for libGDX's Camera: a viewport of the world centred on position. Nothing is
 * rendered, so no matrices are kept; unproject maps screen pixels to the world directly.
 */
public abstract class Camera {
	public final Vector3 position = new Vector3();
	public float viewportWidth, viewportHeight;

	public abstract void update();

	/**
	 * Turns a screen point (pixels, origin top left) into world coordinates (y up) through the
	 * viewport centred on position.
	 */
	public Vector3 unproject(Vector3 point) {
		float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		point.x = position.x + (point.x / width - 0.5f) * viewportWidth;
		point.y = position.y + ((height - point.y) / height - 0.5f) * viewportHeight;
		point.z = position.z;
		return point;
	}
}
