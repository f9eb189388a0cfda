package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.game.actor.CatActor;
import com.game.actor.DirectionalWarning;
import com.game.actor.LevelBuilder;
import com.game.actor.TrackBar;
import com.game.actor.WarningSign;

import java.util.HashMap;
import java.util.Random;

// Game screen: per-frame update, tutorial progression, level goals and hazard spawning.
public final class GameScreen implements Screen, ContactListener, QueryCallback, GameConstants {
    public static final String ACCESS_CODE = "PAYCODE_PLACEHOLDER_01";
    public static final String codeA = "PAYCODE_PLACEHOLDER_02";
    public static final String codeB = "PAYCODE_PLACEHOLDER_03";
    public static final String idFourth = "PAYCODE_PLACEHOLDER_04";
    LevelBuilder factory;
    private Array ballList;
    private Array coinList;
    private Array bladeList;
    private Array itemList;
    RopeDrawStage stage;
    private CatActor player;
    private TrackBar barrier;
    private NewMenuStage gameController;
    private Label heightLabel;
    private int firstTargetsLeft;
    private int secondTargetsLeft;
    private int thirdTargetsLeft;
    private int fourthTargetsLeft;
    private int fifthTargetsLeft;
    private int sixthTargetsLeft;
    private int seventhTargetsLeft;
    private Body playerBody;
    private Body barrierBody;
    private Body leftWallBody;
    private Body rightWallBody;
    private Image backgroundA;
    private Image backgroundB;
    private TextureRegion backgroundRegionA;
    private TextureRegion backgroundRegionB;
    private TextureRegion backgroundRegionC;
    private WarningSign warningSign;
    private DirectionalWarning birdRow;
    private Image bannerOne;
    private Image bannerTwo;
    private OrthographicCamera hudCamera;
    private Array actors;
    private Array fruitList;
    private Array arrowRows;
    private Array dropList;
    private Array collectedList;
    private Array chaseList;
    private Array crateList;
    private boolean tutorialDone = false;
    private boolean firstRowSpawned = true;
    private boolean cannonPending = true;
    private boolean pillarPending = true;
    Random random = new Random();
    private int peakHeight = 0;
    private int[][] layoutTable;
    private float angleA;
    private float flagF;
    private float gravityTimer;
    private float flagG;
    boolean arrowUsed;
    boolean boosting;
    private boolean flagC;
    boolean lowGravity;
    boolean fadingOut;
    private boolean goalReached;
    private float bannerTimer;
    private float bannerStep;
    private int level;
    private float elapsed2;
    private float tutorialStep;
    private float waitTime;
    MainGame game;
    AssetManager assets;
    int itemCountB;
    int arrowCount;
    private PhysicsBodyFactory bodyFactory;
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

    /**
     * Finishes the tutorial, grants one of each counted item, saves both counts and the flag, then
     * rebuilds the screen at the same level so every field starts over.
     */
    public final void completeTutorial() {
        tutorialDone = true;
        arrowCount++;
        itemCountB++;
        GameMain.platform.getPreferences().edit().putBoolean("jiaocheng", tutorialDone).commit();
        GameMain.platform.getPreferences().edit().putInt("jiangluos", itemCountB).commit();
        GameMain.platform.getPreferences().edit().putInt("huojian", arrowCount).commit();
        // A new screen is built rather than flags being reset, so timers, spawn lists and tutorial
        // state all return to their starting values.
        game.setScreen(new GameScreen(game, level));
    }

    // Each tutorial page opens after a delay; the half steps switch on the power-up the page explains.
    private void updateTutorial() {
        // The tutorial clock only runs while the menu stage is closed. Each 0.2 s wait therefore
        // counts from the moment the player dismisses a page.
        if (!tutorialDone && !gameController.isOpen() && elapsed2 >= 0.0F) {
            elapsed2 += Gdx.graphics.getDeltaTime();
            // Step -1 waits until the player falls below -7 or waitTime reaches 4, then the first
            // page is shown on the same frame.
            if ((playerBody.getPosition().y < -7.0F || waitTime >= 4.0F) && tutorialStep == -1.0F) {
                tutorialStep = 0.0F;
            }
            if (tutorialStep == 0.0F) {
                tutorialStep = 1.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(1.0F);
                Gdx.input.setInputProcessor(gameController);
            } else if (elapsed2 >= 4.0F && tutorialStep == 1.0F) {
                tutorialStep = 2.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(2.0F);
                Gdx.input.setInputProcessor(gameController);
            } else if (elapsed2 >= 0.2F && tutorialStep == 2.0F) {
                tutorialStep = 2.5F;
                elapsed2 = 0.0F;
                fadingOut = true;
            } else if (elapsed2 >= 4.0F && tutorialStep == 2.5F) {
                tutorialStep = 3.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(3.0F);
                Gdx.input.setInputProcessor(gameController);
            } else if (elapsed2 >= 0.2F && tutorialStep == 3.0F) {
                tutorialStep = 3.5F;
                elapsed2 = 0.0F;
                arrowUsed = true;
            } else if (elapsed2 >= 6.0F && tutorialStep == 3.5F) {
                tutorialStep = 4.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(4.0F);
                Gdx.input.setInputProcessor(gameController);
            } else if (elapsed2 >= 0.2F && tutorialStep == 4.0F) {
                tutorialStep = 4.5F;
                elapsed2 = 0.0F;
                lowGravity = true;
            } else if (elapsed2 >= 6.5F && tutorialStep == 4.5F) {
                tutorialStep = 5.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(5.0F);
                Gdx.input.setInputProcessor(gameController);
            } else if (elapsed2 >= 0.2F && tutorialStep == 5.0F) {
                tutorialStep = 6.0F;
                elapsed2 = 0.0F;
                boosting = true;
            } else if (elapsed2 >= 4.0F && tutorialStep == 6.0F) {
                tutorialStep = 7.0F;
                elapsed2 = 0.0F;
                gameController.open();
                gameController.showStep(6.0F);
                Gdx.input.setInputProcessor(gameController);
            }
        }
    }

    private void updateGame() {
        int h;
        // The camera follows while the actor asks for it, or while the body is not falling slower
        // than 1 unit/s upward.
        if (player.shouldFollow() || !(playerBody.getLinearVelocity().y < 1.0F)) {
            float y = player.b_;
            // Pixel y 400 is half the view height. Below it the camera stays clamped so the view
            // never shows space under the start.
            if (y >= 400.0F) {
                stage.getCamera().position.set(stage.getCamera().position.x, y, stage.getCamera().position.z);
                // The HUD camera works in body units, at 40 pixels per unit. For example, y = 2400
                // gives (2400 - 400) / 40 = 50.
                hudCamera.position.set(0.0F, (y - 400.0F) / 40.0F, 0.0F);
                layoutHud(y);
                // The side walls are moved to the player's height each frame so they always flank
                // the player, whatever the scroll.
                rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
                leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
            } else if (y < 400.0F) {
                stage.getCamera().position.set(stage.getCamera().position.x, 400.0F, stage.getCamera().position.z);
                hudCamera.position.set(0.0F, 0.0F, 0.0F);
                layoutHud(400.0F);
                rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
                leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0.0F);
            }
        }

        if (playerBody.getPosition().y < 0.0F) {
            heightLabel.setText("0");
        } else {
            // Height shown is the body's y truncated to whole units, with negatives shown as 0.
            heightLabel.setText(String.valueOf((int) playerBody.getPosition().y));
        }
        handleLevelState();

        // The two background images leapfrog each other to tile the view.
        if (backgroundA.b_ + backgroundA.height <= stage.getCamera().position.y + 400.0F && backgroundB.b_ < backgroundA.b_) {
            backgroundB.b_ = backgroundA.b_ + backgroundA.height;
        } else if (backgroundA.b_ >= stage.getCamera().position.y - 400.0F && backgroundB.b_ > backgroundA.b_) {
            backgroundB.b_ = backgroundA.b_ - backgroundB.height;
        } else if (backgroundB.b_ >= stage.getCamera().position.y - 400.0F && backgroundA.b_ > backgroundB.b_) {
            backgroundA.b_ = backgroundB.b_ - backgroundA.height;
        }

        if (backgroundB.b_ + backgroundB.height <= stage.getCamera().position.y + 400.0F && backgroundA.b_ < backgroundB.b_) {
            backgroundA.b_ = backgroundB.b_ + backgroundB.height;
        }

        // Integer height in body units drives background bands, goals and spawns. Because of
        // truncation, every y from 39.0 to 39.99 counts as 39.
        int height = (int) playerBody.getPosition().y;

        // Background bands, each 300 units: up to 300 B, 301-600 A, 601-900 C, 901-1200 B,
        // 1201-1500 A, 1501-1800 C, 1801-2100 B, 2101-2400 A, 2401-2700 C, 2701-3000 A, and above
        // 3000 C.
        if (height <= 300) {
            backgroundA.setRegion(backgroundRegionB);
            backgroundB.setRegion(backgroundRegionB);
        } else if (height > 300 && height <= 600) {
            backgroundA.setRegion(backgroundRegionA);
            backgroundB.setRegion(backgroundRegionA);
        } else if (height <= 600 || height > 900) {
            if (height > 900 && height <= 1200) {
                backgroundA.setRegion(backgroundRegionB);
                backgroundB.setRegion(backgroundRegionB);
            } else if (height > 1200 && height <= 1500) {
                backgroundA.setRegion(backgroundRegionA);
                backgroundB.setRegion(backgroundRegionA);
            } else if (height <= 1500 || height > 1800) {
                if (height > 1800 && height <= 2100) {
                    backgroundA.setRegion(backgroundRegionB);
                    backgroundB.setRegion(backgroundRegionB);
                } else if (height > 2100 && height <= 2400) {
                    backgroundA.setRegion(backgroundRegionA);
                    backgroundB.setRegion(backgroundRegionA);
                } else if ((height <= 2400 || height > 2700) && height > 2700 && height <= 3000) {
                    backgroundA.setRegion(backgroundRegionA);
                    backgroundB.setRegion(backgroundRegionA);
                } else {
                    backgroundA.setRegion(backgroundRegionC);
                    backgroundB.setRegion(backgroundRegionC);
                }
            } else {
                backgroundA.setRegion(backgroundRegionC);
                backgroundB.setRegion(backgroundRegionC);
            }
        } else {
            backgroundA.setRegion(backgroundRegionC);
            backgroundB.setRegion(backgroundRegionC);
        }

        // The best height is kept for the climb-back speed below.
        peakHeight = (peakHeight < height) ? height : peakHeight;

        // Level goals: reach a height or clear the listed target kinds.
        if (tutorialDone) {
            // Height goals use ==, so they are met only on a frame where the truncated height
            // equals the target exactly. A body crossing a whole unit within one frame skips that
            // value.
            if (level == 1 && height == 30) {
                goalReached = true;
            } else if (level == 2 && height == 60) {
                goalReached = true;
            } else if (level == 3 && height == 80) {
                goalReached = true;
            } else if (level == 4 && fourthTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 5 && fifthTargetsLeft <= 0 && secondTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 6 && thirdTargetsLeft <= 0 && firstTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 7 && secondTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 8 && fourthTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 9 && fourthTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 10 && seventhTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 11 && height == 300) {
                goalReached = true;
            } else if (level == 12 && height == 400) {
                goalReached = true;
            } else if (level == 13 && height == 500) {
                goalReached = true;
            } else if (level == 14 && fourthTargetsLeft <= 0 && sixthTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 15 && thirdTargetsLeft <= 0 && secondTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 16 && thirdTargetsLeft <= 0 && firstTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 17 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 18 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 19 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 20 && fifthTargetsLeft <= 0 && seventhTargetsLeft <= 0) {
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
            } else if (level == 29 && fourthTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 30 && seventhTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 31 && sixthTargetsLeft <= 0 && secondTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 32 && sixthTargetsLeft <= 0 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 33 && sixthTargetsLeft <= 0 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 34 && sixthTargetsLeft <= 0 && fourthTargetsLeft <= 0 && fifthTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 35 && fifthTargetsLeft <= 0 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 36 && thirdTargetsLeft <= 0 && firstTargetsLeft <= 0 && sixthTargetsLeft <= 0) {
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
            } else if (level == 45 && fourthTargetsLeft <= 0 && fifthTargetsLeft <= 0 && firstTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 46 && sixthTargetsLeft <= 0 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0) {
                goalReached = true;
            } else if (level == 47 && sixthTargetsLeft <= 0 && secondTargetsLeft <= 0 && thirdTargetsLeft <= 0) {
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

        // Tutorial-only hazards fire once each at heights 39, 43 and 47 while the shield is up.
        // Each is one-shot through its pending flag.
        if (!tutorialDone && boosting && height == 39 && firstRowSpawned) {
            firstRowSpawned = false;

            // Pixel x is 0..382. The warning is drawn one pixel right of the mover and 30 pixels
            // under the top of the view.
            h = random.nextInt(383);
            warningSign.setPosition(h + 1, player.b_ + 400.0F - 30.0F);
            game.playSoundEffect(10009);
            // World pixel y is units * 40 + 400. At height 39 the mover starts at (39 + 60) * 40 +
            // 400 = 4360, 60 units above the player.
            actors.add(factory.addMover(h, (height + 60) * 40.0F + 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
        }

        if (!tutorialDone && boosting && height == 43 && cannonPending) {
            cannonPending = false;
            game.playSoundEffect(10009);
            birdRow.activateRight(player.b_);
            // A mover from the left edge at the player's height; its vertical speed is one sixth
            // of the player's, so it keeps pace roughly.
            actors.add(factory.addMover(-440.0F, height * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
        }

        if (!tutorialDone && boosting && height == 47 && pillarPending) {
            pillarPending = false;
            h = random.nextInt(280);
            actors.add(factory.addSlider(h, (height + 15) * 40.0F + 400.0F));
        }

        // Spawning happens only while the player is rising.
        if (playerBody.getLinearVelocity().y > 0.0F) {
            if (addUnique(height, fruitList)) {
                // A double row is spawned once, exactly at bubbleMinY.
                if (height == bubbleMinY) {
                    spawnDoubleRow(height);
                }

                if (tutorialDone) {
                    if (height > 0 && height % fishMinY == 0.0F) {
                        spawnRow(height);
                    }
                } else if (height > 0 && height % (fishMinY - 8.0F) == 0.0F) {
                    spawnRow(height);
                }
            }

            if ((level >= 4 && level <= 10 || level >= 14 && level <= 20)
                    && addUnique(height, itemList) && height > 0 && height % turretInterval == 0.0F) {

                if (level >= 4 && level <= 10) {
                    // Levels 4-10 read rows 0-6 of layoutTable with a column of 0 or 1. For
                    // example, level 7 reads row 3.
                    actors.add(factory.addSpinner(random.nextInt(406), (height + 20) * 40.0F + 400.0F, layoutTable[level - 4][random.nextInt(2)]));
                } else if (level >= 14 && level <= 20) {
                    // Levels 14-20 read rows 7-13 with a column of 0..2. For example, level 14
                    // reads row 7.
                    actors.add(factory.addSpinner(random.nextInt(406), (height + 20) * 40.0F + 400.0F, layoutTable[level - 7][random.nextInt(3)]));
                }
            }
            // Each hazard kind has its own id, checked for the current height before spawning; the
            // ids run from 1000 up.
            if (isPlatformAllowed(height, 1000) && addUnique(height, arrowRows) && height > 0 && height % cannonInterval == 0.0F) {

                actors.add(factory.addRotor(random.nextInt(406), (height + 20) * 40.0F + 400.0F, random.nextInt(4)));
            }

            // Hazards that would hit the player are held back while the climb power-up runs.
            if (isPlatformAllowed(height, 1001) && addUnique(height, dropList) && height > 0 && height % bombInterval == 0.0F && !arrowUsed) {

                h = random.nextInt(383);
                warningSign.setPosition(h + 1, player.b_ + 400.0F - 30.0F);
                game.playSoundEffect(10009);
                actors.add(factory.addMover(h, (height + 60) * 40.0F + 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
            }

            if (isPlatformAllowed(height, 1002) && addUnique(height, collectedList) && height > 100 && height % bladeInterval == 0.0F && !arrowUsed) {

                game.playSoundEffect(10009);
                birdRow.activateRight(player.b_);
                actors.add(factory.addMover(-440.0F, height * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
            }

            if (isPlatformAllowed(height, 1004) && addUnique(height, this.chaseList) && height > 200 && height % cloudInterval == 0.0F && !arrowUsed) {

                // The tilt is a random whole number in -89..90.
                actors.add(factory.addPropBody(random.nextInt(340), (height + 20) * 40.0F + 360.0F, 90 - random.nextInt(180)));
            }

            if (isPlatformAllowed(height, 1005) && addUnique(height, ballList) && height > 100 && height % coinInterval == 0.0F) {

                h = random.nextInt(380);
                actors.add(factory.addBlock(h, (height + 35) * 40.0F + 400.0F));
            }

            if (isPlatformAllowed(height, 1006) && addUnique(height, crateList) && height > 0 && height % crateInterval == 0.0F) {

                h = random.nextInt(300);
                actors.add(factory.addSlider(h, (height + 15) * 40.0F + 400.0F));
            }

            if (addUnique(height, coinList) && !arrowUsed && height > 0 && height % sawInterval == 0.0F) {

                if (random.nextInt(2) == 0) {
                    // A spring spans the full 0..390 pixel width in one of two directions, chosen
                    // at random. Its last argument is 4..6.
                    actors.add(factory.addSpring(0.0F, (height + 20) * 40.0F + 400.0F, 0.0F, 390.0F, (height + 10) * 40.0F + 400.0F, (height + 20) * 40.0F + 400.0F, random.nextInt(3) + 4));
                } else {
                    actors.add(factory.addSpring(390.0F, (height + 20) * 40.0F + 400.0F, 390.0F, 0.0F, (height + 10) * 40.0F + 400.0F, (height + 20) * 40.0F + 400.0F, random.nextInt(3) + 4));
                }
            }

            if (isPlatformAllowed(height, 1008) && addUnique(height, bladeList) && !arrowUsed && height > 0 && height % bladeSpawnInterval == 0.0F) {

                // The cannon and its two y limits are set 30 and 32 units above the player.
                actors.add(factory.addCannon((height + 30) * 40.0F + 400.0F, (height + 30) * 40.0F + 400.0F, (height + 32) * 40.0F + 400.0F, random.nextInt(3) + 4));
            }
        }

        removeExpiredBodies();

        // Segments drawn on the stage become static plank bodies. The previous bar is activated
        // once a newer one replaces it.
        if (stage.getSegments() != null) {
            for (h = 0; h < stage.getSegments().size(); ++h) {
                HashMap barrierData = (HashMap) stage.getSegments().get(h);
                barrierBody = bodyFactory.createPlankBody(((Float) barrierData.get("x")).floatValue(), ((Float) barrierData.get("y")).floatValue(), ((Float) barrierData.get("w")).floatValue(), BodyDef.BodyType.StaticBody, ((Float) barrierData.get("angle")).floatValue());
                if (barrier != null) {
                    barrier.activate();
                }

                barrier = new TrackBar("ban" + h, (Float) barrierData.get("x"), (Float) barrierData.get("y"), (Float) barrierData.get("w"), (Float) barrierData.get("angle"), game, playerBody);
                barrier.setBody(barrierBody);
                barrierBody.setUserData(barrier);
                // The body goes into the actors list next to the actor, and its user data points
                // back to the bar for contact handling.
                actors.add(barrierBody);
                stage.addActor(barrier);
                stage.getSegments().remove(h);
            }
        }

        int speed;
        // Climb power-up: while flagC is set, the player rises straight up to the best height.
        // After that it rises at 30 until the timer reaches 5 s, then vertical speed is cut to a
        // quarter.
        if (arrowUsed) {
            angleA += Gdx.graphics.getDeltaTime();
            if (flagC) {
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

                playerBody.setLinearVelocity(0.0F, (float) speed);
                player.setJumping(true);
                if (playerBody.getPosition().y > (float) peakHeight) {
                    flagC = false;
                    // Starting the timer at 4.5 leaves 0.5 s of slow rising after the peak is
                    // passed.
                    angleA = 4.5F;
                }
            } else if (angleA < 5.0F) {
                playerBody.setLinearVelocity(0.0F, 30.0F);
                player.setJumping(true);
            } else if (angleA >= 5.0F) {
                playerBody.setLinearVelocity(0.0F, playerBody.getLinearVelocity().y / 4.0F);
                player.setJumping(false);
                arrowUsed = false;
                angleA = 0.0F;
            }
        }

        // Shield lasts 8 s from when boosting turned on.
        if (boosting) {
            flagF += Gdx.graphics.getDeltaTime();
            if (flagF < 8.0F) {
                player.setShieldVisible(true);
            } else if (flagF >= 8.0F) {
                player.setShieldVisible(false);
                boosting = false;
                flagF = 0.0F;
            }
        }

        if (lowGravity) {
            gravityTimer += Gdx.graphics.getDeltaTime();
            if (gravityTimer <= 9.0F) {
                // Over 9 s of low gravity, vertical speed above 50 either way is halved each
                // frame, and gravity is scaled to 0.3.
                if (Math.abs(playerBody.getLinearVelocity().y) > 50.0F) {
                    playerBody.setLinearVelocity(0.0F, playerBody.getLinearVelocity().y / 2.0F);
                }

                player.setDropVisible(true);
                playerBody.setGravityScale(0.3F);
            } else {
                player.setDropVisible(false);
                playerBody.setGravityScale(1.0F);
                lowGravity = false;
                gravityTimer = 0.0F;
            }
        }

        // Dash effect is shown for 11 s.
        if (fadingOut) {
            flagG += Gdx.graphics.getDeltaTime();
            if (flagG <= 11.0F) {
                player.setDashVisible(true);
            } else {
                player.setDashVisible(false);
                fadingOut = false;
                flagG = 0.0F;
            }
        }

        // Banner sequence: counts whole seconds and swaps the banners at fixed steps.
        if (bannerTimer > 0.0F) {
            bannerTimer += Gdx.graphics.getDeltaTime();
            if (bannerTimer >= 1.0F) {
                bannerTimer = Gdx.graphics.getDeltaTime();
                ++bannerStep;
            }

            // Steps 5 and 15 add one more at once, so each swap happens on a single frame. This
            // gives about 5 s to the first banner, about 15 s to the second, and removal at step
            // 25.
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

}
