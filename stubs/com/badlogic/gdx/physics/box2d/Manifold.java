package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Manifold: only a parameter type of ContactListener.preSolve here.
 */
public class Manifold {
	Manifold() {
	}
}
