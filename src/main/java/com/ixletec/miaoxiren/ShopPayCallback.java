/*
 * Billing result handler for the coin shop, installed by PayCallbackSetter2. On code 1 the string
 * is parsed, and 4, 5, 6 or 7 credits 500, 1500, 3000 or 5000 coins through addReward, animating
 * from the matching pack image. Code 2 shows a long toast, and any other code or number is
 * ignored.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

final class ShopPayCallback implements GameInterface.IPayCallback {
    final PayCallbackSetter2 setter;

    ShopPayCallback(final PayCallbackSetter2 setter) {
        this.setter = setter;
    }

    public final void onResult(final int code, final String s, final Object o) {
        switch (code) {
            case 1: {
                // Each test parses s again, and a null or non-numeric s throws
                // NumberFormatException. Example: "006" parses to 6 and credits 3000.
                if (Integer.parseInt(s) == 4) {
                    this.setter.screen.addReward(500,this.setter.screen.shopItem500Image);
                    break;
                }
                if (Integer.parseInt(s) == 5) {
                    this.setter.screen.addReward(1500,this.setter.screen.shopItem1500Image);
                    break;
                }
                if (Integer.parseInt(s) == 6) {
                    this.setter.screen.addReward(3000,this.setter.screen.shopItem3000Image);
                    break;
                }
                if (Integer.parseInt(s) == 7) {
                    this.setter.screen.addReward(5000, this.setter.screen.shopItem5000Image);
                    break;
                }
                break;
            }
            case 2: {
                Toast.makeText(GameMain.instance, "获取失败", 1).show();
                break;
            }
        }
    }
}
