package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Headless stand-in for libGDX's Sprite: a TextureRegion with a position, rotation and scale
 * about its centre. Its size is the region's at construction; setRegion does not change it.
 * Drawing draws nothing.
 */
public class Sprite extends TextureRegion {
	private float x, y, width, height, rotation, scaleX = 1, scaleY = 1;

	public Sprite(Texture texture) {
		super(texture);
		width = getRegionWidth();
		height = getRegionHeight();
	}

	public Sprite(TextureRegion region) {
		super(region.getTexture(), 0, 0, 0, 0);
		setRegion(region);
		width = getRegionWidth();
		height = getRegionHeight();
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setRotation(float degrees) {
		rotation = degrees;
	}

	public void rotate(float degrees) {
		rotation += degrees;
	}

	public float getRotation() {
		return rotation;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void draw(SpriteBatch batch) {
	}

	public void draw(SpriteBatch batch, float alpha) {
	}
}
