/*
 * Draws a glow image that spins in 4-degree steps, placed near the horizontal center of the screen
 * at a given height.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;

// 创建过关发光点
public final class GlowActor extends Actor implements GameConstants {
    private Sprite sprite;  // 显示发光效果
    private float elapsedTime = 0;  // 当前时间变量

    public GlowActor(float y) {
        // Loads the texture straight from the file instead of through the shared asset manager.
        sprite = new Sprite(new Texture("guanka/img_guang.png"));
        // Centered on SCREEN_WIDTH, then shifted 10 pixels left.
        sprite.setPosition((SCREEN_WIDTH - sprite.getWidth()) / 2  - 10, y);
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        elapsedTime +=  Gdx.graphics.getDeltaTime();
        // At most one 4-degree step per frame, and time beyond 0.05 s is dropped, so it turns
        // clockwise at up to about 80 degrees per second.
        if (elapsedTime >= 0.05f) {
            elapsedTime = 0;
            sprite.setRotation(sprite.getRotation() - 4);
        }
        sprite.draw(batch);
    }

    @Override
    public final Actor hit(float x, float y) {
        return null;
    }
}
