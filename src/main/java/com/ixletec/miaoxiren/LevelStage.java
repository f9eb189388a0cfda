package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Stage for the level map that turns vertical drags into camera scrolling and sends BACK to the
 * main menu.
 */
public final class LevelStage extends Stage implements GameConstants, ParentScreen{

	private float touchX;
	private float touchY;
	
	private LevelSelectScreen levelScreen;
	
	public LevelStage(LevelSelectScreen levelScreen,MainGame game) {
		super(SCREEN_WIDTH, SCREEN_HEIGHT, false);
		this.levelScreen = levelScreen;
		this.game = game;
		this.getCamera().viewportWidth = SCREEN_WIDTH;
		this.getCamera().viewportHeight = SCREEN_HEIGHT;
		this.getCamera().position.set(240f,400f,0);
	}
	
	private MainGame game;

	@Override
	public final boolean touchDown(int x, int y, int pointer, int button) {
		
		// Converts the screen touch to 480x800 virtual units, x offset by the camera, with y flipped
		// because screen y grows downward.
		touchX = x * 480f /Gdx.graphics.getWidth() + (this.getCamera().position.x - 240f);
		touchY = 800f - y * 800f /Gdx.graphics.getHeight();
			
		return super.touchDown(x, y, pointer, button);
	}

	@Override
	public final boolean touchDragged(int x, int y, int pointer) {
		
		float tempX = x * 480f /Gdx.graphics.getWidth() + (this.getCamera().position.x - 240f);
		// y takes no camera offset: with one, each scroll of the camera would count as finger
		// movement on the next drag event.
		float tempY = 800f - y * 800f /Gdx.graphics.getHeight();
		
		// Drags of 15 units or less are ignored, so a tap can still click a button. The start
		// point is reset only after a scroll.
		if(Math.abs(tempY - touchY) > 15)
		{
			// Dragging up scrolls down, so the map follows the finger at two-thirds speed; e.g. a
			// 30-unit drag scrolls by -20.
			levelScreen.scrollCamera(-(tempY - touchY)/1.5f);
			touchX = tempX;
			touchY = tempY;
			
		}
			
		return super.touchDragged(x, y, pointer);
	}
	
	@Override
	public final boolean keyDown(int keyCode)
	{
		System.out.println("key" + keyCode);
		if(keyCode == Keys.BACK)
			game.setScreen(new MainMenuScreen(game));
		
		return super.keyDown(keyCode);
	}
	
}
