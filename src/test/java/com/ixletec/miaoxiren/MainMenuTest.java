/*
 * Checks the cold start, the main menu and what the menu opens: the loading view, the lucky wheel
 * shown over the menu, settings, help pages and the back-key exit gift with its exit dialog. The
 * menu helper gets past the wheel first, while the first two tests build a bare Player to see the
 * loading phase. Billing outcomes come from the paid switch of the stub, and the exit dialog is
 * checked through Robolectric's AlertDialog shadow.
 */
package com.ixletec.miaoxiren;

import static com.ixletec.miaoxiren.Player.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the start and the main menu: loading, lucky wheel, menu, settings, help, exit. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * Clears the paid state after every test, so the exit gift in one test cannot start out paid
	 * in another.
	 */
	@After
	public void unpaid() {
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void startLoadsThenMenuUnderTheWheel() {
		// A bare Player with only 0.2 s run catches the loading phase: progress is strictly
		// between 0 and 1, nothing takes input and the menu is not yet initialized.
		Player p = new Player();
		p.run(0.2);
		MainMenuScreen menu = (MainMenuScreen) p.screen();
		float progress = field(field(menu, "loadingView"), "progress");
		assertTrue(progress > 0 && progress < 1);
		assertNull(Gdx.input.getInputProcessor());
		assertFalse(field(menu, "initialized"));
		// After three more seconds the music plays and the wheel holds input over the menu; one
		// further second must keep the same mainStage.
		p.run(3);
		BackKeyStage mainStage = field(menu, "mainStage");
		assertTrue(p.game().bgMusic.isPlaying());
		assertTrue(Gdx.input.getInputProcessor() instanceof LuckyWheelStage);
		p.run(1);
		assertSame(mainStage, field(menu, "mainStage"));
		LuckyWheelStage wheel = (LuckyWheelStage) Gdx.input.getInputProcessor();
		p.tapOn(field(wheel, "wheelImage"));
		// Tapping the centre image sets spinning to 1, and after 4.5 s the close button is on a
		// stage.
		assertEquals(1, wheel.spinning);
		p.run(4.5);
		assertNotNull(wheel.closeButton.stage);
		p.tapOn(wheel.closeButton);
		assertSame(mainStage, Gdx.input.getInputProcessor());
	}

	@Test
	public void leavingWhileLoadingClosesTheGame() {
		Player p = new Player();
		p.run(0.2);
		assertFalse(field(p.screen(), "initialized"));
		// Leaving through pause, stop and destroy while still loading must still destroy the
		// activity.
		p.controller.pause().stop().destroy();
		assertTrue(p.activity.isDestroyed());
	}

	@Test
	public void menuOpensHelpSettingsAndLevelMap() {
		Player p = menu();
		MainMenuScreen menu = (MainMenuScreen) p.screen();
		p.tapOn(field(menu, "helpImage"));
		assertSame(menu.helpStage, Gdx.input.getInputProcessor());
		assertTrue(field(menu, "helpShowing"));
		p.tapOn(field(menu.helpStage, "closeButton"));
		p.tapOn(field(menu, "settingsImage"));
		assertTrue(p.screen() instanceof SettingsScreen);
		p.tapOn(field(p.screen(), "backButton"));
		p.tapOn(field(p.screen(), "startButton"));
		assertTrue(p.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void settingsSwitchSoundAndMusic() {
		Player p = menu();
		Screen first = p.screen();
		p.tapOn(field(p.screen(), "settingsImage"));
		SettingsScreen s = (SettingsScreen) p.screen();
		// Each toggle flips its setting and takes the tapped button off its stage (its stage
		// becomes null), so the opposite button is the next one to tap.
		p.tapOn(s.musicOnButton);
		assertFalse(GameMain.instance.isBgMusicEnabled());
		assertNull(s.musicOnButton.stage);
		assertFalse(p.game().bgMusic.isPlaying());
		p.tapOn(s.musicOffButton);
		assertTrue(GameMain.instance.isBgMusicEnabled());
		assertNull(s.musicOffButton.stage);
		assertTrue(p.game().bgMusic.isPlaying());
		p.tapOn(s.effectsOnButton);
		assertFalse(GameMain.instance.isSoundEffectsEnabled());
		assertNull(s.effectsOnButton.stage);
		// Turning effects back on plays one click itself, so the count rises by exactly one.
		int clicks = p.game().soundEffect.getPlayCount();
		p.tapOn(s.effectsOffButton);
		assertTrue(GameMain.instance.isSoundEffectsEnabled());
		assertNull(s.effectsOffButton.stage);
		assertEquals(clicks + 1, p.game().soundEffect.getPlayCount());
		p.tapOn(field(s, "backButton"));
		assertTrue(p.screen() instanceof MainMenuScreen);
		// Back from settings builds a new MainMenuScreen instead of returning the first one.
		assertNotSame(first, p.screen());
		assertTrue(Gdx.input.getInputProcessor() instanceof BackKeyStage);
	}

	@Test
	public void helpSwipesTurnPagesAndClose() {
		Player p = menu();
		MainMenuScreen menu = (MainMenuScreen) p.screen();
		p.tapOn(field(menu, "helpImage"));
		HelpStage help = menu.helpStage;
		// A 30-unit drag leaves the page at 0. Drags of 100 to the left go forward and drags to
		// the right go back, wrapping from page 0 to page 2.
		p.drag(300, 400, 270, 400);
		assertEquals(0, (int) field(help, "currentPage"));
		int[] swipes = {-100, -100, 100, 100, 100};
		int[] pages = {1, 2, 1, 0, 2};
		for (int i = 0; i < swipes.length; i++) {
			p.drag(240, 400, 240 + swipes[i], 400);
			assertEquals(pages[i], (int) field(help, "currentPage"));
		}
		// A left swipe from page 2, the last page, closes help and gives input back to the menu
		// stage.
		p.drag(240, 400, 140, 400);
		assertTrue(Gdx.input.getInputProcessor() instanceof BackKeyStage);
		p.tapOn(field(menu, "helpImage"));
		assertSame(help, Gdx.input.getInputProcessor());
		p.tapOn(field(help, "closeButton"));
		assertTrue(Gdx.input.getInputProcessor() instanceof BackKeyStage);
		assertFalse(field(menu, "helpShowing"));
	}

	@Test
	public void backOffersExitGiftThenConfirmsExit() {
		Player p = menu();
		SharedPreferences prefs = GameMain.instance.getPrefs();
		ExitRewardStage gift = field(p.screen(), "exitStage");
		p.back();
		assertSame(gift, Gdx.input.getInputProcessor());
		// Wraps the gift's callback so the billing index is recorded, then calls the original
		// callback so the game still handles the result.
		final String[] billed = new String[1];
		final GameInterface.IPayCallback payCallback = gift.payCallback;
		gift.payCallback = new GameInterface.IPayCallback() {
			public void onResult(int resultCode, String billingIndex, Object obj) {
				billed[0] = billingIndex;
				payCallback.onResult(resultCode, billingIndex, obj);
			}
		};
		p.tapOn(gift.confirmButton);
		assertEquals("009", billed[0]);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertFalse(gift.isShowing());
		assertTrue(Gdx.input.getInputProcessor() instanceof BackKeyStage);
		// The unpaid confirm closes the gift, shows the failure toast and saves no coins.
		assertEquals(0, prefs.getInt("coin", 0));

		p.back();
		// Cancel opens the exit dialog; its negative button keeps the activity from finishing.
		p.tapOn(gift.cancelButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要退出游戏吗?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		p.run(0.1);
		assertFalse(p.activity.isFinishing());

		GameInterface.setPaidForTest(true);
		p.back();
		p.tapOn(gift.confirmButton);
		// The paid confirm saves 5000 coins, 2 of each of the four items and the tuichulibao flag.
		assertEquals(5000, prefs.getInt("coin", 0));
		for (String item : new String[] {"dunpai", "xjin", "huojian", "quanping"}) {
			assertEquals(item, 2, prefs.getInt(item, 0));
		}
		assertTrue(prefs.getBoolean("tuichulibao", false));

		// With the gift claimed, back skips the gift and shows the exit dialog directly; its
		// positive button finishes the activity.
		p.back();
		assertFalse(gift.isShowing());
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		p.run(0.1);
		assertTrue(p.activity.isFinishing());
	}

	/** Starts the game, spins the cold-start wheel and closes its prize panel. */
	private Player menu() {
		Player p = Player.start();
		p.passWheel();
		return p;
	}
}
