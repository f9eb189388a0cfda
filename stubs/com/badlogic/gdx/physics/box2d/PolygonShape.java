package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's Box2D PolygonShape: hands on to jbox2d's PolygonShape.
 */
public class PolygonShape extends Shape {
	public PolygonShape() {
		// Makes a plain Java jbox2d shape, where libGDX allocates a native one.
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void setAsBox(float halfWidth, float halfHeight) {
		((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(halfWidth, halfHeight);
	}

	public void set(Vector2[] vertices) {
		Vec2[] v = new Vec2[vertices.length];
		for (int i = 0; i < vertices.length; i++) {
			v[i] = new Vec2(vertices[i].x, vertices[i].y);
		}
		((org.jbox2d.collision.shapes.PolygonShape) shape).set(v, v.length);
	}
}
