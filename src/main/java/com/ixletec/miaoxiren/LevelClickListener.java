/*
 * Click handler for one unlocked level button: it plays sound effect 1 and starts a game screen
 * for that button's level.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class LevelClickListener implements ClickListener{

	/**
	 * The level number is 1-based, because the level screen passes button index plus one.
	 */
	private final int level;
	final LevelSelectScreen owner;
	
	LevelClickListener(LevelSelectScreen owner,int level)
	{
		this.owner = owner;
		this.level = level;
	}
	
	@Override
	public final void click(Actor actor, float x, float y) {
		owner.game.playSoundEffect(1);
		owner.game.setScreen(new GameScreen(owner.game,this.level));
	}

}
