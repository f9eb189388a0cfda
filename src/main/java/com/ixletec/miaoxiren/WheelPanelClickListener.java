/*
 * Same spin start as WheelClickListener, attached to the top wheel image: runs only when spinner
 * is idle and spinning is 0, then sets spinning to 1 until reset.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class WheelPanelClickListener implements ClickListener {

	WheelPanelClickListener(LuckyWheelStage luckyWheelStage) {
		owner = luckyWheelStage;
	}

	final LuckyWheelStage owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		if (!owner.spinner.isSpinning() && owner.spinning == 0) {
			owner.spinning = 1;
			owner.game.playSoundEffect(1);
			owner.spinner.startSpin();
			owner.game.playBgMusic(3);
		}
	}
}
