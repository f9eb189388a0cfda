package com.badlogic.gdx;

/**
 * Headless stand-in for libGDX's InputProcessor: receives key and touch events, touch positions in
 * screen pixels with the origin at the top left. Each method returns whether it used the event.
 */
public interface InputProcessor {
	boolean keyDown(int keycode);

	boolean keyUp(int keycode);

	boolean keyTyped(char character);

	boolean touchDown(int x, int y, int pointer, int button);

	boolean touchUp(int x, int y, int pointer, int button);

	boolean touchDragged(int x, int y, int pointer);

	boolean touchMoved(int x, int y);

	boolean scrolled(int amount);
}
