/*
 * Shows a prize wheel on a 480 by 800 layout, turns the angle where a spin stops into one of eight
 * prizes, and lets the player pay to claim it. A click on the wheel sets spinning and starts
 * spinner; showPrize then sets resultIndex and overlays a panel with the prize picture, a close
 * button and a confirm button. Confirm starts billing with payCallback, and both the close button
 * and every billing result call reset, which removes the panel, clears spinning and returns to the
 * parent screen. Item counts are read from and written back to the preferences.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.game.actor.LuckyWheel;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

public final class LuckyWheelStage extends Stage
		implements GameConstants {
	private BitmapFont font;
	private LabelStyle labelStyle;
	/** 选中文字样式 **/
	private BitmapFont highlightFont;
	private LabelStyle highlightLabelStyle;
	private Image background, wheelBase, wheelFrame, pointer, wheelCenter,
	wheelImage;
	private Label titleLabel, subtitleLabel;
	/** 面板 **/
	Image panel, confirmButton, closeButton;
	/** 转盘旋转控制器 **/
	LuckyWheel spinner;
	/**
	 * Sector 0 to 7 chosen by showPrize and turned into a reward by applyReward.
	 */
	int resultIndex = 0;
	/** 标识是否正在旋转 **/
	int spinning = 0;
	/** 金币及道具数量 **/
	int coins;
	int shieldCount;
	int magnetCount;
	int rocketCount;
	Image prizeImage;
	/**
	 * Made anew by each showPrize and freed by the next one or by dispose; kept apart from
	 * textures because it changes every spin.
	 */
	private Texture prizeTexture;
	/** Textures the constructor made; dispose frees them. */
	private final OwnedTextures textures = new OwnedTextures();
	MainMenuScreen menuScreen;
	LevelSelectScreen levelScreen;
	MainGame game;
	/**
	 * Stays null until PayInitRunnable has run on the UI thread.
	 */
	GameInterface.IPayCallback payCallback;
	
	public LuckyWheelStage(float width, float height, MainMenuScreen menuScreen, LevelSelectScreen levelScreen, MainGame game) {
		super(width, height, false);
		
		this.menuScreen = menuScreen;
		this.levelScreen = levelScreen;
		this.game = game;
		coins = GameMain.instance.getPrefs().getInt("coin", 0);
		shieldCount = GameMain.instance.getPrefs().getInt("dunpai", 0);
		magnetCount = GameMain.instance.getPrefs().getInt("xjin", 0);
		rocketCount = GameMain.instance.getPrefs().getInt("huojian", 0);
		font = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);
		font.setScale(0.9f);
		font.setColor(Color.RED);
		labelStyle = new LabelStyle(font, Color.RED);

		highlightFont = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);
		highlightFont.setScale(0.9f);
		highlightFont.setColor(new Color(1f, 151 / 255f, 155 / 255f, 1f));
		highlightLabelStyle = new LabelStyle(highlightFont, new Color(1f, 151 / 255f,
				155 / 255f, 1f));
		background = new Image(textures.own(new Texture(
				Gdx.files.internal("xinmenu/ditu.png"))));
		wheelBase = new Image(textures.own(new Texture(
				Gdx.files.internal("prize/choujiang_dipan.png"))));
		wheelFrame = new Image(textures.own(new Texture(
				Gdx.files.internal("prize/choujiang.png"))));
		pointer = new Image(textures.own(new Texture(
				Gdx.files.internal("prize/choujiang_zhizhen.png"))));
		wheelCenter = new Image(textures.own(new Texture(
				Gdx.files.internal("prize/choujiang_zhongxindian.png"))));
		wheelImage = new Image(textures.own(new Texture(
				Gdx.files.internal("prize/choujiang_zhuan.png"))));
		// Centring on the 480-wide layout uses x = (480 - width) / 2, so a 400-wide base gets x =
		// 40; the base sits 20 below the vertical centre.
		wheelBase.x = (480 - wheelBase.width) / 2;
		wheelBase.y = (800 - wheelBase.height) / 2 - 20;

		wheelFrame.x = (480 - wheelFrame.width) / 2;
		wheelFrame.y = wheelBase.y;

		pointer.x = (480 - pointer.width) / 2;
		// pointer, wheelCenter and wheelImage are centred on the base's middle by y = base.y +
		// base.height / 2 - own height / 2.
		pointer.y = wheelBase.y + wheelBase.height / 2 - pointer.height / 2;

		wheelCenter.x = (480 - wheelCenter.width) / 2;
		wheelCenter.y = wheelBase.y + wheelBase.height / 2
				- wheelCenter.height / 2;

		wheelImage.x = (480 - wheelImage.width) / 2;
		wheelImage.y = wheelBase.y + wheelBase.height / 2
				- wheelImage.height / 2;

		// The panel and its buttons are only positioned here; showPrize adds them to the stage.
		panel = new Image(textures.load("prize/btn_zhzhuanpankuang.png"));
		panel.x = (480 - panel.width) / 2;
		panel.y = (800 - panel.height) / 2;

		confirmButton = new Image(textures.load("prize/btn_zhzhuanpanqueding.png"));
		confirmButton.x = (480 - confirmButton.width)/2;
		// Confirm sits 5 above the panel's bottom; close sits 5 in from the panel's right edge and
		// 210 above its bottom.
		confirmButton.y = panel.y + 5;

		closeButton = new Image(
				textures.own(new Texture(Gdx.files.internal("prize/xx.png"))));
		closeButton.x = panel.x + panel.width - closeButton.width - 5;
		closeButton.y = panel.y + 210;
		spinner = new LuckyWheel(pointer.x, pointer.y, wheelFrame.x,
				wheelFrame.y, this);
		// Add order is draw order, with background lowest and wheelImage on top; wheelFrame and
		// pointer are not added and serve only as positions.
		addActor(background);
		addActor(wheelBase);
		addActor(spinner);
		addActor(wheelCenter);
		addActor(wheelImage);
		// Both the base and the top wheel image can start a spin.
		wheelBase.setClickListener(new WheelClickListener(this));
		wheelImage.setClickListener(new WheelPanelClickListener(this));
		GameMain.instance.runOnUiThread(new PayInitRunnable(this));
		// Centring the camera at (240, 400) makes stage coordinates match the 480 by 800 positions
		// above.
		getCamera().viewportWidth = SCREEN_WIDTH;
		getCamera().viewportHeight = SCREEN_HEIGHT;
		getCamera().position.set(240, 400, 0);
	}

	/**
	 * Each 45-degree sector of the stop angle gives one index, and sectors 4 to 7 repeat the
	 * pictures and rewards of 0 to 3. Any angle outside 0 up to 315, negatives and 360 or more
	 * included, falls to the last branch as index 7. For example 100 lies in [90, 135), so
	 * resultIndex becomes 2.
	 */
	public final void showPrize(float angle) {
		game.playBgMusic(1);
		// The last prize's picture was taken down by reset.
		if (prizeTexture != null) {
			// The previous prize texture is freed before its reference is replaced.
			prizeTexture.dispose();
		}
		if (angle >= 0 && angle < 45) {
			resultIndex = 0;
			prizeImage = new Image(
					prizeTexture = new Texture("prize/img_zhuanpanhuojian.png"));
		} else if (angle >= 45 && angle < 90) {
			resultIndex = 1;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpanjinbi5800.png"));
		} else if (angle >= 90 && angle < 135) {
			resultIndex = 2;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpanxitiechi.png"));
		} else if (angle >= 135 && angle < 180) {
			resultIndex = 3;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpandangpai.png"));
		} else if (angle >= 180 && angle < 225) {
			resultIndex = 4;
			prizeImage = new Image(
					prizeTexture = new Texture("prize/img_zhuanpanhuojian.png"));
		} else if (angle >= 225 && angle < 270) {
			resultIndex = 5;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpanjinbi5800.png"));
		} else if (angle >= 270 && angle < 315) {
			resultIndex = 6;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpanxitiechi.png"));
		} else {
			resultIndex = 7;
			prizeImage = new Image(prizeTexture = new Texture(
					"prize/img_zhuanpandangpai.png"));
		}
		// The picture is centred and set 90 above the panel's bottom.
		prizeImage.x = (480 - prizeImage.width) / 2;
		prizeImage.y = panel.y + 90;
		// Added after the wheel actors, so the panel covers the wheel and the picture and buttons
		// lie on top of the panel.
		addActor(panel);
		addActor(prizeImage);
		addActor(closeButton);
		addActor(confirmButton);
		closeButton.setClickListener(new CloseClickListener2(this));
		confirmButton.setClickListener(new BuyClickListener(this));
	}

	final void reset() {
		// Clearing the flag lets the next wheel click start a spin.
		spinning = 0;
		removeActor(panel);
		removeActor(prizeImage);
		removeActor(closeButton);
		removeActor(confirmButton);
		// Returns to the main menu stage when menuScreen is set; otherwise levelScreen must be
		// non-null.
		if (menuScreen != null) {
			menuScreen.showMainStage();
		} else {
			levelScreen.hidePopup();
		}
	}
	
	/**
	 * 根据抽奖结果添加相应的奖励
	 */
	void applyReward() {
		// Counts are reread first, so changes stored elsewhere since the constructor are kept
		// rather than overwritten.
		coins = GameMain.instance.getPrefs().getInt("coin", 0);
		shieldCount = GameMain.instance.getPrefs().getInt("dunpai", 0);
		magnetCount = GameMain.instance.getPrefs().getInt("xjin", 0);
		rocketCount = GameMain.instance.getPrefs().getInt("huojian", 0);
		// Indices 0 and 4 add 8 to rocketCount, 1 and 5 add 5800 coins, 2 and 6 add 10 to
		// magnetCount, 3 and 7 add 10 to shieldCount; another index still writes the counts back
		// unchanged. A stored coin count of 1200 with index 5 becomes 7000.
		if (resultIndex == 0) {
			rocketCount += 8;
		} else if (resultIndex == 1) {
			coins += 5800;
		} else if (resultIndex == 2) {
			magnetCount += 10;
		} else if (resultIndex == 3) {
			shieldCount += 10;
		} else if (resultIndex == 4) {
			rocketCount += 8;
		} else if (resultIndex == 5) {
			coins += 5800;
		} else if (resultIndex == 6) {
			magnetCount += 10;
		} else if (resultIndex == 7) {
			shieldCount += 10;
		}
		// Each counter is committed in its own edit.
		GameMain.instance.getPrefs().edit().putInt("coin", coins).commit();
		GameMain.instance.getPrefs().edit().putInt("dunpai", shieldCount).commit();
		GameMain.instance.getPrefs().edit().putInt("xjin", magnetCount).commit();
		GameMain.instance.getPrefs().edit().putInt("huojian", rocketCount).commit();
		
	}

	
	// 加载资源
	private void loadResources() {
		coins = GameMain.instance.getPrefs().getInt("coin", 0);
		shieldCount = GameMain.instance.getPrefs().getInt("dunpai", 0);
		magnetCount = GameMain.instance.getPrefs().getInt("xjin", 0);
		rocketCount = GameMain.instance.getPrefs().getInt("huojian", 0);
		font = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);
		font.setScale(0.9f);
		font.setColor(Color.RED);
		labelStyle = new LabelStyle(font, Color.RED);

		highlightFont = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);
		highlightFont.setScale(0.9f);
		highlightFont.setColor(new Color(255, 151, 155, 255));
		highlightLabelStyle = new LabelStyle(highlightFont, new Color(255, 151,
				155, 255));
		background = new Image(new Texture(
				Gdx.files.internal("xinmenu/ditu.png")));
		wheelBase = new Image(new Texture(
				Gdx.files.internal("prize/choujiang_dipan.png")));
		wheelFrame = new Image(new Texture(
				Gdx.files.internal("prize/choujiang.png")));
		pointer = new Image(new Texture(
				Gdx.files.internal("prize/choujiang_zhizhen.png")));
		wheelCenter = new Image(new Texture(
				Gdx.files.internal("prize/choujiang_zhongxindian.png")));
		wheelImage = new Image(new Texture(
				Gdx.files.internal("prize/choujiang_zhuan.png")));
		wheelBase.x = (480 - wheelBase.width) / 2;
		wheelBase.y = (800 - wheelBase.height) / 2 - 20;

		wheelFrame.x = (480 - wheelFrame.width) / 2;
		wheelFrame.y = wheelBase.y;

		pointer.x = (480 - pointer.width) / 2;
		pointer.y = wheelBase.y + wheelBase.height / 2 - pointer.height / 2;

		wheelCenter.x = (480 - wheelCenter.width) / 2;
		wheelCenter.y = wheelBase.y + wheelBase.height / 2
				- wheelCenter.height / 2;

		wheelImage.x = (480 - wheelImage.width) / 2;
		wheelImage.y = wheelBase.y + wheelBase.height / 2
				- wheelImage.height / 2;

		panel = new Image(new Texture("prize/btn_zhzhuanpankuang.png"));
		panel.x = (480 - panel.width) / 2;
		panel.y = (800 - panel.height) / 2;

		confirmButton = new Image(new Texture("prize/btn_zhzhuanpanqueding.png"));
		confirmButton.x = (480 - confirmButton.width)/2;
		confirmButton.y = panel.y + 5;

		closeButton = new Image(
				new Texture(Gdx.files.internal("prize/xx.png")));
		closeButton.x = panel.x + panel.width - closeButton.width - 5;
		closeButton.y = panel.y + 210;
		spinner = new LuckyWheel(pointer.x, pointer.y, wheelFrame.x,
				wheelFrame.y, this);
		addActor(background);
		addActor(wheelBase);
		addActor(spinner);
		addActor(wheelCenter);
		addActor(wheelImage);
		wheelBase.setClickListener(new WheelClickListener(this));
		wheelImage.setClickListener(new WheelPanelClickListener(this));
		GameMain.instance.runOnUiThread(new PayInitRunnable(this));
		
	}

	@Override
	public void dispose() {
		// Frees the constructor's textures, the last prize texture and both fonts before the stage
		// itself.
		textures.dispose();
		if (prizeTexture != null) {
			prizeTexture.dispose();
		}
		font.dispose();
		highlightFont.dispose();
		super.dispose();
	}
}
