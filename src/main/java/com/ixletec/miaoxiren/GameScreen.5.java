package com.ixletec.miaoxiren;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.actor.BirdActor;
import com.game.actor.CatActor;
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
import android.util.Log;
import java.util.Random;

public final class GameScreen implements Screen, ContactListener, QueryCallback, GameLayer {
	public final static String code = "YOUR_PAY_CODE";
	
	LevelBuilder factory;
	GameStage stage;
	MainGame game;
	
	private CatActor player;
	private boolean shaking;
	boolean arrowUsed;
	boolean boosting;
	private boolean flagC;
	boolean fadingOut;
	boolean lowGravity;
	private boolean tutorialDone = false;
	private Body playerBody;
	private Body floorBody;
	private Body leftWallBody;
	private Body rightWallBody;
	
	private TextureRegion catRegionA;
	private TextureRegion catRegionB;
	private Image catImage;
	private Label coinLabel;
	private Label extraLabelA;
	private Label extraLabelB;
	private Label extraLabelC;
	private OrthographicCamera hudCamera;
	Random random = new Random();
	
	private float tutorialStep;
	private float bounceCount;
	private int level;
	private int coinCount = 0;
	private int coinStreak = 0;
	private int itemStock1;
	private int blueCount;
	private int greenCount;
	private int firstTierCountB;
	private int itemStock5;
	private int firstTierCountA;
	private int itemStock7;
	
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
	 * Each branch only reacts when the other object is fixture A and the cat is fixture B. A pair
	 * reported the other way round falls through every branch.
	 */
	@Override
	public final void beginContact(Contact contact2) {
		if (contact2.getFixtureA().getBody() == floorBody) {
			if (contact2.getFixtureB().getBody() == playerBody) { // 猫和地面
				if (tutorialDone == true){
					player.setActiveState(false, 1);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		} else if (contact2.getFixtureA().getBody().getUserData() instanceof PowerGauge) {
			// Any of arrowUsed, boosting or flagC makes the cat ignore the power gauge, fireballs
			// and sparks.
			if (contact2.getFixtureB().getBody() == playerBody) { // 猫和蓄力标记
				if (!arrowUsed && !boosting && !flagC) {
					game.playSoundEffect(10005);
					player.setActiveState(false, 3);
					this.clearTimedEffects();
				}
			}	
		} else if (contact2.getFixtureA().getBody().getUserData() instanceof WalkingCharacter) {
			if (contact2.getFixtureB().getBody() == playerBody) { // 猫和道具
				// Pickup effects apply only while arrowUsed is false. Type 1 sets arrowUsed
				// itself, so once it is taken, later pickups of types 0, 2 and 3 change nothing.
				WalkingCharacter obs = (WalkingCharacter) contact2.getFixtureA().getBody().getUserData();
				if (obs.getType() == 0) {
					if (!arrowUsed) {
						if (lowGravity == false) {
							lowGravity = true;
						}
					}
				} else if (obs.getType() == 1) {
					if (!arrowUsed) {
						arrowUsed = true;
						this.clearTimedEffects();
					}
				} else if (obs.getType() == 2) {
					if (!arrowUsed) {
						if (fadingOut == false) {
							fadingOut = true;
						}	
					}
				} else if (obs.getType() == 3) {
					if (!arrowUsed) {
						if (boosting == false) {
							boosting = true;
						}
					}
				}
				// The sound plays only on the first contact with an item. Its effect flag above is
				// set on every contact, but setting it again changes nothing.
				if (!obs.isCollected()) {
					obs.collect();
					game.playSoundEffect(10010);
				}
			}	
		} else if (contact2.getFixtureA().getBody().getUserData() instanceof FoodItem) {
			if (contact2.getFixtureB().getBody() == playerBody) { // 猫和食物
				// The counter for the food's type is decremented on every contact, even if the
				// food was already collected. Repeated touches can therefore push a counter below
				// zero, and the labels treat any value <= 0 as done.
				FoodItem food = (FoodItem) contact2.getFixtureA().getBody().getUserData();
				if (food.getType() == 0) {
					itemStock1-=1;
					catImage.setRegion(catRegionA);
					playSlotEffect(0);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 1) {
					blueCount-=1;
					catImage.setRegion(catRegionA);
					playSlotEffect(1);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 2) {
					greenCount-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(2);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 3) {
					firstTierCountB-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(3);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 4) {
					itemStock5-=1;
					catImage.setRegion(catRegionA);
					playSlotEffect(4);
					game.playSoundEffect(10013);	
				} else if (food.getType() == 5) {
					firstTierCountA-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(5);
					game.playSoundEffect(10014);	
				} else if (food.getType() == 6) {
					itemStock7-=1;
					catImage.setRegion(catRegionB);
					playSlotEffect(6);
					game.playSoundEffect(10014);
				}
				if (!food.isCollected()) {
					food.collect();
				}
				if (shaking == false) {
					shaking = true;
				}
				// Each level shows two or three of the food counters in the extra labels, and the
				// mapping differs by level. Levels not listed leave the labels unchanged.
				if (this.level == 4) {
					if (firstTierCountA <= 0) {
						// "√" marks a target counter that has reached zero or below.
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (firstTierCountB <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + firstTierCountB);
					}
				} else if (this.level == 5) {
					if (itemStock5 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock5);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
				} else if (this.level == 6) {
					if (greenCount <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + greenCount);
					}
					if (itemStock1 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock1);
					}	
				} else if (this.level == 7) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
				} else if (this.level == 8) {
					if (firstTierCountB <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
				} else if (this.level == 9) {
					if (firstTierCountB <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
				} else if (this.level == 10) {
					if (itemStock7 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock7);
					}
				} else if (this.level == 14) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (firstTierCountB <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + itemStock5);
					}	
				} else if (this.level == 15) {
					if (itemStock5 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock5);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
					if (greenCount <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + greenCount);
					}
				} else if (this.level == 16) {
					if (greenCount <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + greenCount);
					}
					if (itemStock1 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock1);
					}
					if (firstTierCountA <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + firstTierCountA);
					}
				} else if (this.level == 17) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
					if (greenCount <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + greenCount);
					}
				} else if (this.level == 18 || this.level == 19) {
					if (firstTierCountB <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
					if (itemStock1 <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + itemStock1);
					}
				} else if (this.level == 20) {
					if (itemStock7 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock7);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
				} else if (this.level == 29) {
					if (firstTierCountB <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
				} else if (this.level == 30) {
					if (itemStock7 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock7);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
				} else if (this.level == 31) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
				} else if (this.level == 32 || this.level == 33) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
					if (greenCount <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + greenCount);
					}
				} else if (this.level == 34) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (firstTierCountB <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + itemStock5);
					}	
				} else if (this.level == 35) {
					if (itemStock5 <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + itemStock5);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
					if (greenCount <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + greenCount);
					}
				} else if (this.level == 36) {
					if (greenCount <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + greenCount);
					}
					if (itemStock1 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock1);
					}
					if (firstTierCountA <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + firstTierCountA);
					}	
				} else if (this.level == 45) {
					if (firstTierCountB <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountB);
					}
					if (itemStock5 <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + itemStock5);
					}
					if (itemStock1 <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + itemStock1);
					}	
				} else if (this.level == 46 || this.level == 47) {
					if (firstTierCountA <= 0) {
						extraLabelA.setText("√");
					} else {
						extraLabelA.setText("" + firstTierCountA);
					}
					if (blueCount <= 0) {
						extraLabelB.setText("√");
					} else {
						extraLabelB.setText("" + blueCount);
					}
					if (greenCount <= 0) {
						extraLabelC.setText("√");
					} else {
						extraLabelC.setText("" + greenCount);
					}
				}
			}	
		}else if (contact2.getFixtureA().getBody().getUserData() instanceof FireballActor) {
			if (contact2.getFixtureB().getBody() == playerBody) { // 猫和火球
				FireballActor fireball = (FireballActor) contact2.getFixtureA().getBody().getUserData();
				if (!arrowUsed && !boosting && !flagC) {
					fireball.markFinished();
					player.setActiveState(false, 4);
					this.clearTimedEffects();
					game.playSoundEffect(10005);
				}
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof TrackBar) { // 猫和弹簧
			if (contact2.getFixtureB().getBody() == playerBody) {
				Log.i("box2d", "cat.setIsfly(false);");
				// During the tutorial each spring bounce is counted. From the fourth bounce on,
				// preSolve disables spring contacts.
				if (!tutorialDone) {
					bounceCount = bounceCount + 1;
				}
				// Once the tutorial has advanced past step 0, a spring hit launches the cat
				// straight up at 30 regardless of its incoming speed.
				if (tutorialDone == false && tutorialStep >= 1) {
					playerBody.setLinearVelocity(0,30);
				}
				game.playSoundEffect(10002);
				player.setIntroDone(false);
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof GoldStarActor) { // 猫和金币
			if (contact2.getFixtureB().getBody() == playerBody) {
				coinCount++;
				coinStreak++;
				coinLabel.setText(Integer.toString(coinCount));
				GoldStarActor coin = (GoldStarActor) contact2.getFixtureA().getBody().getUserData();
				coin.startFlying();
				// coinStreak is never reset here, so this sound plays on every third coin: the
				// 3rd, 6th, 9th and so on.
				if (coinStreak % 3 == 0) {
					game.playSoundEffect(10008);	
				}	
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof EnemyActor) { // 猫和敌人
			if (contact2.getFixtureB().getBody() == playerBody) {
				EnemyActor ga = (EnemyActor) contact2.getFixtureA().getBody().getUserData();
				// Boosting or arrowUsed makes the cat destroy the enemy instead of being stopped
				// by it. flagC does not protect against enemies.
				if (!boosting && !arrowUsed) {
					player.setActiveState(false, 2);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				} else {
					ga.finish();
				}
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof SparkActor) { // 猫和闪光
			if (contact2.getFixtureB().getBody() == playerBody) {
				SparkActor sp = (SparkActor) contact2.getFixtureA().getBody().getUserData();
				if (!arrowUsed && !boosting && !flagC) {
					sp.finish();
					player.setActiveState(false, 3);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof BirdActor) { // 猫和鸟
			if (contact2.getFixtureB().getBody() == playerBody) {
				game.playSoundEffect(10011);
			}	
		}
		if (contact2.getFixtureA().getBody().getUserData() instanceof UfoActor) { // 猫和飞碟
			if (contact2.getFixtureB().getBody() == playerBody) {
				UfoActor ufo = (UfoActor) contact2.getFixtureA().getBody().getUserData();
				// Only boosting or flagC protects against the UFO. arrowUsed does not, unlike the
				// other hazards.
				if (!boosting && !flagC) {
					ufo.finish();
					player.setActiveState(false, 3);
					this.clearTimedEffects();
					game.playSoundEffect(10007);
				}
			}	
		}
	}

	@Override
	public final void endContact(Contact contact3) {
		if (playerBody != null) {
			if (contact3.getFixtureA().getBody() == playerBody) {
			} else if (contact3.getFixtureB().getBody() == playerBody) {
			}
		}	
	}

	@Override
	public final void postSolve(Contact contact, ContactImpulse impulse) {
	}

	/**
	 * Disabling a contact lets items, food and fireballs pass through without a physical response.
	 * beginContact is still reported for them, so pickups and hits still register.
	 */
	@Override
	public final void preSolve(Contact contact1, Manifold oldManifold) {
		if (contact1.getFixtureA().getBody().getUserData() instanceof WalkingCharacter) {
			contact1.setEnabled(false);
		} else if (contact1.getFixtureB().getBody().getUserData() instanceof WalkingCharacter) {
			contact1.setEnabled(false);
		}
		if (contact1.getFixtureA().getBody().getUserData() instanceof FoodItem) {
			contact1.setEnabled(false);
		} else if (contact1.getFixtureB().getBody().getUserData() instanceof FoodItem) {
			contact1.setEnabled(false);
		}
		if (contact1.getFixtureA().getBody().getUserData() instanceof FireballActor) {
			contact1.setEnabled(false);
		} else if (contact1.getFixtureB().getBody().getUserData() instanceof FireballActor) {
			contact1.setEnabled(false);
		}
		// After four tutorial bounces the springs stop pushing the cat, so it falls through them.
		if (this.tutorialDone == false && bounceCount >= 4) { 
			if (contact1.getFixtureA().getBody().getUserData() instanceof TrackBar) {
				contact1.setEnabled(false);     
			} else if (contact1.getFixtureB().getBody().getUserData() instanceof TrackBar) {
				contact1.setEnabled(false);
			}
		}
		if (playerBody != null) {
			if (contact1.getFixtureA().getBody() == playerBody) {
			} else if (contact1.getFixtureB().getBody() == playerBody) {
			}
		}
	}

	/**
	 * Returning false ends an AABB query after the first fixture it reports.
	 */
	@Override
	public final boolean reportFixture(Fixture fixture) {
		return false;
	}
	/**
	 * Keeps the world camera from going below y = 400. Above that it tracks fa, and the HUD camera
	 * moves at 1/40 of the distance climbed. For example, fa = 800 puts the HUD camera at y = 10,
	 * and fa = 400 puts it at 0, so the two branches meet without a jump.
	 */
	private void followCamera(float fa) {
		if (fa >= 400) {
			this.stage.getCamera().position.set(this.stage.getCamera().position.x, fa, this.stage.getCamera().position.z);
			this.hudCamera.position.set(0, (fa-400)/40f, 0);
			this.layoutHud(fa);
			// In both branches the side walls are moved to the player's current height, so they
			// stay beside the cat however far it climbs.
			rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0);
			leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0);		
		} else if (fa < 400) {
			this.stage.getCamera().position.set(this.stage.getCamera().position.x, 400, this.stage.getCamera().position.z);
			this.hudCamera.position.set(0, 0, 0);
			this.layoutHud(400);
			rightWallBody.setTransform(rightWallBody.getPosition().x, playerBody.getPosition().y, 0);
			leftWallBody.setTransform(leftWallBody.getPosition().x, playerBody.getPosition().y, 0);		
		}
	}
	/**
	 * Draws fresh spacing values for this level. Each upper bound is exclusive, so cannonInterval
	 * falls in 152..207. Levels up to 5 use the tighter turret range 12..17; later levels use
	 * 15..23.
	 */
	private void randomizeLayout() {
		this.bubbleMinY = GameScreen.randomInRange(2, 6);
		this.fishMinY = GameScreen.randomInRange(26, 35);
		this.cannonInterval = GameScreen.randomInRange(152, 208);
		this.bombInterval = GameScreen.randomInRange(72, 84);
		this.bladeInterval = GameScreen.randomInRange(98,130);
		this.cloudInterval = GameScreen.randomInRange(157, 177);
		this.crateInterval = GameScreen.randomInRange(141, 163);
		this.coinInterval = GameScreen.randomInRange(117, 133);
		this.sawInterval = GameScreen.randomInRange(73, 123);
		this.bladeSpawnInterval = GameScreen.randomInRange(193, 214);
		if (this.level <= 5) {
			this.turretInterval = GameScreen.randomInRange(12, 18);
		} else {
			this.turretInterval = GameScreen.randomInRange(15, 24);
		}
	}
	/**
	 * Returns a value from minInclusive up to maxExclusive - 1. For example, (2, 6) yields 2, 3, 4
	 * or 5. Throws IllegalArgumentException when the range is empty (min >= max).
	 */
	private static int randomInRange(int minInclusive, int maxExclusive) {
		Random random = new Random();
		if (minInclusive >= maxExclusive) {
			throw new IllegalArgumentException();
		}
		int span = maxExclusive - minInclusive;
		return random.nextInt(span) + minInclusive;
	}
}
