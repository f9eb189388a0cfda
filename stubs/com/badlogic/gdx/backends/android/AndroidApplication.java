package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;

/**
 * Headless stand-in for libGDX's Android backend activity. initialize() sets up Gdx.*, calls
 * create() and resize(), then renders a frame every 16 ms on the main looper, so the looper's
 * clock (Robolectric's in tests) drives the game; the frame delta is the uptime since the last
 * frame, at most 0.1 s. The first resume is the start; later ones call resume(). Pause stops the
 * frames and calls pause(), destroy stops them and calls dispose(). The screen is always 480x800
 * pixels, the game's layout, whatever the display: touch positions are taken 1:1 in it (origin top
 * left). Touches and keys (key codes as Android's, BACK is 4) go straight to Gdx.input's
 * processor, before the activity's own key handling.
 */
public class AndroidApplication extends Activity {
	private static final int WIDTH = 480, HEIGHT = 800;
	private static final long FRAME_MILLIS = 16;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ApplicationListener listener;
	private boolean rendering, firstResume = true;
	private long lastFrameTime;
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			Gdx.graphics.setDeltaTime(Math.min((now - lastFrameTime) / 1000f, 0.1f));
			lastFrameTime = now;
			listener.render();
			if (rendering) {
				handler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		setContentView(new View(this));
		Gdx.graphics = new Graphics(WIDTH, HEIGHT);
		Gdx.gl = new GL10();
		Gdx.files = new Files(getAssets());
		Gdx.input = new Input();
		Gdx.audio = new Audio();
		listener.create();
		listener.resize(WIDTH, HEIGHT);
		startRendering();
	}

	public ApplicationListener getApplicationListener() {
		return listener;
	}

	private void startRendering() {
		if (!rendering) {
			rendering = true;
			lastFrameTime = SystemClock.uptimeMillis();
			handler.postDelayed(frame, FRAME_MILLIS);
		}
	}

	private void stopRendering() {
		rendering = false;
		handler.removeCallbacks(frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listener == null) return;
		if (firstResume) {
			firstResume = false;
		} else {
			listener.resume();
		}
		startRendering();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (listener == null) return;
		stopRendering();
		listener.pause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (listener == null) return;
		stopRendering();
		listener.dispose();
	}

	/**
	 * Touches reach the processor at once on the main thread, unlike libGDX, which queues them for
	 * the start of the next frame.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		int index = event.getActionIndex();
		int x = (int) event.getX(index), y = (int) event.getY(index);
		int pointer = event.getPointerId(index);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			if (processor() != null) processor().touchDown(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_CANCEL:
			if (processor() != null) processor().touchUp(x, y, pointer, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getPointerCount(); i++) {
				if (processor() != null) {
					processor().touchDragged((int) event.getX(i), (int) event.getY(i),
							event.getPointerId(i));
				}
			}
			break;
		}
		return true;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (processor() != null) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				processor().keyDown(event.getKeyCode());
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				processor().keyUp(event.getKeyCode());
			}
		}
		// The activity still handles every key, so BACK finishes it even when the processor used
		// it; libGDX consumes BACK when asked to catch it.
		return super.dispatchKeyEvent(event);
	}

	/** The processor Gdx.input holds now; a handler may replace it while an event runs. */
	private static InputProcessor processor() {
		return Gdx.input == null ? null : Gdx.input.getInputProcessor();
	}
}
