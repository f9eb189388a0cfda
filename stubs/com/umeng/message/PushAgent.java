package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the push SDK's PushAgent: headless, no push service, does nothing.
 */
public class PushAgent {
	private static final PushAgent instance = new PushAgent();

	public static PushAgent getInstance(Context context) {
		return instance;
	}

	public void onAppStart() {
	}

	public void enable() {
	}
}
