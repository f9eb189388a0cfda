package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

/**
 * Headless stand-in for libGDX's Sound: makes no sound, but counts how often it was played. A
 * missing file is an error, as in libGDX.
 */
public class Sound {
	private int plays;

	public Sound(FileHandle file) {
		if (!file.exists()) {
			throw new RuntimeException("Error loading audio file: " + file);
		}
	}

	/** Plays the sound once and returns the id of this play. */
	public long play() {
		return ++plays;
	}

	public int getPlayCount() {
		return plays;
	}
}
