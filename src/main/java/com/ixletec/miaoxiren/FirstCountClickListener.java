/*
 * Click listener for the game screen's shield button. When the screen has shields and neither a
 * rocket nor a shield is active, it spends one, pulses the button, updates its label and starts
 * the shield. When the count is zero it opens the purchase dialog instead.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class FirstCountClickListener implements ClickListener {
	final GameScreen owner;
	
	FirstCountClickListener(GameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Example: shieldCount 3 with rocketActive true lands here and, since the count is
		// positive, does nothing; shieldCount 0 opens the dialog even while an effect is active.
		if (this.owner.shieldCount <= 0 || this.owner.rocketActive || this.owner.shieldActive)
		{
			// Out of items: open the purchase dialog.
			if (this.owner.shieldCount <= 0)
			{
				// Passes 3 as the item index with all five current counts, so the dialog can raise
				// them and hand them back.
				this.owner.dialogStage.show(3, this.owner.rocketCount, this.owner.parachuteCount, this.owner.shieldCount, this.owner.magnetCount, this.owner.fullScreenCount);
				this.owner.game.playSoundEffect(1);
				return;
			}
		}
		else
		{
			// Scales the button up to 1.3 over 0.3 seconds and then back to 1 over another 0.3.
			Sequence pulse = Sequence.$(ScaleTo.$(1.3f, 1.3f, 0.3f), ScaleTo.$(1f, 1f, 0.3f));
			this.owner.shieldButton.action(pulse);
			// The count is lowered before startShield runs, and the label shows the new value,
			// e.g. 2 becomes 1.
			this.owner.shieldCount -= 1;
			this.owner.shieldLabel.setText(Integer.toString(this.owner.shieldCount));
			GameScreen.startShield(this.owner);
			this.owner.game.playSoundEffect(10019);
		}
	}
}
