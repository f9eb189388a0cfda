/*
 * Draws a looping five-frame spark that follows a Box2D body and spins it by a fixed amount on
 * each draw call. draw rotates the body itself by π/60 radians. It then copies the body's angle
 * (in degrees) and its position (converted to screen pixels) onto the sprite, so the body's
 * collision shape turns together with the image.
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

// 创建持续旋转的动画实体
public final class SparkActor extends Actor implements GameConstants {
    private Animation animation;  // 动画
    private Sprite sprite;  // 精灵用来显示形象
    private float elapsedTime = 0;  // 当前动画时间
    private float startX;  // 开始点
    private float startY;
    private boolean finished = false;  // 是否结束

    private MainGame resources;
    private Body body;

    public SparkActor(float x, float y, MainGame resources, Body body) {
        this.resources = resources;
        this.body = body;

        // 简单的帧动画效果
        TextureRegion[] frames = new TextureRegion[5];
        for (int i=0; i<5; i++) {
            // Frames stacked vertically: 173×49 cells at y = 0, 49, 98, 147 and 196.
            frames[i] = new TextureRegion(this.resources.gameAssets.get("player/dianwx.png", Texture.class), 0, i*49, 173, 49);
        }
        animation = new Animation(0.1f, frames);
        sprite = new Sprite(frames[0]);

        sprite.setPosition(x, y);
        startX = x;
        startY = y;  // 记录初始位置
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        elapsedTime += Gdx.graphics.getDeltaTime();
        sprite.setRegion(animation.getKeyFrame(elapsedTime, true));
        // 3 degrees per draw call, not per second: 180 degrees per second at 60 frames per second,
        // slower if frames drop.
        body.setTransform(body.getPosition(), (float)(body.getAngle() + Math.PI / 60));
        // Box2D angles are radians, while Sprite.setRotation takes degrees.
        sprite.setRotation((float) ((body.getAngle() * 180) / Math.PI));
        // A body at (0, 0) puts the sprite corner at (240 − 86.5, 400 − 24.5) = (153.5, 375.5).
        sprite.setPosition(body.getPosition().x * 40f - sprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - sprite.getHeight() / 2f + 400);
        sprite.draw(batch);
    }

    @Override
    public final Actor hit(float x, float y) {
        return null;
    }

    // 重新加载动画和精灵
    private void rebuildAnimation() {
        // Builds a fresh animation and sprite from the same strip; the new sprite has no position
        // or rotation until the next draw sets them.
        TextureRegion[] frames = new TextureRegion[5];
        for (int i=0; i<5; i++) {
            frames[i] = new TextureRegion(resources.gameAssets.get("player/dianwx.png", Texture.class), 0, i*49, 173, 49);
        }
        animation = new Animation(0.1f, frames);
        sprite = new Sprite(frames[0]);
    }

    public final void finish() {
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
