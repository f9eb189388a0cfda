package com.ixletec.miaoxiren;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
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
import com.game.actor.SparkActor;
import com.game.actor.TrackBar;
import com.game.actor.UfoActor;
import com.game.actor.WalkingCharacter;
import com.game.actor.WarningSign;
import java.util.Random;

/**
 * Game screen that also serves as the Box2D contact listener and query callback, so world events
 * and AABB queries are delivered to this instance.
 */
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameScreenCallback {
  public static final String PAYCODE_FIRST = "PAYCODE_PLACEHOLDER_1";
  public static final String PAYCODE_SECOND = "PAYCODE_PLACEHOLDER_2";
  LevelBuilder factory;
  private Array bladeList;
  private Array arrowRows;
  private Array cannonList;
  private Array itemList;
  RopeDrawStage stage;
  private CatActor player;                                 //小猫动作
  private LevelResultScreen cannonLayer;
  private GameBoardStage bonusController;
  private LevelCompleteStage achievementController;
  private Label heightLabel;
  private Label coinLabel;
  private Label extraLabelA;
  private Label extraLabelB;
  private Label extraLabelC;
  private Label extraLabelD;
  private int itemStock1;
  private int blueCount;
  private int greenCount;
  private int firstTierCountB;
  private int itemStock5;
  private int firstTierCountA;
  private int itemStock7;
  private Body playerBody;
  private Image backgroundA;
  private Image backgroundB;
  private TextureRegion bgRegionB;
  private TextureRegion bgRegionA;
  private TextureRegion bgRegionC;
  private Image backdrop2;
  private Image ceilingBar;
  private Image floorBase;
  private Image hudImageD;
  private Image hudImageE;
  private Image decorImageA;
  private Image catImage;
  private Image[] dots;
  Label arrowLabel;
  Label hudLabel2;
  Label hudLabel3;
  Label goldLabel;
  Label bombLabel;
  private WarningSign warningSign;
  private DirectionalWarning birdRow;
  private Image[] imageArray;
  Image dunButton;
  Image imageD;
  Image huojianButton;
  Image bottomDeco;
  Image imageG;
  private Array ballList;
  private Array rowList;
  private Array fruitList;
  private Array dropList;
  private Array collectedList;
  private Array chaseList;
  private Array crateList;
  private boolean tutorialDone = false;
  private boolean firstRowSpawned = true;
  private boolean cannonPending = true;
  private boolean pillarPending = true;
  private boolean inputReady = false;
  Random random = new Random();
  private int coinCount = 0;
  private int coinStreak = 0;
  private int peakHeight = 0;
  private int[][] layoutTable;
  boolean arrowUsed;
  boolean boosting;
  private boolean flagF;
  private int level;
  MainGame game;
  AssetManager assets;
  private World world;
  private BlockShapes blockShapes;
  private float bubbleMinY;
  private float fishMinY;
  private float cannonInterval;
  private float bombInterval;
  private float bladeInterval;
  private float cloudInterval;
  private float crateInterval;
  private float coinInterval;
  private float sawInterval;
  private float bladeSpawnInterval;
  private float turretInterval;

  private void updateBackgroundTiles() {
    // The two background tiles leapfrog each other. When the top of A is within 400 above the
    // camera centre and B is still below A, B is moved on top of A. Example: A.y = 0, A.height =
    // 800, camera y = 500 gives 800 <= 900, so B.y becomes 800.
    if (backgroundA.y + backgroundA.height <= stage.getCamera().position.y + 400.0f && backgroundB.y < backgroundA.y) {
      backgroundB.y = backgroundA.y + backgroundA.height;
    } else if (backgroundA.y >= stage.getCamera().position.y - 400.0f && backgroundB.y > backgroundA.y) {
      backgroundB.y = backgroundA.y - backgroundB.height;
    } else if (backgroundB.y >= stage.getCamera().position.y - 400.0f && backgroundA.y > backgroundB.y) {
      backgroundA.y = backgroundB.y - backgroundA.height;
    }
    // This is the mirror case: B's top is near the camera and A lies below B, so A is moved on top
    // of B. It runs after the first chain, so both tiles may move in one frame.
    if (backgroundB.y + backgroundB.height <= stage.getCamera().position.y + 400.0f && backgroundA.y < backgroundB.y) {
      backgroundA.y = backgroundB.y + backgroundB.height;
    }
    // The height is the body's world y truncated to an int. Spawn positions below convert it to
    // stage pixels as 400 + 40 * y, so y = 39 becomes 1960 px.
    int playerY = (int) playerBody.getPosition().y;
    // 根据高度切换背景贴图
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
    // peakHeight only grows. removeExpiredBodies measures its 500-unit cleanup distance from it,
    // not from the current height.
    peakHeight = peakHeight >= playerY ? peakHeight : playerY;
    // 判断是否达成本关目标
    if (tutorialDone) {
      if (level == 1 && playerY == 30) {
        flagF = true;
      } else if (level == 2 && playerY == 60) {
        flagF = true;
      } else if (level == 3 && playerY == 80) {
        flagF = true;
      } else if (level == 4 && firstTierCountB <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 5 && itemStock5 <= 0 && blueCount <= 0) {
        flagF = true;
      } else if (level == 6 && greenCount <= 0 && itemStock1 <= 0) {
        flagF = true;
      } else if (level == 7 && blueCount <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 8 && firstTierCountB <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 9 && firstTierCountB <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 10 && itemStock7 <= 0) {
        flagF = true;
      } else if (level == 11 && playerY == 300) {
        flagF = true;
      } else if (level == 12 && playerY == 400) {
        flagF = true;
      } else if (level == 13 && playerY == 500) {
        flagF = true;
      } else if (level == 14 && firstTierCountB <= 0 && firstTierCountA <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 15 && greenCount <= 0 && blueCount <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 16 && greenCount <= 0 && itemStock1 <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 17 && blueCount <= 0 && greenCount <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 18 && blueCount <= 0 && greenCount <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 19 && blueCount <= 0 && greenCount <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 20 && itemStock5 <= 0 && itemStock7 <= 0) {
        flagF = true;
      } else if (level == 21 && playerY == 500) {
        flagF = true;
      } else if (level == 22 && playerY == 550) {
        flagF = true;
      } else if (level == 23 && playerY == 600) {
        flagF = true;
      } else if (level == 24 && playerY == 650) {
        flagF = true;
      } else if (level == 25 && playerY == 700) {
        flagF = true;
      } else if (level == 26 && playerY == 750) {
        flagF = true;
      } else if (level == 27 && playerY == 800) {
        flagF = true;
      } else if (level == 28 && playerY == 850) {
        flagF = true;
      } else if (level == 29 && firstTierCountB <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 30 && itemStock7 <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 31 && firstTierCountA <= 0 && blueCount <= 0) {
        flagF = true;
      } else if (level == 32 && firstTierCountA <= 0 && blueCount <= 0 && greenCount <= 0) {
        flagF = true;
      } else if (level == 33 && firstTierCountA <= 0 && blueCount <= 0 && greenCount <= 0) {
        flagF = true;
      } else if (level == 34 && firstTierCountA <= 0 && firstTierCountB <= 0 && itemStock5 <= 0) {
        flagF = true;
      } else if (level == 35 && itemStock5 <= 0 && blueCount <= 0 && greenCount <= 0) {
        flagF = true;
      } else if (level == 36 && greenCount <= 0 && itemStock1 <= 0 && firstTierCountA <= 0) {
        flagF = true;
      } else if (level == 37 && playerY == 900) {
        flagF = true;
      } else if (level == 38 && playerY == 950) {
        flagF = true;
      } else if (level == 39 && playerY == 1000) {
        flagF = true;
      } else if (level == 40 && playerY == 1050) {
        flagF = true;
      } else if (level == 41 && playerY == 1100) {
        flagF = true;
      } else if (level == 42 && playerY == 1150) {
        flagF = true;
      } else if (level == 43 && playerY == 1200) {
        flagF = true;
      } else if (level == 44 && playerY == 1250) {
        flagF = true;
      } else if (level == 45 && firstTierCountB <= 0 && itemStock5 <= 0 && itemStock1 <= 0) {
        flagF = true;
      } else if (level == 46 && firstTierCountA <= 0 && blueCount <= 0 && greenCount <= 0) {
        flagF = true;
      } else if (level == 47 && firstTierCountA <= 0 && blueCount <= 0 && greenCount <= 0) {
        flagF = true;
      } else if (level == 48 && playerY == 1400) {
        flagF = true;
      } else if (level == 49 && playerY == 1600) {
        flagF = true;
      } else if (level == 50 && playerY == 1800) {
        flagF = true;
      } else if (level == 51 && playerY == 1900) {
        flagF = true;
      } else if (level == 52 && playerY == 2000) {
        flagF = true;
      } else if (level == 53 && playerY == 2200) {
        flagF = true;
      }
    }
    // Scripted tutorial spawns happen at heights 39, 43 and 47, only while boosting. Each one
    // clears its own flag, so it fires at most once per screen.
    if (tutorialDone == false && boosting == true && playerY == 39 && firstRowSpawned) {
      firstRowSpawned = false;
      // rand is 0–382; the warning sign is drawn at rand + 1, above the mover's x. The mover
      // starts 60 rows above the current height, at 400 + 40 * 99 = 4360 px for height 39.
      int rand = random.nextInt(383);
      warningSign.setPosition(rand + 1, player.y + 400.0f - 30.0f);
      game.playSoundEffect(10009);
      ballList.add(factory.addMover(rand, 400.0f + 40.0f * (playerY + 60), 0.0f, -20.0f, 100.0f, 0.0f));
    }
    if (tutorialDone == false && boosting == true && playerY == 43 && cannonPending) {
      cannonPending = false;
      game.playSoundEffect(10009);
      birdRow.activateRight(player.y);
      // The side mover starts off-screen at x = -440, and its speed is derived from the player's
      // current vertical speed divided by 6.
      ballList.add(factory.addMover(-440.0f, 400.0f + 40.0f * playerY, 9.0f, playerBody.getLinearVelocity().y / 6.0f, 101.0f, 1.0f));
    }
    if (tutorialDone == false && boosting == true && playerY == 47 && pillarPending) {
      pillarPending = false;
      int rand = random.nextInt(280);
      ballList.add(factory.addSlider(rand, 400.0f + 40.0f * (playerY + 15)));
    }
    // Row spawning runs only while the player is moving up. Each spawner passes the height to
    // addUnique with its own list, so one row is decided separately for each kind.
    if (playerBody.getLinearVelocity().y > 0.0f) {
      if (addUnique(playerY, rowList)) {
        // This compares an int height against a float threshold, so the shape is placed only when
        // bubbleMinY holds a whole number equal to the height.
        if (playerY == bubbleMinY) {
          int[][] playerShape = blockShapes.firstShapeSet();
          int[][] tar = blockShapes.lastShapeSet();
          for (int heightPos = 0; heightPos < playerShape.length; ++heightPos) {
            for (int column = 0; column < playerShape[heightPos].length; ++column) {
              if (1 == playerShape[heightPos][column]) {
                // Each cell set to 1 becomes a body 30 px square. The first shape is placed twice,
                // 240 px apart. Example: column 2, row 1 at height 100 gives x = 60 and 300, y =
                // 110 * 40 + 400 - 30 = 4770.
                ballList.add(factory.addLinkedBody(column * 30 + 0, (playerY + 10) * 40.0f + 400.0f - heightPos * 30, playerBody, player));
                ballList.add(factory.addLinkedBody(column * 30 + 240, (playerY + 10) * 40.0f + 400.0f - heightPos * 30, playerBody, player));
                }
            }
          }
          for (int heightPos = 0; heightPos < tar.length; ++heightPos) {
            for (int column = 0; column < tar[heightPos].length; ++column) {
              if (1 == tar[heightPos][column]) {
                // The second shape sits 8 rows above the first, at x offset 100.
                ballList.add(factory.addLinkedBody(column * 30 + 100, (playerY + 18) * 40.0f + 400.0f - heightPos * 30, playerBody, player));
              }
            }
          }
          }
        if (tutorialDone == true) {
          // Float modulo sets the row period. During the tutorial the period is fishMinY - 8, so
          // rows come more often.
          if (playerY > 0 && playerY % fishMinY == 0.0f) {
            spawnRow(playerY);
          }
        } else if (playerY > 0 && playerY % (fishMinY - 8.0f) == 0.0f) {
          spawnRow(playerY);
        }
        }
      // layoutTable rows are shared by two level ranges. Levels 4–10 use rows 0–6 with columns
      // 0–1; levels 14–20 use rows 7–13 with columns 0–2. Example: level 14 reads row 7.
      if (level >= 4 && level <= 10 || level >= 14 && level <= 20) {
        if (addUnique(playerY, itemList) && playerY > 0 && playerY % turretInterval == 0.0f) {
          if (level >= 4 && level <= 10) {
            ballList.add(factory.addSpinner(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), layoutTable[level - 4][random.nextInt(2)]));
          } else if (level >= 14 && level <= 20) {
            ballList.add(factory.addSpinner(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), layoutTable[level - 7][random.nextInt(3)]));
          }
        }
      }
      // Each optional spawner is gated by isPlatformAllowed with its own id, then by its interval.
      // The ones that check !arrowUsed pause while that is set.
      if (isPlatformAllowed(playerY, 1000)) {
        if (addUnique(playerY, fruitList) && playerY > 0 && playerY % cannonInterval == 0.0f) {
          ballList.add(factory.addRotor(random.nextInt(406), 400.0f + 40.0f * (playerY + 20), random.nextInt(4)));
        }
      }
      if (isPlatformAllowed(playerY, 1001)) {
        // This is the same falling mover as the tutorial's first spawn, now repeated every
        // bombInterval rows.
        if (addUnique(playerY, dropList) && playerY > 0 && playerY % bombInterval == 0.0f && !arrowUsed) {
          int rand = random.nextInt(383);
          warningSign.setPosition(rand + 1, player.y + 400.0f - 30.0f);
          game.playSoundEffect(10009);
          ballList.add(factory.addMover(rand, 400.0f + 40.0f * (playerY + 60), 0.0f, -20.0f, 100.0f, 0.0f));
        }
      }
      if (isPlatformAllowed(playerY, 1002)) {
        // Side movers start only above height 100, and prop bodies only above 200, so the early
        // climb stays clear of them.
        if (addUnique(playerY, collectedList) && playerY > 100 && playerY % bladeInterval == 0.0f && !arrowUsed) {
          game.playSoundEffect(10009);
          birdRow.activateRight(player.y);
          ballList.add(factory.addMover(-440.0f, 400.0f + 40.0f * playerY, 9.0f, playerBody.getLinearVelocity().y / 6.0f, 101.0f, 1.0f));
        }
        }
      if (isPlatformAllowed(playerY, 1004)) {
        if (addUnique(playerY, chaseList) && playerY > 200 && playerY % cloudInterval == 0.0f && !arrowUsed) {
          // The angle is in the range -89 to 90 degrees.
          ballList.add(factory.addPropBody(random.nextInt(340), 360.0f + 40.0f * (playerY + 20), 90 - random.nextInt(180)));
        }
      }
      if (isPlatformAllowed(playerY, 1005)) {
        if (addUnique(playerY, bladeList) && playerY > 100 && playerY % coinInterval == 0.0f) {
          int rand = random.nextInt(380);
          ballList.add(factory.addBlock(rand, 400.0f + 40.0f * (playerY + 35)));
        }
        }
      if (isPlatformAllowed(playerY, 1006)) {
        if (addUnique(playerY, crateList) && playerY > 0 && playerY % crateInterval == 0.0f) {
          int rand = random.nextInt(300);
          ballList.add(factory.addSlider(rand, 400.0f + 40.0f * (playerY + 15)));
        }
        }
      // The spring spawner is not gated by isPlatformAllowed. It randomly runs left-to-right (0 to
      // 390) or the reverse, spans rows +10 to +20, and its last argument is 4–6.
      if (addUnique(playerY, arrowRows) && !arrowUsed && playerY > 0 && playerY % sawInterval == 0.0f) {
        if (random.nextInt(2) == 0) {
          ballList.add(factory.addSpring(0.0f, 400.0f + 40.0f * (playerY + 20), 0.0f, 390.0f, 400.0f + 40.0f * (playerY + 10), 400.0f + 40.0f * (playerY + 20), random.nextInt(3) + 4));
        } else {
          ballList.add(factory.addSpring(390.0f, 400.0f + 40.0f * (playerY + 20), 390.0f, 0.0f, 400.0f + 40.0f * (playerY + 10), 400.0f + 40.0f * (playerY + 20), random.nextInt(3) + 4));
        }
        }
      if (isPlatformAllowed(playerY, 1008)) {
        if (addUnique(playerY, cannonList) && !arrowUsed && playerY > 0 && playerY % bladeSpawnInterval == 0.0f) {
          // The cannon's positions are 30 and 32 rows ahead, and its last argument is 4–6.
          ballList.add(factory.addCannon(400.0f + 40.0f * (playerY + 30), 400.0f + 40.0f * (playerY + 30), 400.0f + 40.0f * (playerY + 32), random.nextInt(3) + 4));
        }
        }
    }
  }

  // 移除已失效或远低于最高高度的刚体
  private void removeExpiredBodies() {
    // Every cleared body is removed from the stage, destroyed in the world and dropped from
    // ballList together, so the three stay in step. Most kinds also expire once peakHeight is more
    // than 500 units above their spawn height. TrackBar and EnemyActor are removed only when dead.
    for (int i = 0; i < ballList.size; ++i) {
      if (((Body) ballList.get(i)).getUserData() instanceof TrackBar) {
        TrackBar trackbar = (TrackBar) ((Body) ballList.get(i)).getUserData();
        if (trackbar.isDead()) {
          stage.removeActor(trackbar);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof PowerGauge) {
        PowerGauge powerGauge = (PowerGauge) ((Body) ballList.get(i)).getUserData();
        if (powerGauge.isDead() || peakHeight - powerGauge.getSpawnY() > 500.0f) {
          stage.removeActor(powerGauge);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof WalkingCharacter) {
        WalkingCharacter walker = (WalkingCharacter) ((Body) ballList.get(i)).getUserData();
        if (walker.isDead() || peakHeight - walker.getSpawnY() > 500.0f) {
          stage.removeActor(walker);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof FoodItem) {
        FoodItem cloudActor = (FoodItem) ((Body) ballList.get(i)).getUserData();
        if (cloudActor.isDead() || peakHeight - cloudActor.getSpawnY() > 500.0f) {
          stage.removeActor(cloudActor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof FireballActor) {
        FireballActor fcanActor = (FireballActor) ((Body) ballList.get(i)).getUserData();
        if (fcanActor.isDead() || peakHeight - fcanActor.getSpawnY() > 500.0f) {
          stage.removeActor(fcanActor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof GoldStarActor) {
        GoldStarActor starActor = (GoldStarActor) ((Body) ballList.get(i)).getUserData();
        if (starActor.isDead()) {
          stage.removeActor(starActor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
        if (peakHeight - starActor.getSpawnY() > 500.0f) {
          Log.i("box2dxx", "xxxxxxxxxxxxxxxxxxxx");
          stage.removeActor(starActor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof EnemyActor) {
        EnemyActor deamon = (EnemyActor) ((Body) ballList.get(i)).getUserData();
        if (deamon.isDead()) {
          stage.removeActor(deamon);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof SparkActor) {
        SparkActor jellyactor = (SparkActor) ((Body) ballList.get(i)).getUserData();
        if (jellyactor.isDead() || peakHeight - jellyactor.getSpawnY() > 500.0f) {
          stage.removeActor(jellyactor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof BirdActor) {
        BirdActor bird = (BirdActor) ((Body) ballList.get(i)).getUserData();
        if (bird.isDead() || peakHeight - bird.getSpawnY() > 500.0f) {
          stage.removeActor(bird);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      } else if (((Body) ballList.get(i)).getUserData() instanceof UfoActor) {
        UfoActor droneActor = (UfoActor) ((Body) ballList.get(i)).getUserData();
        if (droneActor.isDead() || peakHeight - droneActor.getSpawnY() > 500.0f) {
          stage.removeActor(droneActor);
          world.destroyBody((Body) ballList.get(i));
          ballList.removeIndex(i);
        }
      }
    }
  }

  /**
   * This uses the same height-to-region mapping as updateBackgroundTiles, for callers that already
   * have the height.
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
   * This runs every frame. On death it shows the result layer; on a met goal it routes to the next
   * screen.
   */
  private void handleLevelState() {
    if (player.isDead()) {
      // Each HUD actor is removed and then re-added, so the order of the addActor calls below
      // decides draw order. catImage is added last and ends up on top.
      stage.removeActor(backdrop2);
      stage.removeActor(coinLabel);
      stage.removeActor(ceilingBar);
      stage.removeActor(heightLabel);
      for (int i = 0; i < 5; ++i) {
        stage.removeActor(imageArray[i]);
      }
      stage.removeActor(dunButton);
      stage.removeActor(huojianButton);
      stage.removeActor(imageD);
      stage.removeActor(imageG);
      stage.removeActor(bottomDeco);
      for (int i = 0; i < 5; ++i) {
        stage.removeActor(dots[i]);
      }
      stage.removeActor(arrowLabel);
      stage.removeActor(hudLabel2);
      stage.removeActor(hudLabel3);
      stage.removeActor(goldLabel);
      stage.removeActor(bombLabel);
      // The extra images are nested: E is handled only if D exists, and decorImageA only if E
      // exists. extraLabelD is used only when there is no hudImageD. The add section must mirror
      // this so no label is added twice.
      if (hudImageD != null) {
        stage.removeActor(hudImageD);
        stage.removeActor(extraLabelA);
        if (hudImageE != null) {
          stage.removeActor(hudImageE);
          stage.removeActor(extraLabelB);
          if (decorImageA != null) {
            stage.removeActor(decorImageA);
            stage.removeActor(extraLabelC);
          }
        }
      } else {
        stage.removeActor(extraLabelD);
      }
      stage.removeActor(floorBase);
      stage.removeActor(catImage);

      stage.addActor(backdrop2);
      stage.addActor(coinLabel);
      stage.addActor(ceilingBar);
      stage.addActor(heightLabel);
      for (int i = 0; i < 5; ++i) {
        stage.addActor(imageArray[i]);
      }
      stage.addActor(dunButton);
      stage.addActor(huojianButton);
      stage.addActor(imageD);
      stage.addActor(imageG);
      stage.addActor(bottomDeco);
      for (int i = 0; i < 5; ++i) {
        stage.addActor(dots[i]);
      }
      stage.addActor(arrowLabel);
      stage.addActor(hudLabel2);
      stage.addActor(hudLabel3);
      stage.addActor(goldLabel);
      stage.addActor(bombLabel);
      stage.addActor(floorBase);
      if (hudImageD != null) {
        stage.addActor(hudImageD);
        stage.addActor(extraLabelA);
        if (hudImageE != null) {
          stage.addActor(hudImageE);
          stage.addActor(extraLabelB);
          if (decorImageA != null) {
            stage.addActor(decorImageA);
            stage.addActor(extraLabelC);
          }
        }
      } else {
        stage.addActor(extraLabelD);
      }
      stage.addActor(catImage);


      // The result screen takes over input. Only coinCount is passed to showResult.
      inputReady = true;
      LevelResultScreen levelResultScreen = cannonLayer;
      int height = peakHeight;
      int coinStreak = this.coinStreak;
      levelResultScreen.showResult(coinCount);
      Gdx.input.setInputProcessor(cannonLayer);
      return;
    }
    // Level 53 returns to level select. A level already marked in catLevels shows the achievement
    // stage. Otherwise the level is first saved as cleared under "catlevel" + level (for example
    // "catlevel7"), written synchronously with commit, and then the bonus stage is shown.
    if (flagF) {
      game.playSoundEffect(10016);
      if (level == 53) {
        game.setScreen(new LevelSelectScreen(game));
      } else if (GameMain.instance.catLevels[level] == true) {
        achievementController.markFinished();
        Gdx.input.setInputProcessor(achievementController);
      } else {
        GameMain.instance.getPrefs().edit().putBoolean("catlevel" + level, true).commit();
        bonusController.restart();
        Gdx.input.setInputProcessor(bonusController);
      }
    }
  }
}
