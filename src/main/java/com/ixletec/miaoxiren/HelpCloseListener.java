/*
 * Closes the help pages when their close button is tapped. It plays sound effect 1, then leaves
 * through the menu screen when the stage was opened from it, and otherwise through the level
 * listener.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class HelpCloseListener implements ClickListener {
	final HelpStage help;

	HelpCloseListener(HelpStage help) {
		this.help = help;
	}

	@Override
	public final void click(Actor actor, float x, float y) {
		this.help.game.playSoundEffect(1);
		if (this.help.menuScreen != null) {
			this.help.menuScreen.hideHelp();
		} else {
			this.help.gameListener.closeMenu();
		}
	}
}
