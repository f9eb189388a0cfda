/*
 * Close-button handler for the coin shop. It plays sound 1, commits the screen's coin total to the
 * "coin" preference, then switches to a new LevelSelectScreen, matching the back-key path in
 * keyDown.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class SaveAndExitListener implements ClickListener {
    final CoinShopScreen screen;

    SaveAndExitListener(final CoinShopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click(final Actor actor, final float x, final float y) {
        this.screen.game.playSoundEffect(1);
        GameMain.instance.getPrefs().edit().putInt("coin",screen.coin ).commit();
        this.screen.game.setScreen(new LevelSelectScreen(this.screen.game));
    }
}
