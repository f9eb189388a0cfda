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
		if (this.owner.xjinCount <= 0 || this.owner.rocketActive || this.owner.xjinActive)
		{
			// Out of items: open the purchase dialog.
			if (this.owner.xjinCount <= 0) {
				this.owner.dialogStage.show(4, this.owner.rocketCount, this.owner.parachuteCount, this.owner.shieldCount, this.owner.xjinCount, this.owner.fullScreenCount);
				this.owner.game.playSoundEffect(1);
			}
		}
		else
		{
			Sequence pulse = Sequence.$(ScaleTo.$(1.3f, 1.3f, 0.3f), ScaleTo.$(1f, 1f, 0.3f));
			this.owner.xjinButton.action(pulse);
			this.owner.xjinCount -= 1;
			this.owner.xjinLabel.setText(Integer.toString(this.owner.xjinCount));
			GameScreen.startXjin(this.owner);
		}
	}
}
