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

	private HudSprite idleAnimation, lotteryAnimation;
	private Image topImage, mapImage, rankMapImage;
	Button soundOnButton, vibrateOnButton, soundOffButton, vibrateOffButton;
	private Button backButton;
	private Texture backTexture;
	MainGame game;
	Stage stage;

	public SettingsScreen(MainGame main) {
		game = main;
	}

	@Override
	public final void show() {
		stage = new Stage(480, 800, false);
		
		lotteryAnimation = new HudSprite(game, 2);
		soundOnButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/on.png", Texture.class)));
		soundOffButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/off.png", Texture.class)));
		vibrateOnButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/on.png", Texture.class)));
		vibrateOffButton = new Button(new TextureRegion(game.uiAssets.get("xinmenu/off.png", Texture.class)));
		backTexture = new Texture("guanka/btn_x.png");
		backButton = new Button(new TextureRegion(backTexture));
		mapImage = new Image(game.uiAssets.get("xinmenu/ditu.png", Texture.class));
		rankMapImage = new Image(game.gameAssets.get("prize/paihangditu.jpg", Texture.class));
		topImage = new Image(game.uiAssets.get("xinmenu/sit_top.png", Texture.class));
		topImage.x = (480 - topImage.width) / 2;
		topImage.y = 175;
		soundOnButton.x = vibrateOnButton.x = topImage.x + topImage.width / 2 - 24 - 2;
		vibrateOnButton.y = topImage.y + vibrateOnButton.height - 5;
		soundOnButton.y = topImage.y + (vibrateOnButton.height - 11) * 3;
		
		soundOffButton.x = vibrateOffButton.x = soundOnButton.x + soundOnButton.width - 12;
		vibrateOffButton.y = vibrateOnButton.y;
		soundOffButton.y = soundOnButton.y;
		backButton.x = (topImage.width + 480) / 2 - backButton.width;
		backButton.y = topImage.y + 3 * topImage.height / 4 + backButton.height;
		soundOnButton.setClickListener(new SoundOnClickListener(this));
		vibrateOnButton.setClickListener(new SoundOffClickListener(this));
		soundOffButton.setClickListener(new VibrateOnClickListener(this));
		vibrateOffButton.setClickListener(new VibrateOffClickListener(this));
		backButton.setClickListener(new BackClickListener(this));
		stage.addActor(rankMapImage);
		stage.addActor(mapImage);
		stage.addActor(topImage);
		if(GameMain.instance.isBgMusicEnabled()){
			stage.addActor(soundOnButton);
		}else{
			stage.addActor(soundOffButton);
		}
		if(GameMain.instance.isSoundEffectsEnabled()){
			stage.addActor(vibrateOnButton);
		}else{
			stage.addActor(vibrateOffButton);
		}
		stage.addActor(lotteryAnimation);
		stage.addActor(backButton);
		
		Gdx.input.setInputProcessor(stage);
		stage.getCamera().viewportWidth = 480;
		stage.getCamera().viewportHeight = 800;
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
