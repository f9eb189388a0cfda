/*
 * Run on the UI thread, creates the wheel stage's payCallback so billing results reach
 * PayResultCallback2.
 */
package com.ixletec.miaoxiren;

final class PayInitRunnable implements Runnable {

	PayInitRunnable(LuckyWheelStage luckyWheelStage) {
		owner = luckyWheelStage;
	}

	final LuckyWheelStage owner;

	@Override
	public final void run() {
		owner.payCallback = new PayResultCallback2(this);
	}

}
