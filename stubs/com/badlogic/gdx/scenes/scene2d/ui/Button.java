package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's scene2d Button: sized to its up region (the down region would
 * show while pressed; drawing draws nothing). With a ClickListener it takes touches; a touch that
 * goes up still on it toggles its checked state, then clicks it.
 */
public class Button extends Actor {
	protected boolean checked;
	private ClickListener clickListener;

	public Button(TextureRegion up) {
		this(up, null);
	}

	public Button(TextureRegion up, TextureRegion down) {
		width = up.getRegionWidth();
		height = up.getRegionHeight();
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
	}

	public Actor hit(float x, float y) {
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && hit(x, y) != null) {
			checked = !checked;
			clickListener.click(this, x, y);
		}
	}
}
