/*
 * Draws a 480-wide banner strip while a physics body's vertical position lies inside one of four
 * height bands. The constructor cuts a sheet into four 44-pixel rows, one per band, and wraps them
 * in a single reused sprite. Each draw call reads the body's y, picks the row for its band and
 * draws it at x 0 and the stored posY. posY starts at 0 and changes only through setPosY, so the
 * owner must call it to place the banner on screen. The actor ignores input.
 */
package com.game.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class ArrivalIndicator extends Actor implements GameConstants {

    private MainGame assets;
    private Body body;

    private float posY;

    /**
     * These flags are only set false here and never set elsewhere in the code, so each
     * banner reappears whenever the body re-enters its band.
     */
    private boolean reached1000, reached2000, reached3000, reached4000;

    /**
     * Row i of the sheet covers pixels i*44 up to i*44+44, e.g. row 2 spans 88 to 131.
     */
    private TextureRegion[] frames;
    private Sprite sprite;

    public ArrivalIndicator(MainGame assets, Body body){

        this.assets = assets;
        this.body = body;

        reached4000 = false;
        reached3000 = false;
        reached2000 = false;
        reached1000 = false;

        frames = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = new TextureRegion(this.assets.getGameAssets().get("xinplayer/arrived.png", Texture.class), 0, i * 44, 480, 44);
        }

        sprite = new Sprite(frames[0]);
    }
    @Override
    public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
        // Shows a banner while the body is within one of the height bands
        if(body.getPosition().y > 1000){
            // Band ends are exclusive, so y 1100 draws row 0 while exactly 1200 or 2000 draws
            // nothing; the last band is wider, 4000 to 4500. Below 1000 the outer check skips all
            // four tests.
            if(!reached1000 && body.getPosition().y > 1000 && body.getPosition().y < 1200){
                sprite.setRegion(frames[0]);
                sprite.setPosition(0,posY);
                sprite.draw(spriteBatch);
            }else if(!reached2000 && body.getPosition().y > 2000 && body.getPosition().y < 2200){
                sprite.setRegion(frames[1]);
                sprite.setPosition(0,posY);
                sprite.draw(spriteBatch);
            }else if(!reached3000 && body.getPosition().y > 3000 && body.getPosition().y < 3200){
                sprite.setRegion(frames[2]);
                sprite.setPosition(0,posY);
                sprite.draw(spriteBatch);
            }else if(!reached4000 && body.getPosition().y > 4000 && body.getPosition().y < 4500){
                sprite.setRegion(frames[3]);
                sprite.setPosition(0,posY);
                sprite.draw(spriteBatch);
            }
        }
    }

    public final void setPosY(float y){
        posY = y;
    }

    /**
     * Repeats the constructor's slicing and replaces the sprite with a new one at row 0, so the
     * old sprite's region and position are dropped.
     */
    private void loadFrames() {
        frames = new TextureRegion[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = new TextureRegion(assets.getGameAssets().get("xinplayer/arrived.png", Texture.class), 0, i * 44, 480, 44);
        }
        sprite = new Sprite(frames[0]);
    }

    @Override
    public final Actor hit(float x, float y) {
        // Returning null keeps this actor out of stage hit tests, so touches pass through the
        // banner.
        return null;
    }
}
