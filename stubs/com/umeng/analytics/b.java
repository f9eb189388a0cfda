package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's b (session pause a, resume b): headless, no service, does
 * nothing.
 */
public class b {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
