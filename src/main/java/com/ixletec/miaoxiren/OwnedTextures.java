package com.ixletec.miaoxiren;

import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;

/**
 * The textures a stage or screen makes itself rather than taking from an AssetManager; its owner
 * disposes them once they are no longer drawn.
 */
final class OwnedTextures {
	private final ArrayList<Texture> textures = new ArrayList<Texture>();

	Texture load(String path) {
		return own(new Texture(path));
	}

	/**
	 * Returns its argument, so creating and registering a texture fit in one expression.
	 */
	Texture own(Texture texture) {
		textures.add(texture);
		return texture;
	}

	/**
	 * Disposes each texture once and empties the list, so a second call does nothing.
	 */
	void dispose() {
		for (Texture texture : textures) {
			texture.dispose();
		}
		textures.clear();
	}
}
