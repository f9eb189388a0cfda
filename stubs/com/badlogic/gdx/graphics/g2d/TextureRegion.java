package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Headless stand-in for libGDX's TextureRegion: a rectangle of a Texture, in pixels.
 */
public class TextureRegion {
	private Texture texture;
	private int regionX, regionY, regionWidth, regionHeight;

	public TextureRegion(Texture texture) {
		setRegion(texture);
	}

	/**
	 * Width and height are stored as given, so a negative one stays negative; libGDX flips the
	 * region and reports its size as positive.
	 */
	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.texture = texture;
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
	}

	/** The whole texture. */
	public void setRegion(Texture texture) {
		this.texture = texture;
		regionX = 0;
		regionY = 0;
		regionWidth = texture.getWidth();
		regionHeight = texture.getHeight();
	}

	public void setRegion(TextureRegion region) {
		texture = region.texture;
		regionX = region.regionX;
		regionY = region.regionY;
		regionWidth = region.regionWidth;
		regionHeight = region.regionHeight;
	}

	public Texture getTexture() {
		return texture;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
