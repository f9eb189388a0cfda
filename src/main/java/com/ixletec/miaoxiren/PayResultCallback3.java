/*
 * Pay callback for RewardStage. On every result it plays sound 1, closes the dialog and gives
 * input back to the rope-drawing stage. On code 1 it adds 2 to each of the five item counts held
 * by the dialog and passes them to the game screen's applyItem with the stored item index. On code
 * 2 it shows a long toast with a fixed message.
 */
package com.ixletec.miaoxiren;

import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;

final class PayResultCallback3 implements GameInterface.IPayCallback {
	final PayInitRunnable2 owner;
	
	PayResultCallback3(PayInitRunnable2 initRunnable) {
		this.owner = initRunnable;
	}
	
	@Override
	public final void onResult(int resultCode, String billingIndex, Object extra) {
		this.owner.owner.game.playSoundEffect(1);
		// Closing happens before the result is checked, so a failed or cancelled payment still
		// closes the dialog.
		this.owner.owner.showing = false;
		this.owner.owner.removeActor(this.owner.owner.backgroundImage);
		this.owner.owner.removeActor(this.owner.owner.boxImage);
		this.owner.owner.removeActor(this.owner.owner.rewardWidget);
		this.owner.owner.removeActor(this.owner.owner.giftImage);
		this.owner.owner.removeActor(this.owner.owner.giftImageSecond);
		this.owner.owner.removeActor(this.owner.owner.closeImage);
		this.owner.owner.removeActor(this.owner.owner.claimButton);
		// Input goes back to the stage saved in RewardStage's constructor.
		Gdx.input.setInputProcessor(this.owner.owner.inputProcessor);
		switch (resultCode) {
			case 1: {
				// Example: counts of rocket 0, parachute 1, shield 0, magnet 3, full screen 0
				// become 2, 3, 2, 5, 2.
				this.owner.owner.parachuteCount += 2;
				this.owner.owner.rocketCount += 2;
				this.owner.owner.shieldCount += 2;
				this.owner.owner.magnetCount += 2;
				this.owner.owner.fullScreenCount += 2;
				// The screen receives the raised counts and the item index that show was given,
				// e.g. 3 from the shield button.
				this.owner.owner.owner.applyItem(this.owner.owner.itemIndex, this.owner.owner.rocketCount, this.owner.owner.parachuteCount, this.owner.owner.shieldCount, this.owner.owner.magnetCount, this.owner.owner.fullScreenCount);
				break;
			}
			// A toast duration of 1 is Toast.LENGTH_LONG.
			case 2: {
				String message = "\u83b7\u53d6\u5931\u8d25";
				Toast.makeText(GameMain.instance, message, 1).show();
				break;
			}
		}
	}
}
