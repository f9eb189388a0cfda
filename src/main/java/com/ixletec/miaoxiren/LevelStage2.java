/*
 * Shows the animated goal banner that opens a level on a fixed 480 by 800 stage and takes input
 * while it runs. loadLevel builds the banner, slides it down and bounces it, then routes input to
 * this stage. exitLevel needs loadLevel to have run first, since it reads the actors loadLevel
 * stored in fields. It slides the banner back up and flashes the two ready-go images one after the
 * other. finishLevel then clears the running flag and hands input back to the controller. dispose
 * frees every font and texture that loadLevel made, across all its calls.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

import java.util.ArrayList;

/**
 * A libGDX Stage whose actors are rebuilt on each loadLevel call. Fields hold the latest banner so
 * exitLevel can send the same actors back up.
 */
public final class LevelStage2 extends Stage implements GameConstants
{
	/**
	 * Item icon textures, loaded only for level 4 and above, when an item row may be needed.
	 */
	private Texture drumstickTexture,appleTexture,fishTexture,fishBoneTexture,bottleTexture;
	/**
	 * Up to three item icons in a row. loadLevel resets all three to null, and any that stay null
	 * are treated as absent by loadLevel and exitLevel.
	 */
	private Image firstItem, secondItem, thirdItem;
	private Label firstCountLabel, secondCountLabel, thirdCountLabel;
	/**
	 * Target counts shown beside each icon. They are only read when the matching icon is non-null,
	 * and each level branch sets every count it uses.
	 */
	private int firstAmount, secondAmount, thirdAmount;
	/**
	 * taskBar is the banner all other actors are placed against. collectImage exists only when
	 * firstItem is non-null.
	 */
	private Image taskBar, readyGo1, readyGo2,collectImage;
	private BitmapFont bestFont, targetFont;
	private LabelStyle bestLabelStyle,targetLabelStyle;
	private Label levelLabel,goalLabel;
	private Texture burgerTexture, eggTexture;
	/** Fonts and textures loadLevel makes; dispose() frees them. */
	private final ArrayList<BitmapFont> fonts = new ArrayList<BitmapFont>();
	/**
	 * Textures obtained through textures.load; they are released together when dispose calls
	 * textures.dispose.
	 */
	private final OwnedTextures textures = new OwnedTextures();

	/**
	 * True from loadLevel until finishLevel; isRunning reports it.
	 */
	private boolean running = false;

	/**
	 * One caption per level, read as goalTexts[level - 1], so the 53 entries cover levels 1 to 53.
	 * Level 1 reads index 0 and level 53 reads index 52. Only the distance-level captions are ever
	 * added to the stage; item levels show icons instead.
	 */
	private String[] goalTexts = {"达 到:  30  米","达 到:  60  米","达 到:  80  米"
			,"收集:鱼 2   苹 果 2","收集:能量水 2   鸡蛋 2","收集:鸡 腿 3    汉 堡 2"
			,"收集:鱼 2   鸡蛋 3","收集:苹果 3 能量水 3","收集:苹果 4  能量水3","收集: 鱼骨 5"
			,"达 到:   300  米","达 到:   400  米","达 到:   500  米"
			,"收集:鱼 2苹 果 2能量水2","收集:能量水3 鸡蛋2 鸡腿2","收集:鸡腿3 汉堡3 鱼2"
			,"收集:鱼3 鸡蛋3  鸡腿3","收集:苹果4 能量水4  汉堡4"
			,"收集:苹果5 能量水5 汉堡5","收集:鱼骨8  能量水8","达 到:   500  米"
			,"达 到:   550  米","达 到:   600  米","达 到:   650  米"
			,"达 到:   700  米","达 到:   750  米","达 到:   800  米"
			,"达 到:   850  米","收集:苹果 6  能量水5","收集: 鱼骨 6,能量水6"
			,"收集:鱼 6   鸡蛋 6","收集:鱼5 鸡蛋5  鸡腿4","收集:鱼5 鸡蛋5  鸡腿5"
			,"收集:鱼 5苹 果 5能量水6","收集:能量水5 鸡蛋6鸡腿6","收集:鸡腿6 汉堡6 鱼6"
			,"达 到:   900  米","达 到:   950  米","达 到:   1000  米"
			,"达 到:   1050  米","达 到:   1100  米","达 到:   1150  米"
			,"达 到:   1200  米","达 到:   1250  米","收集:苹果6能量水6  汉堡7"
			,"收集:鱼7 鸡蛋7  鸡腿7","收集:鱼8 鸡蛋8  鸡腿8"
			,"达 到:   1400  米","达 到:   1600  米","达 到:   1800  米"
			,"达 到:   1900  米","达 到:   2000  米","达 到:   2200  米"};

	/**
	 * Read from the preference key "jiaocheng" with a default of false. It picks the banner image,
	 * font scale, caption and caption height.
	 */
	private boolean tutorialDone = false;

	private MainGame game;
	private GameScreen controller;

	public LevelStage2 (MainGame game, GameScreen controller)
	{
		// Fixed virtual size of 480 by 800 with no stretching. Every hard-coded 480, 800, 880 and
		// 920 in this class is in these units.
		super(480, 800, false);
		this.game = game;
		this.controller = controller;

		getCamera().viewportWidth = 480;
		getCamera().viewportHeight = 800;

		// Centring the camera at (240, 400) makes the visible area span x 0 to 480 and y 0 to 800.
		// A y of 800 is therefore just above the top edge.
		getCamera().position.set(480 / 2, 800 / 2, 0);
	}

	private void loadBaseAssets() {
		this.tutorialDone = GameMain.instance.getPrefs().getBoolean("jiaocheng",
				false);

		bestFont = new BitmapFont(Gdx.files.internal("fnt/best.fnt"),
				Gdx.files.internal("fnt/best.png"), false);
		bestFont.setColor(Color.RED);
		targetFont = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);

		if(this.tutorialDone) {
			targetFont.setScale(1.1F);
		} else {
			targetFont.setScale(1.3F);
		}

		targetFont.setColor(Color.RED);

		bestLabelStyle = new LabelStyle(bestFont, Color.RED);
		targetLabelStyle = new LabelStyle(targetFont, Color.RED);

		if(tutorialDone) {
			taskBar = new Image(new Texture("guanka/taskkuang.png"));
		}
		else{
			taskBar = new Image(new Texture("guanka/taskkuang1.png"));
		}

		taskBar.x = ((480 - taskBar.width) / 2);
		taskBar.y = 800;

		readyGo1 = new Image(new Texture("guanka/readygo_1.png"));
		readyGo2 = new Image(new Texture("guanka/readygo_2.png"));

		readyGo1.x = ((480 - readyGo1.width) / 2);
		readyGo1.y = ((800 - readyGo1.height) / 2);

		readyGo2.x = ((480 - readyGo2.width) / 2);
		readyGo2.y = ((800 - readyGo2.height) / 2);
	}

	/**
	 * Builds and animates the overlay for one level and takes over input. The level must be 1..53.
	 * Levels outside every distance range and without an item set reach the collectImage branch with
	 * no collectImage created.
	 */
	public final void loadLevel(int level)
	{
		// Plays the sound for the banner's entrance; exitLevel plays a different one.
		this.game.playSoundEffect(10018);

		this.running = true;

		// Re-read on every call, so a tutorial finished since the previous level changes this
		// banner.
		this.tutorialDone = GameMain.instance.getPrefs().getBoolean("jiaocheng",false);

		// Both fonts are new on each call and are added to the list below. Fonts from earlier
		// calls stay in the list until dispose frees them all.
		this.bestFont = new BitmapFont(Gdx.files.internal("fnt/best.fnt"),
				Gdx.files.internal("fnt/best.png"), false);
		this.bestFont.setColor(Color.RED);
		this.targetFont = new BitmapFont(Gdx.files.internal("fnt/target.fnt"),
				Gdx.files.internal("fnt/target.png"), false);
		this.fonts.add(this.bestFont);
		this.fonts.add(this.targetFont);

		// The goal caption uses a larger scale (1.3) while the tutorial flag is unset, and 1.1
		// once it is set.
		if(this.tutorialDone) {
			this.targetFont.setScale(1.1F);
		} else {
			this.targetFont.setScale(1.3F);
		}

		this.targetFont.setColor(Color.RED);

		this.bestLabelStyle = new LabelStyle(this.bestFont, Color.RED);
		this.targetLabelStyle = new LabelStyle(this.targetFont, Color.RED);

		if(this.tutorialDone) {
			// The two banner images differ by the tutorial flag, and each is tracked by textures
			// for release in dispose.
			this.taskBar = new Image(textures.load("guanka/taskkuang.png"));
		}
		else{
			this.taskBar = new Image(textures.load("guanka/taskkuang1.png"));
		}

		// Centred horizontally; for example, a 400-wide bar gets x = (480 - 400) / 2 = 40. With y
		// = 800 its bottom edge sits at the top of the screen, so it starts hidden and slides in.
		this.taskBar.x = ((480 - this.taskBar.width) / 2);
		this.taskBar.y = 800;

		// Both ready-go images are centred on screen. They are faded out below and only shown by
		// exitLevel.
		this.readyGo1 = new Image(textures.load("guanka/readygo_1.png"));
		this.readyGo2 = new Image(textures.load("guanka/readygo_2.png"));

		this.readyGo1.x = ((480 - this.readyGo1.width) / 2);
		this.readyGo1.y = ((800 - this.readyGo1.height) / 2);

		this.readyGo2.x = ((480 - this.readyGo2.width) / 2);
		this.readyGo2.y = ((800 - this.readyGo2.height) / 2);

		// With the flag set, the level number and its caption are shown. Otherwise a fixed caption
		// is shown and levelLabel is built but never added to the stage.
		if(tutorialDone) {
			levelLabel = new Label(""+level, this.bestLabelStyle);
			// Java throws ArrayIndexOutOfBoundsException here for any level outside 1 to 53, but
			// only on this branch, because the other branch never indexes goalTexts.
			goalLabel = new Label(this.goalTexts[(level - 1)], this.targetLabelStyle);
		} else {
			this.levelLabel = new Label("0", this.bestLabelStyle);
			this.goalLabel = new Label("完成新手教程", this.targetLabelStyle);
		}


		// Centres the number on the bar and places its top 10 units below the bar's top edge. For
		// example, a bar at y 800 with height 300 and a label 40 high gives y = 800 + 300 - 40 -
		// 10 = 1050.
		levelLabel.x = (taskBar.x + taskBar.width / 2 - levelLabel.width / 2);
		levelLabel.y = (taskBar.y + taskBar.height - levelLabel.height - 10);


		// Centred on the screen, which is also the bar's centre because the bar is centred. It
		// starts 80 above the bar's bottom edge: 880 while the bar sits at 800.
		goalLabel.x = ((480 - goalLabel.width) / 2);
		goalLabel.y = (taskBar.y + 80);


		// Added before the labels and icons so that they draw on top of it.
		addActor(taskBar);
		if(tutorialDone){
			addActor(levelLabel);
		}
		else{
			// Without the tutorial flag, the fixed caption goes 40 units higher, at 920. The entry
			// and exit animations use the same +120 offset to keep it there.
			goalLabel.y = taskBar.y + 120;
		}


		// these levels have a distance goal shown as text; the others show items to collect
		if (((level > 0) && (level <= 3)) ||
				((level >= 11) && (level <= 13)) ||
				((level >= 21) && (level <= 28)) ||
				((level >= 37) && (level <= 44)) ||
				((level >= 48) && (level <= 53))) {
			// This happens on 28 levels: 1 to 3, 11 to 13, 21 to 28, 37 to 44 and 48 to 53. These
			// match the entries of goalTexts that state a distance. On the other 25 levels the
			// caption is built but never added.
			addActor(goalLabel);
		}

		if(level >= 4)
		{
			// The same seven paths are loaded again on every call for level 4 or above, and
			// textures holds each result for release.
			burgerTexture = textures.load("background/img_xhanbao.png");
			eggTexture = textures.load("background/img_xjidan.png");
			drumstickTexture = textures.load("background/img_xjitui.png");
			appleTexture = textures.load("background/img_xpinguo.png");
			fishTexture = textures.load("background/img_xyu.png");
			fishBoneTexture = textures.load("background/img_xyugu.png");
			bottleTexture = textures.load("background/img_xyaoping.png");
		}

		// Clears any row left from a previous call. Without this, a distance level loaded after an
		// item level would keep the old icons, and exitLevel would move them.
		firstItem = secondItem = thirdItem = null;
		// Each branch fixes the icons and counts for one item level, in the same order as that
		// level's caption in goalTexts. For example, level 4 is fish 2 and apple 2.
		if (level == 4)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			firstAmount = 2;
			secondAmount = 2;
		}
		else if (level == 5)
		{
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 2;
			secondAmount = 2;
		}
		else if (level == 6)
		{
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			firstAmount = 3;
			secondAmount = 2;
		}
		else if (level == 7)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 2;
			secondAmount = 3;
		}
		else if ((level == 8) || (level == 9))
		{
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			if (level == 8)
				firstAmount = 3;
			else {
				firstAmount = 4;
			}
			secondAmount = 3;
		}
		else if (level == 10) {
			// Level 10 is the only level with a single icon. It gets its own x below so that it
			// sits near the middle of the bar.
			firstItem = new Image(fishBoneTexture);
			firstAmount = 5;
		}
		else if (level == 14)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			thirdItem = new Image(bottleTexture);
			firstAmount = 2;
			secondAmount = 2;
			thirdAmount = 2;
		}
		else if (level == 15)
		{
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 3;
			secondAmount = 2;
			thirdAmount = 2;
		}
		else if (level == 16)
		{
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			thirdItem = new Image(fishTexture);
			firstAmount = 3;
			secondAmount = 3;
			thirdAmount = 2;
		}
		else if (level == 17)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 3;
			secondAmount = 3;
			thirdAmount = 3;
		}
		else if ((level == 18) || (level == 19))
		{
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			thirdItem = new Image(burgerTexture);
			if (level == 18){
				firstAmount = 4;
				secondAmount = 4;
				thirdAmount = 4;
			}
			else {
				firstAmount = 5;
				secondAmount = 5;
				thirdAmount = 5;
			}
		}
		else if (level == 20)
		{
			firstItem = new Image(fishBoneTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 8;
			secondAmount = 8;
		}
		else if (level == 29)
		{
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 6;
			secondAmount = 5;
		}
		else if (level == 30)
		{
			firstItem = new Image(fishBoneTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 6;
			secondAmount = 6;
		}
		else if (level == 31)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 6;
			secondAmount = 6;
		}
		else if (level == 32)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 4;
		}
		else if (level == 33)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 5;
		}
		else if (level == 34)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			thirdItem = new Image(bottleTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 6;
		}
		else if (level == 35)
		{
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 6;
			thirdAmount = 6;
		}
		else if (level == 36)
		{
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			thirdItem = new Image(fishTexture);
			firstAmount = 6;
			secondAmount = 6;
			thirdAmount = 6;
		}
		else if (level == 45)
		{
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			thirdItem = new Image(burgerTexture);
			firstAmount = 6;
			secondAmount = 6;
			thirdAmount = 7;
		}
		else if (level == 46)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 7;
			secondAmount = 7;
			thirdAmount = 7;
		}
		else if (level == 47)
		{
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 8;
			secondAmount = 8;
			thirdAmount = 8;
		}

		// The row is built left to right: the second icon needs the first, and the third needs the
		// second.
		if (this.firstItem != null)
		{
			// The count is shown as plain text, for example "2" for firstAmount 2.
			firstCountLabel = new Label("" + firstAmount, this.targetLabelStyle);
			if(level == 10){
				// Places the single level-10 icon 20 units left of the bar's centre. For a bar at
				// x 40 and 400 wide, that is x = 40 + 200 - 20 = 220.
				firstItem.x = (taskBar.x + taskBar.width / 2 - 20);
			}
			else{
				// Starts the row one third of the way across the bar. For a bar at x 40 and 400
				// wide, that is x = 173.3.
				firstItem.x = (taskBar.x + taskBar.width / 3);
			}
			// Same starting height as the goal caption, 880 while the bar sits at 800, so the row
			// moves with the bar.
			firstItem.y = (taskBar.y + 80);

			// The count overlaps the icon's right edge by 5 units and sits 5 units lower. The
			// animations keep this -5 vertical offset.
			firstCountLabel.x = (firstItem.x + firstItem.width - 5);
			firstCountLabel.y = (firstItem.y - 5);

			addActor(firstItem);
			addActor(firstCountLabel);
			if (secondItem != null)
			{
				secondCountLabel = new Label("" + secondAmount, this.targetLabelStyle);
				// Each next icon starts 1.5 icon widths after the previous one, leaving a gap of
				// half a width. For 40-wide icons starting at 173.3, the next ones are at 233.3
				// and 293.3.
				secondItem.x = (firstItem.x + firstItem.width * 3 / 2);
				secondItem.y = firstItem.y;

				secondCountLabel.x = (secondItem.x + secondItem.width - 5);
				secondCountLabel.y = (firstItem.y - 5);

				addActor(secondItem);
				addActor(secondCountLabel);
				if (thirdItem != null)
				{
					thirdCountLabel = new Label("" + thirdAmount, this.targetLabelStyle);
					thirdItem.x = (secondItem.x + secondItem.width * 3 / 2);
					thirdItem.y = firstItem.y;

					thirdCountLabel.x = (thirdItem.x + thirdItem.width - 5);
					thirdCountLabel.y = (firstItem.y - 5);

					addActor(thirdItem);
					addActor(thirdCountLabel);
				}
			}
		}

		// The "Collect" caption sits two item widths to the left of the first item, on the same row.
		if (firstItem != null)
		{
			// For the 173.3 example with 40-wide icons, the caption lands at x = 173.3 - 80 =
			// 93.3.
			collectImage = new Image(textures.load("guanka/img_shouji.png"));
			collectImage.x = (firstItem.x - firstItem.width * 2);
			collectImage.y = firstItem.y;
			addActor(collectImage);
		}

		// Added last so they draw above every other actor. The 0.1 second fade hides them at once
		// until exitLevel shows them.
		addActor(readyGo1);
		addActor(readyGo2);

		readyGo1.action(FadeOut.$(0.1F));
		readyGo2.action(FadeOut.$(0.1F));
		// The bar drops to its resting y, (800 - height) / 2, over 1.2 seconds. It then bounces up
		// 14, back, up 6 and back, taking 2.2 seconds in all. For a bar 300 high, the steps run
		// 250, 264, 250, 256, 250.
		taskBar.action(Sequence.$(
				MoveTo.$(taskBar.x, ((800 - taskBar.height) / 2), 1.2F),
				Sequence.$(MoveTo.$(taskBar.x, ((800 - taskBar.height) / 2) + 14,
						0.3F)), Sequence.$(MoveTo.$(taskBar.x,
						((800 - taskBar.height) / 2), 0.2F)),
				Sequence.$(MoveTo.$(taskBar.x, ((800 - taskBar.height) / 2) + 6, 0.3F)),
				Sequence.$(MoveTo.$(taskBar.x, ((800 - taskBar.height) / 2), 0.2F))));

		// The target equals the bar's rest position plus its height minus the label height minus
		// 10. This keeps the label at the same offset inside the bar that it was given above, so it
		// moves in step with the bar.
		levelLabel.action(Sequence.$(
				MoveTo.$(levelLabel.x, (taskBar.height + 800) / 2 - levelLabel.height - 10, 1.2F),
				Sequence.$(MoveTo.$(
						levelLabel.x, (taskBar.height + 800) / 2 - levelLabel.height - 10 + 14, 0.3F)),
				Sequence.$(MoveTo.$(
						levelLabel.x, (taskBar.height + 800) / 2 - levelLabel.height - 10, 0.2F)),
				Sequence.$(MoveTo.$(
						levelLabel.x, (taskBar.height + 800) / 2 - levelLabel.height - 10 + 6, 0.3F)),
				Sequence.$(MoveTo.$(
						levelLabel.x, (taskBar.height + 800) / 2 - levelLabel.height - 10, 0.2F))));

		// This condition must stay identical to the one guarding addActor(goalLabel). The else
		// branch assumes the level has an item set and therefore a "Collect" caption.
		if (((level > 0) && (level <= 3)) ||
				((level >= 11) && (level <= 13)) ||
				((level >= 21) && (level <= 28)) ||
				((level >= 37) && (level <= 44)) ||
				((level >= 48) && (level <= 53))) {
			// The goal caption follows the same five steps and timings as the bar. Its rest is the
			// bar's rest plus 80, or plus 120 without the tutorial flag, matching the offsets it
			// started with.
			if(tutorialDone) {
				goalLabel.action(Sequence.$(
						MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 80, 1.2F),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 80 + 14, 0.3F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 80, 0.2F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 80 + 6, 0.3F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 80, 0.2F))));
			}else {
				goalLabel.action(Sequence.$(
						MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 120, 1.2F),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 120 + 14, 0.3F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 120, 0.2F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 120 + 6, 0.3F)),
						Sequence.$(MoveTo.$(goalLabel.x, (800 - taskBar.height) / 2 + 120, 0.2F))));
			}
		}

		else {
			// The caption, icons and counts all share the bar's five steps and timings. Icons rest
			// 80 above the bar's resting bottom edge and counts 5 below that, as in the layout
			// above.
			collectImage.action(Sequence.$(
					MoveTo.$(collectImage.x, (800 - taskBar.height) / 2 + 80, 1.2F),
					Sequence.$(MoveTo.$(collectImage.x, (800 - taskBar.height) / 2 + 80 + 14, 0.3F)),
					Sequence.$(MoveTo.$(collectImage.x, (800 - taskBar.height) / 2 + 80, 0.2F)),
					Sequence.$(MoveTo.$(collectImage.x, (800 - taskBar.height) / 2 + 80 + 6, 0.3F)),
					Sequence.$(MoveTo.$(collectImage.x, (800 - taskBar.height) / 2 + 80, 0.2F))));

			firstItem.action(Sequence.$(
					MoveTo.$(firstItem.x, (800 - taskBar.height) / 2 + 80, 1.2F),
					Sequence.$(MoveTo.$(firstItem.x, (800 - taskBar.height) / 2 + 80 + 14, 0.3F)),
					Sequence.$(MoveTo.$(firstItem.x, (800 - taskBar.height) / 2 + 80, 0.2F)),
					Sequence.$(MoveTo.$(firstItem.x, (800 - taskBar.height) / 2 + 80 + 6, 0.3F)),
					Sequence.$(MoveTo.$(firstItem.x, (800 - taskBar.height) / 2 + 80, 0.2F))));

			firstCountLabel.action(Sequence.$(
					MoveTo.$(firstCountLabel.x, (800 - taskBar.height) / 2 + 80 - 5, 1.2F),
					Sequence.$(MoveTo.$(firstCountLabel.x, (800 - taskBar.height) / 2 + 80 - 5 + 14, 0.3F)),
					Sequence.$(MoveTo.$(firstCountLabel
							.x, (800 - taskBar.height) / 2 + 80 - 5, 0.2F)),
					Sequence.$(MoveTo.$(firstCountLabel
							.x, (800 - taskBar.height) / 2 + 80 - 5 + 6, 0.3F)),
					Sequence.$(MoveTo.$(firstCountLabel
							.x, (800 - taskBar.height) / 2 + 80 - 5, 0.2F))));

			// Only the actors that exist for this level are animated; the null checks mirror the
			// ones used to build the row.
			if (secondItem != null)
			{
				secondItem.action(Sequence.$(
						MoveTo.$(secondItem.x, (800 - taskBar.height) / 2 + 80, 1.2F),
						Sequence.$(MoveTo.$(secondItem.x, (800 - taskBar.height) / 2 + 80 + 14, 0.3F)),
						Sequence.$(MoveTo.$(secondItem.x, (800 - taskBar.height) / 2 + 80, 0.2F)),
						Sequence.$(MoveTo.$(secondItem.x, (800 - taskBar.height) / 2 + 80 + 6, 0.3F)),
						Sequence.$(MoveTo.$(secondItem.x, (800 - taskBar.height) / 2 + 80, 0.2F))));

				secondCountLabel.action(Sequence.$(
						MoveTo.$(secondCountLabel.x, (800 - taskBar.height) / 2 + 80 - 5, 1.2F),
						Sequence.$(MoveTo.$(secondCountLabel
								.x, (800 - taskBar.height) / 2 + 80 - 5 + 14, 0.3F)),
						Sequence.$(MoveTo.$(secondCountLabel
								.x, (800 - taskBar.height) / 2 + 80 - 5, 0.2F)),
						Sequence.$(MoveTo.$(secondCountLabel
								.x, (800 - taskBar.height) / 2 + 80 - 5 + 6, 0.3F)),
						Sequence.$(MoveTo.$(secondCountLabel
								.x, (800 - taskBar.height) / 2 + 80 - 5, 0.2F))));

				if (thirdItem != null)
				{
					thirdItem.action(Sequence.$(
							MoveTo.$(thirdItem.x, (800 - taskBar.height) / 2 + 80, 1.2F),
							Sequence.$(MoveTo.$(thirdItem.x, (800 - taskBar.height) / 2 + 80 + 14, 0.3F)),
							Sequence.$(MoveTo.$(thirdItem.x, (800 - taskBar.height) / 2 + 80, 0.2F)),
							Sequence.$(MoveTo.$(thirdItem.x, (800 - taskBar.height) / 2 + 80 + 6, 0.3F)),
							Sequence.$(MoveTo.$(thirdItem.x, (800 - taskBar.height) / 2 + 80, 0.2F))));

					thirdCountLabel.action(Sequence.$(
							MoveTo.$(thirdCountLabel.x, (800 - taskBar.height) / 2 + 80 - 5, 1.2F),
							Sequence.$(MoveTo.$(thirdCountLabel.x, (800 - taskBar.height) / 2
									+ 80 - 5 + 14, 0.3F)),
							Sequence.$(MoveTo.$(thirdCountLabel
									.x, (800 - taskBar.height) / 2 + 80 - 5, 0.2F)),
							Sequence.$(MoveTo.$(thirdCountLabel.x, (800 - taskBar.height) / 2
									+ 80 - 5 + 6, 0.3F)),
							Sequence.$(MoveTo.$(thirdCountLabel.x, (800 - taskBar.height) / 2
									+ 80 - 5, 0.2F))));
				}
			}
		}
		// From here this stage receives input while the banner runs. finishLevel hands input back
		// to the controller.
		Gdx.input.setInputProcessor(this);
	}


	private void loadItems(int level) {
		if (level >= 4) {
			burgerTexture = new Texture("background/img_xhanbao.png");
			eggTexture = new Texture("background/img_xjidan.png");
			drumstickTexture = new Texture("background/img_xjitui.png");
			appleTexture = new Texture("background/img_xpinguo.png");
			fishTexture = new Texture("background/img_xyu.png");
			fishBoneTexture = new Texture("background/img_xyugu.png");
			bottleTexture = new Texture("background/img_xyaoping.png");
		}

		if (level == 4) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			firstAmount = 2;
			secondAmount = 2;
		} else if (level == 5) {
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 2;
			secondAmount = 2;
		} else if (level == 6) {
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			firstAmount = 3;
			secondAmount = 2;
		} else if (level == 7) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 2;
			secondAmount = 3;
		} else if ((level == 8) || (level == 9)) {
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			if (level == 8)
				firstAmount = 3;
			else {
				firstAmount = 4;
			}
			secondAmount = 3;
		} else if (level == 10) {
			firstItem = new Image(fishBoneTexture);
			firstAmount = 5;
		} else if (level == 14) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			thirdItem = new Image(bottleTexture);
			firstAmount = 2;
			secondAmount = 2;
			thirdAmount = 2;
		} else if (level == 15) {
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 3;
			secondAmount = 2;
			thirdAmount = 2;
		} else if (level == 16) {
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			thirdItem = new Image(fishTexture);
			firstAmount = 3;
			secondAmount = 3;
			thirdAmount = 2;
		} else if (level == 17) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 3;
			secondAmount = 3;
			thirdAmount = 3;
		} else if ((level == 18) || (level == 19)) {
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			thirdItem = new Image(burgerTexture);
			if (level == 18) {
				firstAmount = 4;
				secondAmount = 4;
				thirdAmount = 4;
			} else {
				firstAmount = 5;
				secondAmount = 5;
				thirdAmount = 5;
			}
		} else if (level == 20) {
			firstItem = new Image(fishBoneTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 8;
			secondAmount = 8;
		} else if (level == 29) {
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 6;
			secondAmount = 5;
		} else if (level == 30) {
			firstItem = new Image(fishBoneTexture);
			secondItem = new Image(bottleTexture);
			firstAmount = 6;
			secondAmount = 6;
		} else if (level == 31) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			firstAmount = 6;
			secondAmount = 6;
		} else if (level == 32) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 4;
		} else if (level == 33) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 5;
		} else if (level == 34) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(appleTexture);
			thirdItem = new Image(bottleTexture);
			firstAmount = 5;
			secondAmount = 5;
			thirdAmount = 6;
		} else if (level == 35) {
			firstItem = new Image(bottleTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 5;
			secondAmount = 6;
			thirdAmount = 6;
		} else if (level == 36) {
			firstItem = new Image(drumstickTexture);
			secondItem = new Image(burgerTexture);
			thirdItem = new Image(fishTexture);
			firstAmount = 6;
			secondAmount = 6;
			thirdAmount = 6;
		} else if (level == 45) {
			firstItem = new Image(appleTexture);
			secondItem = new Image(bottleTexture);
			thirdItem = new Image(burgerTexture);
			firstAmount = 6;
			secondAmount = 6;
			thirdAmount = 7;
		} else if (level == 46) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 7;
			secondAmount = 7;
			thirdAmount = 7;
		} else if (level == 47) {
			firstItem = new Image(fishTexture);
			secondItem = new Image(eggTexture);
			thirdItem = new Image(drumstickTexture);
			firstAmount = 8;
			secondAmount = 8;
			thirdAmount = 8;
		}
		if (this.firstItem != null) {
			firstCountLabel = new Label("" + firstAmount, this.targetLabelStyle);
			if(level==10){
				firstItem.x = (taskBar.x + taskBar.width / 2 - 20);
			}
			else{
				firstItem.x = (taskBar.x + taskBar.width / 3);
			}
			firstItem.y = (taskBar.y + 80);

			firstCountLabel.x = (firstItem.x + firstItem.width - 5);
			firstCountLabel.y = (firstItem.y - 5);

			addActor(firstItem);
			addActor(firstCountLabel);
			if (secondItem != null) {
				secondCountLabel = new Label("" + secondAmount, this.targetLabelStyle);
				secondItem.x = (firstItem.x + firstItem.width * 3 / 2);
				secondItem.y = firstItem.y;

				secondCountLabel.x = (secondItem.x + secondItem.width - 5);
				secondCountLabel.y = (firstItem.y - 5);

				addActor(secondItem);
				addActor(secondCountLabel);
				if (thirdItem != null) {
					thirdCountLabel = new Label("" + thirdAmount, this.targetLabelStyle);
					thirdItem.x = (secondItem.x + secondItem.width * 3 / 2);
					thirdItem.y = firstItem.y;

					thirdCountLabel.x = (thirdItem.x + thirdItem.width - 5);
					thirdCountLabel.y = (firstItem.y - 5);

					addActor(thirdItem);
					addActor(thirdCountLabel);
				}
			}
		}
	}

	/**
	 * Plays the leaving sound, sends every banner actor back to the height it started from over 1
	 * second, and then flashes the ready-go images.
	 */
	public final void exitLevel()
	{
		this.game.playSoundEffect(10015);

		// 800 is the bar's starting y, so it leaves the screen the way it came in.
		this.taskBar.action(MoveTo.$(this.taskBar.x, 800, 1.0F));

		// Returns the number to its starting y, the bar's height + 800 - label height - 10. This
		// keeps the same offset inside the bar while both move.
		this.levelLabel.action(MoveTo.$(this.levelLabel.x, taskBar.height + 800 - levelLabel.height - 10, 1.0F));

		// Only item levels have a "Collect" caption and items to move. Distance levels move goalLabel
		// instead, with its target chosen by the tutorial flag to match its higher placement.
		if (this.firstItem != null)
		{
			// 880 is where the caption and icons started (bar y 800 plus 80), so they leave
			// together with the bar.
			collectImage.action(MoveTo.$(collectImage.x, 880, 1.0F));

			firstItem.action(MoveTo.$(firstItem.x, 880, 1.0F));
			// Count labels stop 5 units lower than items (875 against 880), which keeps their
			// offset from the layout above.
			firstCountLabel.action(MoveTo.$(firstCountLabel.x, 875, 1.0F));
			if (secondItem != null)
			{
				secondItem.action(MoveTo.$(secondItem.x, 880, 1.0F));
				secondCountLabel.action(MoveTo.$(secondCountLabel.x, 875, 1.0F));
				if (thirdItem != null)
				{
					thirdItem.action(MoveTo.$(thirdItem.x, 880, 1.0F));
					thirdCountLabel.action(MoveTo.$(thirdCountLabel.x, 875, 1.0F));
				}
			}
		}
		else if(tutorialDone) {
			// The targets 880 and 920 match the caption's starting heights for each value of the
			// flag.
			goalLabel.action(MoveTo.$(goalLabel.x, 880, 1.0F));
		}else{
			goalLabel.action(MoveTo.$(goalLabel.x, 920, 1.0F));
		}

		// readyGo1 shows at once and fades out after 1 second. readyGo2 waits 1 second, shows, and
		// fades out 1 second later. The two images therefore appear one after the other, each for
		// about 1 second.
		this.readyGo1.action(Sequence.$(FadeIn.$(0.01F), Delay.$(
				FadeOut.$(0.01F), 1.0F)));
		this.readyGo2.action(Sequence.$(Delay.$(FadeIn.$(0.01F), 1.0F), Delay
				.$(FadeOut.$(0.01F), 1.0F)));
	}

	public final void finishLevel()
	{
		// Cleared before handing input back, so isRunning already reports false to whatever
		// enableInput sets in motion.
		this.running = false;
		this.controller.enableInput();
	}

	public final boolean isRunning()
	{
		return this.running;
	}

	/**
	 * Frees the fonts from every loadLevel call and all textures gathered by textures, then
	 * releases the Stage's own resources through super.dispose.
	 */
	@Override
	public void dispose()
	{
		for (BitmapFont font : this.fonts) {
			font.dispose();
		}
		this.textures.dispose();
		super.dispose();
	}
}
