/*
 * Builds the pause overlay as a 480 by 800 stage: a centred background, five stacked controls, and
 * a HudSprite near the background's top. Each control's listener holds this stage and reaches the
 * game and the GameScreen through it. The two checkboxes start from the flags on GameMain.instance
 * and write back to them. Key presses are passed to the GameScreen's play stage. The textures,
 * font and sprite made in the constructor are owned here and freed in dispose.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox.CheckBoxStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.game.actor.HudSprite;

public final class PauseMenuScreen extends Stage implements
	GameConstants {
    /**
     * GameScreen the listeners ask to resume input, open the menu, or save before leaving; keyDown
     * forwards to its stage.
     */
    GameScreen listener;
    private Image continueImage;
    private Image helpImage;
    private Image backImage;
    private HudSprite sleepingCat;
    /**
     * Package-private so the toggle listeners can read the state after a click.
     */
    CheckBox musicBox;
    CheckBox soundBox;
    MainGame game;
    /** The font and textures the constructor makes; dispose() frees them. */
    private BitmapFont font;
    private final OwnedTextures textures = new OwnedTextures();

    public PauseMenuScreen(final MainGame game, final GameScreen listener) {
	super(480f, 800f, false);
	this.game = game;
	this.listener = listener;
	this.getCamera().viewportWidth = 480f;
	this.getCamera().viewportHeight = 800f;
	this.getCamera().position.set(240f, 400f, 0);

	// Centred on the screen: a 400 by 600 background gets x 40 and y 100.
	Image image = new Image(textures.load("menu/back_wulijian.png"));
	image.x = (480f - image.width) / 2;
	image.y = (800f - image.height) / 2;

	// Both sheets are cut into 192 by 62 regions. soundBox's style gets x 192 first and x 576
	// second, and musicBox's style gets them the other way round.
	TextureRegion soundUp = new TextureRegion(textures.load(
		"menu/opof_yinxiao.png"), 192, 0, 192, 62);
	TextureRegion soundDown = new TextureRegion(textures.load(
		"menu/opof_yinxiao.png"), 576, 0, 192, 62);
	TextureRegion musicUp = new TextureRegion(textures.load(
		"menu/opof_yinyue.png"), 576, 0, 192, 62);
	TextureRegion musicDown = new TextureRegion(textures.load(
		"menu/opof_yinyue.png"), 192, 0, 192, 62);

	continueImage = new Image(textures.load("menu/goonthegame.png"));
	helpImage = new Image(textures.load("menu/gamehelp.png"));
	backImage = new Image(textures.load("menu/backhmoe.png"));

	continueImage.setClickListener(new ContinueListener(this));
	helpImage.setClickListener(new HelpListener(this));
	backImage.setClickListener(new BackListener(this));
	
	// Both box labels are empty, so this font draws no text on them; it is kept in a field so
	// dispose can free it.
	font = new BitmapFont(Gdx.files
		.internal("fnt/score.fnt"), Gdx.files
		.internal("fnt/score.png"), false);

	// musicBox reads and writes the music flag on GameMain, and soundBox below the sound flag, so
	// keep each box paired with the flag its listener sets.
	musicBox = new CheckBox("", new CheckBoxStyle(musicUp, musicDown,
		font, new Color(1, 1, 1, 1)));
	// a checked box shows the option as turned off
	if (GameMain.instance.isBgMusicEnabled()) {
	    musicBox.setChecked(false);
	} else {
	    musicBox.setChecked(true);
	}
	musicBox.setClickListener(new MusicToggleListener(this));

	soundBox = new CheckBox("", new CheckBoxStyle(soundUp, soundDown,
		font, new Color(1, 1, 1, 1)));
	if (GameMain.instance.isSoundEffectsEnabled()) {
	    soundBox.setChecked(false);
	} else {
	    soundBox.setChecked(true);
	}
	soundBox.setClickListener(new SoundToggleListener(this));
	// All five controls share one left edge computed from continueImage's width, so a control of a
	// different width sits off-centre.
	continueImage.x = soundBox.x = musicBox.x = backImage.x = helpImage.x = (480f - continueImage.width) / 2;
	// Stacked upward from 40 above the background's bottom, each step continueImage.height + 12.
	// With height 62 and a background y of 100: back at 140, music 214, sound 288, help 362,
	// continue 436.
	backImage.y = image.y + 40;
	musicBox.y = backImage.y + continueImage.height + 12;
	soundBox.y = musicBox.y + continueImage.height + 12;
	helpImage.y = soundBox.y + continueImage.height + 12;
	continueImage.y = helpImage.y + continueImage.height + 12;
	sleepingCat = new HudSprite(this.game, 4);
	// The sprite's offset is centred across and 90 below the background's top edge.
	sleepingCat.setOffset(240f, image.y + image.height - 90);
	// Added in draw order: background first so everything else appears over it, and the sprite
	// last.
	addActor(image);
	addActor(continueImage);
	addActor(helpImage);
	addActor(backImage);
	addActor(musicBox);
	addActor(soundBox);
	addActor(sleepingCat);
    }

    @Override
    public void dispose() {
	// The boxes' styles still refer to the font and regions freed here, so the stage must not be
	// drawn after dispose.
	textures.dispose();
	font.dispose();
	sleepingCat.dispose();
	super.dispose();
    }

    /**
     * Keys go on to the play stage, whose BACK resumes the game while it is paused.
     */
    @Override
    public boolean keyDown(int keycode) {
	// Returns the play stage's answer, so this stage reports a key as handled only when that stage
	// does.
	return listener.stage.keyDown(keycode);
    }

    // Same layout as the constructor; never called.
    private void buildLayout() {
	Image image = new Image(new Texture("menu/back_wulijian.png"));
	image.x = (480f - image.width) / 2;
	image.y = (800f - image.height) / 2;

	TextureRegion soundUp = new TextureRegion(new Texture(
		"menu/opof_yinxiao.png"), 192, 0, 192, 62);
	TextureRegion soundDown = new TextureRegion(new Texture(
		"menu/opof_yinxiao.png"), 576, 0, 192, 62);
	TextureRegion musicUp = new TextureRegion(new Texture(
		"menu/opof_yinyue.png"), 576, 0, 192, 62);
	TextureRegion musicDown = new TextureRegion(new Texture(
		"menu/opof_yinyue.png"), 192, 0, 192, 62);

	continueImage = new Image(new Texture("menu/goonthegame.png"));
	helpImage = new Image(new Texture("menu/gamehelp.png"));
	backImage = new Image(new Texture("menu/backhmoe.png"));

	continueImage.setClickListener(new ContinueListener(this));
	helpImage.setClickListener(new HelpListener(this));
	backImage.setClickListener(new BackListener(this));

	BitmapFont font = new BitmapFont(Gdx.files
		.internal("fnt/score.fnt"), Gdx.files
		.internal("fnt/score.png"), false);

	musicBox = new CheckBox("", new CheckBoxStyle(musicUp, musicDown,
		font, new Color(1, 1, 1, 1)));
	if (GameMain.instance.isBgMusicEnabled()) {
	    musicBox.setChecked(false);
	} else {
	    musicBox.setChecked(true);
	}
	musicBox.setClickListener(new MusicToggleListener(this));

	soundBox = new CheckBox("", new CheckBoxStyle(soundUp, soundDown,
		font, new Color(1, 1, 1, 1)));
	if (GameMain.instance.isSoundEffectsEnabled()) {
	    soundBox.setChecked(false);
	} else {
	    soundBox.setChecked(true);
	}
	soundBox.setClickListener(new SoundToggleListener(this));
	continueImage.x = soundBox.x = musicBox.x = backImage.x = helpImage.x = (480f - continueImage.width) / 2;
	backImage.y = image.y + 40;
	musicBox.y = backImage.y + continueImage.height + 12;
	soundBox.y = musicBox.y + continueImage.height + 12;
	helpImage.y = soundBox.y + continueImage.height + 12;
	continueImage.y = helpImage.y + continueImage.height + 12;
	sleepingCat = new HudSprite(game, 4);
	sleepingCat.setOffset(240f, image.y + image.height - 90);
	addActor(image);
	addActor(continueImage);
	addActor(helpImage);
	addActor(backImage);
	addActor(musicBox);
	addActor(soundBox);
	addActor(sleepingCat);
    }
}
