package com.badlogic.gdx.backends.android;

/**
 * Headless stand-in for libGDX's AndroidApplicationConfiguration: nothing is rendered, so the GL
 * version asked for changes nothing.
 */
public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
}
