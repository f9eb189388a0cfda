/*
 * Draws the loading screen's progress bar with a running cat that stays at the bar's filled end.
 * Each frame the fill is recomputed as the mean progress of four asset managers, so no single
 * manager finishing fills the bar. Its own textures are loaded straight from internal files,
 * outside those managers.
 */
package com.game.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;

public final class LoadingBar extends Actor implements GameConstants {
	private TextureRegion[] catFrames;
	private Animation runAnimation;
	MainGame resources;
	Sprite catSprite;
	float progress = 0.0F;
	float elapsed = 0.0F;
	private Texture barTexture;

	public LoadingBar(MainGame resources) {
		this.resources = resources;
		barTexture = new Texture(Gdx.files.internal("background/tiao.png"));
		catFrames = new TextureRegion[5];
		// Five 100 by 100 frames are cut side by side from the sheet at x 0, 100, 200, 300 and
		// 400; at 0.08 s each, one loop lasts 0.4 s.
		for (int i = 0; i < 5; i++) {
			catFrames[i] = new TextureRegion(new Texture(
					Gdx.files.internal("background/cat_run.png")), i * 100, 0,
					100, 100);
		}
		catSprite = new Sprite(catFrames[0]);
		runAnimation = new Animation(0.08f, catFrames);
	}

	@Override
	public final void draw(SpriteBatch spriteBatch, float parentAlpha) {
		elapsed += Gdx.graphics.getDeltaTime();
		// Average progress of the four asset managers
		progress = (resources.gameAssets.getProgress() + resources.backgroundAssets
				.getProgress()
				+ resources.soundAssets.getProgress() + resources.uiAssets
				.getProgress()) / 4.0F;
		// The bar is centred on a 480 px wide screen and only its width scales: a 400 px texture
		// at progress 0.5 starts at x 39 and is drawn 200 px wide.
		spriteBatch.draw(barTexture, (480 - barTexture.getWidth()) / 2 -1, 400 - barTexture.getHeight() - barTexture.getHeight()/10 - 1, progress * barTexture.getWidth(), barTexture.getHeight());
		// The cat's right edge follows the fill end: with a 100 px sprite, x = 40 - 100 + 200 =
		// 140, so the sprite ends at 240.
		catSprite.setPosition((480 - barTexture.getWidth()) / 2 - catSprite.getWidth() + barTexture.getWidth() * progress, 400 - barTexture.getHeight());
		// The looping frame comes from accumulated elapsed time, so the cat keeps running even
		// while progress stalls.
		catSprite.setRegion(runAnimation.getKeyFrame(elapsed, true));
		catSprite.draw(spriteBatch);
	}

	@Override
	public final Actor hit(float x, float y) {
		// Only points strictly inside the actor's width and height return it; edges, negative
		// values and points beyond its size give null, and with a width or height of 0 nothing
		// hits.
		if (!(x > 0.0F))
			return null;
		if (!(y > 0.0F))
			return null;
		if (!(height > y))
			return null;
		if (!(width > x))
			return null;
		else
			return this;
	}
}
