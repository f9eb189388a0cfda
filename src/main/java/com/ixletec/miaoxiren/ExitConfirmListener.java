/*
 * On a click, hands an ExitBillingRunnable to GameMain.instance.runOnUiThread, so the billing call
 * runs on the UI thread and not on the thread that delivered the click.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ExitConfirmListener implements ClickListener {
	final ExitRewardStage owner;
	
	ExitConfirmListener(ExitRewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		GameMain.instance.runOnUiThread(new ExitBillingRunnable(this));
	}
}
