/*
 * Shows a loading stage while four asset groups load, then on the first fully loaded frame builds
 * the main menu stage along with the wheel, help and exit stages. Each frame draws the menu first
 * and layers the wheel, help dialog and exit stage over it according to showWheel, helpShowing and
 * exitStage.isShowing(). The public show and hide methods at the end flip those flags and move
 * input between the stages; HelpIconClickListener, for one, calls showHelp. show must run before
 * render, because the loading branch draws loadingStage.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.HudSprite;
import com.game.actor.LoadingBar;

public final class MainMenuScreen implements Screen, GameConstants {
	MainGame game;
	private Texture backgroundTexture;
	// Made here rather than fetched from an AssetManager, so hide disposes them.
	private Texture loadingTexture, helpTexture;

	private Image backgroundImage;

	private HudSprite logoAnimation;
	private BackKeyStage mainStage;

	private Button[] buttons;

	/**
	 * Built in show and drawn on every frame until all four asset groups finish; hide disposes it
	 * in both of its branches.
	 */
	private Stage loadingStage;
	private LoadingBar loadingView;
	private int counter = 0;
	private boolean ready = false;
	private Button startButton;
	private Image settingsImage;
	private Image helpImage;
	/**
	 * Set by showHelp and cleared by hideHelp; while it is true, render draws helpStage above the
	 * menu and the wheel.
	 */
	private boolean helpShowing = false;
	private boolean firstEnter = false;
	/**
	 * Becomes true on the first frame in which all four asset groups report loaded; it guards the
	 * one-time menu setup in render and picks the disposal branch in hide.
	 */
	private boolean initialized = false;
	private final int limit = 10;
	private float animTime = 0;
	private int animDirection = 0;
	private boolean animating = false;
	private LuckyWheelStage wheelStage;
	/**
	 * True while the wheel stage is drawn; every loading frame sets it and showMainStage clears
	 * it.
	 */
	private boolean showWheel = false;
	private ExitRewardStage exitStage;

	public MainMenuScreen(MainGame game) {
		this.game = game;
		// firstEnter becomes true when the stored "firstenter" preference is missing or true,
		// since true is the default passed to getBoolean.
		if (GameMain.instance.getPrefs().getBoolean("firstenter", true)) {					
			firstEnter = true;
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#dispose()
	 */
	@Override
	public void dispose() {
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#hide()
	 */
	@Override
	public void hide() {
		// These stages are created only in show and in the first loaded frame; hiding the screen
		// before loading ends leaves all but loadingStage null.
		if (!initialized) {
			loadingStage.dispose();
			loadingTexture.dispose();
			return;
		}
		mainStage.dispose();
		loadingStage.dispose();
		loadingTexture.dispose();
		wheelStage.dispose();
		exitStage.dispose();
		helpStage.dispose();
		helpTexture.dispose();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#pause()
	 */
	@Override
	public void pause() {
		
	}
	
	/**
	 * Package visible because HelpIconClickListener hands input to it directly.
	 */
	HelpStage helpStage;
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#render(float)
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

		// The && chain short-circuits, so a later asset group is updated only in frames where
		// every earlier one already returned true; the menu branch runs only once all four report
		// done.
		if (game.gameAssets.update() && game.backgroundAssets.update()
				&& game.soundAssets.update() && game.uiAssets.update()) {
			if (!initialized) {				
				initialized = true;
				mainStage = new BackKeyStage(this);
				exitStage = new ExitRewardStage(this);
				helpStage = new HelpStage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), game, this);
				wheelStage = new LuckyWheelStage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), this, 
						null, game);
				backgroundTexture = game.getBackgroundAssets().get(
						"background/zhujiemiandi.jpg", Texture.class);
				backgroundImage = new Image(backgroundTexture);
				
				// Both button states come from one texture: the 184 by 60 region at its left edge
				// and the region of the same size beside it at x 184.
				this.startButton = new Button(new TextureRegion(game
						.getBackgroundAssets().get(
								"background/starplay_lian.png", Texture.class),
						0, 0, 184, 60), new TextureRegion(
						game.getBackgroundAssets().get(
										"background/starplay_lian.png", Texture.class),
								184, 0, 184, 60));
				// Centers the button on x 240, the middle of the 480-wide frame these fixed
				// coordinates assume, and raises it two button heights above the bottom.
				this.startButton.x = 240 - this.startButton.width / 2;
				this.startButton.y = this.startButton.height * 2;
				
				logoAnimation = new HudSprite(game, 2);
	
				mainStage.addActor(backgroundImage);
				mainStage.addActor(logoAnimation);
				mainStage.addActor(startButton);
				
				// Centering the camera on 240,400 makes world 0,0 the bottom-left corner of the
				// 480 by 800 frame that the fixed placements here are laid out in.
				mainStage.getCamera().viewportWidth = SCREEN_WIDTH;
				mainStage.getCamera().viewportHeight = SCREEN_HEIGHT;
				mainStage.getCamera().position.set(240,
						400, 0);
		
				this.startButton.setClickListener(new StartGameClickListener(this));
			
				settingsImage = new Image(new TextureRegion(game.getBackgroundAssets().get(
						"background/set.png", Texture.class)));
				settingsImage.x = 10;
				settingsImage.y = 10;
				
				helpTexture = new Texture("background/img_bangzhu.png");
				helpImage = new Image(helpTexture);
				// Right-aligned with a 10-unit margin: a 64-wide image gets x = 480 - 64 - 10 =
				// 406, mirroring the settings icon at the bottom-left.
				helpImage.x = 480 - helpImage.width - 10;
				helpImage.y = 10;				
				
				settingsImage.setClickListener(new SettingsIconClickListener(this));
				helpImage.setClickListener(new HelpIconClickListener(this));
				
				mainStage.addActor(settingsImage);
				mainStage.addActor(helpImage);
				
				// Any frame spent loading sets showWheel, so in that case the wheel stage
				// receives input first instead of the menu.
				if (showWheel) {
					Gdx.input.setInputProcessor(wheelStage);
				} else {
					Gdx.input.setInputProcessor(mainStage);
				}
				
				game.playBgMusic(1);
			}
			
			// Drawing order sets the layers: menu at the bottom, then wheel, help dialog and
			// exit stage on top.
			mainStage.act(Gdx.graphics.getDeltaTime());
			mainStage.draw();
			
			if (showWheel) {
				wheelStage.act(Gdx.graphics.getDeltaTime());
				wheelStage.draw();
			}
			if (helpShowing) {				
				helpStage.act(Gdx.graphics.getDeltaTime());
				helpStage.draw();
			}
			if (exitStage.isShowing()) {				
				exitStage.act(Gdx.graphics.getDeltaTime());
				exitStage.draw();
			}
		} else {
			// Set on every loading frame, so the wheel is shown whenever loading took at least
			// one frame.
			showWheel = true;
			loadingStage.act(Gdx.graphics.getDeltaTime());
			loadingStage.draw();
		}
	}
	
	/**
	 * Repeats the one-time menu setup from render's first loaded frame: it creates the four
	 * stages, places the actors and picks wheelStage or mainStage for input according to
	 * showWheel.
	 */
	private void createStages () {
		mainStage = new BackKeyStage(this);
		exitStage = new ExitRewardStage(this);
		helpStage = new HelpStage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), game, this);
		wheelStage = new LuckyWheelStage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), this, 
				null, game);
		backgroundTexture = game.getBackgroundAssets().get(
				"background/zhujiemiandi.jpg", Texture.class);
		backgroundImage = new Image(backgroundTexture);
		
		this.startButton = new Button(new TextureRegion(game
				.getBackgroundAssets().get(
						"background/starplay_lian.png", Texture.class),
				0, 0, 184, 60), new TextureRegion(
				game.getBackgroundAssets().get(
										"background/starplay_lian.png", Texture.class),
								184, 0, 184, 60));
		this.startButton.x = 240 - this.startButton.width / 2;
		this.startButton.y = this.startButton.height * 2;
	
		logoAnimation = new HudSprite(game, 2);

		mainStage.addActor(backgroundImage);
		mainStage.addActor(logoAnimation);
		mainStage.addActor(startButton);
		
		mainStage.getCamera().viewportWidth = SCREEN_WIDTH;
		mainStage.getCamera().viewportHeight = SCREEN_HEIGHT;
		mainStage.getCamera().position.set(240,
				400, 0);

		this.startButton.setClickListener(new StartGameClickListener(this));
	
		settingsImage = new Image(new TextureRegion(game.getBackgroundAssets().get(
				"background/set.png", Texture.class)));
		settingsImage.x = 10;
		settingsImage.y = 10;
		
		helpImage = new Image(new Texture("background/img_bangzhu.png"));
		helpImage.x = 480 - helpImage.width - 10;
		helpImage.y = 10;				
		
		settingsImage.setClickListener(new SettingsIconClickListener(this));
		helpImage.setClickListener(new HelpIconClickListener(this));
		
		mainStage.addActor(settingsImage);
		mainStage.addActor(helpImage);
		
		if (showWheel) {
			Gdx.input.setInputProcessor(wheelStage);
		} else {
			Gdx.input.setInputProcessor(mainStage);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#resize(int, int)
	 */
	@Override
	public void resize(int width, int height) {
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#resume()
	 */
	@Override
	public void resume() {
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.badlogic.gdx.Screen#show()
	 */
	@Override
	public void show() {
		// Builds the loading stage, with the same camera framing as the menu, that render draws
		// until the assets finish loading.
		loadingStage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		loadingStage.getCamera().viewportWidth = SCREEN_WIDTH;
		loadingStage.getCamera().viewportHeight = SCREEN_HEIGHT;
		loadingStage.getCamera().position.set(240, 400, 0);

		// Kept in a field so that hide can dispose it.
		loadingTexture = new Texture(Gdx.files.internal("background/loading.jpg"));
		Image loadingBackground = new Image(loadingTexture);
		loadingView = new LoadingBar(game);		
		loadingStage.addActor(loadingBackground);
		loadingStage.addActor(loadingView);
	}
	
	/**
	 * Slides the first three buttons over about half a second, up when animDirection is 1 and down
	 * when it is 2, then resets the animation state.
	 */
	private void animateButtons () {
		if (animating) {
			if (animTime <= 0.5) {				
				if (animDirection == 1) {
					for (int i = 0; i < 3; i++) {
						// Each frame, button i moves ((i+1)*(height+5)+5)*delta*2, so over 0.5 s
						// it travels about (i+1)*(height+5)+5; with height 60 that is 70, 135 and
						// 200 units, which leaves the buttons 5 apart. The time check comes before
						// animTime advances, so the last frame can run slightly past 0.5 s.
						buttons[i].y += ((i + 1) * (buttons[i].height + 5) + 5) 
								* Gdx.graphics.getDeltaTime() * 2;
					}
				} else if (animDirection == 2) {
					for (int i = 0; i < 3; i++) {
						buttons[i].y -= ((i + 1) * (buttons[i].height + 5) + 5) 
								* Gdx.graphics.getDeltaTime() * 2;
					}
				}
				animTime += Gdx.graphics.getDeltaTime();
			} else {
				// Once past 0.5 s the animation stops, and the direction and timer are reset for
				// the next run.
				animating = false;
				animDirection = 0;
				animTime = 0;
			}
		}
	}
	
	/**
	 * Builds the same loading stage as show, except that the background texture is not kept in
	 * loadingTexture.
	 */
	private void createLoadingStage () {
		loadingStage = new Stage(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		loadingStage.getCamera().viewportWidth = SCREEN_WIDTH;
		loadingStage.getCamera().viewportHeight = SCREEN_HEIGHT;
		loadingStage.getCamera().position.set(240, 400, 0);

		Image loadingBackground = new Image(new Texture(Gdx.files.internal("background/loading.jpg")));
		loadingView = new LoadingBar(game);		
		loadingStage.addActor(loadingBackground);
		loadingStage.addActor(loadingView);
	}
	/**
	 * @return whether the dialog is showing
	 */
	private boolean isHelpShowing() {
		return helpShowing;
	}
	public final void showHelp() {
		helpShowing = true;
	}
	/**
	 * Hides the help dialog and gives input back to mainStage, undoing the switch that
	 * HelpIconClickListener made.
	 */
	public final void hideHelp() {
		helpShowing = false;
		Gdx.input.setInputProcessor(mainStage);
	}
	public final void showMainStage() {
		// Closing the wheel hands input back to the main menu stage.
		showWheel = false;
		Gdx.input.setInputProcessor(mainStage);
	}
	/**
	 * Returns input to mainStage without changing which overlays are drawn.
	 */
	public final void restoreInput() {
		Gdx.input.setInputProcessor(mainStage);
	}
	public final void showExitStage() {
		// The exit stage is drawn only while isShowing is true, and it takes all input.
		exitStage.show();
		Gdx.input.setInputProcessor(exitStage);
	} 
	
	
}
