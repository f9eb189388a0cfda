/*
 * Shows a rotated five-frame gauge animation at a fixed position. The frame loops while the gauge
 * is inactive or has no body. Once activate has run and a body is present, draw keeps showing
 * whichever frame was last set. The construction point is kept for getStartHeight.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class PowerGauge extends Actor implements GameConstants {

   private float x, y;
   Sprite sprite;
   Animation animation;
   MainGame context;
   boolean active = false;
   float elapsed = 0f;
   Body body;

   public PowerGauge(float xc, float yc, MainGame gameContext, float rotation) {

      context = gameContext;
      TextureRegion[] frames = new TextureRegion[5];

      for (int i = 0; i < 5; ++i) {
         // Frame i covers rows i*49 to i*49+48 of the 140-pixel-wide sheet. At 0.2 s each, the
         // loop lasts 1.0 s.
         frames[i] = new TextureRegion(context.getGameAssets().get("player/power.png", Texture.class), 0, i * 49, 140,
            49);
      }

      animation = new Animation(0.20f, frames);
      sprite = new Sprite(frames[0]);
      sprite.setRotation(rotation);
      sprite.setPosition(xc, yc);

      x = xc;
      y = yc;
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {
      elapsed += Gdx.graphics.getDeltaTime();
      // Freezing needs both conditions: with body still null, the animation keeps running even
      // after activate.
      if (!active || body == null) {
         sprite.setRegion(animation.getKeyFrame(elapsed, true));
      }
      sprite.draw(batch);
   }

   @Override
   public Actor hit(float x, float y) {
      // The bounds are the Actor's width and height fields, not the rotated sprite's; edges do not
      // count as hits.
      if (x > 0 && y > 0 && y < height && x < width) {
         return this;
      }

      return null;
   }

   public void activate() {
      active = true;
      // Resetting elapsed restarts the loop at frame 0 whenever the animation is still running.
      elapsed = 0f;
   }

   public boolean isActive() {
      return active;
   }

   private Body getBody() {
      return body;
   }

   private void setBody(Body body) {
      this.body = body;
   }

   /**
    * Start height in 40-unit steps from the construction y, not from the sprite's current position.
    */
   public float getStartHeight() {
      return y / 40f;
   }
}
