/*
 * Tears down the reward board when the close button is tapped. It removes all nine cards and
 * covers and the panel controls, disposes and removes the flower effect, and marks the board
 * inactive. It then reports the current coin total to completeLevel and plays sound effect 1.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CloseClickListener implements ClickListener {

	final GameBoardStage board;

	CloseClickListener(GameBoardStage board) {
		this.board = board;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		for (int index = 0; index < 9; ++index) {
			this.board.removeActor(this.board.cellCovers[index]);
			this.board.removeActor(this.board.cells[index]);
		}

		this.board.removeActor(this.board.rewardImage);
		this.board.removeActor(this.board.closeButton);
		this.board.removeActor(this.board.claimAllImage);
		this.board.removeActor(this.board.claimAllButton);
		this.board.flowerEffect.dispose();
		this.board.removeActor(this.board.flowerEffect);
		// After this, isActive() returns false and dispose() skips the flower effect that was
		// already freed here.
		this.board.active = false;
		this.board.listener.completeLevel(this.board.coins);
		this.board.game.playSoundEffect(1);
	}
}
