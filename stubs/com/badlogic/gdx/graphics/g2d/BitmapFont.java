package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;

/**
 * Headless stand-in for libGDX's BitmapFont: reads the line height and each glyph's advance from
 * the AngelCode text .fnt file, and measures text with them at the current scale. A glyph the
 * font lacks takes the widest advance of the font. Drawing draws nothing.
 */
public class BitmapFont {
	private final HashMap<Character, Integer> advances = new HashMap<Character, Integer>();
	private final Color color = new Color(1, 1, 1, 1);
	private float lineHeight, maxAdvance, scaleX = 1, scaleY = 1;

	public BitmapFont(FileHandle fontFile, FileHandle imageFile, boolean flip) {
		BufferedReader reader = fontFile.reader();
		try {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.startsWith("common ")) {
					lineHeight = value(line, "lineHeight");
				} else if (line.startsWith("char ")) {
					int advance = value(line, "xadvance");
					advances.put((char) value(line, "id"), advance);
					maxAdvance = Math.max(maxAdvance, advance);
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Error loading font file: " + fontFile, e);
		}
		if (lineHeight <= 0) {
			throw new RuntimeException("Invalid font file: " + fontFile);
		}
		// the page image must exist, as in libGDX
		new Texture(imageFile);
	}

	/** The integer after "key=" in a .fnt line. */
	private static int value(String line, String key) {
		for (String token : line.split("\\s+")) {
			if (token.startsWith(key + "=")) {
				return Integer.parseInt(token.substring(key.length() + 1));
			}
		}
		return 0;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setColor(Color color) {
		this.color.r = color.r;
		this.color.g = color.g;
		this.color.b = color.b;
		this.color.a = color.a;
	}

	/** Width of the widest line and height of all lines, at the current scale. */
	public TextBounds getMultiLineBounds(CharSequence text) {
		TextBounds bounds = new TextBounds();
		float lineWidth = 0;
		int lines = 1;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\n') {
				lines++;
				lineWidth = 0;
				continue;
			}
			Integer advance = advances.get(c);
			// A glyph the font lacks adds the widest advance here, unlike libGDX, which skips it
			// and adds no width.
			lineWidth += (advance != null ? advance : maxAdvance) * scaleX;
			bounds.width = Math.max(bounds.width, lineWidth);
		}
		// Every line counts a full lineHeight here, unlike libGDX, which gives capHeight plus
		// lineHeight for each further line.
		bounds.height = lines * lineHeight * scaleY;
		return bounds;
	}

	public void draw(SpriteBatch batch, CharSequence text, float x, float y) {
	}

	/** The size of a text. */
	public static class TextBounds {
		public float width, height;
	}

	/** The page image was only read for its size, so there is nothing to free. */
	public void dispose() {
	}
}
