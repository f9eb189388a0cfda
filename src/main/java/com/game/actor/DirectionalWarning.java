/*
 * Plays a looping exclamation-mark animation with a caution sign beside it for 1.5 seconds after
 * activation. The direction field is both the on-switch and the x position. A value of 1 draws the
 * right-facing mark with the sign to its right. Any other positive value draws the left-facing
 * mark with the sign to its left. Zero or less hides both. Because the clock is zeroed while
 * hidden, each activation starts from the first frame.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.MainGame;

public final class DirectionalWarning extends Actor {

    private MainGame assets;
    // direction is also used as the x position; 1 selects the right-facing animation
    public float stateTime = 0f, direction = 0f, posY = 0f;
    private Sprite sprite, warnSprite;
    private Animation rightAnimation, leftAnimation, warnAnimation;
    public float frameWidth, frameHeight, warnWidth, warnHeight;

    public DirectionalWarning(MainGame assets) {
        this.assets = assets;

        TextureRegion[] rightFrames;
        // Each mark sheet holds three 27x33 frames side by side; frame i starts at x i*27.
        rightFrames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            rightFrames[i] = new TextureRegion(this.assets.getGameAssets().get("player/jinghao_right.png", Texture.class), i * 27, 0, 27, 33);
        }

        frameWidth = rightFrames[0].getRegionWidth();
        frameHeight = rightFrames[0].getRegionHeight();
        // At 0.1 s per frame the three-frame loop repeats every 0.3 s, so a 1.5 s showing plays it
        // five times.
        rightAnimation = new Animation(0.1f, rightFrames);

        TextureRegion[] leftFrames;
        leftFrames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            leftFrames[i] = new TextureRegion(this.assets.getGameAssets().get("player/jinghao_left.png", Texture.class), i * 27, 0, 27, 33);
        }

        leftAnimation = new Animation(0.1f, leftFrames);
        sprite = new Sprite(rightFrames[0]);

        TextureRegion[] warnFrames;
        warnFrames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            // The sign sheet has two 97x96 frames, alternating every 0.1 s.
            warnFrames[i] = new TextureRegion(this.assets.getGameAssets().get("player/jianggao_zhuyi.png", Texture.class), i * 97, 0, 97, 96);
        }

        warnWidth = warnFrames[0].getRegionWidth();
        warnHeight = warnFrames[0].getRegionHeight();
        warnAnimation = new Animation(0.1f, warnFrames);

        warnSprite = new Sprite(warnFrames[0]);
    }

    /**
     * Setting direction to 1 both selects the right-facing branch in draw and places the mark at x
     * 1.
     */
    public final void activateRight(float y) {
        direction = 1f;
        posY = y;
    }

    public final void setPosY(float y) {
        posY = y;
    }

    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        // Time advances before the visibility check; the else branch below zeroes it again, so
        // hidden time never builds up.
        stateTime += Gdx.graphics.getDeltaTime();

        if (direction > 0f) {
            if (direction == 1f) {
                sprite.setRegion(rightAnimation.getKeyFrame(stateTime, true));
                warnSprite.setRegion(warnAnimation.getKeyFrame(stateTime, true));

                // The sign starts just past the mark, at x 1+27 = 28. Its y offset (33-96)/2 =
                // -31.5 centres the taller sign on the mark vertically.
                warnSprite.setPosition(direction + frameWidth, posY + (frameHeight - warnHeight) / 2f);
            } else {
                sprite.setRegion(leftAnimation.getKeyFrame(stateTime, true));
                warnSprite.setRegion(warnAnimation.getKeyFrame(stateTime, true));

                // The sign ends where the mark begins, e.g. direction 300 puts the sign at x
                // 300-97 = 203.
                warnSprite.setPosition(direction - warnWidth, posY + (frameHeight - warnHeight) / 2f);
            }

            sprite.setPosition(direction, posY);
            sprite.draw(spriteBatch);
            warnSprite.draw(spriteBatch);

            // After 1.5 s, zeroing direction hides the warning; the next draw falls into the else
            // branch.
            if (stateTime >= 1.5f) {
                direction = 0f;
                stateTime = 0f;
            }
        } else {
            stateTime = 0f;
        }
    }

    @Override
    public final Actor hit(float x, float y) {
        return null;
    }
}
