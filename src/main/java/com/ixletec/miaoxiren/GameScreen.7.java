package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.actor.AmbientParticles;
import com.game.actor.ArrivalIndicator;
import com.game.actor.BlockShapes;
import com.game.actor.CatActor;
import com.game.actor.DirectionalWarning;
import com.game.actor.FireballActor;
import com.game.actor.FoodItem;
import com.game.actor.LevelBuilder;
import com.game.actor.PowerGauge;
import com.game.actor.SmokeEmitter;
import com.game.actor.TrackBar;
import com.game.actor.WalkingCharacter;
import com.game.actor.WarningSign;
import java.util.Random;

public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants {
    public static final String ACCESS_CODE = "PAY_CODE_PLACEHOLDER_1";
    public static final String codeA = "PAY_CODE_PLACEHOLDER_2";
    public static final String codeB = "PAY_CODE_PLACEHOLDER_3";
    public static final String idFourth = "PAY_CODE_PLACEHOLDER_4";
    public static final String code = "PAY_CODE_PLACEHOLDER_5";
    private PauseMenuScreen backgroundLayer;
    private Label heightLabel;
    private Label coinLabel;
    private Image bannerImage;
    private Image handImage;
    private Image hintImageA;
    private Image hintImageB;
    private TrackBar barrier;
    private CatActor player;
    Random random = new Random();
    Image huojianButton;
    Image imageD;
    Image dunButton;
    Image bottomDeco;
    Image imageG;
    private int coinCount = 0;
    private int coinStreak = 0;
    private boolean tutorialDone = false;
    private int peakHeight = 0;
    private boolean aiming;
    private boolean levelWon = false;
    private boolean inputReady = false;
    private float frameTimer;
    private float shakeStep;
    boolean arrowUsed;
    boolean boosting;
    private float angleA;
    private float angleB;
    private boolean flagC;
    boolean lowGravity;
    private float gravityTimer;
    boolean fadingOut;
    private float fadeTimer;
    private float bannerTimer;
    private float bannerStep;
    private float elapsed2;
    private boolean shaking;
    Label hudLabel3;
    private Image bannerOne;
    private Image bannerTwo;
    private AmbientParticles cloudActor;
    private SmokeEmitter bonusRow;
    private ArrivalIndicator arrowActor;
    private Image[] imageArray;
    private Image imageA;
    private Image hudImageD;
    private Image hudImageE;
    private Image decorImageA;
    private Image catImage;
    private Image[] dotImages;
    private Label extraLabelA;
    private Label extraLabelB;
    private Label extraLabelC;
    private Label extraLabelD;
    private Image backdrop2;
    private Image floorEdge;
    private Image ceilingBar;
    private Image floorBase;
    Label arrowLabel;
    Label hudLabel2;
    Label goldLabel;
    Label bombLabel;
    private boolean menuOpen = false;
    private Image backdrop;
    private PrizeDialog effectLayer;
    private LevelResultScreen cannonLayer;
    private HelpStage bonusLayer;
    private int level;
    private Body playerBody;
    private Body floorBody;
    private WarningSign warningSign;
    private DirectionalWarning birdRow;
    private Array actors;
    private Array fruitList;
    private Array arrowRows;
    private Array dropList;
    private Array collectedList;
    MainGame game;
    AssetManager assets;
    private BlockShapes animator;
    LevelBuilder factory;
    RopeDrawStage stage;
    
    /**
     * Each body at or below the floor body's y gets the end action for its user-data type. Bodies
     * carrying any other user data are left alone. This runs every time it is called, so those
     * actions can repeat on a body that stays low.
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
     * This is a linear scan, so the cost grows with the array size. It returns false and adds
     * nothing if the value is already present. Elements must be Integer, or the cast fails.
     */
    private static boolean addUnique(final int obj, final Array array) {
        for (int i = 0 ; i < array.size ; i++) {
            if (obj == ((Integer)array.get(i)).intValue()) {
                return false;
            }
        }
        array.add(obj);
        return true;
    }
    
    /**
     * The dash effect stays visible for 11 seconds of accumulated frame time, then the timer
     * resets.
     */
    private void updateFreezing() {
        if (this.fadingOut) {
            this.fadeTimer += Gdx.graphics.getDeltaTime();
            if (this.fadeTimer <= 11.0f) {
                this.player.setDashVisible(true);
            }
            else {
                this.player.setDashVisible(false);
                this.fadingOut = false;
                this.fadeTimer = 0.0f;
            }
        }
    }
    
    /**
     * For 9 seconds, gravity is cut to 0.3 and any vertical speed above 50 is halved with
     * horizontal speed set to zero. Afterwards gravity goes back to 1.0.
     */
    private void updateSlowing() {
        if (this.lowGravity) {
            this.gravityTimer += Gdx.graphics.getDeltaTime();
            if (this.gravityTimer <= 9.0f) {
                if (Math.abs(this.playerBody.getLinearVelocity().y) > 50.0f) {
                    this.playerBody.setLinearVelocity(0.0f, this.playerBody.getLinearVelocity().y / 2.0f);
                }
                this.player.setDropVisible(true);
                this.playerBody.setGravityScale(0.3f);
            }
            else {
                this.player.setDropVisible(false);
                this.playerBody.setGravityScale(1.0f);
                this.lowGravity = false;
                this.gravityTimer = 0.0f;
            }
        }
    }
    
    /**
     * The shield lasts 8 seconds. angleB is used as its timer.
     */
    private void updateBoosting() {
        if (this.boosting) {
            this.angleB += Gdx.graphics.getDeltaTime();
            if (this.angleB < 8.0f) {
                this.player.setShieldVisible(true);
            }
            else if (this.angleB >= 8.0f) {
                this.player.setShieldVisible(false);
                this.boosting = false;
                this.angleB = 0.0f;
            }
        }
    }
    
    private void launchPlayer() {
        this.playerBody.setLinearVelocity(0.0f, 30.0f);
    }
    
    private void updateClimb() {
        if (this.arrowUsed) {
            this.angleA += Gdx.graphics.getDeltaTime();
            // This branch is taken after continueGame. The player climbs at a fixed speed until it
            // passes the previous peak height.
            if (this.flagC) {
                // climb faster the higher the previous peak was
                int n;
                // With a peak of 850 the player climbs at 100. With a peak of 150 it climbs at 50.
                if (this.peakHeight > 1000) {
                    n = 120;
                }
                else if (this.peakHeight > 700 && this.peakHeight <= 1000) {
                    n = 100;
                }
                else if (this.peakHeight > 400 && this.peakHeight <= 700) {
                    n = 80;
                }
                else if (this.peakHeight > 200 && this.peakHeight <= 400) {
                    n = 60;
                }
                else {
                    n = 50;
                }
                this.playerBody.setLinearVelocity(0.0f, (float)n);
                this.player.setJumping(true);
                // Once the old peak is passed, angleA jumps to 4.5. That leaves about half a
                // second of the normal 30-speed climb before the slowdown at 5.0.
                if (this.playerBody.getPosition().y > this.peakHeight) {
                    this.flagC = false;
                    this.angleA = 4.5f;
                }
            }
            else if (this.angleA < 5.0f) {
                this.playerBody.setLinearVelocity(0.0f, 30.0f);
                this.player.setJumping(true);
            }
            else if (this.angleA >= 5.0f) {
                // Dividing the vertical speed by 4 ends the climb without a sudden stop.
                // Horizontal speed is set to zero.
                this.playerBody.setLinearVelocity(0.0f, this.playerBody.getLinearVelocity().y / 4.0f);
                this.player.setJumping(false);
                this.arrowUsed = false;
                this.angleA = 0.0f;
            }
        }
    }
    
    private void spawnRow(final int n) {
        // The whole shape is shifted by one of four 60-wide columns, and each cell is 30 wide and
        // 30 tall. With column 2 and cell j = 1, x is 2*60 + 30 + 30 = 180. With n = 0 and row i =
        // 0, y is 10*40 + 400 = 800. Later rows sit lower.
        final int[][] shapeSet = this.animator.randomShapeSet();
        final int nextInt = this.random.nextInt(4);
        for (int i = 0; i < shapeSet.length; ++i) {
            for (int j = 0; j < shapeSet[i].length; ++j) {
                if (1 == shapeSet[i][j]) {
                    this.actors.add(this.factory.addLinkedBody(nextInt * 60 + j * 30 + 30, (n + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                }
            }
        }
    }
    
    private void spawnDoubleRow(final int n) {
        final int[][] firstShapeSet = this.animator.firstShapeSet();
        final int[][] lastShapeSet = this.animator.lastShapeSet();
        for (int i = 0; i < firstShapeSet.length; ++i) {
            for (int j = 0; j < firstShapeSet[i].length; ++j) {
                if (1 == firstShapeSet[i][j]) {
                    // Each cell of the first shape is placed twice, 240 apart, so the pattern
                    // appears on both halves of the width.
                    this.actors.add(this.factory.addLinkedBody(j * 30 + 0, (n + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                    this.actors.add(this.factory.addLinkedBody(j * 30 + 240, (n + 10) * 40.0f + 400.0f - i * 30, this.playerBody, this.player));
                }
            }
        }
        for (int k = 0; k < lastShapeSet.length; ++k) {
            for (int l = 0; l < lastShapeSet[k].length; ++l) {
                if (1 == lastShapeSet[k][l]) {
                    // The second shape is offset by n + 18 instead of n + 10. That puts it 8*40 =
                    // 320 above the first pair, centred at x offset 100.
                    this.actors.add(this.factory.addLinkedBody(l * 30 + 100, (n + 18) * 40.0f + 400.0f - k * 30, this.playerBody, this.player));
                }
            }
        }
    }
    
    /**
     * n is the vertical centre of the view. The view spans n - 400 to n + 400, and every element
     * here is placed relative to those edges, so everything follows the camera.
     */
    private void layoutHud(final float n) {
        // The backdrop moves at half the player's height, which gives a slower parallax layer
        // behind the play area.
        this.backdrop.b_ = n - 400.0f - (5.0f + this.playerBody.getPosition().y) / 2.0f - 20.0f;
        this.ceilingBar.b_ = n + 400.0f - this.ceilingBar.height - 10.0f;
        this.arrowActor.setPosY(this.ceilingBar.b_ - 50.0f);
        this.bannerOne.b_ = this.ceilingBar.b_ - 85.0f;
        this.bannerTwo.b_ = this.ceilingBar.b_ - 85.0f;
        this.heightLabel.b_ = this.ceilingBar.b_ + (this.ceilingBar.height - this.heightLabel.height) / 2.0f;
        this.backdrop2.b_ = n + 400.0f - this.backdrop2.height - 10.0f;
        this.coinLabel.b_ = this.backdrop2.b_ + (this.backdrop2.height - this.coinLabel.height) / 2.0f;
        this.floorEdge.b_ = this.backdrop2.b_;
        this.floorBase.b_ = this.backdrop2.b_ - this.floorBase.height;
        this.catImage.b_ = this.backdrop2.b_ - 160.0f;
        // The optional images form a chain. Each deeper one is placed only if the one before it
        // exists. When hudImageD is absent, only extraLabelD is placed.
        if (this.hudImageD != null) {
            this.hudImageD.b_ = this.floorBase.b_;
            this.extraLabelA.b_ = this.hudImageD.b_;
            if (this.hudImageE != null) {
                this.hudImageE.b_ = this.hudImageD.b_;
                this.extraLabelB.b_ = this.hudImageE.b_;
                if (this.decorImageA != null) {
                    this.decorImageA.b_ = this.hudImageD.b_;
                    this.extraLabelC.b_ = this.decorImageA.b_;
                }
            }
        }
        else {
            this.extraLabelD.b_ = this.floorBase.b_ + 8.0f;
        }
        // The warnings are repositioned only while they are running, which is when stateTime is
        // positive.
        if (this.warningSign.stateTime > 0.0f) {
            this.warningSign.setPosY(n + 400.0f - 30.0f);
        }
        if (this.birdRow.stateTime > 0.0f) {
            this.birdRow.setPosY(n - 20.0f);
        }
        this.cloudActor.setSpawnY(n - 400.0f);
        for (int i = 0; i < 5; ++i) {
            this.imageArray[i].b_ = n - 400.0f + 5.0f;
        }
        // The buttons are centred vertically on imageA's height along the bottom edge of the view.
        this.huojianButton.b_ = n - 400.0f + 5.0f + (this.imageA.height - this.huojianButton.height) / 2.0f;
        this.imageD.b_ = n - 400.0f + 5.0f + (this.imageA.height - this.imageD.height) / 2.0f;
        this.dunButton.b_ = n - 400.0f + 5.0f + (this.imageA.height - this.dunButton.height) / 2.0f;
        this.bottomDeco.b_ = n - 400.0f + 5.0f + (this.imageA.height - this.bottomDeco.height) / 2.0f;
        this.imageG.b_ = n - 400.0f + 5.0f + (this.imageA.height - this.imageG.height) / 2.0f;
        this.dotImages[0].b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f - 3.0f;
        this.dotImages[1].b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f - 3.0f;
        this.dotImages[2].b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f - 3.0f;
        this.dotImages[3].b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f - 3.0f;
        this.dotImages[4].b_ = n - 400.0f + this.imageA.height - this.bombLabel.height / 2.0f - 3.0f;
        this.arrowLabel.b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f;
        this.hudLabel2.b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f;
        this.hudLabel3.b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f;
        this.goldLabel.b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f;
        this.bombLabel.b_ = n - 400.0f + this.imageA.height - this.arrowLabel.height / 2.0f;
    }
    
    /**
     * The aiming flag read by isAwake is set to true together with waking the player body.
     */
    public final void wake() {
        this.aiming = true;
        this.playerBody.setAwake(true);
    }
    
    public final boolean isAwake() {
        return this.aiming;
    }
    
    // whether an item of the given type may appear at the given height in the current level
    private boolean isPlatformAllowed(final int n, final int n2) {
        if (n2 == 1000 && this.level > 3) {
            return (n > 100 && n < 800) || (n < 1400 && n > 1000) || (n > 1500 && n < 2000) || (n < 3000 && n > 2600) || (n > 3200 && n < 4000) || (n > 4000 && n < 5000) || n > 5100;
        }
        if (n2 == 1001 && this.level >= 6) {
            return (n > 100 && n < 500) || (n < 1400 && n > 800) || (n > 1400 && n < 1800) || (n < 2700 && n > 2100) || (n > 3400 && n < 3800) || (n > 4000 && n < 4500) || n > 5100;
        }
        if (n2 == 1002 && this.level > 6 && this.level % 2 == 0) {
            return (n > 100 && n < 700) || (n < 1500 && n > 1000) || (n > 1700 && n < 2100) || (n < 3000 && n > 2300) || (n > 3300 && n < 3900) || (n > 4200 && n < 4900) || n > 5100;
        }
        if (n2 == 1004 && this.level > 10 && this.level % 4 == 0) {
            return (n > 200 && n < 700) || (n < 1600 && n > 900) || (n > 2000 && n < 2500) || (n < 3300 && n > 2600) || (n > 3300 && n < 4000) || (n > 4400 && n < 5100) || n > 5100;
        }
        if (n2 == 1005 && this.level >= 10 && this.level % 3 == 0) {
            return (n > 100 && n < 700) || (n < 2000 && n > 900) || (n > 2000 && n < 2500) || (n < 3300 && n > 2600) || (n > 3300 && n < 4000) || (n > 4400 && n < 5100) || n > 5100;
        }
        // For 1006, level 11 is allowed even though it is not a multiple of 5.
        if (n2 == 1006 && (this.level > 10 && this.level % 5 == 0 || this.level == 11)) {
            return (n < 1500 && n > 400) || (n > 1700 && n < 2300) || (n < 3100 && n > 2600) || (n > 3200 && n < 3800) || (n > 4000 && n < 4800) || n > 5100;
        }
        if (n2 == 1007 && this.level > 5 && this.level % 3 == 0) {
            return true;
        }
        if (n2 == 1008 && this.level > 6 && this.level % 3 == 0) {
            return (n > 150 && n < 700) || (n < 1300 && n > 900) || (n > 1500 && n < 2200) || (n < 2700 && n > 2300) || (n > 3200 && n < 3800) || (n > 3900 && n < 4600) || n > 5200;
        }
        return false;
    }
    
    public final boolean isPaused() {
        return this.levelWon;
    }
    
    public final void pauseInput() {
        this.levelWon = true;
    }
    
    public final void resumeInput() {
        this.levelWon = false;
        Gdx.input.setInputProcessor(this.stage);
    }
    
    public final boolean isShopOpen() {
        return this.inputReady;
    }
    
    private void openShop() {
        this.inputReady = true;
        this.cannonLayer.showResult(this.coinCount);
        Gdx.input.setInputProcessor(this.cannonLayer);
    }
    
    public final void openUpgrade(final int n) {
        this.effectLayer.open(n);
        Gdx.input.setInputProcessor(this.effectLayer);
    }
    
    public final void setScore(final int coinCount) {
        this.coinCount = coinCount;
        this.coinLabel.setText(Integer.toString(coinCount));
    }
    
    /**
     * The particle actors are removed and disposed, and coins and items are saved, before the new
     * screen replaces this one. Otherwise that state would be lost.
     */
    public final void restartLevel() {
        this.inputReady = false;
        this.peakHeight = 0;
        this.coinStreak = 0;
        this.stage.removeActor(this.cloudActor);
        this.cloudActor.dispose();
        this.stage.removeActor(this.bonusRow);
        this.bonusRow.dispose();
        this.saveCoins();
        this.saveItems();
        this.game.setScreen(new GameScreen(this.game, this.level));
    }
    
    /**
     * Continuing costs 1000 coins. This method does not check the balance itself. Setting flagC
     * and arrowUsed starts the climb back to the old peak in updateClimb.
     */
    public final void continueGame() {
        this.coinCount -= 1000;
        this.coinLabel.setText(Integer.toString(this.coinCount));
        this.barrier.activate();
        this.player.setActiveState(true, 0);
        this.player.clearFinished();
        this.inputReady = false;
        this.flagC = true;
        this.arrowUsed = true;
        this.game.playSoundEffect(10001);
        Gdx.input.setInputProcessor(this.stage);
    }
    
    private void closeShop() {
        this.inputReady = false;
        Gdx.input.setInputProcessor(this.stage);
    }
    
    private boolean isMenuOpen() {
        return this.menuOpen;
    }
    
    public final void openMenu() {
        this.menuOpen = true;
        this.bonusLayer.resetPage();
        Gdx.input.setInputProcessor(this.bonusLayer);
    }
    
    /**
     * If the level has been won, input goes back to the pause layer instead of the play stage.
     */
    public final void closeMenu() {
        this.menuOpen = false;
        if (this.levelWon) {
            Gdx.input.setInputProcessor(this.backgroundLayer);
        }
        else {
            Gdx.input.setInputProcessor(this.stage);
        }
    }
    
    public final void exitLevel() {
        this.game.playSoundEffect(1);
        this.stage.removeActor(this.hintImageA);
        this.stage.removeActor(this.hintImageB);
        this.bannerImage.clearActions();
        this.handImage.clearActions();
        this.stage.removeActor(this.bannerImage);
        this.stage.removeActor(this.handImage);
        this.playerBody.setGravityScale(1.0f);
        this.player.endStanding();
        // Starting the timer at the frame delta rather than zero makes it positive, which is the
        // condition updateBanner uses to begin counting.
        this.bannerTimer = Gdx.graphics.getDeltaTime();
        if (!this.tutorialDone) {
            this.elapsed2 = 0.0f;
        }
    }
    
    final void clearTimedEffects() {
        if (this.boosting) {
            this.player.setShieldVisible(false);
            this.boosting = false;
            this.angleB = 0.0f;
        }
        if (this.lowGravity) {
            this.player.setDropVisible(false);
            this.playerBody.setGravityScale(1.0f);
            this.lowGravity = false;
            this.gravityTimer = 0.0f;
        }
        if (this.fadingOut) {
            this.player.setDashVisible(false);
            this.fadingOut = false;
            this.fadeTimer = 0.0f;
        }
    }
    
    /**
     * bannerStep counts whole seconds. At 5 the first banner appears, at 15 it is swapped for the
     * second, and at 25 the second is removed.
     */
    private void updateBanner() {
        if (this.bannerTimer > 0.0f) {
            this.bannerTimer += Gdx.graphics.getDeltaTime();
            if (this.bannerTimer >= 1.0f) {
                // The timer resets to the frame delta instead of 0 so it stays positive and keeps
                // counting.
                this.bannerTimer = Gdx.graphics.getDeltaTime();
                ++this.bannerStep;
            }
            if (this.bannerStep == 5.0f) {
                // Stepping past 5 and 15 at once means each add or swap happens only one time.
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
        // shakeStep advances each time frameTimer wraps, roughly every 0.07 seconds. While a step
        // lasts, its offset is added to the camera every frame.
        if (this.shaking) {
            if (this.frameTimer == 0.0f) {
                ++this.shakeStep;
            }
            this.frameTimer += Gdx.graphics.getDeltaTime();
            if (this.frameTimer >= 0.07) {
                this.frameTimer = 0.0f;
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
                this.frameTimer = 0.0f;
                this.shakeStep = 0.0f;
                this.shaking = false;
                // Only x is restored, to 240, the centre of the 480-wide view, so the vertical
                // camera position is kept.
                this.stage.getCamera().position.set(240.0f, this.stage.getCamera().position.y, 0.0f);
            }
        }
    }
    
    private void createTutorial() {
        this.bannerImage = new Image(new TextureRegion(this.game.gameAssets.get("player/bar_blue.png", Texture.class), 0, 0, 70, 15));
        this.handImage = new Image((Texture)this.game.backgroundAssets.get("background/hand.png", Texture.class));
        // The hand starts about a fifth of the way across the 480-wide screen. It then slides to
        // five times that x over 2 seconds and snaps back.
        this.handImage.a_ = (480.0f - this.handImage.width) / 5.0f + 5.0f;
        this.handImage.b_ = (400.0f - this.handImage.height) / 2.0f - 40.0f;
        this.bannerImage.a_ = this.handImage.a_ + this.bannerImage.width * 2.0f / 5.0f;
        this.bannerImage.b_ = this.handImage.b_ + this.handImage.height - this.bannerImage.height;
        this.bannerImage.scaleX = 0.2f;
        // The bar grows from 0.2 to 4.2 wide in step with the hand's 2-second slide, then resets
        // almost instantly, so it seems to stretch behind the moving hand.
        this.bannerImage.action(Forever.$(Sequence.$(ScaleTo.$(4.2f, 1.0f, 2.0f), ScaleTo.$(0.2f, 1.0f, 0.01f))));
        this.handImage.action(Forever.$(Sequence.$(MoveTo.$(this.handImage.a_ * 5.0f, this.handImage.b_, 2.0f), MoveTo.$(this.handImage.a_, this.handImage.b_, 0.01f))));
        this.stage.addActor(this.bannerImage);
        this.stage.addActor(this.handImage);
    }
}
