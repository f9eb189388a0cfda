/*
 * Draws a looping four-frame animation at a fixed position until markFinished is called; after
 * that, draw only advances time. The frames are 90x90 tiles taken left to right from the top row
 * of one texture in the game asset store. The start position is kept for getStartHeight.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class FireballActor extends Actor implements GameConstants {

   private float startX, startY;
   private boolean finished = false;
   private Animation animation;
   private float stateTime = 0f;
   private Sprite sprite;
   MainGame context;

   public FireballActor(float x, float y, MainGame gameContext) {

      context = gameContext;

      TextureRegion[] frames = new TextureRegion[4];

      for (int i = 0; i < 4; ++i) {
         // Frame i spans x from i*90 to i*90+89. Four frames at 0.10 s each loop every 0.4 s.
         frames[i] = new TextureRegion(context.gameAssets.get("player/huoqiu.png", Texture.class), i * 90, 0, 90, 90);
      }

      animation = new Animation(0.10f, frames);
      sprite = new Sprite(frames[0]);
      sprite.setPosition(x, y);
      startX = x;
      startY = y;

   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {
      // Time keeps growing after finishing. The looping key frame is (int)(stateTime / 0.1) % 4,
      // so 0.55 s shows frame 1.
      stateTime += Gdx.graphics.getDeltaTime();
      if (!finished) {
         sprite.setRegion(animation.getKeyFrame(stateTime, true));
         sprite.draw(batch);
      }
   }

   @Override
   public Actor hit(float x, float y) {
      // The test uses the Actor's own width and height fields, not the sprite size. Strict
      // comparisons make points on the edges miss.
      if (x > 0 && y > 0 && y < height && x < width) {
         return this;
      }
      return null;
   }

   /**
    * Builds the same frames as the constructor, but the new sprite is left at its default position
    * rather than the start point.
    */
   private void reloadFrames() {
      TextureRegion[] frames = new TextureRegion[4];
      for (int i = 0; i < 4; ++i) {
         frames[i] = new TextureRegion(context.gameAssets.get("player/huoqiu.png", Texture.class), i * 90, 0, 90, 90);
      }
      animation = new Animation(0.10f, frames);
      sprite = new Sprite(frames[0]);
   }

   public boolean isFinished() {
      return finished;
   }

   /**
    * Only stops the sprite being drawn; the actor stays on the stage and draw keeps running.
    */
   public void markFinished() {
      this.finished = true;
   }

   /**
    * Start height in 40-unit steps taken from the start position; y = 120 gives 3.0, and it is not
    * rounded.
    */
   public float getStartHeight() {
      return startY / 40f;
   }
}
