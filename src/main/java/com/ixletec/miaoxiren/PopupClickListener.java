/*
 * Click handler for the lottery button: it plays sound effect 1, shows the lucky-wheel popup and
 * routes touches to it.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class PopupClickListener implements ClickListener{

	final LevelSelectScreen owner;
	
	PopupClickListener(LevelSelectScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		// Setting this flag makes the level screen's render act and draw the popup, and hidePopup
		// clears it again.
		owner.popupVisible = true;
		Gdx.input.setInputProcessor(owner.popup);
	}

}
