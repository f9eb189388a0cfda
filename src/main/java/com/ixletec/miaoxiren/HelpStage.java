/*
 * Shows three swipeable help pages over a full-screen background, with three page dots marking the
 * current page and a close button. Swipes are measured between touchDown and touchUp and move
 * currentPage, and showPage() then refreshes the dots and the background from textures in
 * game.backgroundAssets. The constructor used decides the exit: menuScreen.hideHelp() when opened
 * from the menu, otherwise gameListener.closeMenu().
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class HelpStage extends Stage implements GameConstants {
	/**
	 * Page currently shown, kept in the range 0–2.
	 */
	private int currentPage;
	/**
	 * Screen x of the last touchDown, compared in touchUp to detect a swipe.
	 */
	private int touchStartX;
	private Image backgroundImage;
	/**
	 * Created from files in setupPages() and freed in dispose().
	 */
	private Texture[] helpTextures;
	private Image[] pageDots;
	private Button closeButton;
	private Texture closeTexture;
	MainGame game;
	MainMenuScreen menuScreen;
	LevelListener gameListener;

	/**
	 * Menu constructor: gameListener stays null, so exits go through menuScreen.
	 */
	public HelpStage(float width, float height, MainGame game, MainMenuScreen screen) {
		super(width, height, false);
		this.currentPage = 0;
		this.game = game;
		this.menuScreen = screen;
		this.getCamera().viewportWidth = 480.0F;
		this.getCamera().viewportHeight = 800.0F;
		this.getCamera().position.set(240.0F, 400.0F, 0.0F);
		this.setupPages();
	}

	/**
	 * In-game constructor: menuScreen stays null, so exits go through gameListener.
	 */
	public HelpStage(MainGame game, LevelListener listener) {
		super(480.0F, 800.0F, false);
		this.currentPage = 0;
		this.game = game;
		this.gameListener = listener;
		this.getCamera().viewportWidth = 480.0F;
		this.getCamera().viewportHeight = 800.0F;
		this.getCamera().position.set(240.0F, 400.0F, 0.0F);
		this.setupPages();
	}

	private void setupPages() {
		this.backgroundImage = new Image(
				new TextureRegion(this.game.backgroundAssets.get("background/help_1.jpg", Texture.class)));
		this.addActor(this.backgroundImage);
		this.helpTextures = new Texture[3];
		this.pageDots = new Image[3];

		for (int page = 0; page < 3; ++page) {
			String path = "background/help_" + (page + 1) + ".jpg";
			this.helpTextures[page] = new Texture(path);
			this.pageDots[page] = new Image(new TextureRegion(
					this.game.backgroundAssets.get("background/hp_n.png", Texture.class)));
			// With dot width w, the dots sit at 240 - 2w, 240 - w/2 and 240 + w, leaving gaps of
			// w/2 and centring the middle dot; w = 20 gives x = 200, 230 and 260.
			if (page == 0) {
				this.pageDots[0].x = 240.0F - this.pageDots[0].width * 2.0F;
			} else if (page == 1) {
				this.pageDots[1].x = 240.0F - this.pageDots[0].width / 2.0F;
			} else {
				this.pageDots[2].x = 240.0F + this.pageDots[0].width / 2.0F + this.pageDots[0].width / 2.0F;
			}

			this.pageDots[page].y = 60.0F;
			this.addActor(this.pageDots[page]);
		}

		// Page 0 starts highlighted to match currentPage.
		this.pageDots[0].setRegion(
				new TextureRegion(this.game.backgroundAssets.get("background/hp_y.png", Texture.class)));
		this.closeTexture = new Texture("guanka/btn_x.png");
		this.closeButton = new Button(new TextureRegion(this.closeTexture));
		this.addActor(this.closeButton);
		// The close button is kept 10 units in from the top-right corner of the 480x800 view.
		this.closeButton.x = 470.0F - this.closeButton.width;
		this.closeButton.y = 790.0F - this.closeButton.height;
		this.closeButton.setClickListener(new HelpCloseListener(this));
	}

	/**
	 * Returns to page 0 and refreshes the dots and the background.
	 */
	public final void resetPage() {
		this.currentPage = 0;
		this.showPage();
	}

	@Override
	public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// Recorded before the stage dispatches the touch, so touchUp can measure against it.
		this.touchStartX = screenX;
		return super.touchDown(screenX, screenY, pointer, button);
	}

	@Override
	public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// A move of more than 40 pixels to the left advances a page; for example, down at 300 and
		// up at 250 gives -50. On the last page the same swipe leaves help instead of wrapping.
		if (screenX - this.touchStartX < -40) {
			if (this.currentPage < 2) {
				++this.currentPage;
				this.showPage();
			} else if (this.currentPage == 2) {
				if (this.menuScreen != null) {
					this.menuScreen.hideHelp();
				} else {
					this.gameListener.closeMenu();
				}
			}
			this.game.playSoundEffect(1);
		} else if (screenX - this.touchStartX > 40) {
			if (this.currentPage > 0) {
				--this.currentPage;
			} else if (this.currentPage == 0) {
				this.currentPage = 2;
			}

			this.showPage();
			this.game.playSoundEffect(1);
		}

		// Always forwarded, so the close button still receives its click.
		return super.touchUp(screenX, screenY, pointer, button);
	}

	/**
	 * Sets every dot to the unselected image, highlights the current one, then swaps the
	 * background to that page's picture.
	 */
	private void showPage() {
		for (int page = 0; page < 3; ++page) {
			this.pageDots[page].setRegion(new TextureRegion(
					this.game.backgroundAssets.get("background/hp_n.png", Texture.class)));
		}

		this.pageDots[this.currentPage].setRegion(
				new TextureRegion(this.game.backgroundAssets.get("background/hp_y.png", Texture.class)));
		switch (this.currentPage) {
		case 0:
			this.backgroundImage.setRegion(new TextureRegion(
					this.game.backgroundAssets.get("background/help_1.jpg", Texture.class)));
			return;
		case 1:
			this.backgroundImage.setRegion(new TextureRegion(
					this.game.backgroundAssets.get("background/help_2.jpg", Texture.class)));
			return;
		case 2:
			this.backgroundImage.setRegion(new TextureRegion(
					this.game.backgroundAssets.get("background/help_3.jpg", Texture.class)));
		default:
		}
	}

	/**
	 * Marks all three dots unselected without changing currentPage or the background.
	 */
	private void resetPageDots() {
		for (int page = 0; page < 3; ++page) {
			this.pageDots[page].setRegion(new TextureRegion(
					this.game.backgroundAssets.get("background/hp_n.png", Texture.class)));
		}

	}

	@Override
	public void dispose() {
		// Frees only the textures this stage created itself; those taken from backgroundAssets are
		// left to that owner.
		for (int page = 0; page < 3; ++page) {
			this.helpTextures[page].dispose();
		}
		this.closeTexture.dispose();
		super.dispose();
	}
}
