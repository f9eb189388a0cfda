/*
 * Handles the game screen's rocket button: with rockets left and none active it uses one, and at
 * zero rockets it opens the dialog instead.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SpinButtonListener implements ClickListener {

	SpinButtonListener(GameScreen gameScreen) {
		owner = gameScreen;
	}

	final GameScreen owner;

	@Override
	public final void click(Actor actor, float x, float y) {
		// A click while a rocket is already active and rockets remain does nothing.
		if(owner.rocketCount > 0 && !owner.rocketActive){
			// Scales the button to 1.3 over 0.3 s, then back to 1.0 over 0.3 s.
			owner.rocketButton.action(Sequence.$(ScaleTo.$(1.3F, 1.3F, 0.3F),
					ScaleTo.$(1.0F, 1.0F, 0.3F)));
			owner.rocketCount--;
			owner.rocketLabel.setText(Integer.toString(owner.rocketCount));
			owner.startRocket();
			owner.clearTimedEffects();
			owner.game.playSoundEffect(10001);
		}else if(owner.rocketCount <= 0){
			owner.dialogStage.show(1, owner.rocketCount, owner.parachuteCount, owner.shieldCount, owner.magnetCount, owner.fullScreenCount);
			owner.game.playSoundEffect(1);
		}
	}
}
