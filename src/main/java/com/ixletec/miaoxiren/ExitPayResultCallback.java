/*
 * Pay callback for the exit dialog. Whatever the result, it first closes the dialog the same way
 * ExitCloseListener does. On code 1 it adds the pack to the counts that show read from preferences
 * and writes each one back. On code 2 it shows a long toast with a fixed message. Other codes only
 * close the dialog.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class ExitPayResultCallback implements GameInterface.IPayCallback {
	final ExitPayInitRunnable owner;
	
	ExitPayResultCallback(ExitPayInitRunnable initRunnable) {
		this.owner = initRunnable;
	}
	
	@Override
	public final void onResult(int resultCode, String billingIndex, Object extra) {
		// Reaches the stage through owner.owner, the init runnable's stage, since the callback
		// holds only the runnable.
		this.owner.owner.showing = false;
		this.owner.owner.parent.restoreInput();
		this.owner.owner.removeActor(this.owner.owner.backgroundImage);
		this.owner.owner.removeActor(this.owner.owner.dialogImage);
		this.owner.owner.removeActor(this.owner.owner.rewardGlow);
		this.owner.owner.removeActor(this.owner.owner.rewardImage);
		this.owner.owner.removeActor(this.owner.owner.exitImage);
		this.owner.owner.removeActor(this.owner.owner.cancelButton);
		this.owner.owner.removeActor(this.owner.owner.confirmButton);
		// Example for code 1: a stored coin value of 1200, read at show, becomes 6200, and a
		// dunpai value of 0 becomes 2.
		switch (resultCode) {
			case 1: {
				this.owner.owner.coin += 5000;
				this.owner.owner.dunpai += 2;
				this.owner.owner.xjin += 2;
				this.owner.owner.huojian += 2;
				this.owner.owner.quanping += 2;
				// Each key gets its own edit and commit, so five counts and the flag are written
				// as six separate commits in this order.
				GameMain.instance.getPrefs().edit().putInt("coin", this.owner.owner.coin).commit();
				GameMain.instance.getPrefs().edit().putInt("dunpai", this.owner.owner.dunpai).commit();
				GameMain.instance.getPrefs().edit().putInt("xjin", this.owner.owner.xjin).commit();
				GameMain.instance.getPrefs().edit().putInt("huojian", this.owner.owner.huojian).commit();
				GameMain.instance.getPrefs().edit().putInt("quanping", this.owner.owner.quanping).commit();
				GameMain.instance.getPrefs().edit().putBoolean("tuichulibao", true).commit();
				break;
			}
			// A toast duration of 1 is Toast.LENGTH_LONG.
			case 2: {
				String message = "\u83b7\u53d6\u5931\u8d25";
				Toast.makeText(GameMain.instance, message, 1).show();
				break;
			}
		}
	}
}
