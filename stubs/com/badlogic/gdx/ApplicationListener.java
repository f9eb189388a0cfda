package com.badlogic.gdx;

/**
 * Headless stand-in for libGDX's ApplicationListener: the callbacks the Android backend makes.
 */
public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
