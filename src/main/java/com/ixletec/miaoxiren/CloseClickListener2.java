/*
 * Closes the prize panel without paying: plays a sound and calls reset, which clears the spinning
 * flag and returns to the parent screen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CloseClickListener2 implements ClickListener {

	CloseClickListener2(LuckyWheelStage luckyWheelStage) {
		owner = luckyWheelStage;
	}

	final LuckyWheelStage owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		owner.reset();
	}

}
