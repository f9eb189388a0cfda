/*
 * Handles the pause menu's continue button: it asks the game screen to resume input and then plays
 * the click sound.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class ContinueListener implements ClickListener {
    final PauseMenuScreen screen;

    ContinueListener(final PauseMenuScreen screen) {
	this.screen = screen;
    }

    @Override
    public final void click(final Actor actor, final float x,
	    final float y) {
	screen.listener.resumeInput();
	screen.game.playSoundEffect(1);
    }

}
