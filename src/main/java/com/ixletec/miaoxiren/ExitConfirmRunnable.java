/*
 * Builds and shows the yes/no exit dialog, using GameMain as its context. BackKeyStage posts it
 * through runOnUiThread, because Android dialogs have to be created on the UI thread rather than
 * the game's render thread.
 */
package com.ixletec.miaoxiren;

import android.app.AlertDialog;

/**
 * 确定退出游戏
 *
 */
final class ExitConfirmRunnable implements Runnable{
	final BackKeyStage stage;
	ExitConfirmRunnable(BackKeyStage stage){
		this.stage = stage;
	}
	@Override
	public final void run() {
		new AlertDialog.Builder(GameMain.instance)
				.setMessage("确定要退出游戏吗?")
				.setPositiveButton(android.R.string.yes,
						new ExitConfirmYesListener(this))
				.setNegativeButton(android.R.string.no,
						new ExitConfirmNoListener(this)).show();
	}
}
