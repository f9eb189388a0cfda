package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

/**
 * Stand-in for libGDX's Box2D World: hands on to jbox2d's World, which does the physics.
 */
public class World {
	final org.jbox2d.dynamics.World world;
	private final Contact contact = new Contact();
	private final Manifold manifold = new Manifold();
	private final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public void setContactListener(final ContactListener listener) {
		if (listener == null) {
			world.setContactListener(null);
			return;
		}
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.beginContact(contact);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.endContact(contact);
			}

			// The manifold and impulse handed on here are empty, unlike libGDX, whose carry the
			// jbox2d contact's data.
			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				contact.contact = c;
				listener.preSolve(contact, manifold);
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				contact.contact = c;
				listener.postSolve(contact, impulse);
			}
		});
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef jdef = new org.jbox2d.dynamics.BodyDef();
		jdef.type = def.type.type;
		jdef.position.set(def.position.x, def.position.y);
		jdef.angle = def.angle;
		return new Body(world.createBody(jdef));
	}

	/** Like Box2D, this must not be called from inside step (from a contact callback). */
	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void clearForces() {
		world.clearForces();
	}

	/** jbox2d holds no native memory; the world is left to the garbage collector. */
	public void dispose() {
	}
}
