/*
 * Animates a prize wheel. After startSpin, each drawn frame turns the pointer 11 degrees, and
 * every 20th frame steps the wheel 22.5 degrees. Once a random 2 to 4 seconds of frame time have
 * passed, draw reports the pointer angle to the stage and stops. Both textures are loaded directly
 * from files here.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.LuckyWheelStage;

import java.util.Random;

public final class LuckyWheel extends Actor implements GameConstants {

   private LuckyWheelStage listener;

   private float pointerX;
   private float pointerY;
   private Sprite pointer;
   private Sprite wheel;

   private boolean spinning = false;

   private int tickCount = 0;

   private float spinDuration;
   private float spinTime;



   public LuckyWheel(float px, float py, float wx, float wy, LuckyWheelStage listener) {

      pointerX = px;
      pointerY = py;

      this.listener = listener;

      pointer = new Sprite(new Texture(Gdx.files.internal("prize/choujiang_zhizhen.png")));
      pointer.setPosition(px, py);

      wheel = new Sprite(new Texture(Gdx.files.internal("prize/choujiang.png")));
      wheel.setPosition(wx, wy);
   }

   public void startSpin() {
      spinning = true;
      // nextInt(3) + 2 gives 2, 3 or 4 whole seconds.
      spinDuration = new Random().nextInt(3) + 2;
   }

   public boolean isSpinning() {
      return spinning;
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {

      if (spinning) {

         spinTime += Gdx.graphics.getDeltaTime();

         // Rotation is per frame, so the total turn depends on frame rate: 3 s at 60 fps is 180
         // frames, or 1980 degrees.
         pointer.rotate(11f);

         tickCount++;

         if (tickCount % 20 == 0) {
            tickCount = 0;
            wheel.rotate(22.5f);
         }

         if (spinTime >= spinDuration) {

            // 1980 % 360 reports 180. The pointer's rotation is not reset, so the next spin
            // continues from this angle.
            listener.showPrize(pointer.getRotation() % 360f);

            spinning = false;
            spinDuration = 0f;
            spinTime = 0f;
         }
      }

      // The pointer is drawn first, so the wheel covers it wherever they overlap.
      pointer.draw(batch);
      wheel.draw(batch);
   }

   @Override
   public Actor hit(float x, float y) {
      return null;
   }
}
