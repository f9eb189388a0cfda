package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Fixture: hands on to a jbox2d Fixture, whose user data is this wrapper.
 */
public class Fixture {
	private final Body body;
	final org.jbox2d.dynamics.Fixture fixture;

	Fixture(Body body, org.jbox2d.dynamics.Fixture fixture) {
		this.body = body;
		this.fixture = fixture;
		fixture.setUserData(this);
	}

	public Body getBody() {
		return body;
	}

	public void setRestitution(float restitution) {
		fixture.setRestitution(restitution);
	}

	public void setSensor(boolean sensor) {
		fixture.setSensor(sensor);
	}
}
