/*
 * Full-screen stage that offers 5000 coins through billing code "002". open builds the backdrop,
 * frame, glowing gift images, close image and claim button, and registers a PrizePayCallback via
 * the UI thread. The claim button starts billing and the close image calls close. A code 1 result
 * adds 5000 to the coin count passed to open, commits it to the "coin" preference and pushes it to
 * the result screen. close removes the actors and gives input to parentInput, or to resultScreen
 * when parentInput is null.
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

public final class PrizeDialog extends Stage implements GameConstants {
	/**
	 * Set at the end of open and cleared by close; isOpen reports it.
	 */
	boolean open = false;
	/**
	 * Coin total given to open. addCoins writes coins plus 5000 over the stored value, so open
	 * must receive the current total.
	 */
	int coins;
	Image background;
	Image frameImage;
	GlowActor giftGlow;
	Image giftImage;
	Image bigGiftImage;
	Image closeImage;
	Button claimButton;
	GameInterface.IPayCallback payCallback;
	MainGame game;
	/**
	 * Input processor that close restores; when it is null, resultScreen gets input instead.
	 */
	ParentScreen parentInput;
	LevelResultScreen resultScreen;

	public PrizeDialog(final MainGame game, final ParentScreen parentInput, LevelResultScreen resultScreen) {
		super(SCREEN_WIDTH,SCREEN_HEIGHT,false);
		this.game = game;
		this.parentInput = parentInput;
		this.resultScreen = resultScreen;
		// Centres the camera on 240,400, the middle of the 480 by 800 coordinates the layout uses.
		getCamera().viewportWidth = SCREEN_WIDTH;
		getCamera().viewportHeight = SCREEN_HEIGHT;
		getCamera().position.set(240, 400, 0.0f);		
	}

	/**
	 * Builds the same actors and listeners as open but leaves the open flag unchanged.
	 */
	private void buildDialog(final int coins) {
		this.coins = coins;
		this.background = new Image(new TextureRegion(new Texture(
				"xinmenu/ditu.png")));
		this.frameImage = new Image(new Texture("guanka/img_xiaokuang.png"));
		this.frameImage.x = ((480.0F - this.frameImage.width) / 2);
		this.frameImage.y = (800.0F - this.frameImage.height) / 2 - 60;
				this.bigGiftImage = new Image(new Texture("guanka/img_xianshidalibao.png"));
		this.bigGiftImage.x = (480.0F - this.bigGiftImage.width) / 2;
		this.bigGiftImage.y = ((this.frameImage.height + 800.0F) / 2 - 160);
				this.giftImage = new Image(new Texture("guanka/img_xianshilibao.png"));
		this.giftImage.x = ((480.0F - this.giftImage.width) / 2);
		this.giftImage.y = (this.bigGiftImage.y - this.giftImage.height + 10);
				this.closeImage = new Image(new TextureRegion(new Texture("guanka/btn_x.png")));
		this.closeImage.x = (this.frameImage.x + this.frameImage.width - this.closeImage.width - 10);
				this.closeImage.y = ((this.frameImage.height + 800.0F) / 2 - 60 - this.closeImage.height);
				this.claimButton = new Button(new TextureRegion(new Texture("guanka/btn_lingqu.png"), 0, 0, 125, 56),
				new TextureRegion(new Texture("guanka/btn_kaishi.png"), 125, 0, 125, 56));
		this.claimButton.x = ((480.0F - this.claimButton.width) / 2);
		this.claimButton.y = (this.frameImage.y + this.claimButton.height + 10);
		this.giftGlow = new GlowActor(this.bigGiftImage.y);
		this.addActor(this.background);
		this.addActor(this.frameImage);
		this.addActor(this.giftGlow);
		this.addActor(this.bigGiftImage);
		this.addActor(this.giftImage);
		this.addActor(this.closeImage);
		this.addActor(this.claimButton);
		GameMain.instance.runOnUiThread(new PrizeCallbackSetter(this));
		this.closeImage.setClickListener(new PrizeCloseListener(this));
		this.claimButton.setClickListener(new PrizeBuyListener(this));
	}

	/**
	 * Runs on billing code 1 and overwrites the "coin" preference with coins plus 5000. For
	 * example, open(1200) followed by success stores 6200, and coins stays at that total for any
	 * later claim.
	 */
	void addCoins() {
		this.coins += 5000;		
		GameMain.instance.getPrefs().edit().putInt("coin",this.coins ).commit();
		// With no result screen, only the preference is updated.
		if(resultScreen != null) resultScreen.setScore(this.coins );
	}

	/**
	 * Sound 1 also plays when the billing callback closes the dialog, because PrizePayCallback
	 * calls close for every result.
	 */
	void close() {
		game.playSoundEffect(1);
		this.open = false;
		this.removeActor(this.background);
		this.removeActor(this.frameImage);
		this.removeActor(this.giftGlow);
		this.removeActor(this.bigGiftImage);
		this.removeActor(this.giftImage);
		this.removeActor(this.closeImage);
		this.removeActor(this.claimButton);
		// Without this hand-back, input would stay wherever it was routed while the dialog was
		// open.
		if(parentInput != null)	Gdx.input.setInputProcessor(parentInput);
		else Gdx.input.setInputProcessor(resultScreen);
	}

	/**
	 * Every call builds new textures and actors, and close removes them from the stage again.
	 */
	public final void open(final int coins) {
		this.coins = coins;
		this.background = new Image(new TextureRegion(new Texture(
				"xinmenu/ditu.png")));
		this.frameImage = new Image(new Texture("guanka/img_xiaokuang.png"));
		this.frameImage.x = ((480.0F - this.frameImage.width) / 2);
		this.frameImage.y = (800.0F - this.frameImage.height) / 2 - 60;
				this.bigGiftImage = new Image(new Texture("guanka/img_xianshidalibao.png"));
		this.bigGiftImage.x = (480.0F - this.bigGiftImage.width) / 2;
		// (frame height + 800) / 2 - 60 is the frame's top edge, so the big gift sits 100 px below
		// it.
		this.bigGiftImage.y = ((this.frameImage.height + 800.0F) / 2 - 160);
				this.giftImage = new Image(new Texture("guanka/img_xianshilibao.png"));
		this.giftImage.x = ((480.0F - this.giftImage.width) / 2);
		// The small gift image hangs below the big gift and overlaps it by 10 px.
		this.giftImage.y = (this.bigGiftImage.y - this.giftImage.height + 10);
				this.closeImage = new Image(new TextureRegion(new Texture("guanka/btn_x.png")));
		this.closeImage.x = (this.frameImage.x + this.frameImage.width - this.closeImage.width - 10);
				// (frame height + 800) / 2 - 60 equals frameImage.y plus the frame height, so the
				// close image's top meets the frame top, inset 10 px from the right. Example: a
				// 400 px frame has y 140 and top 540.
				this.closeImage.y = ((this.frameImage.height + 800.0F) / 2 - 60 - this.closeImage.height);
				// Two 125 by 56 regions: one at x 0 of the claim texture and one at x 125 of the
				// other texture.
				this.claimButton = new Button(new TextureRegion(new Texture("guanka/btn_lingqu.png"), 0, 0, 125, 56),
				new TextureRegion(new Texture("guanka/btn_kaishi.png"), 125, 0, 125, 56));
		this.claimButton.x = ((480.0F - this.claimButton.width) / 2);
		// The button's bottom sits one button height plus 10 px above the frame's bottom edge.
		this.claimButton.y = (this.frameImage.y + this.claimButton.height + 10);
		this.giftGlow = new GlowActor(this.bigGiftImage.y);
		this.addActor(this.background);
		this.addActor(this.frameImage);
		this.addActor(this.giftGlow);
		this.addActor(this.bigGiftImage);
		this.addActor(this.giftImage);
		this.addActor(this.closeImage);
		this.addActor(this.claimButton);
		GameMain.instance.runOnUiThread(new PrizeCallbackSetter(this));
		this.closeImage.setClickListener(new PrizeCloseListener(this));
		this.claimButton.setClickListener(new PrizeBuyListener(this));
		// Set only after all the actors and listeners are in place.
		this.open = true;
	}

	public final boolean isOpen() {
		return this.open;
	}
}
