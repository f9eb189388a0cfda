/*
 * Click listener for RewardStage's claim button: it plays sound 1 and posts a BillingRunnable3 to
 * the Android UI thread, where the billing call is started.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class BuyRewardListener implements ClickListener {
	final RewardStage owner;
	
	BuyRewardListener(RewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		this.owner.game.playSoundEffect(1);
		// The billing call goes through runOnUiThread rather than running on the click's own
		// thread.
		GameMain.instance.runOnUiThread(new BillingRunnable3(this));
	}
}
