/*
 * Cancel listener for ExitRewardStage: it closes the dialog without paying and then posts an
 * ExitCloseRunnable to the Android UI thread.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ExitCloseListener implements ClickListener {
	final ExitRewardStage owner;
	
	ExitCloseListener(ExitRewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		this.owner.showing = false;
		// The parent menu screen takes input back before the actors are removed.
		this.owner.parent.restoreInput();
		this.owner.removeActor(this.owner.backgroundImage);
		this.owner.removeActor(this.owner.dialogImage);
		this.owner.removeActor(this.owner.rewardGlow);
		this.owner.removeActor(this.owner.rewardImage);
		this.owner.removeActor(this.owner.exitImage);
		this.owner.removeActor(this.owner.cancelButton);
		this.owner.removeActor(this.owner.confirmButton);
		// This runs after the dialog is fully taken down, so the posted runnable sees showing
		// already false.
		GameMain.instance.runOnUiThread(new ExitCloseRunnable(this));
	}
}
