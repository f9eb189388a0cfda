package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Headless stand-in for libGDX's AssetManager: load() queues a file, each update() loads one queued
 * file (Texture, Sound or Music) and returns true once nothing is left in the queue. get() fails for
 * what is not loaded; clear() unloads everything.
 */
public class AssetManager {
	private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<String, Class<?>>();
	private final HashMap<String, Object> assets = new HashMap<String, Object>();

	public synchronized <T> void load(String fileName, Class<T> type) {
		if (!assets.containsKey(fileName) && !queue.containsKey(fileName)) {
			queue.put(fileName, type);
		}
	}

	public synchronized boolean update() {
		if (!queue.isEmpty()) {
			Map.Entry<String, Class<?>> next = queue.entrySet().iterator().next();
			String fileName = next.getKey();
			Class<?> type = next.getValue();
			Object asset;
			if (type == Texture.class) {
				asset = new Texture(Gdx.files.internal(fileName));
			} else if (type == Sound.class) {
				asset = Gdx.audio.newSound(Gdx.files.internal(fileName));
			} else if (type == Music.class) {
				asset = Gdx.audio.newMusic(Gdx.files.internal(fileName));
			} else {
				throw new RuntimeException("No loader for type: " + type.getSimpleName());
			}
			queue.remove(fileName);
			assets.put(fileName, asset);
		}
		return queue.isEmpty();
	}

	/** The loaded share of all files queued so far, 0 to 1. */
	public synchronized float getProgress() {
		int total = assets.size() + queue.size();
		return total == 0 ? 1 : assets.size() / (float) total;
	}

	public synchronized <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (!type.isInstance(asset)) {
			throw new RuntimeException("Asset not loaded: " + fileName);
		}
		return type.cast(asset);
	}

	public synchronized void clear() {
		queue.clear();
		// Loaded assets are only dropped, not disposed, unlike libGDX's clear(), which disposes
		// them.
		assets.clear();
	}

	/** Unloads everything, as clear() does. */
	public synchronized void dispose() {
		clear();
	}
}
