package com.ixletec.miaoxiren;

import static com.ixletec.miaoxiren.Player.field;
import static com.ixletec.miaoxiren.Player.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The tutorial and the level goals, each from GameMain's start as a player gets there: the
 * cold-start wheel (spin, wait, close), Start, a node on the level map, a line drawn under the cat
 * and, to climb, the rocket of the item bar, fired again each time the last one has burnt out.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelClearTest {
	private Player player;

	@After
	public void unpaid() {
		// The paid flag is static and outlives a test; clearing it keeps one test's paid claim
		// from turning another test's unpaid checks into successes.
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void tutorialLeadsThroughTheItemsThenTheLevelHasGoals() {
		// Two of each beforehand, so the 3 asserted at the end shows the tutorial added exactly
		// one of each.
		prefs().edit().putInt("jiangluos", 2).putInt("huojian", 2).commit();
		GameScreen screen = play(1);
		startPlaying(screen);
		waitForInput(NewMenuStage.class);
		NewMenuStage tutorial = (NewMenuStage) Gdx.input.getInputProcessor();
		// Steps 2-5 start magnet, rocket, parachute and shield 0.2 s after their icon's tap.
		for (int step = 1; step <= 5; step++) {
			assertTrue(tutorial.isLocked());
			// Read before the tap so step 1 can show that its tap put a new line in place.
			Object line = field(screen, "barrier");
			// Each step's icon lies in the bar at y 9 under the bouncing arrow.
			player.tap(tutorial.arrowImage.x + 37, 48);
			assertFalse(tutorial.isLocked());
			// 0.3 s passes the 0.2 s start delay of steps 2 to 5.
			player.run(0.3);
			if (step == 1) assertNotSame(line, field(screen, "barrier")); // the full-screen line
			if (step == 2) assertTrue(screen.magnetActive);
			if (step == 3) assertTrue(screen.rocketActive);
			if (step == 4) assertTrue(screen.lowGravity);
			if (step == 5) assertTrue(screen.shieldActive);
			// The next step's tap only counts once the tutorial has locked again.
			waitFor(tutorial::isLocked);
		}
		player.tap(240, 400); // the last image, "fenbiejiasong"
		SharedPreferences prefs = prefs();
		assertTrue(prefs.getBoolean("jiaocheng", false));
		assertEquals(3, prefs.getInt("jiangluos", 0));
		assertEquals(3, prefs.getInt("huojian", 0));
		GameScreen again = (GameScreen) player.screen();
		assertNotSame(screen, again);
		assertEquals(1, (int) field(again, "level"));
		// Now with goals: rockets lift the cat to 30, which clears level 1.
		startPlaying(again);
		climb(again);
		assertTrue(Gdx.input.getInputProcessor() instanceof GameBoardStage);
	}

	@Test
	public void collectingTheLevelsFoodClearsIt() {
		// Level 4 opens only with catlevel3 saved; a huojian count of 40 lasts the whole climb.
		saved().putBoolean("catlevel3", true).putInt("huojian", 40).commit();
		GameScreen screen = play(4);
		startPlaying(screen);
		Sound clear = sound("music/guoguan.mp3");
		climb(screen);
		// Level 4 asks for 2 fish and 2 apples; the rockets fly through those in the cat's way.
		assertTrue((int) field(screen, "fishCount") <= 0);
		assertTrue((int) field(screen, "appleCount") <= 0);
		// Exactly one play, so the level was cleared once.
		assertEquals(1, clear.getPlayCount());
		assertTrue(Gdx.input.getInputProcessor() instanceof GameBoardStage);
	}

	@Test
	public void level18AsksForApplesBottlesAndBurgersAsItsPanelShows() {
		saved().putBoolean("catlevel17", true).commit();
		GameScreen screen = play(18);
		startPlaying(screen);
		player.run(1);
		// None of its food is taken yet: the level goes on.
		assertSame(screen.stage, Gdx.input.getInputProcessor());
		assertFalse(prefs().getBoolean("catlevel18", false));
		assertEquals(4, (int) field(screen, "appleCount"));
	}

	@Test
	public void aFastBounceThroughTheGoalHeightClearsTheLevel() {
		// catlevel1 opens level 2.
		saved().putBoolean("catlevel1", true).commit();
		GameScreen screen = play(2);
		waitForInput(RopeDrawStage.class);
		// A 50 px line low down bounces the cat hardest: it passes 60 faster than a unit a frame.
		player.drag(215, 40, 265, 40);
		Body cat = field(screen, "playerBody");
		// Steps of 0.02 s, for at most 12 s, until the cat reaches 60; the extra 0.05 s afterwards
		// lets the clear take hold.
		for (int i = 0; i < 600 && cat.getPosition().y < 60; i++) {
			player.run(0.02);
		}
		player.run(0.05);
		assertTrue(Gdx.input.getInputProcessor() instanceof GameBoardStage);
	}

	@Test
	public void firstClearOpensTheCardBoardAndItsCloseTheNextLevel() {
		saved().putInt("huojian", 1).putInt("coin", 50).commit();
		GameScreen screen = play(1);
		startPlaying(screen);
		climb(screen);
		assertTrue(prefs().getBoolean("catlevel1", false));
		// A pause while the board is up keeps level 2 saved as open.
		player.controller.pause();
		assertTrue(prefs().getBoolean("catlevel1", false));
		player.controller.resume();
		GameBoardStage board = (GameBoardStage) Gdx.input.getInputProcessor();
		int coins = (int) field(screen, "coinCount");

		int card = flipCard(board);
		player.tapOn(board.claimButton);
		assertEquals(coins + card, (int) field(screen, "coinCount"));
		// Claiming empties the board's coin count and turns every card face up.
		assertEquals(0, board.coins);
		for (CardActor cell : board.cells) assertTrue(cell.isFlipped());

		player.tapOn(board.claimAllButton);
		// Unpaid, claim-all only shows this toast, and the board keeps input.
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertSame(board, Gdx.input.getInputProcessor());

		player.tapOn(board.closeButton);
		assertEquals(coins + card, prefs().getInt("coin", 0));
		assertEquals(0, prefs().getInt("huojian", -1)); // the rocket used
		GameScreen next = (GameScreen) player.screen();
		assertEquals(2, (int) field(next, "level"));
		// catLevels is zero-based, so index 1 is level 2.
		assertTrue(GameMain.instance.catLevels[1]);

		// Home through the pause menu: on the map level 2 is open.
		waitForInput(RopeDrawStage.class);
		player.back();
		player.tap(240, 211);
		assertTrue(player.screen() instanceof LevelSelectScreen);
		player.tap(10 + 44, 60 + 44);
		assertEquals(2, (int) field(player.screen(), "level"));
	}

	@Test
	public void replayedClearShowsLevelCompleteWhoseNextOpensTheNextLevel() {
		saved().putBoolean("catlevel1", true).putInt("huojian", 1).commit();
		GameScreen screen = play(1);
		startPlaying(screen);
		climb(screen);
		LevelCompleteStage complete = (LevelCompleteStage) Gdx.input.getInputProcessor();
		assertTrue(complete.isFinished());
		player.tap(240, 295); // "xiayiguan", 15 above the banner's bottom at 250
		assertEquals(2, (int) field(player.screen(), "level"));
	}

	@Test
	public void level53ClearedGoesBackToTheMap() {
		saved().putBoolean("catlevel52", true).putInt("huojian", 20).commit();
		GameScreen screen = play(53);
		startPlaying(screen);
		Sound clear = sound("music/guoguan.mp3");
		climb(screen); // 2200 high, with 15 of the 20 rockets
		assertEquals(1, clear.getPlayCount());
		assertTrue(player.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void claimAllPaidThenTheUnlockAndCoinsSurviveARestart() {
		saved().putBoolean("catlevel2", true).putInt("huojian", 1).commit();
		GameScreen screen = play(3);
		startPlaying(screen);
		climb(screen);
		GameBoardStage board = (GameBoardStage) Gdx.input.getInputProcessor();
		int coins = (int) field(screen, "coinCount");
		flipCard(board);
		player.tapOn(board.claimButton);
		GameInterface.setPaidForTest(true);
		player.tapOn(board.claimAllButton);
		player.run(0.5);
		// The nine cards pay 6000 in all.
		assertEquals(coins + 6000, prefs().getInt("coin", 0));
		GameScreen next = (GameScreen) player.screen();
		assertEquals(4, (int) field(next, "level"));
		// While the next level waits 0.3 s, neither level 3's met goal nor level 4's food goal, whose
		// counters level 3 never set, may clear level 4 as well.
		assertFalse(prefs().getBoolean("catlevel4", false));

		// A full shutdown and then a fresh start, so the level and coins that play(4) finds can
		// only come back from saved preferences.
		player.controller.pause().stop().destroy();
		player = null;
		play(4);
		assertEquals(4, (int) field(player.screen(), "level"));
		assertEquals(coins + 6000, (int) field(player.screen(), "coinCount"));
	}

	/** The saved state of a returning player who has done the tutorial. */
	private static SharedPreferences.Editor saved() {
		return prefs().edit().putBoolean("jiaocheng", true);
	}

	/**
	 * Starts the game, spins the cold-start wheel and closes it, taps Start and then the level's
	 * node on the map, scrolling the map up to it.
	 */
	private GameScreen play(int level) {
		player = Player.start();
		player.openMap();
		Actor node = ((Actor[]) field(player.screen(), "levelButtons"))[level - 1];
		// Each drag from 700 to 100 scrolls the map; the loop stops once the node lies no more
		// than 300 above the camera's centre.
		while (node.y > node.stage.getCamera().position.y + 300) {
			player.drag(240, 700, 240, 100);
		}
		player.tapOn(node);
		return (GameScreen) player.screen();
	}

	/** After the level's intro, a line under the cat starts the play. */
	private void startPlaying(GameScreen screen) {
		waitForInput(RopeDrawStage.class);
		player.drag(140, 300, 340, 300);
	}

	/** Fires the rocket whenever none burns, until the level ends or 120 s have passed. */
	private void climb(GameScreen screen) {
		// At most 1200 rounds of 0.1 s, which is 120 s; it ends early when the screen changes or
		// another stage takes input.
		for (int i = 0; i < 1200 && player.screen() == screen
				&& Gdx.input.getInputProcessor() == screen.stage; i++) {
			// Tapped only while no rocket burns, so each tap fires a fresh one.
			if (!screen.rocketActive) player.tapOn(screen.rocketButton);
			player.run(0.1);
		}
	}

	/** Taps the first card and waits for its flip; returns the coins it shows. */
	private int flipCard(GameBoardStage board) {
		player.tapOn(board.cellCovers[0]);
		player.run(1);
		assertTrue(board.isResultShown());
		String text = board.coinLabel.getText().toString();
		// Ties the shown text to board.coins, so the returned number is the one the player saw.
		assertEquals("恭喜你获得" + board.coins + "金币", text);
		return board.coins;
	}

	private static Sound sound(String path) {
		return ((MainGame) GameMain.instance.getApplicationListener()).soundAssets.get(path, Sound.class);
	}

	private void waitForInput(Class<? extends InputProcessor> type) {
		waitFor(() -> type.isInstance(Gdx.input.getInputProcessor()));
	}

	private void waitFor(java.util.function.BooleanSupplier condition) {
		// 600 rounds of 0.1 s wait up to 60 s; the assert afterwards turns a timeout into a
		// failure instead of letting the test go on.
		for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
			player.run(0.1);
		}
		assertTrue(condition.getAsBoolean());
	}
}
