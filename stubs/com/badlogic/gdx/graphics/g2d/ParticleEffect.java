package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;

/**
 * Headless stand-in for libGDX's ParticleEffect: load() reads the .p file's emitters for how long
 * they run (delay, duration and particle life, in ms, and whether they are continuous) and loads
 * the image each names from the images directory. No particles are simulated or drawn; the effect
 * is complete once its longest non-continuous emitter and that emitter's particles are done.
 */
public class ParticleEffect {
	private float lifetime;
	private boolean continuous;
	private float x, y, elapsed;

	public ParticleEffect() {
	}

	/** A copy of the effect, started anew. */
	public ParticleEffect(ParticleEffect effect) {
		lifetime = effect.lifetime;
		continuous = effect.continuous;
	}

	public void load(FileHandle effectFile, FileHandle imagesDir) {
		lifetime = 0;
		continuous = false;
		BufferedReader reader = effectFile.reader();
		try {
			String section = "";
			float delay = 0, duration = 0, life = 0;
			boolean delayActive = false;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("- ") && line.endsWith("-")) {
					section = line.substring(1, line.length() - 1).trim();
					if (section.equals("Delay")) {
						delay = duration = life = 0;
						delayActive = false;
					} else if (section.startsWith("Image Path")) {
						float end = (delayActive ? delay : 0) + duration + life;
						lifetime = Math.max(lifetime, end / 1000f);
					}
				} else if (section.startsWith("Image Path")) {
					if (line.length() == 0) {
						section = "";
					} else {
						// each image must exist, as in libGDX
						new Texture(imagesDir.child(new File(line.replace('\\', '/')).getName()));
					}
				} else if (line.indexOf(':') > 0) {
					String key = line.substring(0, line.indexOf(':')).trim();
					String value = line.substring(line.indexOf(':') + 1).trim();
					if (section.equals("Delay") && key.equals("active")) {
						delayActive = Boolean.parseBoolean(value);
					} else if (section.equals("Delay") && key.equals("lowMax")) {
						// Delay and duration take lowMax, unlike libGDX, which picks each at
						// random between lowMin and lowMax, so effects here run their longest.
						delay = Float.parseFloat(value);
					} else if (section.equals("Duration") && key.equals("lowMax")) {
						duration = Float.parseFloat(value);
					} else if (section.equals("Life") && (key.startsWith("low") || key.startsWith("high"))) {
						life = Math.max(life, Float.parseFloat(value));
					} else if (section.equals("Options") && key.equals("continuous")) {
						continuous |= Boolean.parseBoolean(value);
					}
				}
			}
			reader.close();
		} catch (IOException e) {
			throw new RuntimeException("Error loading effect: " + effectFile, e);
		}
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Advances the effect by delta seconds; nothing is drawn. */
	public void draw(SpriteBatch batch, float delta) {
		elapsed += delta;
	}

	public boolean isComplete() {
		return !continuous && elapsed >= lifetime;
	}

	/** Starts the effect over. */
	public void reset() {
		elapsed = 0;
	}

	public void dispose() {
	}
}
