package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D ContactListener: World hands jbox2d's contact callbacks on to it.
 */
public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);

	void preSolve(Contact contact, Manifold oldManifold);

	void postSolve(Contact contact, ContactImpulse impulse);
}
