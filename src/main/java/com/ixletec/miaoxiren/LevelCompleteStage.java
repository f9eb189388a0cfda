/*
 * Screen shown when a level is cleared. It layers a background, a centred congratulation image, a
 * next-level button and a flower particle emitter. The constructor loads its textures through
 * OwnedTextures, and dispose() frees them. markFinished sets the finished flag, and
 * NextLevelClickListener clears it, calls listener.onNextLevel and removes the emitter.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.FlowerEmitter;

/*
 * 通关了，要显示的界面内容。
 */

public final class LevelCompleteStage extends Stage implements GameConstants {
	/**
	 * Set by markFinished, read through isFinished, and reset to false by the next-level click.
	 */
	boolean finished = false;
	/**
	 * Receives onNextLevel when the button is clicked.
	 */
	LevelListener listener;
	MainGame game;
	FlowerEmitter flowerEffect;
	/** Textures the constructor makes; dispose() frees them. */
	private final OwnedTextures textures = new OwnedTextures();
	
	public LevelCompleteStage(MainGame game, LevelListener listener) {
		// Passes stretch false, unlike BackKeyStage, which passes true.
		super(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		this.game = game;
		this.listener = listener;
		
		// background image.
		Image background = new Image(textures.load("xinmenu/ditu.png"));

		// centered on the stage
		Image image = new Image(textures.load("guanka/img_gongxiguoguan.png"));
		// Centres horizontally and vertically. For example, a 300-wide image on an 800-wide stage
		// gets x = (800 - 300) / 2 = 250.
		image.x = (SCREEN_WIDTH-image.width)/2;
		image.y = (SCREEN_HEIGHT-image.height)/2;
		
		Image btnNextLevel = new Image(textures.load("guanka/btn_xiayiguan.png"));
		btnNextLevel.x = (SCREEN_WIDTH-btnNextLevel.width)/2;
		// Places the button 15 units above the image's bottom edge so it overlaps the lower part.
		// It is added after the image, so it draws on top.
		btnNextLevel.y = image.y+15;
		
		// Actors draw in the order they are added: background first, then the image, then the
		// button.
		addActor(background);
		addActor(image);
		addActor(btnNextLevel);
		
		// Added last, so the flowers draw over everything else on the stage.
		flowerEffect = new FlowerEmitter(LEVEL_COMPLETE_FLOWER_ZONE, game);
		addActor(flowerEffect);
		btnNextLevel.setClickListener(new NextLevelClickListener(this));
		
		// camera viewport
		this.getCamera().viewportWidth = SCREEN_WIDTH;
		this.getCamera().viewportHeight = SCREEN_HEIGHT;

		// Centring the camera on half the stage size maps stage coordinates 0..SCREEN_WIDTH and
		// 0..SCREEN_HEIGHT onto the viewport.
		this.getCamera().position.set(SCREEN_WIDTH/2, SCREEN_HEIGHT/2, 0);
	

	}

	private void buildLayout() {
		// background image.
		Image background = new Image(new Texture("xinmenu/ditu.png"));

		// centered on the stage
		Image image = new Image(new Texture("guanka/img_gongxiguoguan.png"));
		image.x = (SCREEN_WIDTH - image.width) / 2;
		image.y = (SCREEN_HEIGHT - image.height) / 2;
		
		Image btnNextLevel = new Image(new Texture("guanka/btn_xiayiguan.png"));
		btnNextLevel.x = (SCREEN_WIDTH-btnNextLevel.width)/2;
		btnNextLevel.y = image.y+15;
		
		addActor(background);
		addActor(image);
		addActor(btnNextLevel);

		flowerEffect = new FlowerEmitter(LEVEL_COMPLETE_FLOWER_ZONE, game);
		addActor(flowerEffect);
		
		btnNextLevel.setClickListener(new NextLevelClickListener(this));

	}
	

	@Override
	public void dispose() {
		// Frees the textures the constructor loaded, then lets Stage release its own resources.
		this.textures.dispose();
		super.dispose();
	}

	public final void markFinished() {
		finished = true;
	}

	public final boolean isFinished() {
		return finished;
	}
}
