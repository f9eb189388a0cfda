/*
 * Creates Box2D bodies in one World, each with a single fixture whose friction and restitution
 * depend on the kind of body. Every method builds a BodyDef, creates the body in the world,
 * attaches one shape through a FixtureDef and then disposes the shape. The world must stay alive
 * for as long as the bodies are used.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public final class PhysicsBodyFactory implements GameConstants
{
	private World world;

	/**
	 * Circle with caller-set radius and density, friction 0.5 and no bounce.
	 */
	private Body createCircleBody(float x, float y, float radius, float density, BodyType type) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.type = type;
		Body body = this.world.createBody(bodyDef);
		CircleShape shape = new CircleShape();
		shape.setRadius(radius);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = density;
		fixtureDef.friction = 0.5f;
		fixtureDef.restitution = 0.0f;
		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the shape, so the native shape is freed here once it
		// has been used.
		shape.dispose();
		return body;
	}

	/**
	 * Circle of radius 1 with no density and restitution 1, so it keeps its speed when it bounces.
	 */
	private Body createBallBody(float x, float y, BodyType type) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.type = type;
		Body body = this.world.createBody(bodyDef);
		CircleShape shape = new CircleShape();
		shape.setRadius(1);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0.0f;
		fixtureDef.friction = 0.3f;
		fixtureDef.restitution = 1.0f;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}

	/**
	 * halfWidth and halfHeight are half sizes, as setAsBox takes them, so the box is twice as wide
	 * and high; angle is in radians. Friction is 0.7 and there is no bounce.
	 */
	public final Body createBoxBody(float x, float y, float halfWidth, float halfHeight, float density, BodyType type, float angle) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.angle = angle;
		bodyDef.type = type;
		Body body = this.world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		// Example: halfWidth 2 and halfHeight 0.5 give a 4 by 1 box centred on the body position.
		shape.setAsBox(halfWidth, halfHeight);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = density;
		fixtureDef.friction = 0.7f;
		fixtureDef.restitution = 0.0f;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}

	/**
	 * Eight-sided shape with vertices given in body coordinates from 0 to 60, so the shape lies up
	 * and to the right of the body position rather than around it.
	 */
	private Body createPolygonBody(float x, float y, float density, BodyType type) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.angle = 0.0f;
		bodyDef.type = type;
		Body body = this.world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		// Eight is the largest vertex count a Box2D polygon takes by default, and the vertices are
		// listed counter-clockwise.
		Vector2[] vertices = new Vector2[8];
		vertices[0] = new Vector2(0f, 0f);
		vertices[1] = new Vector2(40f, 0f);
		vertices[2] = new Vector2(60f, 20f);
		vertices[3] = new Vector2(60f, 40f);
		vertices[4] = new Vector2(40f, 60f);
		vertices[5] = new Vector2(20f, 60f);
		vertices[6] = new Vector2(0f, 40f);
		vertices[7] = new Vector2(2f, 20f);
		shape.set(vertices);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = density;
		fixtureDef.friction = 0.3f;
		fixtureDef.restitution = 0.0f;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}

	/**
	 * Static box of 0.5 by 1 with no friction and no bounce.
	 */
	private Body createPostBody(float x, float y) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.type = BodyType.StaticBody;
		Body body = this.world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(0.25f, 0.5f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0.0f;
		fixtureDef.friction = 0.0f;
		fixtureDef.restitution = 0.0f;
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}

	/**
	 * Thin plank 0.15 thick, twice halfLength long, with friction 0.7 and a restitution that
	 * depends on the length.
	 */
	public final Body createPlankBody(float x, float y, float halfLength, BodyType type, float angle) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(x, y);
		bodyDef.angle = angle;
		bodyDef.type = type;
		Body body = this.world.createBody(bodyDef);
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(halfLength, 0.075f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 0.0f;
		fixtureDef.friction = 0.7f;
		// Shorter planks bounce harder.
		fixtureDef.restitution = ((float) Math.sqrt(((50 / (halfLength * 40f)) * 2f) + 1f));
		// The restitution just set works out to sqrt(2.5 / halfLength + 1). For halfLength 1 that
		// is sqrt(3.5), about 1.87; for 2.5 it is sqrt(2), about 1.41. It stays above 1 for any
		// positive length and becomes infinite at 0.
		body.createFixture(fixtureDef);
		shape.dispose();
		return body;
	}

	/**
	 * Dynamic circle of radius 0.75 and density 1, created at the origin, so the caller must move
	 * it into place.
	 */
	public final Body createPlayerBall() {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0.0f, 0.0f);
		bodyDef.type = BodyType.DynamicBody;
		Body body = this.world.createBody(bodyDef);
		CircleShape shape = new CircleShape();
		shape.setRadius(0.75f);
		PolygonShape unusedBox = new PolygonShape();
		unusedBox.setAsBox(0.75f, 0.75f);
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.shape = shape;
		fixtureDef.density = 1.0f;
		fixtureDef.friction = 0.7f;
		fixtureDef.restitution = 0.0f;
		body.createFixture(fixtureDef);
		shape.dispose();
		unusedBox.dispose();
		// With sleep off, Box2D keeps simulating the ball even while it rests.
		body.setSleepingAllowed(false);
		return body;
	}

	/**
	 * Every body this factory makes goes into this world.
	 */
	public PhysicsBodyFactory(World world) {
		this.world = world;
	}

}
