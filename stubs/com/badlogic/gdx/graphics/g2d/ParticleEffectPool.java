package com.badlogic.gdx.graphics.g2d;

/**
 * Headless stand-in for libGDX's ParticleEffectPool: obtain() gives a running copy of the
 * effect. Effects are never freed back, so the pool holds none to reuse or clear.
 */
public class ParticleEffectPool {
	private final ParticleEffect effect;

	public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
		this.effect = effect;
	}

	public PooledEffect obtain() {
		return new PooledEffect(effect);
	}

	public void clear() {
	}

	/** An effect obtained from a pool. */
	public static class PooledEffect extends ParticleEffect {
		PooledEffect(ParticleEffect effect) {
			super(effect);
		}
	}
}
