/*
 * Handles the retry button on the failure view: it plays the click sound, calls restartLevel on
 * the game screen, then disposes the current effect.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class RetryListener implements ClickListener {
    final LevelResultScreen screen;

    RetryListener(LevelResultScreen levelResultScreen) {
	screen = levelResultScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.game.playSoundEffect(1);
	screen.listener.restartLevel();
	screen.effectActor.dispose();
    }
}
