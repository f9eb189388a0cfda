/*
 * Handles the billing result: every code first closes the prize panel via reset, then code 1
 * grants the prize with applyReward, code 2 shows a failure toast, and others do nothing more.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class PayResultCallback2 implements GameInterface.IPayCallback {

	PayResultCallback2(PayInitRunnable payInitRunnable) {
		owner = payInitRunnable;
	}

	final PayInitRunnable owner;

	public final void onResult(int resultCode, String resultStr, Object cbParams) {
		owner.owner.reset();
		switch (resultCode) {
		case 1:
			owner.owner.applyReward();
			break;

		case 2:
			Toast.makeText(GameMain.instance, "获取失败",
					Toast.LENGTH_LONG).show();
			break;
		}
	}
}
