/*
 * Item-pack purchase dialog drawn on its own 480 by 800 stage over the game screen. show takes an
 * item index and the five current item counts, builds and places seven actors, and takes input
 * through Gdx.input. It also posts PayInitRunnable2 to the UI thread so that payCallback is set.
 * The claim button starts billing through BuyRewardListener and BillingRunnable3.
 * PayResultCallback3 then closes the dialog and, on code 1, adds 2 to every count and hands them
 * back through GameScreen.applyItem. The close image drops the dialog through CloseRewardListener,
 * and both paths return input to the saved RopeDrawStage.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.GlowActor;

public final class RewardStage extends Stage implements GameConstants
{
	/**
	 * Stage that gets input back whenever the dialog closes.
	 */
	RopeDrawStage inputProcessor;
	/**
	 * Screen whose applyItem receives the raised counts after payment.
	 */
	GameScreen owner;
	Image closeImage;
	Button claimButton;
	MainGame game;
	/**
	 * Set on the UI thread by PayInitRunnable2 and read by BillingRunnable3 on that same thread.
	 */
	GameInterface.IPayCallback payCallback;
	/**
	 * The five counts are copies given to show; changes reach the screen only through applyItem.
	 */
	int shieldCount;
	int magnetCount;
	int rocketCount;
	int parachuteCount;
	int fullScreenCount;
	/**
	 * Index of the button that opened the dialog, passed back unchanged to applyItem.
	 */
	int itemIndex;
	GlowActor rewardWidget;
	Image backgroundImage;
	Image boxImage;
	Image giftImage;
	Image giftImageSecond;
	/**
	 * Set by show and cleared by the close listener and the pay callback.
	 */
	boolean showing = false;
	private boolean closing = false;

	private void buildLayout() {
		this.backgroundImage = new Image(new TextureRegion(new Texture("xinmenu/ditu.png")));
		this.boxImage = new Image(new Texture("guanka/img_xiaokuang.png"));
		this.boxImage.x = ((480f - this.boxImage.width) / 2f);
		this.boxImage.y = (((800f - this.boxImage.height) / 2f) - 60f);
		this.giftImage = new Image(new Texture("guanka/img_daojudalibao.png"));
		this.giftImage.x = ((480f - this.giftImage.width) / 2f);
		this.giftImage.y = (((this.boxImage.height + 800f) / 2f) - 160f);
		this.giftImageSecond = new Image(new Texture("guanka/img_daojulibao.png"));
		this.giftImageSecond.x = ((480f - this.giftImageSecond.width) / 2f);
		this.giftImageSecond.y = ((this.giftImage.y - this.giftImageSecond.height) + 10f);
		this.closeImage = new Image(new TextureRegion(new Texture("guanka/btn_x.png")));
		this.closeImage.x = ((this.boxImage.x + this.boxImage.width) - this.closeImage.width - 10f);
		this.closeImage.y = ((((this.boxImage.height + 800f) / 2f) - 60f) - this.closeImage.height);
		this.claimButton = new Button(new TextureRegion(new Texture("guanka/btn_lingqu.png"), 0, 0, 125, 56), new TextureRegion(new Texture("guanka/btn_kaishi.png"), 125, 0, 125, 56));
		this.claimButton.x = ((480f - this.claimButton.width) / 2f);
		this.claimButton.y = ((this.boxImage.y + this.claimButton.height) + 10f);
		this.rewardWidget = new GlowActor(this.giftImage.y);
		this.addActor(this.backgroundImage);
		this.addActor(this.boxImage);
		this.addActor(this.rewardWidget);
		this.addActor(this.giftImage);
		this.addActor(this.giftImageSecond);
		this.addActor(this.closeImage);
		this.addActor(this.claimButton);
		GameMain.instance.runOnUiThread(new PayInitRunnable2(this));
		this.closeImage.setClickListener(new CloseRewardListener(this));
		this.claimButton.setClickListener(new BuyRewardListener(this));
	}

	private void grantPack() {
		this.fullScreenCount += 2;
		this.rocketCount += 2;
		this.parachuteCount += 2;
		this.magnetCount += 2;
		this.shieldCount += 2;
		this.owner.applyItem(this.itemIndex, this.rocketCount, this.parachuteCount, this.shieldCount, this.magnetCount, this.fullScreenCount);
	}

	public RewardStage(MainGame game, RopeDrawStage inputProcessor, GameScreen owner) {
		// The camera at (240, 400) with a 480 by 800 viewport matches the literal layout numbers
		// used in show.
		super(480f, 800f, false);
		this.owner = owner;
		this.game = game;
		this.inputProcessor = inputProcessor;
		this.getCamera().viewportWidth = 480f;
		this.getCamera().viewportHeight = 800f;
		this.getCamera().position.set(240f, 400f, 0f);
	}

	private void dismiss() {
		this.game.playSoundEffect(1);
		this.showing = false;
		this.removeActor(this.backgroundImage);
		this.removeActor(this.boxImage);
		this.removeActor(this.rewardWidget);
		this.removeActor(this.giftImage);
		this.removeActor(this.giftImageSecond);
		this.removeActor(this.closeImage);
		this.removeActor(this.claimButton);
		Gdx.input.setInputProcessor(this.inputProcessor);
	}

	/**
	 * Lets the game screen tell whether this stage should draw and take input.
	 */
	public final boolean isShowing() {
		return this.showing;
	}

	/**
	 * Each call builds new textures, actors and listeners, so it is meant for a dialog that is not
	 * already showing.
	 */
	public final void show(int itemIndex, int rocketCount, int parachuteCount, int shieldCount, int magnetCount, int fullScreenCount) {
		this.backgroundImage = new Image(new TextureRegion(new Texture("xinmenu/ditu.png")));
		this.boxImage = new Image(new Texture("guanka/img_xiaokuang.png"));
		// Centred across 480 and lowered by 60; a 400 high box gets y = 140 and a top edge at 540.
		this.boxImage.x = ((480f - this.boxImage.width) / 2f);
		this.boxImage.y = (((800f - this.boxImage.height) / 2f) - 60f);
		this.giftImage = new Image(new Texture("guanka/img_daojudalibao.png"));
		this.giftImage.x = ((480f - this.giftImage.width) / 2f);
		// This sets the gift image's bottom 100 below the box's top edge, which is (800 + height)
		// / 2 - 60.
		this.giftImage.y = (((800f + this.boxImage.height) / 2f) - 160f);
		this.giftImageSecond = new Image(new Texture("guanka/img_daojulibao.png"));
		this.giftImageSecond.x = ((480f - this.giftImageSecond.width) / 2f);
		this.giftImageSecond.y = ((this.giftImage.y - this.giftImageSecond.height) + 10f);
		this.closeImage = new Image(new TextureRegion(new Texture("guanka/btn_x.png")));
		// The close image's right edge is 10 inside the box's right edge.
		this.closeImage.x = ((this.boxImage.x + this.boxImage.width) - this.closeImage.width - 10f);
		// The close image's top edge lines up with the box's top edge.
		this.closeImage.y = ((((800f + this.boxImage.height) / 2f) - 60f) - this.closeImage.height);
		// The first region comes from btn_lingqu at x 0 and the second from btn_kaishi at x 125,
		// each 125 by 56.
		this.claimButton = new Button(new TextureRegion(new Texture("guanka/btn_lingqu.png"), 0, 0, 125, 56), new TextureRegion(new Texture("guanka/btn_kaishi.png"), 125, 0, 125, 56));
		this.claimButton.x = ((480f - this.claimButton.width) / 2f);
		this.claimButton.y = ((this.boxImage.y + this.claimButton.height) + 10f);
		this.rewardWidget = new GlowActor(this.giftImage.y);
		// Add order is draw order: the background first, the glow behind the gift images, and the
		// close image and claim button on top.
		this.addActor(this.backgroundImage);
		this.addActor(this.boxImage);
		this.addActor(this.rewardWidget);
		this.addActor(this.giftImage);
		this.addActor(this.giftImageSecond);
		this.addActor(this.closeImage);
		this.addActor(this.claimButton);
		// Posted before any click can post BillingRunnable3, so the callback exists before billing
		// reads it.
		GameMain.instance.runOnUiThread(new PayInitRunnable2(this));
		this.closeImage.setClickListener(new CloseRewardListener(this));
		this.claimButton.setClickListener(new BuyRewardListener(this));
		// The item index and counts are stored after the actors exist; the pay callback reads them
		// when it runs.
		this.itemIndex = itemIndex;
		this.rocketCount = rocketCount;
		this.parachuteCount = parachuteCount;
		this.shieldCount = shieldCount;
		this.magnetCount = magnetCount;
		this.fullScreenCount = fullScreenCount;
		this.showing = true;
		// From here on the dialog stage gets all touches until a close path gives them back to
		// inputProcessor.
		Gdx.input.setInputProcessor(this);
	}

}
