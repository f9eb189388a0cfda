package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Array;
import com.game.actor.AmbientParticles;
import com.game.actor.ArrivalIndicator;
import com.game.actor.CatActor;
import com.game.actor.DirectionalWarning;
import com.game.actor.LevelBuilder;
import com.game.actor.SmokeEmitter;
import com.game.actor.WarningSign;
import java.util.Random;

/**
 * Main gameplay screen; it also serves as the physics contact listener and the world query
 * callback, so it is passed as `this` to most of the stages it builds.
 */
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants {

	// Builds the background, HUD buttons, labels and actors and wires them into the stage.
	@Override
	public final void show() {
		// The HUD camera spans 12 by 20 world units, so its edges sit at x = ±6 and y = ±10. The
		// floor below is at y = -10 and the walls at x = ±5.75, just inside that view.
		hudCamera = new OrthographicCamera(12f, 20f);

		// The stages and dialogs are built first because the stage, the controllers and the level
		// builder each take one of them in their constructors.
		backgroundLayer = new PauseMenuScreen(game, this);
		stage = new RopeDrawStage(hudCamera, world, this, backgroundLayer);

		cannonLayer = new LevelResultScreen(game, this);
		effectLayer = new PrizeDialog(game, null, cannonLayer);
		dialogStage = new RewardStage(game, stage, this);

		bonusLayer = new HelpStage(game, this);

		bonusController = new GameBoardStage(game, this);
		achievementController = new LevelCompleteStage(game, this);
		fruitController = new LevelStage2(game, this);
		gameController = new NewMenuStage(stage, this, game);
		factory = new LevelBuilder(stage, game, bodyFactory);

		actors = new Array();
		fruitList = new Array();
		arrowRows = new Array();
		dropList = new Array();
		collectedList = new Array();
		chaseList = new Array();
		crateList = new Array();
		ballList = new Array();
		coinList = new Array();
		bladeList = new Array();
		itemList = new Array();

		backdrop = new Image(game.backgroundAssets.get(
				"background/backgroud_4.jpg", Texture.class));
		backgroundA = new Image(game.backgroundAssets.get(
				"background/background.png", Texture.class));
		backgroundB = new Image(game.backgroundAssets.get(
				"background/background.png", Texture.class));

		// This stacks the second copy of the same background directly on top of the first, so the
		// two tile vertically with no gap.
		backgroundB.b_ = backgroundA.b_ + backgroundA.height;

		backdrop.scaleX = 1;

		backgroundA.setFillParent(true);
		backgroundB.setFillParent(true);

		bgRegionA = new TextureRegion(game.backgroundAssets.get(
				"background/background.png", Texture.class));
		bgRegionB = new TextureRegion(game.backgroundAssets.get(
				"background/ce_yuncai.png", Texture.class));
		bgRegionC = new TextureRegion(game.backgroundAssets.get(
				"background/ce_yunshi.png", Texture.class));

		stage.addActor(backdrop);
		stage.addActor(backgroundA);
		stage.addActor(backgroundB);

		bannerOne = new Image(game.backgroundAssets.get(
				"background/tishix.png", Texture.class));

		// This centres the banner horizontally in the 480-wide layout and vertically inside the
		// upper half, between y = 400 and 800.
		bannerOne.a_ = (480 - bannerOne.width) / 2f;
		bannerOne.b_ = 400 + (400 - bannerOne.height) / 2f;

		bannerTwo = new Image(game.backgroundAssets.get(
				"background/tishixx.png", Texture.class));

		bannerTwo.a_ = (480 - bannerTwo.width) / 2f;
		bannerTwo.b_ = 400 + (400 - bannerTwo.height) / 2f;

			// The floor is placed at y = -10, the bottom edge of the 20-unit-high camera view.
			floorBody = bodyFactory.createBoxBody(0, -10, 24, 0.025f, 0f, BodyType.StaticBody, 0f);

			// Both walls then get restitution 0.6, so the player bounces off the sides while
			// losing some speed each time.
			rightWallBody = bodyFactory.createBoxBody(5.75f, 0, 0.025f, 20f, 0f, BodyType.StaticBody, 0f);
			leftWallBody = bodyFactory.createBoxBody(-5.75f, 0, 0.025f, 20f, 0f, BodyType.StaticBody, 0f);
			((Fixture)rightWallBody.getFixtureList().get(0)).setRestitution(0.6f);
			((Fixture)leftWallBody.getFixtureList().get(0)).setRestitution(0.6f);
			player = new CatActor("cat", game);
			playerBody = bodyFactory.createPlayerBall();
			player.setBody(playerBody);
			player.setIntroDone(true);
			// Storing the actor as user data lets contact and query callbacks map a body back to
			// its CatActor.
			playerBody.setUserData(player);
			// A near-zero gravity scale leaves the player body effectively unaffected by world
			// gravity.
			playerBody.setGravityScale(0.00000001f);
			stage.addActor(player);



		blackFont = new BitmapFont(Gdx.files.internal("fnt/fn.fnt"),
				Gdx.files.internal("fnt/fn.png"), false);
		blackStyle = new Label.LabelStyle(blackFont, Color.BLACK);

		bestFont = new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"),
				Gdx.files.internal("fnt/xinbest.png"), false);
		bestStyle = new Label.LabelStyle(bestFont, Color.WHITE);

		bestFontWhite = new BitmapFont(
				Gdx.files.internal("fnt/xinbest.fnt"),
				Gdx.files.internal("fnt/xinbest.png"), false);
		bestFontWhite.setColor(Color.WHITE);

		labelStyleC = new Label.LabelStyle(bestFontWhite, Color.WHITE);

		imageArray = new Image[5];

		imageA = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/lvdi.png", Texture.class)));
		imageB = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/huidi.png", Texture.class)));
		dunButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/dun.png", Texture.class)));

		imageD = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jiangluosan.png", Texture.class)));
		huojianButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/huojian.png", Texture.class)));
		bottomDeco = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/xjin.png", Texture.class)));
		imageG = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/suozhu.png", Texture.class)));

		// This is the gap between slots. Five slots and six equal gaps fill the 480-wide row
		// exactly: 480 = 5w + 6v. For w = 80, v = (480 - 400) / 6 ≈ 13.3.
		float v = (480 - imageA.width * 5) / (2f * 3);

		for (int i = 0; i < imageArray.length; i++) {
			if (i == imageArray.length - 1) {
				imageArray[i] = new Image(new TextureRegion(game.uiAssets.get(
						"xinmenu/lvdi.png", Texture.class)));

			} else {
				imageArray[i] = new Image(new TextureRegion(game.uiAssets.get(
						"xinmenu/lvdi.png", Texture.class)));

			}

			// Slot i starts after i+1 gaps and i slot widths, which leaves a right margin of
			// exactly v.
			imageArray[i].a_ = ((i + 1) * v) + (i * imageA.width);
			imageArray[i].b_ = 5;

			stage.addActor(imageArray[i]);
		}

		// Each icon is centred inside its slot. The +5 matches the slots' own y of 5.
		huojianButton.a_ = (imageArray[0].a_ + (imageA.width - huojianButton.width) / 2f);
		huojianButton.b_ = ((imageA.height - huojianButton.height) / 2f + 5);

		imageD.a_ = (imageArray[1].a_ + (imageA.width - imageD.width) / 2f);
		imageD.b_ = ((imageA.height - imageD.height) / 2f + 5);

		dunButton.a_ = (imageArray[2].a_ + (imageA.width - dunButton.width) / 2f);
		dunButton.b_ = ((imageA.height - dunButton.height) / 2f + 5);

		bottomDeco.a_ = (imageArray[3].a_ + (imageA.width - bottomDeco.width) / 2f);
		bottomDeco.b_ = ((imageA.height - bottomDeco.height) / 2f + 5);

		imageG.a_ = (imageArray[4].a_ + (imageA.width - imageG.width) / 2f);
		imageG.b_ = ((imageA.height - imageG.height) / 2f + 5);

		dotImages = new Image[5];

		for (int i = 0; i < dotImages.length; i++)
			dotImages[i] = new Image(game.uiAssets.get("shop/dianxx.png",
					Texture.class));

		// The counts are read only here, when the screen is shown.
		arrowLabel = new Label("" + arrowCount, blackStyle);

		// A single-digit count is shifted 6 px to the right, and a wider count only 1 px, so the
		// number stays roughly centred on the slot's corner.
		if (arrowCount < 10)
			arrowLabel.a_ = imageArray[0].a_ + 6f;

		else
			arrowLabel.a_ = imageArray[0].a_ + 1f;

		// The label straddles the icon's top edge: its y is the icon top minus half the label
		// height.
		arrowLabel.b_ = huojianButton.b_ + huojianButton.height - arrowLabel.height / 2f;

		hudLabel2 = new Label(itemCountB + "", blackStyle);

		if (itemCountB < 10)
			hudLabel2.a_ = imageArray[1].a_ + 6f;

		else
			hudLabel2.a_ = imageArray[1].a_ + 1f;

		hudLabel2.b_ = imageD.b_ + imageD.height - arrowLabel.height / 2f;

		hudLabel3 = new Label(shieldCount + "", blackStyle);

		if (shieldCount < 10)
			hudLabel3.a_ = imageArray[2].a_ + 6f;

		else
			hudLabel3.a_ = imageArray[2].a_ + 1f;

		hudLabel3.b_ = dunButton.b_ + dunButton.height - hudLabel3.height / 2f;

		goldLabel = new Label(gemCount + "", blackStyle);

		if (gemCount < 10)
			goldLabel.a_ = imageArray[3].a_ + 6f;

		else
			goldLabel.a_ = imageArray[3].a_ + 1f;

		goldLabel.b_ = bottomDeco.b_ + bottomDeco.height - goldLabel.height / 2f;

		bombLabel = new Label(bombCount + "", blackStyle);

		if (bombCount < 10)
			bombLabel.a_ = imageArray[4].a_ + 6f;

		else
			bombLabel.a_ = imageArray[4].a_ + 1f;

		bombLabel.b_ = imageG.b_ + imageG.height - bombLabel.height / 2f;

		// Each dot sits 4 px left of its slot and 3 px below its count label, forming the badge
		// behind the number.
		dotImages[0].a_ = imageArray[0].a_ - 4f;
		dotImages[0].b_ = arrowLabel.b_ - 3f;

		dotImages[1].a_ = imageArray[1].a_ - 4f;
		dotImages[1].b_ = hudLabel2.b_ - 3f;

		dotImages[2].a_ = imageArray[2].a_ - 4f;
		dotImages[2].b_ = hudLabel3.b_ - 3f;

		dotImages[3].a_ = imageArray[3].a_ - 4f;
		dotImages[3].b_ = goldLabel.b_ - 3f;

		dotImages[4].a_ = imageArray[4].a_ - 4f;
		dotImages[4].b_ = bombLabel.b_ - 3f;

		huojianButton.setClickListener(new SpinButtonListener(this));

		imageD.setClickListener(new SpinClickListener(this));

		dunButton.setClickListener(new FirstCountClickListener(this));

		bottomDeco.setClickListener(new SecondCountClickListener(this));

		imageG.setClickListener(new ThirdCountClickListener(this));

		// Icons are added after the slot backgrounds so that they draw on top of them.
		stage.addActor(dunButton);
		stage.addActor(huojianButton);
		stage.addActor(imageD);
		stage.addActor(imageG);
		stage.addActor(bottomDeco);

		// Dots are added before the labels so that the numbers draw above the dots.
		for (int i = 0; i < dotImages.length; i++)
			stage.addActor(dotImages[i]);

		stage.addActor(arrowLabel);
		stage.addActor(hudLabel2);
		stage.addActor(hudLabel3);
		stage.addActor(goldLabel);
		stage.addActor(bombLabel);

		hintImageA = new Image(new TextureRegion(game.backgroundAssets.get("background/touch_shart.png", Texture.class)));
		hintImageA.a_ = (480 - hintImageA.width) / 2f;
		hintImageA.b_ = 400 + (400 - hintImageA.height) / 2f + 40f ;
		// This makes the hint pulse by squashing its height to 90% and back, 0.5 s each way,
		// forever.
		hintImageA.action(Forever.$(Sequence.$(ScaleTo.$(1f, .9f, .5f),
				ScaleTo.$(1f, 1f, .5f))));

		hintImageB = new Image(
				new TextureRegion(new Texture("background/buttomtouch.png")));
		hintImageB.setClickListener(new EmptyClickListener2(this));

		stage.addActor(hintImageA);
		stage.addActor(hintImageB);


		bannerImage = new Image(new TextureRegion(game.gameAssets.get(
				"player/bar_blue.png", Texture.class), 0, 0, 70, 15));

		handImage = new Image(game.backgroundAssets.get("background/hand.png", Texture.class));
		// For example, a 100-wide hand gets x = (480 - 100) / 5 + 5 = 81.
		handImage.a_ = (480 - handImage.width) / 5f + 5;
		handImage.b_ = (400 - handImage.height) / 2f - 40f;

		bannerImage.a_ = handImage.a_ + (bannerImage.width * 2f) / 5 ;
		bannerImage.b_ = handImage.b_ + handImage.height - bannerImage.height;
		bannerImage.scaleX = .2f;

		// The bar stretches horizontally from 0.2 to 4.2 over 2 s, then snaps back in 0.01 s. The
		// timing matches the hand animation below, so the bar appears to be drawn by the hand.
		bannerImage.action(Forever.$(Sequence.$(ScaleTo.$(4.2f, 1, 2f),
				ScaleTo.$(.2f, 1, .01f))));

		// The hand slides from x to 5x over 2 s and jumps back in 0.01 s. For x = 81 it travels to
		// 405.
		handImage.action(Forever.$(Sequence.$(
				MoveTo.$(handImage.a_ * 5, handImage.b_, 2f),
				MoveTo.$(handImage.a_, handImage.b_, .01f))));

		stage.addActor(bannerImage);
		stage.addActor(handImage);

		ceilingBar = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/km.png", Texture.class)));
		ceilingBar.a_ = 480 - ceilingBar.width - 10;
		ceilingBar.b_ = 800 - ceilingBar.height - 10;

		// The int cast truncates toward zero, so a body at y = -0.7 shows 0 and one at -1.2 shows
		// -1.
		heightLabel = new Label(
				((int) (playerBody.getPosition().y)) + "", bestStyle);
		heightLabel.a_ = ceilingBar.a_ + 50;
		heightLabel.b_ = ceilingBar.b_ + (ceilingBar.height - heightLabel.height) / 2;

		backdrop2 = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jinbi.png", Texture.class)));
		backdrop2.a_ = 10;
		backdrop2.b_ = 800 - backdrop2.height - 10;

		floorEdge = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jia.png", Texture.class)));
		// This right-aligns the icon inside the coin backdrop, 1 px in from its right edge.
		floorEdge.a_ = backdrop2.a_ + backdrop2.width - floorEdge.width - 1;
		floorEdge.b_ = backdrop2.b_;

		coinLabel = new Label(Integer.toString(coinCount), bestStyle);
		coinLabel.a_ = backdrop2.a_ + floorEdge.width + 5;
		coinLabel.b_ = backdrop2.b_ + (backdrop2.height - coinLabel.height) / 2;

		stage.addActor(backdrop2);
		stage.addActor(coinLabel);
		stage.addActor(ceilingBar);
		stage.addActor(heightLabel);

		burgerTexture = new Texture("background/img_xhanbao.png");
		eggTexture = new Texture("background/img_xjidan.png");
		drumstickTexture = new Texture("background/img_xjitui.png");

		iconTextureA = new Texture("background/img_xpinguo.png");

		fishTexture = new Texture("background/img_xyu.png");
		fishboneTexture = new Texture("background/img_xyugu.png");
		bottleTexture = new Texture("background/img_xyaoping.png");

		// The layout is built after the textures above are loaded and before the warning and
		// effect actors are added, so those actors draw above it.
		buildLayout();

		warningSign = new WarningSign(game);
		birdRow = new DirectionalWarning(game);
		arrowActor = new ArrivalIndicator(game, playerBody);
		cloudActor = new AmbientParticles();
		bonusRow = new SmokeEmitter(0, 0f, 0f);

		stage.addActor(warningSign);
		stage.addActor(birdRow);
		stage.addActor(cloudActor);
		stage.addActor(arrowActor);
		stage.addActor(bonusRow);

		// The smoke emitter also receives stage events as the stage's listener, in addition to
		// being drawn as an actor.
		stage.setListener(bonusRow);

		// Input is routed to the stage only after every actor and click listener is attached.
		Gdx.input.setInputProcessor(stage);
		// The viewport is 480 by 800, the pixel layout used for the HUD positions above. Centred
		// at (240, 240), the view shows x from 0 to 480 and y from -160 to 640.
		stage.getCamera().viewportWidth = 480;
		stage.getCamera().viewportHeight = 800;
		stage.getCamera().position.set(240, 240, 0);
	}

	public static final String ACCESS_CODE = "PAYCODE_01";
	public static final String codeA = "PAYCODE_02";
	public static final String codeB = "PAYCODE_03";
	public static final String idFourth = "PAYCODE_04";
	public static final String code = "PAYCODE_05";

	LevelBuilder factory;

	private Array ballList;
	private Array coinList;
	private Array bladeList;
	private Array itemList;

	Random random = new Random();
	RopeDrawStage stage;
	private CatActor player;
	private Image backdrop;
	private Image backdrop2;
	private PauseMenuScreen backgroundLayer;
	private HelpStage bonusLayer;
	private LevelResultScreen cannonLayer;
	private PrizeDialog effectLayer;
	RewardStage dialogStage;
	private GameBoardStage bonusController;
	private LevelCompleteStage achievementController;
	private LevelStage2 fruitController;
	private NewMenuStage gameController;
	private Image hintImageA;
	private Image hintImageB;
	private Image handImage;
	private Texture iconTextureA;
	private Texture fishTexture;
	private Texture fishboneTexture;
	private Texture bottleTexture;
	private BitmapFont bestFont;
	private BitmapFont blackFont;
	private BitmapFont bestFontWhite;
	private Label heightLabel;
	private Label coinLabel;
	private LabelStyle bestStyle;
	private LabelStyle blackStyle;
	private LabelStyle labelStyleC;
	private Image bannerImage;
	private Body playerBody;
	private Body floorBody;
	private Body leftWallBody;
	private Body rightWallBody;
	private Image backgroundA;
	private Image backgroundB;
	private TextureRegion bgRegionB;
	private TextureRegion bgRegionA;
	private TextureRegion bgRegionC;

	private Image floorEdge;
	private Image ceilingBar;

	private Image decorImageA;
	private Image catImage;
	private Texture burgerTexture;
	private Texture eggTexture;
	private Texture drumstickTexture;

	private Image[] dotImages;

	Label arrowLabel;
	Label hudLabel2;
	Label hudLabel3;
	Label goldLabel;
	Label bombLabel;

	private WarningSign warningSign;
	private DirectionalWarning birdRow;
	private AmbientParticles cloudActor;
	private SmokeEmitter bonusRow;
	private ArrivalIndicator arrowActor;

	private Image bannerOne;
	private Image bannerTwo;

	private OrthographicCamera hudCamera;

	private Image[] imageArray;
	private int coinCount = 0;
	MainGame game;

	private Image imageA;
	private Image imageB;
	Image dunButton;
	Image imageD;
	Image huojianButton;
	Image bottomDeco;
	Image imageG;

	AssetManager assets;

	int itemCountB;
	int shieldCount;
	int gemCount;
	int arrowCount;
	int bombCount;
	private World world;
	private PhysicsBodyFactory bodyFactory;

	private Array actors;
	private Array fruitList;
	private Array arrowRows;
	private Array dropList;
	private Array collectedList;
	private Array chaseList;
	private Array crateList;
}
