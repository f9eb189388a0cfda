/*
 * Places level objects in the physics world and on the stage at once. Each add method converts a
 * screen-pixel position to world units and asks the factory for one box body. It then adjusts that
 * body's first fixture, builds the matching actor, stores the actor as the body's user data, adds
 * the actor to the stage and returns the body. All bodies are static except the enemy, which is
 * kinematic. Every body except the bird's is made a sensor, so contacts with it are reported but
 * produce no collision response.
 */
package com.game.actor;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.ixletec.miaoxiren.GameConstants;
import com.ixletec.miaoxiren.MainGame;
import com.ixletec.miaoxiren.PhysicsBodyFactory;
import com.ixletec.miaoxiren.RopeDrawStage;

// Positions are given in screen pixels; bodies use world units of 40 px with the origin at (240, 400).
public final class LevelBuilder implements GameConstants {
	private CatActor player;
	private MainGame resources;
	private PhysicsBodyFactory world;
	private RopeDrawStage stage;
	
	/**
	 * The three references are shared by every add method; no body or actor exists until one of
	 * those methods is called.
	 */
	public LevelBuilder(RopeDrawStage stage, MainGame resources,
			PhysicsBodyFactory world) {
		this.resources = resources;
		this.world = world;
		this.stage = stage;
	}

	public final Body addPowerGauge(float x, float y, float angle) {
		// Pixel (320, 440) gives a centre of ((320-240)/40 + 1.75, (440-400)/40 + 0.6) = (3.75,
		// 1.6), so the body is shifted up and right from the converted point by the same values
		// passed as its size. The angle is taken in degrees and turned into radians, so 90 becomes
		// about 1.571.
		Body body = world.createBoxBody((x - 240)/40 + 1.75F, (y - 400)/40 + 0.6F, 1.75F, 0.6F, 1, BodyType.StaticBody, (float) (Math.PI * angle / 180));
		// Only the fixture at index 0 is changed; zero restitution plus the sensor flag mean the
		// gauge registers overlap without bouncing or blocking anything.
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		PowerGauge powerGauge = new PowerGauge(x, y, resources, angle);
		body.setUserData(powerGauge);
		stage.addActor(powerGauge);
		return body;
	}

	public final Body addGoldStar(float x, float y, Body playerBody,
			CatActor player) {
		Body body = world.createBoxBody((x - 240)/40 + 0.3F, (y - 400)/40 + 0.375F, 0.3F, 0.375F, 1, BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		// Unlike the other actors, the star also receives the player's body and actor along with
		// its own body.
		GoldStarActor goldStarActor = new GoldStarActor(x, y, resources, body, playerBody, player);
		body.setUserData(goldStarActor);
		stage.addActor(goldStarActor);
		return body;
	}

	public final Body addWalkingCharacter(float x, float y, float type) {
		Body body = world.createBoxBody((x - 240)/40 + 0.875F, (y - 400)/40 + 0.875F, 0.875F, 0.875F, 1, BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		WalkingCharacter walkingCharacter = new WalkingCharacter(x, y, resources, type);
		body.setUserData(walkingCharacter);
		stage.addActor(walkingCharacter);
		return body;
	}

	public final Body addFood(float x, float y, float food) {
		Body body = world.createBoxBody((x - 240)/40 + 0.875F, (y - 400)/40 + 0.875F, 0.875F, 0.875F, 1,BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		// The food actor is built from its position and food value alone, without the resource
		// holder.
		FoodItem foodActor = new FoodItem(x, y, food);
		body.setUserData(foodActor);
		stage.addActor(foodActor);
		return body;
	}
 
	public final Body addFireball(float x, float y) {
		Body body = world.createBoxBody((x - 240) / 40 + 0.875F, (y - 400) / 40 + 0.875F, 0.875F, 0.875F, 1,BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		FireballActor fireballActor = new FireballActor(x, y, resources);
		body.setUserData(fireballActor);
		stage.addActor(fireballActor);
		return body;
	}

	public final Body addSpark(float x, float y) {
		Body body = world.createBoxBody((x - 240) / 40 + 2.0F, (y - 400) / 40 + 0.5F, 2.0F, 0.5F, 1, BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		SparkActor sparkActor = new SparkActor(x, y, resources, body);
		body.setUserData(sparkActor);
		stage.addActor(sparkActor);
		return body;
	}

	public final Body addBird(float x, float y, float startX, float endX, float startY, float endY, int time) {
		// The bird's fixture is never made a sensor, so other bodies collide with it physically,
		// with no bounce.
		Body body = world.createBoxBody((x - 240)/40 + 1.0F, (y - 400)/40 + 0.875F, 1.0F, 0.875F, 1, BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		BirdActor birdActor = new BirdActor(x, y, resources, body);
		// Movement bounds and duration go to the actor; the body itself is static and gets no
		// velocity here.
		birdActor.setVelocity(startX, endX, startY, endY, time);
		body.setUserData(birdActor);
		stage.addActor(birdActor);
		return body;
	}

	public final Body addUfo(float y, float startY, float endY, int time) {
		// x is fixed at -4.875, which is -6 + 1.125: the value a pixel x of 0 would give
		// ((0-240)/40 = -6) with the usual size offset. Only y comes from the caller.
		Body body = world.createBoxBody(-4.875F, (y - 400)/40 + 0.625F, 1.125F, 0.625F, 1, BodyType.StaticBody, 0);
		body.getFixtureList().get(0).setRestitution(0);
		body.getFixtureList().get(0).setSensor(true);
		UfoActor ufoActor = new UfoActor(y, resources, body);
		ufoActor.setVelocity(startY, endY, time);
		body.setUserData(ufoActor);
		stage.addActor(ufoActor);
		return body;
	}

	public final Body addEnemy(float x, float y, float vx, float vy, float kind, float variant) {
		float width = 1;
		// A kind of exactly 100 selects the tall box, 1.625 half height or 65 px; any other value
		// gives 0.75, or 30 px.
		float height = kind == 100 ? 1.625F : 0.75F;
		// Width 1 and the chosen height serve as both offset and size, so at pixel y 400 kind 100
		// centres the body at y 1.625 instead of 0.75.
		Body boxBody = world.createBoxBody(
				((x - 240)/40) + width, (y - 400)/40 + height, width, height,
				1, BodyType.KinematicBody, 0);
		boxBody.getFixtureList().get(0).setSensor(true);
		// The velocity arguments are passed to the actor rather than set on the kinematic body in
		// this method, and restitution keeps the factory's value.
		EnemyActor enemyActor = new EnemyActor(resources, boxBody, vx, vy, kind, variant);
		boxBody.setUserData(enemyActor);
		stage.addActor(enemyActor);
		return boxBody;
	}
}
