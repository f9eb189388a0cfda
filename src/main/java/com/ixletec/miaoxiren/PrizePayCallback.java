/*
 * Billing result handler for the prize dialog. The dialog closes before the code is checked, so it
 * closes on every result. Code 1 adds 5000 coins through addCoins, code 2 shows a long toast, and
 * any other code does nothing else.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class PrizePayCallback implements GameInterface.IPayCallback {
    final PrizeCallbackSetter setter;

    PrizePayCallback(final PrizeCallbackSetter setter) {
        this.setter = setter;
    }

    public final void onResult(final int code, final String s, final Object o) {
        this.setter.dialog.close();
        switch (code) {
            case 1: {
                this.setter.dialog.addCoins();
                break;
            }
            case 2: {
                Toast.makeText(GameMain.instance, "获取失败", 1).show();
                break;
            }
        }
    }
}
