/*
 * Renders a track bar sprite placed from world coordinates. Each frame, draw chooses one of three
 * looping animations from the player body's y position. The constructor converts centre, width and
 * angle to screen space at 40 pixels per unit, with the origin moved to (240, 400). It also cuts
 * 290x30 frames from three sheets. finish flags the bar and restarts its animation clock.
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

/**
 * Track segment sprite whose colour animation depends on the height of the player body.
 */
public final class TrackBar extends Actor implements GameConstants {
   int slot;
   float offset;
   float strength;
   int level;
   long startTime, lastTime;
   boolean finished = false;
   boolean broken = false;
   private Animation blueAnim, redAnim, yellowAnim;
   float elapsed = 0f;
   Sprite sprite;
   Body body;
   Body playerBody;
   private MainGame context;

   public TrackBar(String name, float x, float y, float width, float rotation, MainGame gameContext, Body playerBody) {
      // Passes the name to the Actor constructor.
      super(name);

      context = gameContext;
      this.playerBody = playerBody;

      TextureRegion[] frames = new TextureRegion[4];

      for (int i = 0; i < 4; ++i) {
         // Blue has four frames stacked 30 pixels apart; at 0.2 s each they loop every 0.8 s.
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_blue.png", Texture.class), 0, i * 30,
            290, 30);
      }

      blueAnim = new Animation(0.20f, frames);
      sprite = new Sprite(frames[0]);

      frames = new TextureRegion[6];

      for (int i = 0; i < 6; ++i) {
         // Red has six frames at 0.15 s each, a 0.9 s loop.
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_red.png", Texture.class), 0, i * 30,
            290, 30);
      }

      redAnim = new Animation(0.15f, frames);

      frames = new TextureRegion[4];

      for (int i = 0; i < 4; ++i) {
         // Yellow has four frames at 0.2 s, an 0.8 s loop.
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_yellow.png", Texture.class), 0, i * 30,
            290, 30);
      }

      yellowAnim = new Animation(0.20f, frames);

      // The centre lands at x*40 + 240, y*40 + 400, less half the sprite size; x 1, y 2 puts it at
      // (280, 480).
      sprite.setPosition(x * 40f - sprite.getWidth() / 2f + 240, y * 40f + 400 - sprite.getHeight() / 2f);
      // The horizontal scale is width*40*85/8700: width 2 gives 6800/8700, about 0.78. Height is
      // halved. Both apply around the sprite's origin, which a new Sprite sets to its centre.
      sprite.setScale((width * 40f * 85f) / 8700f, 0.5f);
      // The angle arrives in radians and the sprite takes degrees, so π/2 becomes 90.
      sprite.setRotation((float) ((rotation * 180) / Math.PI));
   }

   @Override
   public void draw(SpriteBatch batch, float alpha) {

      // All three animations share this clock, so a colour change keeps the time and jumps to the
      // matching frame of the new loop.
      elapsed += Gdx.graphics.getDeltaTime();

      // Colour repeats every 900 units of player height: blue for 0-300, red for 300-600, yellow
      // for 600-900; past 2400 it stays yellow, and below 0 it is blue.
      if (playerBody.getPosition().y < 300 || (playerBody.getPosition().y >= 900 && playerBody.getPosition().y < 1200)
         || (playerBody.getPosition().y >= 1800 && playerBody.getPosition().y < 2100)) {
         sprite.setRegion(blueAnim.getKeyFrame(elapsed, true));
      } else if ((playerBody.getPosition().y >= 300 && playerBody.getPosition().y < 600)
         || (playerBody.getPosition().y >= 1200 && playerBody.getPosition().y < 1500)
         || (playerBody.getPosition().y >= 2100 && playerBody.getPosition().y < 2400)) {
         // For example, y 1350 lies in 1200..1500 and picks red, while y 2500 matches no blue or
         // red band and falls through to yellow.
         sprite.setRegion(redAnim.getKeyFrame(elapsed, true));
      } else {
         sprite.setRegion(yellowAnim.getKeyFrame(elapsed, true));
      }

      sprite.draw(batch);

   }

   @Override
   public Actor hit(float x, float y) {
      if (x > 0 && y > 0 && y < height && x < width) {
         return this;
      }

      return null;
   }

   /**
    * Rebuilds the three animations as the constructor does, but the new sprite has none of the
    * constructor's position, scale or rotation.
    */
   private void reloadFrames() {

      TextureRegion[] frames = new TextureRegion[4];

      for (int i = 0; i < 4; ++i) {
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_blue.png", Texture.class), 0, i * 30,
            290, 30);
      }

      blueAnim = new Animation(0.20f, frames);
      sprite = new Sprite(frames[0]);

      frames = new TextureRegion[6];

      for (int i = 0; i < 6; ++i) {
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_red.png", Texture.class), 0, i * 30,
            290, 30);
      }

      redAnim = new Animation(0.15f, frames);

      frames = new TextureRegion[4];

      for (int i = 0; i < 4; ++i) {
         frames[i] = new TextureRegion(context.getGameAssets().get("player/bar_yellow.png", Texture.class), 0, i * 30,
            290, 30);
      }

      yellowAnim = new Animation(0.20f, frames);
   }

   public void finish() {
      // Marks the bar finished, so GameScreen removes it, and restarts its animation time.
      finished = true;
      elapsed = 0f;
   }

   public boolean isFinished() {
      return finished;
   }

   private void markBroken() {
      this.broken = true;
   }

   private boolean isBroken() {
      return broken;
   }

   private int getLevel() {
      return level;
   }

   private float getStrength() {
      return strength;
   }

   private Body getBody() {
      return body;
   }

   public void setBody(Body body) {
      // This is the bar's own body, separate from playerBody, which drives the colour.
      this.body = body;
   }
}
