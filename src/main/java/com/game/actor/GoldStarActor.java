/*
 * Draws a collectible star that rolls in place, drifts toward the player while the cat's magnet is
 * shown, and plays a sparkle once startFlying is called. While drifting, the star's Box2D body
 * moves together with its sprite, at 40 pixels per world unit. After the sparkle has run for 0.5
 * seconds, getCollected returns true, which other code polls to finish the pickup.
 */
package com.game.actor;

import android.util.Log;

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

public final class GoldStarActor extends Actor implements GameConstants {

    private boolean flying = false;
    private boolean collected = false;
    private Body body;
    private Body playerBody;
    private CatActor catActor;
    /**
     * Time since startFlying. It advances only while flying and is compared against 0.5 on every
     * draw.
     */
    private float flyTime;
    private float startX;
    private float startY;
    private float savedX;
    private float savedY;
    private float stateTime;
    private float speed;
    private float stepX, stepY;
    private MainGame assets;
    private Sprite rollSprite, sparkleSprite;
    private TextureRegion[] rollFrames;
    private Animation rollAnim, sparkleAnim;

    public GoldStarActor(float x,float y,MainGame assets,Body body,Body playerBody,CatActor catActor) {
        this.assets = assets;
        this.body = body;
        this.playerBody = playerBody;
        this.catActor = catActor;
        // Divisor for each magnet step, fixed from the frame delta at construction. At 60 frames a
        // second it is 1 / (10 / 60) = 6, so each frame the star covers a sixth of its gap to the
        // player.
        speed = 1/(10 * Gdx.graphics.getDeltaTime());
        stateTime = 0f;
        rollFrames = new TextureRegion[7];
        for (int i = 0; i < 7; i++) {
            // gameAssets must already hold both star sheets.
            TextureRegion t = new TextureRegion(this.assets.gameAssets.get("gold/staroll.png", Texture.class), i * 24, 0, 24, 30);
            rollFrames[i] = t;
        }
        rollSprite = new Sprite(rollFrames[0]);
        rollAnim = new Animation(0.1f, rollFrames);

        // rollFrames is reused for the sparkle. The roll animation keeps its own array because a
        // new array is created first.
        rollFrames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            TextureRegion t = new TextureRegion(this.assets.gameAssets.get("gold/starshan.png", Texture.class), i * 32, 0, 32, 49);
            rollFrames[i] = t;
        }
        sparkleSprite = new Sprite(rollFrames[0]);
        sparkleAnim = new Animation(0.08f, rollFrames);

        rollSprite.setPosition(x, y);
        startX = x;
        startY = y;
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        stateTime += Gdx.graphics.getDeltaTime();
        if (flying) {
            flyTime += Gdx.graphics.getDeltaTime();
            sparkleSprite.setRegion(sparkleAnim.getKeyFrame(flyTime, true));
            sparkleSprite.setPosition(savedX, savedY);
            sparkleSprite.draw(batch);
        } else {
            if(catActor.getMagnetVisible()){
                // Offsets are in pixels: each world centre times 40, player minus star. A positive
                // p_y means the player is above the star.
                float p_y = playerBody.getWorldCenter().y*40-body.getWorldCenter().y*40;
                if(Math.abs(p_y)<=100f) {
                    float p_x = playerBody.getWorldCenter().x*40-body.getWorldCenter().x*40;
                    float p_r = (float) Math.sqrt(Math.pow(p_x, 2) + Math.pow(p_y, 2));
                    Log.i("box2d", "xjin p_x=" + p_x + "xjin p_y = " + p_y);
                    Log.i("box2d", "xjin p_r=" + p_r);
                    // The pull applies only within 100 pixels vertically and 500 pixels in
                    // straight-line distance. For example, p_x = 120 and p_y = 50 give p_r = 130,
                    // and with speed 6 the star steps 20 pixels right and about 8.3 pixels up.
                    if (p_r < 500f&&p_y>-100f) {
                        stepX = p_x/speed;
                        stepY = p_y/speed;
                        // The star body is teleported, not the cat. The -240 and -400 undo the
                        // screen offset, and the +0.3 and +0.375 world-unit nudges place the body
                        // relative to the sprite's corner. The sprite also moves by the same step.
                        body.setTransform((rollSprite.getX() + stepX - 240) / 40 + 0.3f, (rollSprite.getY() + stepY - 400) / 40 + 0.375f, 0f);
                        rollSprite.setPosition(rollSprite.getX() + stepX, rollSprite.getY() + stepY);
                    }
                }
            }
            // The roll plays once over 0.7 seconds and then holds its last frame, since stateTime
            // is never reset in draw.
            rollSprite.setRegion(rollAnim.getKeyFrame(stateTime, false));
            rollSprite.draw(batch);
        }
        // Completion is checked after drawing, so the sparkle still shows on the frame that sets
        // collected.
        if(flyTime > 0.5f){
            flyTime = 0f;
            flying = false;
            collected = true;
        }
    }

    @Override
    public final Actor hit(float x, float y) {
        // The star never becomes a touch target.
        return null;
    }

    public final boolean getCollected() {
        return collected;
    }
    public final void startFlying() {
        // The sparkle is drawn where the star last was, including any magnet movement.
        savedX = rollSprite.getX();
        savedY = rollSprite.getY();
        flyTime = 0;
        flying = true;
    }
    private void resetFrames() {
        // Restarts the roll clock and rebuilds both animations and both sprites from the two star
        // sheets.
        stateTime = 0f;
        rollFrames = new TextureRegion[7];
        for (int i = 0; i < 7; i++) {
            TextureRegion t = new TextureRegion(assets.gameAssets.get("gold/staroll.png", Texture.class), i * 24, 0, 24, 30);
            rollFrames[i] = t;
        }
        rollSprite = new Sprite(rollFrames[0]);
        rollAnim = new Animation(0.1f, rollFrames);

        rollFrames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            TextureRegion t = new TextureRegion(assets.gameAssets.get("gold/starshan.png", Texture.class), i * 32, 0, 32, 49);
            rollFrames[i] = t;
        }
        sparkleSprite = new Sprite(rollFrames[0]);
        sparkleAnim = new Animation(0.08f, rollFrames);
    }

    public final float getStartHeight() {
        // Returns the start height in world units; for example, a star created at y = 400 gives
        // 10.
        return (startY / 40);
    }
}
