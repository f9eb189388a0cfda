package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Headless stand-in for libGDX's scene2d Label: a text in a style, sized when made to the text's
 * bounds at the font's scale then. Drawing draws nothing.
 */
public class Label extends Actor {
	private LabelStyle style;
	private String text;

	public Label(CharSequence text, LabelStyle style) {
		this.style = style;
		setText(text);
		BitmapFont.TextBounds bounds = style.font.getMultiLineBounds(this.text);
		width = bounds.width;
		height = bounds.height;
	}

	public void setText(CharSequence text) {
		this.text = text.toString();
	}

	public CharSequence getText() {
		return text;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		style.font.draw(batch, text, x, y + height);
	}

	public Actor hit(float x, float y) {
		return x > 0 && x < width && y > 0 && y < height ? this : null;
	}

	/** The look of a Label. */
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
