/*
 * Spawns a pooled particle effect every 0.15 s at a random point inside one of four rectangles
 * chosen by zone. It draws all live effects and returns completed ones to the pool. Once per
 * second it asks the game to play sound 10017. Both the spawn timer and the separate sound ticker
 * advance from the frame delta inside draw, so neither runs while the actor is not drawn.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

import java.util.ArrayList;
import java.util.Random;

public final class FlowerEmitter extends Actor implements GameConstants {
   private ParticleEffect template, current;
   private ParticleEffectPool pool;
   private ArrayList active;
   private MainGame context;
   private boolean enabled = false;
   private Random random;
   private int zone;
   private float timer = 0f;
   private float ticker;

   public FlowerEmitter(int zoneInd, MainGame gameContext) {

      context = gameContext;

      template = new ParticleEffect();
      template.load(Gdx.files.internal("data/hua.p"), Gdx.files.internal("data/"));
      pool = new ParticleEffectPool(template, 3, 5);
      active = new ArrayList();

      enabled = true;
      random = new Random();

      // Starting at 0.6, already past the 0.15 threshold, makes the very first draw spawn at once.
      timer = 0.6f;
      ticker = 0;

      zone = zoneInd;
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {
      timer += Gdx.graphics.getDeltaTime();

      if (enabled && (timer >= 0.15f)) {

         timer = 0f;

         current = pool.obtain();

         // Ranges as x, y: zone 3 gives 10..479, 20..749; zone 2 gives 20..449, 130..669; zone 1
         // gives 20..459, 170..619; zone 0 gives 40..439, 160..569. Any other zone value still
         // adds the effect, but leaves its position as the pool returned it.
         if (zone == 3) {
            current.setPosition(random.nextInt(470) + 10, random.nextInt(730) + 20);
         } else if (zone == 2) {
            current.setPosition(random.nextInt(430) + 20, random.nextInt(540) + 130);
         } else if (zone == 1) {
            current.setPosition(random.nextInt(440) + 20, random.nextInt(450) + 170);
         } else if (zone == 0) {
            current.setPosition(random.nextInt(400) + 40, random.nextInt(410) + 160);

         }

         active.add(current);
      }

      // Every live effect advances by the global frame delta as it is drawn.
      for (int i = 0; i < active.size(); ++i) {
         ((ParticleEffect) active.get(i)).draw(batch, Gdx.graphics.getDeltaTime());
      }

      // Check complete particles

      for (int i = 0; i < active.size(); ++i) {
         current = (ParticleEffect) active.get(i);
         if (current.isComplete()) {
            // Removing the entry before freeing keeps the recycled effect from also being drawn
            // from this list.
            active.remove(i);
            pool.free((ParticleEffectPool.PooledEffect) current);
         }
      }

      ticker += Gdx.graphics.getDeltaTime();

      // Reset to 0 rather than reduced, so the first sound comes one second after creation and
      // then roughly every second of drawn time.
      if (ticker >= 1.0f) {
         ticker = 0f;
         context.playSoundEffect(10017);
      }
   }

   public void dispose() {
      template.dispose();
      pool.clear();
   }

   @Override
   public Actor hit(float x, float y) {
      return null;
   }
}
