/*
 * Runnable posted to the UI thread by RewardStage.show that creates the stage's pay callback
 * there.
 */
package com.ixletec.miaoxiren;

final class PayInitRunnable2 implements Runnable {
	final RewardStage owner;
	
	PayInitRunnable2(RewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void run() {
		this.owner.payCallback = new PayResultCallback3(this);
	}
}
