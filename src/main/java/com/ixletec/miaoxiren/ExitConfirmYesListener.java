/*
 * Handles the dialog's positive button by calling finish() on the GameMain instance. The activity
 * then runs onPause and onDestroy, and both write the level flags back.
 */
package com.ixletec.miaoxiren;

import android.content.DialogInterface;

final class ExitConfirmYesListener implements DialogInterface.OnClickListener{
	final ExitConfirmRunnable dialog;
	ExitConfirmYesListener(ExitConfirmRunnable dialog){
		this.dialog = dialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 退出游戏
        GameMain.instance.finish();
	}
}
