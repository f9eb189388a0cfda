package com.ixletec.miaoxiren;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the game as a person would: starts GameMain as Android does, lets Robolectric's clock
 * run the frames, and sends touches and keys through the activity. Screen coordinates are those
 * of the 480x800 screen (origin top left); stage coordinates assume a camera at rest (y up).
 */
final class Player {
	final ActivityController<GameMain> controller;
	final GameMain activity;

	Player() {
		// setup() takes the activity through create, start and resume, as a launch would.
		controller = Robolectric.buildActivity(GameMain.class).setup();
		activity = controller.get();
	}

	/** Starts the game and waits until loading is over. */
	static Player start() {
		Player player = new Player();
		player.run(3);
		return player;
	}

	MainGame game() {
		return (MainGame) activity.getApplicationListener();
	}

	Screen screen() {
		return game().getScreen();
	}

	void run(double seconds) {
		// The main looper runs only what falls due as its clock advances, so the game moves only
		// inside run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	void touch(int action, float screenX, float screenY) {
		long now = SystemClock.uptimeMillis();
		// The last argument is metaState: no modifier keys.
		MotionEvent event = MotionEvent.obtain(now, now, action, screenX, screenY, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at a point of a stage whose camera is at rest. */
	void tap(float x, float y) {
		// Screen y grows downward: stage y 0 is screen y 800.
		touch(MotionEvent.ACTION_DOWN, x, 800 - y);
		touch(MotionEvent.ACTION_UP, x, 800 - y);
		// Gives the touch a moment to be handled before the next step.
		run(0.05);
	}

	/** A press, a move in steps and a release, in stage coordinates of a camera at rest. */
	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, 800 - y1);
		// Five moves 0.02 s apart: a drag from x 240 to 140 moves 20 px per step.
		for (int i = 1; i <= 5; i++) {
			run(0.02);
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 5, 800 - (y1 + (y2 - y1) * i / 5));
		}
		touch(MotionEvent.ACTION_UP, x2, 800 - y2);
		run(0.05);
	}

	void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		run(0.05);
	}

	/** A tap on the centre of an actor, on its stage wherever that stage's camera is. */
	void tapOn(Actor actor) {
		float cameraY = actor.stage.getCamera().position.y;
		// Removes the camera's scroll (rest is y 400): with the camera at 1000, an actor centred
		// at 1100 is tapped at y 500. Camera x is not used.
		tap(actor.x + actor.width * actor.scaleX / 2, actor.y + actor.height * actor.scaleY / 2 - cameraY + 400);
	}

	/** Spins the cold-start lucky wheel, waits out the spin (2 to 4 s) and closes the prize. */
	void passWheel() {
		LuckyWheelStage wheel = (LuckyWheelStage) Gdx.input.getInputProcessor();
		tapOn(field(wheel, "wheelImage"));
		// 4.5 s is past the longest spin of 4 s.
		run(4.5);
		tapOn(wheel.closeButton);
	}

	/** Passes the cold-start wheel and taps Start, which opens the level map. */
	void openMap() {
		passWheel();
		tapOn(field(screen(), "startButton"));
	}

	/** The game's saved state, also before the start. */
	static SharedPreferences prefs() {
		// The same "cat" file the game uses; it can be read and written before any activity
		// exists.
		return RuntimeEnvironment.getApplication().getSharedPreferences("cat", Context.MODE_PRIVATE);
	}

	/** A field the game keeps private. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField searches only the runtime class, not its superclasses.
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			// Thrown as an AssertionError so a wrong name fails the test without a throws clause.
			throw new AssertionError(e);
		}
	}
}
