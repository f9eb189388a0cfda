/*
 * Plays pooled copies of one particle effect. emitAt adds a single effect at a given point. In
 * mode 1, draw also adds one every 0.2 s at a random point near the latest target. draw then
 * renders each live effect with the frame delta and returns completed ones to the pool.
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

public final class SmokeEmitter extends Actor implements GameConstants {

   private ParticleEffect template, current;
   private ParticleEffectPool pool;
   private float targetX, targetY;
   private ArrayList active;
   private Random random;
   private float timer = 0f;

   int unusedIndex = 0;

   int mode = 0;

   public SmokeEmitter(int effectType, float x, float y) {

      mode = effectType;

      // mode 1 spawns puffs continuously around the target position
      if (effectType == 1) {
         // Starting at the 0.2 threshold makes the first mode 1 draw spawn at once. random is
         // created only here, and only the mode 1 path uses it.
         timer = 0.2f;
         random = new Random();
      }

      targetX = x;
      targetY = y;

      template = new ParticleEffect();
      template.load(Gdx.files.internal("data/tan.p"), Gdx.files.internal("data/"));
      pool = new ParticleEffectPool(template, 2, 5);
      active = new ArrayList();
   }

   public void emitAt(float x, float y) {
      // This also moves the target, so later mode 1 spawns cluster around the new point.
      targetX = x;
      targetY = y;
      current = pool.obtain();
      current.setPosition(targetX, targetY);
      active.add(current);
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {

      if (mode == 1) {
         timer += Gdx.graphics.getDeltaTime();

         if (timer >= 0.2f) {

            timer = 0f;

            current = pool.obtain();
            // x spans targetX-20..targetX+43 and y spans targetY-10..targetY+59; a target of (100,
            // 200) gives x 80..143 and y 190..259.
            current.setPosition(random.nextInt(64) + targetX - 20f, random.nextInt(70) + targetY - 10f);
            active.add(current);
         }
      }
      for (int i = 0; i < active.size(); ++i) {
         ((ParticleEffect) active.get(i)).draw(batch, Gdx.graphics.getDeltaTime());
      }

      // Check complete particles

      for (int i = 0; i < active.size(); ++i) {
         current = (ParticleEffect) active.get(i);

         if (current.isComplete()) {
            // Removing before freeing lets the pool hand the instance out again without it also
            // staying in this list.
            active.remove(i);
            pool.free((ParticleEffectPool.PooledEffect) current);
         }
      }
   }

   @Override
   public Actor hit(float x, float y) {
      return null;
   }

   public void dispose() {
      template.dispose();

      pool.clear();
   }
}
