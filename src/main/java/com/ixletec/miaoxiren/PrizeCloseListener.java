/*
 * Close-image handler for PrizeDialog. It calls close, which removes the dialog's actors and hands
 * input back to the parent screen.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

final class PrizeCloseListener implements ClickListener {
    final PrizeDialog dialog;

    PrizeCloseListener(final PrizeDialog dialog) {
        this.dialog = dialog;
    }

    public final void click(final Actor actor, final float x, final float y) {
        this.dialog.close();
    }
}
