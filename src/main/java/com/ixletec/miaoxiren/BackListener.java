/*
 * Handles the pause menu's back button: plays a sound effect and background music, has the game
 * screen save coins and then items, and switches to a new LevelSelectScreen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class BackListener implements ClickListener {

    final PauseMenuScreen screen;

    BackListener(PauseMenuScreen pauseMenuScreen) {
	screen = pauseMenuScreen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
	screen.game.playSoundEffect(1);
	screen.game.playBgMusic(1);
	screen.listener.saveCoins();
	screen.listener.saveItems();
	screen.game.setScreen(new LevelSelectScreen(screen.game));
    }

}
