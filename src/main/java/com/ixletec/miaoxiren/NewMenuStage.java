package com.ixletec.miaoxiren;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Guided tutorial overlay on a fixed 480x800 coordinate space; showStep walks it through steps 1
 * to 6 in order.
 */
public final class NewMenuStage extends Stage implements GameConstants {
	boolean locked = false;
	MainGame game;
	RopeDrawStage screenManager;
	GameScreen menuListener; 
	private Image mapImage;
	Image arrowImage;
	private Image fireImage;
	private Image tripleImage;
	private Image shieldImage;
	private Image swordImage;
	private Image lockImage;
	private Image frameImage;
	private Image tip6Image;
	private Image fireHintImage;
	private Image tripleHintImage;
	private Image shieldHintImage;
	private Image swordHintImage;
	private Image fullScreenHintImage;
	private Image splitDeliveryImage;

	public NewMenuStage(RopeDrawStage screenManager, GameScreen menuListener, MainGame game) {
		// Stage and camera are both fixed at 480x800 centred on (240, 400), so all positions below
		// are in that space regardless of screen size.
		super(480, 800, false);
		this.game = game;
		this.screenManager = screenManager;
		this.menuListener = menuListener;		
		getCamera().viewportWidth = 480;
		getCamera().viewportHeight = 800;
		getCamera().position.set(240, 400, 0);

		mapImage = new Image(new Texture("xinmenu/ditu.png"));
		arrowImage = new Image(new Texture("xinmenu/down.png"));
		fireImage = new Image(new Texture("xinmenu/huojian.png"));
		tripleImage = new Image(new Texture("xinmenu/jiangluosan.png"));
		shieldImage = new Image(new Texture("xinmenu/dun.png"));
		swordImage = new Image(new Texture("xinmenu/xjin.png"));
		lockImage = new Image(new Texture("xinmenu/suozhu.png"));
		// Item icons sit in one row at y 9, spaced about 94 units apart from x 14 to x 391.
		fireImage.a_ = 14;
		tripleImage.a_ = 108;
		shieldImage.a_ = 203;
		swordImage.a_ = 297;
		lockImage.a_ = 391;
		tripleImage.b_ = fireImage.b_ = shieldImage.b_ = swordImage.b_ = lockImage.b_ = 9;
		
		frameImage = new Image(new Texture("xinmenu/img_zhiyingkuang.png"));
		frameImage.b_ = 100;
		
		tip6Image = new Image(new Texture("xinmenu/tip6.png"));
		// Centred horizontally, then shifted 20 units right; with a 200-wide image that gives (480
		// - 200) / 2 + 20 = 160.
		tip6Image.a_ = (480 - tip6Image.width) / 2 + 20;
		// Vertically centred inside the frame, which must already have its y set at 100 before
		// this line runs.
		tip6Image.b_ = frameImage.b_ + (frameImage.height - tip6Image.height) / 2;
		
		fireHintImage = new Image(new Texture("xinmenu/img_huojianzhiying.png"));
		fireHintImage.a_ = (480 - fireHintImage.width) / 2;
		fireHintImage.b_ = frameImage.b_ + (frameImage.height - fireHintImage.height) / 2;
		
		tripleHintImage = new Image(new Texture("xinmenu/img_jianluosanzhiying.png"));
		tripleHintImage.a_ = (480 - tripleHintImage.width) / 2;
		tripleHintImage.b_ = frameImage.b_ + (frameImage.height - tripleHintImage.height) / 2;
		
		shieldHintImage = new Image(new Texture("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.a_ = (480 - shieldHintImage.width) / 2;
		shieldHintImage.b_ = frameImage.b_ + (frameImage.height - shieldHintImage.height) / 2;

		swordHintImage = new Image(new Texture("xinmenu/img_xitieshizhiying.png"));
		swordHintImage.a_ = (480 - swordHintImage.width) / 2;
		swordHintImage.b_ = frameImage.b_ + (frameImage.height - swordHintImage.height) / 2;

		fullScreenHintImage = new Image(new Texture("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.a_ = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.b_ = frameImage.b_ + (frameImage.height - fullScreenHintImage.height) / 2;
		
		splitDeliveryImage = new Image(new Texture("xinmenu/img_fenbiejiasong.png"));
		splitDeliveryImage.a_ = (480 - splitDeliveryImage.width) / 2;
		// Centred on the whole 800-high screen rather than on the frame, since step 6 removes the
		// frame first.
		splitDeliveryImage.b_ = (800 - splitDeliveryImage.height) / 2;
		
		// Only the map is added here; every other image is added or removed by showStep.
		addActor(mapImage);		
	}
	/**
	 * Repeats the constructor's setup and creates fresh textures; calling it after the constructor
	 * replaces every image field.
	 */
	private void initImages() {
		mapImage = new Image(new Texture("xinmenu/ditu.png"));
		arrowImage = new Image(new Texture("xinmenu/down.png"));
		fireImage = new Image(new Texture("xinmenu/huojian.png"));
		tripleImage = new Image(new Texture("xinmenu/jiangluosan.png"));
		shieldImage = new Image(new Texture("xinmenu/dun.png"));
		swordImage = new Image(new Texture("xinmenu/xjin.png"));
		lockImage = new Image(new Texture("xinmenu/suozhu.png"));
		fireImage.a_ = 14;
		tripleImage.a_ = 108;
		shieldImage.a_ = 203;
		swordImage.a_ = 297;
		lockImage.a_ = 391;
		tripleImage.b_ = fireImage.b_ = shieldImage.b_ = swordImage.b_ = lockImage.b_ = 9;
		
		frameImage = new Image(new Texture("xinmenu/img_zhiyingkuang.png"));
		frameImage.b_ = 100;
		
		tip6Image = new Image(new Texture("xinmenu/tip6.png"));
		tip6Image.a_ = (480 - tip6Image.width) / 2 + 20;
		tip6Image.b_ = frameImage.b_ + (frameImage.height - tip6Image.height) / 2;
		
		fireHintImage = new Image(new Texture("xinmenu/img_huojianzhiying.png"));
		fireHintImage.a_ = (480 - fireHintImage.width) / 2;
		fireHintImage.b_ = frameImage.b_ + (frameImage.height - fireHintImage.height) / 2;
		
		tripleHintImage = new Image(new Texture("xinmenu/img_jianluosanzhiying.png"));
		tripleHintImage.a_ = (480 - tripleHintImage.width) / 2;
		tripleHintImage.b_ = frameImage.b_ + (frameImage.height - tripleHintImage.height) / 2;
		
		shieldHintImage = new Image(new Texture("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.a_ = (480 - shieldHintImage.width) / 2;
		shieldHintImage.b_ = frameImage.b_ + (frameImage.height - shieldHintImage.height) / 2;

		swordHintImage = new Image(new Texture("xinmenu/img_xitieshizhiying.png"));
		swordHintImage.a_ = (480 - swordHintImage.width) / 2;
		swordHintImage.b_ = frameImage.b_ + (frameImage.height - swordHintImage.height) / 2;

		fullScreenHintImage = new Image(new Texture("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.a_ = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.b_ = frameImage.b_ + (frameImage.height - fullScreenHintImage.height) / 2;
		
		splitDeliveryImage = new Image(new Texture("xinmenu/img_fenbiejiasong.png"));
		splitDeliveryImage.a_ = (480 - splitDeliveryImage.width) / 2;
		splitDeliveryImage.b_ = (800 - splitDeliveryImage.height) / 2;
		
		addActor(mapImage);
	}
	// Advances the guide to the given step, moving the bouncing arrow to the next item
	public final void showStep (float step) {
		if (step == 1) {
			// Arrow sits 2 units above the target icon and bounces up to 15 units above it, taking
			// 0.3 s each way.
			arrowImage.a_ = lockImage.a_;
			arrowImage.b_ = lockImage.b_ + lockImage.height + 2;
			// The bounce is queued as a new action on every step; the click listeners clear it, so
			// a step that comes before the previous click leaves two bounces running.
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.a_, lockImage.b_ + lockImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.a_, lockImage.b_ + lockImage.height + 2, 0.3f))));
			addActor(frameImage);
			addActor(fullScreenHintImage);
			addActor(lockImage);
			addActor(arrowImage);
			// Replaces the map's listener so clicks on the map do nothing while the guide runs.
			mapImage.setClickListener(new EmptyClickListener(this));
			lockImage.setClickListener(new ConfirmClickListener(this));
		} else if (step == 2) {
			arrowImage.a_ = swordImage.a_;			
			arrowImage.b_ = swordImage.b_ + swordImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.a_, swordImage.b_ + swordImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.a_, swordImage.b_ + swordImage.height + 2, 0.3f))));
			removeActor(fullScreenHintImage);
			addActor(swordHintImage);
			
			// The previous item's icon is removed so only the current target is on screen and
			// clickable.
			removeActor(lockImage);
			addActor(swordImage);
			swordImage.setClickListener(new OptionOneClickListener(this));
		} else if (step == 3) {	
			arrowImage.a_ = fireImage.a_;
			arrowImage.b_ = fireImage.b_ + fireImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.a_, fireImage.b_ + fireImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.a_, fireImage.b_ + fireImage.height + 2, 0.3f))));
			removeActor(swordHintImage);
			addActor(fireHintImage);
			
			removeActor(swordImage);
			addActor(fireImage);
			fireImage.setClickListener(new OptionThreeClickListener(this));
		} else if (step == 4) {	
			arrowImage.a_ = tripleImage.a_;
			arrowImage.b_ = tripleImage.b_ + tripleImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.a_, tripleImage.b_ + tripleImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.a_, tripleImage.b_ + tripleImage.height + 2, 0.3f))));
			removeActor(fireHintImage);
			addActor(tripleHintImage);

			removeActor(fireImage);
			addActor(tripleImage);
			tripleImage.setClickListener(new OptionFourClickListener(this));
		} else if (step == 5) {
			arrowImage.a_ = shieldImage.a_;
			arrowImage.b_ = shieldImage.b_ + shieldImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.a_, shieldImage.b_ + shieldImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.a_, shieldImage.b_ + shieldImage.height + 2, 0.3f))));
			removeActor(tripleHintImage);
			addActor(shieldHintImage);
			
			removeActor(tripleImage);
			addActor(shieldImage);
			shieldImage.setClickListener(new OptionFiveClickListener(this));
		} else if (step == 6) {
			removeActor(shieldHintImage);
			removeActor(frameImage);
			// The arrow is removed without clearing its actions; on this path the shield click has
			// already cleared them.
			removeActor(arrowImage);
			removeActor(shieldImage);
			
			addActor(splitDeliveryImage);
			// From here, a click anywhere on the map leaves the menu through menuListener.
			mapImage.setClickListener(new ExitClickListener(this));
		}
	}
	
	public final boolean isLocked() {
		return locked;
	}	
	public final void lock() {
		locked = true;
	}
}
