/*
 * Runs a six-step guide on a fixed 480 by 800 stage over a map image. The constructor loads every
 * texture through textures and positions the icons and hints, but adds only the map to the stage.
 * showStep then adds a frame, a hint, one item icon and a bouncing arrow, and at each later step
 * it swaps in the next hint and icon. The listeners it installs clear locked and, through step 5,
 * stop the arrow; after step 6 a map tap reaches ExitClickListener. dispose frees the textures
 * before the stage itself.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class NewMenuStage extends Stage implements GameConstants {
	/**
	 * Set by lock(), cleared by the guide's click listeners when their target is tapped, and read
	 * through isLocked().
	 */
	boolean locked = false;
	MainGame game;
	/**
	 * Read by ConfirmClickListener, which finishes its stroke on the step 1 tap.
	 */
	RopeDrawStage drawStage;
	/**
	 * ExitClickListener calls its onExit after the final step.
	 */
	GameScreen menuListener; 
	private Image mapImage;
	/**
	 * Package visible so that the click listeners can stop its bounce with clearActions.
	 */
	Image arrowImage;
	private Image rocketImage;
	private Image parachuteImage;
	private Image shieldImage;
	private Image magnetImage;
	private Image fullScreenImage;
	private Image frameImage;
	private Image tip6Image;
	private Image rocketHintImage;
	private Image parachuteHintImage;
	private Image shieldHintImage;
	private Image magnetHintImage;
	private Image fullScreenHintImage;
	private Image bonusImage;
	/** Textures the constructor makes; dispose() frees them. */
	private final OwnedTextures textures = new OwnedTextures();

	public NewMenuStage(RopeDrawStage drawStage, GameScreen menuListener, MainGame game) {
		// The camera is centered on 240,400 so that world 0,0 is the bottom-left corner and the
		// fixed pixel positions below map straight onto the 480 by 800 stage.
		super(480, 800, false);
		this.game = game;
		this.drawStage = drawStage;
		this.menuListener = menuListener;		
		getCamera().viewportWidth = 480;
		getCamera().viewportHeight = 800;
		getCamera().position.set(240, 400, 0);

		mapImage = new Image(textures.load("xinmenu/ditu.png"));
		arrowImage = new Image(textures.load("xinmenu/down.png"));
		rocketImage = new Image(textures.load("xinmenu/huojian.png"));
		parachuteImage = new Image(textures.load("xinmenu/jiangluosan.png"));
		shieldImage = new Image(textures.load("xinmenu/dun.png"));
		magnetImage = new Image(textures.load("xinmenu/xjin.png"));
		fullScreenImage = new Image(textures.load("xinmenu/suozhu.png"));
		// The five icons sit in one row at y 9, 94 or 95 units apart; from left to right they are
		// rocket, parachute, shield, magnet and full-screen.
		rocketImage.x = 14;
		parachuteImage.x = 108;
		shieldImage.x = 203;
		magnetImage.x = 297;
		fullScreenImage.x = 391;
		parachuteImage.y = rocketImage.y = shieldImage.y = magnetImage.y = fullScreenImage.y = 9;
		
		frameImage = new Image(textures.load("xinmenu/img_zhiyingkuang.png"));
		frameImage.y = 100;
		
		tip6Image = new Image(textures.load("xinmenu/tip6.png"));
		// tip6 is centered like the hints but shifted 20 units to the right.
		tip6Image.x = (480 - tip6Image.width) / 2 + 20;
		tip6Image.y = frameImage.y + (frameImage.height - tip6Image.height) / 2;
		
		rocketHintImage = new Image(textures.load("xinmenu/img_huojianzhiying.png"));
		rocketHintImage.x = (480 - rocketHintImage.width) / 2;
		// Each hint is centered across the 480 width and vertically inside the frame: with a
		// 200-high frame and a 120-high hint, y = 100 + (200 - 120) / 2 = 140.
		rocketHintImage.y = frameImage.y + (frameImage.height - rocketHintImage.height) / 2;
		
		parachuteHintImage = new Image(textures.load("xinmenu/img_jianluosanzhiying.png"));
		parachuteHintImage.x = (480 - parachuteHintImage.width) / 2;
		parachuteHintImage.y = frameImage.y + (frameImage.height - parachuteHintImage.height) / 2;
		
		shieldHintImage = new Image(textures.load("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.x = (480 - shieldHintImage.width) / 2;
		shieldHintImage.y = frameImage.y + (frameImage.height - shieldHintImage.height) / 2;

		magnetHintImage = new Image(textures.load("xinmenu/img_xitieshizhiying.png"));
		magnetHintImage.x = (480 - magnetHintImage.width) / 2;
		magnetHintImage.y = frameImage.y + (frameImage.height - magnetHintImage.height) / 2;

		fullScreenHintImage = new Image(textures.load("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.x = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.y = frameImage.y + (frameImage.height - fullScreenHintImage.height) / 2;
		
		bonusImage = new Image(textures.load("xinmenu/img_fenbiejiasong.png"));
		bonusImage.x = (480 - bonusImage.width) / 2;
		// The bonus image is centered on the whole 480 by 800 stage.
		bonusImage.y = (800 - bonusImage.height) / 2;
		
		// Only the map goes on stage here; showStep adds the rest.
		addActor(mapImage);		
	}
	/**
	 * Builds the same images and layout as the constructor, but creates each Texture directly
	 * instead of through textures.
	 */
	private void initImages() {
		mapImage = new Image(new Texture("xinmenu/ditu.png"));
		arrowImage = new Image(new Texture("xinmenu/down.png"));
		rocketImage = new Image(new Texture("xinmenu/huojian.png"));
		parachuteImage = new Image(new Texture("xinmenu/jiangluosan.png"));
		shieldImage = new Image(new Texture("xinmenu/dun.png"));
		magnetImage = new Image(new Texture("xinmenu/xjin.png"));
		fullScreenImage = new Image(new Texture("xinmenu/suozhu.png"));
		rocketImage.x = 14;
		parachuteImage.x = 108;
		shieldImage.x = 203;
		magnetImage.x = 297;
		fullScreenImage.x = 391;
		parachuteImage.y = rocketImage.y = shieldImage.y = magnetImage.y = fullScreenImage.y = 9;
		
		frameImage = new Image(new Texture("xinmenu/img_zhiyingkuang.png"));
		frameImage.y = 100;
		
		tip6Image = new Image(new Texture("xinmenu/tip6.png"));
		tip6Image.x = (480 - tip6Image.width) / 2 + 20;
		tip6Image.y = frameImage.y + (frameImage.height - tip6Image.height) / 2;
		
		rocketHintImage = new Image(new Texture("xinmenu/img_huojianzhiying.png"));
		rocketHintImage.x = (480 - rocketHintImage.width) / 2;
		rocketHintImage.y = frameImage.y + (frameImage.height - rocketHintImage.height) / 2;
		
		parachuteHintImage = new Image(new Texture("xinmenu/img_jianluosanzhiying.png"));
		parachuteHintImage.x = (480 - parachuteHintImage.width) / 2;
		parachuteHintImage.y = frameImage.y + (frameImage.height - parachuteHintImage.height) / 2;
		
		shieldHintImage = new Image(new Texture("xinmenu/img_hudunzhiying.png"));
		shieldHintImage.x = (480 - shieldHintImage.width) / 2;
		shieldHintImage.y = frameImage.y + (frameImage.height - shieldHintImage.height) / 2;

		magnetHintImage = new Image(new Texture("xinmenu/img_xitieshizhiying.png"));
		magnetHintImage.x = (480 - magnetHintImage.width) / 2;
		magnetHintImage.y = frameImage.y + (frameImage.height - magnetHintImage.height) / 2;

		fullScreenHintImage = new Image(new Texture("xinmenu/img_quanpingxianzhiying.png"));
		fullScreenHintImage.x = (480 - fullScreenHintImage.width) / 2;
		fullScreenHintImage.y = frameImage.y + (frameImage.height - fullScreenHintImage.height) / 2;
		
		bonusImage = new Image(new Texture("xinmenu/img_fenbiejiasong.png"));
		bonusImage.x = (480 - bonusImage.width) / 2;
		bonusImage.y = (800 - bonusImage.height) / 2;
		
		addActor(mapImage);
	}

	/**
	 * Frees the owned textures first, then the stage's own resources.
	 */
	@Override
	public void dispose() {
		this.textures.dispose();
		super.dispose();
	}

	// Advances the guide to the given step, moving the bouncing arrow to the next item
	public final void showStep (float step) {
		// step is a float compared with whole numbers, so only exactly 1 through 6 match; any
		// other value leaves the stage unchanged.
		if (step == 1) {
			// The arrow starts at the icon's x, 2 units above the icon's top edge.
			arrowImage.x = fullScreenImage.x;
			arrowImage.y = fullScreenImage.y + fullScreenImage.height + 2;
			// Bounces forever between 2 and 15 units above the icon, 0.3 s each way for a 0.6 s
			// cycle, until a click listener clears its actions.
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, fullScreenImage.y + fullScreenImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, fullScreenImage.y + fullScreenImage.height + 2, 0.3f))));
			// Step 1 adds the frame and the arrow once; later steps keep them on stage and only
			// swap the hint and icon, so step 1 has to run first.
			addActor(frameImage);
			addActor(fullScreenHintImage);
			addActor(fullScreenImage);
			addActor(arrowImage);
			// During the guide the map gets a listener that does nothing, and the full-screen icon
			// gets the one that finishes the stroke.
			mapImage.setClickListener(new EmptyClickListener(this));
			fullScreenImage.setClickListener(new ConfirmClickListener(this));
		} else if (step == 2) {
			arrowImage.x = magnetImage.x;			
			arrowImage.y = magnetImage.y + magnetImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, magnetImage.y + magnetImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, magnetImage.y + magnetImage.height + 2, 0.3f))));
			// Each later step removes the hint and icon that the previous step added, so the steps
			// are meant to run in order from 1 to 6.
			removeActor(fullScreenHintImage);
			addActor(magnetHintImage);
			
			removeActor(fullScreenImage);
			addActor(magnetImage);
			magnetImage.setClickListener(new OptionOneClickListener(this));
		} else if (step == 3) {	
			arrowImage.x = rocketImage.x;
			arrowImage.y = rocketImage.y + rocketImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, rocketImage.y + rocketImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, rocketImage.y + rocketImage.height + 2, 0.3f))));
			removeActor(magnetHintImage);
			addActor(rocketHintImage);
			
			removeActor(magnetImage);
			addActor(rocketImage);
			rocketImage.setClickListener(new OptionThreeClickListener(this));
		} else if (step == 4) {	
			arrowImage.x = parachuteImage.x;
			arrowImage.y = parachuteImage.y + parachuteImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, parachuteImage.y + parachuteImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, parachuteImage.y + parachuteImage.height + 2, 0.3f))));
			removeActor(rocketHintImage);
			addActor(parachuteHintImage);

			removeActor(rocketImage);
			addActor(parachuteImage);
			parachuteImage.setClickListener(new OptionFourClickListener(this));
		} else if (step == 5) {
			arrowImage.x = shieldImage.x;
			arrowImage.y = shieldImage.y + shieldImage.height + 2;
			arrowImage.action(Forever.$(Sequence.$(MoveTo.$(arrowImage.x, shieldImage.y + shieldImage.height + 15, 0.3f), 
					MoveTo.$(arrowImage.x, shieldImage.y + shieldImage.height + 2, 0.3f))));
			removeActor(parachuteHintImage);
			addActor(shieldHintImage);
			
			removeActor(parachuteImage);
			addActor(shieldImage);
			shieldImage.setClickListener(new OptionFiveClickListener(this));
		} else if (step == 6) {
			// Step 6 removes the frame, the arrow and the last hint and icon, then shows the bonus
			// image; the next map tap goes to ExitClickListener.
			removeActor(shieldHintImage);
			removeActor(frameImage);
			removeActor(arrowImage);
			removeActor(shieldImage);
			
			addActor(bonusImage);
			mapImage.setClickListener(new ExitClickListener(this));
		}
	}
	
	public final boolean isLocked() {
		return locked;
	}	
	/**
	 * Sets the flag that the guide's click listeners clear when tapped.
	 */
	public final void lock() {
		locked = true;
	}
}
