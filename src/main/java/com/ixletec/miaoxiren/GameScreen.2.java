package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.physics.box2d.World;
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

public final class GameScreen implements Screen, ContactListener,
		QueryCallback, GameConstants {
	public static final String ACCESS_CODE = "PAYCODE_PLACEHOLDER_01";
	public static final String codeA = "PAYCODE_PLACEHOLDER_02";
	public static final String codeB = "PAYCODE_PLACEHOLDER_03";
	public static final String idFourth = "PAYCODE_PLACEHOLDER_04";

	LevelBuilder factory;
	private Array bladeList;
	private Array coinList;
	private Array itemList;
	private Array arrowRows;

	RopeDrawStage stage;
	private CatActor player;
	private TrackBar barrier;

	private PauseMenuScreen backgroundLayer;
	private HelpStage bonusLayer;
	private LevelResultScreen cannonLayer;
	private PrizeDialog effectLayer;
	RewardStage dialogStage;
	private GameBoardStage bonusController;
	private LevelCompleteStage achievementController;
	private LevelStage2 fruitController;
	private NewMenuStage gameController;
	private Label heightLabel;
	private int itemStock1;
	private int blueCount;
	private int greenCount;
	private int firstTierCountB;
	private int itemStock5;
	private int firstTierCountA;
	private int itemStock7;
	private Body playerBody;
	private Body barrierBody;
	private Body leftWallBody;
	private Body rightWallBody;

	private Image backgroundA;
	private Image backgroundB;
	private TextureRegion bgRegionB;
	private TextureRegion bgRegionA;
	private TextureRegion bgRegionC;
	private WarningSign warningSign;
	private DirectionalWarning birdRow;
	private Image bannerOne;
	private Image bannerTwo;
	private OrthographicCamera hudCamera;
	private float shakeStep;
	private float frameTimer;
	private Array actors;
	private Array fruitList;
	private Array dropList;
	private Array collectedList;
	private Array chaseList;
	private Array propList;
	private Array crateList;
	private boolean tutorialDone = false;
	private boolean firstRowSpawned = true;
	private boolean cannonPending = true;
	private boolean pillarPending = true;
	private boolean levelWon = false;
	private boolean inputReady = false;
	private boolean menuOpen = false;
	Random random = new Random();
	private int peakHeight = 0;
	private int[][] layoutTable;
	private float angleA; // arrow
	private float angleB; // boost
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
	MainGame game;
	AssetManager assets;
	private World world;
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

	@Override
	public final void render(float delta) {
		if (!levelWon && !inputReady && !bonusController.isShown()
				&& !achievementController.isShown()
				&& !fruitController.isShown() && !gameController.isShown()
				&& !dialogStage.isShown()) {
			// camera follows the cat
			if (!player.isTracked() && playerBody.getLinearVelocity().y < 1) {
			} else {
				// The camera never goes below y 400, so with half a view of 400 the bottom edge of
				// the view stays at 0; above that it tracks the cat.
				if (player.y >= 400.0F) {
					stage.getCamera().position.set(
							stage.getCamera().position.x, player.y,
							stage.getCamera().position.z);
					// The HUD camera moves at 1/40 of the stage camera's offset; at player.y 1200
					// it sits at (1200 - 400) / 40 = 20.
					hudCamera.position.set(0, (player.y - 400.0F)
							/ 40.0F, 0);
					layoutHud(player.y);

					// Both side walls are moved to the cat's body height every tracked frame, so
					// they keep bounding it however high it climbs.
					rightWallBody.setTransform(rightWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
					leftWallBody.setTransform(leftWallBody.getPosition().x,
							playerBody.getPosition().y, 0);

				} else if (player.y < 400.0F) {
					stage.getCamera().position.set(
							stage.getCamera().position.x,
							400.0F,
							stage.getCamera().position.z);
					hudCamera.position.set(0, 0, 0);
					layoutHud(400.0F);

					rightWallBody.setTransform(rightWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
					leftWallBody.setTransform(leftWallBody.getPosition().x,
							playerBody.getPosition().y, 0);
				}
			}

			// Negative body heights are shown as 0 rather than as a minus sign.
			if (playerBody.getPosition().y < 0) {
				heightLabel.setText("0");
			} else {
				heightLabel.setText(new StringBuilder().append(
						(int) playerBody.getPosition().y).toString());
			}

			handleLevelState();

			// the two background images leapfrog each other to keep the view covered
			// camera top above the top of backgroundA
			if (backgroundA.y
					+ backgroundA.height <= stage.getCamera().position.y
							+ 400.0F && backgroundB.y < backgroundA.y) {
				// Whichever image has fallen out of view is moved to the other side of the one
				// still showing, so the two always cover the camera's 800-unit span.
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

			// The cast truncates toward zero, so -0.5 and 0.9 both give 0; every height check
			// below uses this whole-unit value.
			int roundedHeight = (int) playerBody.getPosition().y;

			// The backgrounds cycle A, B, C in 300-unit bands, restarting at 900 and 1800; the
			// 2700–3000 band uses B and everything above uses C.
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

			// peakHeight only ever rises; the arrow boost below reads it.
			peakHeight = (int) (peakHeight >= roundedHeight ? peakHeight
					: roundedHeight);
			// Height goals are met only on a frame where the truncated height equals the target
			// exactly; count goals are met once every listed counter is at or below zero.
			if (tutorialDone) {
				if (level == 1) { // 关卡结束
					if (roundedHeight == 30) {
						flagF = true;
					}
				} else if (level == 2) {
					if (roundedHeight == 60) {
						flagF = true;
					}
				} else if (level == 3) {
					if (roundedHeight == 80) {
						flagF = true;
					}
				} else if (level == 4) {
					if (firstTierCountB <= 0 && firstTierCountA <= 0) {
						flagF = true;
					}

				} else if (level == 5) {
					if (itemStock5 <= 0 && blueCount <= 0) {
						flagF = true;
					}
				} else if (level == 6) {

					if (greenCount <= 0 && itemStock1 <= 0) {
						flagF = true;
					}
				} else if (level == 7) {
					if (blueCount <= 0 && firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 8) {
					if (firstTierCountB <= 0 && itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 9) {
					if (firstTierCountB <= 0 && itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 10) {
					if (itemStock7 <= 0) {
						flagF = true;
					}
				} else if (level == 11) {
					if (roundedHeight == 300) {
						flagF = true;
					}
				} else if (level == 12) {
					if (roundedHeight == 400) {
						flagF = true;
					}
				} else if (level == 13) {
					if (roundedHeight == 500) {
						flagF = true;
					}
				} else if (level == 14) {
					if (firstTierCountB <= 0 && firstTierCountA <= 0
							&& itemStock5 <= 0) {
						flagF = true;
					}

				} else if (level == 15) {
					if (greenCount <= 0 && blueCount <= 0 && itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 16) {

					if (greenCount <= 0 && itemStock1 <= 0
							&& firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 17) {
					if (blueCount <= 0 && greenCount <= 0
							&& firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 18) {
					if (blueCount <= 0 && greenCount <= 0
							&& firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 19) {
					if (blueCount <= 0 && greenCount <= 0
							&& firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 20) {
					if (itemStock5 <= 0
							&& itemStock7 <= 0) {
						flagF = true;
					}
				} else if (level == 21) {
					if (roundedHeight == 500) {
						flagF = true;
					}
				} else if (level == 22) {
					if (roundedHeight == 550) {
						flagF = true;
					}
				} else if (level == 23) {
					if (roundedHeight == 600) {
						flagF = true;
					}
				} else if (level == 24) {
					if (roundedHeight == 650) {
						flagF = true;
					}
				} else if (level == 25) {
					if (roundedHeight == 700) {
						flagF = true;
					}
				} else if (level == 26) {
					if (roundedHeight == 750) {
						flagF = true;
					}
				} else if (level == 27) {
					if (roundedHeight == 800) {
						flagF = true;
					}
				} else if (level == 28) {
					if (roundedHeight == 850) {
						flagF = true;
					}
				} else if (level == 29) {
					if (firstTierCountB <= 0 && itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 30) {
					if (itemStock7 <= 0
							&& itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 31) {
					if (firstTierCountA <= 0 && blueCount <= 0) {
						flagF = true;
					}
				} else if (level == 32) {
					if (firstTierCountA <= 0 && blueCount <= 0
							&& greenCount <= 0) {
						flagF = true;
					}
				} else if (level == 33) {
					if (firstTierCountA <= 0 && blueCount <= 0
							&& greenCount <= 0) {
						flagF = true;
					}
				} else if (level == 34) {
					if (firstTierCountA <= 0 && firstTierCountB <= 0
							&& itemStock5 <= 0) {
						flagF = true;
					}
				} else if (level == 35) {
					if (itemStock5 <= 0 && blueCount <= 0 && greenCount <= 0) {
						flagF = true;
					}
				} else if (level == 36) {

					if (greenCount <= 0 && itemStock1 <= 0
							&& firstTierCountA <= 0) {
						flagF = true;
					}
				} else if (level == 37) {
					if (roundedHeight == 900) {
						flagF = true;
					}
				} else if (level == 38) {
					if (roundedHeight == 950) {
						flagF = true;
					}
				} else if (level == 39) {
					if (roundedHeight == 1000) {
						flagF = true;
					}
				} else if (level == 40) {
					if (roundedHeight == 1050) {
						flagF = true;
					}
				} else if (level == 41) {
					if (roundedHeight == 1100) {
						flagF = true;
					}
				} else if (level == 42) {
					if (roundedHeight == 1150) {
						flagF = true;
					}
				} else if (level == 43) {
					if (roundedHeight == 1200) {
						flagF = true;
					}
				} else if (level == 44) {
					if (roundedHeight == 1250) {
						flagF = true;
					}
				} else if (level == 45) {
					if (firstTierCountB <= 0 && itemStock5 <= 0
							&& itemStock1 <= 0) {
						flagF = true;
					}
				} else if (level == 46) {
					if (firstTierCountA <= 0 && blueCount <= 0
							&& greenCount <= 0) {
						flagF = true;
					}

				} else if (level == 47) {
					if (firstTierCountA <= 0 && blueCount <= 0
							&& greenCount <= 0) {
						flagF = true;
					}
				} else
				if (level == 48) {
					// The int-to-float conversion is exact for these values, so the comparison
					// matches the int checks above.
					final float roundedY = roundedHeight;
					if (roundedY == 1400) {
						flagF = true;
					}
				} else if (level == 49) {
					final float roundedY = roundedHeight;
					if (roundedY == 1600) {
						flagF = true;
					}

				} else if (level == 50) {
					final float roundedY = roundedHeight;
					if (roundedY == 1800) {
						flagF = true;
					}
				} else if (level == 51) {
					final float roundedY = roundedHeight;
					if (roundedY == 1900) {
						flagF = true;
					}
				} else if (level == 52) {
					final float roundedY = roundedHeight;
					if (roundedY == 2000) {
						flagF = true;
					}
				} else if (level == 53) {
					final float roundedY = roundedHeight;
					if (roundedY == 2200) {
						flagF = true;
					}
				}
			}
			if (!tutorialDone) {
				// tutorial: one-off hazards while boosting
				if (boosting && roundedHeight == 39 && firstRowSpawned) {
					firstRowSpawned = false;
					// nextInt(383) gives 0..382; the sign is drawn one unit to the right of the
					// mover.
					int warningX = random.nextInt(383);
					warningSign.setPosition(warningX + 1,
							player.y + 400.0F - 30.0F);
					game.playSoundEffect(10009);

					// Spawn y uses 40 stage units per height unit plus 400; at height 39 that is
					// (39 + 60) * 40 + 400 = 4360, well above the view.
					actors.add(factory.addMover(warningX, (roundedHeight + 60) * 40.0F
							+ 400.0F,
							0.0F, -20.0F, 100.0F, 0.0F));
				}
				if (boosting && roundedHeight == 43 && cannonPending) {
					cannonPending = false;
					game.playSoundEffect(10009);
					birdRow.activateRight(player.y);

					// The mover's vertical speed is a sixth of the cat's current rise speed.
					actors.add(factory.addMover(-440.0F, roundedHeight * 40.0F
							+ 400.0F, 9.0F,
							playerBody.getLinearVelocity().y / 6.0F, 101.0F,
							1.0F));
				}
				if (boosting && roundedHeight == 47 && pillarPending) {
					pillarPending = false;
					int surgeX = random.nextInt(280);

					actors.add(factory.addSlider(surgeX, (roundedHeight + 15) * 40.0F
							+ 400.0F));
				}
			}

			// spawn while ascending
			if (playerBody.getLinearVelocity().y > 0) {
				// Each spawner hands addUnique its own list, so a height recorded for one spawner
				// does not block another.
				if (addUnique(roundedHeight, fruitList)) {

					if (roundedHeight == bubbleMinY) {
						spawnDoubleRow(roundedHeight);
					}

					if (tutorialDone) {
						if (roundedHeight > 0
								&& roundedHeight % fishMinY == 0) {
							spawnRow(roundedHeight);
						}
					} else {
						// During the tutorial rows come 8 units more often; with fishMinY 20 they
						// appear every 12 units.
						if (roundedHeight > 0
								&& roundedHeight % (fishMinY - 8.0F) == 0) {
							spawnRow(roundedHeight);
						}
					}
				}

				// Levels 4–10 use layoutTable rows 0–6 with two choices each; levels 14–20 use
				// rows 7–13 with three choices each, e.g. level 14 reads row 7.
				if (level >= 4 && level <= 10 || level >= 14 && level <= 20) {
					if (addUnique(roundedHeight, arrowRows)
							&& roundedHeight > 0
							&& roundedHeight % turretInterval == 0) {

						if (level >= 4 && level <= 10) {
							final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;
							if (level == 4 || level == 5 || level == 7) {
								// nextInt(406) gives an x of 0..405.
								final int xPos = random.nextInt(406);

								actors.add(factory.addSpinner(
										xPos,
										yPos, layoutTable[level - 4][random.nextInt(2)]));

							} else if (level == 6 || level == 8
									|| level == 9 || level == 10) {

								final int xPos = random.nextInt(406);

								actors.add(factory.addSpinner(
										xPos,
										yPos, layoutTable[level - 4][random.nextInt(2)]));
							}


						} else if (level >= 14 && level <= 20) {
							final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;
							if (level == 14 || level == 15 || level == 18
									|| level == 19 || level == 20) {
								final int xPos = random.nextInt(406);

								actors.add(factory
										.addSpinner(xPos,
												yPos,
												layoutTable[level - 7][random
														.nextInt(3)]));
							} else if (level == 16 || level == 17) {

								final int xPos = random.nextInt(406);

								actors.add(factory
										.addSpinner(xPos,
												yPos,
												layoutTable[level - 7][random
														.nextInt(3)]));

							}


						}
					}
				}

				// With short-circuit evaluation, addUnique runs only when the platform check
				// passes; the height is recorded before the modulo test, so heights that fail the
				// interval are recorded too.
				if (isPlatformAllowed(roundedHeight, 1000)
						&& addUnique(roundedHeight, dropList)
						&& roundedHeight > 0
						&& roundedHeight % cannonInterval == 0) {
					final float yPos = (roundedHeight + 20) * 40.0F + 400.0F;

					actors.add(factory.addRotor(random.nextInt(406),
							yPos, random.nextInt(4)));
				}

				if (isPlatformAllowed(roundedHeight, 1001)
						&& addUnique(roundedHeight, collectedList)
						&& roundedHeight > 0
						&& roundedHeight % bombInterval == 0
						&& !arrowUsed) {
					final int warningX = random.nextInt(383);
					warningSign.setPosition(warningX + 1,
							player.y + 400.0F - 30.0F);
					game.playSoundEffect(10009);
					actors.add(factory.addMover(warningX, (roundedHeight + 60) * 40.0F
							+ 400.0F, 0.0F, -20.0F, 100.0F, 0.0F));
				}
				// This hazard, the prop, and the cannon below never spawn while the arrow effect
				// runs.
				if (isPlatformAllowed(roundedHeight, 1002)
						&& addUnique(roundedHeight, chaseList)
						&& roundedHeight > 100
						&& roundedHeight % bladeInterval == 0
						&& !arrowUsed) {
					game.playSoundEffect(10009);
					birdRow.activateRight(player.y);
					actors.add(factory.addMover(-440.0F, roundedHeight * 40.0F + 400.0F, 9.0F, playerBody.getLinearVelocity().y / 6.0F, 101.0F, 1.0F));
				}
				if (isPlatformAllowed(roundedHeight, 1004)
						&& addUnique(roundedHeight, propList)
						&& roundedHeight > 200
						&& roundedHeight % cloudInterval == 0
						&& !arrowUsed) {
					// The prop angle is 90 - nextInt(180), giving -89..90.
					actors.add(factory.addPropBody(
							random.nextInt(340), (roundedHeight + 20) * 40.0F
									+ 360.0F,
							90 - random.nextInt(180)));

				}
				if (isPlatformAllowed(roundedHeight, 1005)
						&& addUnique(roundedHeight, bladeList)
						&& roundedHeight > 100
						&& roundedHeight % coinInterval == 0) {
					final int xPos = random.nextInt(380);

					actors.add(factory.addBlock(xPos, (roundedHeight
							+ 35) * 40.0F + 400.0F));
				}
				if (isPlatformAllowed(roundedHeight, 1006)
						&& addUnique(roundedHeight, crateList)
						&& roundedHeight > 0
						&& roundedHeight % crateInterval == 0) {
					final int xPos = random.nextInt(300);

					actors.add(factory.addSlider(xPos, (roundedHeight
							+ 15) * 40.0F
							+ 400.0F));
				}
				if (addUnique(roundedHeight, coinList)
						&& !arrowUsed
						&& roundedHeight > 0
						&& roundedHeight % sawInterval == 0) {
					if (random.nextInt(2) == 0) {

						// A coin flip picks whether the spring runs from x 0 to 390 or back; its
						// last argument is 4..6.
						actors.add(factory.addSpring(0.0F,
								(roundedHeight + 20) * 40.0F
										+ 400.0F, 0.0F,
								390.0F, (roundedHeight + 10) * 40.0F
										+ 400.0F, (roundedHeight
										+ 20) * 40.0F + 400.0F,
								random.nextInt(3) + 4));

					} else {

						actors.add(factory.addSpring(390.0F,
								(roundedHeight + 20) * 40.0F
										+ 400.0F, 390.0F,
								0.0F, (roundedHeight + 10) * 40.0F
										+ 400.0F, (roundedHeight
										+ 20) * 40.0F + 400.0F,
								random.nextInt(3) + 4));

					}

				}
				if (isPlatformAllowed(roundedHeight, 1008)
						&& addUnique(roundedHeight, itemList)
						&& !arrowUsed
						&& roundedHeight > 0
						&& roundedHeight % bladeSpawnInterval == 0) {

					actors.add(factory.addCannon((roundedHeight + 30) * 40.0F
							+ 400.0F,
							(roundedHeight + 30) * 40.0F
									+ 400.0F, (roundedHeight
									+ 32) * 40.0F + 400.0F,
							random.nextInt(3) + 4));

				}
			}

			removeExpiredBodies();

			// turn newly drawn rope segments into static plank bodies
			if (stage.getSegments() != null) {
				for (int i = 0; i < stage.getSegments().size(); i++) {
					HashMap map = (HashMap) stage.getSegments().get(i);
					// Each drawn segment map must hold Float values under "x", "y", "w" and
					// "angle"; the unboxing throws if one is missing.
					barrierBody = bodyFactory
							.createPlankBody(
									((Float) map.get("x")).floatValue(),
									((Float) map.get("y")).floatValue(),
									((Float) map.get("w")).floatValue(),
									BodyType.StaticBody,
									((Float) map.get("angle")).floatValue());

					// The previous bar is activated once a newer one replaces it as the current
					// barrier.
					if (barrier != null) {
						barrier.activate();
					}
					barrier = new TrackBar("ban" + i, (Float) map.get("x"),
							(Float) map.get("y"), (Float) map.get("w"),
							(Float) map.get("angle"), game, playerBody);

					barrier.setBody(barrierBody);
					barrierBody.setUserData(barrier);

					actors.add(barrierBody);
					stage.addActor(barrier);
					stage.getSegments().remove(i);

				}
			}
			// The arrow first drives the cat up at a speed set by peakHeight (peak 500 gives 80)
			// until it passes the peak, then jumps the timer to 4.5 so only 0.5 s of climbing at
			// 30 remains.
			if (arrowUsed) {
				angleA += Gdx.graphics.getDeltaTime();
				if (flagC) {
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
					player.setArrowMode(true);
					if (playerBody.getPosition().y > peakHeight) {
						flagC = false;
						angleA = 4.5f;

					}
				} else {
					if (angleA < 5f) {
						playerBody.setLinearVelocity(0, 30);
						player.setArrowMode(true);
					} else if (angleA >= 5f) {
						// On release the upward speed is cut to a quarter so the cat does not fly
						// on.
						playerBody.setLinearVelocity(0,
								playerBody.getLinearVelocity().y / 4);
						player.setArrowMode(false);
						arrowUsed = false;
						angleA = 0f;
					}

				}
			}
			// Boost lasts 8 seconds of accumulated frame time.
			if (boosting) {
				angleB += Gdx.graphics.getDeltaTime();
				if (angleB < 8f) {
					player.setBoosting(true);
				} else if (angleB >= 8f) {
					player.setBoosting(false);
					boosting = false;
					angleB = 0f;
				}
			}
			if (lowGravity) {
				gravityTimer += Gdx.graphics.getDeltaTime();

				// For 9 seconds gravity is scaled to 0.3, and any vertical speed above 50 is
				// halved each frame until it drops below.
				if (gravityTimer <= 9f) {
					if (Math.abs(playerBody.getLinearVelocity().y) > 50) {
						playerBody.setLinearVelocity(0, playerBody
								.getLinearVelocity().y / 2);
					}
					player.setLowGravity(true);
					playerBody.setGravityScale(0.3f);
				} else {
					player.setLowGravity(false);
					playerBody.setGravityScale(1.0f);
					lowGravity = false;
					gravityTimer = 0f;
				}
			}
			if (fadingOut) {
				fadeTimer += Gdx.graphics.getDeltaTime();
				// Fading lasts 11 seconds.
				if (fadeTimer <= 11f) {
					player.setFading(true);
				} else {
					player.setFading(false);
					fadingOut = false;
					fadeTimer = 0f;
				}
			}

			// banners shown at 5 s and 15 s, removed at 25 s
			if (bannerTimer > 0) {
				// The timer advances only while positive; resetting it to the frame delta keeps it
				// above zero, so bannerStep counts whole seconds.
				bannerTimer += Gdx.graphics.getDeltaTime();
				if (bannerTimer >= 1) {
					bannerTimer = Gdx.graphics.getDeltaTime();
					bannerStep++;

				}
				// bannerStep is bumped right after the 5 and 15 checks so each fires once; at 25
				// it is not bumped, so removeActor repeats every frame from then on.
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

			// The world always steps a fixed 1/60 s with 10 velocity and 10 position iterations,
			// independent of the real frame delta.
			world.step(0.016666668F, 10, 10);

			world.clearForces();
		}

		Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		hudCamera.update();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();

		// short horizontal camera shake
		if (shaking) {
			// frameTimer advances each time shakeStep is back at 0, about every 0.07 s.
			if (shakeStep == 0)
				frameTimer++;
			shakeStep += Gdx.graphics.getDeltaTime();
			if (shakeStep >= 0.07) {
				shakeStep = 0;
			}
			// The four offsets sum to +1 in x; after frame 5 the x is set back to 240, which
			// removes that drift.
			switch ((int) frameTimer) {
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

			if (frameTimer >= 5) {
				shakeStep = 0f;
				frameTimer = 0f;
				shaking = false;
				stage.getCamera().position.set(240,
						stage.getCamera().position.y, 0);
			}
		}
		// tutorial sequence
		if (!tutorialDone
				&& !gameController.isShown()
				&& elapsed2 >= 0f) {

			elapsed2 += Gdx.graphics.getDeltaTime();
			if ((playerBody.getPosition().y < -7 || bounceCount >= 4)
					&& tutorialStep == -1) {
				tutorialStep = 0f;
			}

			if (tutorialStep == 0f) {
				tutorialStep = 1f;
				elapsed2 = 0f;
				gameController.resetStep();
				gameController.showStep(1f);
				// Each tutorial popup takes over input until the game screen reclaims it.
				Gdx.input.setInputProcessor(gameController);

			} else if (elapsed2 >= 4f
					&& tutorialStep == 1f) {

				tutorialStep = 2f;
				elapsed2 = 0f;
				gameController.resetStep();
				gameController.showStep(2f);
				Gdx.input.setInputProcessor(gameController);
			} else if (elapsed2 >= .2f
					&& tutorialStep == 2f) {

				tutorialStep = 2.5f;
				elapsed2 = 0f;
				fadingOut = true;
			} else if (elapsed2 >= 4f
					&& tutorialStep == 2.5f) {

				tutorialStep = 3f;
				elapsed2 = 0f;
				gameController.resetStep();
				gameController.showStep(3f);
				Gdx.input.setInputProcessor(gameController);

			} else if (elapsed2 >= 0.2f
					&& tutorialStep == 3f) {

				tutorialStep = 3.5f;
				elapsed2 = 0f;
				arrowUsed = true;
			} else if (elapsed2 >= 6f
					&& tutorialStep == 3.5f) {

				tutorialStep = 4f;
				elapsed2 = 0f;
				gameController.resetStep();
				gameController.showStep(4f);
				Gdx.input.setInputProcessor(gameController);

			} else if (elapsed2 >= .2f
					&& tutorialStep == 4f) {

				tutorialStep = 4.5f;
				elapsed2 = 0f;
				lowGravity = true;
			} else if (elapsed2 >= 6.5f
					&& tutorialStep == 4.5f) {

				tutorialStep = 5f;
				elapsed2 = 0f;
				gameController.resetStep();
				gameController.showStep(5f);
				Gdx.input.setInputProcessor(gameController);

			} else if (elapsed2 >= .2f
					&& tutorialStep == 5f) {

				tutorialStep = 6f;
				elapsed2 = 0f;
				boosting = true;
			}

			else if (elapsed2 >= 4f
					&& tutorialStep == 6f) {

				tutorialStep = 7f;
				elapsed2 = 0f;

				gameController.resetStep();
				gameController.showStep(6f);

				Gdx.input.setInputProcessor(gameController);
			}

		}
		// Overlays are drawn after the main stage, so the later ones appear on top.
		if (levelWon) {

			backgroundLayer.act(Gdx.graphics.getDeltaTime());
			backgroundLayer.draw();
		}
		if (inputReady) {

			cannonLayer.act(Gdx.graphics.getDeltaTime());
			cannonLayer.draw();
		}
		if (effectLayer.isShown()) {

			effectLayer.act(Gdx.graphics.getDeltaTime());
			effectLayer.draw();

		}
		if (dialogStage.isShown()) {
			dialogStage.act(Gdx.graphics.getDeltaTime());
			dialogStage.draw();

		}
		if (menuOpen) {
			bonusLayer.act(Gdx.graphics.getDeltaTime());
			bonusLayer.draw();
		}
		if (bonusController.isShown()) {

			bonusController.act(Gdx.graphics.getDeltaTime());
			bonusController.draw();

		}
		if (achievementController.isShown()) {

			achievementController.act(Gdx.graphics.getDeltaTime());
			achievementController.draw();
		}
		if (fruitController.isShown()) {
			fruitController.act(Gdx.graphics.getDeltaTime());
			fruitController.draw();
		}
		// The level intro is requested on the first rendered frame only.
		if (initFlag) {
			initFlag = false;
			fruitController.showLevel(level);
		}
		if (!initFlag && fruitController.isShown()) {
			elapsed += Gdx.graphics.getDeltaTime();
			if (elapsed >= 3f) {
				// After 3 s the timer is set to -100 as a marker that hiding has begun; updateHide
				// then runs while it climbs from -98 to 0, so it starts 2 s later.
				elapsed = -100f;
				fruitController.startHide();

			}
			if (elapsed < 0f && elapsed >= -98f) {
				fruitController.updateHide();
			}
		}
		if (gameController.isShown()) {
			gameController.act(Gdx.graphics.getDeltaTime());
			gameController.draw();
		}
		// Once endFlag is set, the level restarts 0.3 s later as a new screen for the same level.
		if (endFlag) {
			exitTimer += Gdx.graphics.getDeltaTime();
			if (exitTimer >= 0.3f) {
				endFlag = false;
				exitTimer = 0f;
				game.setScreen(new GameScreen(game, level));
			}
		}
	}

}
