package com.ixletec.miaoxiren;

import android.util.Log;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.actor.AmbientParticles;
import com.game.actor.ArrivalIndicator;
import com.game.actor.BlockShapes;
import com.game.actor.CatActor;
import com.game.actor.DirectionalWarning;
import com.game.actor.LevelBuilder;
import com.game.actor.SmokeEmitter;
import com.game.actor.TrackBar;
import com.game.actor.WarningSign;
import java.util.Random;

/**
 * Screen for one game level. It owns a Box2D world, acts as that world's contact listener, and is
 * also a query callback, so collision and query hooks on this object must stay in step with the
 * world it creates.
 */
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants {

    public static final String ACCESS_CODE = "YOUR_PAY_CODE_1";
    public static final String codeA = "YOUR_PAY_CODE_2";
    public static final String codeB = "YOUR_PAY_CODE_3";
    public static final String idFourth = "YOUR_PAY_CODE_4";
    public static final String code = "YOUR_PAY_CODE_5";
    LevelBuilder factory;
    private Array bulletList;
    private Array coinList;
    private Array bladeList;
    private Array itemList;
    GameStage stage;
    private TrackBar barrier;
    private CatActor player;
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
    private Image hintImageC;
    private Texture fishTexture;
    private Texture fishboneTexture;
    private Texture bottleTexture;
    private Texture burgerTexture;
    private BitmapFont bestFont;
    private BitmapFont blackFont;
    private BitmapFont bestFontWhite;
    private Label hudLabel2;
    private Label hudLabel3;
    private Label heightLabel;
    private Label coinLabel;
    private Label sharedLabel;
    private Label extraLabelA;
    private Label.LabelStyle bestStyle;
    private Label.LabelStyle blackStyle;
    private Label.LabelStyle labelStyleC;
    private int firstValue;
    private int hitCount;
    private int missCount;
    private int blueCount;
    private int gradeCount;
    private int itemStock1;
    private int itemStock4;
    private Image backgroundA;
    private Body playerBody;
    private Body barrierBody;
    private Body floorBody;
    private Body leftWallBody;
    private Body rightWallBody;
    private Image backdrop;
    private Image backdrop2;
    private Image catImage;
    private TextureRegion catRegionA;
    private TextureRegion catRegionB;
    private TextureRegion catRegionC;
    private TextureRegion bgRegionA;
    private TextureRegion bgRegionB;
    private Image floorEdge;
    private Image ceilingBar;
    private Image floorBase;
    private Image iconImageA;
    private Image iconImageB;
    private Image iconImage2;
    private Image bottomDecor;
    private Image bottomDecoA;
    private Texture eggTexture;
    private Texture drumstickTexture;
    private Texture whiteDotTex;
    private Image[] imageArray;
    Label hudLabelB;
    Label hudLabelC;
    Label hudLabelD;
    Label hudLabelE;
    Label decorLabel2;
    private WarningSign WarningSign;
    private DirectionalWarning DirectionalWarning;
    private AmbientParticles cloudBg;
    private SmokeEmitter touShi;
    private ArrivalIndicator ArrivalIndicator;
    private Image bannerOne;
    private Image bannerTwo;
    private int itemStock5;
    private int itemStock6;
    private int itemStock7;
    private OrthographicCamera hudCamera;
    private Image[] dotImages;
    private Image bannerImage;
    private Image decorImageA;
    Image dunButton;
    Image jiangluoButton;
    Image huojianButton;
    Image decorImage;
    Image quanpingButton;
    private float hudTimer;
    private float hudDelay;
    private Array actors;
    private Array fruitList;
    private Array arrowRows;
    private Array dropList;
    private Array collectedList;
    private Array chaseList;
    private Array crateList;
    private boolean tutorialDone = false;
    private boolean levelGenerationDone = true;
    private boolean firstRowSpawned = true;
    private boolean topBlockSpawnDone = true;
    private boolean levelWon = false;
    private boolean gameCompleted = false;
    private boolean inputReady = false;
    Random random = new Random();
    private int coinCount = 0;
    private int coinStreak = 0;
    private int peakHeight = 0;
    private int[][] waveGroups;
    private boolean aiming;
    private float angleA;
    private float angleB;
    private float gravityTimer;
    private float fadeTimer;
    boolean arrowUsed;
    boolean boosting;
    private boolean flagC;
    boolean lowGravity;
    boolean fadingOut;
    private boolean flagF;
    private float bannerTimer;
    private float bannerStep;
    private int level;
    private boolean initFlag;
    private boolean shaking;
    private float elapsed;
    private boolean endFlag;
    private float exitTimer;
    private float elapsed2;
    private float tutorialStep;
    private float bounceCount;
    GameScreenGame game;
    AssetManager assets;
    // item counts stored in preferences
    int parachuteCount;
    int shieldCount;
    int xjinCount;
    int rocketCount;
    int fullScreenCount;
    private World world;
    private PhysicsBodyFactory bodyFactory;
    private BlockShapes animator;
    private float cannonInterval;
    private float bombInterval;
    private float bladeInterval;
    private float cloudInterval;
    private float bladeSpawnInterval;
    private float sawInterval;
    private float coinInterval;
    private float sawIntervalAlt;
    private float fishInterval;
    private float boneInterval;
    private float crateInterval;

    public GameScreen(GameScreenGame game, int level) {
        // Each row is one wave group. Rows hold two or three small indices, and several rows
        // repeat exactly, which makes those combinations more likely when a row is picked by
        // index.
        waveGroups = new int[][]{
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
        aiming = false;
        angleA = 0.0F;
        angleB = 0.0F;
        gravityTimer = 0.0F;
        fadeTimer = 0.0F;
        arrowUsed = false;
        boosting = false;
        flagC = false;
        lowGravity = false;
        fadingOut = false;
        flagF = false;
        bannerTimer = 0.0F;
        bannerStep = 0.0F;
        this.level = 0;
        initFlag = false;
        shaking = false;
        elapsed = 0.0F;
        endFlag = false;
        exitTimer = 0.0F;
        // Starts far in the negative so that any check measuring time since this mark reads as
        // long past until a real time is stored.
        elapsed2 = -100000.0F;
        // A value of -1 means no tutorial step is active yet.
        tutorialStep = -1.0F;
        bounceCount = 0.0F;
        this.game = game;
        assets = this.game.assetManager;
        // Set true right after the block above reset it to false, so a new screen always starts
        // with this flag raised.
        initFlag = true;
        game.setMode(2);
        // Stored item counts and coins are read once here. Later changes to these fields stay in
        // memory unless they are written back to the preferences.
        tutorialDone = GameMain.instance.getPreferences().getBoolean("jiaocheng", false);
        coinCount = GameMain.instance.getPreferences().getInt("coin", 0);
        parachuteCount = GameMain.instance.getPreferences().getInt("jiangluos", 0);
        shieldCount = GameMain.instance.getPreferences().getInt("dunpai", 0);
        xjinCount = GameMain.instance.getPreferences().getInt("xjin", 0);
        rocketCount = GameMain.instance.getPreferences().getInt("huojian", 0);
        fullScreenCount = GameMain.instance.getPreferences().getInt("quanping", 0);
        // The level is assigned only after the preference reads. The crate interval choice below
        // depends on this assignment having happened first.
        this.level = level;
        // Gravity is -20 on the y axis with sleeping allowed. Bodies made through the factory
        // below share this world, so the world must exist before the factory is built.
        world = new World(new Vector2(0.0F, -20.0F), true);
        // Registered before any body is created, so contacts from the very first step reach this
        // screen.
        world.setContactListener(this);
        bodyFactory = new PhysicsBodyFactory(world);
        animator = new BlockShapes();
        // Each spawn interval is drawn once per screen from its own range, so pacing differs from
        // run to run but stays fixed for the whole level.
        cannonInterval = randomRange(2, 6);
        bombInterval = randomRange(26, 35);
        bladeInterval = randomRange(152, 208);
        cloudInterval = randomRange(72, 84);
        bladeSpawnInterval = randomRange(98, 130);
        sawInterval = randomRange(157, 177);
        coinInterval = randomRange(141, 163);
        sawIntervalAlt = randomRange(117, 133);
        fishInterval = randomRange(73, 123);
        boneInterval = randomRange(193, 214);
        // later levels use a wider interval range
        if (this.level <= 5) {
            crateInterval = randomRange(12, 18);
        } else {
            crateInterval = randomRange(15, 24);
        }
    }

    @Override
    public final void dispose() {
        Log.i("box2d", "cat_gamescreen dispose");
    }

    @Override
    public final void hide() {
        stage.removeActor(cloudBg);
        cloudBg.dispose();
        stage.removeActor(touShi);
        touShi.dispose();
        world.dispose();
        world = null;
        stage.dispose();
        backgroundLayer.dispose();
        cannonLayer.dispose();
        effectLayer.dispose();
        dialogStage.dispose();
        // Clearing drops the references held by these lists. The bodies they pointed to were
        // already freed with the world above.
        actors.clear();
        fruitList.clear();
        arrowRows.clear();
        dropList.clear();
        collectedList.clear();
        chaseList.clear();
        crateList.clear();
        bulletList.clear();
        coinList.clear();
        bladeList.clear();
        itemList.clear();
        bonusController.dispose();
        achievementController.dispose();
        fruitController.dispose();
        gameController.dispose();
    }

    @Override
    public final void pause() {
        Log.i("box2d", "cat_gamescreen pause");
    }
}
