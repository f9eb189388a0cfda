/*
 * Handles the prize panel's confirm click: plays a sound, then posts BillingRunnable2 so the
 * billing request is started on the Android UI thread.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class BuyClickListener implements ClickListener {

	BuyClickListener(LuckyWheelStage luckyWheelStage) {
		owner = luckyWheelStage;
	}

	final LuckyWheelStage owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(10012);
		GameMain.instance.runOnUiThread(new BillingRunnable2(this));
	}
}
