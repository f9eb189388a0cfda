package com.ixletec.miaoxiren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.game.actor.SmokeEmitter;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The level map and what its top bar opens: gift pack, coin shop and lucky wheel. */
@RunWith(RobolectricTestRunner.class)
public class LevelMapTest {

	@After
	public void unpaid() {
		GameInterface.setPaidForTest(false);
	}

	@Test
	public void levelMapOpensOpenNodesScrollsAndGoesBack() throws Exception {
		prefs().edit().putBoolean("catlevel4", true).commit();
		Player player = openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		LevelStage stage = field(map, "stage");
		Image[] nodes = field(map, "levelButtons");
		Label[] labels = field(map, "levelLabels");
		assertEquals(53, nodes.length);
		// levels 1 and 5 are open: the marker and the arrow stand over 5
		Image arrow = field(map, "arrowImage");
		assertEquals(labels[4].x + (labels[4].width - arrow.width) / 2, arrow.x, 0.01f);
		assertEquals(labels[4].x, (Float) field(field(map, "levelMarker"), "targetX"), 0.01f);

		Sound click = player.game().soundAssets.get("music/button_sound.mp3", Sound.class);
		int clicks = click.getPlayCount();
		tapOn(player, nodes[1]);
		assertSame(map, player.screen());
		assertEquals(clicks, click.getPlayCount());

		// a drag of 15 units or less does not scroll; longer ones do, within 400..2600
		player.drag(475, 300, 475, 290);
		assertEquals(400, stage.getCamera().position.y, 0.01f);
		player.drag(475, 600, 475, 300);
		float y = stage.getCamera().position.y;
		assertTrue(y > 400 && y < 2600);
		for (int i = 0; i < 10; i++) {
			player.drag(475, 700, 475, 100);
		}
		assertEquals(2600, stage.getCamera().position.y, 0.01f);
		for (int i = 0; i < 10; i++) {
			player.drag(475, 100, 475, 700);
		}
		assertEquals(400, stage.getCamera().position.y, 0.01f);

		player.back();
		assertTrue(player.screen() instanceof MainMenuScreen);
		tapOn(player, field(player.screen(), "startButton"));
		map = (LevelSelectScreen) player.screen();
		nodes = field(map, "levelButtons");
		clicks = click.getPlayCount();
		tapOn(player, nodes[4]);
		assertEquals(clicks + 1, click.getPlayCount());
		assertTrue(player.screen() instanceof GameScreen);
		assertEquals(5, (int) (Integer) field(player.screen(), "level"));
	}

	@Test
	public void giftPackBillsFiveThousandCoinsAndCloses() throws Exception {
		prefs().edit().putInt("coin", 120).commit();
		Player player = openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		PrizeDialog gift = map.shopStage;
		Image giftButton = field(map, "giftButton");

		tapOn(player, giftButton);
		assertTrue(gift.isOpen());
		assertEquals(120, gift.prizeCoins);
		assertSame(gift, Gdx.input.getInputProcessor());
		tapOn(player, gift.claimButton);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertFalse(gift.isOpen());
		assertEquals(120, prefs().getInt("coin", 0));

		tapOn(player, giftButton);
		GameInterface.setPaidForTest(true);
		tapOn(player, gift.claimButton);
		assertFalse(gift.isOpen());
		assertEquals(5120, prefs().getInt("coin", 0));

		tapOn(player, giftButton);
		tapOn(player, gift.closeImage);
		assertFalse(gift.isOpen());
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());
	}

	@Test
	public void coinShopBillsARowAndSavesTheCoinsOnBack() throws Exception {
		prefs().edit().putInt("coin", 200).putInt("distance0", 77).commit();
		Player player = openMap();
		tapOn(player, field(player.screen(), "shopButton"));
		CoinShopScreen shop = (CoinShopScreen) player.screen();
		Label coinLabel = field(shop, "coinLabel");
		assertEquals("200", coinLabel.getText().toString());
		assertEquals("77", ((Label) field(shop, "distanceLabel")).getText().toString());

		tapOn(player, shop.shopItem500Image);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertEquals(200, shop.coin);

		GameInterface.setPaidForTest(true);
		tapOn(player, shop.shopItem1500Image);
		assertEquals(1700, shop.coin);
		assertTrue(shop.animating);
		player.run(2);
		assertEquals("1700", coinLabel.getText().toString());

		player.back();
		assertEquals(1700, prefs().getInt("coin", 0));
		assertTrue(player.screen() instanceof LevelSelectScreen);
	}

	@Test
	public void luckyWheelOnTheMapSpinsBillsAndTakesAnotherRound() throws Exception {
		Player player = openMap();
		LevelSelectScreen map = (LevelSelectScreen) player.screen();
		LuckyWheelStage wheel = map.popup;
		Image lottery = field(map, "lotteryButton");
		Image base = field(wheel, "wheelBase");
		Sound click = player.game().soundAssets.get("music/button_sound.mp3", Sound.class);
		Music prize = player.game().soundAssets.get("music/prize.mp3", Music.class);
		String[] keys = {"huojian", "coin", "xjin", "dunpai"};
		int[] gains = {8, 5800, 10, 10};

		// round 1: spin from the base, away from the centre; confirm unpaid
		tapOn(player, lottery);
		assertSame(wheel, Gdx.input.getInputProcessor());
		int clicks = click.getPlayCount();
		player.tap(base.x + base.width / 2, base.y + 10);
		assertTrue(wheel.spinner.isSpinning());
		assertTrue(prize.isPlaying());
		assertEquals(clicks + 1, click.getPlayCount());
		player.run(4.5);
		assertFalse(wheel.spinner.isSpinning());
		assertSame(wheel, wheel.panel.stage);
		assertFalse(prize.isPlaying());
		Sprite pointer = field(wheel.spinner, "pointer");
		assertEquals((int) (pointer.getRotation() % 360 / 45), wheel.resultIndex);
		int[] before = counts(keys);
		tapOn(player, wheel.confirmButton);
		assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
		assertEquals(sum(before), sum(counts(keys)));
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());

		// round 2: spin from the centre; confirm paid grants the sector's prize
		tapOn(player, lottery);
		tapOn(player, field(wheel, "wheelImage"));
		player.run(4.5);
		GameInterface.setPaidForTest(true);
		tapOn(player, wheel.confirmButton);
		int k = wheel.resultIndex % 4;
		assertEquals(before[k] + gains[k], prefs().getInt(keys[k], 0));
		assertEquals(sum(before) + gains[k], sum(counts(keys)));
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());

		// round 3 on the same stage: close grants nothing and gives input back to the map
		tapOn(player, lottery);
		tapOn(player, base);
		player.run(4.5);
		tapOn(player, wheel.closeButton);
		assertEquals(sum(before) + gains[k], sum(counts(keys)));
		assertFalse(map.popupVisible);
		assertSame(field(map, "stage"), Gdx.input.getInputProcessor());
	}

	/** Starts the game, spins the cold-start wheel over the menu, closes its prize and taps Start. */
	private static Player openMap() throws Exception {
		Player player = Player.start();
		LuckyWheelStage wheel = (LuckyWheelStage) Gdx.input.getInputProcessor();
		tapOn(player, field(wheel, "wheelImage"));
		player.run(4.5);
		tapOn(player, wheel.closeButton);
		assertTrue(Gdx.input.getInputProcessor() instanceof BackKeyStage);
		tapOn(player, field(player.screen(), "startButton"));
		assertTrue(player.screen() instanceof LevelSelectScreen);
		return player;
	}

	private static void tapOn(Player player, Actor actor) {
		player.tap(actor.x + actor.width * actor.scaleX / 2, actor.y + actor.height * actor.scaleY / 2);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("cat", Context.MODE_PRIVATE);
	}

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

	@SuppressWarnings("unchecked")
	private static <T> T field(Object owner, String name) throws ReflectiveOperationException {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}
}
