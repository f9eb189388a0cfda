/*
 * Checks the level map and what its top bar opens by driving the game through Player under
 * Robolectric. Each test saves preferences before Player.start, opens the map, then taps and drags
 * at screen coordinates and reads private fields through Player.field. The billing stub's paid
 * state decides whether a claim adds coins or shows the failure toast. Prize checks read the
 * counts back from the shared preferences.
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
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The level map and what its top bar opens: gift pack, coin shop and lucky wheel. */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	/**
	 * Clears the paid state after every test, so a test that turned billing on cannot make the
	 * next test's claims succeed.
	 */
	@After
	public void unpaid() {
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void levelMapOpensOpenNodesScrollsAndGoesBack() {
		// The assertions below expect levels 1 and 5 open with only catlevel4 saved, so a saved
		// flag for level n opens node n+1.
		prefs().edit().putBoolean("catlevel4", true).commit();
		Player player = Player.start();
		player.openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		LevelStage stage = field(map, "stage");
		Image[] nodes = field(map, "levelButtons");
		Label[] labels = field(map, "levelLabels");
		// Indices 0 to 52 hold levels 1 to 53, so nodes[4] is level 5.
		assertEquals(53, nodes.length);
		// levels 1 and 5 are open: the marker and the arrow stand over 5
		Image arrow = field(map, "arrowImage");
		// The arrow is centred over label 4: for a label at x 100 that is 60 wide and an arrow 20
		// wide, x is 100 + (60 - 20) / 2 = 120.
		assertEquals(labels[4].x + (labels[4].width - arrow.width) / 2, arrow.x, 0.01f);
		assertEquals(labels[4].x, (Float) field(field(map, "levelMarker"), "targetX"), 0.01f);

		Sound click = player.game().soundAssets.get("music/button_sound.mp3", Sound.class);
		int clicks = click.getPlayCount();
		// nodes[1] is level 2, which is still locked, so the tap leaves the map showing and plays
		// no click sound.
		player.tapOn(nodes[1]);
		assertSame(map, player.screen());
		assertEquals(clicks, click.getPlayCount());

		// a drag of 15 units or less does not scroll; longer ones do, within 400..2600
		player.drag(475, 300, 475, 290);
		// The camera starts at 400, the lower end of its range, so it only holds there if the
		// 10-unit drag did not scroll.
		assertEquals(400, stage.getCamera().position.y, 0.01f);
		player.drag(475, 600, 475, 300);
		float y = stage.getCamera().position.y;
		assertTrue(y > 400 && y < 2600);
		// Ten drags of 600 units go well past the top, so the camera stops at the 2600 limit; the
		// ten downward drags after this bring it back to 400.
		for (int i = 0; i < 10; i++) {
			player.drag(475, 700, 475, 100);
		}
		assertEquals(2600, stage.getCamera().position.y, 0.01f);
		for (int i = 0; i < 10; i++) {
			player.drag(475, 100, 475, 700);
		}
		assertEquals(400, stage.getCamera().position.y, 0.01f);

		// Back and then Start build a new LevelSelectScreen, so map and nodes are read again
		// before the open node is tapped.
		player.back();
		assertTrue(player.screen() instanceof MainMenuScreen);
		player.tapOn(field(player.screen(), "startButton"));
		map = (LevelSelectScreen) player.screen();
		nodes = field(map, "levelButtons");
		clicks = click.getPlayCount();
		player.tapOn(nodes[4]);
		assertEquals(clicks + 1, click.getPlayCount());
		assertTrue(player.screen() instanceof GameScreen);
		assertEquals(5, (int) (Integer) field(player.screen(), "level"));
	}

	@Test
	public void giftPackBillsFiveThousandCoinsAndCloses() {
		// The dialog shows the saved coin count, 120, and takes input while it is open.
		prefs().edit().putInt("coin", 120).commit();
		Player player = Player.start();
		player.openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		PrizeDialog gift = map.giftDialog;
		Image giftButton = field(map, "giftButton");

		player.tapOn(giftButton);
		assertTrue(gift.isOpen());
		assertEquals(120, gift.coins);
		assertSame(gift, Gdx.input.getInputProcessor());
		// Unpaid, the claim shows the failure toast, closes the dialog and leaves the coins at
		// 120.
		player.tapOn(gift.claimButton);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertFalse(gift.isOpen());
		assertEquals(120, prefs().getInt("coin", 0));

		player.tapOn(giftButton);
		// Paid, the same claim adds 5000 to the saved coins: 120 + 5000 = 5120.
		GameInterface.setPaidForTest(true);
		player.tapOn(gift.claimButton);
		assertFalse(gift.isOpen());
		assertEquals(5120, prefs().getInt("coin", 0));

		player.tapOn(giftButton);
		player.tapOn(gift.closeImage);
		assertFalse(gift.isOpen());
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());
	}

	@Test
	public void coinShopBillsARowAndSavesTheCoinsOnBack() {
		// The shop shows the saved coin count and the saved distance0 value as label text.
		prefs().edit().putInt("coin", 200).putInt("distance0", 77).commit();
		Player player = Player.start();
		player.openMap();
		player.tapOn(field(player.screen(), "shopButton"));
		CoinShopScreen shop = (CoinShopScreen) player.screen();
		Label coinLabel = field(shop, "coinLabel");
		assertEquals("200", coinLabel.getText().toString());
		assertEquals("77", ((Label) field(shop, "distanceLabel")).getText().toString());

		player.tapOn(shop.shopItem500Image);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertEquals(200, shop.coin);

		GameInterface.setPaidForTest(true);
		// Paid, the 1500 row adds 1500 to shop.coin at once (200 + 1500 = 1700). The label only
		// shows the new value after the two-second run lets the count animation finish.
		player.tapOn(shop.shopItem1500Image);
		assertEquals(1700, shop.coin);
		assertTrue(shop.animating);
		player.run(2);
		assertEquals("1700", coinLabel.getText().toString());

		// The saved coins match 1700 only after back, which also returns to the map.
		player.back();
		assertEquals(1700, prefs().getInt("coin", 0));
		assertTrue(player.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void luckyWheelOnTheMapSpinsBillsAndTakesAnotherRound() {
		Player player = Player.start();
		player.openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		LuckyWheelStage wheel = map.popup;
		Image lottery = field(map, "lotteryButton");
		Image base = field(wheel, "wheelBase");
		Sound click = player.game().soundAssets.get("music/button_sound.mp3", Sound.class);
		Music prize = player.game().soundAssets.get("music/prize.mp3", Music.class);
		// Parallel arrays: a prize sector's index modulo 4 picks the preference key and the amount
		// that key should gain.
		String[] keys = {"huojian", "coin", "xjin", "dunpai"};
		int[] gains = {8, 5800, 10, 10};

		// round 1: spin from the base, away from the centre; confirm unpaid
		player.tapOn(lottery);
		assertSame(wheel, Gdx.input.getInputProcessor());
		int clicks = click.getPlayCount();
		// This taps the base at its horizontal centre, 10 above its bottom, which lies away from
		// the centre image that round 2 uses.
		player.tap(base.x + base.width / 2, base.y + 10);
		assertTrue(wheel.spinner.isSpinning());
		assertTrue(prize.isPlaying());
		assertEquals(clicks + 1, click.getPlayCount());
		// 4.5 s is enough for the spin to stop, the prize music to end and the prize panel to join
		// the wheel's stage.
		player.run(4.5);
		assertFalse(wheel.spinner.isSpinning());
		assertSame(wheel, wheel.panel.stage);
		assertFalse(prize.isPlaying());
		Sprite pointer = field(wheel.spinner, "pointer");
		// There are eight 45-degree sectors: a rotation of 500 gives 500 % 360 = 140, and 140 / 45
		// = 3.
		assertEquals((int) (pointer.getRotation() % 360 / 45), wheel.resultIndex);
		int[] before = counts(keys);
		player.tapOn(wheel.confirmButton);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		// Comparing sums catches a grant to any of the four keys without knowing which sector won.
		assertEquals(sum(before), sum(counts(keys)));
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());

		// the gift pack, paid on the same map: the wheel's prize keeps its 5000 coins
		GameInterface.setPaidForTest(true);
		player.tapOn(field(map, "giftButton"));
		player.tapOn(map.giftDialog.claimButton);
		// before[1] is the coin count, so the gift pack's 5000 is added to it to keep round 2's
		// expectation exact.
		before[1] += 5000;
		assertEquals(before[1], prefs().getInt("coin", 0));

		// round 2: spin from the centre; confirm paid grants the sector's prize
		player.tapOn(lottery);
		player.tapOn(field(wheel, "wheelImage"));
		player.run(4.5);
		player.tapOn(wheel.confirmButton);
		// For example, resultIndex 5 gives k = 1, so the coin key should grow by 5800.
		int k = wheel.resultIndex % 4;
		assertEquals(before[k] + gains[k], prefs().getInt(keys[k], 0));
		assertEquals(sum(before) + gains[k], sum(counts(keys)));
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());

		// round 3 on the same stage: close grants nothing and gives input back to the map
		player.tapOn(lottery);
		// Billing is still paid in this round, so the unchanged sum shows that close itself grants
		// nothing.
		player.tapOn(base);
		player.run(4.5);
		player.tapOn(wheel.closeButton);
		assertEquals(sum(before) + gains[k], sum(counts(keys)));
		assertFalse(map.popupVisible);
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());
	}

	/**
	 * Reads each key from the preferences, using 0 for a key that was never saved.
	 */
	private static int[] counts(String[] keys) {
		int[] counts = new int[keys.length];
		for (int i = 0; i < keys.length; i++) {
			counts[i] = prefs().getInt(keys[i], 0);
		}
		return counts;
	}

	private static int sum(int[] values) {
		int sum = 0;
		for (int value : values) {
			sum += value;
		}
		return sum;
	}
}
