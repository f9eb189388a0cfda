package com.badlogic.gdx.utils;

import java.util.ArrayList;

/**
 * Headless stand-in for libGDX's Array: a growing list whose public size field counts its items.
 */
public class Array<T> {
	/**
	 * Writing size does not resize, unlike libGDX.
	 */
	public int size;
	private final ArrayList<T> items = new ArrayList<T>();

	public void add(T value) {
		items.add(value);
		size = items.size();
	}

	public T get(int index) {
		return items.get(index);
	}

	public T removeIndex(int index) {
		T value = items.remove(index);
		size = items.size();
		return value;
	}

	public void clear() {
		items.clear();
		size = 0;
	}
}
