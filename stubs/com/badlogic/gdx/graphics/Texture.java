package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Headless stand-in for libGDX's Texture: nothing is uploaded, but the width and height are read
 * from the PNG or JPEG file's header. A missing or unreadable file is an error, as in libGDX.
 */
public class Texture {
	private int width, height;

	public Texture(String internalPath) {
		this(Gdx.files.internal(internalPath));
	}

	public Texture(FileHandle file) {
		DataInputStream in = new DataInputStream(new BufferedInputStream(file.read()));
		try {
			readSize(in);
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load file: " + file, e);
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing left to read
			}
		}
		if (width <= 0 || height <= 0) {
			throw new RuntimeException("Couldn't load file: " + file);
		}
	}

	private void readSize(DataInputStream in) throws IOException {
		int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
		if (b0 == 0x89 && b1 == 'P') {
			// 8-byte signature, then the IHDR chunk: length, type, width, height
			skip(in, 14);
			width = in.readInt();
			height = in.readInt();
		} else if (b0 == 0xFF && b1 == 0xD8) {
			// JPEG segments up to the first start-of-frame, which holds height and width
			while (true) {
				int marker = in.readUnsignedByte();
				if (marker != 0xFF) {
					throw new IOException("Bad JPEG marker");
				}
				while (marker == 0xFF) {
					marker = in.readUnsignedByte();
				}
				if (marker == 0x01 || (marker >= 0xD0 && marker <= 0xD8)) {
					continue;
				}
				int length = in.readUnsignedShort();
				if (marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8
						&& marker != 0xCC) {
					in.readUnsignedByte();
					height = in.readUnsignedShort();
					width = in.readUnsignedShort();
					return;
				}
				skip(in, length - 2);
			}
		} else {
			// Unlike libGDX, which also loads BMP files, this stub fails on them.
			throw new IOException("Not a PNG or JPEG image");
		}
	}

	private static void skip(DataInputStream in, int count) throws IOException {
		while (count > 0) {
			in.readUnsignedByte();
			count--;
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** Nothing was uploaded, so there is nothing to free. */
	public void dispose() {
	}
}
