/*
 * Handles the pause menu's help button: it plays the click sound and then calls openMenu on the
 * game screen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class HelpListener implements ClickListener {

    final PauseMenuScreen screen;

    HelpListener(PauseMenuScreen pauseMenuScreen) {
	screen = pauseMenuScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.game.playSoundEffect(1);
	screen.listener.openMenu();
    }
}
