/*
 * Click handler for GameScreen's parachute button. It spends one parachute when any remain and
 * neither the rocket nor low gravity is active. When none remain, it calls dialogStage.show with
 * mode 2 and the current item counts instead.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SpinClickListener implements ClickListener {
    final GameScreen owner;

    SpinClickListener(final GameScreen owner) {
        this.owner = owner;
    }

    public final void click(final Actor actor, final float x, final float y) {
        // If parachutes remain but rocket or lowGravity is active, neither branch runs and the
        // click is ignored.
        if ((this.owner.parachuteCount > 0)
                && (!this.owner.rocketActive)
                && (!this.owner.lowGravity)) {
            // Pulses the button up to 1.3x over 0.3 s and back to normal over another 0.3 s.
            this.owner.parachuteButton.action(Sequence.$(
                    ScaleTo.$(1.3f, 1.3f, 0.3f),
                    ScaleTo.$(1.0f, 1.0f, 0.3f)));
            // The count drops before the label and startParachute, so the label shows the
            // remaining number.
            --this.owner.parachuteCount;
            this.owner.parachuteLabel.setText(Integer
                    .toString(this.owner.parachuteCount));
            GameScreen.startParachute(this.owner);
            this.owner.game.playSoundEffect(10020);
        } else if (this.owner.parachuteCount <= 0) {
			this.owner.dialogStage.show(2, this.owner.rocketCount,
					this.owner.parachuteCount,this.owner.shieldCount,this.owner.magnetCount,this.owner.fullScreenCount);
        	this.owner.game.playSoundEffect(1);
        }
    }
}
