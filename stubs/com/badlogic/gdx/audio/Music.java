package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

/**
 * Headless stand-in for libGDX's Music: makes no sound, but keeps whether it plays and loops. It
 * plays until stopped. A missing file is an error, as in libGDX.
 */
public class Music {
	private boolean playing, looping;

	public Music(FileHandle file) {
		if (!file.exists()) {
			throw new RuntimeException("Error loading audio file: " + file);
		}
	}

	/**
	 * Unlike libGDX, music that does not loop never stops by itself.
	 */
	public void play() {
		playing = true;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean looping) {
		this.looping = looping;
	}

	public boolean isLooping() {
		return looping;
	}

	/** Stops the stream; there is nothing else to free. */
	public void dispose() {
		playing = false;
	}
}
