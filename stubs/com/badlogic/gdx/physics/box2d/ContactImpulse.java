package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D ContactImpulse: only a parameter type of ContactListener.postSolve
 * here.
 */
public class ContactImpulse {
	ContactImpulse() {
	}
}
