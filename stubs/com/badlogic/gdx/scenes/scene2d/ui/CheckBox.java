package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Headless stand-in for libGDX's scene2d CheckBox: a Button sized to its off region (the on
 * region shows while checked) followed by its text; a click toggles checked before the listener
 * runs.
 */
public class CheckBox extends Button {
	public CheckBox(String text, CheckBoxStyle style) {
		super(style.checkboxOff, style.checkboxOn);
		width += style.font.getMultiLineBounds(text).width;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public boolean isChecked() {
		return checked;
	}

	/** The look of a CheckBox. */
	public static class CheckBoxStyle {
		public TextureRegion checkboxOff, checkboxOn;
		public BitmapFont font;
		public Color fontColor;

		public CheckBoxStyle(TextureRegion checkboxOff, TextureRegion checkboxOn, BitmapFont font,
				Color fontColor) {
			this.checkboxOff = checkboxOff;
			this.checkboxOn = checkboxOn;
			this.font = font;
			this.fontColor = fontColor;
		}
	}
}
