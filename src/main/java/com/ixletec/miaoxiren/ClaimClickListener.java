/*
 * Handles the single-claim button that showResult() adds. It swaps the hint frame, claim button,
 * congratulations image and coin label for the close and claim-all controls. It then flips every
 * other card to reveal it, hands the coins collected so far to the level listener and zeroes the
 * board's total.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ClaimClickListener implements ClickListener {
	final GameBoardStage board;

	ClaimClickListener(GameBoardStage board) {
		this.board = board;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		this.board.removeActor(this.board.hintFrame);
		this.board.removeActor(this.board.claimButton);
		this.board.removeActor(this.board.congratsImage);
		this.board.removeActor(this.board.coinLabel);
		this.board.addActor(this.board.closeButton);
		this.board.addActor(this.board.claimAllButton);
		this.board.addActor(this.board.claimAllImage);

		// Every card except the picked one is flipped here, but only the purchase callback adds
		// their coins.
		for (int index = 0; index < 9; ++index) {
			if (index != this.board.selectedIndex) {
				this.board.cells[index].startFlip();
				if (this.board.cells[index].getCoinValue() == 0 || this.board.cells[index].getCoinValue() == 1
						|| this.board.cells[index].getCoinValue() == 2 || this.board.cells[index].getCoinValue() == 3
						|| this.board.cells[index].getCoinValue() == 4 || this.board.cells[index].getCoinValue() == 5
						|| this.board.cells[index].getCoinValue() == 6 || this.board.cells[index].getCoinValue() == 7) {
					;
				}
			}
		}

		// The coins are reported before being zeroed, so a later close passes 0 to completeLevel
		// instead of counting the pick twice.
		this.board.listener.addCoins(this.board.coins);
		this.board.coins = 0;
		this.board.game.playSoundEffect(1);
	}
}
