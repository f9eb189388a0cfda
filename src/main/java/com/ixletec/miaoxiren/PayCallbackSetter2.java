/*
 * Runnable for the UI thread that installs a new ShopPayCallback as the shop screen's payCallback.
 */
package com.ixletec.miaoxiren;

final class PayCallbackSetter2 implements Runnable {
    final CoinShopScreen screen;

    PayCallbackSetter2(final CoinShopScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        this.screen.payCallback = new ShopPayCallback(this);
    }
}
