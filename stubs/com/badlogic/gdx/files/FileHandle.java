package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Headless stand-in for libGDX's FileHandle, for internal files only: a path in the app's assets,
 * read through the activity's AssetManager. Reading a missing file is an error, as in libGDX.
 */
public class FileHandle {
	private final AssetManager assets;
	private final String path;

	public FileHandle(AssetManager assets, String path) {
		this.assets = assets;
		this.path = path;
	}

	public String path() {
		return path;
	}

	/** The file in this directory with the given name. */
	public FileHandle child(String name) {
		return new FileHandle(assets, path.length() == 0 || path.endsWith("/") ? path + name
				: path + "/" + name);
	}

	public InputStream read() {
		try {
			return assets.open(path);
		} catch (IOException e) {
			throw new RuntimeException("File not found: " + path + " (Internal)", e);
		}
	}

	/**
	 * A directory gives false here, unlike libGDX on Android, which also counts an asset directory
	 * that has entries.
	 */
	public boolean exists() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The file's lines, read as UTF-8. */
	public BufferedReader reader() {
		try {
			return new BufferedReader(new InputStreamReader(read(), "UTF-8"));
		} catch (IOException e) {
			throw new RuntimeException("Error reading file: " + path, e);
		}
	}

	public String toString() {
		return path;
	}
}
