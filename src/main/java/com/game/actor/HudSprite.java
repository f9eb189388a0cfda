/*
 * Draws one of several HUD elements chosen by the constructor tag. Tags 1, 2, 4, 5 and 6 are
 * looping sprite animations cut from the game or background textures. Tag 3 is a bitmap-font
 * number that counts up. The constructor builds only the resources its tag needs. draw places the
 * sprite (centred near the top for tag 2, at the setOffset point for the others) and picks a key
 * frame from the accumulated time. Tag 6 and the tag 3 number stay hidden for the first half
 * second.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class HudSprite extends Actor implements GameConstants {

   private Animation animation;
   private Sprite sprite;
   private float time = 0f;

   private int score = 0;
   /**
    * Value the tag 3 counter climbs to and then holds; the constructor starts it at 0.
    */
   private int target;
   private BitmapFont font;

   private int type;

   private float offsetX, offsetY;

   public HudSprite(MainGame gameContext, int tag) {

      type = tag;

      target = 0;

      if (type != 3) {

         TextureRegion[] frames;

         if (5 == type) {

            // Tag 5 builds eleven 170x170 frames. Frames 0-5 step across row 1 from column 4 to
            // column 9, and frames 6-10 all repeat column 0 of row 2. At 0.2 s per frame, the loop
            // moves for 1.2 s and then holds still for 1.0 s.
            frames = new TextureRegion[11];

            for (int i = 0; i < 11; ++i) {
               if (i < 6) {
                  frames[i] = new TextureRegion(gameContext.getGameAssets().get("xinplayer/cat.png", Texture.class),
                     (i + 4) * 170, 170, 170, 170);
               } else {
                  frames[i] = new TextureRegion(gameContext.getGameAssets().get("xinplayer/cat.png", Texture.class), 0,
                     2 * 170, 170, 170);
               }
            }

            animation = new Animation(0.2f, frames);
            sprite = new Sprite(frames[0]);

         } else if (6 == type) {

            // Tag 6 takes five frames from row 2, columns 1 to 5, and loops every 1.0 s.
            frames = new TextureRegion[5];

            for (int i = 0; i < 5; ++i) {
               frames[i] = new TextureRegion(gameContext.getGameAssets().get("xinplayer/cat.png", Texture.class),
                  (i + 1) * 170, 2 * 170, 170, 170);
            }

            animation = new Animation(0.2f, frames);
            sprite = new Sprite(frames[0]);

         } else {

            frames = new TextureRegion[2];

            for (int i = 0; i < 2; ++i) {
               // The tag is tested inside the loop, so the animation is rebuilt on both passes;
               // the one built on the last pass is kept.
               if (2 == type) {
                  // Tag 2 takes two 398x203 frames side by side from the background asset store.
                  frames[i] = new TextureRegion(gameContext.getBackgroundAssets().get("background/logo.png",
                     Texture.class), i * 398, 0, 398, 203);
                  animation = new Animation(0.3f, frames);
               } else if (1 == type) {
                  // Tag 1 takes two 90x105 frames side by side from the game asset store.
                  frames[i] = new TextureRegion(gameContext.getGameAssets().get("prize/paihang_mao.png", Texture.class),
                     i * 90, 0, 90, 105);
                  animation = new Animation(0.3f, frames);
               } else if (4 == type) {
                  // This texture is created here rather than taken from the asset manager, so no
                  // one else disposes it: dispose() does. Frame 1 shares frame 0's texture.
                  frames[i] = new TextureRegion(i == 0 ? new Texture("menu/sleep1_150.png") : frames[0].getTexture(), i * 150, 0, 150, 170);
                  animation = new Animation(0.6f, frames);
               }
            }

            // The sprite starts on frame 0 for all two-frame tags; draw replaces its region each
            // frame.
            sprite = new Sprite(frames[0]);

         }

      } else {
         // Tag 3 loads only a font, so animation and sprite stay null and every sprite path is
         // guarded by the type check.
         font = new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"), Gdx.files.internal("fnt/xinbest.png"), false);
      }

   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {

      time += Gdx.graphics.getDeltaTime();

      if (type != 3) {
         if (2 == type) {
            // Centred on x 240, with the sprite's top edge SCREEN_HEIGHT/30 plus 50 units below
            // SCREEN_HEIGHT.
            sprite.setPosition(240 - sprite.getWidth() / 2, (SCREEN_HEIGHT - sprite.getHeight() - (SCREEN_HEIGHT / 30f)) - 50);
         } else if (1 == type) {
            sprite.setPosition(offsetX, offsetY);
         } else if (4 == type) {
            sprite.setPosition(offsetX, offsetY);
         } else if (5 == type) {
            sprite.setPosition(offsetX, offsetY);
         } else if (6 == type) {
            sprite.setPosition(offsetX, offsetY);
         }

         if (6 == type) {
            // Nothing is drawn for the first 0.5 s. After that, frames are picked from the full
            // time, so the first frame shown is frame 2 (0.5 / 0.2 = 2.5, floored).
            if (time < 0.5f) {

            } else {
               sprite.setRegion(animation.getKeyFrame(time, true));
               sprite.draw(batch);
            }
         } else {
            sprite.setRegion(animation.getKeyFrame(time, true));
            sprite.draw(batch);
         }

      } else {
         // nextScore is called once per drawn frame, so the count advances per frame and not per
         // second.
         if (time >= 0.5f) {
            font.draw(batch, Integer.toString(nextScore()), offsetX, offsetY);
         }
      }
   }

   /**
    * Adds a step size picked from target: 3 up to 200, 6 from 201 to 399, and 12 from 400 up. With
    * target 300 the shown value goes 6, 12, ... and reaches 300 on the 50th call, then stays
    * there.
    */
   private int nextScore() {

      if (score >= target) {
         return target;
      } else {
         if (target <= 200) {
            score += 3;
         } else if (target > 200 && target < 400) {
            score += 6;
         } else {
            score += 12;
         }
      }

      return score;

   }

   @Override
   public Actor hit(float x, float y) {
      return null;
   }

   /**
    * Sets the sprite position for tags 1, 4, 5 and 6, and where the tag 3 number is drawn; tag 2
    * computes its own position.
    */
   public void setOffset(float x, float y) {
      offsetX = x;
      offsetY = y;
   }

   /** Frees what this element loaded itself: the type 4 texture or the type 3 font. */
   public void dispose() {
      if (4 == type) {
         sprite.getTexture().dispose();
      } else if (3 == type) {
         font.dispose();
      }
   }
}
