/*
 * Shows the best-distance leaderboard and the coin total, both read from the game's preferences.
 * The constructor loads up to five nonzero distances and sorts them highest first. show then
 * builds a 480 by 800 stage of rows, medals, pulsing glows and labels, and writes those scores
 * into the top rows. It also routes input through this screen before the stage. hide disposes the
 * stage and font that show created, so each show must be paired with a hide. The user leaves
 * through the Back key here or through the back button's ReturnClickListener, and both open a new
 * MainMenuScreen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.actor.HudSprite;

/**
 * 排行榜Screen
 */
public final class RankScreen implements InputProcessor, Screen, GameConstants {

	MainGame game;

	private Stage stage;
	private Image background;
	private Image frame;
	private Image row1, row2, row3, row4, row5;
	// rank1 - 5
	private Label[] scoreLabels;

	/**
	 * Number of distances loaded, from 0 to 5; only scores[0] to scores[scoreCount - 1] hold data.
	 */
	private int scoreCount = 0;
	private int coins;

	private int[] scores;
	private Image goldMedal;
	private Image silverMedal;
	private Image bronzeMedal;
	private Image glow1;
	private Image glow2;
	private Image glow3;
	private Label rank4Label;
	private Label rank5Label;
	private Image backButton;
	private Image shareButton;
	private Label.LabelStyle labelStyle;
	private HudSprite rankCat;
	private Image coinIcon;
	private Image plusIcon;
	private Label coinLabel;

	private TextureRegion currentRegion, scoreRowRegion, emptyRowRegion;

	@Override
	public void render(float delta) {
		// Advances every actor by the frame time, including the endless glow fades, before
		// drawing.
		stage.act(Gdx.graphics.getDeltaTime());

		stage.draw();
	}

	private RankScreen(MainGame game) {
		this.game = game;
		scoreLabels = new Label[5];
		scores = new int[5];
		// Reads keys distance0 to distance4, and the first zero (also the default for a missing
		// key) ends the scan. So if distance2 is zero, distance3 and distance4 are never shown.
		for (int i = 0; i < 5; i++) {
			int score = GameMain.instance.getPrefs().getInt("distance" + i, 0);
			if (score == 0) {
				break;
			} else {
				scores[scoreCount] = score;
				scoreCount++;
			}
		}
		// Descending sort: each slot i is compared with every later slot, and the larger value is
		// swapped into i. Example: [3, 7, 5] becomes [7, 3, 5] at i = 0, then [7, 5, 3] at i = 1.
		for (int i = 0; i < scoreCount; i++) {
			for (int j = i; j < scoreCount - 1; j++) {
				if (scores[i] < scores[j + 1]) {
					int t = scores[i];
					scores[i] = scores[j + 1];
					scores[j + 1] = t;
				}
			}
		}
		// Read once at construction, so coins earned later appear only on a newly built screen.
		coins = GameMain.instance.getPrefs().getInt("coin", 0);
	}

	@Override
	public void show() {
		stage = new Stage(SCREEN_WIDTH, SCREEN_HEIGHT, false);

		// A new font is loaded on each show and released in hide.
		BitmapFont font = new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"), Gdx.files.internal("fnt/xinbest.png"), false);
		labelStyle = new Label.LabelStyle(font, Color.WHITE);

		emptyRowRegion = new TextureRegion(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));

		currentRegion = new TextureRegion(game.gameAssets.get("prize/paihangtiao_dangqian.png", Texture.class));

		scoreRowRegion = new TextureRegion(game.gameAssets.get("prize/paighangkuang_tiao.png", Texture.class));

		background = new Image(game.gameAssets.get("prize/paihangditu.jpg", Texture.class));

		frame = new Image(game.gameAssets.get("prize/paihang_kuang.png", Texture.class));
		// Centres the frame on (240, 400), the middle of the 480 by 800 layout.
		frame.x = 240.0F - frame.width / 2.0F;
		frame.y = 400.0F - frame.height / 2.0F;

		backButton = new Image(game.gameAssets.get("prize/fanhui.png", Texture.class));
		// Puts the button's right edge at 480 - frame.x, mirroring the frame's left margin on the
		// right.
		backButton.x = 480.0F - frame.x - backButton.width;
		backButton.y = 10;
		backButton.setClickListener(new ReturnClickListener(this));

		shareButton = new Image(game.gameAssets.get("prize/daitifenxiang.png", Texture.class));
		shareButton.x = 120 - shareButton.width / 2;
		shareButton.y = 10;

		rankCat = new HudSprite(game, 1);
		// Places the cat 120 left of that same right margin and 100 below the frame's top.
		rankCat.setOffset(480.0F - frame.x - 120.0F, frame.y + frame.height - 100);

		row1 = new Image(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));
		row2 = new Image(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));
		row3 = new Image(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));
		row4 = new Image(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));
		row5 = new Image(game.gameAssets.get("prize/paihangtiao_kong.png", Texture.class));

		// row1 is the lowest row; each following row sits one row height plus 8 higher, so row5 is
		// the top.
		row1.x = row2.x = row3.x = row4.x = row5.x = 240.0F - row1.width / 2.0F;
		row1.y = frame.y + row1.height - 4;
		row2.y = row1.y + row1.height + 8;
		row3.y = row2.y + row1.height + 8;
		row4.y = row3.y + row1.height + 8;
		row5.y = row4.y + row1.height + 8;

		goldMedal = new Image(game.gameAssets.get("prize/jiangbeijin.png", Texture.class));
		silverMedal = new Image(game.gameAssets.get("prize/jiangbeiying.png", Texture.class));
		bronzeMedal = new Image(game.gameAssets.get("prize/jiangbeitong.png", Texture.class));

		// The medals share one x. Gold goes on row5, silver on row4 and bronze on row3, so places
		// one to three read from the top down.
		silverMedal.x = bronzeMedal.x = goldMedal.x = row1.x + goldMedal.width / 3;
		goldMedal.y = row5.y + (row5.height - goldMedal.height) / 2;
		silverMedal.y = row4.y + (row4.height - silverMedal.height) / 2;
		bronzeMedal.y = row3.y + (row3.height - bronzeMedal.height) / 2;

		glow1 = new Image(game.gameAssets.get("prize/shanguang.png", Texture.class));
		glow2 = new Image(game.gameAssets.get("prize/shanguang.png", Texture.class));
		glow3 = new Image(game.gameAssets.get("prize/shanguang.png", Texture.class));
		glow1.x = glow2.x = glow3.x = goldMedal.x + goldMedal.width / 2 - glow1.width / 2;
		glow1.y = goldMedal.y + goldMedal.height / 2 - glow1.height / 2;
		glow2.y = silverMedal.y + goldMedal.height / 2 - (glow1.height / 2);
		glow3.y = bronzeMedal.y + goldMedal.height / 2 - (glow1.height / 2);
		// glow1 fades to alpha 0.7 and back in a 1.0 s cycle, glow2 to 0.6 in 1.2 s, and glow3 to
		// 0.5 in 1.4 s. The cycles differ, so the three drift out of step. Each glow gets its own
		// FadeTo objects.
		FadeTo fadeOut = FadeTo.$(0.7f, 0.5f);
		FadeTo fadeIn = FadeTo.$(1f, 0.5f);

		glow1.action(Forever.$(Sequence.$(fadeOut, fadeIn)));
		fadeOut = FadeTo.$(0.6f, 0.6f);
		fadeIn = FadeTo.$(1f, 0.6f);
		glow2.action(Forever.$(Sequence.$(fadeOut, fadeIn)));
		fadeOut = FadeTo.$(0.5f, 0.7f);
		fadeIn = FadeTo.$(1f, 0.7f);
		glow3.action(Forever.$(Sequence.$(fadeOut, fadeIn)));

		// Places four and five have no medal, so plain numbers go on row2 and row1.
		rank4Label = new Label(Integer.toString(4), labelStyle);
		rank5Label = new Label(Integer.toString(5), labelStyle);
		rank4Label.x = rank5Label.x = goldMedal.x + goldMedal.width / 2 - rank4Label.width / 2;
		rank4Label.y = row2.y + (row2.height - rank4Label.height) / 2;
		rank5Label.y = row1.y + (row1.height - rank5Label.height) / 2;

		float[] yPos = new float[] { row1.y, row2.y, row3.y, row4.y, row5.y };

		// Every row starts with "---". scoreLabels[i] belongs to the row at yPos[i], where index 0
		// is the bottom row.
		for (int i = 0; i < 5; i++) {
			scoreLabels[i] = new Label("---", labelStyle);
			scoreLabels[i].x = 240.0F - scoreLabels[i].width / 2.0F;
			scoreLabels[i].y = yPos[i] + (row1.height - scoreLabels[i].height) / 2;
		}

		// fill in the saved distances, best on the top row
		Image[] rows = new Image[] { row1, row2, row3, row4, row5 };
		// The best score, scores[0], goes to index 4, the top row. With two scores, only rows 5
		// and 4 get the score texture and text; rows 1 to 3 keep "---".
		for (int i = 0; i < scoreCount; i++) {
			scoreLabels[4 - i].setText(Integer.toString(scores[i]));
			rows[4 - i].setRegion(scoreRowRegion);
		}

		// Order of adding is drawing order: the background goes first and each glow goes before
		// the medals, so the medals draw on top of the glow.
		stage.addActor(background);
		stage.addActor(frame);
		stage.addActor(rankCat);
		stage.addActor(backButton);
		stage.addActor(shareButton);

		stage.addActor(row1);
		stage.addActor(row2);
		stage.addActor(row3);
		stage.addActor(row4);
		stage.addActor(row5);

		stage.addActor(scoreLabels[0]);
		stage.addActor(scoreLabels[1]);
		stage.addActor(scoreLabels[2]);
		stage.addActor(scoreLabels[3]);
		stage.addActor(scoreLabels[4]);

		stage.addActor(glow1);
		stage.addActor(glow2);
		stage.addActor(glow3);
		stage.addActor(goldMedal);
		stage.addActor(silverMedal);
		stage.addActor(bronzeMedal);

		stage.addActor(rank4Label);
		stage.addActor(rank5Label);

		coinIcon = new Image(new TextureRegion(game.uiAssets.get("xinmenu/jinbi.png", Texture.class)));
		coinIcon.x = frame.x;
		// Places the coin icon in the top-left corner, 10 below the top edge of the 800-high
		// layout.
		coinIcon.y = 800.0F - coinIcon.height - 10;

		plusIcon = new Image(new TextureRegion(game.uiAssets.get("xinmenu/jia.png", Texture.class)));
		plusIcon.x = coinIcon.x + coinIcon.width - plusIcon.width - 1;
		plusIcon.y = coinIcon.y;
		coinLabel = new Label(Integer.toString(coins), labelStyle);
		coinLabel.x = coinIcon.x + plusIcon.width + 5;
		coinLabel.y = coinIcon.y;
		stage.addActor(coinIcon);
		stage.addActor(coinLabel);

		// This screen comes first, so the Back key reaches keyDown. Every handler here returns
		// false, so events also pass to the stage and the back button's click still works.
		InputMultiplexer inputMultiplexer = new InputMultiplexer();
		inputMultiplexer.addProcessor(this);
		inputMultiplexer.addProcessor(stage);
		Gdx.input.setInputProcessor(inputMultiplexer);

		stage.getCamera().viewportWidth = SCREEN_WIDTH;
		stage.getCamera().viewportHeight = SCREEN_HEIGHT;
		// Centres the camera on the layout so that actor coordinates map directly to the view.
		stage.getCamera().position.set(240.0F, 400.0F, 0);
	}

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
		// Releases what show created; a later show builds new ones.
		stage.dispose();
		labelStyle.font.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	@Override
	public boolean keyDown(int keycode) {
		// Returns false even after switching screens, so the stage also sees the key.
		if (keycode == Keys.BACK) {
			game.playSoundEffect(1);
			game.setScreen(new MainMenuScreen(game));
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

}
