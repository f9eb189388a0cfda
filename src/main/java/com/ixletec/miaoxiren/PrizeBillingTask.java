/*
 * Runnable that PrizeBuyListener posts to the UI thread. It starts billing with code "002" and
 * sends the result to the prize dialog's payCallback.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

final class PrizeBillingTask implements Runnable {
    final PrizeBuyListener clickListener;

    PrizeBillingTask(final PrizeBuyListener clickListener) {
        this.clickListener = clickListener;
    }

    public final void run() {
        GameInterface.doBilling(GameMain.instance, true, true, "002", null,
                this.clickListener.dialog.payCallback);
    }
}
