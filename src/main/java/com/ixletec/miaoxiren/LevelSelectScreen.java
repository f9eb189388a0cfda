/*
 * Builds and runs the scrolling level map. show stacks three background images and places 53 level
 * buttons at fixed points along the map. It marks the highest-numbered unlocked level with a smoke
 * emitter and a bobbing arrow, and adds gift, lottery and shop buttons across the top of the view.
 * Unlocked buttons get the normal texture and a listener that starts their level, and the top
 * buttons open a gift dialog, a lucky-wheel popup or the coin shop. render draws the map, then the
 * popup and the dialog when they are active. Drags on LevelStage move the view through
 * scrollCamera.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.game.actor.SmokeEmitter;

public final class LevelSelectScreen implements Screen, GameConstants{
	
	/**
	 * There is one flag per level, copied from GameMain.instance.catLevels in show. Its length
	 * sets how many buttons and labels are built.
	 */
	private boolean[] unlockedLevels = new boolean[53];
	private LevelStage stage;
	private SmokeEmitter levelMarker;
	/**
	 * Set to the index of the highest unlocked level, because the build loop runs upward. It stays
	 * 0 when no level is unlocked. The marker and arrow are placed at this level's label.
	 */
	private int selectedLevel;
	private Image arrowImage;
	/**
	 * Package-visible because GiftClickListener opens this dialog and hands input to it.
	 */
	PrizeDialog giftDialog;
	private Image background1,background2,background3,giftButton,lotteryButton,shopButton;
	private TextureRegion levelRegion,lockedLevelRegion;
	private Image[] levelButtons;
	private Label[] levelLabels;
	private LabelStyle labelStyle;
	LuckyWheelStage popup;
	/**
	 * PopupClickListener sets this to true and hidePopup sets it back. render acts and draws the
	 * popup only while it is true.
	 */
	boolean popupVisible = false;
	
	MainGame game;
	/** Textures that show made for the images; dispose frees them and the level regions' two. */
	private final OwnedTextures textures = new OwnedTextures();
	
	public LevelSelectScreen(MainGame game)
	{
		this.game = game;
	}

	/**
	 * show must have run first, because every field disposed here is created there. The marker is
	 * taken off the stage before the stage is disposed, and then it is disposed on its own.
	 */
	@Override
	public final void dispose() {
		giftDialog.dispose();
		popup.dispose();
		stage.removeActor(levelMarker);
		stage.dispose();
		levelMarker.dispose();
		textures.dispose();
		// The two level-button textures and the label font are created directly in show rather
		// than through textures, so each is freed here by hand.
		levelRegion.getTexture().dispose();
		lockedLevelRegion.getTexture().dispose();
		labelStyle.font.dispose();
	}

	@Override
	public final void hide() {
		// Each visit builds a new screen, so nothing of this one is shown again.
		dispose();
	}

	@Override
	public final void pause() {
		
	}

	/**
	 * Drawing order layers the gift dialog over the popup, and the popup over the map. Each layer
	 * advances by the frame's delta time rather than the delta parameter.
	 */
	@Override
	public final void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		if(popupVisible)
		{
			popup.act(Gdx.graphics.getDeltaTime());
			popup.draw();
		}
		if(giftDialog.isOpen())
		{
			giftDialog.act(Gdx.graphics.getDeltaTime());
			giftDialog.draw();
		}
		
	}

	@Override
	public final void resize(int width, int height) {
		
	}

	@Override
	public final void resume() {
		
	}

	@Override
	public final void show() {
		// Each show builds a new font, scaled to 0.8 wide and 0.9 tall, and dispose frees it.
		labelStyle = new LabelStyle(new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"),
				Gdx.files.internal("fnt/xinbest.png"), false),Color.WHITE);
		labelStyle.font.setScale(0.8f, 0.9f);
		stage = new LevelStage(this,game);
		giftDialog = new PrizeDialog(game,stage,null);
		popup = new LuckyWheelStage(SCREEN_WIDTH,SCREEN_HEIGHT,null,this,game);
		// catLevels must hold at least 53 entries, or this copy throws.
		for(int i = 0;i < unlockedLevels.length;i++) 
			unlockedLevels[i] = GameMain.instance.catLevels[i];
		
		background1 = new Image(textures.load("background/bg_01.jpg"));
		background2 = new Image(textures.load("background/bg_02.jpg"));
		background3 = new Image(textures.load("background/bg_04.jpg"));
		// Each background starts at the previous one's top, which forms one continuous tall map
		// starting at y = 0.
		background2.y = background1.y + background1.height;
		background3.y = background2.y + background2.height;
		
		stage.addActor(background1);
		stage.addActor(background2);
		stage.addActor(background3);
		
		levelRegion = new TextureRegion(new Texture("background/btn_guankadian.png"));
		lockedLevelRegion = new TextureRegion(new Texture("background/btn_guankadianquse.png"));
		
		levelLabels = new Label[unlockedLevels.length];
		levelButtons = new Image[unlockedLevels.length];
		
		for(int i = 0;i < levelButtons.length;i++)
		{
			// Every button starts with the locked-level texture; only unlocked levels are switched
			// to the normal texture and made clickable below.
			levelButtons[i] = new Image(lockedLevelRegion);
			levelButtons[i].scaleX = 0.7f;
			levelButtons[i].scaleY = 0.7f;
			
			levelLabels[i] = new Label((i + 1) + "",labelStyle);
			
			// Each of indices 0 to 52 has a hand-placed spot. Their y values rise from 0 to 2820,
			// which traces a path up the map within the 0 to 3000 range that scrollCamera allows.
			if(i == 0)
			{
				// Level 1 is centred on the 480-wide screen using the region's unscaled width,
				// then shifted 20 units left.
				levelButtons[i].x = (480f - lockedLevelRegion.getRegionWidth())/2 - 20;
				levelButtons[i].y = 0;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 1)
			{
				levelButtons[i].x = 10;
				levelButtons[i].y = 60;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 2)
			{
				levelButtons[i].x = 125;
				levelButtons[i].y = 90;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 3)
			{
				levelButtons[i].x = 240;
				levelButtons[i].y = 110;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 4)
			{
				levelButtons[i].x = 100;
				levelButtons[i].y = 190;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 5)
			{
				levelButtons[i].x = 230;
				levelButtons[i].y = 240;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 6)
			{
				levelButtons[i].x = 330;
				levelButtons[i].y = 310;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 7)
			{
				levelButtons[i].x = 190;
				levelButtons[i].y = 335;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 8)
			{
				levelButtons[i].x = 80;
				levelButtons[i].y = 400;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 9)
			{
				levelButtons[i].x = 200;
				levelButtons[i].y = 430;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 10)
			{
				levelButtons[i].x = 340;
				levelButtons[i].y = 460;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 11)
			{
				levelButtons[i].x = 230;
				levelButtons[i].y = 510;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 12)
			{
				levelButtons[i].x = 340;
				levelButtons[i].y = 580;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 13)
			{
				levelButtons[i].x = 190;
				levelButtons[i].y = 600;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 14)
			{
				levelButtons[i].x = 20;
				levelButtons[i].y = 585;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 15)
			{
				levelButtons[i].x = 25;
				levelButtons[i].y = 710;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 16)
			{
				levelButtons[i].x = 35;
				levelButtons[i].y = 830;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 17)
			{
				levelButtons[i].x = 205;
				levelButtons[i].y = 795;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 18)
			{
				levelButtons[i].x = 370;
				levelButtons[i].y = 760;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 19)
			{
				levelButtons[i].x = 255;
				levelButtons[i].y = 900;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 20)
			{
				levelButtons[i].x = 150;
				levelButtons[i].y = 980;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 21)
			{
				levelButtons[i].x = 30;
				levelButtons[i].y = 1055;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 22)
			{
				levelButtons[i].x = 225;
				levelButtons[i].y = 1100;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 23)
			{
				levelButtons[i].x = 110;
				levelButtons[i].y = 1180;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 24)
			{
				levelButtons[i].x = 220;
				levelButtons[i].y = 1240;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 25)
			{
				levelButtons[i].x = 315;
				levelButtons[i].y = 1300;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 26)
			{
				levelButtons[i].x = 190;
				levelButtons[i].y = 1330;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 27)
			{
				levelButtons[i].x = 80;
				levelButtons[i].y = 1400;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 28)
			{
				levelButtons[i].x = 330;
				levelButtons[i].y = 1450;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 29)
			{
				levelButtons[i].x = 200;
				levelButtons[i].y = 1510;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 30)
			{
				levelButtons[i].x = 320;
				levelButtons[i].y = 1570;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 31)
			{
				levelButtons[i].x = 200;
				levelButtons[i].y = 1610;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 32)
			{
				levelButtons[i].x = 40;
				levelButtons[i].y = 1580;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 33)
			{
				levelButtons[i].x = 35;
				levelButtons[i].y = 1705;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 34)
			{
				levelButtons[i].x = 60;
				levelButtons[i].y = 1820;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 35)
			{
				levelButtons[i].x = 220;
				levelButtons[i].y = 1790;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 36)
			{
				levelButtons[i].x = 380;
				levelButtons[i].y = 1740;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 37)
			{
				levelButtons[i].x = 330;
				levelButtons[i].y = 1860;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 38)
			{
				levelButtons[i].x = 230;
				levelButtons[i].y = 1930;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 39)
			{
				levelButtons[i].x = 30;
				levelButtons[i].y = 2050;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 40)
			{
				levelButtons[i].x = 230;
				levelButtons[i].y = 2090;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 41)
			{
				levelButtons[i].x = 100;
				levelButtons[i].y = 2190;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 42)
			{
				levelButtons[i].x = 320;
				levelButtons[i].y = 2290;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 43)
			{
				levelButtons[i].x = 80;
				levelButtons[i].y = 2410;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 44)
			{
				levelButtons[i].x = 330;
				levelButtons[i].y = 2450;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 45)
			{
				levelButtons[i].x = 210;
				levelButtons[i].y = 2500;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 46)
			{
				levelButtons[i].x = 320;
				levelButtons[i].y = 2580;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 47)
			{
				levelButtons[i].x = 190;
				levelButtons[i].y = 2610;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 48)
			{
				levelButtons[i].x = 35;
				levelButtons[i].y = 2590;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 49)
			{
				levelButtons[i].x = 30;
				levelButtons[i].y = 2705;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 50)
			{
				levelButtons[i].x = 60;
				levelButtons[i].y = 2820;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 51)
			{
				levelButtons[i].x = 200;
				levelButtons[i].y = 2790;
				stage.addActor(levelButtons[i]);
			}
			else if(i == 52)
			{
				levelButtons[i].x = 380;
				levelButtons[i].y = 2740;
				stage.addActor(levelButtons[i]);
			}
			
			// The label is centred across an 89-unit slot and raised 22 units. For example, a
			// label 29 wide is placed 30 units right of the button's x.
			levelLabels[i].x = levelButtons[i].x + (89 - levelLabels[i].width)/2;
			levelLabels[i].y = levelButtons[i].y + 22;
			stage.addActor(levelLabels[i]);
			
			
			// Only unlocked levels get the normal texture and a click listener, so locked buttons
			// stay inert.
			if(unlockedLevels[i])
			{
				selectedLevel = i;
				levelButtons[i].setRegion(levelRegion);
				levelButtons[i].setClickListener(new LevelClickListener(this, i + 1));
			}
			
		}

		levelMarker = new SmokeEmitter(1,levelLabels[selectedLevel].x,
				levelLabels[selectedLevel].y);
		stage.addActor(levelMarker);
		

		arrowImage = new Image(textures.load("xinmenu/down.png"));
		
		// The arrow is centred over the selected label and starts 40 units above its top edge.
		arrowImage.x = levelLabels[selectedLevel].x + (levelLabels[selectedLevel].width - arrowImage.width)/2;
		arrowImage.y = levelLabels[selectedLevel].y + levelLabels[selectedLevel].height + 40;
		// The arrow moves down to 20 units above the label and back up to 40, taking 0.5 s each
		// way, without end.
		arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x,
				levelLabels[selectedLevel].y + levelLabels[selectedLevel].height + 40, 0.5f),
				MoveTo.$(arrowImage.x,
						levelLabels[selectedLevel].y + levelLabels[selectedLevel].height + 20, 0.5f))));
		stage.addActor(arrowImage);
		
		giftButton = new Image(textures.load("shop/btn_xianshidalibao.png"));
		giftButton.x = 10;
		// The three top buttons start at the top edge of the first 800-unit view, and scrollCamera
		// keeps them there as the view moves.
		giftButton.y = 800f - giftButton.height;
		
		lotteryButton = new Image(textures.load("shop/btn_choujiang.png"));
		lotteryButton.x = (480f - lotteryButton.width)/2;
		lotteryButton.y = 800f - lotteryButton.height;
		
		this.shopButton = new Image(textures.load("shop/btn_shangdian.png"));
		this.shopButton.x = 480f - shopButton.width  - 10;
		this.shopButton.y = 800f - shopButton.height;
		
		stage.addActor(giftButton);
		stage.addActor(lotteryButton);
		stage.addActor(shopButton);
		
		giftButton.setClickListener(new GiftClickListener(this));
		lotteryButton.setClickListener(new PopupClickListener(this));
		this.shopButton.setClickListener(new CoinShopClickListener(this));
		
		// The gift and shop buttons pulse between full and 0.7 opacity in a 1-second cycle, while
		// the lottery button grows to 1.1 scale and back.
		giftButton.action(Forever.$(Sequence.$(FadeTo.$(1, 0.5f),FadeTo.$(0.7f, 0.5f))));
		shopButton.action(Forever.$(Sequence.$(FadeTo.$(1, 0.5f),FadeTo.$(0.7f, 0.5f))));
		lotteryButton.action(Forever.$(Sequence.$(ScaleTo.$(1.1f, 1.1f, 0.5f),ScaleTo.$(1.0f, 1.0f, 0.5f))));
		
		// The map stage takes input first. The gift dialog and popup take it only when opened.
		Gdx.input.setInputProcessor(stage);
	}
	
	/**
	 * Moves the camera by scroll while keeping its 800-unit view within 0 to 3000, and clamps it
	 * to an end otherwise. For example, with the camera at y = 2500 and scroll = 150, the top edge
	 * would reach 3050, so y is set to 2600. With the camera at y = 450 and scroll = -80, the
	 * bottom edge would reach -30, so y is set to 400.
	 */
	public final void scrollCamera(float scroll)
	{
		// keep the 800-high view inside the 0..3000 map
		if(stage.getCamera().position.y + 400f + scroll < 3000f 
				&& stage.getCamera().position.y - 400f + scroll >= 0)
			stage.getCamera().position.add(0,scroll, 0);
		else if(stage.getCamera().position.y + 400f + scroll >= 3000f)
			stage.getCamera().position.set(240f,2600,0);
		else if(stage.getCamera().position.y - 400f + scroll < 0)
			stage.getCamera().position.set(240f,400f,0);
		
		// The top buttons follow the camera, so each keeps its top edge at the view's top edge,
		// 400 above the camera centre.
		giftButton.y = stage.getCamera().position.y + 400f - giftButton.height;
		lotteryButton.y = stage.getCamera().position.y + 400f - lotteryButton.height;
		shopButton.y = stage.getCamera().position.y + 400f - shopButton.height;
	}
	

	/**
	 * This stops render from drawing the popup and returns touches to the map stage.
	 */
	public final void hidePopup()
	{
		popupVisible = false;
		Gdx.input.setInputProcessor(stage);
	}

}
