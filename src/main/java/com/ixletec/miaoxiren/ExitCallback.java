/*
 * Receives the exit dialog's answer: confirming finishes GameMain, and cancelling does nothing, so
 * play goes on.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class ExitCallback implements GameInterface.GameExitCallback {
	final GameMain main;
	
	ExitCallback(GameMain main) {
		this.main = main;
	}
	
	@Override
	public final void onConfirmExit() {
		// 退出游戏
		this.main.finish();
	}
	
	@Override
	public final void onCancelExit() {
		// 不做操作，继续游戏
	}
}
