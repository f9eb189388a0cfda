/*
 * Shows the settings page, where background music and sound effects are toggled and a back button
 * opens the main menu. show builds a fresh stage each time and adds one button of each on/off pair
 * according to the global flags; the toggle listeners later swap that pair and change the flag.
 * hide disposes the stage and backTexture, and the next show builds new ones.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.HudSprite;

public final class SettingsScreen implements Screen, GameConstants {

	private HudSprite idleAnimation, logoAnimation;
	private Image topImage, mapImage, rankMapImage;
	/**
	 * The toggle listeners add and remove these on stage directly.
	 */
	Button musicOnButton, effectsOnButton, musicOffButton, effectsOffButton;
	private Button backButton;
	/**
	 * Created by show, unlike the asset textures, so hide frees it.
	 */
	private Texture backTexture;
	MainGame game;
	Stage stage;

	public SettingsScreen(MainGame main) {
		game = main;
	}

	@Override
	public final void show() {
		stage = new Stage(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		
		logoAnimation = new HudSprite(game, 2);
		musicOnButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/on.png", Texture.class)));
		musicOffButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/off.png", Texture.class)));
		effectsOnButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/on.png", Texture.class)));
		effectsOffButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/off.png", Texture.class)));
		backTexture = new Texture("guanka/btn_x.png");
		backButton = new Button(new TextureRegion(backTexture));
		mapImage = new Image(game.uiAssets.get("xinmenu/ditu.png", Texture.class));
		rankMapImage = new Image(game.gameAssets.get("prize/paihangditu.jpg", Texture.class));
		topImage = new Image(game.uiAssets.get("xinmenu/sit_top.png", Texture.class));
		topImage.x = (480 - topImage.width) / 2;
		topImage.y = 175;
		// The on buttons share one x and the off buttons sit one button width minus 12 to the
		// right. With a 48-high button and topImage.y of 175, effects on y = 175 + 48 - 5 = 218
		// and music on y = 175 + 37 * 3 = 286.
		musicOnButton.x = effectsOnButton.x = topImage.x + topImage.width / 2 - 24 - 2;
		effectsOnButton.y = topImage.y + effectsOnButton.height - 5;
		musicOnButton.y = topImage.y + (effectsOnButton.height - 11) * 3;
		
		musicOffButton.x = effectsOffButton.x = musicOnButton.x + musicOnButton.width - 12;
		effectsOffButton.y = effectsOnButton.y;
		musicOffButton.y = musicOnButton.y;
		// Since topImage.x = (480 - width) / 2, (width + 480) / 2 is the image's right edge, so
		// the back button ends flush with it.
		backButton.x = (topImage.width + 480) / 2 - backButton.width;
		backButton.y = topImage.y + 3 * topImage.height / 4 + backButton.height;
		// musicOnButton, shown while music is enabled, gets the listener that turns music off, and
		// the same crossing holds for effects and for the off buttons.
		musicOnButton.setClickListener(new MusicOffClickListener(this));
		effectsOnButton.setClickListener(new EffectsOffClickListener(this));
		musicOffButton.setClickListener(new MusicOnClickListener(this));
		effectsOffButton.setClickListener(new EffectsOnClickListener(this));
		backButton.setClickListener(new BackClickListener(this));
		stage.addActor(rankMapImage);
		stage.addActor(mapImage);
		stage.addActor(topImage);
		if(GameMain.instance.isBgMusicEnabled()){
			stage.addActor(musicOnButton);
		}else{
			stage.addActor(musicOffButton);
		}
		if(GameMain.instance.isSoundEffectsEnabled()){
			stage.addActor(effectsOnButton);
		}else{
			stage.addActor(effectsOffButton);
		}
		stage.addActor(logoAnimation);
		stage.addActor(backButton);
		
		Gdx.input.setInputProcessor(stage);
		stage.getCamera().viewportWidth = SCREEN_WIDTH;
		stage.getCamera().viewportHeight = SCREEN_HEIGHT;
		stage.getCamera().position.set(240, 400, 0);
	}

	@Override
	public final void dispose() {

	}

	@Override
	public final void hide() {
		stage.dispose();
		backTexture.dispose();
	}

	@Override
	public final void pause() {

	}

	@Override
	public final void render(float f) {
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
	}

	@Override
	public final void resize(int i, int j) {

	}

	@Override
	public final void resume() {

	}
}
