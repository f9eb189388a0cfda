/*
 * Drives whole play sessions through Player to check the pause menu and what follows a death: the
 * result screen's revive, skip, retry and close, and the gift pack offered when coins run short.
 * Each test reaches a level through enterLevel, which saves coins and shields to the preferences
 * and then taps the level's node. A run is then ended with die, which returns the input processor
 * as the result screen. Assertions read the game's private state through Player.field and its
 * saved state through Player.prefs. The billing stub's paid flag is reset after each test, so a
 * paid test can't carry over into the next.
 */
package com.ixletec.miaoxiren;

import static com.ixletec.miaoxiren.Player.field;
import static com.ixletec.miaoxiren.Player.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 3 and 4 of issue 7: the pause menu, and death with the result screen. */
@RunWith(RobolectricTestRunner.class)
public class PauseAndResultTest {

	@After
	public void unpaid() {
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void pauseMenuStopsTheWorldAndLeadsHome() {
		Player p = enterLevel(1, 1234, 2);
		GameScreen g = (GameScreen) p.screen();
		// This first line turns gravity on; the shield tap after it spends one of the two saved
		// shields, which the end of the test finds as 1.
		p.drag(20, 700, 120, 700);
		p.tapOn(g.shieldButton);
		p.back();
		PauseMenuScreen menu = (PauseMenuScreen) Gdx.input.getInputProcessor();
		assertTrue(g.isPaused());
		float y = catY(g);
		p.run(0.5);
		// A delta of 0: while paused the physics must not move the cat at all.
		assertEquals(y, catY(g), 0);
		p.tapOn(field(menu, "helpImage"));
		HelpStage help = (HelpStage) Gdx.input.getInputProcessor();
		p.tapOn(field(help, "closeButton"));
		assertSame(menu, Gdx.input.getInputProcessor());
		p.tapOn(menu.musicBox);
		p.tapOn(menu.soundBox);
		assertFalse(GameMain.instance.isBgMusicEnabled());
		assertFalse(GameMain.instance.isSoundEffectsEnabled());
		p.tapOn(field(menu, "continueImage"));
		assertFalse(g.isPaused());
		p.run(0.1);
		// Resumed, gravity pulls the cat below the height where it was paused.
		assertTrue(catY(g) < y);
		// The first BACK opens the pause menu and the second closes it again.
		p.back();
		p.back();
		assertFalse("BACK while paused resumes", g.isPaused());
		assertSame(g.stage, Gdx.input.getInputProcessor());
		// Pauses again; the test goes on tapping the menu object from the first pause.
		p.back();
		p.tapOn(field(menu, "backImage"));
		assertTrue(p.screen() instanceof LevelSelectScreen);
		// Going home keeps the coins untouched, and the shields stay at 1 of the 2.
		assertEquals(1234, prefs().getInt("coin", 0));
		assertEquals(1, prefs().getInt("dunpai", 0));
	}

	@Test
	public void deathShowsTheResultAndReviveSendsTheCatUp() {
		Player p = enterLevel(1, 1500, 0);
		GameScreen g = (GameScreen) p.screen();
		LevelResultScreen result = die(p);
		assertEquals(1500, result.coins);
		p.run(1);
		// After a second the frame has slid into place, centred on the 800-pixel height and then
		// lowered by 60. For example, a 400-high frame ends at y = (800 - 400) / 2 - 60 = 140.
		assertEquals((800 - result.frame.height) / 2 - 60, result.frame.y, 0.01);
		p.tapOn(result.reviveButton);
		// The revive costs 1000 here: 1500 - 1000 = 500.
		assertEquals(500, (int) (Integer) field(g, "coinCount"));
		assertSame(g.stage, Gdx.input.getInputProcessor());
		p.run(0.5);
		assertTrue(catY(g) > 0);
	}

	@Test
	public void skipOpensTheNextLevel() {
		Player p = enterLevel(1, 3500, 0);
		p.tapOn(die(p).skipImage);
		assertEquals(2, (int) (Integer) field(p.screen(), "level"));
		assertTrue(GameMain.instance.catLevels[1]);
		// The skip costs 3000 here: 3500 - 3000 = 500 saved.
		assertEquals(500, prefs().getInt("coin", 0));
		// In the background the process may die without onDestroy; the next start has level 2.
		p.controller.pause().stop();
		// A fresh activity reads level 2 as open from the saved preferences, so tapping its node
		// leads into a game.
		Player again = Player.start();
		again.openMap();
		again.tapOn(((Image[]) field(again.screen(), "levelButtons"))[1]);
		assertTrue(again.screen() instanceof GameScreen);
	}

	@Test
	public void shortOfCoinsReviveAndSkipOpenTheGiftPackWhoseClaimPays() {
		// Billing answers paid. 999 coins are below the revive cost (1000) and the skip cost
		// (3000) seen in the other tests, so each opens the gift pack.
		GameInterface.setPaidForTest(true);
		Player p = enterLevel(1, 999, 0);
		GameScreen g = (GameScreen) p.screen();
		LevelResultScreen result = die(p);
		p.tapOn(result.reviveButton);
		PrizeDialog gift = (PrizeDialog) Gdx.input.getInputProcessor();
		assertTrue(gift.isOpen());
		p.tapOn(gift.closeImage);
		assertSame(result, Gdx.input.getInputProcessor());
		p.tapOn(result.skipImage);
		assertSame(gift, Gdx.input.getInputProcessor());
		p.tapOn(gift.claimButton);
		// The paid answer is posted to the main looper, so frames must run before the coins
		// change.
		p.run(0.1);
		// The claim adds 5000, and 999 + 5000 = 5999 must show alike on the result screen, the
		// game screen and in the saved coins.
		assertEquals(5999, result.coins);
		assertEquals(5999, (int) (Integer) field(g, "coinCount"));
		assertEquals(5999, prefs().getInt("coin", 0));
	}

	@Test
	public void failureViewRetriesTheSameLevel() {
		Player p = enterLevel(1, 200, 2);
		GameScreen g = (GameScreen) p.screen();
		// Tapping the shield during the fatal run spends one of the two shields.
		LevelResultScreen result = die(p, g.shieldButton);
		p.tapOn(result.closeButton);
		// Closing the result panel leaves the failure view, whose title is still on the same
		// stage.
		assertSame(result, result.failTitle.stage);
		p.tapOn(result.retryButton);
		assertTrue(p.screen() instanceof GameScreen && p.screen() != g);
		assertEquals(1, (int) (Integer) field(p.screen(), "level"));
		// Retrying charges nothing and keeps the spent shield spent.
		assertEquals(200, prefs().getInt("coin", 0));
		assertEquals(1, prefs().getInt("dunpai", 0));
	}

	@Test
	public void skipOnTheLastLevelGoesBackToTheMap() {
		// Marks level 52 cleared so level 53's node opens.
		prefs().edit().putBoolean("catlevel52", true).commit();
		Player p = enterLevel(53, 3000, 0);
		assertEquals(53, (int) (Integer) field(p.screen(), "level"));
		p.tapOn(die(p).skipImage);
		assertTrue(p.screen() instanceof LevelSelectScreen);
		// The default of -1 shows the key was written. The skip charged all 3000 coins, yet with
		// no level after 53 it goes back to the map.
		assertEquals(0, prefs().getInt("coin", -1));
	}

	/**
	 * Starts the game, spins and closes the cold-start wheel, taps Start, saves the coins, shields
	 * and a finished tutorial as the player's state, then taps the level's node (scrolling the map
	 * up to it) and waits out the intro.
	 */
	private static Player enterLevel(int level, int coins, int shields) {
		Player p = Player.start();
		p.openMap();
		prefs().edit().putBoolean("jiaocheng", true).putInt("coin", coins).putInt("dunpai", shields)
				.commit();
		LevelStage map = (LevelStage) Gdx.input.getInputProcessor();
		Image node = ((Image[]) field(p.screen(), "levelButtons"))[level - 1];
		// Drags the map 600 px at a time until the node lies no more than 300 px above the
		// camera's centre, so the tap lands on the view.
		while (node.y > map.getCamera().position.y + 300) {
			p.drag(475, 700, 475, 100);
		}
		p.tapOn(node);
		// Six seconds covers the level's intro.
		p.run(6);
		return p;
	}

	/**
	 * Draws a line away from the cat, which starts its fall onto the floor, taps the given actors
	 * (the touch hint over the item bar goes with the first line) and waits for the result.
	 */
	private static LevelResultScreen die(Player p, Actor... taps) {
		p.drag(20, 700, 120, 700);
		for (Actor a : taps) {
			p.tapOn(a);
		}
		// Three seconds covers the fall and the result screen's arrival.
		p.run(3);
		return (LevelResultScreen) Gdx.input.getInputProcessor();
	}

	private static float catY(GameScreen g) {
		// The cat's height in Box2D world units.
		return ((Body) field(g, "playerBody")).getPosition().y;
	}
}
