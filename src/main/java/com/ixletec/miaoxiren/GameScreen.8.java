package com.ixletec.miaoxiren;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.QueryCallback;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.FadeTo;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import java.util.Random;

public final class GameScreen implements Screen, ContactListener, QueryCallback, GameLayer
{
	public static final String simpleName = "YOUR_APP_ID";

	GameStage stage;
	private boolean tutorialDone = false;
	Random random = new Random();

	private Image hud_img1, hud_img2;
	private Label hud_label1,hud_label2,hud_label3,hud_bestlabel;
	private TextureRegion catTextureA, catTextureB;	
	private Image floor;
	private Image floorhelpImg;
	private Image cat;
	private Texture fishTexture;
	private Texture fishboneTexture;
	private LabelStyle labelStyleForBest2;
	private LabelStyle labelStyle;
	// Per-item counters, one for each collectible texture
	private int burgerCount, eggCount, drumstickCount, iconCount, bottleCount, fishCount, fishboneCount;
	// Target counts shown next to the first, second and third slot image
	private int toGet1, toGet2, toGet3;
	private Texture iconTextureA;
	private Texture eggTexture; 
	private Texture bottleTexture;
	private Texture burgerTexture;
	private Texture drumstickTexture;
	private Image hudImageI;

	private int level;

	/**
	 * Pulses the HUD slot that shows the item just collected, then flashes the cat. For each
	 * level, the index tested for a slot must match the texture buildLayout put in that slot;
	 * changing one side without the other pulses the wrong image.
	 */
	private void playSlotEffect(int index) {
		// Levels with no branch here, and indices that match no slot, pulse nothing, but the cat
		// still flashes below.
		if (level == 4) {
			if (index == 5) {
				// Grows to 1.5x over 0.5 s, then returns to 1x over 0.5 s, so each pulse takes 1
				// s.
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 5) {
			if (index == 4) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 6) {
			if (index == 2) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 7) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 8 || level == 9) {
			if (index == 3) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 10) {
			if (index == 6) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 14) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 15) {
			if (index == 4) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 16) {
			if (index == 2) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 5) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 17) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 18 || level == 19) {
			if (index == 3) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}

		} else if (level == 20) {
			if (index == 6) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 29) {
			if (index == 3) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 30) {
			if (index == 6) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 31) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 32 || level == 33) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 34) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 3) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 35) {
			if (index == 4) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 36) {
			if (index == 2) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 5) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 45) {
			if (index == 3) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 4) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 0) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		} else if (level == 46 || level == 47) {
			if (index == 5) {
				hudImageI.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 1) {
				hud_img2.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			} else if (index == 2) {
				floorhelpImg.action(Sequence.$(ScaleTo.$(1.5f, 1.5f, 0.5f),
						ScaleTo.$(1, 1, 0.5f)));
			}
		}

		// The steps run 0.1 + 0.5 + 0.5 + 0.5 + 0.1 = 1.7 s and end with a fade out, so the cat is
		// hidden again after every flash.
		cat.action(Sequence.$(FadeIn.$(0.1f), FadeTo.$(1.1f, 0.5f),
				FadeTo.$(0.8f, 0.5f), FadeTo.$(1f, 0.5f), FadeOut.$(0.1f)));
	}

	

	/**
	 * Creates the level's goal display and adds it to the stage. A level shows either a distance
	 * label or up to three item slots, each with its target count.
	 */
	private void buildLayout() {
		// tutorialDone picks the floor texture here and is tested again before level below.
		if (tutorialDone) {
			floor = new Image(new Texture("background/renwu.png"));
		} else {
			floor = new Image(new Texture("background/img_wanchengjc.png"));
		}

		catTextureA = new TextureRegion(new Texture("background/effect1.png"));
		catTextureB = new TextureRegion(new Texture("background/effect2.png"));
		cat = new Image(this.catTextureA);

		// Each level either sets a distance goal label or up to three items with target counts
		if (this.tutorialDone == false) {
			hud_bestlabel = new Label("", labelStyle);
		} else if (level == 1) {
			hud_bestlabel = new Label("30 M", labelStyle);
		} else if (level == 2) {
			hud_bestlabel = new Label("60 M", labelStyle);
		} else if (level == 3) {
			hud_bestlabel = new Label("80 M", labelStyle);
		}

		else if (level == 4) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(iconTextureA);
			fishCount = 2;
			toGet1 = 2;
			iconCount = 2;
			toGet2 = 2;
		} else if (level == 5) {
			hudImageI = new Image(bottleTexture);
			hud_img2 = new Image(eggTexture);
			bottleCount = 2;
			toGet1 = 2;
			eggCount = 2;
			toGet2 = 2;
		} else if (level == 6) {
			hudImageI = new Image(drumstickTexture);
			hud_img2 = new Image(burgerTexture);
			drumstickCount = 3;
			toGet1 = 3;
			burgerCount = 2;
			toGet2 = 2;
		} else if (level == 7) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			fishCount = 2;
			toGet1 = 2;
			eggCount = 3;
			toGet2 = 3;
		} else if (level == 8 || level == 9) {
			hudImageI = new Image(iconTextureA);
			hud_img2 = new Image(bottleTexture);
			if (level == 8) {
				iconCount = 3;
				toGet1 = 3;
			} else {
				iconCount = 4;
				toGet1 = 4;
			}
			bottleCount = 3;
			toGet2 = 3;

		} else if (level == 10) {
			hudImageI = new Image(fishboneTexture);
			fishboneCount = 5;
			toGet1 = 5;
		} else if (level == 11) {
			hud_bestlabel = new Label("300 M", labelStyle);
		} else if (level == 12) {
			hud_bestlabel = new Label("400 M", labelStyle);
		} else if (level == 13) {
			hud_bestlabel = new Label("500 M", labelStyle);
		}

		else if (level == 14) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(iconTextureA);
			floorhelpImg = new Image(bottleTexture);
			fishCount = 2;
			toGet1 = 2;
			iconCount = 2;
			toGet2 = 2;
			bottleCount = 2;
			toGet3 = 2;
		} else if (level == 15) {
			hudImageI = new Image(bottleTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			bottleCount = 3;
			toGet1 = 3;
			eggCount = 2;
			toGet2 = 2;
			drumstickCount = 2;
			toGet3 = 2;
		} else if (level == 16) {
			hudImageI = new Image(drumstickTexture);
			hud_img2 = new Image(burgerTexture);
			floorhelpImg = new Image(fishTexture);
			drumstickCount = 3;
			toGet1 = 3;
			burgerCount = 3;
			toGet2 = 3;
			fishCount = 2;
			toGet3 = 2;
		} else if (level == 17) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			fishCount = 3;
			toGet1 = 3;
			eggCount = 3;
			toGet2 = 3;
			drumstickCount = 3;
			toGet3 = 3;
		} else if (level == 18 || level == 19) {
			hudImageI = new Image(iconTextureA);
			hud_img2 = new Image(bottleTexture);
			floorhelpImg = new Image(burgerTexture);
			if (level == 18) {
				iconCount = 4;
				toGet1 = 4;
				bottleCount = 4;
				toGet2 = 4;
				burgerCount = 4;
				toGet3 = 4;
			} else {
				iconCount = 5;
				toGet1 = 5;
				bottleCount = 5;
				toGet2 = 5;
				burgerCount = 5;
				toGet3 = 5;
			}

		}

		else if (level == 20) {
			hudImageI = new Image(fishboneTexture);
			hud_img2 = new Image(bottleTexture);
			fishboneCount = 8;
			toGet1 = 8;
			bottleCount = 8;
			toGet2 = 8;
		}

		else if (level == 21) {
			hud_bestlabel = new Label("500 M", labelStyle);
		} else if (level == 22) {
			hud_bestlabel = new Label("550 M", labelStyle);
		} else if (level == 23) {
			hud_bestlabel = new Label("600 M", labelStyle);
		} else if (level == 24) {
			hud_bestlabel = new Label("650 M", labelStyle);
		} else if (level == 25) {
			hud_bestlabel = new Label("700 M", labelStyle);
		} else if (level == 26) {
			hud_bestlabel = new Label("750 M", labelStyle);
		} else if (level == 27) {
			hud_bestlabel = new Label("800 M", labelStyle);
		} else if (level == 28) {
			hud_bestlabel = new Label("850 M", labelStyle);
		} else if (level == 29) {
			hudImageI = new Image(iconTextureA);
			hud_img2 = new Image(bottleTexture);
			iconCount = 6;
			toGet1 = 6;
			bottleCount = 5;
			toGet2 = 5;
		} else if (level == 30) {
			hudImageI = new Image(fishboneTexture);
			hud_img2 = new Image(bottleTexture);
			fishboneCount = 6;
			toGet1 = 6;
			bottleCount = 6;
			toGet2 = 6;
		} else if (level == 31) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			fishCount = 6;
			toGet1 = 6;
			eggCount = 6;
			toGet2 = 6;
		} else if (level == 32) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			fishCount = 5;
			toGet1 = 5;
			eggCount = 5;
			toGet2 = 5;
			drumstickCount = 4;
			toGet3 = 4;
		} else if (level == 33) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			fishCount = 5;
			toGet1 = 5;
			eggCount = 5;
			toGet2 = 5;
			drumstickCount = 5;
			toGet3 = 5;
		} else if (level == 34) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(iconTextureA);
			floorhelpImg = new Image(bottleTexture);
			fishCount = 5;
			toGet1 = 5;
			iconCount = 5;
			toGet2 = 5;
			bottleCount = 6;
			toGet3 = 6;
		} else if (level == 35) {
			hudImageI = new Image(bottleTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			bottleCount = 5;
			toGet1 = 5;
			eggCount = 6;
			toGet2 = 6;
			drumstickCount = 6;
			toGet3 = 6;
		} else if (level == 36) {
			hudImageI = new Image(drumstickTexture);
			hud_img2 = new Image(burgerTexture);
			floorhelpImg = new Image(fishTexture);
			drumstickCount = 6;
			toGet1 = 6;
			burgerCount = 6;
			toGet2 = 6;
			fishCount = 6;
			toGet3 = 6;
		} else if (level == 37) {
			hud_bestlabel = new Label("900 M", labelStyle);
		} else if (level == 38) {
			hud_bestlabel = new Label("950 M", labelStyle);
		} else if (level == 39) {
			hud_bestlabel = new Label("1000 M", labelStyle);
		} else if (level == 40) {
			hud_bestlabel = new Label("1050 M", labelStyle);
		} else if (level == 41) {
			hud_bestlabel = new Label("1100 M", labelStyle);
		} else if (level == 42) {
			hud_bestlabel = new Label("1150 M", labelStyle);
		} else if (level == 43) {
			hud_bestlabel = new Label("1200 M", labelStyle);
		} else if (level == 44) {
			hud_bestlabel = new Label("1250 M", labelStyle);
		} else if (level == 45) {
			hudImageI = new Image(iconTextureA);
			hud_img2 = new Image(bottleTexture);
			floorhelpImg = new Image(burgerTexture);
			iconCount = 6;
			toGet1 = 6;
			bottleCount = 6;
			toGet2 = 6;
			burgerCount = 7;
			toGet3 = 7;
		} else if (level == 46) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			fishCount = 7;
			toGet1 = 7;
			eggCount = 7;
			toGet2 = 7;
			drumstickCount = 7;
			toGet3 = 7;
		} else if (level == 47) {
			hudImageI = new Image(fishTexture);
			hud_img2 = new Image(eggTexture);
			floorhelpImg = new Image(drumstickTexture);
			fishCount = 8;
			toGet1 = 8;
			eggCount = 8;
			toGet2 = 8;
			drumstickCount = 8;
			toGet3 = 8;
		} else if (level == 48) {
			hud_bestlabel = new Label("1400 M", labelStyle);
		} else if (level == 49) {
			hud_bestlabel = new Label("1600 M", labelStyle);
		} else if (level == 50) {
			hud_bestlabel = new Label("1800 M", labelStyle);
		} else if (level == 51) {
			hud_bestlabel = new Label("1900 M", labelStyle);
		} else if (level == 52) {
			hud_bestlabel = new Label("2000 M", labelStyle);
		} else if (level == 53) {
			hud_bestlabel = new Label("2200 M", labelStyle);
		} else {
			hudImageI = null;
		}

		// Centres on a width of 480; a floor 400 wide gets x = (480 - 400) / 2 = 40.
		floor.x = (480 - floor.width) / 2;
		// The floor's top edge sits level with hud_img1's bottom.
		floor.y = hud_img1.y - floor.height;
		stage.addActor(floor);
		cat.x = (480 - cat.width) / 2;
		// The cat sits 160 below hud_img1's y, on top of the floor.
		cat.y = hud_img1.y - 160;
		stage.addActor(cat);
		// Hides the cat at once, so it shows only while playSlotEffect runs its flash.
		cat.action(FadeOut.$(0.1f));

		// A non-null hudImageI marks an item level; otherwise hud_bestlabel is shown.
		if (hudImageI != null) {
			if (level == 10) {
				// With only one slot, level 10 uses the middle slot position. Its right edge is at
				// 295 - 30 = 265.
				hudImageI.x = 295 - hudImageI.width - 30;
				hudImageI.y = floor.y;

				hud_label1 = new Label("" + toGet1, labelStyleForBest2);
				// Places the label's right edge 10 past the image's right edge. An image 60 wide
				// at x = 205 with a label 20 wide gives 205 + 60 - 20 + 10 = 255.
				hud_label1.x = hudImageI.x + hudImageI.width
						- hud_label1.width + 10;
				hud_label1.y = hudImageI.y;
				stage.addActor(hudImageI);
				stage.addActor(hud_label1);

			} else {

				// The slots end 30 short of 185, 295 and 405, so their right edges are at 155, 265
				// and 375. That leaves 110 between slots whatever the image width.
				hudImageI.x = 185 - hudImageI.width - 30;
				hudImageI.y = floor.y;

				hud_label1 = new Label("" + toGet1, labelStyleForBest2);
				hud_label1.x = hudImageI.x + hudImageI.width
						- hud_label1.width + 10;
				hud_label1.y = hudImageI.y;
				stage.addActor(hudImageI);
				stage.addActor(hud_label1);

				// The third slot is only set up inside this check, so a level cannot show a third
				// slot without a second.
				if (hud_img2 != null) {
					hud_img2.x = 295 - hud_img2.width - 30;
					hud_img2.y = hudImageI.y;

					hud_label2 = new Label("" + toGet2, labelStyleForBest2);
					hud_label2.x = hud_img2.x + hud_img2.width
							- hud_label2.width + 10;
					hud_label2.y = hud_img2.y;
					stage.addActor(hud_img2);
					stage.addActor(hud_label2);

					if (floorhelpImg != null) {
						floorhelpImg.x = 405 - floorhelpImg.width - 30;
						floorhelpImg.y = hud_img2.y;

						hud_label3 = new Label("" + toGet3, labelStyleForBest2);
						hud_label3.x = floorhelpImg.x + floorhelpImg.width
								- hud_label3.width + 10;
						hud_label3.y = floorhelpImg.y;
						stage.addActor(floorhelpImg);
						stage.addActor(hud_label3);
					}

				}

			}

		} else {

			// Centres the distance label on the 480 width and raises it 8 above the floor's y.
			hud_bestlabel.x = (480 - hud_bestlabel.width) / 2;
			hud_bestlabel.y = floor.y + 8;
			stage.addActor(hud_bestlabel);
		}

	}

}
