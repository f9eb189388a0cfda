package com.ixletec.miaoxiren;

/**
 * What the in-game stages call back on the level screen.
 */
public interface LevelListener {
	void completeLevel(int reward);

	void addCoins(int amount);

	void closeMenu();

	void onNextLevel();
}
