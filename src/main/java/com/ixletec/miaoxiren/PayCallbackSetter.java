/*
 * When run, creates the board's billing result callback; GameBoardStage posts it to the Android UI
 * thread from its constructor.
 */
package com.ixletec.miaoxiren;

final class PayCallbackSetter implements Runnable {
	final GameBoardStage board;

	PayCallbackSetter(GameBoardStage board) {
		this.board = board;
	}

	@Override
	public final void run() {
		this.board.payCallback = new PayResultCallback(this);
	}
}
