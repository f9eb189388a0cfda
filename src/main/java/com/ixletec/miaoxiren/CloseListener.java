/*
 * Handles the close button on the level result panel by turning the continue offer into the
 * failure view: the offer's buttons, titles and coin hints come off the stage, and the failure
 * title, content and retry button go on.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.game.actor.FlowerEmitter;

final class CloseListener implements ClickListener {
    final LevelResultScreen screen;

    CloseListener(LevelResultScreen levelResultScreen) {
	screen = levelResultScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.removeActor(screen.reviveButton);
	screen.removeActor(screen.closeButton);
	screen.removeActor(screen.skipImage);
	screen.removeActor(screen.continueTitle);
	screen.removeActor(screen.coinHint1);
	screen.removeActor(screen.coinHint2);
	// The old effect is disposed and removed, and a new one is added at the end, so effectActor
	// never refers to a disposed emitter once the click ends.
	screen.effectActor.dispose();
	screen.removeActor(screen.effectActor);
	// switch the panel to the failure view
	screen.addActor(screen.failTitle);
	screen.addActor(screen.failContent);
	screen.addActor(screen.retryButton);
	screen.effectActor = new FlowerEmitter(0, screen.game);
	screen.addActor(screen.effectActor);
	screen.game.playSoundEffect(1);
    }
}
