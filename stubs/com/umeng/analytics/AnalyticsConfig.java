package com.umeng.analytics;

/**
 * Stand-in for the analytics SDK's AnalyticsConfig (app key and channel): headless, no service,
 * does nothing. The SDK versions that Maven Central serves have no public setAppkey or setChannel.
 */
public class AnalyticsConfig {
	public static void setAppkey(String appKey) {
	}

	public static void setChannel(String channel) {
	}
}
