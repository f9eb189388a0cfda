/*
 * Handles the dialog's negative button. The body is empty because AlertDialog closes itself after
 * any button click, and that is all "no" needs.
 */
package com.ixletec.miaoxiren;

import android.content.DialogInterface;

final class ExitConfirmNoListener implements DialogInterface.OnClickListener{
	final ExitConfirmRunnable dialog;
	ExitConfirmNoListener(ExitConfirmRunnable dialog){
		this.dialog = dialog;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// 不做操作，关闭弹框
	}
}
