package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

/**
 * Headless stand-in for libGDX's Gdx: the engine's globals, set by the Android backend's
 * AndroidApplication.initialize().
 */
public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static Audio audio;
	public static GL10 gl;
}
