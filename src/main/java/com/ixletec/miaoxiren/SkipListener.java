/*
 * Handles the skip image. With at least 3000 coins it calls completeLevel with -3000 and removes
 * the offer's actors and effect, but leaves the frame. With fewer, it calls openUpgrade with the
 * coin count.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SkipListener implements ClickListener {

    final LevelResultScreen screen;

    SkipListener(LevelResultScreen levelResultScreen) {
	screen = levelResultScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.game.playSoundEffect(1);
	if (screen.coins >= 3000) {
	    // The amount passed matches the inclusive 3000 threshold, so a player at exactly 3000
	    // qualifies.
	    screen.listener.completeLevel(-3000);
	    screen.removeActor(screen.reviveButton);
	    screen.removeActor(screen.closeButton);
	    screen.removeActor(screen.coinHint1);
	    screen.removeActor(screen.coinHint2);
	    screen.removeActor(screen.continueTitle);
	    screen.removeActor(screen.skipImage);
	    screen.effectActor.dispose();
	    screen.removeActor(screen.effectActor);
	} else {
	    screen.listener.openUpgrade(screen.coins);
	}
    }
}
