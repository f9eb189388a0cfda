/*
 * Turns touch strokes into rope-segment records for a Box2D scene and emits smoke along drags.
 * touchDown stores the stroke start in 480 by 800 layout units, and touchUp stores the end. If the
 * stroke is at least 50 long and the stage is unlocked, touchUp adds a HashMap of meter values to
 * the live list returned by getSegments. finishStroke adds a fixed horizontal segment the same
 * way. The first qualifying stroke also calls host.startPlay, and any segment wakes a sleeping
 * host. The Back key toggles between the host's paused state and the pause menu's input.
 */
package com.ixletec.miaoxiren;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.game.actor.SmokeEmitter;

import java.util.HashMap;
import java.util.LinkedList;

public final class RopeDrawStage extends Stage implements GameConstants {

	private Camera camera;
	private SmokeEmitter smokeEmitter;
	private World world;
	private Vector2 anchor;
	private float touchDownX, startX, startY, lastX, lastY, endX, endY, centerX, centerY, dragY;
	private Body body = null;
	/**
	 * While locked is true, neither touchUp nor finishStroke adds a segment.
	 */
	private boolean enabled = true, locked = false, ended = false, dirty = false;
	private DistanceJoint ropeJoint = null;
	private LinkedList points;

	// 用来调host的暂停
	GameScreen host;

	/**
	 * Stays true until the first qualifying stroke, so host.startPlay runs only once.
	 */
	private boolean firstStroke;

	private PauseMenuScreen pauseMenu;

	public RopeDrawStage(Camera camera, World world, GameScreen host, PauseMenuScreen pauseMenu) {
		// Sizes the stage to the fixed 480 by 800 layout that all coordinate math here assumes.
		super(480, 800, true);
		this.camera = camera;
		segments = new LinkedList();
		this.world = world;
		this.host = host;
		firstStroke = true;
		this.pauseMenu = pauseMenu;
	}

	/**
	 * set the smoke emitter that follows a drag
	 * 
	 * @param smokeEmitter
	 */
	public final void setSmokeEmitter(SmokeEmitter smokeEmitter) {
		this.smokeEmitter = smokeEmitter;
	}

	/**
	 * on touch down
	 */
	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		// Scales device pixels to the 480-wide layout and adds the camera's shift from 240. On a
		// 720-wide device, x = 360 gives 240 when the camera sits at 240. y is scaled but stays
		// top-down.
		startX = x * 480.0F / Gdx.graphics.getWidth() + (getCamera().position.x - 240.0F);
		startY = (y) * 800.0F / Gdx.graphics.getHeight();

		touchDownX = x;
		Log.i("box2d", "touchDown x is =======" + x);
		Log.i("box2d", "touchDown y1 is =======" + y);
		Log.i("box2d", "touchDown y is =======" + ((getCamera().position.y - y)));
		
		return super.touchDown(x, y, pointer, button);
	}
	
	@Override
	public final boolean touchDragged(int screenX, int screenY, int pointer) {
		// Flips y to bottom-up and adds the camera offset. With the camera at 400, screen top
		// (screenY 0) maps to 800.
		float y = getCamera().position.y - (screenY) * 800.0F / Gdx.graphics.getHeight() + 400.0F; 
		Log.i("box2d", "touchDragged x is =======" + screenX);
		Log.i("box2d", "touchDragged y is =======" + ((getCamera().position.y - screenY + 400.0F)));
		// setSmokeEmitter must have been called before any drag arrives here, since the smokeEmitter is
		// used without a check.
		smokeEmitter.emitAt(screenX * 480.0F / Gdx.graphics.getWidth() + (getCamera().position.x - 240.0F), y);
		return super.touchDragged(screenX, screenY, pointer);
	}
	
	/**
	 * 绳子画完成初始化操作
	 */
	public final void finishStroke(){
		// fixed horizontal stroke near the bottom of the visible area (touch y, top down)
		startX = 10;
		endX=470;
		startY = 730.0F;
		endY = 730.0F;
		
				if (host != null) {
			if (!locked) {
				double distance = Math.sqrt(Math.pow((endX - startX), 2) + Math.pow((endY - startY), 2));
				if (distance >= 50.0) {
					// Only the first stroke that qualifies calls startPlay. Later strokes skip it.
					if (firstStroke) {
						firstStroke = false;
						host.startPlay();
					}

					if (distance > 350) {
						distance = 350;
					}
					
					// A vertical stroke divides by zero, giving an infinite slope, and atan
					// returns ±π/2. The sign is negated because touch y grows downward.
					double angle = Math.atan((endY - startY) / (endX - startX));
					float centerX = endX - (endX - startX) / 2;
					float centerY = endY - (endY - startY) / 2;
					// have a full segment - add to list
					HashMap segment = new HashMap();

					// Converts to meters: subtract the 240/400 centre, divide by 40 pixels per
					// meter, flip y and apply the camera's vertical offset.
					segment.put("x", (centerX - 240.0F) / 40.0F);
					segment.put("y", (400.0F - centerY + (getCamera().position.y - 400.0F)) / 40.0F);

					// w is half the capped length in meters; mapw keeps the full capped length in
					// layout units.
					segment.put("w", (float) distance / 2 / 40.0F);
					segment.put("angle", (float) (0 - angle));
					segment.put("xdown", (startX - 240.0F) / 40.0F);
					segment.put("ydown", (400.0F - startY + (getCamera().position.y - 400.0F)) / 40.0F);
					segment.put("xup", (endX - 240.0F) / 40.0F);
					segment.put("yup", (400.0F - endY + (getCamera().position.y - 400.0F)) / 40.0F);
					segment.put("mapw", (float) distance);
					segments.addLast(segment);

					if (!host.isAwake()) {
						host.wake();
					}
				} 
			} 
		}
	}

	/**
	 * on touch up
	 */
	@Override
	public final boolean touchUp(int x, int y, int pointer, int button) {
		endX = x * 480.0F / Gdx.graphics.getWidth() + (getCamera().position.x - 240.0F);
		endY = (y) * 800.0F / Gdx.graphics.getHeight();
		Log.i("box2d", "touchUp x is =======" + x);
		Log.i("box2d", "touchUp y is =======" + ((getCamera().position.y - y)));
		if (host != null) {
			if (!locked) {
				double distance = Math.sqrt(Math.pow((endX - startX), 2) + Math.pow((endY - startY), 2));
				if (distance >= 50.0) {
					if (firstStroke) {
						firstStroke = false;
						host.startPlay();
					}

					// Strokes longer than 220 are capped, so w never exceeds 2.75 m here.
					if (distance > 220) {
						distance = 220;
					}
					
					double angle = Math.atan((endY - startY) / (endX - startX));
					float centerX = endX - (endX - startX) / 2;
					float centerY = endY - (endY - startY) / 2;
					// have a full segment - add to list
					HashMap segment = new HashMap();

					segment.put("x", (centerX - 240.0F) / 40.0F);
					segment.put("y", (400.0F - centerY + (getCamera().position.y - 400.0F)) / 40.0F);

					segment.put("w", (float) distance / 2 / 40.0F);
					segment.put("angle", (float) (0 - angle));
					segment.put("xdown", (startX - 240.0F) / 40.0F);
					segment.put("ydown", (400.0F - startY + (getCamera().position.y - 400.0F)) / 40.0F);
					segment.put("xup", (endX - 240.0F) / 40.0F);
					segment.put("yup", (400.0F - endY + (getCamera().position.y - 400.0F)) / 40.0F);
					segment.put("mapw", (float) distance);
					segments.addLast(segment);

					if (!host.isAwake()) {
						host.wake();
					}
				} 
			} 
		}

		return super.touchUp(x, y, pointer, button);
	}

	/**
	 * need this to get screen co-ordinates
	 * 
	 * @param v
	 * @return
	 */
	private static Vector2 toScreen(Vector2 v) {
		float x, y;
		x = 240.0F + v.x * 40.0F;
		y = 400.0F + v.y * 40.0F;
		return new Vector2(x, y);
	}
	
	// the drawn rope segments
	private LinkedList segments;

	/**
	 * Returns the list itself, so callers see segments added later.
	 */
	public final LinkedList getSegments() {
		return segments;
	}

	/**
	 * returns the stored points
	 * 
	 * @return
	 */
	@SuppressWarnings("unused")
	private LinkedList getPoints() {
		return points;
	}

	private void setPoints(LinkedList points) {
		this.points = points;
	}
	
	@Override
	public final boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			if (host.isPaused() || host.isResultShown()) {
				host.resumeInput();
			} else{
				host.pauseInput();
				Gdx.input.setInputProcessor(pauseMenu);
			}
			return false;
		}
		return true;
	}
	
	
	private void openPauseMenu() {
		host.pauseInput();
		Gdx.input.setInputProcessor(pauseMenu);
	}
}
