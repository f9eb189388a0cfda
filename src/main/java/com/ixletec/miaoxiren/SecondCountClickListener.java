/*
 * Click listener for the game screen's magnet button. When the screen has magnets and neither a
 * rocket nor a magnet is active, it spends one, pulses the button, updates its label and starts
 * the magnet. When the count is zero it opens the purchase dialog.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SecondCountClickListener implements ClickListener {
	final GameScreen owner;

	SecondCountClickListener(GameScreen screen) {
		this.owner = screen;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		// Example: magnetCount 2 while magnetActive is true does nothing, whereas magnetCount 0
		// opens the dialog whatever is active.
		if (this.owner.magnetCount <= 0 || this.owner.rocketActive || this.owner.magnetActive)
		{
			// Out of items: open the purchase dialog.
			if (this.owner.magnetCount <= 0) {
				// Passes 4 as the item index together with all five counts.
				this.owner.dialogStage.show(4, this.owner.rocketCount, this.owner.parachuteCount, this.owner.shieldCount, this.owner.magnetCount, this.owner.fullScreenCount);
				this.owner.game.playSoundEffect(1);
			}
		}
		else
		{
			Sequence pulse = Sequence.$(ScaleTo.$(1.3f, 1.3f, 0.3f), ScaleTo.$(1f, 1f, 0.3f));
			this.owner.magnetButton.action(pulse);
			// The count drops before startMagnet runs, e.g. 1 becomes 0, so the next click opens
			// the dialog.
			this.owner.magnetCount -= 1;
			this.owner.magnetLabel.setText(Integer.toString(this.owner.magnetCount));
			// Static helper called with the screen, the same way the shield listener uses
			// startShield.
			GameScreen.startMagnet(this.owner);
		}
	}
}
