/*
 * Draws a single sprite made from a texture loaded straight from a file, at the sprite's default
 * position. The constructor is private, so only code in this class can create instances.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.MainGame;

public final class PowerLineActor extends Actor {

   private TextureRegion region;
   private Sprite sprite;
   MainGame context;

   private PowerLineActor(MainGame gameContext) {

      context = gameContext;
      // The texture is created here rather than fetched from the shared asset store.
      region = new TextureRegion(new Texture(Gdx.files.internal("menu/power_line.png")));
      sprite = new Sprite(region);
   }

   @Override
   public void draw(SpriteBatch batch, float parentAlpha) {
      sprite.draw(batch);
   }

   @Override
   public Actor hit(float x, float y) {
      // The hit test compares against the Actor's width and height fields; strict comparisons
      // exclude the edges.
      if (x > 0 && y > 0 && y < height && x < width) {
         return this;
      }

      return null;
   }

   private Sprite getSprite() {
      return sprite;
   }

   private void setSprite(Sprite sprite) {
      this.sprite = sprite;
   }
}
