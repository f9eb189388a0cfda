package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

/**
 * Headless stand-in for libGDX's scene2d Stage: actors in a root group, seen through a camera
 * whose viewport is the stage size, centred on it. As an InputProcessor it turns screen touches
 * into stage coordinates through the camera and hands them to the top-most visible, touchable
 * actor hit that takes them; drags and the touch up go to that actor. Keys are not used. The
 * screen has the stage's aspect in this stand-in, so stretch changes nothing.
 */
public class Stage implements InputProcessor {
	private final Group root = new Group();
	private final OrthographicCamera viewCamera;
	private final SpriteBatch batch = new SpriteBatch();
	private final Vector3 point = new Vector3();

	public Stage(float width, float height, boolean stretch) {
		viewCamera = new OrthographicCamera(width, height);
		viewCamera.position.set(width / 2, height / 2, 0);
		root.width = width;
		root.height = height;
		root.stage = this;
	}

	/** Adds the actor on top, moving it there if it is already on the stage. */
	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		root.removeActor(actor);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		viewCamera.update();
		root.draw(batch, 1);
	}

	public Camera getCamera() {
		return viewCamera;
	}

	/** Nothing to free: the batch holds no graphics resources here. */
	public void dispose() {
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		if (pointer >= root.focus.length) return false;
		viewCamera.unproject(point.set(x, y, 0));
		return root.touchDown(point.x, point.y, pointer);
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (pointer >= root.focus.length || root.focus[pointer] == null) return false;
		viewCamera.unproject(point.set(x, y, 0));
		root.touchUp(point.x, point.y, pointer);
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (pointer >= root.focus.length || root.focus[pointer] == null) return false;
		viewCamera.unproject(point.set(x, y, 0));
		root.touchDragged(point.x, point.y, pointer);
		return true;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
