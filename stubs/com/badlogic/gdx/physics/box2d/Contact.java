package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Contact: hands on to the jbox2d contact being reported, fixtures
 * in the order jbox2d gives them.
 */
public class Contact {
	org.jbox2d.dynamics.contacts.Contact contact;

	Contact() {
	}

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}

	public void setEnabled(boolean flag) {
		contact.setEnabled(flag);
	}
}
