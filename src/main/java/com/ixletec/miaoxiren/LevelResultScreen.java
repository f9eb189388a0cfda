/*
 * Shows the panel offered when a level attempt ends, as a 480 by 800 stage whose actors are
 * package-private so the listener classes can remove and add them. showResult stores the coin
 * count, builds every image and button above the top edge, attaches the revive, skip, close and
 * retry listeners, and slides the panel down over 0.8 seconds. Those listeners compare coins with
 * a price, call back into the GameScreen and rearrange the actors. failTitle, failContent and
 * retryButton are built but stay off the stage until CloseListener adds them.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.FlowerEmitter;

public final class LevelResultScreen extends Stage implements
	GameConstants {
    /**
     * Created by showResult, so they stay null until it runs; the listeners use them on click.
     */
    Image frame, continueTitle, failTitle, skipImage, coinHint1,
	    coinHint2, failContent;
    Button reviveButton;
    private Button spareButton;
    Button closeButton, retryButton;
    /**
     * Coins the buttons check: ReviveListener needs at least 1000 and SkipListener at least 3000.
     */
    int coins;
    /**
     * Game screen the listeners call to continue, complete, restart or open the upgrade.
     */
    GameScreen listener;
    /**特效 */
    FlowerEmitter effectActor;
    MainGame game;
    /** Textures showResult makes; dispose() frees them. */
    private final OwnedTextures textures = new OwnedTextures();

    /**
     * The camera matches the 480 by 800 stage and is centred at (240, 400), so stage coordinates
     * run from 0 at the left and bottom edges to 480 across and 800 up.
     */
    public LevelResultScreen(final MainGame game, final GameScreen listener) {
	super(480f, 800f, false);
	this.game = game;
	this.listener = listener;
	this.getCamera().viewportWidth = 480f;
	this.getCamera().viewportHeight = 800f;
	this.getCamera().position.set(240f, 400f, 0);
    }

    /**
     * Must run before any click arrives, because it creates every actor the listeners touch; each
     * call adds a fresh set of actors without removing earlier ones.
     */
    public final void showResult(int coins) {
	this.coins = coins;
	frame = new Image(new TextureRegion(textures.load(
		"guanka/img_xiaokuang.png")));
	frame.x = (480f - frame.width) / 2;
	// A y of 800 puts the frame just above the visible area, and the MoveTo actions below bring it
	// down.
	frame.y = 800f;
	continueTitle = new Image(textures.load("guanka/img_jixutongguan.png"));
	continueTitle.x = (480f - continueTitle.width) / 2;
	// Offsets are taken from the frame's starting y, so the title starts hidden with the frame and
	// stays 100 below its top after the slide.
	continueTitle.y = frame.y + frame.height - 100;
	failTitle = new Image(textures.load("guanka/img_shibai.png"));
	failTitle.x = (480f - failTitle.width) / 2;
	// Placed straight at the y that continueTitle slides to, because it only appears after the
	// panel has settled.
	failTitle.y = (frame.height + 800f) / 2 - 160;
	skipImage = new Image(textures.load("guanka/btn_zhijieguoguan.png"));
	skipImage.x = (480f - skipImage.width) / 2;
	skipImage.y = frame.y + 90;
	// The first region is cut from x 0 and the second from x 125 of the same sheet, each 125 by
	// 56. The sheet comes from the shared UI assets, not from textures, so dispose here does not
	// release it.
	reviveButton = new Button(new TextureRegion(game.getUiAssets().get(
		"xinmenu/fuhuo.png", Texture.class), 0, 0, 125, 56),
		new TextureRegion(game.getUiAssets().get("xinmenu/fuhuo.png",
			Texture.class), 125, 0, 125, 56));
	closeButton = new Button(new TextureRegion(textures.load(
		"guanka/btn_x.png")));
	retryButton = new Button(new TextureRegion(game.getUiAssets().get(
		"xinmenu/again.png", Texture.class), 0, 0, 125, 56),
		new TextureRegion(game.getUiAssets().get("xinmenu/again.png",
			Texture.class), 125, 0, 125, 56));
	failContent = new Image(textures.load("guanka/img_shibaineirong.png"));
	failContent.x = (480f - failContent.width) / 2;
	// Centred 30 below the middle of the screen: a 200-high image gets y = 400 - 100 - 30 = 270.
	failContent.y = 400f - failContent.height / 2 - 30;
	reviveButton.x = (480f - reviveButton.width) / 2;
	reviveButton.y = continueTitle.y - 70;
	// Right edge 10 inside the frame's right edge, top level with the frame's top.
	closeButton.x = frame.x + frame.width - closeButton.width - 10;
	closeButton.y = frame.y + frame.height - closeButton.height;
	retryButton.x = (480f - retryButton.width) / 2;
	// For a frame height of 400 this is 190, which is 50 above the settled frame's bottom at 140.
	retryButton.y = (800f - frame.height) / 2 - 10;
	coinHint1 = new Image(textures.load("guanka/img_jinbitishi1.png"));
	coinHint1.x = (480f - coinHint1.width) / 2;
	// The two coin hints hang directly below the revive button and the skip image.
	coinHint1.y = reviveButton.y - coinHint1.height;
	coinHint2 = new Image(textures.load("guanka/img_jinbitishi2.png"));
	coinHint2.x = (480f - coinHint2.width) / 2;
	coinHint2.y = skipImage.y - coinHint2.height;

	// Each listener holds this stage so it can read coins and reach game and listener.
	reviveButton.setClickListener(new ReviveListener(this));
	skipImage.setClickListener(new SkipListener(this));
	closeButton.setClickListener(new CloseListener(this));
	retryButton.setClickListener(new RetryListener(this));

	// Added last, so it is drawn over the panel.
	effectActor = new FlowerEmitter(0, game);
	addActor(frame);
	addActor(continueTitle);
	addActor(reviveButton);
	addActor(coinHint1);
	addActor(closeButton);
	addActor(skipImage);
	addActor(coinHint2);
	addActor(effectActor);
	// slide the panel in from above the screen
	frame.action(Sequence.$(MoveTo.$(frame.x,
		(800f - frame.height) / 2 - 60, 0.8f)));
	// Every target keeps its start offset from the frame, so the panel moves as one piece. With a
	// frame height of 400, the frame falls from 800 to 140 and the title from 1100 to 440, both by
	// 660.
	continueTitle.action(Sequence.$(MoveTo.$(continueTitle.x, (frame.height
		+ 800f) / 2 - 160, 0.8f)));
	// Settles 70 below the title, at 370 for a 400-high frame.
	reviveButton.action(Sequence.$(MoveTo.$(reviveButton.x, (frame.height
		+ 800f) / 2 - 230, 0.8f)));
	coinHint1.action(Sequence.$(MoveTo.$(coinHint1.x, (frame.height
		+ 800f) / 2 - 230 - coinHint1.height, 0.8f)));
	// Ends 90 above the settled frame bottom (230 when the frame is 400 high), the same offset it
	// started with.
	skipImage.action(Sequence.$(MoveTo.$(skipImage.x,
		(800f - frame.height) / 2 + 30, 0.8f)));
	coinHint2.action(Sequence.$(MoveTo
		.$(coinHint2.x, (800f - frame.height) / 2 + 30
			- coinHint2.height, 0.8f)));
	// (h + 800) / 2 - 60 is the settled frame top, 540 for h = 400, so the close button stays
	// flush with it.
	closeButton.action(Sequence.$(MoveTo.$(closeButton.x, (frame.height
		+ 800f) / 2 - 60 - closeButton.height, 0.8f)));
    }

    // Same layout as showResult without storing the coins; never called.
    private void buildLayout() {
	frame = new Image(new TextureRegion(new Texture(
		"guanka/img_xiaokuang.png")));
	frame.x = (480f - frame.width) / 2;
	frame.y = 800f;
	continueTitle = new Image(new Texture("guanka/img_jixutongguan.png"));
	continueTitle.x = (480f - continueTitle.width) / 2;
	continueTitle.y = frame.y + frame.height - 100;
	failTitle = new Image(new Texture("guanka/img_shibai.png"));
	failTitle.x = (480f - failTitle.width) / 2;
	failTitle.y = (frame.height + 800f) / 2 - 160;
	skipImage = new Image(new Texture("guanka/btn_zhijieguoguan.png"));
	skipImage.x = (480f - skipImage.width) / 2;
	skipImage.y = frame.y + 90;
	reviveButton = new Button(new TextureRegion(game.getUiAssets().get(
		"xinmenu/fuhuo.png", Texture.class), 0, 0, 125, 56),
		new TextureRegion(game.getUiAssets().get("xinmenu/fuhuo.png",
			Texture.class), 125, 0, 125, 56));
	closeButton = new Button(new TextureRegion(new Texture(
		"guanka/btn_x.png")));
	retryButton = new Button(new TextureRegion(game.getUiAssets().get(
		"xinmenu/again.png", Texture.class), 0, 0, 125, 56),
		new TextureRegion(game.getUiAssets().get("xinmenu/again.png",
			Texture.class), 125, 0, 125, 56));
	failContent = new Image(new Texture("guanka/img_shibaineirong.png"));
	failContent.x = (480f - failContent.width) / 2;
	failContent.y = 400f - failContent.height / 2 - 30;
	reviveButton.x = (480f - reviveButton.width) / 2;
	reviveButton.y = continueTitle.y - 70;
	closeButton.x = frame.x + frame.width - closeButton.width - 10;
	closeButton.y = frame.y + frame.height - closeButton.height;
	retryButton.x = (480f - retryButton.width) / 2;
	retryButton.y = (800f - frame.height) / 2 - 10;
	coinHint1 = new Image(new Texture("guanka/img_jinbitishi1.png"));
	coinHint1.x = (480f - coinHint1.width) / 2;
	coinHint1.y = reviveButton.y - coinHint1.height;
	coinHint2 = new Image(new Texture("guanka/img_jinbitishi2.png"));
	coinHint2.x = (480f - coinHint2.width) / 2;
	coinHint2.y = skipImage.y - coinHint2.height;

	reviveButton.setClickListener(new ReviveListener(this));
	skipImage.setClickListener(new SkipListener(this));
	closeButton.setClickListener(new CloseListener(this));
	retryButton.setClickListener(new RetryListener(this));

	effectActor = new FlowerEmitter(0, game);
	addActor(frame);
	addActor(continueTitle);
	addActor(reviveButton);
	addActor(coinHint1);
	addActor(closeButton);
	addActor(skipImage);
	addActor(coinHint2);
	addActor(effectActor);
	frame.action(Sequence.$(MoveTo.$(frame.x,
		(800f - frame.height) / 2 - 60, 0.8f)));
	continueTitle.action(Sequence.$(MoveTo.$(continueTitle.x, (frame.height
		+ 800f) / 2 - 160, 0.8f)));
	reviveButton.action(Sequence.$(MoveTo.$(reviveButton.x, (frame.height
		+ 800f) / 2 - 230, 0.8f)));
	coinHint1.action(Sequence.$(MoveTo.$(coinHint1.x, (frame.height
		+ 800f) / 2 - 230 - coinHint1.height, 0.8f)));
	skipImage.action(Sequence.$(MoveTo.$(skipImage.x,
		(800f - frame.height) / 2 + 30, 0.8f)));
	coinHint2.action(Sequence.$(MoveTo
		.$(coinHint2.x, (800f - frame.height) / 2 + 30
			- coinHint2.height, 0.8f)));
	closeButton.action(Sequence.$(MoveTo.$(closeButton.x, (frame.height
		+ 800f) / 2 - 60 - closeButton.height, 0.8f)));
    }

    @Override
    public void dispose() {
	// Owned textures are released first, then the stage does its own cleanup.
	textures.dispose();
	super.dispose();
    }

    private static void bindInput(LevelResultScreen stage) {
	// Sends all touch and key events to the given stage.
	Gdx.input.setInputProcessor(stage);
    }

    /**
     * Pushes the coins to the game screen as well, so both copies stay equal.
     */
    public final void setScore(int coins) {
	listener.setScore(coins);
	this.coins = coins;
    }

    private static void doNothing() {

    }

    private void onEvent(String msg) {
	// Only the message 010 has an effect: it takes away the revive and close buttons and disposes
	// and removes the effect. Any other text does nothing, and a null msg throws
	// NullPointerException.
	if (msg.equalsIgnoreCase("010")) {
	    removeActor(reviveButton);
	    removeActor(closeButton);
	    effectActor.dispose();
	    removeActor(effectActor);
	}
    }
}
