/*
 * Animates a bird that flies back and forth between two points by moving its Box2D body directly
 * on each draw, instead of giving the body a velocity. setVelocity must be called first to set the
 * per-frame step and how many frames each leg lasts. draw then moves the body and converts its
 * world position to screen pixels. It reverses direction when the frame count is reached and picks
 * the left or right animation from the sign of velocityX.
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

// 创建来回飞行的小鸟实体
public final class BirdActor extends Actor implements GameConstants {
    private TextureRegion[] frames;
    private Animation leftAnimation;  // 左飞动画
    private Animation rightAnimation;  // 右飞动画
    private Sprite sprite;  // 精灵用来显示小鸟形象

    private MainGame resources;

    float elapsedTime = 0;  // 当前动画时间
    float startX;  // 开始点
    float startY;
    float velocityX;
    float velocityY;
    float frameTimer = 0;
    float flipInterval;
    private boolean finished = false;  // 是否结束
    private Body body;

    public BirdActor(float x, float y, MainGame resources, Body body) {
        this.resources = resources;
        this.body = body;

        // 小鸟是简单的动画效果
        frames = new TextureRegion[4];
        for (int i=0; i<4; i++) {
            // Left-facing frames are the first four 90×98 cells of the strip, at x = 0, 90, 180
            // and 270.
            frames[i] = new TextureRegion(resources.gameAssets.get("xinplayer/niao.png", Texture.class), i*90, 0, 90, 98);
        }
        leftAnimation = new Animation(0.08f, frames);

        frames = new TextureRegion[4];
        for (int i=0; i<4; i++) {
            // Right-facing frames are cells four to seven, at x = 360 through 630.
            frames[i] = new TextureRegion(resources.gameAssets.get("xinplayer/niao.png", Texture.class), (i+4)*90, 0, 90, 98);
        }
        rightAnimation = new Animation(0.08f, frames);

        // frames now holds the right-facing set, so the sprite starts on the first right-facing
        // frame.
        sprite = new Sprite(frames[0]);

        sprite.setPosition(x, y);
        startX = x;
        startY = y;  // 记录初始位置
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        elapsedTime += Gdx.graphics.getDeltaTime();
        // Counts draw calls, not seconds, so the time between reversals depends on frame rate.
        frameTimer += 1.0f;
        // velocityX and velocityY are in pixels per frame; dividing by 40 converts them to world
        // units.
        body.setTransform(body.getPosition().x + velocityX / 40f, body.getPosition().y + velocityY / 40f, body.getAngle());
        // World to screen: scale by 40, center the sprite, then offset by (240, 400); a body at
        // (1, 2) with the 90×98 sprite puts its corner at (235, 431).
        sprite.setPosition(body.getPosition().x * 40f - sprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - sprite.getHeight() / 2f + 400);
        if (frameTimer >= flipInterval) {
            frameTimer = 0.0f;
            velocityX = -velocityX;
            velocityY = -velocityY;
        }
        // Zero or negative horizontal velocity falls through to the left-facing animation.
        if (velocityX > 0) {
            sprite.setRegion(rightAnimation.getKeyFrame(elapsedTime, true));
        }
        else {
            sprite.setRegion(leftAnimation.getKeyFrame(elapsedTime, true));
        }
        sprite.draw(batch);
    }

    @Override
    public final Actor hit(float x, float y) {
        return null;
    }

    public final void setVelocity(float startX, float endX, float startY, float endY, float time) {
        // Frames per leg, taking about 0.022 s per frame; time 2.2 gives 100 frames, and startX 0
        // to endX 200 then gives velocityX = 2 pixels per frame.
        flipInterval = (float)(time /  0.022);
        velocityX = (endX - startX) / flipInterval;
        velocityY = (endY - startY) / flipInterval;
    }

    private void finish() {
        finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final float getStartHeight() {
        // Initial y divided by the 40 pixel scale, with no screen offset removed.
        return startY / 40f;
    }
}
