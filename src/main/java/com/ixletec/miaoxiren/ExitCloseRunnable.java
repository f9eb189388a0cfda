/*
 * When run, creates an ExitConfirmRunnable with a null argument and runs it at once on the current
 * thread.
 */
package com.ixletec.miaoxiren;

/**
 * 放弃退出礼包后，确定退出游戏
 */
final class ExitCloseRunnable implements Runnable {
	final ExitCloseListener owner;
	
	ExitCloseRunnable(ExitCloseListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
		new ExitConfirmRunnable(null).run();
	}
}
