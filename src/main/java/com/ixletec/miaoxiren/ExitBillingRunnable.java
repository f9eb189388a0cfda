/*
 * Starts the billing call for code "009" on GameMain.instance, with the pay callback reached
 * through the listener's stage.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class ExitBillingRunnable implements Runnable {
	final ExitConfirmListener owner;
	
	ExitBillingRunnable(ExitConfirmListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		GameInterface.doBilling(GameMain.instance, true, true, "009", null, this.owner.owner.payCallback);
	}
}
