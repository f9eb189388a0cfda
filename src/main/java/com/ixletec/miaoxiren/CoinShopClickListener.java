/*
 * Click handler for the level map's shop button: it plays sound effect 1 and replaces the current
 * screen with a new coin shop screen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class CoinShopClickListener implements ClickListener{

	final LevelSelectScreen owner;
	
	CoinShopClickListener(LevelSelectScreen owner)
	{
		this.owner = owner;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		// Switching screens hides the level screen, and its hide disposes it.
		owner.game.setScreen(new CoinShopScreen(owner.game));
	}

}
