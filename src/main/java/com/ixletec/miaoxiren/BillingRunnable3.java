/*
 * Runnable that calls the billing library's doBilling with the GameMain activity, the code "003"
 * and the pay callback held by the listener's RewardStage.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class BillingRunnable3 implements Runnable {
	final BuyRewardListener owner;
	
	BillingRunnable3(BuyRewardListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		// The callback is read here, at run time, so it must already have been set by
		// PayInitRunnable2, which RewardStage.show posts before any click.
		GameInterface.doBilling(GameMain.instance, true, true, "003", null, this.owner.owner.payCallback);
	}
}
