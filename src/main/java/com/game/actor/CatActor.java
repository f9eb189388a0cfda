/*
 * Draws the player cat each frame from a Box2D body, picking a sprite-sheet animation by the
 * body's vertical velocity and by flags that other game code sets through the setters. While
 * active, it plays a short intro loop once, then run, jump or fall frames, with shield, parachute
 * and magnet overlays drawn beneath the cat. While inactive, it holds the body still and plays the
 * pose chosen by the state passed to setActiveState. World coordinates map to screen pixels at 40
 * pixels per unit, offset by 240 on x and 410 on y. setBody must be called before the first draw,
 * and getFinished reports when a pose has run for 1.5 seconds.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class CatActor extends Actor implements GameConstants {

    /**
     * When true, draw follows the body's motion; when false, draw plays the pose given by state
     * and stops the body on every frame.
     */
    boolean active = true;
    // pose shown while inactive: 1 idle frame with fail mark, 2 attack, 3 win, 4 fail
    private int state = 0;
    /**
     * Clock for the inactive poses. It is reset to zero by setActiveState and setIntroDone, and
     * after each 1.5-second pose.
     */
    float idleTime;
    /**
     * Clock for the run loop and its overlays. It is never reset, so they keep their phase across
     * jumps.
     */
    float runTime;

    private boolean ready = false;
    /**
     * Stays false until the intro loop has played for 0.1 seconds in draw, or until a caller sets
     * it.
     */
    private boolean introDone = false;
    private boolean blocked = false;
    /**
     * Chooses the main run loop over the two-frame alternate loop. endStanding clears it, and
     * nothing in this class sets it back.
     */
    private boolean standing = true;
    /**
     * Set from outside. While the body rises it selects the jump frames and terrain effects; while
     * the body falls it stops new run frames from being chosen.
     */
    private boolean jumping = false;
    private boolean shieldVisible = false;
    private boolean parachuteVisible = false;
    private boolean magnetVisible = false;
    /**
     * Latched true after a pose runs for 1.5 seconds, and stays true until clearFinished is
     * called.
     */
    private boolean finished = false;

    /**
     * Clocks for the jump-up loop, the fall loop and the intro. Of these, only introTime is reset,
     * and only when the intro ends.
     */
    float jumpTime;
    float fallTime;
    float introTime;

    /**
     * Source of the shared asset manager, which supplies every texture except the parachute's.
     */
    MainGame assets;
    Body body;
    /**
     * Scratch array reused while building each animation. Each animation keeps the array it was
     * built from, because a new array is allocated before the next one is filled.
     */
    private TextureRegion[] frames;
    private Animation runAnim, jumpUpAnim, fallAnim, runAltAnim, introAnim, spinAnim, shieldAnim, upTerrainAnim, upEffectAnim, magnetAnim, idleAnim, attackAnim, winAnim, failAnim;
    Sprite shieldSprite, bodySprite, parachuteSprite, upTerrainSprite, magnetSprite, upEffectSprite, failSprite;
    private TextureRegion idleFrame;
    private Vector2 origin;
    /**
     * Timer that makes the fail mark blink in state 1. setActiveState does not reset it.
     */
    float failTime=0;

    /**
     * Cuts every animation from sheets in the game's asset manager, so those textures must already
     * be loaded. On the cat sheet each cell is 170 by 170 pixels, so column c of row r starts at
     * (c*170, r*170). For example, the run loop takes columns 2 to 7 of row 0, covering x from 340
     * to 1190.
     */
    public CatActor(String name,MainGame game) {
        super(name);
        this.assets=game;

        frames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 2) * 170, 0, 170, 170);
            frames[i] = t;
        }
        // At 0.08 seconds per frame, the six-frame run loop repeats every 0.48 seconds.
        runAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), i * 170, 0, 170, 170);
            frames[i] = t;
        }
        jumpUpAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), i * 170, 170, 170, 170);
            frames[i] = t;
        }
        fallAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 2) * 170, 170, 170, 170);
            frames[i] = t;
        }
        runAltAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 4) * 170, 170, 170, 170);
            frames[i] = t;
        }
        introAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 1) * 170, 340, 170, 170);
            frames[i] = t;
        }
        spinAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/dunpai_texiao.png", Texture.class), i * 217, 0, 217, 214);
            frames[i] = t;
        }
        shieldAnim = new Animation(0.08f, frames);
        shieldSprite = new Sprite(frames[0]);
        // The parachute texture is created here instead of being taken from the asset manager,
        // which is why dispose frees it.
        parachuteSprite = new Sprite(new Texture("xinplayer/img_jianluosan.png"));
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat_up_texiaoditu.png", Texture.class), i * 480, 0, 480, 800);
            frames[i] = t;
        }
        upTerrainAnim = new Animation(0.08f, frames);
        upTerrainSprite = new Sprite(frames[0]);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/up_texiao.png", Texture.class), i * 217, 0, 217, 198);
            frames[i] = t;
        }
        upEffectAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/xijin.png", Texture.class), i * 226, 0, 226, 225);
            frames[i] = t;
        }
        magnetAnim = new Animation(0.08f, frames);
        magnetSprite = new Sprite(frames[0]);
        // upEffectSprite starts on a magnet frame. draw replaces its region with an up-effect
        // frame before it is ever drawn.
        upEffectSprite = new Sprite(frames[0]);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 8) * 170, 0, 170, 170);
            frames[i] = t;
        }
        idleAnim = new Animation(0.08f, frames);
        // The second idle cell also serves as the still frame that state 1 shows.
        idleFrame = frames[1];
        // The attack has five frames: columns 6 to 9 of row 2 fill four slots in the loop, and the
        // first cell of row 3 fills the fifth slot after it.
        frames = new TextureRegion[5];
        for (int i = 0; i < 4; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 6) * 170, 340, 170, 170);
            frames[i] = t;
        }
        TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), 0, 510, 170, 170);
        frames[4] = t;
        // At 0.1 seconds per frame the attack runs for 0.5 seconds. State 2 reads it without
        // looping, so it then holds its last frame.
        attackAnim = new Animation(0.1f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 1) * 170, 510, 170, 170);
            frames[i] = t;
        }
        winAnim = new Animation(0.1f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i+4) * 170, 510, 170, 170);
            frames[i] = t;
        }
        failAnim = new Animation(0.1f, frames);
        t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat_shan_fail.png", Texture.class));
        failSprite = new Sprite(t);
        // The body sprite takes its 170 by 170 size from the first fail frame. Later setRegion
        // calls change the picture but not that size, and the centring sums in draw depend on it.
        bodySprite = new Sprite(frames[0]);
    }

    /**
     * Runs once per rendered frame and advances each clock by the frame delta, so animation speed
     * follows real time rather than frame count.
     */
    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        TextureRegion currentFrame;
        // Active drawing needs a body. When body is null or active is false, the else branch runs.
        if (body != null && active) {
            if (introDone) {
                // While falling, the run loop plays unless jumping is set; if it is set, no new
                // frame is chosen and the cat is redrawn as it was. A vertical velocity of exactly
                // zero takes neither branch and also redraws the previous frame.
                if (body.getLinearVelocity().y < 0) {
                    if (!jumping) {
                        runTime += Gdx.graphics.getDeltaTime();
                        currentFrame = standing ? runAnim.getKeyFrame(runTime, true) : runAltAnim.getKeyFrame(runTime, true);
                        bodySprite.setRegion(currentFrame);
                        bodySprite.setRotation(0);

                        // This centres the sprite on the body. A body at (1, -2) with the
                        // 170-pixel sprite gives x = 240 + 40 - 85 = 195 and y = 410 - 80 - 85 =
                        // 245.
                        bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
                        if (shieldVisible) {
                            shieldSprite.setRegion(shieldAnim.getKeyFrame(runTime, true));
                            // Shield and magnet frames are shifted 25 pixels left and 20 pixels
                            // down from the cat's corner and drawn at 0.8 scale.
                            shieldSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 - 25, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2 - 20);
                            shieldSprite.setScale(0.8f, 0.8f);
                            shieldSprite.draw(batch);
                        }
                        if (parachuteVisible) {
                            // The parachute sits 9 pixels right of the cat's left edge, and its y
                            // does not subtract the sprite height, so it sits above the body.
                            parachuteSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 + 9, 400 + body.getPosition().y * 40 + 20);
                            parachuteSprite.draw(batch);
                        }
                        if (magnetVisible) {
                            magnetSprite.setRegion(magnetAnim.getKeyFrame(runTime, true));
                            magnetSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 - 25, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2 - 20);
                            magnetSprite.setScale(0.8f, 0.8f);
                            magnetSprite.draw(batch);
                        }
                    }
                } else if (body.getLinearVelocity().y > 0) {
                    // A rising jump draws the full-width terrain effect with x fixed at 0, plus a
                    // 0.7-scale burst behind the cat, both driven by jumpTime.
                    if (jumping) {
                        jumpTime += Gdx.graphics.getDeltaTime();
                        currentFrame = jumpUpAnim.getKeyFrame(jumpTime, true);
                        bodySprite.setRegion(currentFrame);
                        bodySprite.setRotation(0);
                        bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);

                        upTerrainSprite.setRegion(upTerrainAnim.getKeyFrame(jumpTime, true));
                        upTerrainSprite.setPosition(0, 10f + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
                        upTerrainSprite.draw(batch);

                        upEffectSprite.setRegion(upEffectAnim.getKeyFrame(jumpTime, true));
                        upEffectSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 - 30, 400 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
                        upEffectSprite.setScale(0.7f, 0.7f);
                        upEffectSprite.draw(batch);

                    } else {
                        // Rising without the jumping flag plays the fall loop, with the same
                        // overlays as a falling run.
                        fallTime += Gdx.graphics.getDeltaTime();
                        currentFrame = fallAnim.getKeyFrame(fallTime, true);
                        bodySprite.setRegion(currentFrame);
                        bodySprite.setRotation(0);
                        bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
                        if (shieldVisible) {
                            shieldSprite.setRegion(shieldAnim.getKeyFrame(fallTime, true));
                            shieldSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 - 25, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2 - 20);
                            shieldSprite.setScale(0.8f, 0.8f);
                            shieldSprite.draw(batch);
                        }
                        if (parachuteVisible) {
                            parachuteSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 + 9, 400 + body.getPosition().y * 40 + 20);
                            parachuteSprite.draw(batch);
                        }
                        if (magnetVisible) {
                            magnetSprite.setRegion(magnetAnim.getKeyFrame(fallTime, true));
                            magnetSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2 - 25, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2 - 20);
                            magnetSprite.setScale(0.8f, 0.8f);
                            magnetSprite.draw(batch);
                        }
                    }
                }
            } else {
                // Before the intro ends, the intro loop plays at the body's position. After 0.1
                // seconds it sets introDone, so with 0.08-second frames little beyond the first
                // two frames is seen. It does not run again unless setIntroDone(false) is called.
                introTime += Gdx.graphics.getDeltaTime();
                currentFrame = introAnim.getKeyFrame(introTime, true);
                bodySprite.setRegion(currentFrame);
                bodySprite.setRotation(0);
                bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
                if (introTime >= 0.1f) {
                    introTime = 0f;
                    introDone = true;
                }
            }
            // Every active branch ends here, so the cat is drawn at 0.7 scale after any overlays
            // and on top of them.
            bodySprite.setScale(0.7f, 0.7f);
            bodySprite.draw(batch);

        } else {
            // Zeroing the velocity on every frame keeps the body still while a pose plays.
            body.setLinearVelocity(0f, 0f);
            idleTime += Gdx.graphics.getDeltaTime();
            // State 0, or any value other than 1 to 4, plays the idle loop where the sprite last
            // stood.
            currentFrame = idleAnim.getKeyFrame(idleTime, true);
            // State 1 shows the still idle frame raised 85 pixels and blinks the fail mark. The
            // mark is drawn only on frames where failTime has reached 0.2 seconds, after which
            // failTime restarts at 0. Once idleTime passes 0.8 seconds, failTime drops to -100000,
            // so the mark stops appearing.
            if (state == 1) {
                failTime += Gdx.graphics.getDeltaTime();
                currentFrame = idleFrame;
                if(failTime >= 0.2f){
                    if(idleTime>0.8f){
                        failTime = -100000f;
                    }else failTime = 0f;
                    failSprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth()/3, 410 +(body.getPosition().y * 40 + bodySprite.getHeight()/5+70));
                    failSprite.draw(batch);
                }

                bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2 + 85);
            } else if (state == 2) {
                // Without looping, the attack holds its last frame after 0.5 seconds until the
                // pose ends at 1.5 seconds.
                currentFrame = attackAnim.getKeyFrame(idleTime, false);
                bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
            }else if (state == 3){
                // The win and fail poses each loop three 0.1-second frames, repeating every 0.3
                // seconds.
                currentFrame = winAnim.getKeyFrame(idleTime,true);
                bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
            }else if (state == 4){
                currentFrame = failAnim.getKeyFrame(idleTime,true);
                bodySprite.setPosition(240 + body.getPosition().x * 40 - bodySprite.getWidth() / 2, 410 + body.getPosition().y * 40 - bodySprite.getHeight() / 2);
            }

            bodySprite.setRegion(currentFrame);

            bodySprite.setRotation(0);
            bodySprite.draw(batch);
            // After 1.5 seconds, finished is latched and the pose clock restarts from zero.
            // Drawing continues, so callers must poll getFinished to act on the end.
            if (idleTime >= 1.5f) {
                finished = true; // 结束动画
                idleTime = 0f;
            }
        }
        // The final sprite position is stored in x and y each frame, after whichever branch ran.
        x = bodySprite.getX();
        y = bodySprite.getY();
    }

    @Override
    public final Actor hit(float x, float y) {
        // Uses local coordinates. A point counts only if it lies strictly inside the width and
        // height, so the edges and the origin miss.
        return (x > 0.0f && y > 0.0f && height > y && width > x) ? this : null;
    }

    /**
     * Rebuilds every animation and overlay sprite the same way the constructor does, except the
     * body sprite. It also creates a fresh parachute texture, which is the one dispose frees.
     */
    private void loadFrames() {
        frames = new TextureRegion[6];
        for (int i = 0; i < 6; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 2) * 170, 0, 170, 170);
            frames[i] = t;
        }
        runAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), i * 170, 0, 170, 170);
            frames[i] = t;
        }
        jumpUpAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), i * 170, 170, 170, 170);
            frames[i] = t;
        }
        fallAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 2) * 170, 170, 170, 170);
            frames[i] = t;
        }
        runAltAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 4) * 170, 170, 170, 170);
            frames[i] = t;
        }
        introAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[5];
        for (int i = 0; i < 5; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 1) * 170, 340, 170, 170);
            frames[i] = t;
        }
        spinAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/dunpai_texiao.png", Texture.class), i * 217, 0, 217, 214);
            frames[i] = t;
        }
        shieldAnim = new Animation(0.08f, frames);
        shieldSprite = new Sprite(frames[0]);
        parachuteSprite = new Sprite(new Texture("xinplayer/img_jianluosan.png"));
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat_up_texiaoditu.png", Texture.class), i * 480, 0, 480, 800);
            frames[i] = t;
        }
        upTerrainAnim = new Animation(0.08f, frames);
        upTerrainSprite = new Sprite(frames[0]);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/up_texiao.png", Texture.class), i * 217, 0, 217, 198);
            frames[i] = t;
        }
        upEffectAnim = new Animation(0.08f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/xijin.png", Texture.class), i * 226, 0, 226, 225);
            frames[i] = t;
        }
        magnetAnim = new Animation(0.08f, frames);
        magnetSprite = new Sprite(frames[0]);
        upEffectSprite = new Sprite(frames[0]);
        frames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 8) * 170, 0, 170, 170);
            frames[i] = t;
        }
        idleAnim = new Animation(0.08f, frames);
        idleFrame = frames[1];
        frames = new TextureRegion[5];
        for (int i = 0; i < 4; i++) {
            TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 6) * 170, 340, 170, 170);
            frames[i] = t;
        }
        TextureRegion t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), 0, 510, 170, 170);
        frames[4] = t;
        attackAnim = new Animation(0.1f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i + 1) * 170, 510, 170, 170);
            frames[i] = t;
        }
        winAnim = new Animation(0.1f, frames);
        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat.png", Texture.class), (i+4) * 170, 510, 170, 170);
            frames[i] = t;
        }
        failAnim = new Animation(0.1f, frames);
        t = new TextureRegion(assets.getGameAssets().get("xinplayer/cat_shan_fail.png", Texture.class));
        failSprite = new Sprite(t);
    }
    /**
     * Both branches of draw read the body, so it must be set before draw runs.
     */
    public final void setBody(Body body) {
        this.body = body;
    }
    private boolean getReady() {
        return ready;
    }
    private void setReady(boolean ready) {
        this.ready = ready;
    }

    public final boolean getIntroDone() {
        return introDone;
    }
    public final void setIntroDone(boolean introDone) {
        // Also zeroes idleTime, which restarts any pose clock.
        this.introDone = introDone;
        idleTime = 0f;
    }
    public final boolean getFinished() {
        return finished;
    }
    /**
     * Lets a caller acknowledge a finished pose so the next 1.5-second completion can be detected.
     */
    public final void clearFinished() {
        finished = false;
    }
    /**
     * One-way switch from the main run loop to the alternate loop.
     */
    public final void endStanding() {
        standing = false;
    }

    /**
     * Sets the drawing mode and the pose together. The body's physics change only when state is 0:
     * an inactive call then stops the body and scales gravity to a millionth, and an active call
     * restores full gravity. Any other state leaves gravity unchanged.
     */
    public final void setActiveState(boolean active, int state) {
        this.active = active;
        this.state = state;
        if(state==0)
        if (!active) {
            body.setLinearVelocity(0f, 0f);
            body.setGravityScale(0.000001f);
        } else {
            body.setGravityScale(1.0f);
        }
        // Resetting idleTime starts the new pose from its first frame and gives it the full 1.5
        // seconds.
        idleTime = 0f;
    }

    private boolean getBlocked() {
        return blocked;
    }
    private void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }
    private boolean getJumping() {
        return jumping;
    }
    public final void setJumping(boolean jumping) {
        this.jumping = jumping;
    }
    private boolean getShieldVisible() {
        return shieldVisible;
    }
    public final void setShieldVisible(boolean shieldVisible) {
        this.shieldVisible = shieldVisible;
    }
    private boolean getParachuteVisible() {
        return parachuteVisible;
    }
    public final void setParachuteVisible(boolean parachuteVisible) {
        this.parachuteVisible = parachuteVisible;
    }
    public final void setMagnetVisible(boolean magnetVisible){this.magnetVisible = magnetVisible;}
    public final boolean getMagnetVisible(){return magnetVisible;}

    /** Frees the parachute texture, the one texture this actor loaded itself. */
    public final void dispose() {
        parachuteSprite.getTexture().dispose();
    }
}
