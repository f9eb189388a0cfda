/*
 * Runs the end-of-level reward board: restart() deals the nine prize values 0–8 in random order
 * onto a 3x3 grid of cards, each under a transparent cover that takes the tap. The listener
 * classes share this stage's package-private fields. A cell tap records selectedIndex, flips that
 * card, adds its coins and builds coinLabel; showResult() then displays the label with a claim
 * button. Claiming reports the coins and offers claim-all, whose purchase callback adds the other
 * cards' coins. Either closing or a successful purchase removes the board and calls completeLevel.
 */
package com.ixletec.miaoxiren;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.game.actor.FlowerEmitter;

import java.util.ArrayList;
import java.util.Collections;

public final class GameBoardStage extends Stage implements GameConstants {
	/**
	 * Set by showResult(), cleared on each restart(), and read through isResultShown().
	 */
	private boolean resultShown;
	/**
	 * Grid index 0–8 of the card the player tapped; the claim path and the paid-claim path skip
	 * this card.
	 */
	int selectedIndex;
	/**
	 * Running coin total for the round. ClaimClickListener hands it to the listener and zeroes it,
	 * and the purchase callback then refills it with the other cards' prizes before calling
	 * completeLevel.
	 */
	int coins;
	private int topPrizeValue;
	private LabelStyle smallLabelStyle;
	private TextureRegion flipRegion;
	private TextureRegion coverRegion;
	private BitmapFont font;
	LabelStyle labelStyle;
	/**
	 * Face image for each card value, indexed 0–8. The equal-prize pairs 1/2, 4/5 and 6/7 load the
	 * same image, but each loads it as its own Texture.
	 */
	private TextureRegion[] rewardRegions;
	/**
	 * Card value dealt to each grid position, where index = row * 3 + col.
	 */
	private int[] cellValues;
	/**
	 * Holds the integers 0–8 for shuffling; each deal reads its first nine entries.
	 */
	private ArrayList valueList;
	/** Textures restart() makes; dispose() frees them. */
	private final OwnedTextures textures = new OwnedTextures();
	private int pendingCount;


	/**
	 * Grid positions where value 0 and value 8 landed, recorded during each deal.
	 */
	private int lowestPrizeIndex;
	private int topPrizeIndex;
	private int lowestPrizeValue;

	/**
	 * cells[i] and cellCovers[i] occupy the same grid position, and the cover is the tap target.
	 */
	CardActor[] cells;
	Image[] cellCovers;
	FlowerEmitter flowerEffect;
	Image rewardImage;
	Button claimAllButton;
	Button claimButton;
	Image congratsImage;
	Image claimAllImage;
	Image hintFrame;
	Label coinLabel;
	Button closeButton;
	/**
	 * True from restart() until a teardown; dispose() uses it to decide whether the flower effect
	 * still needs freeing.
	 */
	boolean active;
	MainGame game;
	/**
	 * Assigned on the Android UI thread by PayCallbackSetter, so it is not set synchronously by
	 * the constructor.
	 */
	GameInterface.IPayCallback payCallback;
	LevelListener listener;

	public GameBoardStage(MainGame game, LevelListener listener) {
		// Fixed 480x800 virtual size. All layout below centers against these numbers, e.g. x =
		// (480 - width) / 2, so a 400-wide image sits at 40.
		super(480.0F, 800.0F, false);
		this.active = false;
		this.resultShown = false;
		this.selectedIndex = 0;
		this.coins = 0;
		this.topPrizeValue = 0;
		this.cellValues = new int[9];
		this.valueList = new ArrayList();
		this.game = game;
		this.listener = listener;
		this.font = new BitmapFont(Gdx.files.internal("fnt/target.fnt"), Gdx.files.internal("fnt/target.png"), false);
		this.font.setColor(Color.YELLOW);
		this.labelStyle = new LabelStyle(this.font, new Color(1.0F, 1.0F, 1.0F, 1.0F));
		// These regions are created once here and freed in dispose(), separately from the
		// per-round board images.
		this.rewardRegions = new TextureRegion[9];
		this.rewardRegions[0] = new TextureRegion(new Texture("guanka/img_x100jinbi.png"));
		this.rewardRegions[1] = new TextureRegion(new Texture("guanka/img_x200jinbi.png"));
		this.rewardRegions[2] = new TextureRegion(new Texture("guanka/img_x200jinbi.png"));
		this.rewardRegions[3] = new TextureRegion(new Texture("guanka/img_x300jinbi.png"));
		this.rewardRegions[4] = new TextureRegion(new Texture("guanka/img_x600jinbi.png"));
		this.rewardRegions[5] = new TextureRegion(new Texture("guanka/img_x600jinbi.png"));
		this.rewardRegions[6] = new TextureRegion(new Texture("guanka/img_x1000jinbi.png"));
		this.rewardRegions[7] = new TextureRegion(new Texture("guanka/img_x1000jinbi.png"));
		this.rewardRegions[8] = new TextureRegion(new Texture("guanka/img_x2000jinbi.png"));
		// Centering the camera at (240, 400) makes (0, 0) the bottom-left corner of the 480x800
		// world.
		this.getCamera().viewportWidth = 480.0F;
		this.getCamera().viewportHeight = 800.0F;
		this.getCamera().position.set(240.0F, 400.0F, 0.0F);
		// The IPayCallback is created on the Android UI thread, the same thread that
		// BillingRunnable uses for doBilling.
		GameMain.instance.runOnUiThread(new PayCallbackSetter(this));
	}

	/**
	 * Lays out the same board as restart(), except that it leaves active unchanged and loads
	 * textures directly instead of through textures.
	 */
	private void buildBoard() {
		this.resultShown = false;
		this.selectedIndex = 0;
		this.pendingCount = 0;
		this.coins = 0;
		this.rewardImage = new Image(new Texture("guanka/img_tongguanjiangli.png"));
		this.rewardImage.x = (480.0F - this.rewardImage.width) / 2.0F;
		this.rewardImage.y = (800.0F - this.rewardImage.height) / 2.0F;
		this.congratsImage = new Image(new Texture("guanka/img_gongxihuode.png"));
		this.congratsImage.x = (480.0F - this.congratsImage.width) / 2.0F;
		this.congratsImage.y = 110.0F;
		this.claimAllImage = new Image(new Texture("guanka/img_quanbulingqu.png"));
		this.claimAllImage.x = (480.0F - this.claimAllImage.width) / 2.0F;
		this.claimAllImage.y = 125.0F;
		this.closeButton = new Button(new TextureRegion(new Texture("guanka/btn_x.png")));
		this.closeButton.x = this.rewardImage.x + this.rewardImage.width - this.closeButton.width;
		this.closeButton.y = this.rewardImage.y + this.rewardImage.height - 2.0F * this.closeButton.height;
		this.claimAllButton = new Button(new TextureRegion(new Texture("guanka/btn_lingququanbu.png"), 0, 0, 200, 80),
				new TextureRegion(new Texture("guanka/btn_lingququanbu.png"), 200, 0, 200, 80));
		this.claimAllButton.x = (480.0F - this.claimAllButton.width) / 2.0F;
		this.claimAllButton.y = this.rewardImage.y - 35.0F;
		this.claimButton = new Button(new TextureRegion(new Texture("guanka/btn_lingqu.png"), 0, 0, 125, 56),
				new TextureRegion(new Texture("guanka/btn_lingqu.png"), 125, 0, 125, 56));
		this.claimButton.x = (480.0F - this.claimButton.width) / 2.0F;
		this.claimButton.y = this.claimAllButton.y + 7.0F;
		this.hintFrame = new Image(new Texture("guanka/img_xiaotoukuang.png"));
		this.hintFrame.x = (480.0F - this.hintFrame.width) / 2.0F;
		this.hintFrame.y = this.claimButton.y + this.claimButton.height / 2.0F;
		this.flipRegion = new TextureRegion(new Texture("guanka/img_fanpai6.png"));
		int regionWidth = this.flipRegion.getRegionWidth();
		int regionHeight = this.flipRegion.getRegionHeight();
		this.coverRegion = new TextureRegion(new Texture("guanka/img_touming.png"));
		this.cells = new CardActor[9];
		this.cellCovers = new Image[9];
		this.addActor(this.rewardImage);
		this.addActor(this.congratsImage);
		this.flowerEffect = new FlowerEmitter(2, this.game);
		this.addActor(this.flowerEffect);
		for (int value = 0; value < 9; ++value) {
			this.valueList.add(Integer.valueOf(value));
		}

		Collections.shuffle(this.valueList);

		// deal the shuffled reward values onto a 3x3 grid of cards, each under a transparent cover
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 3; ++col) {
				this.cellValues[row * 3 + col] = ((Integer) this.valueList.get(row * 3 + col))
						.intValue();
				if (this.cellValues[row * 3 + col] == 0) {
					this.lowestPrizeIndex = row * 3 + col;
					this.lowestPrizeValue = 0;
				}

				if (this.cellValues[row * 3 + col] == 8) {
					this.topPrizeIndex = row * 3 + col;
					this.topPrizeValue = 8;
				}

				this.cells[row * 3 + col] = new CardActor(this.game, row * 3 + 3 + col,
						col * regionWidth + 17, row * regionHeight + 130, this,
						this.rewardRegions[this.cellValues[row * 3 + col]],
						this.cellValues[row * 3 + col]);
				this.cellCovers[row * 3 + col] = new Image(this.coverRegion);
				this.cellCovers[row * 3 + col].x = 17 + col * regionWidth;
				this.cellCovers[row * 3 + col].y = row * regionHeight + 130;
				this.addActor(this.cells[row * 3 + col]);
				this.addActor(this.cellCovers[row * 3 + col]);
			}
		}

		this.closeButton.setClickListener(new CloseClickListener(this));
		this.claimButton.setClickListener(new ClaimClickListener(this));
		this.claimAllButton.setClickListener(new ClaimAllClickListener(this));

		for (int index = 0; index < 9; ++index) {
			this.cellCovers[index].setClickListener(new CellClickListener(this, index));
		}

	}

	private void checkCell(int index) {
		if (this.cells[index].getCoinValue() == 0 || this.cells[index].getCoinValue() == 1
				|| this.cells[index].getCoinValue() == 2 || this.cells[index].getCoinValue() == 3
				|| this.cells[index].getCoinValue() == 4 || this.cells[index].getCoinValue() == 5
				|| this.cells[index].getCoinValue() == 6 || this.cells[index].getCoinValue() == 7) {
			;
		}

	}

	/**
	 * Adds the coin prize of card index to coins, using the same table as CellClickListener;
	 * silent skips building coinLabel. PayResultCallback calls it with silent set to true for the
	 * eight unpicked cards. Values 0–8 pay 100, 200, 200, 300, 600, 600, 1000, 1000 and 2000,
	 * which total 6000, so if the 2000 card was picked the other eight add 4000.
	 */
	void addReward(int index, boolean silent) {
		if (this.cells[index].getCoinValue() == 0) {
			this.coins += 100;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得100金币", this.labelStyle);
			}
		} else if (this.cells[index].getCoinValue() == 1 || this.cells[index].getCoinValue() == 2) {
			this.coins += 200;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得200金币", this.labelStyle);
			}
		} else if (this.cells[index].getCoinValue() == 3) {
			this.coins += 300;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得300金币", this.labelStyle);
			}
		} else if (this.cells[index].getCoinValue() == 4 || this.cells[index].getCoinValue() == 5) {
			this.coins += 600;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得600金币", this.labelStyle);
			}
		} else if (this.cells[index].getCoinValue() == 6 || this.cells[index].getCoinValue() == 7) {
			this.coins += 1000;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得1000金币", this.labelStyle);
			}
		} else {
			this.coins += 2000;
			if (!silent) {
				this.coinLabel = new Label("恭喜你获得2000金币", this.labelStyle);
			}
		}

	}

	/**
	 * Performs the same teardown as CloseClickListener, without the sound. It removes the cards,
	 * covers and panel actors, frees the flower effect, clears active and reports coins to
	 * completeLevel.
	 */
	private void clearBoard() {
		for (int index = 0; index < 9; ++index) {
			this.removeActor(this.cellCovers[index]);
			this.removeActor(this.cells[index]);
		}

		this.removeActor(this.rewardImage);
		this.removeActor(this.closeButton);
		this.removeActor(this.claimAllImage);
		this.removeActor(this.claimAllButton);
		this.flowerEffect.dispose();
		this.removeActor(this.flowerEffect);
		this.active = false;
		this.listener.completeLevel(this.coins);
	}

	/**
	 * Shows the picked card's prize by adding the hint frame and claim button, then centering
	 * coinLabel and placing it 10 below the frame's vertical middle. A cell tap must come first in
	 * the round, because coinLabel is built there; for example, a 200-wide label lands at x = 140.
	 */
	public final void showResult() {
		this.resultShown = true;
		this.addActor(this.hintFrame);
		this.addActor(this.claimButton);
		this.coinLabel.x = (480.0F - this.coinLabel.width) / 2.0F;
		this.coinLabel.y = this.hintFrame.y + this.hintFrame.height / 2.0F - 10.0F;
		this.addActor(this.coinLabel);
	}

	public final boolean isResultShown() {
		return this.resultShown;
	}

	public final boolean isActive() {
		return this.active;
	}

	@Override
	public void dispose() {
		// The flower effect is freed here only while the board is active, because the close and
		// purchase paths dispose it themselves when they clear active.
		if (this.active) {
			this.flowerEffect.dispose();
		}
		this.textures.dispose();
		// Each reward region holds its own Texture, so all nine are disposed, including the
		// duplicates.
		for (TextureRegion region : this.rewardRegions) {
			region.getTexture().dispose();
		}
		this.font.dispose();
		super.dispose();
	}

	/**
	 * Starts a new round and creates every actor the listeners touch, so it must run before any of
	 * them fire. Per-round state is reset first, so a previous round's pick or coins cannot carry
	 * over.
	 */
	public final void restart() {
		this.active = true;
		this.resultShown = false;
		this.selectedIndex = 0;
		this.pendingCount = 0;
		this.coins = 0;
		// Board images are loaded through textures so that dispose() can free them.
		this.rewardImage = new Image(textures.load("guanka/img_tongguanjiangli.png"));
		this.rewardImage.x = (480.0F - this.rewardImage.width) / 2.0F;
		this.rewardImage.y = (800.0F - this.rewardImage.height) / 2.0F;
		this.congratsImage = new Image(textures.load("guanka/img_gongxihuode.png"));
		this.congratsImage.x = (480.0F - this.congratsImage.width) / 2.0F;
		this.congratsImage.y = 110.0F;
		this.claimAllImage = new Image(textures.load("guanka/img_quanbulingqu.png"));
		this.claimAllImage.x = (480.0F - this.claimAllImage.width) / 2.0F;
		this.claimAllImage.y = 125.0F;
		// The close button sits in the panel's top-right corner with its top edge one button
		// height below the panel's top, since y = panelTop - 2 * height.
		this.closeButton = new Button(new TextureRegion(textures.load("guanka/btn_x.png")));
		this.closeButton.x = this.rewardImage.x + this.rewardImage.width - this.closeButton.width;
		this.closeButton.y = this.rewardImage.y + this.rewardImage.height - 2.0F * this.closeButton.height;
		// The left and right 200x80 halves of one image supply the button's two states.
		this.claimAllButton = new Button(new TextureRegion(textures.load("guanka/btn_lingququanbu.png"), 0, 0, 200, 80),
				new TextureRegion(textures.load("guanka/btn_lingququanbu.png"), 200, 0, 200, 80));
		this.claimAllButton.x = (480.0F - this.claimAllButton.width) / 2.0F;
		this.claimAllButton.y = this.rewardImage.y - 35.0F;
		// The same split is used at 125x56. The claim button sits 7 above the claim-all position,
		// and the two are added to the stage at different stages of the round.
		this.claimButton = new Button(new TextureRegion(textures.load("guanka/btn_lingqu.png"), 0, 0, 125, 56),
				new TextureRegion(textures.load("guanka/btn_lingqu.png"), 125, 0, 125, 56));
		this.claimButton.x = (480.0F - this.claimButton.width) / 2.0F;
		this.claimButton.y = this.claimAllButton.y + 7.0F;
		this.hintFrame = new Image(textures.load("guanka/img_xiaotoukuang.png"));
		this.hintFrame.x = (480.0F - this.hintFrame.width) / 2.0F;
		// The hint frame starts at the claim button's vertical middle, and showResult() places
		// coinLabel relative to the frame.
		this.hintFrame.y = this.claimButton.y + this.claimButton.height / 2.0F;
		this.flipRegion = new TextureRegion(textures.load("guanka/img_fanpai6.png"));
		// The flip image's size sets the grid pitch for both cards and covers.
		int regionWidth = this.flipRegion.getRegionWidth();
		int regionHeight = this.flipRegion.getRegionHeight();
		this.coverRegion = new TextureRegion(textures.load("guanka/img_touming.png"));
		this.cells = new CardActor[9];
		this.cellCovers = new Image[9];
		this.addActor(this.rewardImage);
		this.addActor(this.congratsImage);
		this.flowerEffect = new FlowerEmitter(2, this.game);
		this.addActor(this.flowerEffect);
		// Cleared first so the list holds exactly nine values; otherwise a second round would
		// append another 0–8, and the first nine after shuffling could repeat or skip values.
		this.valueList.clear();
		for (int value = 0; value < 9; ++value) {
			this.valueList.add(Integer.valueOf(value));
		}

		// The shuffle decides which position gets which prize. Each value 0–8 is dealt once, so
		// exactly one card is worth 2000.
		Collections.shuffle(this.valueList);

		// deal the shuffled reward values onto a 3x3 grid of cards, each under a transparent cover
		for (int row = 0; row < 3; ++row) {
			for (int col = 0; col < 3; ++col) {
				// For example, row 1, col 2 is cell 5, placed at x = 17 + 2 * regionWidth and y =
				// 130 + regionHeight.
				this.cellValues[row * 3 + col] = ((Integer) this.valueList.get(row * 3 + col))
						.intValue();
				if (this.cellValues[row * 3 + col] == 0) {
					this.lowestPrizeIndex = row * 3 + col;
					this.lowestPrizeValue = 0;
				}

				if (this.cellValues[row * 3 + col] == 8) {
					this.topPrizeIndex = row * 3 + col;
					this.topPrizeValue = 8;
				}

				// The second argument is the index plus 3, so cell 5 passes 8.
				this.cells[row * 3 + col] = new CardActor(this.game, row * 3 + 3 + col,
						col * regionWidth + 17, row * regionHeight + 130, this,
						this.rewardRegions[this.cellValues[row * 3 + col]],
						this.cellValues[row * 3 + col]);
				this.cellCovers[row * 3 + col] = new Image(this.coverRegion);
				this.cellCovers[row * 3 + col].x = 17 + col * regionWidth;
				this.cellCovers[row * 3 + col].y = row * regionHeight + 130;
				// The cover is added after its card, so it is drawn on top and receives touches
				// first; the covers carry the cell listeners.
				this.addActor(this.cells[row * 3 + col]);
				this.addActor(this.cellCovers[row * 3 + col]);
			}
		}

		// Listeners are attached again each round because the buttons are new objects.
		this.closeButton.setClickListener(new CloseClickListener(this));
		this.claimButton.setClickListener(new ClaimClickListener(this));
		this.claimAllButton.setClickListener(new ClaimAllClickListener(this));

		for (int index = 0; index < 9; ++index) {
			this.cellCovers[index].setClickListener(new CellClickListener(this, index));
		}

	}
}
