/*
 * Draws the ground as two stacked background layers, both stretched four times vertically. When a
 * physics body is set, the layers move vertically to follow it. The second layer is drawn over the
 * first with a pulsing alpha, driven by a timer that resets every 6 seconds. The actor ignores
 * touches.
 */
package com.game.actor;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class ScrollingGround extends Actor implements GameConstants {
	float startX;
	float baseY;
	private MainGame resources;
    private Sprite bottomSprite;
	private Sprite bottomSprite2;
	private boolean active = true;
	float timer;
	Body body;

	private ScrollingGround(float startX, float baseY, MainGame resources) {
		this.resources = resources;
		// The start x is stored 10 px left of the given value.
		this.startX = startX - 10;
		this.baseY = baseY;

		bottomSprite = new Sprite(resources.backgroundAssets.get(
				"background/bottom_bk.png", Texture.class));
		
		// Initially the first layer is raised by its own height and the second keeps its sprite's
		// default y; both are replaced once a body is set.
		bottomSprite.setPosition(0, bottomSprite.getHeight());
		bottomSprite2 = new Sprite(resources.backgroundAssets.get(
				"background/bottom_bk_2.png", Texture.class));
		bottomSprite2.setPosition(0, bottomSprite2.getY());
		bottomSprite.setScale(1.0f, 4.0f);
		bottomSprite2.setScale(1.0f, 4.0f);
	}

	@Override
	public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
		Log.i("position","=========niNB============>");
		// While active is false, nothing is drawn and the timer does not advance.
		if (active) {
			Log.i("position","=========niTMDNB============>");
			timer += Gdx.graphics.getDeltaTime();
			if (body != null) {
				// The body's world y is turned back into pixels (×40, +400), and the layer is
				// placed so its top edge meets that height: body y -5 gives 200 minus the sprite
				// height.
				bottomSprite.setPosition(0, body.getPosition().y*40 + 400
						- bottomSprite.getHeight());
				// The overlay copies the first layer's y so both layers stay aligned.
				bottomSprite2.setPosition(0, bottomSprite.getY());
				Log.i("position","=========nibaba============>"+(bottomSprite.getY()));
			}
			bottomSprite.draw(spriteBatch);
			// Overlay alpha pulses over a 6 second cycle
			bottomSprite2.draw(spriteBatch,
					0.5f+(3.0F - timer) * (3.0F - timer) / 18);
			// The reset runs after drawing; the alpha 0.5 + (3 - t)²/18 gives 1.0 at t 0, 0.5 at t
			// 3 and 1.0 again at t 6.
			if (timer >= 6F)
				timer = 0.0F;
		}
	}

	@Override
	public final Actor hit(float x, float y) {
		// Returning null lets touches pass through to actors beneath.
		return null;
	}
	
    private void setBody(Body body){
		this.body = body;    	
    }

}
