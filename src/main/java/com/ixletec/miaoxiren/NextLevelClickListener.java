/*
 * Click handler for the next-level button. It resets the owner's finished flag, tells the listener
 * to move on, disposes the flower emitter and removes it from the stage, then plays sound effect
 * 1.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class NextLevelClickListener implements ClickListener {
	final LevelCompleteStage owner;

	NextLevelClickListener(LevelCompleteStage owner) {
		this.owner = owner;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		owner.finished = false;
		owner.listener.onNextLevel();
		owner.flowerEffect.dispose();
		owner.removeActor(owner.flowerEffect);
		owner.game.playSoundEffect(1);
	}
}
