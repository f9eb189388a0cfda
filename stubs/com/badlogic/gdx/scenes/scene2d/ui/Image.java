package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's scene2d Image: shows a region, sized to it when made. With a
 * ClickListener it takes touches and is clicked when the touch goes up still on it. With fill
 * parent set it takes its parent's size when drawn. Drawing draws nothing.
 */
public class Image extends Actor {
	private TextureRegion region;
	private ClickListener clickListener;
	private boolean fillParent;

	public Image(Texture texture) {
		this(new TextureRegion(texture));
	}

	public Image(TextureRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public void setClickListener(ClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setFillParent(boolean fillParent) {
		this.fillParent = fillParent;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		if (fillParent && parent != null) {
			width = parent.width;
			height = parent.height;
		}
	}

	public Actor hit(float x, float y) {
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		return clickListener != null;
	}

	public void touchUp(float x, float y, int pointer) {
		if (clickListener != null && hit(x, y) != null) {
			clickListener.click(this, x, y);
		}
	}
}
