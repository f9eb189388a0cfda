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
		this.owner.owner.controller.playSoundEffect(1);
		this.owner.owner.showing = false;
		this.owner.owner.removeActor(this.owner.owner.backgroundImage);
		this.owner.owner.removeActor(this.owner.owner.boxImage);
		this.owner.owner.removeActor(this.owner.owner.rewardWidget);
		this.owner.owner.removeActor(this.owner.owner.giftImage);
		this.owner.owner.removeActor(this.owner.owner.giftImageSecond);
		this.owner.owner.removeActor(this.owner.owner.closeImage);
		this.owner.owner.removeActor(this.owner.owner.claimButton);
		Gdx.input.setInputProcessor(this.owner.owner.inputProcessor);
		switch (resultCode) {
			case 1: {
				this.owner.owner.quanpingCount += 2;
				this.owner.owner.huojianCount += 2;
				this.owner.owner.dunpaiCount += 2;
				this.owner.owner.xjinCount += 2;
				this.owner.owner.coinCount += 2;
				this.owner.owner.owner.applyItem(this.owner.owner.stageIndex, this.owner.owner.huojianCount, this.owner.owner.quanpingCount, this.owner.owner.dunpaiCount, this.owner.owner.xjinCount, this.owner.owner.coinCount);
				break;
			}
			case 2: {
				String message = "\u83b7\u53d6\u5931\u8d25";
				Toast.makeText(GameMain.instance, message, 1).show();
				break;
			}
		}
	}
}
