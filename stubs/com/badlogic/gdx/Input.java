package com.badlogic.gdx;

/**
 * Headless stand-in for libGDX's Input: holds the InputProcessor that the Android backend hands
 * the activity's touch and key events to.
 */
public class Input {
	private InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	/** Key codes, the same as Android's. */
	public static class Keys {
		public static final int BACK = 4;
	}
}
