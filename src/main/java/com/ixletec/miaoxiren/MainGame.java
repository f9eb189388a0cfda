/*
 * Sets up the game's shared assets and audio. create queues textures and sounds into four asset
 * managers, gives each one update(), and then shows the main menu screen. Screens reach the
 * managers through the public fields or getters. They ask for effects by integer id through
 * playSoundEffect and for looping tracks through playBgMusic; both check GameMain.instance to see
 * whether that kind of audio is enabled. The prize track is owned by soundAssets, while the other
 * tracks are opened and owned here, so playBgMusic and dispose both compare against it before
 * disposing anything.
 */
package com.ixletec.miaoxiren;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MainGame extends Game implements GameConstants {
	private MainMenuScreen menuScreen;
	/**
	 * Assets are split by use: gameAssets holds the player, gold, guanka and prize textures;
	 * uiAssets holds the xinmenu and shop textures; soundAssets holds every effect plus the prize
	 * track; backgroundAssets holds the background folder. Each asset is read back with get()
	 * using the same path and type it was queued with.
	 */
	public AssetManager gameAssets, uiAssets, soundAssets, backgroundAssets;
	/**
	 * The current looping track. playBgMusic sets it either to a Music opened from a file, which
	 * this class must dispose, or to the prize Music, which soundAssets owns and disposes.
	 */
	public Music bgMusic;
	/**
	 * The last effect fetched by playSoundEffect. It stays null until a known id is played with
	 * effects enabled, and the default branch of playSoundEffect plays whatever it holds.
	 */
	public Sound soundEffect;
	/**
	 * Working values written by isNewDay: the formatted current day and the month and day last
	 * read from preferences.
	 */
	private String todayDate;
	private int savedMonth, savedDay;

	@Override
	public void create() {
		// The four managers must exist before any load call, because load only queues a path on
		// that manager and loads nothing yet.
		this.gameAssets = new AssetManager();
		this.uiAssets = new AssetManager();
		this.soundAssets = new AssetManager();
		this.backgroundAssets = new AssetManager();
		// Audio

		soundAssets.load("music/button_sound.mp3", Sound.class);
		// Each path here must match the string that playSoundEffect passes to get() exactly,
		// because AssetManager looks assets up by file name and type together.
		soundAssets.load("music/supercat.mp3", Sound.class);
		soundAssets.load("music/jump.mp3", Sound.class);

		soundAssets.load("music/laser.mp3", Sound.class);

		soundAssets.load("music/diaoluosi.ogg", Sound.class);
		soundAssets.load("music/star_3.ogg", Sound.class);
		soundAssets.load("music/huo_w.ogg", Sound.class);

		// The prize file is queued as Music rather than Sound so that playBgMusic(3) can loop it
		// as a track. Because soundAssets owns that instance, it must not be disposed directly.
		soundAssets.load("music/prize.mp3", Music.class);
		soundAssets.load("music/jiangpin.mp3", Sound.class);
		soundAssets.load("music/zhuangji1.mp3", Sound.class);

		soundAssets.load("music/gift_get.mp3", Sound.class);
		soundAssets.load("music/best.mp3", Sound.class);

		soundAssets.load("music/longest.mp3", Sound.class);
		soundAssets.load("music/ready_go.mp3", Sound.class);
		soundAssets.load("music/guoguan.mp3", Sound.class);
		soundAssets.load("music/yanhua.mp3", Sound.class);
		soundAssets.load("music/stage_clear.mp3", Sound.class);
		soundAssets.load("music/hudun.ogg", Sound.class);
		soundAssets.load("music/jiangls.ogg", Sound.class);
		soundAssets.load("music/quanpingx.ogg", Sound.class);

		// UI
		uiAssets.load("xinmenu/dun.png", Texture.class);
		uiAssets.load("xinmenu/huidi.png", Texture.class);
		uiAssets.load("xinmenu/huojian.png", Texture.class);
		uiAssets.load("xinmenu/jia.png", Texture.class);
		uiAssets.load("xinmenu/jiangluosan.png", Texture.class);
		uiAssets.load("xinmenu/jinbi.png", Texture.class);
		uiAssets.load("xinmenu/km.png", Texture.class);
		uiAssets.load("xinmenu/lvdi.png", Texture.class);
		uiAssets.load("xinmenu/suozhu.png", Texture.class);
		uiAssets.load("xinmenu/xjin.png", Texture.class);

		uiAssets.load("xinmenu/yes.png", Texture.class);
		uiAssets.load("xinmenu/again.png", Texture.class);
		uiAssets.load("xinmenu/back.png", Texture.class);
		uiAssets.load("xinmenu/fuhuo.png", Texture.class);
		uiAssets.load("xinmenu/quxiao.png", Texture.class);

		uiAssets.load("xinmenu/off.png", Texture.class);
		uiAssets.load("xinmenu/on.png", Texture.class);
		uiAssets.load("xinmenu/sit_top.png", Texture.class);
		uiAssets.load("xinmenu/ditu.png", Texture.class);

		// SHOP
		uiAssets.load("shop/dianx.png", Texture.class);
		uiAssets.load("shop/dianxx.png", Texture.class);
		uiAssets.load("shop/dianxxx.png", Texture.class);
		uiAssets.load("shop/shopping_dikuang.png", Texture.class);

		// GAME MAIN Player Textures
		gameAssets.load("player/bar_blue.png", Texture.class);
		gameAssets.load("player/bar_yellow.png", Texture.class);
		gameAssets.load("player/bar_red.png", Texture.class);

		gameAssets.load("player/power.png", Texture.class);
		gameAssets.load("player/huoqiu.png", Texture.class);
		gameAssets.load("gold/staroll.png", Texture.class);
		gameAssets.load("gold/starshan.png", Texture.class);

		gameAssets.load("player/baozha.png", Texture.class);

		gameAssets.load("player/top_jinggao.png", Texture.class);
		gameAssets.load("player/jianggao_zhuyi.png", Texture.class);

		gameAssets.load("player/jinghao_right.png", Texture.class);
		gameAssets.load("player/jinghao_left.png", Texture.class);

		gameAssets.load("player/dianwx.png", Texture.class);

		gameAssets.load("xinplayer/cat_up_texiaoditu.png", Texture.class);
		gameAssets.load("xinplayer/cat_shan_fail.png", Texture.class);
		gameAssets.load("xinplayer/dunpai_texiao.png", Texture.class);
		gameAssets.load("xinplayer/up_texiao.png", Texture.class);
		gameAssets.load("xinplayer/xijin.png", Texture.class);
		gameAssets.load("xinplayer/yunshi.png", Texture.class);
		gameAssets.load("xinplayer/cat.png", Texture.class);

		gameAssets.load("xinplayer/yudaode.png", Texture.class);

		gameAssets.load("xinplayer/niao.png", Texture.class);

		gameAssets.load("xinplayer/yjnshi.png", Texture.class);

		gameAssets.load("xinplayer/arrived.png", Texture.class);

		gameAssets.load("xinplayer/ufo.png", Texture.class);

		gameAssets.load("guanka/img_fanpai1.png", Texture.class);
		gameAssets.load("guanka/img_fanpai2.png", Texture.class);
		gameAssets.load("guanka/img_fanpai3.png", Texture.class);
		gameAssets.load("guanka/img_fanpai4.png", Texture.class);
		gameAssets.load("guanka/img_fanpai5.png", Texture.class);
		gameAssets.load("guanka/img_fanpai6.png", Texture.class);

		gameAssets.load("prize/paihang_mao.png", Texture.class);
		gameAssets.load("prize/paihangditu.jpg", Texture.class);

		// Backgrounds
		backgroundAssets.load("background/background.png", Texture.class);
		backgroundAssets.load("background/ce_yuncai.png", Texture.class);
		backgroundAssets.load("background/ce_yunshi.png", Texture.class);
		backgroundAssets.load("background/backgroud_4.jpg", Texture.class);
		backgroundAssets.load("background/touch_shart.png", Texture.class);

		backgroundAssets.load("background/zhujiemiandi.jpg", Texture.class);

		backgroundAssets.load("background/starplay_lian.png", Texture.class);

		backgroundAssets.load("background/set.png", Texture.class);
		backgroundAssets.load("background/hand.png", Texture.class);

		backgroundAssets.load("background/logo.png", Texture.class);

		backgroundAssets.load("background/tishixx.png", Texture.class);
		backgroundAssets.load("background/tishix.png", Texture.class);

		backgroundAssets.load("background/help_1.jpg", Texture.class);
		backgroundAssets.load("background/help_2.jpg", Texture.class);
		backgroundAssets.load("background/help_3.jpg", Texture.class);
		backgroundAssets.load("background/hp_n.png", Texture.class);
		backgroundAssets.load("background/hp_y.png", Texture.class);

		// A single update() per manager only advances its asynchronous queue by one step and does
		// not wait for every asset. get() on an asset that has not finished loading throws, so
		// loading must be completed before a screen reads these managers.
		gameAssets.update();
		uiAssets.update();
		soundAssets.update();
		backgroundAssets.update();

		// Initialize Main Menu Screen
		menuScreen = new MainMenuScreen(this);

		// Sets the first screen
		this.setScreen(menuScreen);
	}

	/**
	 * Compares the month and day stored in preferences under "month" and "day" with today's, and
	 * returns true when either differs. It only reads; nothing here writes the new day back.
	 */
	private boolean isNewDay() {
		// 读取已有时间
		savedMonth = GameMain.instance.getPrefs().getInt("month", 0);
		savedDay = GameMain.instance.getPrefs().getInt("day", 0);

		// 获得当日时间
		todayDate = new SimpleDateFormat("yyyy-MM-dd")
				.format(new Date(System.currentTimeMillis()));

		// The string has the shape yyyy-MM-dd, so characters 5 to 6 are the month digits and 8 to
		// 9 are the day digits. For example, a month of "03" parses to 3 and a day of "15" parses
		// to 15.
		int todayMonth = Integer.parseInt(todayDate.substring(5, 7));
		int todayDay = Integer.parseInt(todayDate.substring(8, 10));

		// The year is not compared, so the same month and day a year later counts as the same day.
		// Missing preferences default to 0, which never equals a real month, so a first run always
		// returns true. For example, saved 3 and 14 against today's 3 and 15 returns true.
		if (savedMonth != todayMonth || savedDay != todayDay) {
			return true;
		}
		return false;
	}

	/**
	 * Builds four fresh managers and queues the same lists as create, without creating a screen.
	 * The fields are replaced, so any manager reference a caller kept from before still points to
	 * the former instance.
	 */
	private void loadAllAssets() {
		this.gameAssets = new AssetManager();
		this.uiAssets = new AssetManager();
		this.soundAssets = new AssetManager();
		this.backgroundAssets = new AssetManager();

		// Audio

		soundAssets.load("music/button_sound.mp3", Sound.class);
		soundAssets.load("music/supercat.mp3", Sound.class);
		soundAssets.load("music/jump.mp3", Sound.class);

		soundAssets.load("music/laser.mp3", Sound.class);

		soundAssets.load("music/diaoluosi.ogg", Sound.class);
		soundAssets.load("music/star_3.ogg", Sound.class);
		soundAssets.load("music/huo_w.ogg", Sound.class);

		soundAssets.load("music/prize.mp3", Music.class);
		soundAssets.load("music/jiangpin.mp3", Sound.class);
		soundAssets.load("music/zhuangji1.mp3", Sound.class);

		soundAssets.load("music/gift_get.mp3", Sound.class);
		soundAssets.load("music/best.mp3", Sound.class);

		soundAssets.load("music/longest.mp3", Sound.class);
		soundAssets.load("music/ready_go.mp3", Sound.class);
		soundAssets.load("music/guoguan.mp3", Sound.class);
		soundAssets.load("music/yanhua.mp3", Sound.class);
		soundAssets.load("music/stage_clear.mp3", Sound.class);
		soundAssets.load("music/hudun.ogg", Sound.class);
		soundAssets.load("music/jiangls.ogg", Sound.class);
		soundAssets.load("music/quanpingx.ogg", Sound.class);

		// UI
		uiAssets.load("xinmenu/dun.png", Texture.class);
		uiAssets.load("xinmenu/huidi.png", Texture.class);
		uiAssets.load("xinmenu/huojian.png", Texture.class);
		uiAssets.load("xinmenu/jia.png", Texture.class);
		uiAssets.load("xinmenu/jiangluosan.png", Texture.class);
		uiAssets.load("xinmenu/jinbi.png", Texture.class);
		uiAssets.load("xinmenu/km.png", Texture.class);
		uiAssets.load("xinmenu/lvdi.png", Texture.class);
		uiAssets.load("xinmenu/suozhu.png", Texture.class);
		uiAssets.load("xinmenu/xjin.png", Texture.class);

		uiAssets.load("xinmenu/yes.png", Texture.class);
		uiAssets.load("xinmenu/again.png", Texture.class);
		uiAssets.load("xinmenu/back.png", Texture.class);
		uiAssets.load("xinmenu/fuhuo.png", Texture.class);
		uiAssets.load("xinmenu/quxiao.png", Texture.class);

		uiAssets.load("xinmenu/off.png", Texture.class);
		uiAssets.load("xinmenu/on.png", Texture.class);
		uiAssets.load("xinmenu/sit_top.png", Texture.class);
		uiAssets.load("xinmenu/ditu.png", Texture.class);

		// SHOP
		uiAssets.load("shop/dianx.png", Texture.class);
		uiAssets.load("shop/dianxx.png", Texture.class);
		uiAssets.load("shop/dianxxx.png", Texture.class);
		uiAssets.load("shop/shopping_dikuang.png", Texture.class);

		// GAME MAIN Player Textures
		gameAssets.load("player/bar_blue.png", Texture.class);
		gameAssets.load("player/bar_yellow.png", Texture.class);
		gameAssets.load("player/bar_red.png", Texture.class);

		gameAssets.load("player/power.png", Texture.class);
		gameAssets.load("player/huoqiu.png", Texture.class);
		gameAssets.load("gold/staroll.png", Texture.class);
		gameAssets.load("gold/starshan.png", Texture.class);

		gameAssets.load("player/baozha.png", Texture.class);

		gameAssets.load("player/top_jinggao.png", Texture.class);
		gameAssets.load("player/jianggao_zhuyi.png", Texture.class);

		gameAssets.load("player/jinghao_right.png", Texture.class);
		gameAssets.load("player/jinghao_left.png", Texture.class);

		gameAssets.load("player/dianwx.png", Texture.class);

		gameAssets.load("xinplayer/cat_up_texiaoditu.png", Texture.class);
		gameAssets.load("xinplayer/cat_shan_fail.png", Texture.class);
		gameAssets.load("xinplayer/dunpai_texiao.png", Texture.class);
		gameAssets.load("xinplayer/up_texiao.png", Texture.class);
		gameAssets.load("xinplayer/xijin.png", Texture.class);
		gameAssets.load("xinplayer/yunshi.png", Texture.class);
		gameAssets.load("xinplayer/cat.png", Texture.class);

		gameAssets.load("xinplayer/yudaode.png", Texture.class);

		gameAssets.load("xinplayer/niao.png", Texture.class);

		gameAssets.load("xinplayer/yjnshi.png", Texture.class);

		gameAssets.load("xinplayer/arrived.png", Texture.class);

		gameAssets.load("xinplayer/ufo.png", Texture.class);

		gameAssets.load("guanka/img_fanpai1.png", Texture.class);
		gameAssets.load("guanka/img_fanpai2.png", Texture.class);
		gameAssets.load("guanka/img_fanpai3.png", Texture.class);
		gameAssets.load("guanka/img_fanpai4.png", Texture.class);
		gameAssets.load("guanka/img_fanpai5.png", Texture.class);
		gameAssets.load("guanka/img_fanpai6.png", Texture.class);

		gameAssets.load("prize/paihang_mao.png", Texture.class);
		gameAssets.load("prize/paihangditu.jpg", Texture.class);

		// Backgrounds
		backgroundAssets.load("background/background.png", Texture.class);
		backgroundAssets.load("background/ce_yuncai.png", Texture.class);
		backgroundAssets.load("background/ce_yunshi.png", Texture.class);
		backgroundAssets.load("background/backgroud_4.jpg", Texture.class);
		backgroundAssets.load("background/touch_shart.png", Texture.class);

		backgroundAssets.load("background/zhujiemiandi.jpg", Texture.class);

		backgroundAssets.load("background/starplay_lian.png", Texture.class);

		backgroundAssets.load("background/set.png", Texture.class);
		backgroundAssets.load("background/hand.png", Texture.class);

		backgroundAssets.load("background/logo.png", Texture.class);

		backgroundAssets.load("background/tishixx.png", Texture.class);
		backgroundAssets.load("background/tishix.png", Texture.class);

		backgroundAssets.load("background/help_1.jpg", Texture.class);
		backgroundAssets.load("background/help_2.jpg", Texture.class);
		backgroundAssets.load("background/help_3.jpg", Texture.class);
		backgroundAssets.load("background/hp_n.png", Texture.class);
		backgroundAssets.load("background/hp_y.png", Texture.class);

		// As in create, this only starts loading; the queued assets are not guaranteed to be ready
		// when the method returns.
		gameAssets.update();
		uiAssets.update();
		soundAssets.update();
		backgroundAssets.update();
	}

	// Does nothing.
	private static void emptyHook() {
	}

	// accessor for the background music variable.
	private Music getBgMusic() {
		return bgMusic;
	}

	private Sound getSoundEffect() {
		return soundEffect;
	}

	public AssetManager getGameAssets() {
		return gameAssets;
	}

	private AssetManager getSoundAssets() {
		return soundAssets;
	}

	// 背景资源
	public AssetManager getBackgroundAssets() {
		return backgroundAssets;
	}

	public AssetManager getUiAssets() {
		return uiAssets;
	}

	/**
	 * Swaps in a manager supplied by the caller. The previous gameAssets is neither cleared nor
	 * disposed here, so its assets stay with whoever still holds it.
	 */
	private void setGameAssets(AssetManager assets) {
		this.gameAssets = assets;
	}

	// 声效播放
	public void playSoundEffect(int soundSource) {
		// Id 1 is the button click and 10001 to 10021 are gameplay effects. Ids 10003, 10004 and
		// 10006 have no case and fall to the default branch. Every branch checks the effects
		// setting first, so nothing is fetched or played while effects are off.
		switch (soundSource) {
		case 1:
			// 按钮触击
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// get() throws if this sound has not finished loading in soundAssets. The result
				// is stored in soundEffect before play so that the default branch can replay it
				// later.
				soundEffect = soundAssets.get(
						"music/button_sound.mp3", Sound.class);
				// Sound.play starts a new playback instance on each call, so quick repeated calls
				// overlap rather than restart the sound.
				soundEffect.play();
			}
			break;
		case 10001:
			if (GameMain.instance.isSoundEffectsEnabled()) {

				soundEffect = soundAssets.get("music/supercat.mp3",
						Sound.class);
				soundEffect.play();

			}
			break;

		case 10002:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// jump
				soundEffect = soundAssets.get("music/jump.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10005:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// 激光
				soundEffect = soundAssets.get("music/laser.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10007:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/diaoluosi.ogg",
						Sound.class);
				soundEffect.play();

			}
			break;

		case 10008:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/star_3.ogg", Sound.class);
				soundEffect.play();

			}
			break;

		case 10009:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/huo_w.ogg", Sound.class);
				soundEffect.play();

			}
			break;
		case 10010:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets
						.get("music/jiangpin.mp3", Sound.class);
				soundEffect.play();

			}
			break;
		case 10011:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets
						.get("music/zhuangji1.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10012:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets
						.get("music/gift_get.mp3", Sound.class);
				soundEffect.play();

			}
			break;
		case 10013:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/best.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10014:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/longest.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10015:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// readgo
				soundEffect = soundAssets.get("music/ready_go.mp3",
						Sound.class);
				soundEffect.play();

			}
			break;

		case 10016:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// guoguan
				soundEffect = soundAssets.get("music/guoguan.mp3", Sound.class);
				soundEffect.play();

			}
			break;

		case 10017:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// 烟花

				soundEffect = soundAssets.get("music/yanhua.mp3", Sound.class);
				soundEffect.play();

			}
			break;
		case 10018:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// 通关了
				soundEffect = soundAssets.get("music/stage_clear.mp3",
						Sound.class);
				soundEffect.play();

			}
			break;

		case 10019:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// 护盾
				soundEffect = soundAssets.get("music/hudun.ogg", Sound.class);
				soundEffect.play();
			}
			break;

		case 10020:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				soundEffect = soundAssets.get("music/jiangls.ogg", Sound.class);
				soundEffect.play();

			}
			break;

		case 10021:
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// 全屏
				soundEffect = soundAssets
						.get("music/quanpingx.ogg", Sound.class);
				soundEffect.play();

			}
			break;

		default:
			// Unknown id replays the last loaded effect
			if (GameMain.instance.isSoundEffectsEnabled()) {
				// For example, calling 10002 and then 10003 plays jump.mp3 a second time; any
				// unmatched id, including 0, behaves the same way.
				soundEffect.play();
			}
			break;
		}
	}

	/**
	 * Only stops playback. The track is kept, so a later playBgMusic call can still dispose or
	 * replace it.
	 */
	private void stopBgMusic() {
		if (bgMusic != null && bgMusic.isPlaying())
			bgMusic.stop();
	}

	/**
	 * Id 1 opens mainmenu.mp3 and id 2 opens gameplay.mp3 as new streams from internal files, id 3
	 * switches to the prize Music held by soundAssets, and any other id keeps the current track.
	 * Whatever ends up in bgMusic is set looping and played only when background music is enabled.
	 */
	public void playBgMusic(int musicSource) {
		// The old track is stopped first so that it does not keep playing once the field points to
		// a new one.
		if (bgMusic != null && bgMusic.isPlaying()) {
			bgMusic.stop();
		}
		// A track that cases 1 and 2 opened is disposed before ids 1 to 3 replace it; the prize
		// track is left to soundAssets.
		if (bgMusic != null && musicSource >= 1 && musicSource <= 3
				&& bgMusic != soundAssets.get("music/prize.mp3", Music.class)) {
			bgMusic.dispose();
		}
		switch (musicSource) {
		case 1:
			// A new Music object is opened on every call with id 1 or 2, which is why the branch
			// above disposes the previous self-opened track before the field is overwritten.
			bgMusic = Gdx.audio.newMusic(Gdx.files
					.internal("music/mainmenu.mp3"));
			break;

		case 2:
			bgMusic = Gdx.audio.newMusic(Gdx.files
					.internal("music/gameplay.mp3"));
			break;
		case 3:
			// This returns the same Music instance each time; nothing new is opened, and
			// soundAssets keeps ownership of it.
			bgMusic = soundAssets.get("music/prize.mp3", Music.class);
			break;

		default:
			// Other ids stop the current track in place. If music is enabled, the play call below
			// then starts that same track again from the beginning.
			bgMusic.stop();
			break;
		}
		// When music is disabled, bgMusic still holds the chosen track but it is left stopped, so
		// a later call can start it.
		if (GameMain.instance.isBgMusicEnabled()) {
			bgMusic.setLooping(true);
			bgMusic.play();
		}
	}

	/**
	 * Only delegates to Game, which forwards the pause to the current screen.
	 */
	@Override
	public void pause() {
		super.pause();
	}

	/**
	 * Only delegates to Game, which forwards the resume to the current screen.
	 */
	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		// gameAssets is cleared first. clear() unloads every asset that manager holds, so
		// textures fetched from it must not be used after dispose.
		gameAssets.clear();
		super.dispose();
		// The screen is hidden by now, so the other managers go too, and a track that playBgMusic
		// opened itself.
		if (bgMusic != null && bgMusic != soundAssets.get("music/prize.mp3", Music.class)) {
			// Only tracks opened through Gdx.audio.newMusic are disposed here; the prize track is
			// released with soundAssets below.
			bgMusic.dispose();
		}
		// soundAssets is disposed after the prize comparison above, because that comparison calls
		// get() on it and needs the track still loaded.
		uiAssets.dispose();
		soundAssets.dispose();
		backgroundAssets.dispose();
	}

	/**
	 * Queues the same xinmenu and shop textures that create puts in uiAssets, but calls no
	 * update(), so the caller must drive loading. Queueing a path that is already loaded only
	 * raises its reference count in AssetManager.
	 */
	private void loadUiAssets() {
		uiAssets.load("xinmenu/dun.png", Texture.class);
		uiAssets.load("xinmenu/huidi.png", Texture.class);
		uiAssets.load("xinmenu/huojian.png", Texture.class);
		uiAssets.load("xinmenu/jia.png", Texture.class);
		uiAssets.load("xinmenu/jiangluosan.png", Texture.class);
		uiAssets.load("xinmenu/jinbi.png", Texture.class);
		uiAssets.load("xinmenu/km.png", Texture.class);
		uiAssets.load("xinmenu/lvdi.png", Texture.class);
		uiAssets.load("xinmenu/suozhu.png", Texture.class);
		uiAssets.load("xinmenu/xjin.png", Texture.class);

		uiAssets.load("xinmenu/yes.png", Texture.class);
		uiAssets.load("xinmenu/again.png", Texture.class);
		uiAssets.load("xinmenu/back.png", Texture.class);
		uiAssets.load("xinmenu/fuhuo.png", Texture.class);
		uiAssets.load("xinmenu/quxiao.png", Texture.class);

		uiAssets.load("xinmenu/off.png", Texture.class);
		uiAssets.load("xinmenu/on.png", Texture.class);
		uiAssets.load("xinmenu/sit_top.png", Texture.class);

		uiAssets.load("xinmenu/ditu.png", Texture.class);

		// SHOP
		uiAssets.load("shop/dianx.png", Texture.class);
		uiAssets.load("shop/dianxx.png", Texture.class);
		uiAssets.load("shop/dianxxx.png", Texture.class);
		uiAssets.load("shop/shopping_dikuang.png", Texture.class);

	}

	/**
	 * Queues every effect in soundAssets plus the prize track as Music, matching the paths
	 * playSoundEffect and playBgMusic read back. No update() runs, so the assets are not ready
	 * when this returns.
	 */
	private void loadSoundAssets() {
		soundAssets.load("music/button_sound.mp3", Sound.class);
		soundAssets.load("music/supercat.mp3", Sound.class);
		soundAssets.load("music/jump.mp3", Sound.class);

		soundAssets.load("music/laser.mp3", Sound.class);

		soundAssets.load("music/diaoluosi.ogg", Sound.class);
		soundAssets.load("music/star_3.ogg", Sound.class);
		soundAssets.load("music/huo_w.ogg", Sound.class);

		soundAssets.load("music/prize.mp3", Music.class);

		soundAssets.load("music/jiangpin.mp3", Sound.class);
		soundAssets.load("music/zhuangji1.mp3", Sound.class);

		soundAssets.load("music/gift_get.mp3", Sound.class);
		soundAssets.load("music/best.mp3", Sound.class);

		soundAssets.load("music/longest.mp3", Sound.class);
		soundAssets.load("music/ready_go.mp3", Sound.class);
		soundAssets.load("music/guoguan.mp3", Sound.class);
		soundAssets.load("music/yanhua.mp3", Sound.class);
		soundAssets.load("music/stage_clear.mp3", Sound.class);
		soundAssets.load("music/hudun.ogg", Sound.class);
		soundAssets.load("music/jiangls.ogg", Sound.class);

		soundAssets.load("music/quanpingx.ogg", Sound.class);
	}

	/**
	 * Queues the background, menu backdrop, hint and help page textures into backgroundAssets.
	 * Loading still has to be driven by update() or finishLoading before any get().
	 */
	private void loadBackgroundAssets() {

		backgroundAssets.load("background/background.png", Texture.class);

		backgroundAssets.load("background/ce_yuncai.png", Texture.class);
		backgroundAssets.load("background/ce_yunshi.png", Texture.class);
		backgroundAssets.load("background/backgroud_4.jpg", Texture.class);
		backgroundAssets.load("background/touch_shart.png", Texture.class);

		backgroundAssets.load("background/zhujiemiandi.jpg", Texture.class);

		backgroundAssets.load("background/starplay_lian.png", Texture.class);

		backgroundAssets.load("background/set.png", Texture.class);
		backgroundAssets.load("background/hand.png", Texture.class);
		backgroundAssets.load("background/logo.png", Texture.class);
		backgroundAssets.load("background/tishixx.png", Texture.class);
		backgroundAssets.load("background/tishix.png", Texture.class);

		backgroundAssets.load("background/help_1.jpg", Texture.class);
		backgroundAssets.load("background/help_2.jpg", Texture.class);
		backgroundAssets.load("background/help_3.jpg", Texture.class);
		backgroundAssets.load("background/hp_n.png", Texture.class);
		backgroundAssets.load("background/hp_y.png", Texture.class);

	}

	/**
	 * Queues the player, gold, xinplayer and guanka textures into gameAssets. The prize textures
	 * are left to loadPrizeTextures, so both methods are needed to match what create queues.
	 */
	private void loadGameTextures() {
		gameAssets.load("player/bar_blue.png", Texture.class);
		gameAssets.load("player/bar_yellow.png", Texture.class);
		gameAssets.load("player/bar_red.png", Texture.class);

		gameAssets.load("player/power.png", Texture.class);
		gameAssets.load("player/huoqiu.png", Texture.class);
		gameAssets.load("gold/staroll.png", Texture.class);
		gameAssets.load("gold/starshan.png", Texture.class);
		gameAssets.load("player/baozha.png", Texture.class);

		gameAssets.load("player/top_jinggao.png", Texture.class);
		gameAssets.load("player/jianggao_zhuyi.png", Texture.class);

		gameAssets.load("player/jinghao_right.png", Texture.class);
		gameAssets.load("player/jinghao_left.png", Texture.class);

		gameAssets.load("player/dianwx.png", Texture.class);

		gameAssets.load("xinplayer/cat_up_texiaoditu.png", Texture.class);
		gameAssets.load("xinplayer/cat_shan_fail.png", Texture.class);
		gameAssets.load("xinplayer/dunpai_texiao.png", Texture.class);
		gameAssets.load("xinplayer/up_texiao.png", Texture.class);
		gameAssets.load("xinplayer/xijin.png", Texture.class);
		gameAssets.load("xinplayer/yunshi.png", Texture.class);
		gameAssets.load("xinplayer/cat.png", Texture.class);

		gameAssets.load("xinplayer/yudaode.png", Texture.class);

		gameAssets.load("xinplayer/niao.png", Texture.class);

		gameAssets.load("xinplayer/yjnshi.png", Texture.class);

		gameAssets.load("xinplayer/arrived.png", Texture.class);

		gameAssets.load("xinplayer/ufo.png", Texture.class);

		gameAssets.load("guanka/img_fanpai1.png", Texture.class);
		gameAssets.load("guanka/img_fanpai2.png", Texture.class);
		gameAssets.load("guanka/img_fanpai3.png", Texture.class);
		gameAssets.load("guanka/img_fanpai4.png", Texture.class);
		gameAssets.load("guanka/img_fanpai5.png", Texture.class);
		gameAssets.load("guanka/img_fanpai6.png", Texture.class);

	}

	/**
	 * Adds the two prize textures to gameAssets, the same manager as the gameplay textures, so
	 * dispose's clear() of gameAssets unloads them too.
	 */
	private void loadPrizeTextures() {
		gameAssets.load("prize/paihang_mao.png", Texture.class);
		gameAssets.load("prize/paihangditu.jpg", Texture.class);
	}

}
