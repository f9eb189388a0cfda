/*
 * Starts a billing request through GameInterface with code "008" and passes the board's
 * payCallback to receive the result.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class BillingRunnable implements Runnable {

	final ClaimAllClickListener owner;

	BillingRunnable(ClaimAllClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		GameInterface.doBilling(GameMain.instance, true, true, "008", null, this.owner.board.payCallback);
	}
}
