/*
 * Hosts the libGDX game in a fullscreen activity. Its onCreate sets up analytics, push and the
 * billing SDK, then loads 53 level-unlock flags from the "cat" preferences before starting
 * MainGame. The static instance lets stages and dialogs reach the preferences, the UI thread and
 * finish(). The sound switches live only in memory, while onPause and onDestroy write the level
 * flags back under the same keys.
 */
package com.ixletec.miaoxiren;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class GameMain extends AndroidApplication implements GameConstants {
	/**
	 * Assigned in onCreate and null until then. Other classes use it to call getPrefs,
	 * runOnUiThread and finish.
	 */
	public static GameMain instance;
	/**
	 * Holds one unlock flag per level, where index i is stored under "catlevel" + i. The length of
	 * 53 means the keys run from catlevel0 to catlevel52.
	 */
	public boolean[] catLevels;
	private SharedPreferences prefs;
	//umeng
	private static final String umengAppKey = "YOUR_UMENG_APP_KEY";
	private PushAgent pushAgent;
	// 背景音乐是否开关控制
	private boolean bgMusicEnabled = true;
	// 音效是否开关控制
	private boolean soundEffectsEnabled = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Android throws if a window feature is requested after content has been added. Both
		// window calls therefore come before initialize(), which sets the content view.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Assigned before initialize() and initSdk(), so the game and the SDK can already use the
		// instance.
		instance = this;
		
		AnalyticsConfig.setAppkey(umengAppKey);	    
	    AnalyticsConfig.setChannel("miaoxrjidiwgg");
	    pushAgent = PushAgent.getInstance(this);
	    pushAgent.onAppStart();
	    pushAgent.enable();
	    
		// Must be opened before the loading loop below and before any caller of getPrefs.
		prefs = getSharedPreferences("cat", MODE_PRIVATE);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = true;
        catLevels = new boolean[53];

		for (int i = 0; i < catLevels.length; i++) {
			catLevels[i] = prefs.getBoolean("catlevel" + i, false);
		}
		// A fresh install has no stored keys, so every flag reads as false. Forcing index 0 to
		// true keeps the first level playable whatever is stored.
		catLevels[0] = true;
		initialize(new MainGame(), cfg);		
		// The billing SDK is initialised only after the game has been handed to libGDX.
		initSdk();
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics agent can time each visible session.
		MobclickAgent.onResume(GameMain.this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(GameMain.this);
		// The process may be killed in the background without onDestroy, so levels are saved here.
		saveLevels();
	}
	
	private void initSdk() {
		GameInterface.initializeApp(this);
	}

	private void exitGame() {
		GameInterface.exit(this, new ExitCallback(this));
	}
	
	public final SharedPreferences getPrefs() {
		return prefs;
	}

	public final void setBgMusicEnabled(boolean value) {
		bgMusicEnabled = value;
	}

	public final boolean isBgMusicEnabled() {
		return bgMusicEnabled;
	}

	// 游戏音效是否开启
	public final void setSoundEffectsEnabled(boolean value) {
		soundEffectsEnabled = value;
	}

	public final boolean isSoundEffectsEnabled() {
		return soundEffectsEnabled;
	}
	
	/**
	 * Returning false without calling super skips the activity's default back handling, which
	 * would close it. The back key is left to the game's stages instead.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 返回键在此不做处理
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Levels are written back on destroy, so changes since start survive only if the activity
		// is destroyed normally or paused (onPause saves them too).
		SharedPreferences.Editor editor = prefs.edit();
		if (editor != null) {
			for (int i = 0; i < catLevels.length; i++) {
				editor.putBoolean("catlevel" + i, catLevels[i]);
			}
			editor.commit();
		}
	}
	
	/**
	 * Writes all 53 flags, whatever their value. commit() blocks until the write completes, and
	 * onPause relies on that because the process may be killed without onDestroy.
	 */
	private void saveLevels() {
		SharedPreferences.Editor editor = prefs.edit();
		if (editor != null) {
			for (int i = 0; i < catLevels.length; i++) {
				editor.putBoolean("catlevel" + i, catLevels[i]);
			}
			editor.commit();
		}
	}
}
