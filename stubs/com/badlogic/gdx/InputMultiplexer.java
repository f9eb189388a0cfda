/*
 * Hands each key, touch and scroll event to its processors in the order added, stopping at the
 * first that returns true. Unlike libGDX's InputMultiplexer, this stub has no way to remove
 * processors.
 */
package com.badlogic.gdx;

import java.util.ArrayList;

/**
 * Headless stand-in for libGDX's InputMultiplexer: hands each event to its processors in order
 * until one returns true.
 */
public class InputMultiplexer implements InputProcessor {
	private final ArrayList<InputProcessor> processors = new ArrayList<InputProcessor>();

	public InputMultiplexer(InputProcessor... processors) {
		for (InputProcessor processor : processors) {
			this.processors.add(processor);
		}
	}

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	public boolean keyDown(int keycode) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).keyDown(keycode)) return true;
		}
		return false;
	}

	public boolean keyUp(int keycode) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).keyUp(keycode)) return true;
		}
		return false;
	}

	public boolean keyTyped(char character) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).keyTyped(character)) return true;
		}
		return false;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).touchDown(x, y, pointer, button)) return true;
		}
		return false;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).touchUp(x, y, pointer, button)) return true;
		}
		return false;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).touchDragged(x, y, pointer)) return true;
		}
		return false;
	}

	public boolean touchMoved(int x, int y) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).touchMoved(x, y)) return true;
		}
		return false;
	}

	public boolean scrolled(int amount) {
		for (int i = 0; i < processors.size(); i++) {
			if (processors.get(i).scrolled(amount)) return true;
		}
		return false;
	}
}
