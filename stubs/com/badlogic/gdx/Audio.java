package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Headless stand-in for libGDX's Audio: makes Sounds and Musics that keep their state and make no
 * sound. A missing file is an error, as in libGDX.
 */
public class Audio {
	public Music newMusic(FileHandle file) {
		return new Music(file);
	}

	public Sound newSound(FileHandle file) {
		return new Sound(file);
	}
}
