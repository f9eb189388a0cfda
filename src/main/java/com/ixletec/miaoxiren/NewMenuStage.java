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
	/** Textures the constructor makes; dispose() frees them. */
	private final OwnedTextures textures = new OwnedTextures();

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

		mapImage = new Image(textures.load("xinmenu/ditu.png"));
		arrowImage = new Image(textures.load("xinmenu/down.png"));
		fireImage = new Image(textures.load("xinmenu/huojian.png"));
		tripleImage = new Image(textures.load("xinmenu/jiangluosan.png"));
		shieldImage = new Image(textures.load("xinmenu/dun.png"));
		swordImage = new Image(textures.load("xinmenu/xjin.png"));
		lockImage = new Image(textures.load("xinmenu/suozhu.png"));
		// Item icons sit in one row at y 9, spaced about 94 units apart from x 14 to x 391.
		fireImage.x = 14;
		tripleImage.x = 108;
		shieldImage.x = 203;
		swordImage.x = 297;
		lockImage.x = 391;
		tripleImage.y = fireImage.y = shieldImage.y = swordImage.y = lockImage.y = 9;
		
		frameImage = new Image(textures.load("xinmenu/img_zhiyingkuang.png"));
		frameImage.y = 100;
		
		tip6Image = new Image(textures.load("xinmenu/tip6.png"));
		// Centred horizontally, then shifted 20 units right; with a 200-wide image that gives (480
		// - 200) / 2 + 20 = 160.
		tip6Image.x = (480 - tip6Image.width) / 2 + 20;
		// Vertically centred inside the frame, which must already have its y set at 100 before
		// this line runs.
		tip6Image.y = frameImage.y + (frameImage.height - tip6Image.height) / 2;
		
		fireHintImage = new Image(textures.load("xinmenu/img_huojianzhiying.png"));
		fireHintImage.x = (480 - fireHintImage.width) / 2;
		fireHintImage.y = frameImage.y + (frameImage.height - fireHintImage.height) / 2;
		
		tripleHintImage = new Image(textures.load("xinmenu/img_jianluosanzhiying.png"));
		tripleHintImage.x = (480 - tripleHintImage.width) / 2;
		tripleHintImage.y = frameImage.y + (frameImage.height - tripleHintImage.height) / 2;
		
		shieldHintImage = new Image(textures.load("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.x = (480 - shieldHintImage.width) / 2;
		shieldHintImage.y = frameImage.y + (frameImage.height - shieldHintImage.height) / 2;

		swordHintImage = new Image(textures.load("xinmenu/img_xitieshizhiying.png"));
		swordHintImage.x = (480 - swordHintImage.width) / 2;
		swordHintImage.y = frameImage.y + (frameImage.height - swordHintImage.height) / 2;

		fullScreenHintImage = new Image(textures.load("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.x = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.y = frameImage.y + (frameImage.height - fullScreenHintImage.height) / 2;
		
		splitDeliveryImage = new Image(textures.load("xinmenu/img_fenbiejiasong.png"));
		splitDeliveryImage.x = (480 - splitDeliveryImage.width) / 2;
		// Centred on the whole 800-high screen rather than on the frame, since step 6 removes the
		// frame first.
		splitDeliveryImage.y = (800 - splitDeliveryImage.height) / 2;
		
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
		fireImage.x = 14;
		tripleImage.x = 108;
		shieldImage.x = 203;
		swordImage.x = 297;
		lockImage.x = 391;
		tripleImage.y = fireImage.y = shieldImage.y = swordImage.y = lockImage.y = 9;
		
		frameImage = new Image(new Texture("xinmenu/img_zhiyingkuang.png"));
		frameImage.y = 100;
		
		tip6Image = new Image(new Texture("xinmenu/tip6.png"));
		tip6Image.x = (480 - tip6Image.width) / 2 + 20;
		tip6Image.y = frameImage.y + (frameImage.height - tip6Image.height) / 2;
		
		fireHintImage = new Image(new Texture("xinmenu/img_huojianzhiying.png"));
		fireHintImage.x = (480 - fireHintImage.width) / 2;
		fireHintImage.y = frameImage.y + (frameImage.height - fireHintImage.height) / 2;
		
		tripleHintImage = new Image(new Texture("xinmenu/img_jianluosanzhiying.png"));
		tripleHintImage.x = (480 - tripleHintImage.width) / 2;
		tripleHintImage.y = frameImage.y + (frameImage.height - tripleHintImage.height) / 2;
		
		shieldHintImage = new Image(new Texture("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.x = (480 - shieldHintImage.width) / 2;
		shieldHintImage.y = frameImage.y + (frameImage.height - shieldHintImage.height) / 2;

		swordHintImage = new Image(new Texture("xinmenu/img_xitieshizhiying.png"));
		swordHintImage.x = (480 - swordHintImage.width) / 2;
		swordHintImage.y = frameImage.y + (frameImage.height - swordHintImage.height) / 2;

		fullScreenHintImage = new Image(new Texture("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.x = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.y = frameImage.y + (frameImage.height - fullScreenHintImage.height) / 2;
		
		splitDeliveryImage = new Image(new Texture("xinmenu/img_fenbiejiasong.png"));
		splitDeliveryImage.x = (480 - splitDeliveryImage.width) / 2;
		splitDeliveryImage.y = (800 - splitDeliveryImage.height) / 2;
		
		addActor(mapImage);
	}

	@Override
	public void dispose() {
		this.textures.dispose();
		super.dispose();
	}

	// Advances the guide to the given step, moving the bouncing arrow to the next item
	public final void showStep (float step) {
		if (step == 1) {
			// Arrow sits 2 units above the target icon and bounces up to 15 units above it, taking
			// 0.3 s each way.
			arrowImage.x = lockImage.x;
			arrowImage.y = lockImage.y + lockImage.height + 2;
			// The bounce is queued as a new action on every step; the click listeners clear it, so
			// a step that comes before the previous click leaves two bounces running.
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, lockImage.y + lockImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, lockImage.y + lockImage.height + 2, 0.3f))));
			addActor(frameImage);
			addActor(fullScreenHintImage);
			addActor(lockImage);
			addActor(arrowImage);
			// Replaces the map's listener so clicks on the map do nothing while the guide runs.
			mapImage.setClickListener(new EmptyClickListener(this));
			lockImage.setClickListener(new ConfirmClickListener(this));
		} else if (step == 2) {
			arrowImage.x = swordImage.x;			
			arrowImage.y = swordImage.y + swordImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, swordImage.y + swordImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, swordImage.y + swordImage.height + 2, 0.3f))));
			removeActor(fullScreenHintImage);
			addActor(swordHintImage);
			
			// The previous item's icon is removed so only the current target is on screen and
			// clickable.
			removeActor(lockImage);
			addActor(swordImage);
			swordImage.setClickListener(new OptionOneClickListener(this));
		} else if (step == 3) {	
			arrowImage.x = fireImage.x;
			arrowImage.y = fireImage.y + fireImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, fireImage.y + fireImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, fireImage.y + fireImage.height + 2, 0.3f))));
			removeActor(swordHintImage);
			addActor(fireHintImage);
			
			removeActor(swordImage);
			addActor(fireImage);
			fireImage.setClickListener(new OptionThreeClickListener(this));
		} else if (step == 4) {	
			arrowImage.x = tripleImage.x;
			arrowImage.y = tripleImage.y + tripleImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, tripleImage.y + tripleImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, tripleImage.y + tripleImage.height + 2, 0.3f))));
			removeActor(fireHintImage);
			addActor(tripleHintImage);

			removeActor(fireImage);
			addActor(tripleImage);
			tripleImage.setClickListener(new OptionFourClickListener(this));
		} else if (step == 5) {
			arrowImage.x = shieldImage.x;
			arrowImage.y = shieldImage.y + shieldImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, shieldImage.y + shieldImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, shieldImage.y + shieldImage.height + 2, 0.3f))));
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
