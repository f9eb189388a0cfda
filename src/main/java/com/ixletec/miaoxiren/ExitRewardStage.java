/*
 * Exit-time offer dialog drawn on its own 480 by 800 stage over MainMenuScreen. show reads five
 * counts from the app preferences, builds and places the dialog's seven actors, and posts
 * ExitPayInitRunnable to the UI thread so that payCallback is set. The cancel button closes it
 * through ExitCloseListener and hands input back to the parent. ExitPayResultCallback closes it
 * the same way and, on code 1, stores the raised counts and the "tuichulibao" flag. Textures made
 * by show are kept in an OwnedTextures and freed on the next show or on dispose.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.GlowActor;

public final class ExitRewardStage extends Stage implements GameConstants
{
	/**
	 * Menu screen whose restoreInput is called whenever the dialog closes.
	 */
	MainMenuScreen parent;
	Image rewardImage;
	Image dialogImage;
	Image backgroundImage;
	/**
	 * The five counts hold the stored values read at the last show; the pay callback adds to
	 * these, not to fresh reads.
	 */
	int huojian;
	int quanping;
	int dunpai;
	int xjin;
	int coin;
	GlowActor rewardGlow;
	Image exitImage;
	Button cancelButton;
	Button confirmButton;
	/**
	 * Set on the UI thread by ExitPayInitRunnable, not by the constructor, so it is null until
	 * that runnable has run.
	 */
	GameInterface.IPayCallback payCallback;
	/**
	 * Cleared by both the cancel path and the pay result; read through isShowing.
	 */
	boolean showing = false;
	/** The textures show made for the dialog; the next show or dispose frees them. */
	private final OwnedTextures textures = new OwnedTextures();

	private void buildLayout() {
		this.backgroundImage = new Image(new TextureRegion(new Texture("xinmenu/ditu.png")));
		this.dialogImage = new Image(new Texture("guanka/img_xiaokuang.png"));
		this.dialogImage.x = ((480f - this.dialogImage.width) / 2f);
		this.dialogImage.y = (((800f - this.dialogImage.height) / 2f) - 60f);
		this.rewardImage = new Image(new Texture("guanka/img_zuihouyicijihui.png"));
		this.rewardImage.x = ((480f - this.rewardImage.width) / 2f);
		this.rewardImage.y = (((800f + this.dialogImage.height) / 2f) - 160f);
		this.exitImage = new Image(new Texture("guanka/img_tuichulibao.png"));
		this.exitImage.x = ((480f - this.exitImage.width) / 2f);
		this.exitImage.y = ((this.rewardImage.y - this.exitImage.height) + 10f);
		this.cancelButton = new Button(new TextureRegion(new Texture("xinmenu/quxiao.png"), 0, 0, 125, 56), new TextureRegion(new Texture("xinmenu/quxiao.png"), 125, 0, 125, 56));
		this.cancelButton.x = (this.dialogImage.x + 50f);
		this.cancelButton.y = ((this.dialogImage.y + this.cancelButton.height) + 10f);
		this.confirmButton = new Button(new TextureRegion(new Texture("xinmenu/yes.png"), 0, 0, 125, 56), new TextureRegion(new Texture("xinmenu/yes.png"), 125, 0, 125, 56));
		this.confirmButton.x = (((this.dialogImage.x + this.dialogImage.width) - 50f) - this.confirmButton.width);
		this.confirmButton.y = ((this.dialogImage.y + this.confirmButton.height) + 10f);
		this.rewardGlow = new GlowActor(this.rewardImage.y);
		this.addActor(this.backgroundImage);
		this.addActor(this.dialogImage);
		this.addActor(this.rewardGlow);
		this.addActor(this.rewardImage);
		this.addActor(this.exitImage);
		this.addActor(this.cancelButton);
		this.addActor(this.confirmButton);
		GameMain.instance.runOnUiThread(new ExitPayInitRunnable(this));
		this.cancelButton.setClickListener(new ExitCloseListener(this));
		this.confirmButton.setClickListener(new ExitConfirmListener(this));
	}

	private void grantRewards() {
		this.coin += 5000;
		this.dunpai += 2;
		this.xjin += 2;
		this.huojian += 2;
		this.quanping += 2;
		GameMain.instance.getPrefs().edit().putInt("coin", this.coin).commit();
		GameMain.instance.getPrefs().edit().putInt("dunpai", this.dunpai).commit();
		GameMain.instance.getPrefs().edit().putInt("xjin", this.xjin).commit();
		GameMain.instance.getPrefs().edit().putInt("huojian", this.huojian).commit();
		GameMain.instance.getPrefs().edit().putInt("quanping", this.quanping).commit();
		GameMain.instance.getPrefs().edit().putBoolean("tuichulibao", true).commit();
	}

	public ExitRewardStage(MainMenuScreen parent) {
		// The camera at (240, 400) with a 480 by 800 viewport maps stage coordinates 0 to 480 and
		// 0 to 800, which is the space the literal layout numbers assume.
		super(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		this.parent = parent;
		this.getCamera().viewportWidth = SCREEN_WIDTH;
		this.getCamera().viewportHeight = SCREEN_HEIGHT;
		this.getCamera().position.set(240f, 400f, 0f);
	}

	private void dismiss() {
		this.showing = false;
		this.parent.restoreInput();
		this.removeActor(this.backgroundImage);
		this.removeActor(this.dialogImage);
		this.removeActor(this.rewardGlow);
		this.removeActor(this.rewardImage);
		this.removeActor(this.exitImage);
		this.removeActor(this.cancelButton);
		this.removeActor(this.confirmButton);
	}

	/**
	 * Lets the owner know whether this stage should receive draw and input calls.
	 */
	public final boolean isShowing() {
		return this.showing;
	}

	/**
	 * Each call builds new actors and listeners. Calling it while already showing adds a second
	 * set and leaves the old actors with no field pointing at them.
	 */
	public final void show() {
		// The last dialog is down, so its textures go before this one's are made.
		this.textures.dispose();
		this.showing = true;
		// A missing key reads as 0, so a first run starts the pack from zero counts.
		this.coin = GameMain.instance.getPrefs().getInt("coin", 0);
		this.dunpai = GameMain.instance.getPrefs().getInt("dunpai", 0);
		this.xjin = GameMain.instance.getPrefs().getInt("xjin", 0);
		this.huojian = GameMain.instance.getPrefs().getInt("huojian", 0);
		this.quanping = GameMain.instance.getPrefs().getInt("quanping", 0);
		this.backgroundImage = new Image(new TextureRegion(textures.load("xinmenu/ditu.png")));
		this.dialogImage = new Image(textures.load("guanka/img_xiaokuang.png"));
		// Centred on the 480 wide stage and lowered by 60; for a dialog 400 high, y is (800 - 400)
		// / 2 - 60 = 140.
		this.dialogImage.x = ((480f - this.dialogImage.width) / 2f);
		this.dialogImage.y = (((800f - this.dialogImage.height) / 2f) - 60f);
		this.rewardImage = new Image(textures.load("guanka/img_zuihouyicijihui.png"));
		this.rewardImage.x = ((480f - this.rewardImage.width) / 2f);
		// This places the image's bottom 100 below the dialog's top edge: the top is dialog.y +
		// height = (800 + height) / 2 - 60, and this is 100 less. For a 400 high dialog, the top
		// is 540 and y is 440.
		this.rewardImage.y = (((800f + this.dialogImage.height) / 2f) - 160f);
		this.exitImage = new Image(textures.load("guanka/img_tuichulibao.png"));
		this.exitImage.x = ((480f - this.exitImage.width) / 2f);
		// Sits directly under the reward image, overlapping it by 10.
		this.exitImage.y = ((this.rewardImage.y - this.exitImage.height) + 10f);
		// Both regions come from one texture, split into 125 by 56 frames at x 0 and x 125.
		this.cancelButton = new Button(new TextureRegion(textures.load("xinmenu/quxiao.png"), 0, 0, 125, 56), new TextureRegion(textures.load("xinmenu/quxiao.png"), 125, 0, 125, 56));
		this.cancelButton.x = (this.dialogImage.x + 50f);
		this.cancelButton.y = ((this.dialogImage.y + this.cancelButton.height) + 10f);
		this.confirmButton = new Button(new TextureRegion(textures.load("xinmenu/yes.png"), 0, 0, 125, 56), new TextureRegion(textures.load("xinmenu/yes.png"), 125, 0, 125, 56));
		// Aligned so its right edge is 50 inside the dialog's right edge, mirroring the cancel
		// button's 50 inset on the left. For a 140 dialog y, both buttons sit at 140 + 56 + 10 =
		// 206.
		this.confirmButton.x = (((this.dialogImage.x + this.dialogImage.width) - 50f) - this.confirmButton.width);
		this.confirmButton.y = ((this.dialogImage.y + this.confirmButton.height) + 10f);
		this.rewardGlow = new GlowActor(this.rewardImage.y);
		// Actors draw in the order they are added, so the glow sits behind the reward image and
		// the buttons are drawn last, on top.
		this.addActor(this.backgroundImage);
		this.addActor(this.dialogImage);
		this.addActor(this.rewardGlow);
		this.addActor(this.rewardImage);
		this.addActor(this.exitImage);
		this.addActor(this.cancelButton);
		this.addActor(this.confirmButton);
		// The pay callback is made on the UI thread, so it is not ready at the moment show
		// returns.
		GameMain.instance.runOnUiThread(new ExitPayInitRunnable(this));
		this.cancelButton.setClickListener(new ExitCloseListener(this));
		this.confirmButton.setClickListener(new ExitConfirmListener(this));
	}

	@Override
	public void dispose() {
		// Frees the textures of the last show before the stage's own resources go.
		this.textures.dispose();
		super.dispose();
	}
}
