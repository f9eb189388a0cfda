package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D QueryCallback: implemented by the game; nothing queries the world.
 */
public interface QueryCallback {
	boolean reportFixture(Fixture fixture);
}
