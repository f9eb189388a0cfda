/*
 * Shows a flashing caution sign with a banner image above it for two seconds whenever posX is
 * positive. setPosition and setPosY store the placement in this class's own posX and posY fields.
 * The next draw calls then animate the sign and draw the image by hand each frame. When the time
 * runs out, posX is zeroed to hide everything. The image is drawn through its own draw call rather
 * than being added to a stage.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.ixletec.miaoxiren.MainGame;

public final class WarningSign extends Actor {

    private MainGame assets;
    public float stateTime = 0f;
    public float posX = 0f, posY = 0f;
    private Sprite rightSprite, warnSprite;
    private Animation rightAnimation, warnAnimation;
    public float frameWidth, frameHeight, warnWidth, warnHeight;

    private Image topImage;

    public WarningSign(MainGame assets) {
        this.assets = assets;

        TextureRegion[] rightFrames;
        rightFrames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            rightFrames[i] = new TextureRegion(this.assets.getGameAssets().get("player/jinghao_right.png", Texture.class), i * 27, 0, 27, 33);
        }

        frameWidth = rightFrames[0].getRegionWidth();
        frameHeight = rightFrames[0].getRegionHeight();
        rightAnimation = new Animation(0.1f, rightFrames);

        TextureRegion[] warnFrames;
        warnFrames = new TextureRegion[2];
        for (int i = 0; i < 2; i++) {
            warnFrames[i] = new TextureRegion(this.assets.getGameAssets().get("player/jianggao_zhuyi.png", Texture.class), i * 97, 0, 97, 96);
        }

        warnWidth = warnFrames[0].getRegionWidth();
        warnHeight = warnFrames[0].getRegionHeight();
        warnAnimation = new Animation(0.1f, warnFrames);

        rightSprite = new Sprite(rightFrames[0]);
        warnSprite = new Sprite(warnFrames[0]);

        // The image's x, y, width and height fields are read and written directly in draw.
        topImage = new Image(this.assets.getGameAssets().get("player/top_jinggao.png", Texture.class));
    }

    public final void setPosition(float x, float y) {
        posX = x;
        posY = y;
    }

    public final void setPosY(float y) {
        posY = y;
    }

    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        // posX doubles as the visibility flag, so zero or negative hides the sign, and it cannot
        // be shown at x 0.
        if (posX > 0.0f) {
            stateTime += Gdx.graphics.getDeltaTime();
            warnSprite.setRegion(warnAnimation.getKeyFrame(stateTime, true));

            // The sign hangs below posY: with a height of 96 it spans posY-96 up to posY.
            warnSprite.setPosition(posX, posY - warnHeight);

            // Centres the image over the sign: it is offset by half of (97 minus the image width).
            topImage.x = posX + (warnWidth - topImage.width) / 2f;
            // The image's top edge sits at posY + 33 + 10 = posY + 43.
            topImage.y = posY + frameHeight - topImage.height + 10f;
            // The image is drawn first, so the sign covers it where the two overlap.
            topImage.draw(spriteBatch, parentAlpha);
            warnSprite.draw(spriteBatch);

            // Hide again after two seconds
            if (stateTime >= 2.0f) {
                // Zeroing posX hides the sign on the next call. stateTime restarts, so the next
                // showing flashes from the first frame.
                posX = 0f;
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
