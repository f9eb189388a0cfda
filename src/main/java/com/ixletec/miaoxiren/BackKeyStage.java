package com.ixletec.miaoxiren;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * 
 * 该类主要处理点击系统返回键事件
 * 
 */
public final class BackKeyStage extends Stage implements GameConstants {
	/** 所属界面 */
	private MainMenuScreen screen;

	public BackKeyStage(MainMenuScreen screen) {
		// Stage size matches the portrait layout constants.
		super(SCREEN_WIDTH, SCREEN_HEIGHT, true);
		this.screen = screen;
	}

	@Override
	public final boolean keyDown(int keycode) {
		boolean isIntercept = true;
		// 点击的系统的任务返回键 --呼出游戏菜单
		if (keycode == KeyEvent.KEYCODE_BACK) {
			// When the stored "tuichulibao" flag is unset or false, back opens the exit stage;
			// otherwise an exit dialog is shown.
			if (!GameMain.instance.getPrefs().getBoolean("tuichulibao", false)) {
				screen.showExitStage();
			} else {
				// Dialogs must be built on the Android UI thread, not the render thread.
				GameMain.instance.runOnUiThread(new ExitConfirmRunnable(this));
			}
			// Back is reported as not handled; every other key is reported as handled.
			isIntercept = false;
		}
		return isIntercept;
	}
}
