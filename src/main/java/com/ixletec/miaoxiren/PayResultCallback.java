/*
 * Handles the billing outcome of the claim-all purchase. Code 1 silently adds each unpicked card's
 * coins, tears the board down the way the close button does, and reports the total to
 * completeLevel. Code 2 shows a long toast, and other codes are ignored.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class PayResultCallback implements GameInterface.IPayCallback {
	final PayCallbackSetter setter;

	PayResultCallback(PayCallbackSetter setter) {
		this.setter = setter;
	}

	public final void onResult(int code, String msg, Object obj) {
		GameBoardStage board = this.setter.board;
		switch (code) {
		case 1:
			// purchase succeeded: grant every card except the one already picked
			for (int index = 0; index < 9; ++index) {
				if (index != board.selectedIndex) {
					board.addReward(index, true);
				}
			}

			// Same teardown as CloseClickListener, without the sound. Clearing active stops
			// dispose() from freeing the flower effect a second time.
			for (int cell = 0; cell < 9; ++cell) {
				board.removeActor(board.cellCovers[cell]);
				board.removeActor(board.cells[cell]);
			}

			board.removeActor(board.rewardImage);
			board.removeActor(board.closeButton);
			board.removeActor(board.claimAllImage);
			board.removeActor(board.claimAllButton);
			board.flowerEffect.dispose();
			board.removeActor(board.flowerEffect);
			board.active = false;
			// Claim-all appears only after ClaimClickListener has reported and zeroed the pick, so
			// this call reports the eight other cards, e.g. 4000 when the pick was the 2000 card.
			board.listener.completeLevel(board.coins);
			break;
		// The board stays open after this toast.
		case 2:
			Toast.makeText(GameMain.instance, "获取失败", Toast.LENGTH_LONG).show();
			break;
		}
	}
}
