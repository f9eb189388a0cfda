/*
 * Moves a UFO body back and forth across a fixed horizontal span of 382 pixels while also stepping
 * between two heights. It moves the body by setting its transform each frame. setVelocity must be
 * called before drawing to set the per-frame step and the number of frames per leg. draw then
 * moves the body, positions the sprite in screen pixels, reverses both components when the leg
 * ends, and loops a two-frame animation.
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

public final class UfoActor extends Actor implements GameConstants {
    private TextureRegion[] frames;
    private Animation animation;  // 飞碟动画
    private Sprite sprite;  // 精灵用来显示飞碟形象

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

    public UfoActor(float y, MainGame resources, Body body) {
        this.resources = resources;
        this.body = body;

        // 飞碟是简单的动画效果
        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            // Two 99×53 frames stacked vertically, at y = 0 and y = 53.
            frames[i] = new TextureRegion(resources.gameAssets.get("xinplayer/ufo.png", Texture.class), 0, i*53, 99, 53);
        }
        animation = new Animation(0.1f, frames);

        sprite = new Sprite(frames[0]);
        // Starts at x 0; the first draw replaces this with the body's converted position.
        sprite.setPosition(0, y);
        startX = 0;
        startY = y;  // 记录初始位置
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        elapsedTime += Gdx.graphics.getDeltaTime();
        // Counts draw calls, so legs are measured in frames, not seconds.
        frameTimer += 1.0f;
        // Divides the pixel step by 40 to get world units; setTransform moves the body directly
        // rather than through physics velocity.
        body.setTransform(body.getPosition().x + velocityX / 40f, body.getPosition().y + velocityY / 40f, body.getAngle());
        sprite.setPosition(body.getPosition().x * 40f - sprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - sprite.getHeight() / 2f + 400);
        // Both components reverse together, so each return leg retraces the same line.
        if (frameTimer >= flipInterval) {
            frameTimer = 0.0f;
            velocityX = -velocityX;
            velocityY = -velocityY;
        }
        sprite.setRegion(animation.getKeyFrame(elapsedTime, true));
        sprite.draw(batch);
    }

    @Override
    public final Actor hit(float x, float y) {
        return null;
    }

    public final void setVelocity(float startY, float endY, float time) {
        // time 1.1 gives 50 frames per leg; the horizontal step is then 382 / 50 = 7.64 pixels per
        // frame, and startY 100 to endY 200 gives a vertical step of 2 pixels per frame.
        flipInterval = (float)(time /  0.022);
        // The horizontal span is fixed at 382 pixels whatever the arguments are.
        velocityX = 382 / flipInterval;
        velocityY = (endY - startY) / flipInterval;
    }

    public final void finish() {
        finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }

    public final float getStartHeight() {
        return startY / 40f;
    }
}
