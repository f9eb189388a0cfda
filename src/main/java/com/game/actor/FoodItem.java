/*
 * A still pickup sprite whose image is chosen by a numeric type from 0 to 6. Each item loads its
 * own texture from file, so the owner must call dispose once the item is gone. collect only sets a
 * flag; the next draw call removes the item from its stage, and the sprite is still drawn on that
 * call.
 */
package com.game.actor;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;

public final class FoodItem extends Actor implements GameConstants {
	Body body;

	boolean collected = false;
	float posX, posY, type;

	private Texture texture;
	private Sprite sprite;

	public FoodItem(float x, float y, float foodType) {
		type = foodType;
		// Types are compared as floats, so 2.0 matches but 2.5 matches no branch; any unmatched
		// value leaves texture unassigned.
		if (type == 0) {
            texture = new Texture("xinplayer/img_hanbao.png");
		} else if (type == 1) {
            texture = new Texture("xinplayer/img_jidan.png");
		} else if (type == 2) {
            texture = new Texture("xinplayer/img_jitui.png");
		} else if (type == 3) {
            texture = new Texture("xinplayer/img_pinguo.png");
        } else if (type == 4) {
            texture = new Texture("xinplayer/img_shui.png");
		} else if (type == 5) {
            texture = new Texture("xinplayer/img_yu.png");
        } else if (type == 6) {
            texture = new Texture("xinplayer/img_yugu.png");
        }

        // The sprite takes the full size of its texture.
        sprite = new Sprite(texture);

		sprite.setPosition(x, y);

		posX = x;
		posY = y;
	}

	@Override
	public final void draw(final SpriteBatch spriteBatch, final float parentAlpha) {
		// Removal happens inside draw, one frame after collect. The sprite is still drawn on this
		// final call.
		if (collected) {
			if (stage != null) {
				stage.removeActor(this);
			}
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

	/**
	 * Only marks the item; taking it off the stage waits for the next draw.
	 */
	public final void collect() {
		collected = true;
	}

	/** Frees the item's own texture once the item is off the stage for good. */
	public final void dispose() {
		texture.dispose();
	}

	public final float getStartHeight() {
		// Height in 40-unit steps, e.g. posY 120 gives 3.0; the result is not rounded.
		return posY / 40.0F;
	}

}
