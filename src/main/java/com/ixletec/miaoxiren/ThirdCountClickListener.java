/*
 * Click listener for the game screen's full-screen button. It opens the purchase dialog with item
 * index 5 when the count is zero. Otherwise it spends one, pulses the button, updates its label
 * and calls finishStroke on the screen's stage. Unlike the shield and magnet listeners, it does
 * not check for active effects.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ThirdCountClickListener implements ClickListener {
	final GameScreen owner;

	ThirdCountClickListener(GameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// At zero the dialog opens with index 5 and the current counts; a positive count is always
		// spent, even while a rocket is active.
		if (this.owner.fullScreenCount <= 0)
		{
			// Out of items: open the purchase dialog.
			this.owner.dialogStage.show(5, this.owner.rocketCount, this.owner.parachuteCount, this.owner.shieldCount, this.owner.magnetCount, this.owner.fullScreenCount);
			this.owner.game.playSoundEffect(1);
		}
		else
		{
			// Scales to 1.3 over 0.3 seconds and back to 1 over 0.3.
			Sequence pulse = Sequence.$(ScaleTo.$(1.3f, 1.3f, 0.3f), ScaleTo.$(1f, 1f, 0.3f));
			this.owner.fullScreenButton.action(pulse);
			this.owner.fullScreenCount -= 1;
			this.owner.fullScreenLabel.setText(Integer.toString(this.owner.fullScreenCount));
			// The effect of this item is the screen stage's finishStroke, called right after the
			// count is lowered.
			this.owner.stage.finishStroke();
			this.owner.game.playSoundEffect(10021);
		}
	}
}
