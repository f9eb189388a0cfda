package com.ixletec.miaoxiren;

import android.util.Log;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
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
import com.game.actor.BirdActor;
import com.game.actor.BlockShapes;
import com.game.actor.CatActor;
import com.game.actor.DirectionalWarning;
import com.game.actor.EnemyActor;
import com.game.actor.FireballActor;
import com.game.actor.FoodItem;
import com.game.actor.GoldStarActor;
import com.game.actor.LevelBuilder;
import com.game.actor.PowerGauge;
import com.game.actor.SmokeEmitter;
import com.game.actor.SparkActor;
import com.game.actor.TrackBar;
import com.game.actor.UfoActor;
import com.game.actor.WalkingCharacter;
import com.game.actor.WarningSign;
import com.pay.sdk.core.PayClient;
import java.util.HashMap;
import java.util.Random;

/**
 * Screen for one game level. It owns a Box2D world, acts as that world's contact listener, and is
 * also a query callback, so collision and query hooks on this object must stay in step with the
 * world it creates.
 * <p>
 * Main gameplay screen; it also serves as the physics contact listener and the world query
 * callback, so it is passed as `this` to most of the stages it builds.
 * <p>
 * Game screen for one level: it holds the per-level goal counters, the HUD labels and the item
 * stocks that are written to the preferences when a level ends.
 */
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants, LevelListener {

    public static final String ACCESS_CODE = "YOUR_PAY_CODE_1";
    public static final String codeA = "YOUR_PAY_CODE_2";
    public static final String codeB = "YOUR_PAY_CODE_3";
    public static final String idFourth = "YOUR_PAY_CODE_4";
    public static final String code = "YOUR_PAY_CODE_5";
    public static final String simpleName = "YOUR_APP_ID";
    PayClient payClient;
    /**
     * Creates every spawned object. Each add method called on it returns the Body that is stored
     * in actors. It is built in show from the stage and bodyFactory, so spawning only works after
     * show has run.
     */
    LevelBuilder factory;
    /**
     * This array and the other *Heights arrays hold the integer heights a spawner has already
     * looked at. addUnique adds a height and reports whether it was new. The cat spends many
     * frames at one truncated height, and this keeps each spawner to at most one action per
     * height.
     */
    private Array fireballHeights;
    private Array birdHeights;
    private Array ufoHeights;
    private Array foodHeights;
    /**
     * Stage for the world actors and the HUD. Its getSegments list carries strokes drawn since the
     * last frame; render turns each one into a plank and removes it from the list.
     */
    RopeDrawStage stage;
    /**
     * Most recent plank actor. When a newer plank is made the old one is finished, and
     * removeExpiredBodies then destroys its body, so as a rule only the newest plank stays in the
     * world.
     */
    private TrackBar barrier;
    private CatActor player;
    private PauseMenuScreen pauseMenu;
    private HelpStage helpStage;
    private LevelResultScreen resultScreen;
    private PrizeDialog prizeDialog;
    RewardStage dialogStage;
    private GameBoardStage gameBoard;
    private LevelCompleteStage levelCompleteStage;
    private LevelStage2 levelIntro;
    private NewMenuStage tutorialStage;
    private Image hintImageA;
    private Image hintImageB;
    private Texture hintTextureB;
    private Texture goalPanelTexture;
    private Image handImage;
    private Texture fishTexture;
    private Texture fishboneTexture;
    private Texture bottleTexture;
    private Texture burgerTexture;
    private BitmapFont bestFont;
    private BitmapFont blackFont;
    private BitmapFont bestFontWhite;
    private Label goalLabel2;
    private Label goalLabel3;
    private Label heightLabel;
    private Label coinLabel;
    private Label distanceGoalLabel;
    private Label goalLabel1;
    private Label.LabelStyle bestStyle;
    private Label.LabelStyle blackStyle;
    private Label.LabelStyle goalLabelStyle;
    /**
     * Remaining food counts for the level goal. buildLayout sets the ones a level uses,
     * beginContact subtracts one for each food of the matching type, and both the goal checks and
     * the labels treat zero or below as done. Counters a level does not set stay 0.
     */
    private int drumstickCount;
    private int appleCount;
    private int fishCount;
    private int eggCount;
    /**
     * Starting count for the first goal slot, used only as the label's first text; goalTarget2 and
     * goalTarget3 do the same for the other slots. The counters, not these, are decremented.
     */
    private int goalTarget1;
    private int burgerCount;
    private int goalTarget2;
    private Image backgroundA;
    /**
     * The cat's body. Its y in world units is the height shown in the HUD and the value used for
     * goals, spawning and peakHeight.
     */
    private Body playerBody;
    private Body barrierBody;
    /**
     * Static floor at y -10. After the tutorial, touching it switches the cat off in beginContact.
     */
    private Body floorBody;
    /**
     * The two side walls are moved to the cat's body height every frame, so they flank the cat
     * however high it climbs.
     */
    private Body leftWallBody;
    private Body rightWallBody;
    private Image backdrop;
    private Image coinPanel;
    private Image catImage;
    /**
     * Two effect pictures shown on catImage when food is eaten: A for burger, egg and bottle, B
     * for drumstick, apple, fish and fishbone.
     */
    private TextureRegion catRegionA;
    private TextureRegion catRegionB;
    private TextureRegion bgRegionC;
    private TextureRegion bgRegionA;
    private TextureRegion bgRegionB;
    private Image plusIcon;
    private Image heightPanel;
    private Image goalPanel;
    private Image goalImage1;
    private Image goalImage2;
    private Image backgroundB;
    private Image slotImage;
    private Image greySlotImage;
    private Texture eggTexture;
    private Texture drumstickTexture;
    private Texture appleTexture;
    /**
     * Five item slot backgrounds along the bottom of the view, left to right for rocket,
     * parachute, shield, magnet and full screen, matching the button placement in show.
     */
    private Image[] slotImages;
    Label rocketLabel;
    Label parachuteLabel;
    Label shieldLabel;
    Label magnetLabel;
    Label fullScreenLabel;
    private WarningSign warningSign;
    private DirectionalWarning directionalWarning;
    private AmbientParticles ambientParticles;
    private SmokeEmitter smokeEmitter;
    private ArrivalIndicator arrivalIndicator;
    private Image bannerOne;
    private Image bannerTwo;
    private int bottleCount;
    private int goalTarget3;
    private int fishboneCount;
    /**
     * Camera in physics units, 12 by 20. render keeps it at (stage camera y - 400) / 40 so that it
     * follows the stage camera.
     */
    private OrthographicCamera physicsCamera;
    /**
     * One badge image behind each item count label, in the same slot order.
     */
    private Image[] dotImages;
    private Image demoBar;
    private Image goalImage3;
    Image shieldButton;
    Image parachuteButton;
    Image rocketButton;
    Image magnetButton;
    Image fullScreenButton;
    /**
     * Shake phase: 0 idle, 1 to 4 apply a sideways offset, and 5 ends the shake.
     */
    private float shakeStep;
    private float shakeTimer;
    /**
     * Bodies of every spawned object and every plank. removeExpiredBodies walks it and destroys a
     * body once its user-data actor is spent. hide disposes food items through it before the world
     * goes away.
     */
    private Array actors;
    private Array rowHeights;
    private Array walkerHeights;
    private Array fallingEnemyHeights;
    private Array sideEnemyHeights;
    private Array powerGaugeHeights;
    private Array sparkHeights;
    /**
     * Read from the preferences. It decides whether goals are checked, how densely coin rows
     * spawn, whether the floor switches the cat off, and which goal panel buildLayout shows.
     */
    private boolean tutorialDone = false;
    /**
     * Each of these three flags lets one scripted tutorial spawn happen once. A new GameScreen
     * starts them at true again.
     */
    private boolean sideEnemyPending = true;
    private boolean fallingEnemyPending = true;
    private boolean sparkPending = true;
    /**
     * While set, render skips the gameplay update and draws pauseMenu over the frozen scene.
     */
    private boolean paused = false;
    private boolean helpOpen = false;
    /**
     * Set when the result screen is open. Like paused, it freezes the gameplay update and makes
     * render draw resultScreen.
     */
    private boolean resultShown = false;
    /**
     * Shared generator for positions and types. randomInRange uses its own instance instead.
     */
    Random random = new Random();
    /**
     * Coin balance, read from and written back to the "coin" preference. Coins picked up, rewards
     * and continueGame all change it.
     */
    private int coinCount = 0;
    /**
     * Coins picked up in this screen, used only to pace the coin sound. restartLevel sets it back
     * to 0.
     */
    private int coinsCollected = 0;
    /**
     * Highest truncated height reached in this run. It is the climb-back target and decides its
     * speed, it expires bodies left far below, and it is the value saveDistanceRecord stores.
     */
    private int peakHeight = 0;
    /**
     * Food types per level for the food spawners; see the constructor for the row layout.
     */
    private int[][] layoutTable;
    /**
     * Set by wake and read through isAwake.
     */
    private boolean awake;
    /**
     * Seconds since each power-up started. The matching update code adds frame time and resets the
     * timer to 0 when the effect ends.
     */
    private float rocketTimer;
    private float shieldTimer;
    private float gravityTimer;
    private float magnetTimer;
    /**
     * Power-up flags. render ends each one at its limit: rocket at 5 s, shield at 8 s, low gravity
     * after 9 s, magnet after 11 s. A hit from a hazard calls clearTimedEffects, which cancels
     * every one except the rocket.
     */
    boolean rocketActive;
    boolean shieldActive;
    /**
     * Set by continueGame together with rocketActive. While it is set, the rocket code drives the
     * cat back up past peakHeight. Along with rocketActive and shieldActive, it makes the cat
     * ignore power gauges, fireballs and sparks, and it also protects against the UFO.
     */
    private boolean climbingBack;
    boolean lowGravity;
    boolean magnetActive;
    private boolean goalReached;
    /**
     * Fraction of the current second on the banner clock. At 0 the banners stay idle; startPlay
     * starts the clock with one frame's time.
     */
    private float bannerTimer;
    /**
     * Whole seconds counted on the banner clock; bannerOne appears at 5, bannerTwo replaces it at
     * 15, and bannerTwo is removed at 25.
     */
    private float bannerStep;
    /**
     * Current level number. It is also the index into the cleared-level flags in catLevels.
     * completeLevel advances it in place before the next screen is built.
     */
    private int level;
    /**
     * True until the first render, which passes level to levelIntro.loadLevel once.
     */
    private boolean introPending;
    /**
     * Set when food is eaten; render then runs the four-step sideways camera shake and clears it.
     */
    private boolean shaking;
    /**
     * Time since the level intro started. It is set to -100 when the intro starts hiding.
     */
    private float introTimer;
    /**
     * Raised by completeLevel when a positive reward is paid. render then waits 0.3 s and opens a
     * new screen for the already advanced level.
     */
    private boolean nextLevelPending;
    private float nextLevelTimer;
    /**
     * A large negative start keeps the tutorial sequence idle, because it runs only at 0 or above.
     * startPlay sets it to 0.
     */
    private float tutorialTimer;
    /**
     * Tutorial progress. -1 waits for the drop, 0 triggers the first page, whole numbers open
     * pages, and the half steps plus 6 switch on the power-up the previous page described. 7
     * follows the last page.
     */
    private float tutorialStep;
    /**
     * Plank bounces counted during the tutorial. At 4, preSolve lets the cat fall through planks,
     * and the fall starts the tutorial pages.
     */
    private float bounceCount;
    MainGame game;
    AssetManager assets;
    // item counts stored in preferences
    int parachuteCount;
    int shieldCount;
    int magnetCount;
    int rocketCount;
    int fullScreenCount;
    /**
     * Physics world made in the constructor. hide disposes it and sets it to null, and render
     * checks for that null after handleLevelState.
     */
    private World world;
    /**
     * Builds the floor, walls, cat and plank bodies in this world. LevelBuilder uses it too.
     */
    private PhysicsBodyFactory bodyFactory;
    /**
     * Supplies the 0/1 grids that spawnRow and spawnDoubleRow turn into coins, one coin per cell
     * that holds 1.
     */
    private BlockShapes blockShapes;
    /**
     * Height from 2 to 5 where the one-off double coin formation appears. It is a float drawn from
     * whole numbers, so the int comparison with the height can match.
     */
    private float doubleRowHeight;
    /**
     * Spacing, in height units, between spawns of each kind: a kind fires where height % interval
     * is 0. For example, rowInterval 30 gives coin rows at 30, 60 and 90. Each interval is drawn
     * once per screen.
     */
    private float rowInterval;
    private float walkerInterval;
    private float fallingEnemyInterval;
    private float sideEnemyInterval;
    private float powerGaugeInterval;
    private float sparkInterval;
    private float fireballInterval;
    private float birdInterval;
    private float ufoInterval;
    private float foodInterval;

    /**
     * Reads stored progress and item stocks, creates the physics world with this screen as its
     * contact listener, and draws this run's spawn intervals. The stage, HUD and every other body
     * are built later in show, which must run before render.
     */
    public GameScreen(MainGame game, int level) {
        // Rows 0 to 6 serve levels 4 to 10 (index level - 4), and rows 7 to 13 serve levels 14 to
        // 20 (index level - 7). Entries are food types in beginContact's numbering: 0 burger, 1
        // egg, 2 drumstick, 3 apple, 4 bottle, 5 fish, 6 fishbone. Level 4 reads row 0, {5, 3},
        // which is fish and apple, the two items its goal counts. The first group picks with
        // nextInt(2) and the second with nextInt(3), matching the two- and three-entry rows.
        layoutTable = new int[][]{
                {5, 3},
                {4, 1},
                {2, 0},
                {5, 1},
                {3, 4},
                {3, 4},
                {6, 5},
                {5, 3, 4},
                {4, 1, 2},
                {5, 0, 2},
                {5, 1, 2},
                {3, 4, 0},
                {3, 4, 0},
                {6, 4, 5}
        };
        awake = false;
        rocketTimer = 0.0F;
        shieldTimer = 0.0F;
        gravityTimer = 0.0F;
        magnetTimer = 0.0F;
        rocketActive = false;
        shieldActive = false;
        climbingBack = false;
        lowGravity = false;
        magnetActive = false;
        goalReached = false;
        bannerTimer = 0.0F;
        bannerStep = 0.0F;
        this.level = 0;
        introPending = false;
        shaking = false;
        introTimer = 0.0F;
        nextLevelPending = false;
        nextLevelTimer = 0.0F;
        tutorialTimer = -100000.0F;
        tutorialStep = -1.0F;
        bounceCount = 0.0F;
        this.game = game;
        assets = this.game.gameAssets;
        introPending = true;
        game.playBgMusic(2);
        // Stored values: the tutorial flag, the coin balance and five item stocks. saveCoins,
        // saveItems and completeTutorial write the same keys back.
        tutorialDone = GameMain.instance.getPrefs().getBoolean("jiaocheng", false);
        coinCount = GameMain.instance.getPrefs().getInt("coin", 0);
        parachuteCount = GameMain.instance.getPrefs().getInt("jiangluos", 0);
        shieldCount = GameMain.instance.getPrefs().getInt("dunpai", 0);
        magnetCount = GameMain.instance.getPrefs().getInt("xjin", 0);
        rocketCount = GameMain.instance.getPrefs().getInt("huojian", 0);
        fullScreenCount = GameMain.instance.getPrefs().getInt("quanping", 0);
        // The level is assigned only after the preference reads. The turret interval choice below
        // depends on this assignment having happened first.
        this.level = level;
        // Gravity is 20 world units per second squared, pointing down. The second argument lets
        // resting bodies sleep, which is why wake sets the cat's body awake.
        world = new World(new Vector2(0.0F, -20.0F), true);
        // From here on, every contact in the world reaches beginContact and preSolve on this
        // screen.
        world.setContactListener(this);
        bodyFactory = new PhysicsBodyFactory(world);
        blockShapes = new BlockShapes();
        // Upper bounds are exclusive: doubleRowHeight is 2 to 5 and rowInterval is 26 to 34.
        doubleRowHeight = randomInRange(2, 6);
        rowInterval = randomInRange(26, 35);
        walkerInterval = randomInRange(152, 208);
        fallingEnemyInterval = randomInRange(72, 84);
        sideEnemyInterval = randomInRange(98, 130);
        powerGaugeInterval = randomInRange(157, 177);
        sparkInterval = randomInRange(141, 163);
        fireballInterval = randomInRange(117, 133);
        birdInterval = randomInRange(73, 123);
        ufoInterval = randomInRange(193, 214);
        // later levels use a wider interval range
        if (this.level <= 5) {
            foodInterval = randomInRange(12, 18);
        } else {
            foodInterval = randomInRange(15, 24);
        }
    }

    /**
     * Only logs. The textures, stages and the world are released in hide.
     */
    @Override
    public final void dispose() {
        Log.i("box2d", "cat_gamescreen dispose");
    }

    /**
     * Releases everything show and buildLayout created and disposes the world. Afterwards world is
     * null and the stages are disposed, so this instance cannot play again.
     */
    @Override
    public final void hide() {
        stage.removeActor(ambientParticles);
        ambientParticles.dispose();
        stage.removeActor(smokeEmitter);
        smokeEmitter.dispose();
        player.dispose();
        // Food items are disposed while their bodies still exist, because their actors are reached
        // through each body's user data.
        for (int i = 0; i < actors.size; i++) {
            if (((Body) actors.get(i)).getUserData() instanceof FoodItem) {
                ((FoodItem) ((Body) actors.get(i)).getUserData()).dispose();
            }
        }
        // world.dispose destroys every body at once, so actors below is only cleared rather than
        // destroyed body by body. The null is what render tests after handleLevelState.
        world.dispose();
        world = null;
        stage.dispose();
        // show() and buildLayout() made these for this screen's stage alone.
        blackFont.dispose();
        bestFont.dispose();
        bestFontWhite.dispose();
        burgerTexture.dispose();
        eggTexture.dispose();
        drumstickTexture.dispose();
        appleTexture.dispose();
        fishTexture.dispose();
        fishboneTexture.dispose();
        bottleTexture.dispose();
        // The two cat regions wrap textures that buildLayout created itself, so those textures are
        // disposed through the regions.
        catRegionA.getTexture().dispose();
        catRegionB.getTexture().dispose();
        hintTextureB.dispose();
        goalPanelTexture.dispose();
        pauseMenu.dispose();
        resultScreen.dispose();
        prizeDialog.dispose();
        dialogStage.dispose();
        helpStage.dispose();
        // Clearing the lists drops the body references and recorded heights; the bodies themselves
        // already went with the world.
        actors.clear();
        rowHeights.clear();
        walkerHeights.clear();
        fallingEnemyHeights.clear();
        sideEnemyHeights.clear();
        powerGaugeHeights.clear();
        sparkHeights.clear();
        fireballHeights.clear();
        birdHeights.clear();
        ufoHeights.clear();
        foodHeights.clear();
        gameBoard.dispose();
        levelCompleteStage.dispose();
        levelIntro.dispose();
        tutorialStage.dispose();
    }

    @Override
    public final void pause() {
        Log.i("box2d", "cat_gamescreen pause");
    }

	/**
	 * Each frame, unless an overlay holds the game, moves the camera and HUD, checks the level
	 * state and goal, spawns by height, removes spent bodies, turns strokes into planks, runs the
	 * power-up timers and banners, and steps the world. It then always draws the stage, applies
	 * the shake, advances the tutorial, draws whatever overlays are open, handles the level intro,
	 * and opens the next level after a pending clear.
	 */
	@Override
	public final void render(float delta) {
		// Any open overlay freezes physics, spawning and timers: pause, result, game board, level
		// complete, intro, a locked tutorial page, or the reward dialog. The drawing further down
		// still runs, so the frozen scene stays visible underneath.
		if (!paused && !resultShown && !gameBoard.isActive()
				&& !levelCompleteStage.isFinished()
				&& !levelIntro.isRunning() && !tutorialStage.isLocked()
				&& !dialogStage.isShowing()) {
			// camera follows the cat
			if (!player.getIntroDone() && playerBody.getLinearVelocity().y < 1) {
			} else {
				// Per layoutHud, the view spans 400 above and below its centre. Keeping the camera
				// centre at 400 or higher keeps the view's bottom edge at or above 0.
				if (player.y >= 400.0F) {
					stage.getCamera().position.set(
							stage.getCamera().position.x, player.y,
							stage.getCamera().position.z);
					// The physics camera moves at 1/40 of the stage camera's offset; at player.y 1200
					// it sits at (1200 - 400) / 40 = 20.
					physicsCamera.position.set(0, (player.y - 400.0F)
							/ 40.0F, 0);
					// The HUD images and labels are actors on the same stage as the world, so they
					// have to be moved with the camera every frame.
					layoutHud(player.y);

					// Only the walls' y changes; their x stays at ±5.75 from show.
					rightWallBody.setTransform(rightWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
					leftWallBody.setTransform(leftWallBody.getPosition().x,
							playerBody.getPosition().y, 0);

				} else if (player.y < 400.0F) {
					// Below 400 the camera holds still and the physics camera rests at 0, the same
					// value the branch above gives at exactly 400.
					stage.getCamera().position.set(
							stage.getCamera().position.x,
							400.0F,
							stage.getCamera().position.z);
					physicsCamera.position.set(0, 0, 0);
					layoutHud(400.0F);

					rightWallBody.setTransform(rightWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
					leftWallBody.setTransform(leftWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
				}
			}

			// Negative heights happen when the cat falls below its start; the label shows them as
			// 0.
			if (playerBody.getPosition().y < 0) {
				heightLabel.setText("0");
			} else {
				heightLabel.setText(new StringBuilder().append(
						(int) playerBody.getPosition().y).toString());
			}

			// Runs before spawning. A finished cat or a met goal opens its overlay here, and the
			// overlay's state then gates the gameplay branch from the next frame on.
			handleLevelState();
			// Clearing level 53 has left this screen: hide() has freed the world.
			if (world == null) return;

			// the two background images leapfrog each other to keep the view covered
			// camera top above the top of backgroundA
			if (backgroundA.y
					+ backgroundA.height <= stage.getCamera().position.y
							+ 400.0F && backgroundB.y < backgroundA.y) {
				backgroundB.y = backgroundA.y + backgroundA.height;
			} else
			// camera bottom below the bottom of backgroundA
			if (backgroundA.y >= stage.getCamera().position.y
					- 400.0F
					&& backgroundB.y > backgroundA.y) {
				backgroundB.y = backgroundA.y - backgroundB.height;
			} else
			// camera bottom below the bottom of backgroundB
			if (backgroundB.y >= stage.getCamera().position.y
					- 400.0F
					&& backgroundA.y > backgroundB.y) {
				backgroundA.y = backgroundB.y - backgroundA.height;
			}
			// camera top above the top of backgroundB
			if (backgroundB.y + backgroundB.height <= stage.getCamera().position.y
					+ 400.0F && backgroundA.y < backgroundB.y) {
				backgroundA.y = backgroundB.y + backgroundB.height;
			}

			// (int) truncates toward zero, so body heights from -0.99 to 0.99 all give 0. That is
			// why the spawn rules require height > 0.
			int roundedHeight = (int) playerBody.getPosition().y;

			// Bands are 300 units wide. For example, 1350 lies in 1201..1500, so both tiles switch
			// to bgRegionB.
			if (roundedHeight <= 300) {
				backgroundA.setRegion(bgRegionA);
				backgroundB.setRegion(bgRegionA);
			} else if (roundedHeight > 300 && roundedHeight <= 600) {
				backgroundA.setRegion(bgRegionB);
				backgroundB.setRegion(bgRegionB);
			} else if (roundedHeight > 600 && roundedHeight <= 900) {
				backgroundA.setRegion(bgRegionC);
				backgroundB.setRegion(bgRegionC);
			} else if (roundedHeight > 900 && roundedHeight <= 1200) {
				backgroundA.setRegion(bgRegionA);
				backgroundB.setRegion(bgRegionA);
			} else if (roundedHeight > 1200 && roundedHeight <= 1500) {
				backgroundA.setRegion(bgRegionB);
				backgroundB.setRegion(bgRegionB);
			} else if (roundedHeight > 1500 && roundedHeight <= 1800) {
				backgroundA.setRegion(bgRegionC);
				backgroundB.setRegion(bgRegionC);
			} else if (roundedHeight > 1800 && roundedHeight <= 2100) {
				backgroundA.setRegion(bgRegionA);
				backgroundB.setRegion(bgRegionA);
			} else if (roundedHeight > 2100 && roundedHeight <= 2400) {
				backgroundA.setRegion(bgRegionB);
				backgroundB.setRegion(bgRegionB);
			} else if (roundedHeight > 2400 && roundedHeight <= 2700) {
				backgroundA.setRegion(bgRegionC);
				backgroundB.setRegion(bgRegionC);
			} else if (roundedHeight > 2700 && roundedHeight <= 3000) {
				backgroundA.setRegion(bgRegionB);
				backgroundB.setRegion(bgRegionB);
			} else {

				backgroundA.setRegion(bgRegionC);
				backgroundB.setRegion(bgRegionC);
			}

			// Running maximum, updated before the goal checks, so peakHeight already includes this
			// frame's height.
			peakHeight = (peakHeight >= roundedHeight ? peakHeight
					: roundedHeight);
			// Height goals are met once the truncated height is at or above the target, not just
			// exactly; count goals are met once every listed counter is at or below zero.
			if (tutorialDone) {
				if (level == 1) { // 关卡结束
					if (roundedHeight >= 30) {
						goalReached = true;
					}
				} else if (level == 2) {
					if (roundedHeight >= 60) {
						goalReached = true;
					}
				} else if (level == 3) {
					if (roundedHeight >= 80) {
						goalReached = true;
					}
				} else if (level == 4) {
					// Item goals ignore height. They are met once every counter listed for the
					// level is at or below 0.
					if (appleCount <= 0 && fishCount <= 0) {
						goalReached = true;
					}

				} else if (level == 5) {
					if (bottleCount <= 0 && eggCount <= 0) {
						goalReached = true;
					}
				} else if (level == 6) {

					if (drumstickCount <= 0 && burgerCount <= 0) {
						goalReached = true;
					}
				} else if (level == 7) {
					if (eggCount <= 0 && fishCount <= 0) {
						goalReached = true;
					}
				} else if (level == 8) {
					if (appleCount <= 0 && bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 9) {
					if (appleCount <= 0 && bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 10) {
					if (fishboneCount <= 0) {
						goalReached = true;
					}
				} else if (level == 11) {
					if (roundedHeight >= 300) {
						goalReached = true;
					}
				} else if (level == 12) {
					if (roundedHeight >= 400) {
						goalReached = true;
					}
				} else if (level == 13) {
					if (roundedHeight >= 500) {
						goalReached = true;
					}
				} else if (level == 14) {
					if (appleCount <= 0 && fishCount <= 0
							&& bottleCount <= 0) {
						goalReached = true;
					}

				} else if (level == 15) {
					if (drumstickCount <= 0 && eggCount <= 0 && bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 16) {

					if (drumstickCount <= 0 && burgerCount <= 0
							&& fishCount <= 0) {
						goalReached = true;
					}
				} else if (level == 17) {
					if (eggCount <= 0 && drumstickCount <= 0
							&& fishCount <= 0) {
						goalReached = true;
					}
				} else if (level == 18) {
					if (appleCount <= 0 && bottleCount <= 0
							&& burgerCount <= 0) {
						goalReached = true;
					}
				} else if (level == 19) {
					if (appleCount <= 0 && bottleCount <= 0
							&& burgerCount <= 0) {
						goalReached = true;
					}
				} else if (level == 20) {
					if (bottleCount <= 0
							&& fishboneCount <= 0) {
						goalReached = true;
					}
				} else if (level == 21) {
					if (roundedHeight >= 500) {
						goalReached = true;
					}
				} else if (level == 22) {
					if (roundedHeight >= 550) {
						goalReached = true;
					}
				} else if (level == 23) {
					if (roundedHeight >= 600) {
						goalReached = true;
					}
				} else if (level == 24) {
					if (roundedHeight >= 650) {
						goalReached = true;
					}
				} else if (level == 25) {
					if (roundedHeight >= 700) {
						goalReached = true;
					}
				} else if (level == 26) {
					if (roundedHeight >= 750) {
						goalReached = true;
					}
				} else if (level == 27) {
					if (roundedHeight >= 800) {
						goalReached = true;
					}
				} else if (level == 28) {
					if (roundedHeight >= 850) {
						goalReached = true;
					}
				} else if (level == 29) {
					if (appleCount <= 0 && bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 30) {
					if (fishboneCount <= 0
							&& bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 31) {
					if (fishCount <= 0 && eggCount <= 0) {
						goalReached = true;
					}
				} else if (level == 32) {
					if (fishCount <= 0 && eggCount <= 0
							&& drumstickCount <= 0) {
						goalReached = true;
					}
				} else if (level == 33) {
					if (fishCount <= 0 && eggCount <= 0
							&& drumstickCount <= 0) {
						goalReached = true;
					}
				} else if (level == 34) {
					if (fishCount <= 0 && appleCount <= 0
							&& bottleCount <= 0) {
						goalReached = true;
					}
				} else if (level == 35) {
					if (bottleCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
						goalReached = true;
					}
				} else if (level == 36) {

					if (drumstickCount <= 0 && burgerCount <= 0
							&& fishCount <= 0) {
						goalReached = true;
					}
				} else if (level == 37) {
					if (roundedHeight >= 900) {
						goalReached = true;
					}
				} else if (level == 38) {
					if (roundedHeight >= 950) {
						goalReached = true;
					}
				} else if (level == 39) {
					if (roundedHeight >= 1000) {
						goalReached = true;
					}
				} else if (level == 40) {
					if (roundedHeight >= 1050) {
						goalReached = true;
					}
				} else if (level == 41) {
					if (roundedHeight >= 1100) {
						goalReached = true;
					}
				} else if (level == 42) {
					if (roundedHeight >= 1150) {
						goalReached = true;
					}
				} else if (level == 43) {
					if (roundedHeight >= 1200) {
						goalReached = true;
					}
				} else if (level == 44) {
					if (roundedHeight >= 1250) {
						goalReached = true;
					}
				} else if (level == 45) {
					if (appleCount <= 0 && bottleCount <= 0
							&& burgerCount <= 0) {
						goalReached = true;
					}
				} else if (level == 46) {
					if (fishCount <= 0 && eggCount <= 0
							&& drumstickCount <= 0) {
						goalReached = true;
					}

				} else if (level == 47) {
					if (fishCount <= 0 && eggCount <= 0
							&& drumstickCount <= 0) {
						goalReached = true;
					}
				} else
				if (level == 48) {
					if (roundedHeight >= 1400) {
						goalReached = true;
					}
				} else if (level == 49) {
					if (roundedHeight >= 1600) {
						goalReached = true;
					}

				} else if (level == 50) {
					if (roundedHeight >= 1800) {
						goalReached = true;
					}
				} else if (level == 51) {
					if (roundedHeight >= 1900) {
						goalReached = true;
					}
				} else if (level == 52) {
					if (roundedHeight >= 2000) {
						goalReached = true;
					}
				} else if (level == 53) {
					if (roundedHeight >= 2200) {
						goalReached = true;
					}
				}
			}
			if (!tutorialDone) {
				// tutorial: one-off hazards while shieldActive
				if (shieldActive && roundedHeight == 39 && fallingEnemyPending) {
					// Clearing the flag first makes this a single spawn even though the truncated
					// height stays at 39 for several frames.
					fallingEnemyPending = false;
					// The sign is drawn at the enemy's x plus 1, 30 pixels below the top of the
					// view. The enemy itself starts 60 height units higher, out of sight.
					int warningX = random.nextInt(383);
					warningSign.setPosition(warningX + 1,
							player.y + 400.0F - 30.0F);
					game.playSoundEffect(10009);

					// Spawn y turns a height in body units into stage pixels as height * 40 + 400,
					// the inverse of the physics camera's (y - 400) / 40. At height 39 this gives
					// (39 + 60) * 40 + 400 = 4360.
					actors.add(factory.addEnemy(warningX, (roundedHeight + 60) * 40.0F
							+ 400.0F,
							0.0F, -20.0F, 100.0F, 0.0F));
				}
				if (shieldActive && roundedHeight == 43 && sideEnemyPending) {
					sideEnemyPending = false;
					game.playSoundEffect(10009);
					directionalWarning.activateRight(player.y);

					// The side enemy starts 440 pixels left of x 0, at the cat's own height, and
					// takes a sixth of the cat's vertical speed as one of its arguments.
					actors.add(factory.addEnemy(-440.0F, roundedHeight * 40.0F
							+ 400.0F, 9.0F,
							playerBody.getLinearVelocity().y / 6.0F, 101.0F,
							1.0F));
				}
				if (shieldActive && roundedHeight == 47 && sparkPending) {
					sparkPending = false;
					// Sparks start 15 height units above the cat. Here x is 0 to 279, against 0 to
					// 299 for the regular spark spawner.
					int surgeX = random.nextInt(280);

					actors.add(factory.addSpark(surgeX, (roundedHeight + 15) * 40.0F
							+ 400.0F));
				}
			}

			// spawn while ascending
			if (playerBody.getLinearVelocity().y > 0) {
				// Everything in this block runs at most once per integer height. A height that is
				// already recorded, even one passed again after a fall, spawns no more coins.
				if (addUnique(roundedHeight, rowHeights)) {

					// doubleRowHeight holds a whole number from 2 to 5, so this matches exactly
					// one integer height per run.
					if (roundedHeight == doubleRowHeight) {
						spawnDoubleRow(roundedHeight);
					}

					if (tutorialDone) {
						// With rowInterval 30, 60 % 30 is 0 and a row spawns at 60, while 65 % 30
						// is 5 and none does.
						if (roundedHeight > 0
								&& roundedHeight % rowInterval == 0) {
							spawnRow(roundedHeight);
						}
					} else {
						// During the tutorial rows come 8 units more often; with rowInterval 20 they
						// appear every 12 units.
						if (roundedHeight > 0
								&& roundedHeight % (rowInterval - 8.0F) == 0) {
							spawnRow(roundedHeight);
						}
					}
				}

				// Food spawns only in levels 4 to 10 and 14 to 20. The level test comes first, so
				// foodHeights records nothing in other levels.
				if (level >= 4 && level <= 10 || level >= 14 && level <= 20) {
					if (addUnique(roundedHeight, foodHeights)
							&& roundedHeight > 0
							&& roundedHeight % foodInterval == 0) {

						if (level >= 4 && level <= 10) {
							// Food appears 20 height units above the cat; height 15 gives (15 +
							// 20) * 40 + 400 = 1800 pixels. x runs from 0 to 405.
							final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;
							if (level == 4 || level == 5 || level == 7) {
								final int xPos = random.nextInt(406);

								// Level 6 reads row 2, {2, 0}, so each food is a drumstick or a
								// burger, the two items its goal counts.
								actors.add(factory.addFood(
										xPos,
										yPos, layoutTable[level - 4][random.nextInt(2)]));

							} else if (level == 6 || level == 8
									|| level == 9 || level == 10) {

								final int xPos = random.nextInt(406);

								actors.add(factory.addFood(
										xPos,
										yPos, layoutTable[level - 4][random.nextInt(2)]));
							}


						} else if (level >= 14 && level <= 20) {
							final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;
							if (level == 14 || level == 15 || level == 18
									|| level == 19 || level == 20) {
								final int xPos = random.nextInt(406);

								// Level 14 reads row 7, {5, 3, 4}: a fish, an apple or a bottle,
								// each with a one-in-three chance.
								actors.add(factory
										.addFood(xPos,
												yPos,
												layoutTable[level - 7][random
														.nextInt(3)]));
							} else if (level == 16 || level == 17) {

								final int xPos = random.nextInt(406);

								actors.add(factory
										.addFood(xPos,
												yPos,
												layoutTable[level - 7][random
														.nextInt(3)]));

							}


						}
					}
				}

				// isPlatformAllowed runs first and && short-circuits, so walkerHeights records
				// only heights inside an allowed zone. nextInt(4) picks a pickup type from 0 to 3,
				// which beginContact maps to low gravity, rocket, magnet and shield.
				if (isPlatformAllowed(roundedHeight, 1000)
						&& addUnique(roundedHeight, walkerHeights)
						&& roundedHeight > 0
						&& roundedHeight % walkerInterval == 0) {
					final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;

					actors.add(factory.addWalkingCharacter(random.nextInt(406),
							yPos, random.nextInt(4)));
				}

				// Falling enemies need zone 1001, which starts at level 6. None spawn while
				// rocketActive is set, but addUnique has already recorded the height, so that
				// height is passed over for good.
				if (isPlatformAllowed(roundedHeight, 1001)
						&& addUnique(roundedHeight, fallingEnemyHeights)
						&& roundedHeight > 0
						&& roundedHeight % fallingEnemyInterval == 0
						&& !rocketActive) {
					// x runs from 0 to 382, and the warning sign marks the same column at the top
					// of the view before the enemy arrives.
					final int warningX = random.nextInt(383);
					warningSign.setPosition(warningX + 1,
							player.y + 400.0F - 30.0F);
					game.playSoundEffect(10009);
					actors.add(factory.addEnemy(warningX, (roundedHeight + 60) * 40.0F
							+ 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
				}
				// Side enemies need a height above 100, an even level above 6, and no active
				// rocket. Each one is announced with a sound and the right-hand warning.
				if (isPlatformAllowed(roundedHeight, 1002)
						&& addUnique(roundedHeight, sideEnemyHeights)
						&& roundedHeight > 100
						&& roundedHeight % sideEnemyInterval == 0
						&& !rocketActive) {
					game.playSoundEffect(10009);
					directionalWarning.activateRight(player.y);
					actors.add(factory.addEnemy(-440.0F, roundedHeight * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
				}
				// Gauges sit 40 pixels lower than the other spawns (offset 360, not 400) and get
				// an angle from -89 to 90.
				if (isPlatformAllowed(roundedHeight, 1004)
						&& addUnique(roundedHeight, powerGaugeHeights)
						&& roundedHeight > 200
						&& roundedHeight % powerGaugeInterval == 0
						&& !rocketActive) {
					actors.add(factory.addPowerGauge(
							random.nextInt(340), (roundedHeight + 20) * 40.0F
									+ 360.0F,
							90 - random.nextInt(180)));

				}
				// Fireballs do not check rocketActive, unlike enemies, gauges, birds and UFOs.
				if (isPlatformAllowed(roundedHeight, 1005)
						&& addUnique(roundedHeight, fireballHeights)
						&& roundedHeight > 100
						&& roundedHeight % fireballInterval == 0) {
					final int xPos = random.nextInt(380);

					actors.add(factory.addFireball(xPos, (roundedHeight
							+ 35) * 40.0F + 400.0F));
				}
				if (isPlatformAllowed(roundedHeight, 1006)
						&& addUnique(roundedHeight, sparkHeights)
						&& roundedHeight > 0
						&& roundedHeight % sparkInterval == 0) {
					final int xPos = random.nextInt(300);

					actors.add(factory.addSpark(xPos, (roundedHeight
							+ 15) * 40.0F
							+ 400.0F));
				}
				// Birds have no zone check, so they can spawn on every level. The two calls differ
				// only in swapping the x values 0 and 390; the other y values are 10 and 20 units
				// above, and the last argument is 4 to 6.
				if (addUnique(roundedHeight, birdHeights)
						&& !rocketActive
						&& roundedHeight > 0
						&& roundedHeight % birdInterval == 0) {
					if (random.nextInt(2) == 0) {

						actors.add(factory.addBird(0.0F,
								(roundedHeight + 20) * 40.0F
										+ 400.0F, 0.0F,
								390.0F, (roundedHeight + 10) * 40.0F
										+ 400.0F, (roundedHeight
										+ 20) * 40.0F + 400.0F,
								random.nextInt(3) + 4));

					} else {

						actors.add(factory.addBird(390.0F,
								(roundedHeight + 20) * 40.0F
										+ 400.0F, 390.0F,
								0.0F, (roundedHeight + 10) * 40.0F
										+ 400.0F, (roundedHeight
										+ 20) * 40.0F + 400.0F,
								random.nextInt(3) + 4));

					}

				}
				// UFOs use zone 1008 (levels above 6 that are multiples of 3). They get two y
				// values 30 units above the height and one 32 units above.
				if (isPlatformAllowed(roundedHeight, 1008)
						&& addUnique(roundedHeight, ufoHeights)
						&& !rocketActive
						&& roundedHeight > 0
						&& roundedHeight % ufoInterval == 0) {

					actors.add(factory.addUfo((roundedHeight + 30) * 40.0F
							+ 400.0F,
							(roundedHeight + 30) * 40.0F
									+ 400.0F, (roundedHeight
									+ 32) * 40.0F + 400.0F,
							random.nextInt(3) + 4));

				}
			}

			// Bodies marked spent earlier are destroyed here. Planks finished by the loop below
			// are destroyed on the next frame.
			removeExpiredBodies();

			// turn newly drawn rope segments into static plank bodies
			if (stage.getSegments() != null) {
				// Each pass removes entry i and steps i back, so i is 0 every time and the list
				// drains from the front. The entries are maps holding Float values for x, y, w and
				// angle.
				for (int i = 0; i < stage.getSegments().size(); i++) {
					HashMap map = (HashMap) stage.getSegments().get(i);
					barrierBody = bodyFactory
							.createPlankBody(
									((Float) map.get("x")).floatValue(),
									((Float) map.get("y")).floatValue(),
									((Float) map.get("w")).floatValue(),
									BodyType.StaticBody,
									((Float) map.get("angle")).floatValue());

					// The previous bar is finished once a newer one replaces it as the current
					// barrier.
					if (barrier != null) {
						barrier.finish();
					}
					// The bar keeps the cat's body, and the plank body's user data points back at
					// the bar, so beginContact and removeExpiredBodies can reach it.
					barrier = new TrackBar("ban" + i, (Float) map.get("x"),
							(Float) map.get("y"), (Float) map.get("w"),
							(Float) map.get("angle"), game, playerBody);

					barrier.setBody(barrierBody);
					barrierBody.setUserData(barrier);

					actors.add(barrierBody);
					stage.addActor(barrier);
					stage.getSegments().remove(i);
					i--;

				}
			}
			// Climb-back speed follows peakHeight; a peak of 850, for example, gives 100. After
			// the climb back, the normal phase holds 30 until the 5 s mark, when vertical speed is
			// cut to a quarter, from 30 down to 7.5.
			if (rocketActive) {
				rocketTimer += Gdx.graphics.getDeltaTime();
				if (climbingBack) {
					float velocity;
					if (peakHeight > 1000) {
						velocity = 120;
					} else if (peakHeight > 700 && peakHeight <= 1000) {
						velocity = 100;
					} else if (peakHeight > 400 && peakHeight <= 700) {
						velocity = 80;

					} else if (peakHeight > 200 && peakHeight <= 400) {
						velocity = 60;

					} else {
						velocity = 50;
					}
					playerBody.setLinearVelocity(0, velocity);
					player.setJumping(true);
					if (playerBody.getPosition().y > peakHeight) {
						climbingBack = false;
						rocketTimer = 4.5f;

					}
				} else {
					if (rocketTimer < 5f) {
						playerBody.setLinearVelocity(0, 30);
						player.setJumping(true);
					} else if (rocketTimer >= 5f) {
						// Horizontal speed is set to 0 here, as in every velocity change in this
						// block.
						playerBody.setLinearVelocity(0,
								playerBody.getLinearVelocity().y / 4);
						player.setJumping(false);
						rocketActive = false;
						rocketTimer = 0f;
					}

				}
			}
			// Visibility is set again on every frame while the timer is under 8 s, and the flag
			// and timer are cleared at 8 s.
			if (shieldActive) {
				shieldTimer += Gdx.graphics.getDeltaTime();
				if (shieldTimer < 8f) {
					player.setShieldVisible(true);
				} else if (shieldTimer >= 8f) {
					player.setShieldVisible(false);
					shieldActive = false;
					shieldTimer = 0f;
				}
			}
			// For 9 s gravity scale is 0.3, and any vertical speed above 50 in either direction is
			// halved on every frame: -120 becomes -60, then -30. Each halving also zeroes
			// horizontal speed.
			if (lowGravity) {
				gravityTimer += Gdx.graphics.getDeltaTime();

				if (gravityTimer <= 9f) {
					if (Math.abs(playerBody.getLinearVelocity().y) > 50) {
						playerBody.setLinearVelocity(0, playerBody
								.getLinearVelocity().y / 2);
					}
					player.setParachuteVisible(true);
					playerBody.setGravityScale(0.3f);
				} else {
					player.setParachuteVisible(false);
					playerBody.setGravityScale(1.0f);
					lowGravity = false;
					gravityTimer = 0f;
				}
			}
			// The magnet only shows its effect here; the flag is cleared after 11 s.
			if (magnetActive) {
				magnetTimer += Gdx.graphics.getDeltaTime();
				if (magnetTimer <= 11f) {
					player.setMagnetVisible(true);
				} else {
					player.setMagnetVisible(false);
					magnetActive = false;
					magnetTimer = 0f;
				}
			}

			// banners shown at 5 s and 15 s, removed at 25 s
			if (bannerTimer > 0) {
				// The timer restarts at this frame's delta rather than 0, so it stays above 0 and
				// the clock keeps running. Each rollover adds one whole second to bannerStep.
				bannerTimer += Gdx.graphics.getDeltaTime();
				if (bannerTimer >= 1) {
					bannerTimer = Gdx.graphics.getDeltaTime();
					bannerStep++;

				}
				// Moving past 5 and 15 straight away makes each add happen on a single frame. 25
				// is not moved past, so the removal repeats on every frame until the next second.
				if (bannerStep == 5f) {
					bannerStep++;
					stage.addActor(bannerOne);
				}
				if (bannerStep == 15f) {
					bannerStep++;
					stage.removeActor(bannerOne);
					stage.addActor(bannerTwo);
				}
				if (bannerStep == 25f) {
					stage.removeActor(bannerTwo);
				}
			}

			// Uses the fixed step FRAME_DURATION from GameConstants, not the frame delta, with 10
			// velocity and 10 position iterations. Forces are cleared after each step.
			world.step(FRAME_DURATION, 10, 10);

			world.clearForces();
		}

		// Everything from here runs on every frame, whether or not the gameplay branch ran.
		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		physicsCamera.update();
		// Actors keep acting while the gameplay branch is frozen, so their own actions carry on
		// under an overlay.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// short horizontal camera shake
		if (shaking) {
			// shakeStep advances each time shakeTimer is back at 0, about every 0.07 s.
			if (shakeTimer == 0)
				shakeStep++;
			shakeTimer += Gdx.graphics.getDeltaTime();
			if (shakeTimer >= 0.07) {
				shakeTimer = 0;
			}
			// An offset is added on every frame of its step, not just once, so the total drift
			// depends on frame rate. Step 5 puts x back to 240.
			switch ((int) shakeStep) {
			case 1:
				stage.getCamera().position.add(-2f, 0f, 0f);
				break;
			case 2:
				stage.getCamera().position.add(4f, 0f, 0f);
				break;
			case 3:
				stage.getCamera().position.add(-3f, 0f, 0f);
				break;
			case 4:
				stage.getCamera().position.add(2f, 0f, 0f);
				break;
			}

			if (shakeStep >= 5) {
				shakeTimer = 0f;
				shakeStep = 0f;
				shaking = false;
				stage.getCamera().position.set(240,
						stage.getCamera().position.y, 0);
			}
		}
		// tutorial sequence
		if (!tutorialDone
				&& !tutorialStage.isLocked()
				&& tutorialTimer >= 0f) {

			tutorialTimer += Gdx.graphics.getDeltaTime();
			// The cat bounces without a page until it drops below -7 or has bounced 4 times. From
			// the fourth bounce preSolve lets it fall through planks, so the drop soon follows.
			if ((playerBody.getPosition().y < -7 || bounceCount >= 4)
					&& tutorialStep == -1) {
				tutorialStep = 0f;
			}

			// Whole steps open a page. Locking tutorialStage stops both the gameplay branch above
			// and this timer, and input goes to the page until it releases the lock.
			if (tutorialStep == 0f) {
				tutorialStep = 1f;
				tutorialTimer = 0f;
				tutorialStage.lock();
				tutorialStage.showStep(1f);
				Gdx.input.setInputProcessor(tutorialStage);

			} else if (tutorialTimer >= 4f
					&& tutorialStep == 1f) {

				tutorialStep = 2f;
				tutorialTimer = 0f;
				tutorialStage.lock();
				tutorialStage.showStep(2f);
				Gdx.input.setInputProcessor(tutorialStage);
			} else if (tutorialTimer >= .2f
					&& tutorialStep == 2f) {

				// Each half step switches on, after 0.2 s, the power-up the page just described:
				// 2.5 magnet, 3.5 rocket, 4.5 low gravity, and 6 shield.
				tutorialStep = 2.5f;
				tutorialTimer = 0f;
				magnetActive = true;
			} else if (tutorialTimer >= 4f
					&& tutorialStep == 2.5f) {

				tutorialStep = 3f;
				tutorialTimer = 0f;
				tutorialStage.lock();
				tutorialStage.showStep(3f);
				Gdx.input.setInputProcessor(tutorialStage);

			} else if (tutorialTimer >= 0.2f
					&& tutorialStep == 3f) {

				tutorialStep = 3.5f;
				tutorialTimer = 0f;
				rocketActive = true;
			} else if (tutorialTimer >= 6f
					&& tutorialStep == 3.5f) {

				tutorialStep = 4f;
				tutorialTimer = 0f;
				tutorialStage.lock();
				tutorialStage.showStep(4f);
				Gdx.input.setInputProcessor(tutorialStage);

			} else if (tutorialTimer >= .2f
					&& tutorialStep == 4f) {

				tutorialStep = 4.5f;
				tutorialTimer = 0f;
				lowGravity = true;
			} else if (tutorialTimer >= 6.5f
					&& tutorialStep == 4.5f) {

				tutorialStep = 5f;
				tutorialTimer = 0f;
				tutorialStage.lock();
				tutorialStage.showStep(5f);
				Gdx.input.setInputProcessor(tutorialStage);

			} else if (tutorialTimer >= .2f
					&& tutorialStep == 5f) {

				tutorialStep = 6f;
				tutorialTimer = 0f;
				shieldActive = true;
			}

			else if (tutorialTimer >= 4f
					&& tutorialStep == 6f) {

				// Step 7 shows page 6, the last one. No branch handles step 7, so nothing more
				// happens here until onExit calls completeTutorial.
				tutorialStep = 7f;
				tutorialTimer = 0f;

				tutorialStage.lock();
				tutorialStage.showStep(6f);

				Gdx.input.setInputProcessor(tutorialStage);
			}

		}
		// Overlays are drawn after the stage, in this order, so a later one appears above an
		// earlier one; a tutorial page, for example, sits over the dialogs.
		if (paused) {

			pauseMenu.act(Gdx.graphics.getDeltaTime());
			pauseMenu.draw();
		}
		if (resultShown) {

			resultScreen.act(Gdx.graphics.getDeltaTime());
			resultScreen.draw();
		}
		if (prizeDialog.isOpen()) {

			prizeDialog.act(Gdx.graphics.getDeltaTime());
			prizeDialog.draw();

		}
		if (dialogStage.isShowing()) {
			dialogStage.act(Gdx.graphics.getDeltaTime());
			dialogStage.draw();

		}
		if (helpOpen) {
			helpStage.act(Gdx.graphics.getDeltaTime());
			helpStage.draw();
		}
		if (gameBoard.isActive()) {

			gameBoard.act(Gdx.graphics.getDeltaTime());
			gameBoard.draw();

		}
		if (levelCompleteStage.isFinished()) {

			levelCompleteStage.act(Gdx.graphics.getDeltaTime());
			levelCompleteStage.draw();
		}
		if (levelIntro.isRunning()) {
			levelIntro.act(Gdx.graphics.getDeltaTime());
			levelIntro.draw();
		}
		// The intro starts on the first render rather than in show.
		if (introPending) {
			introPending = false;
			levelIntro.loadLevel(level);
		}
		if (!introPending && levelIntro.isRunning()) {
			introTimer += Gdx.graphics.getDeltaTime();
			if (introTimer >= 3f) {
				// After 3 s the timer is set to -100 as a marker that hiding has begun; finishLevel
				// then runs while it climbs from -98 to 0, so it starts 2 s later.
				introTimer = -100f;
				levelIntro.exitLevel();

			}
			if (introTimer < 0f && introTimer >= -98f) {
				levelIntro.finishLevel();
			}
		}
		if (tutorialStage.isLocked()) {
			tutorialStage.act(Gdx.graphics.getDeltaTime());
			tutorialStage.draw();
		}
		// Once nextLevelPending is set, the next level (completeLevel has already counted it in level) opens 0.3 s later as a new screen.
		if (nextLevelPending) {
			nextLevelTimer += Gdx.graphics.getDeltaTime();
			if (nextLevelTimer >= 0.3f) {
				nextLevelPending = false;
				nextLevelTimer = 0f;
				game.setScreen(new GameScreen(game, level));
			}
		}
	}

    /**
     * Marks the tutorial done, grants one rocket and one parachute, and stores those three values.
     * It then reopens the same level as a new screen, whose constructor and show rebuild
     * everything with tutorialDone set. Coins and the other item stocks are not written here.
     */
    public final void completeTutorial() {
        tutorialDone = true;
        rocketCount++;
        parachuteCount++;
        GameMain.instance.getPrefs().edit().putBoolean("jiaocheng", tutorialDone).commit();
        GameMain.instance.getPrefs().edit().putInt("jiangluos", parachuteCount).commit();
        GameMain.instance.getPrefs().edit().putInt("huojian", rocketCount).commit();
        game.setScreen(new GameScreen(game, level));
    }

    // Each tutorial page opens after a delay; the half steps switch on the power-up the page explains.
    private void updateTutorial() {
        if (!tutorialDone && !tutorialStage.isLocked() && tutorialTimer >= 0.0F) {
            tutorialTimer += Gdx.graphics.getDeltaTime();
            // Step -1 waits until the player falls below -7 or bounceCount reaches 4, then the first
            // page is shown on the same frame.
            if ((playerBody.getPosition().y < -7.0F || bounceCount >= 4.0F) && tutorialStep == -1.0F) {
                tutorialStep = 0.0F;
            }
            // The wait after a page is released: 4 s to page 2, then 0.2 s to the magnet, 4 s to
            // page 3, 0.2 s to the rocket, 6 s to page 4, 0.2 s to low gravity, 6.5 s to page 5,
            // 0.2 s to the shield, and 4 s to the last page.
            if (tutorialStep == 0.0F) {
                tutorialStep = 1.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(1.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            } else if (tutorialTimer >= 4.0F && tutorialStep == 1.0F) {
                tutorialStep = 2.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(2.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            } else if (tutorialTimer >= 0.2F && tutorialStep == 2.0F) {
                tutorialStep = 2.5F;
                tutorialTimer = 0.0F;
                magnetActive = true;
            } else if (tutorialTimer >= 4.0F && tutorialStep == 2.5F) {
                tutorialStep = 3.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(3.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            } else if (tutorialTimer >= 0.2F && tutorialStep == 3.0F) {
                tutorialStep = 3.5F;
                tutorialTimer = 0.0F;
                rocketActive = true;
            } else if (tutorialTimer >= 6.0F && tutorialStep == 3.5F) {
                tutorialStep = 4.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(4.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            } else if (tutorialTimer >= 0.2F && tutorialStep == 4.0F) {
                tutorialStep = 4.5F;
                tutorialTimer = 0.0F;
                lowGravity = true;
            } else if (tutorialTimer >= 6.5F && tutorialStep == 4.5F) {
                tutorialStep = 5.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(5.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            } else if (tutorialTimer >= 0.2F && tutorialStep == 5.0F) {
                tutorialStep = 6.0F;
                tutorialTimer = 0.0F;
                shieldActive = true;
            } else if (tutorialTimer >= 4.0F && tutorialStep == 6.0F) {
                tutorialStep = 7.0F;
                tutorialTimer = 0.0F;
                tutorialStage.lock();
                tutorialStage.showStep(6.0F);
                Gdx.input.setInputProcessor(tutorialStage);
            }
        }
    }

    /**
     * Per-frame gameplay bookkeeping: camera and walls, height label, level state, background
     * tiles and bands, peak, goals, tutorial spawns, height spawning, cleanup, plank creation,
     * power-up timers and banners. It neither steps the world nor draws. Its height goals use ==,
     * so they fire only on a frame where the truncated height equals the target.
     */
    private void updateGame() {
        int h;
        // Follows the cat while the intro flag is set or the cat rises at 1 or more; otherwise the
        // camera holds still.
        if (player.getIntroDone() || !(playerBody.getLinearVelocity().y < 1.0F)) {
            float y = player.y;
            if (y >= 400.0F) {
                stage.getCamera().position.set(stage.getCamera().position.x, y, stage.getCamera().position.z);
                // The physics camera works in body units, at 40 pixels per unit. For example, y = 2400
                // gives (2400 - 400) / 40 = 50.
                physicsCamera.position.set(0.0F, (y - 400.0F) / 40.0F, 0.0F);
                layoutHud(y);
                rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
                leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
            } else if (y < 400.0F) {
                stage.getCamera().position.set(stage.getCamera().position.x, 400.0F, stage.getCamera().position.z);
                physicsCamera.position.set(0.0F, 0.0F, 0.0F);
                layoutHud(400.0F);
                rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
                leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
            }
        }

        if (playerBody.getPosition().y < 0.0F) {
            heightLabel.setText("0");
        } else {
            heightLabel.setText(String.valueOf((int) playerBody.getPosition().y));
        }
        // A finished cat or met goal is handled before anything spawns this frame.
        handleLevelState();

        // The two background images leapfrog each other to tile the view.
        if (backgroundA.y + backgroundA.height <= stage.getCamera().position.y + 400.0F && backgroundB.y < backgroundA.y) {
            backgroundB.y = backgroundA.y + backgroundA.height;
        } else if (backgroundA.y >= stage.getCamera().position.y - 400.0F && backgroundB.y > backgroundA.y) {
            backgroundB.y = backgroundA.y - backgroundB.height;
        } else if (backgroundB.y >= stage.getCamera().position.y - 400.0F && backgroundA.y > backgroundB.y) {
            backgroundA.y = backgroundB.y - backgroundA.height;
        }

        if (backgroundB.y + backgroundB.height <= stage.getCamera().position.y + 400.0F && backgroundA.y < backgroundB.y) {
            backgroundA.y = backgroundB.y + backgroundB.height;
        }

        int height = (int) playerBody.getPosition().y;

        // Background bands, each 300 units: up to 300 A, 301-600 B, 601-900 C, 901-1200 A,
        // 1201-1500 B, 1501-1800 C, 1801-2100 A, 2101-2400 B, 2401-2700 C, 2701-3000 B, and above
        // 3000 C.
        if (height <= 300) {
            backgroundA.setRegion(bgRegionA);
            backgroundB.setRegion(bgRegionA);
        } else if (height > 300 && height <= 600) {
            backgroundA.setRegion(bgRegionB);
            backgroundB.setRegion(bgRegionB);
        } else if (height <= 600 || height > 900) {
            // To reach this block the height is above 600 and the enclosing test is true, so the
            // height is above 900; 601..900 goes to the last else and gets bgRegionC.
            if (height > 900 && height <= 1200) {
                backgroundA.setRegion(bgRegionA);
                backgroundB.setRegion(bgRegionA);
            } else if (height > 1200 && height <= 1500) {
                backgroundA.setRegion(bgRegionB);
                backgroundB.setRegion(bgRegionB);
            } else if (height <= 1500 || height > 1800) {
                // Here the height is above 1800. Of the combined test further down, only
                // 2701..3000 passes, while 2401..2700 and anything above 3000 fall to bgRegionC.
                if (height > 1800 && height <= 2100) {
                    backgroundA.setRegion(bgRegionA);
                    backgroundB.setRegion(bgRegionA);
                } else if (height > 2100 && height <= 2400) {
                    backgroundA.setRegion(bgRegionB);
                    backgroundB.setRegion(bgRegionB);
                } else if ((height <= 2400 || height > 2700) && height > 2700 && height <= 3000) {
                    backgroundA.setRegion(bgRegionB);
                    backgroundB.setRegion(bgRegionB);
                } else {
                    backgroundA.setRegion(bgRegionC);
                    backgroundB.setRegion(bgRegionC);
                }
            } else {
                backgroundA.setRegion(bgRegionC);
                backgroundB.setRegion(bgRegionC);
            }
        } else {
            backgroundA.setRegion(bgRegionC);
            backgroundB.setRegion(bgRegionC);
        }

        peakHeight = (peakHeight < height) ? height : peakHeight;

        // Level goals: reach a height or clear the listed target kinds.
        if (tutorialDone) {
            // Height goals need a frame where the truncated height equals the target. Level 1
            // needs a frame at 30; moving from 29 straight to 31 in one frame does not set
            // goalReached.
            if (level == 1 && height == 30) {
                goalReached = true;
            } else if (level == 2 && height == 60) {
                goalReached = true;
            } else if (level == 3 && height == 80) {
                goalReached = true;
            } else if (level == 4 && appleCount <= 0 && fishCount <= 0) {
                goalReached = true;
            } else if (level == 5 && bottleCount <= 0 && eggCount <= 0) {
                goalReached = true;
            } else if (level == 6 && drumstickCount <= 0 && burgerCount <= 0) {
                goalReached = true;
            } else if (level == 7 && eggCount <= 0 && fishCount <= 0) {
                goalReached = true;
            } else if (level == 8 && appleCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 9 && appleCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 10 && fishboneCount <= 0) {
                goalReached = true;
            } else if (level == 11 && height == 300) {
                goalReached = true;
            } else if (level == 12 && height == 400) {
                goalReached = true;
            } else if (level == 13 && height == 500) {
                goalReached = true;
            } else if (level == 14 && appleCount <= 0 && fishCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 15 && drumstickCount <= 0 && eggCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 16 && drumstickCount <= 0 && burgerCount <= 0 && fishCount <= 0) {
                goalReached = true;
            } else if (level == 17 && eggCount <= 0 && drumstickCount <= 0 && fishCount <= 0) {
                goalReached = true;
            } else if (level == 18 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
                goalReached = true;
            } else if (level == 19 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
                goalReached = true;
            } else if (level == 20 && bottleCount <= 0 && fishboneCount <= 0) {
                goalReached = true;
            } else if (level == 21 && height == 500) {
                goalReached = true;
            } else if (level == 22 && height == 550) {
                goalReached = true;
            } else if (level == 23 && height == 600) {
                goalReached = true;
            } else if (level == 24 && height == 650) {
                goalReached = true;
            } else if (level == 25 && height == 700) {
                goalReached = true;
            } else if (level == 26 && height == 750) {
                goalReached = true;
            } else if (level == 27 && height == 800) {
                goalReached = true;
            } else if (level == 28 && height == 850) {
                goalReached = true;
            } else if (level == 29 && appleCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 30 && fishboneCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 31 && fishCount <= 0 && eggCount <= 0) {
                goalReached = true;
            } else if (level == 32 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
                goalReached = true;
            } else if (level == 33 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
                goalReached = true;
            } else if (level == 34 && fishCount <= 0 && appleCount <= 0 && bottleCount <= 0) {
                goalReached = true;
            } else if (level == 35 && bottleCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
                goalReached = true;
            } else if (level == 36 && drumstickCount <= 0 && burgerCount <= 0 && fishCount <= 0) {
                goalReached = true;
            } else if (level == 37 && height == 900) {
                goalReached = true;
            } else if (level == 38 && height == 950) {
                goalReached = true;
            } else if (level == 39 && height == 1000) {
                goalReached = true;
            } else if (level == 40 && height == 1050) {
                goalReached = true;
            } else if (level == 41 && height == 1100) {
                goalReached = true;
            } else if (level == 42 && height == 1150) {
                goalReached = true;
            } else if (level == 43 && height == 1200) {
                goalReached = true;
            } else if (level == 44 && height == 1250) {
                goalReached = true;
            } else if (level == 45 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
                goalReached = true;
            } else if (level == 46 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
                goalReached = true;
            } else if (level == 47 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
                goalReached = true;
            } else if (level == 48 && height == 1400) {
                goalReached = true;
            } else if (level == 49 && height == 1600) {
                goalReached = true;
            } else if (level == 50 && height == 1800) {
                goalReached = true;
            } else if (level == 51 && height == 1900) {
                goalReached = true;
            } else if (level == 52 && height == 2000) {
                goalReached = true;
            } else if (level == 53 && height == 2200) {
                goalReached = true;
            }
        }

        // Scripted tutorial spawns at heights 39, 43 and 47, each one fired once while the
        // tutorial's shield is up.
        if (!tutorialDone && shieldActive && height == 39 && fallingEnemyPending) {
            fallingEnemyPending = false;

            h = random.nextInt(383);
            warningSign.setPosition(h + 1, player.y + 400.0F - 30.0F);
            game.playSoundEffect(10009);
            actors.add(factory.addEnemy(h, (height + 60) * 40.0F + 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
        }

        if (!tutorialDone && shieldActive && height == 43 && sideEnemyPending) {
            sideEnemyPending = false;
            game.playSoundEffect(10009);
            directionalWarning.activateRight(player.y);
            actors.add(factory.addEnemy(-440.0F, height * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
        }

        if (!tutorialDone && shieldActive && height == 47 && sparkPending) {
            sparkPending = false;
            h = random.nextInt(280);
            actors.add(factory.addSpark(h, (height + 15) * 40.0F + 400.0F));
        }

        // Spawning happens only while the player is rising.
        if (playerBody.getLinearVelocity().y > 0.0F) {
            // Coin formations are handled once per height: the double formation at doubleRowHeight
            // and the regular rows at multiples of the row spacing.
            if (addUnique(height, rowHeights)) {
                // A double row is spawned once, exactly at doubleRowHeight.
                if (height == doubleRowHeight) {
                    spawnDoubleRow(height);
                }

                if (tutorialDone) {
                    if (height > 0 && height % rowInterval == 0.0F) {
                        spawnRow(height);
                    }
                } else if (height > 0 && height % (rowInterval - 8.0F) == 0.0F) {
                    spawnRow(height);
                }
            }

            // The level test comes first, so foodHeights is filled only in food levels. Levels 4
            // to 10 pick from two types and levels 14 to 20 from three.
            if ((level >= 4 && level <= 10 || level >= 14 && level <= 20)
                    && addUnique(height, foodHeights) && height > 0 && height % foodInterval == 0.0F) {

                if (level >= 4 && level <= 10) {
                    actors.add(factory.addFood(random.nextInt(406), (height + 20) * 40.0F + 400.0F, layoutTable[level - 4][random.nextInt(2)]));
                } else if (level >= 14 && level <= 20) {
                    actors.add(factory.addFood(random.nextInt(406), (height + 20) * 40.0F + 400.0F, layoutTable[level - 7][random.nextInt(3)]));
                }
            }
            // A walking pickup spawns 20 units above, of type 0 to 3, only inside zone 1000.
            if (isPlatformAllowed(height, 1000) && addUnique(height, walkerHeights) && height > 0 && height % walkerInterval == 0.0F) {

                actors.add(factory.addWalkingCharacter(random.nextInt(406), (height + 20) * 40.0F + 400.0F, random.nextInt(4)));
            }

            // A falling enemy gets a warning sign at its column and starts 60 units above.
            if (isPlatformAllowed(height, 1001) && addUnique(height, fallingEnemyHeights) && height > 0 && height % fallingEnemyInterval == 0.0F && !rocketActive) {

                h = random.nextInt(383);
                warningSign.setPosition(h + 1, player.y + 400.0F - 30.0F);
                game.playSoundEffect(10009);
                actors.add(factory.addEnemy(h, (height + 60) * 40.0F + 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
            }

            // The side enemy enters from x -440 at the cat's height.
            if (isPlatformAllowed(height, 1002) && addUnique(height, sideEnemyHeights) && height > 100 && height % sideEnemyInterval == 0.0F && !rocketActive) {

                game.playSoundEffect(10009);
                directionalWarning.activateRight(player.y);
                actors.add(factory.addEnemy(-440.0F, height * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
            }

            // Gauges appear only above height 200 and sit 40 pixels lower than the other spawns.
            if (isPlatformAllowed(height, 1004) && addUnique(height, this.powerGaugeHeights) && height > 200 && height % powerGaugeInterval == 0.0F && !rocketActive) {

                actors.add(factory.addPowerGauge(random.nextInt(340), (height + 20) * 40.0F + 360.0F, 90 - random.nextInt(180)));
            }

            if (isPlatformAllowed(height, 1005) && addUnique(height, fireballHeights) && height > 100 && height % fireballInterval == 0.0F) {

                h = random.nextInt(380);
                actors.add(factory.addFireball(h, (height + 35) * 40.0F + 400.0F));
            }

            if (isPlatformAllowed(height, 1006) && addUnique(height, sparkHeights) && height > 0 && height % sparkInterval == 0.0F) {

                h = random.nextInt(300);
                actors.add(factory.addSpark(h, (height + 15) * 40.0F + 400.0F));
            }

            // Birds skip the zone check but pause while the rocket is active.
            if (addUnique(height, birdHeights) && !rocketActive && height > 0 && height % birdInterval == 0.0F) {

                if (random.nextInt(2) == 0) {
                    actors.add(factory.addBird(0.0F, (height + 20) * 40.0F + 400.0F, 0.0F, 390.0F, (height + 10) * 40.0F + 400.0F, (height + 20) * 40.0F + 400.0F, random.nextInt(3) + 4));
                } else {
                    actors.add(factory.addBird(390.0F, (height + 20) * 40.0F + 400.0F, 390.0F, 0.0F, (height + 10) * 40.0F + 400.0F, (height + 20) * 40.0F + 400.0F, random.nextInt(3) + 4));
                }
            }

            if (isPlatformAllowed(height, 1008) && addUnique(height, ufoHeights) && !rocketActive && height > 0 && height % ufoInterval == 0.0F) {

                actors.add(factory.addUfo((height + 30) * 40.0F + 400.0F, (height + 30) * 40.0F + 400.0F, (height + 32) * 40.0F + 400.0F, random.nextInt(3) + 4));
            }
        }

        removeExpiredBodies();

        // Segments drawn on the stage become static plank bodies. The previous bar is finished
        // once a newer one replaces it.
        if (stage.getSegments() != null) {
            // h stays 0 on every pass because each processed entry is removed and h is stepped
            // back.
            for (h = 0; h < stage.getSegments().size(); ++h) {
                HashMap barrierData = (HashMap) stage.getSegments().get(h);
                barrierBody = bodyFactory.createPlankBody(((Float) barrierData.get("x")).floatValue(), ((Float) barrierData.get("y")).floatValue(), ((Float) barrierData.get("w")).floatValue(), BodyDef.BodyType.StaticBody, ((Float) barrierData.get("angle")).floatValue());
                if (barrier != null) {
                    barrier.finish();
                }

                barrier = new TrackBar("ban" + h, (Float) barrierData.get("x"), (Float) barrierData.get("y"), (Float) barrierData.get("w"), (Float) barrierData.get("angle"), game, playerBody);
                barrier.setBody(barrierBody);
                barrierBody.setUserData(barrier);
                actors.add(barrierBody);
                stage.addActor(barrier);
                stage.getSegments().remove(h);
                --h;
            }
        }

        // Holds the climb-back speed chosen from peakHeight.
        int speed;
        // Climb power-up: while climbingBack is set, the player rises straight up to the best height.
        // After that it rises at 30 until the timer reaches 5 s, then vertical speed is cut to a
        // quarter.
        if (rocketActive) {
            rocketTimer += Gdx.graphics.getDeltaTime();
            if (climbingBack) {
                // Climb back to the best height reached, faster the higher it was.
                if (peakHeight > 1000) {
                    speed = 120;
                } else if (peakHeight > 700 && peakHeight <= 1000) {
                    speed = 100;
                } else if (peakHeight > 400 && peakHeight <= 700) {
                    speed = 80;
                } else if (peakHeight > 200 && peakHeight <= 400) {
                    speed = 60;
                } else {
                    speed = 50;
                }

                playerBody.setLinearVelocity(0.0F, speed);
                player.setJumping(true);
                if (playerBody.getPosition().y > peakHeight) {
                    climbingBack = false;
                    rocketTimer = 4.5F;
                }
            } else if (rocketTimer < 5.0F) {
                playerBody.setLinearVelocity(0.0F, 30.0F);
                player.setJumping(true);
            } else if (rocketTimer >= 5.0F) {
                playerBody.setLinearVelocity(0.0F, playerBody.getLinearVelocity().y / 4.0F);
                player.setJumping(false);
                rocketActive = false;
                rocketTimer = 0.0F;
            }
        }

        // Shield lasts 8 s from when shieldActive turned on.
        if (shieldActive) {
            shieldTimer += Gdx.graphics.getDeltaTime();
            if (shieldTimer < 8.0F) {
                player.setShieldVisible(true);
            } else if (shieldTimer >= 8.0F) {
                player.setShieldVisible(false);
                shieldActive = false;
                shieldTimer = 0.0F;
            }
        }

        // Low gravity lasts 9 s. Gravity scale is 0.3, and vertical speed above 50 is halved on
        // every frame until it falls below that.
        if (lowGravity) {
            gravityTimer += Gdx.graphics.getDeltaTime();
            if (gravityTimer <= 9.0F) {
                if (Math.abs(playerBody.getLinearVelocity().y) > 50.0F) {
                    playerBody.setLinearVelocity(0.0F, playerBody.getLinearVelocity().y / 2.0F);
                }

                player.setParachuteVisible(true);
                playerBody.setGravityScale(0.3F);
            } else {
                player.setParachuteVisible(false);
                playerBody.setGravityScale(1.0F);
                lowGravity = false;
                gravityTimer = 0.0F;
            }
        }

        // Magnet effect is shown for 11 s.
        if (magnetActive) {
            magnetTimer += Gdx.graphics.getDeltaTime();
            if (magnetTimer <= 11.0F) {
                player.setMagnetVisible(true);
            } else {
                player.setMagnetVisible(false);
                magnetActive = false;
                magnetTimer = 0.0F;
            }
        }

        // Banner sequence: counts whole seconds and swaps the banners at fixed steps.
        if (bannerTimer > 0.0F) {
            bannerTimer += Gdx.graphics.getDeltaTime();
            if (bannerTimer >= 1.0F) {
                bannerTimer = Gdx.graphics.getDeltaTime();
                ++bannerStep;
            }

            if (bannerStep == 5.0F) {
                ++bannerStep;
                stage.addActor(bannerOne);
            }

            if (bannerStep == 15.0F) {
                ++bannerStep;
                stage.removeActor(bannerOne);
                stage.addActor(bannerTwo);
            }

            if (bannerStep == 25.0F) {
                stage.removeActor(bannerTwo);
            }
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

	// Builds the background, HUD buttons, labels and actors and wires them into the stage.
	@Override
	public final void show() {
		// The physics camera spans 12 by 20 world units, so its edges sit at x = ±6 and y = ±10. The
		// floor below is at y = -10 and the walls at x = ±5.75, just inside that view.
		physicsCamera = new OrthographicCamera(12f, 20f);

		// The pause menu is created first because RopeDrawStage takes it, together with the
		// physics camera, the world and this screen.
		pauseMenu = new PauseMenuScreen(game, this);
		stage = new RopeDrawStage(physicsCamera, world, this, pauseMenu);

		resultScreen = new LevelResultScreen(game, this);
		prizeDialog = new PrizeDialog(game, null, resultScreen);
		dialogStage = new RewardStage(game, stage, this);

		helpStage = new HelpStage(game, this);

		gameBoard = new GameBoardStage(game, this);
		levelCompleteStage = new LevelCompleteStage(game, this);
		levelIntro = new LevelStage2(game, this);
		tutorialStage = new NewMenuStage(stage, this, game);
		// LevelBuilder needs the stage and the constructor's bodyFactory, so no spawn can happen
		// before this line.
		factory = new LevelBuilder(stage, game, bodyFactory);

		// Fresh lists for this screen; hide clears them.
		actors = new Array();
		rowHeights = new Array();
		walkerHeights = new Array();
		fallingEnemyHeights = new Array();
		sideEnemyHeights = new Array();
		powerGaugeHeights = new Array();
		sparkHeights = new Array();
		fireballHeights = new Array();
		birdHeights = new Array();
		ufoHeights = new Array();
		foodHeights = new Array();

		// The backdrop sits behind the two tiling background images; layoutHud shifts it with
		// height.
		backdrop = new Image(game.backgroundAssets.get(
				"background/backgroud_4.jpg", Texture.class));
		backgroundA = new Image(game.backgroundAssets.get(
				"background/background.png", Texture.class));
		backgroundB = new Image(game.backgroundAssets.get(
				"background/background.png", Texture.class));

		// B starts directly above A, the arrangement render's leapfrog code keeps as the camera
		// moves.
		backgroundB.y = backgroundA.y + backgroundA.height;

		backdrop.scaleX = 1;

		backgroundA.setFillParent(true);
		backgroundB.setFillParent(true);

		// The three band pictures that render swaps onto both tiles as height changes.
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

		// Banners are centred across the width and in the upper half of the starting view;
		// layoutHud later places them under the height panel.
		bannerOne.x = (SCREEN_WIDTH - bannerOne.width) / 2f;
		bannerOne.y = 400 + (400 - bannerOne.height) / 2f;

		bannerTwo = new Image(game.backgroundAssets.get(
				"background/tishixx.png", Texture.class));

		bannerTwo.x = (SCREEN_WIDTH - bannerTwo.width) / 2f;
		bannerTwo.y = 400 + (400 - bannerTwo.height) / 2f;

			// Floor 24 wide at y -10, the bottom edge of the physics camera's 20-unit-high view
			// when it sits at 0.
			floorBody = bodyFactory.createBoxBody(0, -10, 24, 0.025f, 0f, BodyType.StaticBody, 0f);

			rightWallBody = bodyFactory.createBoxBody(5.75f, 0, 0.025f, 20f, 0f, BodyType.StaticBody, 0f);
			leftWallBody = bodyFactory.createBoxBody(-5.75f, 0, 0.025f, 20f, 0f, BodyType.StaticBody, 0f);
			// Box2D combines two fixtures' restitution by taking the larger one, so the cat
			// rebounds from a wall with at least 60% of its speed into it.
			rightWallBody.getFixtureList().get(0).setRestitution(0.6f);
			leftWallBody.getFixtureList().get(0).setRestitution(0.6f);
			player = new CatActor("cat", game);
			// The cat's body and actor are linked both ways: the actor holds the body and the
			// body's user data holds the actor, which beginContact relies on.
			playerBody = bodyFactory.createPlayerBall();
			player.setBody(playerBody);
			player.setIntroDone(true);
			playerBody.setUserData(player);
			// A near-zero gravity scale holds the cat in place until startPlay sets it back to 1.
			playerBody.setGravityScale(0.00000001f);
			stage.addActor(player);



		// The black style is used for the item counts and the distance goal; the white bestStyle
		// is used for height and coins.
		blackFont = new BitmapFont(Gdx.files.internal("fnt/fn.fnt"),
				Gdx.files.internal("fnt/fn.png"), false);
		blackStyle = new Label.LabelStyle(blackFont, Color.BLACK);

		bestFont = new BitmapFont(Gdx.files.internal("fnt/xinbest.fnt"),
				Gdx.files.internal("fnt/xinbest.png"), false);
		bestStyle = new Label.LabelStyle(bestFont, Color.WHITE);

		// A second font loaded from the same files, so giving it a colour does not change
		// bestFont; it backs goalLabelStyle.
		bestFontWhite = new BitmapFont(
				Gdx.files.internal("fnt/xinbest.fnt"),
				Gdx.files.internal("fnt/xinbest.png"), false);
		bestFontWhite.setColor(Color.WHITE);

		goalLabelStyle = new Label.LabelStyle(bestFontWhite, Color.WHITE);

		slotImages = new Image[5];

		slotImage = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/lvdi.png", Texture.class)));
		greySlotImage = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/huidi.png", Texture.class)));
		shieldButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/dun.png", Texture.class)));

		parachuteButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jiangluosan.png", Texture.class)));
		rocketButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/huojian.png", Texture.class)));
		magnetButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/xjin.png", Texture.class)));
		fullScreenButton = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/suozhu.png", Texture.class)));

		// Gap between five slots on a 480-wide row: (480 - 5 * width) / 6. With 80-wide slots the
		// gap is 13.3, slot 0 starts at 13.3, and slot 4 ends at 466.7.
		float v = (480 - slotImage.width * 5) / (2f * 3);

		for (int i = 0; i < slotImages.length; i++) {
			if (i == slotImages.length - 1) {
				slotImages[i] = new Image(new TextureRegion(game.uiAssets.get(
						"xinmenu/lvdi.png", Texture.class)));

			} else {
				slotImages[i] = new Image(new TextureRegion(game.uiAssets.get(
						"xinmenu/lvdi.png", Texture.class)));

			}

			// Slot i starts after i + 1 gaps and i slot widths, so the gaps are equal, including
			// both edges.
			slotImages[i].x = ((i + 1) * v) + (i * slotImage.width);
			slotImages[i].y = 5;

			stage.addActor(slotImages[i]);
		}

		// Each button is centred in its slot's width and height; the slots sit 5 pixels above the
		// bottom.
		rocketButton.x = (slotImages[0].x + (slotImage.width - rocketButton.width) / 2f);
		rocketButton.y = ((slotImage.height - rocketButton.height) / 2f + 5);

		parachuteButton.x = (slotImages[1].x + (slotImage.width - parachuteButton.width) / 2f);
		parachuteButton.y = ((slotImage.height - parachuteButton.height) / 2f + 5);

		shieldButton.x = (slotImages[2].x + (slotImage.width - shieldButton.width) / 2f);
		shieldButton.y = ((slotImage.height - shieldButton.height) / 2f + 5);

		magnetButton.x = (slotImages[3].x + (slotImage.width - magnetButton.width) / 2f);
		magnetButton.y = ((slotImage.height - magnetButton.height) / 2f + 5);

		fullScreenButton.x = (slotImages[4].x + (slotImage.width - fullScreenButton.width) / 2f);
		fullScreenButton.y = ((slotImage.height - fullScreenButton.height) / 2f + 5);

		dotImages = new Image[5];

		for (int i = 0; i < dotImages.length; i++)
			dotImages[i] = new Image(game.uiAssets.get("shop/dianxx.png",
					Texture.class));

		// A one-digit count sits 6 pixels in from the slot's left edge and longer counts 1 pixel
		// in. The side is chosen once here from the starting stock.
		rocketLabel = new Label("" + rocketCount, blackStyle);

		if (rocketCount < 10)
			rocketLabel.x = slotImages[0].x + 6f;

		else
			rocketLabel.x = slotImages[0].x + 1f;

		rocketLabel.y = rocketButton.y + rocketButton.height - rocketLabel.height / 2f;

		parachuteLabel = new Label(parachuteCount + "", blackStyle);

		if (parachuteCount < 10)
			parachuteLabel.x = slotImages[1].x + 6f;

		else
			parachuteLabel.x = slotImages[1].x + 1f;

		parachuteLabel.y = parachuteButton.y + parachuteButton.height - rocketLabel.height / 2f;

		shieldLabel = new Label(shieldCount + "", blackStyle);

		if (shieldCount < 10)
			shieldLabel.x = slotImages[2].x + 6f;

		else
			shieldLabel.x = slotImages[2].x + 1f;

		shieldLabel.y = shieldButton.y + shieldButton.height - shieldLabel.height / 2f;

		magnetLabel = new Label(magnetCount + "", blackStyle);

		if (magnetCount < 10)
			magnetLabel.x = slotImages[3].x + 6f;

		else
			magnetLabel.x = slotImages[3].x + 1f;

		magnetLabel.y = magnetButton.y + magnetButton.height - magnetLabel.height / 2f;

		fullScreenLabel = new Label(fullScreenCount + "", blackStyle);

		if (fullScreenCount < 10)
			fullScreenLabel.x = slotImages[4].x + 6f;

		else
			fullScreenLabel.x = slotImages[4].x + 1f;

		fullScreenLabel.y = fullScreenButton.y + fullScreenButton.height - fullScreenLabel.height / 2f;

		// Each badge sits 4 pixels left of its slot and 3 pixels below its count label.
		dotImages[0].x = slotImages[0].x - 4f;
		dotImages[0].y = rocketLabel.y - 3f;

		dotImages[1].x = slotImages[1].x - 4f;
		dotImages[1].y = parachuteLabel.y - 3f;

		dotImages[2].x = slotImages[2].x - 4f;
		dotImages[2].y = shieldLabel.y - 3f;

		dotImages[3].x = slotImages[3].x - 4f;
		dotImages[3].y = magnetLabel.y - 3f;

		dotImages[4].x = slotImages[4].x - 4f;
		dotImages[4].y = fullScreenLabel.y - 3f;

		rocketButton.setClickListener(new SpinButtonListener(this));

		parachuteButton.setClickListener(new SpinClickListener(this));

		shieldButton.setClickListener(new FirstCountClickListener(this));

		magnetButton.setClickListener(new SecondCountClickListener(this));

		fullScreenButton.setClickListener(new ThirdCountClickListener(this));

		// The stage draws actors in the order they are added, so the buttons go first, the badges
		// over them, and the count labels on top.
		stage.addActor(shieldButton);
		stage.addActor(rocketButton);
		stage.addActor(parachuteButton);
		stage.addActor(fullScreenButton);
		stage.addActor(magnetButton);

		for (int i = 0; i < dotImages.length; i++)
			stage.addActor(dotImages[i]);

		stage.addActor(rocketLabel);
		stage.addActor(parachuteLabel);
		stage.addActor(shieldLabel);
		stage.addActor(magnetLabel);
		stage.addActor(fullScreenLabel);

		// The hint pulses forever, squashing to 0.9 of its height over 0.5 s and back over 0.5 s.
		// startPlay removes it.
		hintImageA = new Image(new TextureRegion(game.backgroundAssets.get("background/touch_shart.png", Texture.class)));
		hintImageA.x = (SCREEN_WIDTH - hintImageA.width) / 2f;
		hintImageA.y = 400 + (400 - hintImageA.height) / 2f + 40f ;
		hintImageA.action(Forever.$(Sequence.$(ScaleTo.$(1f, .9f, .5f),
				ScaleTo.$(1f, 1f, .5f))));

		// This texture is created here rather than taken from an asset manager, so hide disposes
		// it.
		hintTextureB = new Texture("background/buttomtouch.png");
		hintImageB = new Image(
				new TextureRegion(hintTextureB));
		hintImageB.setClickListener(new EmptyClickListener2(this));

		stage.addActor(hintImageA);
		stage.addActor(hintImageB);


		// A 70 by 15 region of the bar texture. Its x scale grows from 0.2 to 4.2 over 2 s and
		// snaps back in 0.01 s, in a loop.
		demoBar = new Image(new TextureRegion(game.gameAssets.get(
				"player/bar_blue.png", Texture.class), 0, 0, 70, 15));

		handImage = new Image(game.backgroundAssets.get("background/hand.png", Texture.class));
		handImage.x = (SCREEN_WIDTH - handImage.width) / 5f + 5;
		handImage.y = (400 - handImage.height) / 2f - 40f;

		demoBar.x = handImage.x + (demoBar.width * 2f) / 5 ;
		demoBar.y = handImage.y + handImage.height - demoBar.height;
		demoBar.scaleX = .2f;

		demoBar.action(Forever.$(Sequence.$(ScaleTo.$(4.2f, 1, 2f),
				ScaleTo.$(.2f, 1, .01f))));

		// The hand moves from x to five times x over 2 s and snaps back, in step with the bar's 2
		// s growth. startPlay clears both loops and removes both actors.
		handImage.action(Forever.$(Sequence.$(
				MoveTo.$(handImage.x * 5, handImage.y, 2f),
				MoveTo.$(handImage.x, handImage.y, .01f))));

		stage.addActor(demoBar);
		stage.addActor(handImage);

		heightPanel = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/km.png", Texture.class)));
		// The height panel sits in the top-right corner with a 10-pixel margin, and the coin panel
		// sits in the top-left.
		heightPanel.x = SCREEN_WIDTH - heightPanel.width - 10;
		heightPanel.y = SCREEN_HEIGHT - heightPanel.height - 10;

		heightLabel = new Label(
				((int) (playerBody.getPosition().y)) + "", bestStyle);
		heightLabel.x = heightPanel.x + 50;
		heightLabel.y = heightPanel.y + (heightPanel.height - heightLabel.height) / 2;

		coinPanel = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jinbi.png", Texture.class)));
		coinPanel.x = 10;
		coinPanel.y = SCREEN_HEIGHT - coinPanel.height - 10;

		plusIcon = new Image(new TextureRegion(game.uiAssets.get(
				"xinmenu/jia.png", Texture.class)));
		plusIcon.x = coinPanel.x + coinPanel.width - plusIcon.width - 1;
		plusIcon.y = coinPanel.y;

		coinLabel = new Label(Integer.toString(coinCount), bestStyle);
		coinLabel.x = coinPanel.x + plusIcon.width + 5;
		coinLabel.y = coinPanel.y + (coinPanel.height - coinLabel.height) / 2;

		stage.addActor(coinPanel);
		stage.addActor(coinLabel);
		stage.addActor(heightPanel);
		stage.addActor(heightLabel);

		// Goal textures are created before buildLayout, which reads them, and hide disposes them.
		burgerTexture = new Texture("background/img_xhanbao.png");
		eggTexture = new Texture("background/img_xjidan.png");
		drumstickTexture = new Texture("background/img_xjitui.png");

		appleTexture = new Texture("background/img_xpinguo.png");

		fishTexture = new Texture("background/img_xyu.png");
		fishboneTexture = new Texture("background/img_xyugu.png");
		bottleTexture = new Texture("background/img_xyaoping.png");

		// buildLayout needs blackStyle, goalLabelStyle, coinPanel and the food textures, so it
		// must follow them.
		buildLayout();

		// These must exist before the first gameplay frame, because layoutHud positions all of
		// them.
		warningSign = new WarningSign(game);
		directionalWarning = new DirectionalWarning(game);
		arrivalIndicator = new ArrivalIndicator(game, playerBody);
		ambientParticles = new AmbientParticles();
		smokeEmitter = new SmokeEmitter(0, 0f, 0f);

		stage.addActor(warningSign);
		stage.addActor(directionalWarning);
		stage.addActor(ambientParticles);
		stage.addActor(arrivalIndicator);
		stage.addActor(smokeEmitter);

		stage.setSmokeEmitter(smokeEmitter);

		// The stage receives input first; overlays take it over while they are open and give it
		// back when they close.
		Gdx.input.setInputProcessor(stage);
		stage.getCamera().viewportWidth = SCREEN_WIDTH;
		stage.getCamera().viewportHeight = SCREEN_HEIGHT;
		// The camera starts at 240, 240; the first frame the gameplay branch runs moves it up to y
		// 400 or higher.
		stage.getCamera().position.set(240, 240, 0);
	}

	/**
	 * Each check pairs fixture A's body or user data with the cat's body on fixture B. The first
	 * four kinds form one else-if chain, while planks, coins, enemies, sparks, birds and UFOs are
	 * tested independently afterwards.
	 */
	@Override
	public final void beginContact(Contact contact) {
		// After the tutorial, touching the floor switches the cat off with reason code 1, cancels
		// the timed effects, and plays a sound. During the tutorial the floor does nothing.
		if (contact.getFixtureA().getBody() == floorBody) {
			if (contact.getFixtureB().getBody() == playerBody) { // 猫和地面
				if (tutorialDone == true){
					player.setActiveState(false, 1);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		} else if (contact.getFixtureA().getBody().getUserData() instanceof PowerGauge) {
			// Any of rocketActive, shieldActive or climbingBack makes the cat ignore the power gauge, fireballs
			// and sparks.
			if (contact.getFixtureB().getBody() == playerBody) { // 猫和蓄力标记
				// With no protection the cat is switched off with code 3 and its timed effects are
				// cancelled.
				if (!rocketActive && !shieldActive && !climbingBack) {
					game.playSoundEffect(10005);
					player.setActiveState(false, 3);
					this.clearTimedEffects();
				}
			}	
		} else if (contact.getFixtureA().getBody().getUserData() instanceof WalkingCharacter) {
			if (contact.getFixtureB().getBody() == playerBody) { // 猫和道具
				// Pickup effects apply only while rocketActive is false. Type 1 sets rocketActive
				// itself, so once it is taken, later pickups of types 0, 2 and 3 change nothing.
				WalkingCharacter pickup = (WalkingCharacter) contact.getFixtureA().getBody().getUserData();
				if (pickup.getType() == 0) {
					if (!rocketActive) {
						if (lowGravity == false) {
							lowGravity = true;
						}
					}
				} else if (pickup.getType() == 1) {
					// A rocket pickup also cancels the other timed effects, as the rocket item
					// does.
					if (!rocketActive) {
						rocketActive = true;
						this.clearTimedEffects();
					}
				} else if (pickup.getType() == 2) {
					if (!rocketActive) {
						if (magnetActive == false) {
							magnetActive = true;
						}	
					}
				} else if (pickup.getType() == 3) {
					if (!rocketActive) {
						if (shieldActive == false) {
							shieldActive = true;
						}
					}
				}
				// collect runs once, so the sound plays only on the first contact;
				// removeExpiredBodies then removes the collected walker.
				if (!pickup.isCollected()) {
					pickup.collect();
					game.playSoundEffect(10010);
				}
			}	
		} else if (contact.getFixtureA().getBody().getUserData() instanceof FoodItem) {
			if (contact.getFixtureB().getBody() == playerBody) { // 猫和食物
				// The counter for the food's type is decremented on the first contact only: a food
				// already collected counts no more. Extra foods can still push a counter below
				// zero, and the labels treat any value <= 0 as done.
				FoodItem food = (FoodItem) contact.getFixtureA().getBody().getUserData();
				if (food.isCollected()) return;
				if (food.getType() == 0) {
					burgerCount-=1;
					// Types 0, 1 and 4 show catRegionA with sound 10013; types 2, 3, 5 and 6 show
					// catRegionB with 10014. The type also serves as playSlotEffect's index.
					catImage.setRegion(catRegionA);
					playSlotEffect(0);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 1) {
					eggCount-=1;
					catImage.setRegion(catRegionA);
					playSlotEffect(1);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 2) {
					drumstickCount-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(2);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 3) {
					appleCount-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(3);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 4) {
					bottleCount-=1;
					catImage.setRegion(catRegionA);
					playSlotEffect(4);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 5) {
					fishCount-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(5);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 6) {
					fishboneCount-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(6);
					game.playSoundEffect(10014);
				}
				if (!food.isCollected()) {
					food.collect();
				}
				// Any eaten food starts the camera shake.
				if (shaking == false) {
					shaking = true;
				}
				// Goal slots follow buildLayout's order, so for level 4 slot 1 counts fish and
				// slot 2 counts apples. A count of zero or below becomes a check mark.
				if (this.level == 4) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (appleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + appleCount);
					}
				} else if (this.level == 5) {
					if (bottleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + bottleCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
				} else if (this.level == 6) {
					if (drumstickCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + drumstickCount);
					}
					if (burgerCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + burgerCount);
					}	
				} else if (this.level == 7) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
				} else if (this.level == 8) {
					if (appleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
				} else if (this.level == 9) {
					if (appleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
				} else if (this.level == 10) {
					if (fishboneCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishboneCount);
					}
				} else if (this.level == 14) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (appleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + bottleCount);
					}	
				} else if (this.level == 15) {
					if (bottleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + bottleCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
					if (drumstickCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + drumstickCount);
					}
				} else if (this.level == 16) {
					if (drumstickCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + drumstickCount);
					}
					if (burgerCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + burgerCount);
					}
					if (fishCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + fishCount);
					}
				} else if (this.level == 17) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
					if (drumstickCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + drumstickCount);
					}
				} else if (this.level == 18 || this.level == 19) {
					if (appleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
					if (burgerCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + burgerCount);
					}
				} else if (this.level == 20) {
					if (fishboneCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishboneCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
				} else if (this.level == 29) {
					if (appleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
				} else if (this.level == 30) {
					if (fishboneCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishboneCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
				} else if (this.level == 31) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
				} else if (this.level == 32 || this.level == 33) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
					if (drumstickCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + drumstickCount);
					}
				} else if (this.level == 34) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (appleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + bottleCount);
					}	
				} else if (this.level == 35) {
					if (bottleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + bottleCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
					if (drumstickCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + drumstickCount);
					}
				} else if (this.level == 36) {
					if (drumstickCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + drumstickCount);
					}
					if (burgerCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + burgerCount);
					}
					if (fishCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + fishCount);
					}	
				} else if (this.level == 45) {
					if (appleCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + appleCount);
					}
					if (bottleCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + bottleCount);
					}
					if (burgerCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + burgerCount);
					}	
				} else if (this.level == 46 || this.level == 47) {
					if (fishCount <= 0) {
						goalLabel1.setText("√");
					} else {
						goalLabel1.setText("" + fishCount);
					}
					if (eggCount <= 0) {
						goalLabel2.setText("√");
					} else {
						goalLabel2.setText("" + eggCount);
					}
					if (drumstickCount <= 0) {
						goalLabel3.setText("√");
					} else {
						goalLabel3.setText("" + drumstickCount);
					}
				}
			}	
		}else if (contact.getFixtureA().getBody().getUserData() instanceof FireballActor) {
			if (contact.getFixtureB().getBody() == playerBody) { // 猫和火球
				FireballActor fireball = (FireballActor) contact.getFixtureA().getBody().getUserData();
				// Without protection the fireball is marked finished and the cat is switched off
				// with code 4.
				if (!rocketActive && !shieldActive && !climbingBack) {
					fireball.markFinished();
					player.setActiveState(false, 4);
					this.clearTimedEffects();
					game.playSoundEffect(10005);
				}
			}	
		}
		// During the tutorial every plank bounce adds to bounceCount. Once the first page has been
		// reached (tutorialStep 1 or more), each bounce also launches the cat straight up at 30.
		if (contact.getFixtureA().getBody().getUserData() instanceof TrackBar) { // 猫和弹簧
			if (contact.getFixtureB().getBody() == playerBody) {
				Log.i("box2d", "cat.setIsfly(false);");
				if (!tutorialDone) {
					bounceCount = bounceCount + 1;
				}
				if (tutorialDone == false && tutorialStep >= 1) {
					playerBody.setLinearVelocity(0,30);
				}
				game.playSoundEffect(10002);
				// Clearing the intro flag keeps render's camera still until the cat rises at 1 or
				// more.
				player.setIntroDone(false);
			}	
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof GoldStarActor) { // 猫和金币
			if (contact.getFixtureB().getBody() == playerBody) {
				// The balance shown is the persisted one plus this run's pickups, and it is saved
				// only by saveCoins.
				coinCount++;
				coinsCollected++;
				coinLabel.setText(Integer.toString(coinCount));
				GoldStarActor coin = (GoldStarActor) contact.getFixtureA().getBody().getUserData();
				coin.startFlying();
				// coinsCollected is never reset here, so this sound plays on every third coin: the
				// 3rd, 6th, 9th and so on.
				if (coinsCollected % 3 == 0) {
					game.playSoundEffect(10008);	
				}	
			}	
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof EnemyActor) { // 猫和敌人
			if (contact.getFixtureB().getBody() == playerBody) {
				EnemyActor enemy = (EnemyActor) contact.getFixtureA().getBody().getUserData();
				// shieldActive or rocketActive makes the cat destroy the enemy instead of being stopped
				// by it. climbingBack does not protect against enemies.
				if (!shieldActive && !rocketActive) {
					player.setActiveState(false, 2);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				} else {
					enemy.finish();
				}
			}	
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof SparkActor) { // 猫和闪光
			if (contact.getFixtureB().getBody() == playerBody) {
				SparkActor spark = (SparkActor) contact.getFixtureA().getBody().getUserData();
				if (!rocketActive && !shieldActive && !climbingBack) {
					spark.finish();
					player.setActiveState(false, 3);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof BirdActor) { // 猫和鸟
			if (contact.getFixtureB().getBody() == playerBody) {
				// Birds only make a sound on contact. They are never finished here, so they leave
				// through removeExpiredBodies.
				game.playSoundEffect(10011);
			}	
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof UfoActor) { // 猫和飞碟
			if (contact.getFixtureB().getBody() == playerBody) {
				UfoActor ufo = (UfoActor) contact.getFixtureA().getBody().getUserData();
				// Only shieldActive or climbingBack protects against the UFO. rocketActive does not, unlike the
				// other hazards.
				if (!shieldActive && !climbingBack) {
					ufo.finish();
					player.setActiveState(false, 3);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		}
	}

	@Override
	public final void endContact(Contact contact) {
		if (playerBody != null) {
			if (contact.getFixtureA().getBody() == playerBody) {
			} else if (contact.getFixtureB().getBody() == playerBody) {
			}
		}	
	}

	@Override
	public final void postSolve(Contact contact, ContactImpulse impulse) {
	}

	/**
	 * Disabling a contact in preSolve removes the collision response for this step only, and Box2D
	 * still reports beginContact. Walkers, food and fireballs therefore pass through the cat, and
	 * through planks, while their pickups and hits still register.
	 */
	@Override
	public final void preSolve(Contact contact, Manifold oldManifold) {
		if (contact.getFixtureA().getBody().getUserData() instanceof WalkingCharacter) {
			contact.setEnabled(false);
		} else if (contact.getFixtureB().getBody().getUserData() instanceof WalkingCharacter) {
			contact.setEnabled(false);
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof FoodItem) {
			contact.setEnabled(false);
		} else if (contact.getFixtureB().getBody().getUserData() instanceof FoodItem) {
			contact.setEnabled(false);
		}
		if (contact.getFixtureA().getBody().getUserData() instanceof FireballActor) {
			contact.setEnabled(false);
		} else if (contact.getFixtureB().getBody().getUserData() instanceof FireballActor) {
			contact.setEnabled(false);
		}
		// After four tutorial bounces, planks stop holding anything, so the cat falls through to
		// trigger the first page.
		if (this.tutorialDone == false && bounceCount >= 4) { 
			if (contact.getFixtureA().getBody().getUserData() instanceof TrackBar) {
				contact.setEnabled(false);     
			} else if (contact.getFixtureB().getBody().getUserData() instanceof TrackBar) {
				contact.setEnabled(false);
			}
		}
		if (playerBody != null) {
			if (contact.getFixtureA().getBody() == playerBody) {
			} else if (contact.getFixtureB().getBody() == playerBody) {
			}
		}
	}

	/**
	 * Returning false tells Box2D to end a world query after the first fixture it reports.
	 */
	@Override
	public final boolean reportFixture(Fixture fixture) {
		return false;
	}
	/**
	 * Keeps the world camera from going below y = 400. Above that it tracks centerY, and the physics camera
	 * moves at 1/40 of the distance climbed. For example, centerY = 800 puts the physics camera at y = 10,
	 * and centerY = 400 puts it at 0, so the two branches meet without a jump.
	 */
	private void followCamera(float centerY) {
		if (centerY >= 400) {
			this.stage.getCamera().position.set(this.stage.getCamera().position.x, centerY, this.stage.getCamera().position.z);
			this.physicsCamera.position.set(0, (centerY-400)/40f, 0);
			this.layoutHud(centerY);
			rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0);
			leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0);		
		} else if (centerY < 400) {
			this.stage.getCamera().position.set(this.stage.getCamera().position.x, 400, this.stage.getCamera().position.z);
			this.physicsCamera.position.set(0, 0, 0);
			this.layoutHud(400);
			rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0);
			leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0);		
		}
	}
	/**
	 * Draws fresh spacing values for this level. Each upper bound is exclusive, so walkerInterval
	 * falls in 152..207. Levels up to 5 use the tighter turret range 12..17; later levels use
	 * 15..23.
	 */
	private void randomizeLayout() {
		this.doubleRowHeight = GameScreen.randomInRange(2, 6);
		this.rowInterval = GameScreen.randomInRange(26, 35);
		this.walkerInterval = GameScreen.randomInRange(152, 208);
		this.fallingEnemyInterval = GameScreen.randomInRange(72, 84);
		this.sideEnemyInterval = GameScreen.randomInRange(98,130);
		this.powerGaugeInterval = GameScreen.randomInRange(157, 177);
		this.sparkInterval = GameScreen.randomInRange(141, 163);
		this.fireballInterval = GameScreen.randomInRange(117, 133);
		this.birdInterval = GameScreen.randomInRange(73, 123);
		this.ufoInterval = GameScreen.randomInRange(193, 214);
		if (this.level <= 5) {
			this.foodInterval = GameScreen.randomInRange(12, 18);
		} else {
			this.foodInterval = GameScreen.randomInRange(15, 24);
		}
	}
	/**
	 * A new Random is created on every call, and an empty range throws IllegalArgumentException.
	 * For randomInRange(26, 35) the span is 9, nextInt(9) gives 0 to 8, and the result is 26 to
	 * 34.
	 */
	private static int randomInRange(int minInclusive, int maxExclusive) {
		Random random = new Random();
		if (minInclusive >= maxExclusive) {
			throw new IllegalArgumentException();
		}
		int span = maxExclusive - minInclusive;
		return random.nextInt(span) + minInclusive;
	}

  /**
   * Per-height bookkeeping: tile leapfrogging, background bands, peak, exact-height goals, the
   * scripted tutorial spawns, and every height-driven spawner. It does no cleanup, plank creation
   * or timers.
   */
  private void updateBackgroundTiles() {
    if (backgroundA.y + backgroundA.height <= stage.getCamera().position.y + 400.0f && backgroundB.y < backgroundA.y) {
      backgroundB.y = backgroundA.y + backgroundA.height;
    } else if (backgroundA.y >= stage.getCamera().position.y - 400.0f && backgroundB.y > backgroundA.y) {
      backgroundB.y = backgroundA.y - backgroundB.height;
    } else if (backgroundB.y >= stage.getCamera().position.y - 400.0f && backgroundA.y > backgroundB.y) {
      backgroundA.y = backgroundB.y - backgroundA.height;
    }
    if (backgroundB.y + backgroundB.height <= stage.getCamera().position.y + 400.0f && backgroundA.y < backgroundB.y) {
      backgroundA.y = backgroundB.y + backgroundB.height;
    }
    int playerY = (int) playerBody.getPosition().y;
    // 根据高度切换背景贴图
    if (playerY <= 300) {
      backgroundA.setRegion(bgRegionA);
      backgroundB.setRegion(bgRegionA);
    } else if (playerY > 300 && playerY <= 600) {
      backgroundA.setRegion(bgRegionB);
      backgroundB.setRegion(bgRegionB);
    } else if (playerY <= 600 || playerY > 900) {
      // To get here the height is above 900. This test passes above 1200, and 901..1200 goes to
      // the else that picks bgRegionA.
      if (playerY <= 900 || playerY > 1200) {
        if (playerY > 1200 && playerY <= 1500) {
          backgroundA.setRegion(bgRegionB);
          backgroundB.setRegion(bgRegionB);
        } else {
          if (playerY <= 1500 || playerY > 1800) {
            if (playerY > 1800 && playerY <= 2100) {
              backgroundA.setRegion(bgRegionA);
              backgroundB.setRegion(bgRegionA);
            } else if (playerY > 2100 && playerY <= 2400) {
              backgroundA.setRegion(bgRegionB);
              backgroundB.setRegion(bgRegionB);
            } else {
              if (playerY <= 2400 || playerY > 2700) {
                if (playerY > 2700 && playerY <= 3000) {
                  backgroundA.setRegion(bgRegionB);
                  backgroundB.setRegion(bgRegionB);
                  } else {
                    backgroundA.setRegion(bgRegionC);
                    backgroundB.setRegion(bgRegionC);
                  }
                } else {
                  backgroundA.setRegion(bgRegionC);
                  backgroundB.setRegion(bgRegionC);
                }
              }
          } else {
            backgroundA.setRegion(bgRegionC);
            backgroundB.setRegion(bgRegionC);
          }
        }

      } else {
        backgroundA.setRegion(bgRegionA);
        backgroundB.setRegion(bgRegionA);
      }
    } else {
      backgroundA.setRegion(bgRegionC);
      backgroundB.setRegion(bgRegionC);
    }
    peakHeight = peakHeight >= playerY ? peakHeight : playerY;
    // 判断是否达成本关目标
    if (tutorialDone) {
      // Height goals need an exact match on some frame, as in checkClearCondition.
      if (level == 1 && playerY == 30) {
        goalReached = true;
      } else if (level == 2 && playerY == 60) {
        goalReached = true;
      } else if (level == 3 && playerY == 80) {
        goalReached = true;
      } else if (level == 4 && appleCount <= 0 && fishCount <= 0) {
        goalReached = true;
      } else if (level == 5 && bottleCount <= 0 && eggCount <= 0) {
        goalReached = true;
      } else if (level == 6 && drumstickCount <= 0 && burgerCount <= 0) {
        goalReached = true;
      } else if (level == 7 && eggCount <= 0 && fishCount <= 0) {
        goalReached = true;
      } else if (level == 8 && appleCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 9 && appleCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 10 && fishboneCount <= 0) {
        goalReached = true;
      } else if (level == 11 && playerY == 300) {
        goalReached = true;
      } else if (level == 12 && playerY == 400) {
        goalReached = true;
      } else if (level == 13 && playerY == 500) {
        goalReached = true;
      } else if (level == 14 && appleCount <= 0 && fishCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 15 && drumstickCount <= 0 && eggCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 16 && drumstickCount <= 0 && burgerCount <= 0 && fishCount <= 0) {
        goalReached = true;
      } else if (level == 17 && eggCount <= 0 && drumstickCount <= 0 && fishCount <= 0) {
        goalReached = true;
      } else if (level == 18 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
        goalReached = true;
      } else if (level == 19 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
        goalReached = true;
      } else if (level == 20 && bottleCount <= 0 && fishboneCount <= 0) {
        goalReached = true;
      } else if (level == 21 && playerY == 500) {
        goalReached = true;
      } else if (level == 22 && playerY == 550) {
        goalReached = true;
      } else if (level == 23 && playerY == 600) {
        goalReached = true;
      } else if (level == 24 && playerY == 650) {
        goalReached = true;
      } else if (level == 25 && playerY == 700) {
        goalReached = true;
      } else if (level == 26 && playerY == 750) {
        goalReached = true;
      } else if (level == 27 && playerY == 800) {
        goalReached = true;
      } else if (level == 28 && playerY == 850) {
        goalReached = true;
      } else if (level == 29 && appleCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 30 && fishboneCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 31 && fishCount <= 0 && eggCount <= 0) {
        goalReached = true;
      } else if (level == 32 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
        goalReached = true;
      } else if (level == 33 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
        goalReached = true;
      } else if (level == 34 && fishCount <= 0 && appleCount <= 0 && bottleCount <= 0) {
        goalReached = true;
      } else if (level == 35 && bottleCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
        goalReached = true;
      } else if (level == 36 && drumstickCount <= 0 && burgerCount <= 0 && fishCount <= 0) {
        goalReached = true;
      } else if (level == 37 && playerY == 900) {
        goalReached = true;
      } else if (level == 38 && playerY == 950) {
        goalReached = true;
      } else if (level == 39 && playerY == 1000) {
        goalReached = true;
      } else if (level == 40 && playerY == 1050) {
        goalReached = true;
      } else if (level == 41 && playerY == 1100) {
        goalReached = true;
      } else if (level == 42 && playerY == 1150) {
        goalReached = true;
      } else if (level == 43 && playerY == 1200) {
        goalReached = true;
      } else if (level == 44 && playerY == 1250) {
        goalReached = true;
      } else if (level == 45 && appleCount <= 0 && bottleCount <= 0 && burgerCount <= 0) {
        goalReached = true;
      } else if (level == 46 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
        goalReached = true;
      } else if (level == 47 && fishCount <= 0 && eggCount <= 0 && drumstickCount <= 0) {
        goalReached = true;
      } else if (level == 48 && playerY == 1400) {
        goalReached = true;
      } else if (level == 49 && playerY == 1600) {
        goalReached = true;
      } else if (level == 50 && playerY == 1800) {
        goalReached = true;
      } else if (level == 51 && playerY == 1900) {
        goalReached = true;
      } else if (level == 52 && playerY == 2000) {
        goalReached = true;
      } else if (level == 53 && playerY == 2200) {
        goalReached = true;
      }
    }
    // Scripted tutorial spawns happen at heights 39, 43 and 47, only while shieldActive. Each one
    // clears its own flag, so it fires at most once per screen.
    if (tutorialDone == false && shieldActive == true && playerY == 39 && fallingEnemyPending) {
      fallingEnemyPending = false;
      int rand = random.nextInt(383);
      warningSign.setPosition(rand + 1, player.y + 400.0f - 30.0f);
      game.playSoundEffect(10009);
      actors.add(factory.addEnemy(rand, 400.0f + 40.0f * (playerY + 60), 0.0f, -20.0f, 100.0f, 0.0f));
    }
    if (tutorialDone == false && shieldActive == true && playerY == 43 && sideEnemyPending) {
      sideEnemyPending = false;
      game.playSoundEffect(10009);
      directionalWarning.activateRight(player.y);
      actors.add(factory.addEnemy(-440.0f, 400.0f + 40.0f * playerY, 9.0f, playerBody.getLinearVelocity().y / 6.0f, 101.0f, 1.0f));
    }
    if (tutorialDone == false && shieldActive == true && playerY == 47 && sparkPending) {
      sparkPending = false;
      int rand = random.nextInt(280);
      actors.add(factory.addSpark(rand, 400.0f + 40.0f * (playerY + 15)));
    }
    if (playerBody.getLinearVelocity().y > 0.0f) {
      if (addUnique(playerY, rowHeights)) {
        // This compares an int height against a float threshold, so the shape is placed only when
        // doubleRowHeight holds a whole number equal to the height.
        if (playerY == doubleRowHeight) {
          // The same formation spawnDoubleRow builds: the first shape twice at x offsets 0 and
          // 240, and the second 18 units up at offset 100.
          int[][] firstShape = blockShapes.firstShapeSet();
          int[][] lastShape = blockShapes.lastShapeSet();
          for (int row = 0; row < firstShape.length; ++row) {
            for (int column = 0; column < firstShape[row].length; ++column) {
              if (1 == firstShape[row][column]) {
                actors.add(factory.addGoldStar(column * 30 + 0, (playerY + 10) * 40.0f + 400.0f - row * 30, playerBody, player));
                actors.add(factory.addGoldStar(column * 30 + 240, (playerY + 10) * 40.0f + 400.0f - row * 30, playerBody, player));
                }
            }
          }
          for (int row = 0; row < lastShape.length; ++row) {
            for (int column = 0; column < lastShape[row].length; ++column) {
              if (1 == lastShape[row][column]) {
                actors.add(factory.addGoldStar(column * 30 + 100, (playerY + 18) * 40.0f + 400.0f - row * 30, playerBody, player));
              }
            }
          }
          }
        if (tutorialDone == true) {
          // Float modulo sets the row period. During the tutorial the period is rowInterval - 8, so
          // rows come more often.
          if (playerY > 0 && playerY % rowInterval == 0.0f) {
            spawnRow(playerY);
          }
        } else if (playerY > 0 && playerY % (rowInterval - 8.0f) == 0.0f) {
          spawnRow(playerY);
        }
        }
      // Only levels 4 to 10 and 14 to 20 spawn food, with layoutTable rows level - 4 and level -
      // 7.
      if (level >= 4 && level <= 10 || level >= 14 && level <= 20) {
        if (addUnique(playerY, foodHeights) && playerY > 0 && playerY % foodInterval == 0.0f) {
          if (level >= 4 && level <= 10) {
            actors.add(factory.addFood(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), layoutTable[level - 4][random.nextInt(2)]));
          } else if (level >= 14 && level <= 20) {
            actors.add(factory.addFood(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), layoutTable[level - 7][random.nextInt(3)]));
          }
        }
      }
      // Each optional spawner is gated by isPlatformAllowed with its own id, then by its interval.
      // The ones that check !rocketActive pause while that is set.
      if (isPlatformAllowed(playerY, 1000)) {
        if (addUnique(playerY, walkerHeights) && playerY > 0 && playerY % walkerInterval == 0.0f) {
          actors.add(factory.addWalkingCharacter(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), random.nextInt(4)));
        }
      }
      if (isPlatformAllowed(playerY, 1001)) {
        // This is the same falling mover as the tutorial's first spawn, now repeated every
        // fallingEnemyInterval rows.
        if (addUnique(playerY, fallingEnemyHeights) && playerY > 0 && playerY % fallingEnemyInterval == 0.0f && !rocketActive) {
          int rand = random.nextInt(383);
          warningSign.setPosition(rand + 1, player.y + 400.0f - 30.0f);
          game.playSoundEffect(10009);
          actors.add(factory.addEnemy(rand, 400.0f + 40.0f * (playerY + 60), 0.0f, -20.0f, 100.0f, 0.0f));
        }
      }
      if (isPlatformAllowed(playerY, 1002)) {
        if (addUnique(playerY, sideEnemyHeights) && playerY > 100 && playerY % sideEnemyInterval == 0.0f && !rocketActive) {
          game.playSoundEffect(10009);
          directionalWarning.activateRight(player.y);
          actors.add(factory.addEnemy(-440.0f, 400.0f + 40.0f * playerY, 9.0f, playerBody.getLinearVelocity().y / 6.0f, 101.0f, 1.0f));
        }
        }
      if (isPlatformAllowed(playerY, 1004)) {
        if (addUnique(playerY, powerGaugeHeights) && playerY > 200 && playerY % powerGaugeInterval == 0.0f && !rocketActive) {
          actors.add(factory.addPowerGauge(random.nextInt(340), 360.0f + 40.0f * (playerY + 20), 90 - random.nextInt(180)));
        }
      }
      if (isPlatformAllowed(playerY, 1005)) {
        if (addUnique(playerY, fireballHeights) && playerY > 100 && playerY % fireballInterval == 0.0f) {
          int rand = random.nextInt(380);
          actors.add(factory.addFireball(rand, 400.0f + 40.0f * (playerY + 35)));
        }
        }
      if (isPlatformAllowed(playerY, 1006)) {
        if (addUnique(playerY, sparkHeights) && playerY > 0 && playerY % sparkInterval == 0.0f) {
          int rand = random.nextInt(300);
          actors.add(factory.addSpark(rand, 400.0f + 40.0f * (playerY + 15)));
        }
        }
      if (addUnique(playerY, birdHeights) && !rocketActive && playerY > 0 && playerY % birdInterval == 0.0f) {
        if (random.nextInt(2) == 0) {
          actors.add(factory.addBird(0.0f, 400.0f + 40.0f * (playerY + 20), 0.0f, 390.0f, 400.0f + 40.0f * (playerY + 10), 400.0f + 40.0f * (playerY + 20), random.nextInt(3) + 4));
        } else {
          actors.add(factory.addBird(390.0f, 400.0f + 40.0f * (playerY + 20), 390.0f, 0.0f, 400.0f + 40.0f * (playerY + 10), 400.0f + 40.0f * (playerY + 20), random.nextInt(3) + 4));
        }
        }
      if (isPlatformAllowed(playerY, 1008)) {
        if (addUnique(playerY, ufoHeights) && !rocketActive && playerY > 0 && playerY % ufoInterval == 0.0f) {
          actors.add(factory.addUfo(400.0f + 40.0f * (playerY + 30), 400.0f + 40.0f * (playerY + 30), 400.0f + 40.0f * (playerY + 32), random.nextInt(3) + 4));
        }
        }
    }
  }

  // 移除已失效或远低于最高高度的刚体
  private void removeExpiredBodies() {
    // Every cleared body is removed from the stage, destroyed in the world and dropped from
    // actors together, so the three stay in step. Most kinds also expire once peakHeight is more
    // than 500 units above their spawn height. TrackBar and EnemyActor are removed only when dead.
    for (int i = actors.size - 1; i >= 0; --i) {
      // The loop runs from the end, so removeIndex(i) only shifts entries already visited.
      if (((Body) actors.get(i)).getUserData() instanceof TrackBar) {
        TrackBar trackbar = (TrackBar) ((Body) actors.get(i)).getUserData();
        if (trackbar.isFinished()) {
          stage.removeActor(trackbar);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof PowerGauge) {
        PowerGauge powerGauge = (PowerGauge) ((Body) actors.get(i)).getUserData();
        // A gauge goes once it is active or once the cat's peak is more than 500 units past its
        // start height.
        if (powerGauge.isActive() || peakHeight - powerGauge.getStartHeight() > 500.0f) {
          stage.removeActor(powerGauge);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof WalkingCharacter) {
        WalkingCharacter walker = (WalkingCharacter) ((Body) actors.get(i)).getUserData();
        if (walker.isCollected() || peakHeight - walker.getStartHeight() > 500.0f) {
          stage.removeActor(walker);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof FoodItem) {
        FoodItem food = (FoodItem) ((Body) actors.get(i)).getUserData();
        if (food.isCollected() || peakHeight - food.getStartHeight() > 500.0f) {
          stage.removeActor(food);
          // Food is disposed before its body is destroyed, the same order hide uses.
          food.dispose();
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof FireballActor) {
        FireballActor fireball = (FireballActor) ((Body) actors.get(i)).getUserData();
        if (fireball.isFinished() || peakHeight - fireball.getStartHeight() > 500.0f) {
          stage.removeActor(fireball);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof GoldStarActor) {
        GoldStarActor starActor = (GoldStarActor) ((Body) actors.get(i)).getUserData();
        // Coins are removed once collected or once they fall more than 500 units behind the peak.
        if (starActor.getCollected()) {
          stage.removeActor(starActor);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        } else if (peakHeight - starActor.getStartHeight() > 500.0f) {
          Log.i("box2dxx", "xxxxxxxxxxxxxxxxxxxx");
          stage.removeActor(starActor);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof EnemyActor) {
        EnemyActor enemy = (EnemyActor) ((Body) actors.get(i)).getUserData();
        // Enemies have no height limit; they stay until their actor reports finished.
        if (enemy.isFinished()) {
          stage.removeActor(enemy);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof SparkActor) {
        SparkActor spark = (SparkActor) ((Body) actors.get(i)).getUserData();
        if (spark.isFinished() || peakHeight - spark.getStartHeight() > 500.0f) {
          stage.removeActor(spark);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof BirdActor) {
        BirdActor bird = (BirdActor) ((Body) actors.get(i)).getUserData();
        if (bird.isFinished() || peakHeight - bird.getStartHeight() > 500.0f) {
          stage.removeActor(bird);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      } else if (((Body) actors.get(i)).getUserData() instanceof UfoActor) {
        UfoActor ufo = (UfoActor) ((Body) actors.get(i)).getUserData();
        if (ufo.isFinished() || peakHeight - ufo.getStartHeight() > 500.0f) {
          stage.removeActor(ufo);
          world.destroyBody((Body) actors.get(i));
          actors.removeIndex(i);
        }
      }
    }
  }

  /**
   * Chooses the band picture for both tiles. For example, 1650 is above 1500 but not above 1800,
   * so it ends at bgRegionC, and 950 lands on bgRegionA.
   */
  private void updateBackgroundRegion(int playerY) {
    if (playerY <= 300) {
      backgroundA.setRegion(bgRegionA);
      backgroundB.setRegion(bgRegionA);
    } else if (playerY > 300 && playerY <= 600) {
      backgroundA.setRegion(bgRegionB);
      backgroundB.setRegion(bgRegionB);
    } else if (playerY <= 600 || playerY > 900) {
      if (playerY <= 900 || playerY > 1200) {
        if (playerY > 1200 && playerY <= 1500) {
          backgroundA.setRegion(bgRegionB);
          backgroundB.setRegion(bgRegionB);
        } else {
          if (playerY <= 1500 || playerY > 1800) {
            if (playerY > 1800 && playerY <= 2100) {
              backgroundA.setRegion(bgRegionA);
              backgroundB.setRegion(bgRegionA);
            } else if (playerY > 2100 && playerY <= 2400) {
              backgroundA.setRegion(bgRegionB);
              backgroundB.setRegion(bgRegionB);
            } else {
              if (playerY <= 2400 || playerY > 2700) {
                if (playerY > 2700 && playerY <= 3000) {
                  backgroundA.setRegion(bgRegionB);
                  backgroundB.setRegion(bgRegionB);
                  } else {
                    backgroundA.setRegion(bgRegionC);
                    backgroundB.setRegion(bgRegionC);
                  }
                } else {
                  backgroundA.setRegion(bgRegionC);
                  backgroundB.setRegion(bgRegionC);
                }
              }
          } else {
            backgroundA.setRegion(bgRegionC);
            backgroundB.setRegion(bgRegionC);
          }
        }
      } else {
        backgroundA.setRegion(bgRegionA);
        backgroundB.setRegion(bgRegionA);
      }
    } else {
      backgroundA.setRegion(bgRegionC);
      backgroundB.setRegion(bgRegionC);
    }
  }

  /**
   * Handles the end of a run. A finished cat re-layers the HUD and opens the result screen. A met
   * goal plays a sound and leaves for level select on the last level, shows levelCompleteStage for
   * a level cleared before, or stores the first clear and shows gameBoard. Those overlays gate
   * render's gameplay branch, so this does not repeat while they are open.
   */
  private void handleLevelState() {
    if (player.getFinished()) {
      // The stage draws actors in the order they were added, so removing and re-adding the HUD
      // lifts it above everything spawned during the run.
      stage.removeActor(coinPanel);
      stage.removeActor(coinLabel);
      stage.removeActor(heightPanel);
      stage.removeActor(heightLabel);
      for (int i = 0; i < 5; ++i) {
        stage.removeActor(slotImages[i]);
      }
      stage.removeActor(shieldButton);
      stage.removeActor(rocketButton);
      stage.removeActor(parachuteButton);
      stage.removeActor(fullScreenButton);
      stage.removeActor(magnetButton);
      for (int i = 0; i < 5; ++i) {
        stage.removeActor(dotImages[i]);
      }
      stage.removeActor(rocketLabel);
      stage.removeActor(parachuteLabel);
      stage.removeActor(shieldLabel);
      stage.removeActor(magnetLabel);
      stage.removeActor(fullScreenLabel);
      // The extra images are nested: goalImage2 is handled only if goalImage1 exists, and goalImage3 only if goalImage2
      // exists. distanceGoalLabel is used only when there is no goalImage1. The add section must mirror
      // this so no label is added twice.
      if (goalImage1 != null) {
        stage.removeActor(goalImage1);
        stage.removeActor(goalLabel1);
        if (goalImage2 != null) {
          stage.removeActor(goalImage2);
          stage.removeActor(goalLabel2);
          if (goalImage3 != null) {
            stage.removeActor(goalImage3);
            stage.removeActor(goalLabel3);
          }
        }
      } else {
        stage.removeActor(distanceGoalLabel);
      }
      stage.removeActor(goalPanel);
      stage.removeActor(catImage);

      stage.addActor(coinPanel);
      stage.addActor(coinLabel);
      stage.addActor(heightPanel);
      stage.addActor(heightLabel);
      for (int i = 0; i < 5; ++i) {
        stage.addActor(slotImages[i]);
      }
      stage.addActor(shieldButton);
      stage.addActor(rocketButton);
      stage.addActor(parachuteButton);
      stage.addActor(fullScreenButton);
      stage.addActor(magnetButton);
      for (int i = 0; i < 5; ++i) {
        stage.addActor(dotImages[i]);
      }
      stage.addActor(rocketLabel);
      stage.addActor(parachuteLabel);
      stage.addActor(shieldLabel);
      stage.addActor(magnetLabel);
      stage.addActor(fullScreenLabel);
      stage.addActor(goalPanel);
      if (goalImage1 != null) {
        stage.addActor(goalImage1);
        stage.addActor(goalLabel1);
        if (goalImage2 != null) {
          stage.addActor(goalImage2);
          stage.addActor(goalLabel2);
          if (goalImage3 != null) {
            stage.addActor(goalImage3);
            stage.addActor(goalLabel3);
          }
        }
      } else {
        stage.addActor(distanceGoalLabel);
      }
      stage.addActor(catImage);


      // From the next frame, resultShown freezes the gameplay branch and render draws
      // resultScreen, which also takes input.
      resultShown = true;
      resultScreen.showResult(coinCount);
      Gdx.input.setInputProcessor(resultScreen);
      return;
    }
    // goalReached stays set; the overlay opened below is what keeps this from running again.
    if (goalReached) {
      // While nextLevelPending waits, level already names the next level, whose goal was not met here.
      if (nextLevelPending) return;
      game.playSoundEffect(10016);
      // The final level skips both boards and goes straight to level select.
      if (level == 53) {
        game.setScreen(new LevelSelectScreen(game));
      } else if (GameMain.instance.catLevels[level] == true) {
        levelCompleteStage.markFinished();
        Gdx.input.setInputProcessor(levelCompleteStage);
      } else {
        // The preference key is "catlevel" followed by the level number.
        GameMain.instance.getPrefs().edit().putBoolean("catlevel" + level, true).commit();
        // The flag in memory follows, or a save on pause before the board closes would undo it.
        GameMain.instance.catLevels[level] = true;
        gameBoard.restart();
        Gdx.input.setInputProcessor(gameBoard);
      }
    }
  }

    
    /**
     * Marks any fireball, gauge, walker or food at or below the floor body's y as spent, so the
     * next removeExpiredBodies pass destroys it. Other kinds are left alone.
     */
    private void handleFallenBodies() {
        for (int i = 0 ; i < this.actors.size ; i++) {
            if (((Body)this.actors.get(i)).getPosition().y <= this.floorBody.getPosition().y) {
                if (((Body)this.actors.get(i)).getUserData() instanceof FireballActor) {
                    ((FireballActor)((Body)this.actors.get(i)).getUserData()).markFinished();
                } else if (((Body)this.actors.get(i)).getUserData() instanceof PowerGauge) {
                    ((PowerGauge)((Body)this.actors.get(i)).getUserData()).activate();
                } else if (((Body)this.actors.get(i)).getUserData() instanceof WalkingCharacter) {
                    ((WalkingCharacter)((Body)this.actors.get(i)).getUserData()).collect();
                } else if (((Body)this.actors.get(i)).getUserData() instanceof FoodItem) {
                    ((FoodItem)((Body)this.actors.get(i)).getUserData()).collect();
                }
            }
        }
    }
    
    /**
     * Linear search through boxed Integers. It returns true and records the value only the first
     * time a value is seen, so a height works like a one-shot trigger per list.
     */
    private static boolean addUnique(final int value, final Array array) {
        for (int i = 0 ; i < array.size ; i++) {
            if (value == ((Integer)array.get(i)).intValue()) {
                return false;
            }
        }
        array.add(value);
        return true;
    }
    
    /**
     * The magnet effect stays visible for 11 seconds of accumulated frame time, then the timer
     * resets.
     */
    private void updateMagnet() {
        if (this.magnetActive) {
            this.magnetTimer += Gdx.graphics.getDeltaTime();
            if (this.magnetTimer <= 11.0f) {
                this.player.setMagnetVisible(true);
            }
            else {
                this.player.setMagnetVisible(false);
                this.magnetActive = false;
                this.magnetTimer = 0.0f;
            }
        }
    }
    
    /**
     * While the flag is set, the cat falls at 0.3 gravity and any vertical speed above 50 is
     * halved each call. After 9 s, gravity and the parachute picture are restored.
     */
    private void updateLowGravity() {
        if (this.lowGravity) {
            this.gravityTimer += Gdx.graphics.getDeltaTime();
            if (this.gravityTimer <= 9.0f) {
                if (Math.abs(this.playerBody.getLinearVelocity().y) > 50.0f) {
                    this.playerBody.setLinearVelocity(0.0f, this.playerBody.getLinearVelocity().y / 2.0f);
                }
                this.player.setParachuteVisible(true);
                this.playerBody.setGravityScale(0.3f);
            }
            else {
                this.player.setParachuteVisible(false);
                this.playerBody.setGravityScale(1.0f);
                this.lowGravity = false;
                this.gravityTimer = 0.0f;
            }
        }
    }
    
    /**
     * The shield lasts 8 seconds. shieldTimer is used as its timer.
     */
    private void updateShield() {
        if (this.shieldActive) {
            this.shieldTimer += Gdx.graphics.getDeltaTime();
            if (this.shieldTimer < 8.0f) {
                this.player.setShieldVisible(true);
            }
            else if (this.shieldTimer >= 8.0f) {
                this.player.setShieldVisible(false);
                this.shieldActive = false;
                this.shieldTimer = 0.0f;
            }
        }
    }
    
    /**
     * Sets an upward speed of 30 and zeroes horizontal speed, the same speed the rocket and
     * tutorial bounces use.
     */
    private void launchPlayer() {
        this.playerBody.setLinearVelocity(0.0f, 30.0f);
    }
    
    /**
     * One rocket frame: climb back at a speed set by the peak, or hold 30 until 5 s, then slow to
     * a quarter and end.
     */
    private void updateRocket() {
        if (this.rocketActive) {
            this.rocketTimer += Gdx.graphics.getDeltaTime();
            if (this.climbingBack) {
                // climb faster the higher the previous peak was
                int speed;
                if (this.peakHeight > 1000) {
                    speed = 120;
                }
                else if (this.peakHeight > 700 && this.peakHeight <= 1000) {
                    speed = 100;
                }
                else if (this.peakHeight > 400 && this.peakHeight <= 700) {
                    speed = 80;
                }
                else if (this.peakHeight > 200 && this.peakHeight <= 400) {
                    speed = 60;
                }
                else {
                    speed = 50;
                }
                // For example, a peak of 350 falls in 201..400 and gives 60; a peak of 1500 gives
                // 120.
                this.playerBody.setLinearVelocity(0.0f, speed);
                this.player.setJumping(true);
                // Once the old peak is passed, rocketTimer jumps to 4.5. That leaves about half a
                // second of the normal 30-speed climb before the slowdown at 5.0.
                if (this.playerBody.getPosition().y > this.peakHeight) {
                    this.climbingBack = false;
                    this.rocketTimer = 4.5f;
                }
            }
            else if (this.rocketTimer < 5.0f) {
                this.playerBody.setLinearVelocity(0.0f, 30.0f);
                this.player.setJumping(true);
            }
            else if (this.rocketTimer >= 5.0f) {
                this.playerBody.setLinearVelocity(0.0f, this.playerBody.getLinearVelocity().y / 4.0f);
                this.player.setJumping(false);
                this.rocketActive = false;
                this.rocketTimer = 0.0f;
            }
        }
    }
    
    private void spawnRow(final int height) {
        // The whole shape is shifted by one of four 60-wide columns, and each cell is 30 wide and
        // 30 tall. With column 2 and cell j = 1, x is 2*60 + 30 + 30 = 180. With height = 0 and row i =
        // 0, y is 10*40 + 400 = 800. Later rows sit lower.
        final int[][] shapeSet = this.blockShapes.randomShapeSet();
        final int column = this.random.nextInt(4);
        for (int i = 0; i < shapeSet.length; ++i) {
            for (int j = 0; j < shapeSet[i].length; ++j) {
                if (1 == shapeSet[i][j]) {
                    this.actors.add(this.factory.addGoldStar(column * 60 + j * 30 + 30, (height + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                }
            }
        }
    }
    
    /**
     * Builds the one-off coin formation at doubleRowHeight: the first shape twice side by side at
     * x offsets 0 and 240, 10 units up, and the second shape higher up.
     */
    private void spawnDoubleRow(final int height) {
        final int[][] firstShapeSet = this.blockShapes.firstShapeSet();
        final int[][] lastShapeSet = this.blockShapes.lastShapeSet();
        for (int i = 0; i < firstShapeSet.length; ++i) {
            for (int j = 0; j < firstShapeSet[i].length; ++j) {
                if (1 == firstShapeSet[i][j]) {
                    // At height 3 and grid row 0, both copies sit at y (3 + 10) * 40 + 400 = 920;
                    // each later row is 30 pixels lower.
                    this.actors.add(this.factory.addGoldStar(j * 30 + 0, (height + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                    this.actors.add(this.factory.addGoldStar(j * 30 + 240, (height + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                }
            }
        }
        for (int k = 0; k < lastShapeSet.length; ++k) {
            for (int l = 0; l < lastShapeSet[k].length; ++l) {
                if (1 == lastShapeSet[k][l]) {
                    // The second shape is offset by height + 18 instead of height + 10. That puts it 8*40 =
                    // 320 above the first pair, centred at x offset 100.
                    this.actors.add(this.factory.addGoldStar(l * 30 + 100, (height + 18) * 40.0f + 400.0f - k * 30, this.playerBody, this.player));
                }
            }
        }
    }
    
    /**
     * centerY is the vertical centre of the view. The view spans centerY - 400 to centerY + 400, and every element
     * here is placed relative to those edges, so everything follows the camera.
     */
    private void layoutHud(final float centerY) {
        // The backdrop drops half a pixel within the view for each unit climbed. At body y 100 and
        // centre 400 it sits at 400 - 400 - 52.5 - 20 = -72.5.
        this.backdrop.y = centerY - 400.0f - (5.0f + this.playerBody.getPosition().y) / 2.0f - 20.0f;
        this.heightPanel.y = centerY + 400.0f - this.heightPanel.height - 10.0f;
        // The arrival indicator sits 50 pixels below the height panel, and the banners 85 pixels
        // below it.
        this.arrivalIndicator.setPosY(this.heightPanel.y - 50.0f);
        this.bannerOne.y = this.heightPanel.y - 85.0f;
        this.bannerTwo.y = this.heightPanel.y - 85.0f;
        this.heightLabel.y = this.heightPanel.y + (this.heightPanel.height - this.heightLabel.height) / 2.0f;
        this.coinPanel.y = centerY + 400.0f - this.coinPanel.height - 10.0f;
        this.coinLabel.y = this.coinPanel.y + (this.coinPanel.height - this.coinLabel.height) / 2.0f;
        this.plusIcon.y = this.coinPanel.y;
        // The goal panel hangs from the coin panel's bottom edge, and the cat effect image sits
        // 160 pixels under the coin panel's y.
        this.goalPanel.y = this.coinPanel.y - this.goalPanel.height;
        this.catImage.y = this.coinPanel.y - 160.0f;
        // The optional images form a chain. Each deeper one is placed only if the one before it
        // exists. When goalImage1 is absent, only distanceGoalLabel is placed.
        if (this.goalImage1 != null) {
            this.goalImage1.y = this.goalPanel.y;
            this.goalLabel1.y = this.goalImage1.y;
            if (this.goalImage2 != null) {
                this.goalImage2.y = this.goalImage1.y;
                this.goalLabel2.y = this.goalImage2.y;
                if (this.goalImage3 != null) {
                    this.goalImage3.y = this.goalImage1.y;
                    this.goalLabel3.y = this.goalImage3.y;
                }
            }
        }
        else {
            this.distanceGoalLabel.y = this.goalPanel.y + 8.0f;
        }
        // Warnings are repositioned only while their stateTime is positive, so an idle warning
        // keeps its old place.
        if (this.warningSign.stateTime > 0.0f) {
            this.warningSign.setPosY(centerY + 400.0f - 30.0f);
        }
        if (this.directionalWarning.stateTime > 0.0f) {
            this.directionalWarning.setPosY(centerY - 20.0f);
        }
        // Ambient particles are spawned from the bottom edge of the view.
        this.ambientParticles.setSpawnY(centerY - 400.0f);
        // Slots sit 5 pixels above the bottom edge of the view, as in show.
        for (int i = 0; i < 5; ++i) {
            this.slotImages[i].y = centerY - 400.0f + 5.0f;
        }
        // The buttons are centred vertically on slotImage's height along the bottom edge of the view.
        this.rocketButton.y = centerY - 400.0f + 5.0f + (this.slotImage.height - this.rocketButton.height) / 2.0f;
        this.parachuteButton.y = centerY - 400.0f + 5.0f + (this.slotImage.height - this.parachuteButton.height) / 2.0f;
        this.shieldButton.y = centerY - 400.0f + 5.0f + (this.slotImage.height - this.shieldButton.height) / 2.0f;
        this.magnetButton.y = centerY - 400.0f + 5.0f + (this.slotImage.height - this.magnetButton.height) / 2.0f;
        this.fullScreenButton.y = centerY - 400.0f + 5.0f + (this.slotImage.height - this.fullScreenButton.height) / 2.0f;
        // Badges sit 3 pixels below their count labels, matching show's layout.
        this.dotImages[0].y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f - 3.0f;
        this.dotImages[1].y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f - 3.0f;
        this.dotImages[2].y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f - 3.0f;
        this.dotImages[3].y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f - 3.0f;
        this.dotImages[4].y = centerY - 400.0f + this.slotImage.height - this.fullScreenLabel.height / 2.0f - 3.0f;
        this.rocketLabel.y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f;
        this.parachuteLabel.y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f;
        this.shieldLabel.y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f;
        this.magnetLabel.y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f;
        this.fullScreenLabel.y = centerY - 400.0f + this.slotImage.height - this.rocketLabel.height / 2.0f;
    }
    
    /**
     * The awake flag read by isAwake is set to true together with waking the player body.
     */
    public final void wake() {
        this.awake = true;
        this.playerBody.setAwake(true);
    }
    
    public final boolean isAwake() {
        return this.awake;
    }
    
    // whether an item of the given type may appear at the given height in the current level
    private boolean isPlatformAllowed(final int height, final int hazardId) {
        // Zones per hazard id: 1000 walkers from level 4; 1001 falling enemies from level 6; 1002
        // side enemies on even levels above 6; 1004 gauges on levels above 10 divisible by 4; 1005
        // fireballs on levels 10 and up divisible by 3; 1006 sparks on level 11 and levels above
        // 10 divisible by 5; 1008 UFOs on levels above 6 divisible by 3. Zone bounds are
        // exclusive; for level 12 and id 1004, height 1000 is inside (900, 1600) but 700 is not.
        // Any other combination returns false.
        if (hazardId == 1000 && this.level > 3) {
            return (height > 100 && height < 800) || (height < 1400 && height > 1000) || (height > 1500 && height < 2000) || (height < 3000 && height > 2600) || (height > 3200 && height < 4000) || (height > 4000 && height < 5000) || height > 5100;
        }
        if (hazardId == 1001 && this.level >= 6) {
            return (height > 100 && height < 500) || (height < 1400 && height > 800) || (height > 1400 && height < 1800) || (height < 2700 && height > 2100) || (height > 3400 && height < 3800) || (height > 4000 && height < 4500) || height > 5100;
        }
        if (hazardId == 1002 && this.level > 6 && this.level % 2 == 0) {
            return (height > 100 && height < 700) || (height < 1500 && height > 1000) || (height > 1700 && height < 2100) || (height < 3000 && height > 2300) || (height > 3300 && height < 3900) || (height > 4200 && height < 4900) || height > 5100;
        }
        if (hazardId == 1004 && this.level > 10 && this.level % 4 == 0) {
            return (height > 200 && height < 700) || (height < 1600 && height > 900) || (height > 2000 && height < 2500) || (height < 3300 && height > 2600) || (height > 3300 && height < 4000) || (height > 4400 && height < 5100) || height > 5100;
        }
        if (hazardId == 1005 && this.level >= 10 && this.level % 3 == 0) {
            return (height > 100 && height < 700) || (height < 2000 && height > 900) || (height > 2000 && height < 2500) || (height < 3300 && height > 2600) || (height > 3300 && height < 4000) || (height > 4400 && height < 5100) || height > 5100;
        }
        if (hazardId == 1006 && (this.level > 10 && this.level % 5 == 0 || this.level == 11)) {
            return (height < 1500 && height > 400) || (height > 1700 && height < 2300) || (height < 3100 && height > 2600) || (height > 3200 && height < 3800) || (height > 4000 && height < 4800) || height > 5100;
        }
        // Id 1007 has no zone list: it is allowed at every height on levels above 5 that are
        // multiples of 3.
        if (hazardId == 1007 && this.level > 5 && this.level % 3 == 0) {
            return true;
        }
        if (hazardId == 1008 && this.level > 6 && this.level % 3 == 0) {
            return (height > 150 && height < 700) || (height < 1300 && height > 900) || (height > 1500 && height < 2200) || (height < 2700 && height > 2300) || (height > 3200 && height < 3800) || (height > 3900 && height < 4600) || height > 5200;
        }
        return false;
    }
    
    public final boolean isPaused() {
        return this.paused;
    }
    
    /**
     * Only sets the flag, which freezes the gameplay branch and makes render draw pauseMenu; it
     * does not change the input processor.
     */
    public final void pauseInput() {
        this.paused = true;
    }
    
    /**
     * Clears the flag and gives input back to the stage.
     */
    public final void resumeInput() {
        this.paused = false;
        Gdx.input.setInputProcessor(this.stage);
    }
    
    public final boolean isResultShown() {
        return this.resultShown;
    }
    
    /**
     * The same steps handleLevelState takes for a finished cat, without re-layering the HUD.
     */
    private void showResultScreen() {
        this.resultShown = true;
        this.resultScreen.showResult(this.coinCount);
        Gdx.input.setInputProcessor(this.resultScreen);
    }
    
    /**
     * Opens the prize dialog with the given score and routes input to it; render draws it while it
     * reports open.
     */
    public final void openUpgrade(final int score) {
        this.prizeDialog.open(score);
        Gdx.input.setInputProcessor(this.prizeDialog);
    }
    
    /**
     * Replaces the balance and its label. Nothing is stored until saveCoins.
     */
    public final void setScore(final int coinCount) {
        this.coinCount = coinCount;
        this.coinLabel.setText(Integer.toString(coinCount));
    }
    
    /**
     * Resets the run state, releases the particle and smoke emitters, saves coins and item stocks,
     * and reopens the same level as a new screen.
     */
    public final void restartLevel() {
        this.resultShown = false;
        this.peakHeight = 0;
        this.coinsCollected = 0;
        this.stage.removeActor(this.ambientParticles);
        this.ambientParticles.dispose();
        this.stage.removeActor(this.smokeEmitter);
        this.smokeEmitter.dispose();
        // Saving first lets the new screen's constructor read the up-to-date balance and stocks.
        this.saveCoins();
        this.saveItems();
        this.game.setScreen(new GameScreen(this.game, this.level));
    }
    
    /**
     * Continuing costs 1000 coins. This method does not check the balance itself. Setting climbingBack
     * and rocketActive starts the climb back to the old peak in updateRocket.
     */
    public final void continueGame() {
        this.coinCount -= 1000;
        this.coinLabel.setText(Integer.toString(this.coinCount));
        // Finishing the current plank lets removeExpiredBodies drop it, so the cat climbs back
        // without it.
        this.barrier.finish();
        // The cat is switched back on and its finished state cleared before the overlay closes, so
        // handleLevelState does not reopen the result screen.
        this.player.setActiveState(true, 0);
        this.player.clearFinished();
        this.resultShown = false;
        this.climbingBack = true;
        this.rocketActive = true;
        this.game.playSoundEffect(10001);
        Gdx.input.setInputProcessor(this.stage);
    }
    
    /**
     * Closes the result overlay and gives input back to the stage, without changing the cat.
     */
    private void hideResultScreen() {
        this.resultShown = false;
        Gdx.input.setInputProcessor(this.stage);
    }
    
    private boolean isHelpOpen() {
        return this.helpOpen;
    }
    
    /**
     * helpOpen only makes render draw helpStage; it is not part of the gameplay gate, so play
     * keeps running behind it.
     */
    public final void openMenu() {
        this.helpOpen = true;
        this.helpStage.resetPage();
        Gdx.input.setInputProcessor(this.helpStage);
    }
    
    /**
     * Input goes back to the pause menu if the help was opened from there, and otherwise to the
     * stage.
     */
    public final void closeMenu() {
        this.helpOpen = false;
        if (this.paused) {
            Gdx.input.setInputProcessor(this.pauseMenu);
        }
        else {
            Gdx.input.setInputProcessor(this.stage);
        }
    }
    
    /**
     * Starts play: removes the start hints and the hand and bar demo, restores the cat's gravity,
     * ends its standing pose, starts the banner clock, and starts the tutorial timer if the
     * tutorial is not done.
     */
    public final void startPlay() {
        this.game.playSoundEffect(1);
        this.stage.removeActor(this.hintImageA);
        this.stage.removeActor(this.hintImageB);
        this.demoBar.clearActions();
        this.handImage.clearActions();
        this.stage.removeActor(this.demoBar);
        this.stage.removeActor(this.handImage);
        this.playerBody.setGravityScale(1.0f);
        this.player.endStanding();
        // Any positive value starts the banner clock, and one frame's time is enough.
        this.bannerTimer = Gdx.graphics.getDeltaTime();
        if (!this.tutorialDone) {
            this.tutorialTimer = 0.0f;
        }
    }
    
    /**
     * Cancels the shield, low gravity and magnet, each with its picture and timer. rocketActive is
     * left alone, so callers that start a rocket call this to let the rocket replace the others.
     */
    final void clearTimedEffects() {
        if (this.shieldActive) {
            this.player.setShieldVisible(false);
            this.shieldActive = false;
            this.shieldTimer = 0.0f;
        }
        if (this.lowGravity) {
            this.player.setParachuteVisible(false);
            this.playerBody.setGravityScale(1.0f);
            this.lowGravity = false;
            this.gravityTimer = 0.0f;
        }
        if (this.magnetActive) {
            this.player.setMagnetVisible(false);
            this.magnetActive = false;
            this.magnetTimer = 0.0f;
        }
    }
    
    /**
     * Counts whole seconds once startPlay has started the clock: bannerOne appears at 5, bannerTwo
     * replaces it at 15, and bannerTwo is removed at 25.
     */
    private void updateBanner() {
        if (this.bannerTimer > 0.0f) {
            this.bannerTimer += Gdx.graphics.getDeltaTime();
            if (this.bannerTimer >= 1.0f) {
                this.bannerTimer = Gdx.graphics.getDeltaTime();
                ++this.bannerStep;
            }
            if (this.bannerStep == 5.0f) {
                ++this.bannerStep;
                this.stage.addActor(this.bannerOne);
            }
            if (this.bannerStep == 15.0f) {
                ++this.bannerStep;
                this.stage.removeActor(this.bannerOne);
                this.stage.addActor(this.bannerTwo);
            }
            if (this.bannerStep == 25.0f) {
                this.stage.removeActor(this.bannerTwo);
            }
        }
    }
    
    // shifts the camera left and right in four steps, then recentres it
    private void shakeCamera() {
        // shakeStep advances each time shakeTimer wraps, roughly every 0.07 seconds. While a step
        // lasts, its offset is added to the camera every frame.
        if (this.shaking) {
            if (this.shakeTimer == 0.0f) {
                ++this.shakeStep;
            }
            this.shakeTimer += Gdx.graphics.getDeltaTime();
            if (this.shakeTimer >= 0.07) {
                this.shakeTimer = 0.0f;
            }
            switch ((int)this.shakeStep) {
                case 1: {
                    this.stage.getCamera().position.add(-2.0f, 0.0f, 0.0f);
                    break;
                }
                case 2: {
                    this.stage.getCamera().position.add(4.0f, 0.0f, 0.0f);
                    break;
                }
                case 3: {
                    this.stage.getCamera().position.add(-3.0f, 0.0f, 0.0f);
                    break;
                }
                case 4: {
                    this.stage.getCamera().position.add(2.0f, 0.0f, 0.0f);
                    break;
                }
                default:
                    break;
            }
            if (this.shakeStep >= 5.0f) {
                this.shakeTimer = 0.0f;
                this.shakeStep = 0.0f;
                this.shaking = false;
                this.stage.getCamera().position.set(240.0f, this.stage.getCamera().position.y, 0.0f);
            }
        }
    }
    
    /**
     * Builds the same hand and bar stroke demo that show creates and adds it to the stage.
     */
    private void createTutorial() {
        this.demoBar = new Image(new TextureRegion(this.game.gameAssets.get("player/bar_blue.png", Texture.class), 0, 0, 70, 15));
        this.handImage = new Image(this.game.backgroundAssets.get("background/hand.png", Texture.class));
        this.handImage.x = (SCREEN_WIDTH - this.handImage.width) / 5.0f + 5.0f;
        this.handImage.y = (400.0f - this.handImage.height) / 2.0f - 40.0f;
        this.demoBar.x = this.handImage.x + this.demoBar.width * 2.0f / 5.0f;
        this.demoBar.y = this.handImage.y + this.handImage.height - this.demoBar.height;
        this.demoBar.scaleX = 0.2f;
        this.demoBar.action(Forever.$(Sequence.$(ScaleTo.$(4.2f, 1.0f, 2.0f), ScaleTo.$(0.2f, 1.0f, 0.01f))));
        this.handImage.action(Forever.$(Sequence.$(MoveTo.$(this.handImage.x * 5.0f, this.handImage.y, 2.0f), MoveTo.$(this.handImage.x, this.handImage.y, 0.01f))));
        this.stage.addActor(this.demoBar);
        this.stage.addActor(this.handImage);
    }


	/**
	 * Pulses the goal image for the eaten food type (to 1.5 times over 0.5 s, then back over 0.5
	 * s) and plays the cat image fade. index is the food type, so on level 4 type 5 (fish) pulses
	 * goalImage1 and type 3 (apple) pulses goalImage2. A type that is not one of the level's goals
	 * pulses nothing, but the fade still plays.
	 */
	private void playSlotEffect(int index) {
		if (level == 4) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 5) {
			if (index == 4) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 6) {
			if (index == 2) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 7) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 8 || level == 9) {
			if (index == 3) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 10) {
			if (index == 6) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 14) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 15) {
			if (index == 4) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 16) {
			if (index == 2) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 5) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 17) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 18 || level == 19) {
			if (index == 3) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}

		} else if (level == 20) {
			if (index == 6) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 29) {
			if (index == 3) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 30) {
			if (index == 6) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 31) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 32 || level == 33) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 34) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 35) {
			if (index == 4) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 36) {
			if (index == 2) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 5) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 45) {
			if (index == 3) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 46 || level == 47) {
			if (index == 5) {
				goalImage1.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				goalImage2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				goalImage3.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		}

		// The cat image fades in over 0.1 s, moves through the FadeTo steps at 0.5 s each, and
		// fades out again, so it is shown briefly for each food.
		catImage.action(Sequence.$(FadeIn.$(0.1f), FadeTo.$(1.1f, 0.5f),
				FadeTo.$(0.8f, 0.5f), FadeTo.$(1f, 0.5f), FadeOut.$(0.1f)));
	}

	

	/**
	 * Creates the goal panel, the cat effect image and the level's goal display, and sets the food
	 * counters. Item levels get goalImage1 and possibly goalImage2 and goalImage3; distance levels
	 * and the tutorial get distanceGoalLabel. handleLevelState and layoutHud treat a null
	 * goalImage1 as a distance level.
	 */
	private void buildLayout() {
		// tutorialDone picks the goal panel texture here and is tested again before level below.
		if (tutorialDone) {
			goalPanelTexture = new Texture("background/renwu.png");
		} else {
			goalPanelTexture = new Texture("background/img_wanchengjc.png");
		}
		goalPanel = new Image(goalPanelTexture);

		// These textures are created directly from files; hide disposes them through the regions.
		catRegionA = new TextureRegion(new Texture("background/effect1.png"));
		catRegionB = new TextureRegion(new Texture("background/effect2.png"));
		catImage = new Image(this.catRegionA);

		// Each level either sets a distance goal label or up to three items with target counts
		if (this.tutorialDone == false) {
			// During the tutorial the panel shows an empty label, since no goal is checked.
			distanceGoalLabel = new Label("", blackStyle);
		} else if (level == 1) {
			distanceGoalLabel = new Label("30 M", blackStyle);
		} else if (level == 2) {
			distanceGoalLabel = new Label("60 M", blackStyle);
		} else if (level == 3) {
			distanceGoalLabel = new Label("80 M", blackStyle);
		}

		else if (level == 4) {
			// Each counter starts equal to its goalTarget. The counter drops by one per food
			// eaten, while goalTarget stays as the label's first text.
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(appleTexture);
			fishCount = 2;
			goalTarget1 = 2;
			appleCount = 2;
			goalTarget2 = 2;
		} else if (level == 5) {
			goalImage1 = new Image(bottleTexture);
			goalImage2 = new Image(eggTexture);
			bottleCount = 2;
			goalTarget1 = 2;
			eggCount = 2;
			goalTarget2 = 2;
		} else if (level == 6) {
			goalImage1 = new Image(drumstickTexture);
			goalImage2 = new Image(burgerTexture);
			drumstickCount = 3;
			goalTarget1 = 3;
			burgerCount = 2;
			goalTarget2 = 2;
		} else if (level == 7) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			fishCount = 2;
			goalTarget1 = 2;
			eggCount = 3;
			goalTarget2 = 3;
		} else if (level == 8 || level == 9) {
			goalImage1 = new Image(appleTexture);
			goalImage2 = new Image(bottleTexture);
			if (level == 8) {
				appleCount = 3;
				goalTarget1 = 3;
			} else {
				appleCount = 4;
				goalTarget1 = 4;
			}
			bottleCount = 3;
			goalTarget2 = 3;

		} else if (level == 10) {
			goalImage1 = new Image(fishboneTexture);
			fishboneCount = 5;
			goalTarget1 = 5;
		} else if (level == 11) {
			distanceGoalLabel = new Label("300 M", blackStyle);
		} else if (level == 12) {
			distanceGoalLabel = new Label("400 M", blackStyle);
		} else if (level == 13) {
			distanceGoalLabel = new Label("500 M", blackStyle);
		}

		else if (level == 14) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(appleTexture);
			goalImage3 = new Image(bottleTexture);
			fishCount = 2;
			goalTarget1 = 2;
			appleCount = 2;
			goalTarget2 = 2;
			bottleCount = 2;
			goalTarget3 = 2;
		} else if (level == 15) {
			goalImage1 = new Image(bottleTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			bottleCount = 3;
			goalTarget1 = 3;
			eggCount = 2;
			goalTarget2 = 2;
			drumstickCount = 2;
			goalTarget3 = 2;
		} else if (level == 16) {
			goalImage1 = new Image(drumstickTexture);
			goalImage2 = new Image(burgerTexture);
			goalImage3 = new Image(fishTexture);
			drumstickCount = 3;
			goalTarget1 = 3;
			burgerCount = 3;
			goalTarget2 = 3;
			fishCount = 2;
			goalTarget3 = 2;
		} else if (level == 17) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			fishCount = 3;
			goalTarget1 = 3;
			eggCount = 3;
			goalTarget2 = 3;
			drumstickCount = 3;
			goalTarget3 = 3;
		} else if (level == 18 || level == 19) {
			goalImage1 = new Image(appleTexture);
			goalImage2 = new Image(bottleTexture);
			goalImage3 = new Image(burgerTexture);
			if (level == 18) {
				appleCount = 4;
				goalTarget1 = 4;
				bottleCount = 4;
				goalTarget2 = 4;
				burgerCount = 4;
				goalTarget3 = 4;
			} else {
				appleCount = 5;
				goalTarget1 = 5;
				bottleCount = 5;
				goalTarget2 = 5;
				burgerCount = 5;
				goalTarget3 = 5;
			}

		}

		else if (level == 20) {
			goalImage1 = new Image(fishboneTexture);
			goalImage2 = new Image(bottleTexture);
			fishboneCount = 8;
			goalTarget1 = 8;
			bottleCount = 8;
			goalTarget2 = 8;
		}

		else if (level == 21) {
			distanceGoalLabel = new Label("500 M", blackStyle);
		} else if (level == 22) {
			distanceGoalLabel = new Label("550 M", blackStyle);
		} else if (level == 23) {
			distanceGoalLabel = new Label("600 M", blackStyle);
		} else if (level == 24) {
			distanceGoalLabel = new Label("650 M", blackStyle);
		} else if (level == 25) {
			distanceGoalLabel = new Label("700 M", blackStyle);
		} else if (level == 26) {
			distanceGoalLabel = new Label("750 M", blackStyle);
		} else if (level == 27) {
			distanceGoalLabel = new Label("800 M", blackStyle);
		} else if (level == 28) {
			distanceGoalLabel = new Label("850 M", blackStyle);
		} else if (level == 29) {
			goalImage1 = new Image(appleTexture);
			goalImage2 = new Image(bottleTexture);
			appleCount = 6;
			goalTarget1 = 6;
			bottleCount = 5;
			goalTarget2 = 5;
		} else if (level == 30) {
			goalImage1 = new Image(fishboneTexture);
			goalImage2 = new Image(bottleTexture);
			fishboneCount = 6;
			goalTarget1 = 6;
			bottleCount = 6;
			goalTarget2 = 6;
		} else if (level == 31) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			fishCount = 6;
			goalTarget1 = 6;
			eggCount = 6;
			goalTarget2 = 6;
		} else if (level == 32) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			fishCount = 5;
			goalTarget1 = 5;
			eggCount = 5;
			goalTarget2 = 5;
			drumstickCount = 4;
			goalTarget3 = 4;
		} else if (level == 33) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			fishCount = 5;
			goalTarget1 = 5;
			eggCount = 5;
			goalTarget2 = 5;
			drumstickCount = 5;
			goalTarget3 = 5;
		} else if (level == 34) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(appleTexture);
			goalImage3 = new Image(bottleTexture);
			fishCount = 5;
			goalTarget1 = 5;
			appleCount = 5;
			goalTarget2 = 5;
			bottleCount = 6;
			goalTarget3 = 6;
		} else if (level == 35) {
			goalImage1 = new Image(bottleTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			bottleCount = 5;
			goalTarget1 = 5;
			eggCount = 6;
			goalTarget2 = 6;
			drumstickCount = 6;
			goalTarget3 = 6;
		} else if (level == 36) {
			goalImage1 = new Image(drumstickTexture);
			goalImage2 = new Image(burgerTexture);
			goalImage3 = new Image(fishTexture);
			drumstickCount = 6;
			goalTarget1 = 6;
			burgerCount = 6;
			goalTarget2 = 6;
			fishCount = 6;
			goalTarget3 = 6;
		} else if (level == 37) {
			distanceGoalLabel = new Label("900 M", blackStyle);
		} else if (level == 38) {
			distanceGoalLabel = new Label("950 M", blackStyle);
		} else if (level == 39) {
			distanceGoalLabel = new Label("1000 M", blackStyle);
		} else if (level == 40) {
			distanceGoalLabel = new Label("1050 M", blackStyle);
		} else if (level == 41) {
			distanceGoalLabel = new Label("1100 M", blackStyle);
		} else if (level == 42) {
			distanceGoalLabel = new Label("1150 M", blackStyle);
		} else if (level == 43) {
			distanceGoalLabel = new Label("1200 M", blackStyle);
		} else if (level == 44) {
			distanceGoalLabel = new Label("1250 M", blackStyle);
		} else if (level == 45) {
			goalImage1 = new Image(appleTexture);
			goalImage2 = new Image(bottleTexture);
			goalImage3 = new Image(burgerTexture);
			appleCount = 6;
			goalTarget1 = 6;
			bottleCount = 6;
			goalTarget2 = 6;
			burgerCount = 7;
			goalTarget3 = 7;
		} else if (level == 46) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			fishCount = 7;
			goalTarget1 = 7;
			eggCount = 7;
			goalTarget2 = 7;
			drumstickCount = 7;
			goalTarget3 = 7;
		} else if (level == 47) {
			goalImage1 = new Image(fishTexture);
			goalImage2 = new Image(eggTexture);
			goalImage3 = new Image(drumstickTexture);
			fishCount = 8;
			goalTarget1 = 8;
			eggCount = 8;
			goalTarget2 = 8;
			drumstickCount = 8;
			goalTarget3 = 8;
		} else if (level == 48) {
			distanceGoalLabel = new Label("1400 M", blackStyle);
		} else if (level == 49) {
			distanceGoalLabel = new Label("1600 M", blackStyle);
		} else if (level == 50) {
			distanceGoalLabel = new Label("1800 M", blackStyle);
		} else if (level == 51) {
			distanceGoalLabel = new Label("1900 M", blackStyle);
		} else if (level == 52) {
			distanceGoalLabel = new Label("2000 M", blackStyle);
		} else if (level == 53) {
			distanceGoalLabel = new Label("2200 M", blackStyle);
		} else {
			goalImage1 = null;
		}

		// Centres on a width of 480; a goal panel 400 wide gets x = (480 - 400) / 2 = 40.
		goalPanel.x = (SCREEN_WIDTH - goalPanel.width) / 2;
		// The goal panel's top edge sits level with coinPanel's bottom.
		goalPanel.y = coinPanel.y - goalPanel.height;
		stage.addActor(goalPanel);
		catImage.x = (SCREEN_WIDTH - catImage.width) / 2;
		// The cat sits 160 below coinPanel's y, on top of the goal panel.
		catImage.y = coinPanel.y - 160;
		stage.addActor(catImage);
		catImage.action(FadeOut.$(0.1f));

		// A non-null goalImage1 marks an item level; otherwise distanceGoalLabel is shown.
		if (goalImage1 != null) {
			// Level 10's single goal uses the middle column, with its right edge at 295 - 30,
			// rather than the left one at 185 - 30. A 40-pixel image sits at x 225 instead of 115.
			if (level == 10) {
				goalImage1.x = 295 - goalImage1.width - 30;
				goalImage1.y = goalPanel.y;

				goalLabel1 = new Label("" + goalTarget1, goalLabelStyle);
				// The count label's right edge sits 10 pixels past the image's right edge,
				// overlapping the image's corner.
				goalLabel1.x = goalImage1.x + goalImage1.width
						- goalLabel1.width + 10;
				goalLabel1.y = goalImage1.y;
				stage.addActor(goalImage1);
				stage.addActor(goalLabel1);

			} else {

				goalImage1.x = 185 - goalImage1.width - 30;
				goalImage1.y = goalPanel.y;

				goalLabel1 = new Label("" + goalTarget1, goalLabelStyle);
				goalLabel1.x = goalImage1.x + goalImage1.width
						- goalLabel1.width + 10;
				goalLabel1.y = goalImage1.y;
				stage.addActor(goalImage1);
				stage.addActor(goalLabel1);

				if (goalImage2 != null) {
					goalImage2.x = 295 - goalImage2.width - 30;
					goalImage2.y = goalImage1.y;

					goalLabel2 = new Label("" + goalTarget2, goalLabelStyle);
					goalLabel2.x = goalImage2.x + goalImage2.width
							- goalLabel2.width + 10;
					goalLabel2.y = goalImage2.y;
					stage.addActor(goalImage2);
					stage.addActor(goalLabel2);

					if (goalImage3 != null) {
						goalImage3.x = 405 - goalImage3.width - 30;
						goalImage3.y = goalImage2.y;

						goalLabel3 = new Label("" + goalTarget3, goalLabelStyle);
						goalLabel3.x = goalImage3.x + goalImage3.width
								- goalLabel3.width + 10;
						goalLabel3.y = goalImage3.y;
						stage.addActor(goalImage3);
						stage.addActor(goalLabel3);
					}

				}

			}

		} else {

			// Centres the distance label on the 480 width and raises it 8 above the goal panel's y.
			distanceGoalLabel.x = (SCREEN_WIDTH - distanceGoalLabel.width) / 2;
			distanceGoalLabel.y = goalPanel.y + 8;
			stage.addActor(distanceGoalLabel);
		}

	}


    /**
     * Redraws the goal labels for the current level. Each label shows the remaining count, or "√"
     * once that count is zero or below. The counters shown per level match the clear rules in
     * checkClearCondition. Levels with no branch here, such as the pure distance levels, leave the labels
     * untouched. Levels with two goals never write goalLabel3.
     */
    private void refreshLabels() {
        if (this.level == 4) {
            if (this.fishCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.fishCount);
            }

            if (this.appleCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.appleCount);
            }

        } else if (this.level == 5) {
            if (this.bottleCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.bottleCount);
            }

            if (this.eggCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.eggCount);
            }

        } else if (this.level == 6) {
            if (this.drumstickCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.drumstickCount);
            }

            if (this.burgerCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.burgerCount);
            }

        } else if (this.level == 7) {
            if (this.fishCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.fishCount);
            }

            if (this.eggCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.eggCount);
            }

        } else if (this.level == 8) {
            if (this.appleCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.appleCount);
            }

            if (this.bottleCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.bottleCount);
            }

        } else if (this.level == 9) {
            if (this.appleCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.appleCount);
            }

            if (this.bottleCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.bottleCount);
            }

        } else if (this.level == 10) {
            if (this.fishboneCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.fishboneCount);
            }

        } else if (this.level == 14) {
            if (this.fishCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.fishCount);
            }

            if (this.appleCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.appleCount);
            }

            if (this.bottleCount <= 0) {
                this.goalLabel3.setText("√");
            } else {
                this.goalLabel3.setText("" + this.bottleCount);
            }

        } else if (this.level == 15) {
            if (this.bottleCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.bottleCount);
            }

            if (this.eggCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.eggCount);
            }

            if (this.drumstickCount <= 0) {
                this.goalLabel3.setText("√");
            } else {
                this.goalLabel3.setText("" + this.drumstickCount);
            }

        } else if (this.level == 16) {
            if (this.drumstickCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.drumstickCount);
            }

            if (this.burgerCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.burgerCount);
            }

            if (this.fishCount <= 0) {
                this.goalLabel3.setText("√");
            } else {
                this.goalLabel3.setText("" + this.fishCount);
            }

        } else if (this.level == 17) {
            if (this.fishCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.fishCount);
            }

            if (this.eggCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.eggCount);
            }

            if (this.drumstickCount <= 0) {
                this.goalLabel3.setText("√");
            } else {
                this.goalLabel3.setText("" + this.drumstickCount);
            }

        } else if (this.level != 18 && this.level != 19) {
            if (this.level == 20) {
                if (this.fishboneCount <= 0) {
                    this.goalLabel1.setText("√");
                } else {
                    this.goalLabel1.setText("" + this.fishboneCount);
                }

                if (this.bottleCount <= 0) {
                    this.goalLabel2.setText("√");
                } else {
                    this.goalLabel2.setText("" + this.bottleCount);
                }

            } else if (this.level == 29) {
                if (this.appleCount <= 0) {
                    this.goalLabel1.setText("√");
                } else {
                    this.goalLabel1.setText("" + this.appleCount);
                }

                if (this.bottleCount <= 0) {
                    this.goalLabel2.setText("√");
                } else {
                    this.goalLabel2.setText("" + this.bottleCount);
                }

            } else if (this.level == 30) {
                if (this.fishboneCount <= 0) {
                    this.goalLabel1.setText("√");
                } else {
                    this.goalLabel1.setText("" + this.fishboneCount);
                }

                if (this.bottleCount <= 0) {
                    this.goalLabel2.setText("√");
                } else {
                    this.goalLabel2.setText("" + this.bottleCount);
                }

            } else if (this.level == 31) {
                if (this.fishCount <= 0) {
                    this.goalLabel1.setText("√");
                } else {
                    this.goalLabel1.setText("" + this.fishCount);
                }

                if (this.eggCount <= 0) {
                    this.goalLabel2.setText("√");
                } else {
                    this.goalLabel2.setText("" + this.eggCount);
                }

            } else if (this.level != 32 && this.level != 33) {
                if (this.level == 34) {
                    if (this.fishCount <= 0) {
                        this.goalLabel1.setText("√");
                    } else {
                        this.goalLabel1.setText("" + this.fishCount);
                    }

                    if (this.appleCount <= 0) {
                        this.goalLabel2.setText("√");
                    } else {
                        this.goalLabel2.setText("" + this.appleCount);
                    }

                    if (this.bottleCount <= 0) {
                        this.goalLabel3.setText("√");
                    } else {
                        this.goalLabel3.setText("" + this.bottleCount);
                    }

                } else if (this.level == 35) {
                    if (this.bottleCount <= 0) {
                        this.goalLabel1.setText("√");
                    } else {
                        this.goalLabel1.setText("" + this.bottleCount);
                    }

                    if (this.eggCount <= 0) {
                        this.goalLabel2.setText("√");
                    } else {
                        this.goalLabel2.setText("" + this.eggCount);
                    }

                    if (this.drumstickCount <= 0) {
                        this.goalLabel3.setText("√");
                    } else {
                        this.goalLabel3.setText("" + this.drumstickCount);
                    }

                } else if (this.level == 36) {
                    if (this.drumstickCount <= 0) {
                        this.goalLabel1.setText("√");
                    } else {
                        this.goalLabel1.setText("" + this.drumstickCount);
                    }

                    if (this.burgerCount <= 0) {
                        this.goalLabel2.setText("√");
                    } else {
                        this.goalLabel2.setText("" + this.burgerCount);
                    }

                    if (this.fishCount <= 0) {
                        this.goalLabel3.setText("√");
                    } else {
                        this.goalLabel3.setText("" + this.fishCount);
                    }

                } else if (this.level == 45) {
                    if (this.appleCount <= 0) {
                        this.goalLabel1.setText("√");
                    } else {
                        this.goalLabel1.setText("" + this.appleCount);
                    }

                    if (this.bottleCount <= 0) {
                        this.goalLabel2.setText("√");
                    } else {
                        this.goalLabel2.setText("" + this.bottleCount);
                    }

                    if (this.burgerCount <= 0) {
                        this.goalLabel3.setText("√");
                    } else {
                        this.goalLabel3.setText("" + this.burgerCount);
                    }

                } else if (this.level == 46 || this.level == 47) {
                    if (this.fishCount <= 0) {
                        this.goalLabel1.setText("√");
                    } else {
                        this.goalLabel1.setText("" + this.fishCount);
                    }

                    if (this.eggCount <= 0) {
                        this.goalLabel2.setText("√");
                    } else {
                        this.goalLabel2.setText("" + this.eggCount);
                    }

                    if (this.drumstickCount <= 0) {
                        this.goalLabel3.setText("√");
                    } else {
                        this.goalLabel3.setText("" + this.drumstickCount);
                    }

                }

            } else {
                if (this.fishCount <= 0) {
                    this.goalLabel1.setText("√");
                } else {
                    this.goalLabel1.setText("" + this.fishCount);
                }

                if (this.eggCount <= 0) {
                    this.goalLabel2.setText("√");
                } else {
                    this.goalLabel2.setText("" + this.eggCount);
                }

                if (this.drumstickCount <= 0) {
                    this.goalLabel3.setText("√");
                } else {
                    this.goalLabel3.setText("" + this.drumstickCount);
                }

            }
        } else {
            if (this.appleCount <= 0) {
                this.goalLabel1.setText("√");
            } else {
                this.goalLabel1.setText("" + this.appleCount);
            }

            if (this.bottleCount <= 0) {
                this.goalLabel2.setText("√");
            } else {
                this.goalLabel2.setText("" + this.bottleCount);
            }

            if (this.burgerCount <= 0) {
                this.goalLabel3.setText("√");
            } else {
                this.goalLabel3.setText("" + this.burgerCount);
            }

        }
    }

    // Keeps the five best distances in the preferences, sorted from highest to lowest.
    private void saveDistanceRecord() {
        // Slots are scanned from 0. The first slot holding 0 or exactly peakHeight receives
        // peakHeight, and the scan stops without any reordering. Only when all five hold other
        // values does the pass for slot 4 sort them in descending order, write them back, and put
        // peakHeight in slot 4 if it beats the smallest. For example, stored 50, 40, 30, 20, 10
        // with a peak of 35 becomes 50, 40, 30, 20, 35.
        int[] records = new int[5];

        int slot;
        for(slot = 0; slot < 5; ++slot) {
            int stored = GameMain.instance.getPrefs().getInt("distance" + slot, 0);
            if (stored == 0 || stored == this.peakHeight) {
                GameMain.instance.getPrefs().edit().putInt("distance" + slot, this.peakHeight).commit();
                break;
            }

            records[slot] = stored;
            if (slot == 4) {
                int i;
                // For each i, any later entry larger than records[i] is swapped in, so slot i ends
                // with the largest of the remaining values.
                for(i = 0; i < 5; ++i) {
                    int j;
                    for(j = i; j < 4; ++j) {
                        if (records[i] < records[j + 1]) {
                            int tmp = records[i];
                            records[i] = records[j + 1];
                            records[j + 1] = tmp;
                        }
                    }

                    GameMain.instance.getPrefs().edit().putInt("distance" + i, records[i]).commit();
                }

                if (this.peakHeight > records[4]) {
                    GameMain.instance.getPrefs().edit().putInt("distance4", this.peakHeight).commit();
                }
            }
        }

    }

    /**
     * Writes the balance under the same key the constructor reads.
     */
    public final void saveCoins() {
        GameMain.instance.getPrefs().edit().putInt("coin", this.coinCount).commit();
    }

    /**
     * Writes all five stocks under the keys the constructor reads, so a new screen sees them.
     */
    public final void saveItems() {
        GameMain.instance.getPrefs().edit().putInt("jiangluos", this.parachuteCount).commit();
        GameMain.instance.getPrefs().edit().putInt("dunpai", this.shieldCount).commit();
        GameMain.instance.getPrefs().edit().putInt("xjin", this.magnetCount).commit();
        GameMain.instance.getPrefs().edit().putInt("huojian", this.rocketCount).commit();
        GameMain.instance.getPrefs().edit().putInt("quanping", this.fullScreenCount).commit();
    }

    /**
     * Sets goalReached once the current level's goal is met, and only after tutorialDone. Distance goals
     * use ==, so they fire only when the exact value is passed in, not when it is overshot.
     * Counter goals are met once every listed counter is zero or below. Levels with no rule here
     * never set goalReached.
     */
    private void checkClearCondition(int distance) {
        if (this.tutorialDone) {
            if (this.level == 1 && distance == 30) {
                this.goalReached = true;
            } else if (this.level == 2 && distance == 60) {
                this.goalReached = true;
            } else if (this.level == 3 && distance == 80) {
                this.goalReached = true;
            } else if (this.level == 4 && this.appleCount <= 0 && this.fishCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 5 && this.bottleCount <= 0 && this.eggCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 6 && this.drumstickCount <= 0 && this.burgerCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 7 && this.eggCount <= 0 && this.fishCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 8 && this.appleCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 9 && this.appleCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 10 && this.fishboneCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 11 && distance == 300) {
                this.goalReached = true;
            } else if (this.level == 12 && distance == 400) {
                this.goalReached = true;
            } else if (this.level == 13 && distance == 500) {
                this.goalReached = true;
            } else if (this.level == 14 && this.appleCount <= 0 && this.fishCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 15 && this.drumstickCount <= 0 && this.eggCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 16 && this.drumstickCount <= 0 && this.burgerCount <= 0 && this.fishCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 17 && this.eggCount <= 0 && this.drumstickCount <= 0 && this.fishCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 18 && this.appleCount <= 0 && this.bottleCount <= 0 && this.burgerCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 19 && this.appleCount <= 0 && this.bottleCount <= 0 && this.burgerCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 20 && this.bottleCount <= 0 && this.fishboneCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 21 && distance == 500) {
                this.goalReached = true;
            } else if (this.level == 22 && distance == 550) {
                this.goalReached = true;
            } else if (this.level == 23 && distance == 600) {
                this.goalReached = true;
            } else if (this.level == 24 && distance == 650) {
                this.goalReached = true;
            } else if (this.level == 25 && distance == 700) {
                this.goalReached = true;
            } else if (this.level == 26 && distance == 750) {
                this.goalReached = true;
            } else if (this.level == 27 && distance == 800) {
                this.goalReached = true;
            } else if (this.level == 28 && distance == 850) {
                this.goalReached = true;
            } else if (this.level == 29 && this.appleCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 30 && this.fishboneCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 31 && this.fishCount <= 0 && this.eggCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 32 && this.fishCount <= 0 && this.eggCount <= 0 && this.drumstickCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 33 && this.fishCount <= 0 && this.eggCount <= 0 && this.drumstickCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 34 && this.fishCount <= 0 && this.appleCount <= 0 && this.bottleCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 35 && this.bottleCount <= 0 && this.eggCount <= 0 && this.drumstickCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 36 && this.drumstickCount <= 0 && this.burgerCount <= 0 && this.fishCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 37 && distance == 900) {
                this.goalReached = true;
            } else if (this.level == 38 && distance == 950) {
                this.goalReached = true;
            } else if (this.level == 39 && distance == 1000) {
                this.goalReached = true;
            } else if (this.level == 40 && distance == 1050) {
                this.goalReached = true;
            } else if (this.level == 41 && distance == 1100) {
                this.goalReached = true;
            } else if (this.level == 42 && distance == 1150) {
                this.goalReached = true;
            } else if (this.level == 43 && distance == 1200) {
                this.goalReached = true;
            } else if (this.level == 44 && distance == 1250) {
                this.goalReached = true;
            } else if (this.level == 45 && this.appleCount <= 0 && this.bottleCount <= 0 && this.burgerCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 46 && this.fishCount <= 0 && this.eggCount <= 0 && this.drumstickCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 47 && this.fishCount <= 0 && this.eggCount <= 0 && this.drumstickCount <= 0) {
                this.goalReached = true;
            } else if (this.level == 48 && distance == 1400) {
                this.goalReached = true;
            } else if (this.level == 49 && distance == 1600) {
                this.goalReached = true;
            } else if (this.level == 50 && distance == 1800) {
                this.goalReached = true;
            } else if (this.level == 51 && distance == 1900) {
                this.goalReached = true;
            } else if (this.level == 52 && distance == 2000) {
                this.goalReached = true;
            } else if (this.level == 53 && distance == 2200) {
                this.goalReached = true;
            }
        }

    }

    /**
     * Pays the reward, saves coins and stocks, marks the current level cleared, and moves level to
     * the next number. When level equals catLevels.length it goes to level select instead, before
     * anything is marked.
     */
    public final void completeLevel(int reward) {
        this.coinCount += reward;
        this.coinLabel.setText(Integer.toString(this.coinCount));
        this.saveCoins();
        this.saveItems();
        // Level 53 is the last: like clearing it, skipping it goes back to the level map.
        if (this.level == GameMain.instance.catLevels.length) {
            this.game.setScreen(new LevelSelectScreen(this.game));
            return;
        }
        // The flag is set in memory only; the game board path in handleLevelState is what writes
        // the preference.
        GameMain.instance.catLevels[this.level] = true;
        ++this.level;
        // This clear is dealt with: while nextLevelPending waits, the goal flag must not clear the next level.
        this.goalReached = false;
        // With a positive reward the screen stays and only nextLevelPending is raised, so leaving is
        // handled elsewhere. A reward of zero or less moves straight to the next level.
        if (reward > 0) {
            this.nextLevelPending = true;
        } else {
            this.game.setScreen(new GameScreen(this.game, this.level));
        }

    }

    /**
     * Adds to the balance and its label without saving.
     */
    public final void addCoins(int amount) {
        this.coinCount += amount;
        this.coinLabel.setText(Integer.toString(this.coinCount));
    }

    /**
     * Gives input back to the stage after an overlay closes.
     */
    public final void enableInput() {
        Gdx.input.setInputProcessor(this.stage);
    }

    /**
     * Opens the level whose index is the first false entry in catLevels, after saving coins and
     * stocks. If every entry is true, nothing happens.
     */
    public final void goToFirstUnclearedLevel() {
        for(int i = 0; i < GameMain.instance.catLevels.length; ++i) {
            if (!GameMain.instance.catLevels[i]) {
                this.saveCoins();
                this.saveItems();
                this.game.setScreen(new GameScreen(this.game, i));
                break;
            }
        }

    }

    /**
     * The caller's counts replace the screen's own before the chosen item is consumed. The passed
     * values must therefore be the current stock, or the decrement would apply to stale numbers.
     * Items 1 to 4 each use up one unit and start their effect. Item 5 only calls finishStroke,
     * and fullScreenCount is shown as passed, without a decrement. No count is checked for being above
     * zero, so a stock of 0 becomes -1. Other item numbers change only the counts and labels.
     */
    public final void applyItem(int item, int rocketCount, int parachuteCount, int shieldCount, int magnetCount, int fullScreenCount) {
        this.rocketCount = rocketCount;
        this.parachuteCount = parachuteCount;
        this.shieldCount = shieldCount;
        this.magnetCount = magnetCount;
        this.fullScreenCount = fullScreenCount;
        if (item == 1) {
            --this.rocketCount;
            this.rocketActive = true;
            this.clearTimedEffects();
            this.game.playSoundEffect(10001);
        } else if (item == 2) {
            --this.parachuteCount;
            this.lowGravity = true;
            this.game.playSoundEffect(10020);
        } else if (item == 3) {
            --this.shieldCount;
            this.shieldActive = true;
            this.game.playSoundEffect(10019);
        } else if (item == 4) {
            --this.magnetCount;
            this.magnetActive = true;
        } else if (item == 5) {
            this.stage.finishStroke();
            this.game.playSoundEffect(10021);
        }

        // All five labels are rewritten after any item, so they also show the caller's values for
        // the stocks the item did not touch.
        this.rocketLabel.setText(Integer.toString(this.rocketCount));
        this.parachuteLabel.setText(Integer.toString(this.parachuteCount));
        this.shieldLabel.setText(Integer.toString(this.shieldCount));
        this.magnetLabel.setText(Integer.toString(this.magnetCount));
        this.fullScreenLabel.setText(Integer.toString(this.fullScreenCount));
    }

    /**
     * Starts a power-up from a text code: 001 magnet, 002 rocket (cancelling the other timed
     * effects), 003 shield, 004 low gravity. Any other code does nothing, and no stock is used.
     */
    private void activateCode(String code) {
        if (code.equalsIgnoreCase("001")) {
            this.magnetActive = true;
        } else if (code.equalsIgnoreCase("002")) {
            this.rocketActive = true;
            this.clearTimedEffects();
            this.game.playSoundEffect(10001);
        } else if (code.equalsIgnoreCase("003")) {
            // Code "003" sets shieldActive like item 3 but plays sound 10001 instead of 10019.
            this.shieldActive = true;
            this.game.playSoundEffect(10001);
        } else if (code.equalsIgnoreCase("004")) {
            this.lowGravity = true;
        }

    }

    // The level-complete stage's next button: the next level opens, as completeLevel does for 0.
    public final void onNextLevel() {
        this.completeLevel(0);
    }

    // The tutorial's last page was tapped.
    public final void onExit() {
        this.completeTutorial();
    }

    // The item buttons take the stock down and play the sound; these start the item's effect, as
    // applyItem does for items 1 to 4.
    final void startRocket() {
        // Unlike applyItem's item 1, this neither cancels the other timed effects nor plays a
        // sound.
        this.rocketActive = true;
    }

    /**
     * These static helpers take the screen as an argument and only raise the flag; render's timers
     * handle the effect from there.
     */
    static void startParachute(GameScreen screen) {
        screen.lowGravity = true;
    }

    static void startShield(GameScreen screen) {
        screen.shieldActive = true;
    }

    static void startMagnet(GameScreen screen) {
        screen.magnetActive = true;
    }
}
