package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's a_2 (app key and channel): headless, no service, does nothing.
 */
public class a_2 {
	public static void a(String appKey) {
	}

	public static void b(String channel) {
	}
}
