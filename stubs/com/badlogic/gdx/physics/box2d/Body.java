package com.badlogic.gdx.physics.box2d;

import java.util.ArrayList;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's Box2D Body: hands on to a jbox2d Body, whose user data is this wrapper.
 * The project's user data is kept here. The returned vectors are reused by each call, as in libGDX.
 */
public class Body {
	final org.jbox2d.dynamics.Body body;
	private final ArrayList<Fixture> fixtures = new ArrayList<Fixture>();
	private final Vector2 position = new Vector2(0, 0);
	private final Vector2 linearVelocity = new Vector2(0, 0);
	private final Vector2 worldCenter = new Vector2(0, 0);
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	/**
	 * Only the shape, density, friction and restitution reach jbox2d; libGDX's createFixture also
	 * passes the sensor flag and the collision filter.
	 */
	public Fixture createFixture(FixtureDef def) {
		org.jbox2d.dynamics.FixtureDef jdef = new org.jbox2d.dynamics.FixtureDef();
		jdef.shape = def.shape.shape;
		jdef.density = def.density;
		jdef.friction = def.friction;
		jdef.restitution = def.restitution;
		Fixture fixture = new Fixture(this, body.createFixture(jdef));
		fixtures.add(fixture);
		return fixture;
	}

	public ArrayList<Fixture> getFixtureList() {
		return fixtures;
	}

	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return position.set(p.x, p.y);
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return linearVelocity.set(v.x, v.y);
	}

	public Vector2 getWorldCenter() {
		Vec2 c = body.getWorldCenter();
		return worldCenter.set(c.x, c.y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public void setLinearVelocity(float vx, float vy) {
		body.setLinearVelocity(new Vec2(vx, vy));
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(new Vec2(x, y), angle);
	}

	public void setTransform(Vector2 position, float angle) {
		setTransform(position.x, position.y, angle);
	}

	public void setGravityScale(float scale) {
		body.setGravityScale(scale);
	}

	public void setSleepingAllowed(boolean flag) {
		body.setSleepingAllowed(flag);
	}

	public void setAwake(boolean flag) {
		body.setAwake(flag);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}
}
