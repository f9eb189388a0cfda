/*
 * UI-thread Runnable that gives the prize dialog a fresh PrizePayCallback on each open.
 */
package com.ixletec.miaoxiren;

final class PrizeCallbackSetter implements Runnable {
    final PrizeDialog dialog;

    PrizeCallbackSetter(final PrizeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.payCallback = new PrizePayCallback(this);
    }
}
