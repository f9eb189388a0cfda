/*
 * Click handler for the level map's gift button: it plays sound effect 1 and opens the gift
 * dialog.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class GiftClickListener implements ClickListener{
	
	final LevelSelectScreen owner;
	
	GiftClickListener(LevelSelectScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		// The dialog gets the saved coin count, or 0 when no "coin" preference is stored.
		owner.giftDialog.open(GameMain.instance.getPrefs().getInt("coin",0));
		// Touches go to the dialog rather than the map while it is open, and render draws the
		// dialog only while isOpen is true.
		Gdx.input.setInputProcessor(owner.giftDialog);
	}

}
