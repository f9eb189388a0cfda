package com.badlogic.gdx.physics.box2d.joints;

/**
 * Stand-in for libGDX's Box2D DistanceJoint: only a field type here; no joint is ever made.
 */
public class DistanceJoint {
}
