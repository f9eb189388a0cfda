/*
 * Answers the claim-all button by playing sound effect 1 and handing a BillingRunnable to the
 * Android UI thread.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ClaimAllClickListener implements ClickListener {

	final GameBoardStage board;

	ClaimAllClickListener(GameBoardStage board) {
		this.board = board;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		this.board.game.playSoundEffect(1);
		// The billing call is posted to the UI thread rather than made inside the click handler.
		GameMain.instance.runOnUiThread(new BillingRunnable(this));
	}
}
