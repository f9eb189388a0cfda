package com.badlogic.gdx.graphics;

/**
 * Headless stand-in for libGDX's GL10: nothing is rendered, so clearing and setting the viewport
 * do nothing.
 */
public class GL10 {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClear(int mask) {
	}

	public void glViewport(int x, int y, int width, int height) {
	}
}
