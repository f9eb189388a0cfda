package com.badlogic.gdx.physics.box2d;

/**
 * Stand-in for libGDX's Box2D Shape: holds the jbox2d shape that a fixture is made from.
 */
public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** The jbox2d shape is garbage collected, so there is nothing to free. */
	public void dispose() {
	}
}
