/*
 * Handles the revive button. With at least 1000 coins it calls continueGame and clears the panel,
 * buttons, hints and effect from the stage. With fewer, it calls openUpgrade with the coin count.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ReviveListener implements ClickListener {

    final LevelResultScreen screen;

    ReviveListener(LevelResultScreen levelResultScreen) {
	screen = levelResultScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.game.playSoundEffect(1);
	// The boundary is inclusive: 1000 coins continue, while 999 go to openUpgrade.
	if (screen.coins >= 1000) {
	    screen.listener.continueGame();
	    screen.removeActor(screen.frame);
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
