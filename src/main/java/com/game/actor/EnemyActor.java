/*
 * Represents one physics-driven enemy that draws as a plane, a cloud or a UFO depending on kind,
 * moving under the linear velocity its Box2D body is given in the constructor. Every animation for
 * every kind is built up front, and draw picks one by kind each frame, placing it by converting
 * the body position to screen pixels. Once exploding is set, draw plays a one-shot explosion
 * instead, then stops the body and sets finished. finished is also set when the body falls too
 * fast or leaves a fixed range, and the owner polls isFinished.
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

// 创建敌机实体类
public final class EnemyActor extends Actor implements GameConstants {
    // 飞机、爆炸、云彩、飞碟的动画和精灵
    private Animation planeAnimation;
    private Sprite planeSprite;
    private Animation explosionAnimation;
    private Sprite explosionSprite;
    private Animation cloudAnimationA;  // 第一种云彩
    private Animation cloudAnimationB;  // 第二种云彩
    private Sprite cloudSprite;
    private Animation ufoAnimation;
    private Sprite ufoSprite;

    private MainGame resources;
    private Body body;
    /**
     * Float codes compared exactly in draw: 100 plane, 101 cloud, 102 UFO; any other value draws
     * nothing but is still checked for removal.
     */
    private float kind;  // 类型，区分飞机、云彩和飞碟
    /**
     * Only exactly 1.0 selects the first cloud; any other value selects the second.
     */
    private float variant;  // 变种，区分两种云彩
    /**
     * Shared by the normal animations and the explosion; explode resets it so the explosion starts
     * on its first frame.
     */
    private float elapsedTime = 0;  // 当前动画时间
    private boolean exploding = false;  // 正在爆炸标记
    private boolean finished = false;   // 爆炸完毕或飞出范围的标记

    public EnemyActor(MainGame resources, Body body, float vx, float vy, float kind, float variant) {
        this.resources = resources;
        this.body = body;
        this.kind = kind;
        this.variant = variant;

        // 飞机动画，本例是简单的动画
        TextureRegion[] frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            // Two 97×159 plane frames side by side; at 0.08 s each, the loop lasts 0.16 s.
            frames[i] = new TextureRegion(this.resources.getGameAssets().get("xinplayer/yjnshi.png", Texture.class), i*97, 0, 97, 159);
        }
        planeAnimation = new Animation(0.08f, frames);
        planeSprite = new Sprite(frames[0]);

        // 爆炸效果动画
        frames = new TextureRegion[5];
        for (int i=0; i<5; i++) {
            // Five 60×60 explosion cells; at 0.1 s per frame the one-shot run lasts 0.5 s.
            frames[i] = new TextureRegion(resources.getGameAssets().get("player/baozha.png", Texture.class), i*60, 0, 60, 60);
        }
        explosionAnimation = new Animation(0.1f, frames);
        explosionSprite = new Sprite(frames[0]);

        // 第一种云彩的动画
        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            // Both clouds come from one 100×70 strip; cells 0 and 1 form the first cloud.
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/yunshi.png", Texture.class), i*100, 0, 100, 70);
            cloudAnimationA = new Animation(0.1f, frames);
        }

        // 第二种云彩的动画
        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            // Cells 2 and 3, at x = 200 and 300, form the second cloud.
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/yunshi.png", Texture.class), (i+2)*100, 0, 100, 70);
            cloudAnimationB = new Animation(0.1f, frames);
        }
        // Starts on a second-cloud frame; draw sets the correct region before every draw anyway.
        cloudSprite = new Sprite(frames[0]);

        // 飞碟动画
        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            // UFO frames are stacked vertically, 99×53 at y = 0 and y = 53.
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/ufo.png", Texture.class), 0, i*53, 99, 53);
            ufoAnimation = new Animation(0.1f, frames);
        }
        ufoSprite = new Sprite(frames[0]);

        // After this, movement comes from the body's velocity; draw only reads the body's
        // position.
        body.setLinearVelocity(vx, vy);
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        elapsedTime += Gdx.graphics.getDeltaTime();
        if (!exploding) {
            if (kind == 100f) {  // 飞机
                planeSprite.setRegion(planeAnimation.getKeyFrame(elapsedTime, true));
                // Same world-to-screen mapping as the other branches: scale by 40, center on the
                // sprite, offset by (240, 400).
                planeSprite.setPosition(body.getPosition().x * 40f - planeSprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - planeSprite.getHeight() / 2f + 400);
                planeSprite.draw(batch);
            }
            else if (kind == 101f) {  // 云
                if (1.0f == variant) {  // 两种类型的云
                    cloudSprite.setRegion(cloudAnimationA.getKeyFrame(elapsedTime, true));
                }
                else {
                    cloudSprite.setRegion(cloudAnimationB.getKeyFrame(elapsedTime, true));
                }
                cloudSprite.setPosition(body.getPosition().x * 40f - cloudSprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - cloudSprite.getHeight() / 2f + 400);
                cloudSprite.draw(batch);
            }
            else if (kind == 102f) {  // 飞碟
                this.ufoSprite.setRegion(ufoAnimation.getKeyFrame(elapsedTime, true));
                this.ufoSprite.setPosition(body.getPosition().x * 40f - ufoSprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - ufoSprite.getHeight() / 2f + 400);
                this.ufoSprite.draw(batch);
            }
        }
        else {  // 如果正在爆炸则显示爆炸效果，显示完成后标记完成
            // false makes the explosion stop on its last frame instead of looping.
            explosionSprite.setRegion(explosionAnimation.getKeyFrame(elapsedTime, false));
            if (explosionAnimation.isAnimationFinished(elapsedTime)) {
                // Stops the body so the final explosion frame stays put while the owner removes
                // the enemy.
                body.setLinearVelocity(0, 0);
                finished = true;
            }
            explosionSprite.setPosition(body.getPosition().x * 40f - planeSprite.getWidth() / 2f + 240 , body.getPosition().y * 40f - planeSprite.getHeight() / 2f + 400);
            explosionSprite.draw(batch);
        }

        // 如果下落过快或飞出范围则标记为销毁
        if (body.getLinearVelocity().y < -100 || body.getPosition().x * 40f - planeSprite.getWidth() / 2f >= 1440f || body.getPosition().y * 40f - planeSprite.getHeight() / 2f < -1440f) {
            finished = true;
        }
    }

    @Override
    public final Actor hit(float x, float y) {
        // Returning null keeps this actor out of scene2d touch hit testing.
        return null;
    }

    // 重新加载动画效果
    private void loadAnimations() {
        // Builds the same animations and sprites as the constructor, replacing the previous
        // objects; the new sprites have no position until the next draw sets it.
        TextureRegion[] frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/yjnshi.png", Texture.class), i*97, 0, 97, 159);
        }
        planeAnimation = new Animation(0.08f, frames);
        planeSprite = new Sprite(frames[0]);

        frames = new TextureRegion[5];
        for (int i=0; i<5; i++) {
            frames[i] = new TextureRegion(resources.getGameAssets().get("player/baozha.png", Texture.class), i*60, 0, 60, 60);
        }
        explosionAnimation = new Animation(0.1f, frames);
        explosionSprite = new Sprite(frames[0]);

        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/yunshi.png", Texture.class), i*100, 0, 100, 70);
            cloudAnimationA = new Animation(0.1f, frames);
        }

        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/yunshi.png", Texture.class), (i+2)*100, 0, 100, 70);
            cloudAnimationB = new Animation(0.1f, frames);
        }
        cloudSprite = new Sprite(frames[0]);

        frames = new TextureRegion[2];
        for (int i=0; i<2; i++) {
            frames[i] = new TextureRegion(resources.getGameAssets().get("xinplayer/ufo.png", Texture.class), 0, i*53, 99, 53);
            ufoAnimation = new Animation(0.1f, frames);
        }
        ufoSprite = new Sprite(frames[0]);
    }

    // 取得类型
    private int getKind() {
        // Casting truncates toward zero, so the codes read back as 100, 101 or 102.
        return (int) kind;
    }

    // 开始爆炸
    private void explode() {
        // The reset matters because the explosion does not loop: with elapsedTime already past 0.5
        // s it would count as finished at once.
        exploding = true;
        elapsedTime = 0;
    }

    /**
     * Lets the owner mark the enemy for removal without playing the explosion.
     */
    public final void finish() {
        this.finished = true;
    }

    public final boolean isFinished() {
        return finished;
    }
}
