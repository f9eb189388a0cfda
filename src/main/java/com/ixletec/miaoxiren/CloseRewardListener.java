/*
 * Click listener for RewardStage's close image: it hides the dialog without buying, removing its
 * seven actors and handing input back to the stage the dialog replaced.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CloseRewardListener implements ClickListener {
	final RewardStage owner;
	
	CloseRewardListener(RewardStage stage) {
		this.owner = stage;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		this.owner.game.playSoundEffect(1);
		this.owner.game.playSoundEffect(1);
		// Clearing showing first makes isShowing report false for the rest of this frame's checks.
		this.owner.showing = false;
		this.owner.removeActor(this.owner.backgroundImage);
		this.owner.removeActor(this.owner.boxImage);
		this.owner.removeActor(this.owner.rewardWidget);
		this.owner.removeActor(this.owner.giftImage);
		this.owner.removeActor(this.owner.giftImageSecond);
		this.owner.removeActor(this.owner.closeImage);
		this.owner.removeActor(this.owner.claimButton);
		// Input goes back to the RopeDrawStage that RewardStage was built with; until this call
		// the dialog stage keeps receiving touches.
		Gdx.input.setInputProcessor(this.owner.inputProcessor);
	}
}
