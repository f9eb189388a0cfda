/*
 * Handles a tap on one of the nine transparent cell covers. The first tap on an unflipped card
 * records it as the player's pick, starts its flip, adds that card's coin prize to the board's
 * running total and builds the label announcing the amount. The label is only stored on the board;
 * showResult() later positions it and adds it to the stage.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class CellClickListener implements ClickListener {
	final GameBoardStage board;
	private final int cellIndex;

	CellClickListener(GameBoardStage board, int cellIndex) {
		this.board = board;
		this.cellIndex = cellIndex;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		// A card that is already flipped is ignored, so repeated taps cannot add its prize twice.
		if (!this.board.cells[this.cellIndex].isFlipped()) {
			// Remembered so that the claim path and the paid-claim path act on every card except
			// this one.
			this.board.selectedIndex = this.cellIndex;
			this.board.cells[this.cellIndex].startFlip();
			boolean silent = false;
			// Uses the same value-to-coins table as GameBoardStage.addReward: 0 gives 100, 1 or 2
			// give 200, 3 gives 300, 4 or 5 give 600, 6 or 7 give 1000, and anything else gives
			// 2000. For example, value 5 adds 600.
			if (this.board.cells[this.cellIndex].getCoinValue() == 0) {
				this.board.coins += 100;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得100金币", this.board.labelStyle);
				}
			} else if (this.board.cells[this.cellIndex].getCoinValue() == 1
					|| this.board.cells[this.cellIndex].getCoinValue() == 2) {
				this.board.coins += 200;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得200金币", this.board.labelStyle);
				}
			} else if (this.board.cells[this.cellIndex].getCoinValue() == 3) {
				this.board.coins += 300;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得300金币", this.board.labelStyle);
				}
			} else if (this.board.cells[this.cellIndex].getCoinValue() == 4
					|| this.board.cells[this.cellIndex].getCoinValue() == 5) {
				this.board.coins += 600;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得600金币", this.board.labelStyle);
				}
			} else if (this.board.cells[this.cellIndex].getCoinValue() == 6
					|| this.board.cells[this.cellIndex].getCoinValue() == 7) {
				this.board.coins += 1000;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得1000金币", this.board.labelStyle);
				}
			} else {
				this.board.coins += 2000;
				if (!silent) {
					this.board.coinLabel = new Label("恭喜你获得2000金币", this.board.labelStyle);
				}
			}
		}

	}
}
