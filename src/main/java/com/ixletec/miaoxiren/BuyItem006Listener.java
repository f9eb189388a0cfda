/*
 * Click handler for shopItem3000Image. It plays sound effect 1, then bills code "006" with the
 * screen's shared payCallback; a reply string parsing to 6 credits 3000 coins in ShopPayCallback.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class BuyItem006Listener implements ClickListener {

    final CoinShopScreen screen;

    BuyItem006Listener(final CoinShopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click(final Actor actor, final float x, final float y) {
        this.screen.game.playSoundEffect(1);
        GameInterface.doBilling(GameMain.instance, true, true, "006", null,
                this.screen.payCallback);
    }
}
