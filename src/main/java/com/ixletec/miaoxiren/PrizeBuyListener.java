/*
 * Claim-button handler for PrizeDialog. Instead of billing directly from the click, it posts a
 * PrizeBillingTask to GameMain's UI thread.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class PrizeBuyListener implements ClickListener {
    final PrizeDialog dialog;

    PrizeBuyListener(final PrizeDialog dialog) {
        this.dialog = dialog;
    }

    public final void click(final Actor actor, final float x, final float y) {
        GameMain.instance.runOnUiThread(new PrizeBillingTask(this));
    }
}
