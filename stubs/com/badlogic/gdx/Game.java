package com.badlogic.gdx;

/**
 * Headless stand-in for libGDX's Game: an ApplicationListener that forwards to its current
 * Screen.
 */
public abstract class Game implements ApplicationListener {
	private Screen screen;

	/** Hides the current screen, then shows the new one. */
	public void setScreen(Screen screen) {
		if (this.screen != null) {
			this.screen.hide();
		}
		this.screen = screen;
		if (screen != null) {
			screen.show();
		}
	}

	public Screen getScreen() {
		return screen;
	}

	public void render() {
		if (screen != null) {
			screen.render(Gdx.graphics.getDeltaTime());
		}
	}

	public void resize(int width, int height) {
		if (screen != null) {
			screen.resize(width, height);
		}
	}

	public void pause() {
		if (screen != null) {
			screen.pause();
		}
	}

	public void resume() {
		if (screen != null) {
			screen.resume();
		}
	}

	public void dispose() {
		if (screen != null) {
			screen.hide();
		}
	}
}
