/*
 * Starts a billing request when run, passing the wheel stage's payCallback so that callback
 * receives the payment result.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class BillingRunnable2 implements Runnable {

	BillingRunnable2(BuyClickListener buyClickListener) {
		owner = buyClickListener;
	}

	final BuyClickListener owner;

	@Override
	public final void run() {
		GameInterface.doBilling(GameMain.instance, true, true, "001", null,
				owner.owner.payCallback);
	}
}
