/*
 * Scatters ambient particle effects over the background. Three effect templates are loaded into
 * pools in the constructor. Each time 1.5 seconds of frame time build up, draw takes one effect
 * from each of two pools and places it at a random point above spawnY. Every draw then renders the
 * live list with the frame delta and hands completed effects back to their pool. dispose releases
 * the templates and clears the pools, so it belongs after the actor stops drawing.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;

import java.util.ArrayList;
import java.util.Random;

public final class AmbientParticles extends Actor implements GameConstants {

   private ParticleEffect startEffect;
   private ParticleEffectPool startPool;

   private ParticleEffect fishEffect;
   private ParticleEffectPool fishPool;

   private ParticleEffect seaEffect;
   private ParticleEffectPool seaPool;

   private ParticleEffect activeEffect, spareEffect;
   private ParticleEffectPool sparePool;
   private ArrayList live;

   private float timer;
   private Random random = new Random();
   /**
    * Base height for spawning, set by setSpawnY; it is read only at spawn time, so a change
    * affects the next batch and not effects already placed.
    */
   private float spawnY;

   public AmbientParticles() {

      timer = 0;

      seaEffect = new ParticleEffect();
      seaEffect.load(Gdx.files.internal("data/XX_R.p"), Gdx.files.internal("data/"));
      // Initial capacity 2, and at most 4 freed effects are kept; obtain copies the template when
      // no free one is left.
      seaPool = new ParticleEffectPool(seaEffect, 2, 4);

      startEffect = new ParticleEffect();
      startEffect.load(Gdx.files.internal("data/start_w.p"), Gdx.files.internal("data/"));
      startPool = new ParticleEffectPool(startEffect, 2, 4);

      fishEffect = new ParticleEffect();
      fishEffect.load(Gdx.files.internal("data/yu.p"), Gdx.files.internal("data/"));
      fishPool = new ParticleEffectPool(fishEffect, 2, 4);

      live = new ArrayList();
   }

   public void setSpawnY(float y) {
      this.spawnY = y;
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {
      // Timing comes from the global frame delta, not from the alpha argument.
      timer += Gdx.graphics.getDeltaTime();

      // At 60 fps this fires about every 90 frames; the timer is set to 0 rather than reduced by
      // 1.5, so the overshoot is dropped.
      if (timer >= 1.5f) {

         timer = 0f;

         activeEffect = startPool.obtain();
         // x lands in 10..479 and y in spawnY+40..spawnY+799; for example spawnY 0 with draws 0
         // and 759 gives (10, 799).
         activeEffect.setPosition(random.nextInt(470) + 10, spawnY + 40f + random.nextInt(760));
         live.add(activeEffect);

         activeEffect = fishPool.obtain();
         activeEffect.setPosition(random.nextInt(470) + 10, spawnY + 40f + random.nextInt(760));
         live.add(activeEffect);
      }

      // Update currently visible

      for (int i = 0; i < live.size(); ++i) {
         ((ParticleEffect) live.get(i)).draw(batch, Gdx.graphics.getDeltaTime());
      }

      // Check complete particles

      for (int i = 0; i < live.size(); ++i) {
         // The activeEffect field is reused here as a scratch variable.
         activeEffect = (ParticleEffect) live.get(i);
         if (activeEffect.isComplete()) {
            // The entry leaves the list first, and free() then returns it to whichever pool
            // created it, so one loop serves both pools.
            live.remove(i);
            ((ParticleEffectPool.PooledEffect) activeEffect).free();
         }
      }
   }

   public void dispose() {
      seaEffect.dispose();
      seaPool.clear();
      startEffect.dispose();
      startPool.clear();
      fishEffect.dispose();
      fishPool.clear();
   }

   @Override
   public Actor hit(float x, float y) {
      // Null means touches pass through this actor.
      return null;
   }
}
