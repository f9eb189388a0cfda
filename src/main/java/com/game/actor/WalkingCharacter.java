/*
 * An animated 74x74 figure cut from one sheet with two rows of six frames. Columns 0 to 2 and 3 to
 * 5 of each row form four three-frame loops, and the type given at construction picks which loop
 * plays. Each draw advances a clock and shows the loop's current frame. After collect, the next
 * draw removes the actor from its stage and leaves the sprite on its last frame.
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

public final class WalkingCharacter extends Actor implements GameConstants {


    Body body;
	boolean collected = false;

    float stateTime = 0f;
    float posX, posY, type;
    MainGame assets;
    private TextureRegion[] frames;
    private Animation animLeftRow0, animRightRow0, animLeftRow1, animRightRow1;
    private Animation currentAnimation;
    private Sprite sprite;

    public WalkingCharacter(float posX, float posY, MainGame assets, float type){
        this.assets = assets;
        this.type = type;

        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            // Row 0, columns 0 to 2: frame i starts at x i*74 and y 0.
            frames[i] = new TextureRegion(assets.gameAssets.get(
                    "xinplayer/yudaode.png", Texture.class), i * 74, 0, 74, 74);
        }
        // At 0.08 s per frame each loop lasts 0.24 s.
        animLeftRow0 = new Animation(0.08f, frames);

        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            // (i+3)*74 selects columns 3 to 5, at x 222, 296 and 370.
            frames[i] = new TextureRegion(assets.gameAssets.get(
                    "xinplayer/yudaode.png", Texture.class), (i + 3) * 74, 0,
                    74, 74);
        }
        animRightRow0 = new Animation(0.08f, frames);

        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = new TextureRegion(assets.gameAssets.get(
                    "xinplayer/yudaode.png", Texture.class), i * 74, 74, 74, 74);
        }
        animLeftRow1 = new Animation(0.08f, frames);

        frames = new TextureRegion[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = new TextureRegion(assets.gameAssets.get(
                    "xinplayer/yudaode.png", Texture.class), (i + 3) * 74, 74, 74, 74);
        }
        animRightRow1 = new Animation(0.08f, frames);

        // Type 0 plays row 1, columns 3 to 5; type 1 plays row 0, columns 0 to 2; type 2 plays row
        // 0, columns 3 to 5; type 3 plays row 1, columns 0 to 2. Any other value leaves
        // currentAnimation unassigned.
        if(0f == type){
            currentAnimation = animRightRow1;
        }else if(1f == type){
            currentAnimation = animLeftRow0;
        }else if(2f == type){
            currentAnimation = animRightRow0;
        }else if(3f == type){
            currentAnimation = animLeftRow1;
        }

        // frames now holds the last set built, so every figure starts on row 1, column 3 (x 222, y
        // 74) whatever its type. The first draw replaces that region.
        sprite = new Sprite(frames[0]);
        sprite.setPosition(posX, posY);

        this.posX = posX;
        this.posY = posY;

    }
	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
        // The clock advances even after collection, but only the uncollected branch reads it.
        stateTime += Gdx.graphics.getDeltaTime();
		// Once collected, the region stops updating and the actor leaves the stage. The sprite is
		// still drawn on this call.
		if (collected) {
			if (stage != null) {
				stage.removeActor(this);
			}
		}
        else {
            sprite.setRegion(currentAnimation.getKeyFrame(stateTime, true));
        }
        sprite.draw(spriteBatch);

	}

	@Override
	public final Actor hit(float x, float y) {
		// Tests the given point, which is in the actor's own coordinates
		if (x > 0 && y > 0 && height > y && width > x) {
			return this;
		}

		return null;
	}

	private Body getBody() {
		return body;
	}

	private void setBody(Body bodyy) {
		body = bodyy;
	}

	public final boolean isCollected() {
		return collected;
	}

	public final float getType() {
		return type;
	}

	public final void collect() {
        // Restarts the clock at the moment of collection.
        stateTime = 0f;
		collected = true;

	}

	public final float getStartHeight() {
		// Height in 40-unit steps without rounding, e.g. posY 200 gives 5.0 and 220 gives 5.5.
		return posY / 40.0F;
	}

}
