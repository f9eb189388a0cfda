/*
 * Loads the native library megjb once, when the application process starts and before any activity
 * runs.
 */
package com.ixletec.miaoxiren;

import android.app.Application;

public class CmgameApplication extends Application {

	@Override
	public void onCreate() {
		System.loadLibrary("megjb");
	}
}
