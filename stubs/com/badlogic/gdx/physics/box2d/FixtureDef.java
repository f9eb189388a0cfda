package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D FixtureDef: what Body.createFixture hands on to jbox2d.
 */
public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float restitution;
	public float density;
}
