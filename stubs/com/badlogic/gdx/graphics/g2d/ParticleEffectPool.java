package com.badlogic.gdx.graphics.g2d;

import java.util.ArrayList;

/**
 * Headless stand-in for libGDX's ParticleEffectPool: obtain() gives a freed effect, reset, or else
 * a running copy of the effect. free() takes an effect back, keeping at most max of them.
 */
public class ParticleEffectPool {
	private final ParticleEffect effect;
	private final int max;
	private final ArrayList<PooledEffect> freeObjects = new ArrayList<PooledEffect>();

	public ParticleEffectPool(ParticleEffect effect, int initialCapacity, int max) {
		this.effect = effect;
		this.max = max;
	}

	public PooledEffect obtain() {
		if (freeObjects.isEmpty()) {
			return new PooledEffect(effect);
		}
		PooledEffect pooled = freeObjects.remove(freeObjects.size() - 1);
		pooled.reset();
		return pooled;
	}

	public void free(PooledEffect pooled) {
		if (freeObjects.size() < max) {
			freeObjects.add(pooled);
		}
	}

	public void clear() {
		freeObjects.clear();
	}

	/** An effect obtained from a pool. */
	public class PooledEffect extends ParticleEffect {
		PooledEffect(ParticleEffect effect) {
			super(effect);
		}

		/** Gives the effect back to the pool it came from. */
		public void free() {
			ParticleEffectPool.this.free(this);
		}
	}
}
