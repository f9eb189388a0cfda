/*
 * Runnable posted to the UI thread by ExitRewardStage.show that creates the stage's pay callback
 * there.
 */
package com.ixletec.miaoxiren;

final class ExitPayInitRunnable implements Runnable {
	final ExitRewardStage owner;
	
	ExitPayInitRunnable(ExitRewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void run() {
		this.owner.payCallback = new ExitPayResultCallback(this);
	}
}
