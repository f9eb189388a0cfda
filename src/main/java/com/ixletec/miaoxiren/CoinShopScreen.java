/*
 * Coin shop screen that shows the stored coin total, the best distance and four coin packs stacked
 * inside a panel. Each pack image bills through its BuyItem listener. Results come back through
 * payCallback, which PayCallbackSetter2 installs via the Android UI thread; a code 1 reply calls
 * addReward. addReward raises coin at once and starts a fly-to-counter animation that render
 * watches, updating the coin label when the icon arrives. This screen writes coin to preferences
 * only when the player leaves by the back key or the close button.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.game.actor.FlowerEmitter;
import com.game.actor.SmokeEmitter;

public final class CoinShopScreen implements InputProcessor, Screen, GameConstants {

	Stage stage;
	private Image background;
	private Image rankBackground;
	private Image panelImage;
	Image coinIcon;
	private Image plusIcon;
	private Image distanceIcon;
	private Label distanceLabel;
	private Label coinLabel;
	private LabelStyle labelStyle;
	private BitmapFont font;
	Image shopItem500Image;
	Image shopItem1500Image;
	Image shopItem3000Image;
	Image shopItem5000Image;

	private Image effectImage;
	private Image unusedImage;
	/**
	 * True for 1.5 s after addReward; while it is set, render emits trail puffs at
	 * targetX/targetY.
	 */
	boolean animating = false;
	private FlowerEmitter rewardEffect;
	/**
	 * Seconds since the current reward animation began; it is reset to 0 when it reaches 1.5 and
	 * again by addReward.
	 */
	float animTime = 0.0F;
	private float unusedTime = 0.0F;
	private int distance = 0;

	GameInterface.IPayCallback payCallback;
	private Button closeButton;
	private int unusedFlag;
	Image rewardImage;
	TextureRegion rewardRegion;
	private TextureRegion unusedRegion;
	/**
	 * Start point of the reward animation, where render keeps emitting coinTrail; it does not
	 * follow the moving icon.
	 */
	float targetX;
	float targetY;
	/**
	 * Counts rendered frames while animating, held as a float, and goes back to 0 each time it
	 * reaches 10.
	 */
	private float frameCounter = 0.0F;
	MainGame game;
	SmokeEmitter coinTrail;
	/**
	 * Live coin total: loaded in the constructor, raised by addReward and written back to
	 * preferences on exit.
	 */
	int coin;

	public CoinShopScreen(MainGame game) {
		this.game = game;
		unusedFlag = 1;
		coinTrail = new SmokeEmitter(0, 0.0F, 0.0F);
		// Both values are read once per screen instance and default to 0 when the keys are absent;
		// show builds the labels from them.
		coin=GameMain.instance.getPrefs().getInt("coin", 0);
		distance = GameMain.instance.getPrefs().getInt("distance0", 0);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if (animating) {
			animTime += Gdx.graphics.getDeltaTime();
			frameCounter++;
			// Example: at 60 fps a puff fires every tenth frame, about six a second, for roughly
			// 90 frames until animTime passes 1.5.
			if (frameCounter % 10 == 0) {
				frameCounter = 0;
				coinTrail.emitAt(targetX, targetY);
			}
			if (animTime >= 1.5f) {
				animTime = 0;
				animating = false;
			}
		}
		// the flying reward icon has reached the coin counter
		if (rewardImage.x == coinIcon.x) {
			coinTrail.emitAt(coinIcon.x + 50, coinIcon.y + 18);
			coinLabel.setText(Integer.toString(coin));
			// Moving the image back to -100 makes the equality test false again, so the label
			// update and burst happen once per reward.
			rewardImage.x = -100;
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		// The whole scene is rebuilt on every show. Actors added later draw on top, so the menu
		// background covers the rank backdrop.
		stage = new Stage(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		background = new Image(
				game.uiAssets.get("xinmenu/ditu.png", Texture.class));
		rankBackground = new Image(
				game.gameAssets.get("prize/paihangditu.jpg",
						Texture.class));
		stage.addActor(rankBackground);
		stage.addActor(background);
		font = new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"), 
						   Gdx.files.internal("fnt/xinbest.png"), false);
		labelStyle = new LabelStyle(font, Color.WHITE);
		distanceIcon = new Image(new TextureRegion(game.uiAssets.get("xinmenu/km.png", Texture.class)));
		// Top-right corner with a 10 px margin on the 480 by 800 layout; for example, a 40 px wide
		// icon sits at x 430.
		distanceIcon.x =480.0F - distanceIcon.width - 10;
		distanceIcon.y =800.0F - distanceIcon.height - 10;
		distanceLabel = new Label(String.valueOf(distance),
				labelStyle);
		distanceLabel.x = (distanceIcon.x + 50);
		distanceLabel.y = (distanceIcon.y + (distanceIcon.height - distanceLabel.height) / 2.0f);
		coinIcon = new Image(new TextureRegion(
				game.uiAssets.get("xinmenu/jinbi.png", Texture.class)));
		// The coin counter's position is also the MoveTo destination in addReward and the arrival
		// test in render.
		coinIcon.x = 10;
		coinIcon.y = 800.0F - coinIcon.height - 10;
		plusIcon = new Image(new TextureRegion(
				game.uiAssets.get("xinmenu/jia.png", Texture.class)));
		plusIcon.x = (coinIcon.x + coinIcon.width - plusIcon.width - 1);
		plusIcon.y = coinIcon.y;
		coinLabel = new Label(Integer.toString(coin), labelStyle);
		coinLabel.x = (coinIcon.x + plusIcon.width + 5);
		coinLabel.y = (coinIcon.y + (coinIcon.height - coinLabel.height) / 2.0f);
		stage.addActor(coinIcon);
		stage.addActor(coinLabel);
		stage.addActor(distanceIcon);
		stage.addActor(distanceLabel);
		panelImage = new Image(game.uiAssets.get(
				"shop/shopping_dikuang.png", Texture.class));
		panelImage.x = ((480.0F - panelImage.width) / 2);
		panelImage.y = 40;
		closeButton = new Button(new TextureRegion(new Texture(
				"guanka/btn_x.png")));
		closeButton.x = (480.0F - panelImage.x - closeButton.width
				- closeButton.width / 2.0f + 10);
		closeButton.y = (panelImage.y + panelImage.height - closeButton.height - 10);
		stage.addActor(panelImage);
		stage.addActor(closeButton);
		shopItem500Image = new Image(new Texture("shop/img_shangdian500.png"));
		shopItem1500Image = new Image(new Texture("shop/img_shangdian1500.png"));
		shopItem3000Image = new Image(new Texture("shop/img_shangdian3000.png"));
		shopItem5000Image = new Image(new Texture("shop/img_shangdian5000.png"));
		float itemX = (480.0F - shopItem500Image.width) / 2.0f;
		shopItem5000Image.x = itemX;
		shopItem3000Image.x = itemX;
		shopItem1500Image.x = itemX;
		shopItem500Image.x = itemX;
		// Packs stack upward from the 5000 pack, each one 15 px above the last, and every step
		// uses the 5000 image's height. Example: with panel y 40 and height 100, the packs sit at
		// y 240, 355, 470 and 585.
		shopItem5000Image.y = (panelImage.y + shopItem5000Image.height * 2);
		shopItem3000Image.y = (shopItem5000Image.y + shopItem5000Image.height + 15);
		shopItem1500Image.y = (shopItem3000Image.y + shopItem5000Image.height + 15);
		shopItem500Image.y=	(shopItem1500Image.y + shopItem5000Image.height + 15);
		stage.addActor(shopItem500Image);
		stage.addActor(shopItem1500Image);
		stage.addActor(shopItem3000Image);
		stage.addActor(shopItem5000Image);	
		rewardRegion = new TextureRegion(new Texture("prize/choujiang_dejinbi.png"));
		rewardImage = new Image(rewardRegion);
		// Kept off-screen until addReward positions it; render returns it here after it arrives.
		rewardImage.x = -100;
		rewardImage.y = -100;
		stage.addActor(rewardImage);		
		rewardEffect = new FlowerEmitter( 3, game);
		stage.addActor(rewardEffect);
		// payCallback is assigned by PayCallbackSetter2 through runOnUiThread rather than directly
		// in this method.
		GameMain.instance.runOnUiThread(new PayCallbackSetter2(this));
		closeButton.setClickListener(new SaveAndExitListener(this));
		// Billing codes "004" to "007" go to the 500, 1500, 3000 and 5000 packs in that order, the
		// same order ShopPayCallback uses for the values 4 to 7.
		shopItem500Image.setClickListener(new BuyItem004Listener(this));
		shopItem1500Image.setClickListener(new BuyItem005Listener(this));
		shopItem3000Image.setClickListener(new BuyItem006Listener(this));
		shopItem5000Image.setClickListener(new BuyItem007Listener(this));
		// This screen sees input before the stage; its handlers return false, so events still
		// reach the stage's actors.
		InputMultiplexer inputMultiplexer = new InputMultiplexer(this, stage);
		Gdx.input.setInputProcessor(inputMultiplexer);
		// Centres the camera on 240,400, the middle of the 480 by 800 coordinates used for layout
		// above.
		stage.getCamera().viewportWidth = SCREEN_WIDTH;
		stage.getCamera().viewportHeight = SCREEN_HEIGHT;
		stage.getCamera().position.set(240, 400, 0.0f);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// Releases the emitters and the stage when the screen is hidden; a later show builds
		// everything again.
		stage.removeActor(coinTrail);
		stage.dispose();
		coinTrail.dispose();
		stage.removeActor(rewardEffect);
		rewardEffect.dispose();
	}

	@Override
	public void dispose() {
	}

	/**
	 * Repeats the callback and listener wiring from the end of show against the current actors.
	 */
	private void rebindListeners() {
		GameMain.instance.runOnUiThread(new PayCallbackSetter2(this));
		closeButton.setClickListener(new SaveAndExitListener(this));
		shopItem500Image.setClickListener(new BuyItem004Listener(this));
		shopItem1500Image.setClickListener(new BuyItem005Listener(this));
		shopItem3000Image.setClickListener(new BuyItem006Listener(this));
		shopItem5000Image.setClickListener(new BuyItem007Listener(this));
	}

	private void showRewardEffect(TextureRegion region, Image image) {
		coinTrail.emitAt(coinIcon.x + 50, coinIcon.y + 18);
		stage.addActor(coinTrail);
		coinLabel.setText(Integer.toString(coin));
		effectImage.setRegion(region);
		effectImage.x = (image.x + 10);
		effectImage.y = (image.y + 5);
		game.playSoundEffect(10010);
	}

	/**
	 * Credits amount to coin immediately and sends the reward icon from the bought image to the
	 * coin counter; the label catches up in render once the icon arrives.
	 */
	void addReward(int amount, Image image) {
		coin +=amount;		
		rewardImage.setRegion(rewardRegion);
		// Offsets the icon by half its own size from the bought image's corner; targetX/targetY
		// record that same point for the trail.
		rewardImage.x =(image.x + rewardImage.width / 2);
		rewardImage.y = (image.y + rewardImage.height / 2);
		targetX = image.x + rewardImage.width / 2;
		targetY = image.y + rewardImage.height / 2;
		animTime = 0;
		animating = true;
		coinTrail.emitAt(targetX, targetY);
		stage.addActor(coinTrail);
		// The icon snaps to 0.1 scale in 0.01 s, grows to 1.2 over 1 s, then moves to the counter
		// in 0.6 s. That is about 1.61 s in all, so trail emission stops at 1.5 s, shortly before
		// arrival.
		rewardImage.action(Sequence.$(ScaleTo.$(0.1f, 0.1f, 0.01f), ScaleTo.$(1.2f, 1.2f , 1.0f), MoveTo.$(coinIcon.x, coinIcon.y, 0.6f)));		
		game.playSoundEffect(10010);
	}

	@Override
	public boolean keyDown(int keycode) {
		// The back key saves coin and switches to LevelSelectScreen, the same as the close button.
		if (keycode == Keys.BACK) {
			game.playSoundEffect(1);
			GameMain.instance.getPrefs().edit().putInt("coin", coin).commit();
			game.setScreen(new LevelSelectScreen(game));
		}
		// Returning false lets the multiplexer pass the key on to the stage as well.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	/**
	 * Touches are not consumed here, which leaves them to the stage's click listeners.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}	
}
