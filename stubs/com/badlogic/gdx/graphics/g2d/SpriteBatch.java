package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/**
 * Headless stand-in for libGDX's SpriteBatch: drawing draws nothing.
 */
public class SpriteBatch {
	public void draw(Texture texture, float x, float y, float width, float height) {
	}
}
