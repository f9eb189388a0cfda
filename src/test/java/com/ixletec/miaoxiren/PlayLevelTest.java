/*
 * Plays levels from the game's cold start. It checks how drawn lines become bouncy planks, how
 * stocked items change the cat and the line, how an empty item opens the gift pack with unpaid and
 * paid claims, and how a plane ends a run unless a shield is up. openLevel writes the item counts
 * and the cleared level to the preferences before Player.start, then waits out the intro and sets
 * player and screen for the test. Physics is checked on the JBox2D bodies inside the game's
 * wrappers, reached by reflection.
 */
package com.ixletec.miaoxiren;

import static com.ixletec.miaoxiren.Player.field;
import static com.ixletec.miaoxiren.Player.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.actor.EnemyActor;
import com.game.actor.TrackBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs J10 (play a level) and J11 (items) of issue 7, from GameMain's start. */
@RunWith(RobolectricTestRunner.class)
public class PlayLevelTest {
	/**
	 * Set by openLevel; each test must call it before using either field.
	 */
	private Player player;
	private GameScreen screen;

	@After
	public void unpaid() {
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void drawnLinesBounceTheCatUp() {
		openLevel(1, 0, 0, 0, 0, 0);
		Body cat = field(screen, "playerBody");
		player.run(1);
		assertEquals("the cat floats until the first line", 0, cat.getPosition().y, 0.01);

		player.drag(200, 300, 230, 300);
		player.run(0.1);
		assertNull("a 30 px stroke makes no plank", field(screen, "barrierBody"));
		assertEquals(0, cat.getPosition().y, 0.01);

		Sound jump = player.game().soundAssets.get("music/jump.mp3", Sound.class);
		int jumps = jump.getPlayCount();
		// A 160 px stroke gives restitution sqrt(200 / 160 + 1) = sqrt(2.25) = 1.5.
		player.drag(160, 300, 320, 300);
		player.run(0.1);
		Body plank = field(screen, "barrierBody");
		assertTrue("a plank", plank.getUserData() instanceof TrackBar);
		assertEquals(Math.sqrt(200 / 160f + 1), restitution(plank), 1e-4);
		assertTrue("gravity is on", cat.getPosition().y < -0.1f);

		player.run(4);
		assertTrue("a bounce", jump.getPlayCount() > jumps);
		// The camera starts centred at y = 400 on the 800-high view, so a larger value means it
		// has scrolled up.
		float cameraY = screen.stage.getCamera().position.y;
		assertTrue("the camera follows the cat up", cameraY > 400);
		int height = Integer.parseInt(((Label) field(screen, "heightLabel")).getText().toString());
		assertTrue(height > 0);
		// The height label shows the cat's y in world units, to within one.
		assertEquals(cat.getPosition().y, height, 1);
	}

	@Test
	public void itemsInStockStartTheirEffects() {
		// Stocks 1 to 5 items, in the order rocket, parachute, shield, magnet and full-screen
		// line, so each label shows a different count.
		openLevel(1, 1, 2, 3, 4, 5);
		assertEquals("1", screen.rocketLabel.getText().toString());
		assertEquals("2", screen.parachuteLabel.getText().toString());
		assertEquals("3", screen.shieldLabel.getText().toString());
		assertEquals("4", screen.magnetLabel.getText().toString());
		assertEquals("5", screen.fullScreenLabel.getText().toString());
		Body cat = field(screen, "playerBody");
		Object catActor = field(screen, "player");
		player.drag(160, 300, 320, 300);
		player.run(3);

		float cameraY = screen.stage.getCamera().position.y;
		assertTrue(cameraY > 400);
		player.tapOn(screen.fullScreenButton);
		player.run(0.05);
		// The full-screen line spends one of its five.
		assertEquals("4", screen.fullScreenLabel.getText().toString());
		Body line = field(screen, "barrierBody");
		// The full-screen line is treated as 350 px long: sqrt(200 / 350 + 1) is about 1.254.
		assertEquals(Math.sqrt(200 / 350f + 1), restitution(line), 1e-4);
		// Stage y is world y × 40 + 400. The line must sit 330 below the camera's centre, which is
		// 70 above the view's bottom at camera - 400.
		assertEquals("70 px above the view's bottom", cameraY - 330, line.getPosition().y * 40 + 400, 2);

		player.tapOn(screen.shieldButton);
		player.tapOn(screen.magnetButton);
		player.tapOn(screen.parachuteButton);
		player.run(0.1);
		assertEquals("2", screen.shieldLabel.getText().toString());
		assertEquals("3", screen.magnetLabel.getText().toString());
		assertEquals("1", screen.parachuteLabel.getText().toString());
		assertEquals(true, field(catActor, "shieldVisible"));
		assertEquals(true, field(catActor, "magnetVisible"));
		// The parachute shows as a gravity scale of 0.3 on the JBox2D body the wrapper holds.
		assertEquals(0.3f, ((org.jbox2d.dynamics.Body) field(cat, "body")).getGravityScale(), 1e-6);

		player.tapOn(screen.rocketButton);
		player.run(0.1);
		assertEquals("0", screen.rocketLabel.getText().toString());
		// The rocket gives the cat an upward speed of about 30 world units per second.
		assertEquals("the rocket climbs", 30, cat.getLinearVelocity().y, 1);
	}

	@Test
	public void anEmptyItemOpensThePack() {
		openLevel(1, 0, 0, 0, 0, 0);
		Stage level = screen.stage;
		RewardStage pack = screen.dialogStage;
		player.drag(160, 300, 320, 300);

		// With no shields the tap opens the pack instead, and the pack takes over the input.
		player.tapOn(screen.shieldButton);
		assertTrue(pack.isShowing());
		assertSame(pack, Gdx.input.getInputProcessor());
		player.tapOn(pack.closeImage);
		assertFalse(pack.isShowing());
		assertSame(level, Gdx.input.getInputProcessor());

		player.tapOn(screen.shieldButton);
		player.tapOn(pack.claimButton);
		// With billing unpaid, the claim fails: the game shows its failure toast, the pack closes
		// and the count stays 0.
		assertEquals("\u83b7\u53d6\u5931\u8d25", ShadowToast.getTextOfLatestToast());
		assertFalse(pack.isShowing());
		assertSame(level, Gdx.input.getInputProcessor());
		assertEquals("0", screen.shieldLabel.getText().toString());

		// Paid, the claim gives two of each item. The tapped shield is used at once, so its label
		// shows 1 and the shield is up.
		GameInterface.setPaidForTest(true);
		player.tapOn(screen.shieldButton);
		player.tapOn(pack.claimButton);
		// The paid answer is posted to the main looper, so frames must run before the counts
		// change.
		player.run(0.1);
		assertFalse(pack.isShowing());
		assertEquals("2", screen.rocketLabel.getText().toString());
		assertEquals("2", screen.parachuteLabel.getText().toString());
		assertEquals("1", screen.shieldLabel.getText().toString());
		assertEquals("2", screen.magnetLabel.getText().toString());
		assertEquals("2", screen.fullScreenLabel.getText().toString());
		assertEquals(true, field(field(screen, "player"), "shieldVisible"));
	}

	@Test
	public void aPlaneEndsTheRunUnlessShielded() {
		// Level 11 with one shield in stock, so the first plane meets a shielded cat.
		openLevel(11, 0, 0, 1, 0, 0);
		player.drag(160, 300, 320, 300);
		player.tapOn(screen.shieldButton);
		Body plane = dropPlaneOnCat();
		player.run(2);
		assertSame("shielded, the run goes on", screen.stage, Gdx.input.getInputProcessor());
		assertTrue("the plane blows up", ((EnemyActor) plane.getUserData()).isFinished());

		// Seven more seconds pass, after which the second plane ends the run, so the shield no
		// longer protects by then.
		player.run(7);
		dropPlaneOnCat();
		player.run(2);
		assertEquals("the cat's hit pose", 2, (int) field(field(screen, "player"), "state"));
		assertTrue("the run ends", Gdx.input.getInputProcessor() instanceof LevelResultScreen);
	}

	private Body dropPlaneOnCat() {
		Body cat = field(screen, "playerBody");
		// Converts world to stage pixels as world × 40 plus the origin (240, 400), placing the
		// plane one unit left of the cat and 1.625 units below it.
		return screen.factory.addEnemy((cat.getPosition().x - 1) * 40 + 240, (cat.getPosition().y - 1.625f) * 40 + 400,
				0, 0, 100, 0);
	}

	/**
	 * From GameMain's start, with the tutorial done, the levels before this one cleared and these
	 * items stored: the cold-start wheel (spin, wait, close), Start, the level's node on the map and
	 * the level's intro.
	 */
	private void openLevel(int level, int rockets, int parachutes, int shields, int magnets, int lines) {
		// Marking the previous level cleared opens this level's node; for level 1 this writes
		// catlevel0.
		prefs().edit().putBoolean("catlevel" + (level - 1), true).putBoolean("jiaocheng", true)
				.putInt("huojian", rockets).putInt("jiangluos", parachutes).putInt("dunpai", shields)
				.putInt("xjin", magnets).putInt("quanping", lines).commit();
		player = Player.start();
		player.openMap();
		player.tapOn(((Actor[]) field(player.screen(), "levelButtons"))[level - 1]);
		screen = (GameScreen) player.screen();
		// A node's tap shows the intro stage first; after 5.5 s the input must belong to the
		// level's stage.
		assertTrue("the intro", Gdx.input.getInputProcessor() instanceof LevelStage2);
		player.run(5.5);
		assertSame("the intro hands over the input", screen.stage, Gdx.input.getInputProcessor());
	}

	private float restitution(Body body) {
		// The restitution of the first fixture on the JBox2D body held in the wrapper's private
		// field body.
		return ((org.jbox2d.dynamics.Body) field(body, "body")).getFixtureList().getRestitution();
	}
}
