package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lottery, the shops and recharge from the start: each test enters the city as a new player
 * (500 gold, 10000 coin), opens its form through the city and taps the form's own widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
	/** Taps the middle of a widget that has been drawn (960x640 display, scale 1). */
	static void tap(GameHost host, c_sObject o) throws InterruptedException {
		host.tap(o);
	}

	static void tap(GameHost host, c_sObject root, String name) throws InterruptedException {
		tap(host, root.p_FindByName(name, -2, 0, 0));
	}

	static int players;

	/**
	 * From the start to the city for a new account whose guide is done (the server's setting
	 * gameserver.player), so that no opening plays and the guide's masks leave the city's buttons
	 * free: the SDK sign-in, the server list's enter, the lead named and created, the server's
	 * notice closed. extra: more of the new player's properties, e.g. "SoulJade=3".
	 */
	static GameHost enterCity(String extra) throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + extra);
		System.setProperty("quicksdk.uid", "shopper" + (++players));
		try {
			GameHost host = new GameHost().start();
			if (!host.until(2, 20000)) throw new IllegalStateException("no login scene");
			host.run(1000);
			host.tap(480, 520);
			if (!host.until(() -> bb_base_scene.g_gamenet.m_NowServer != null, 15000)) throw new IllegalStateException("no server list");
			host.run(1000);
			host.tap(480, 520);
			if (!host.until(5, 15000)) throw new IllegalStateException("no lead creation");
			host.run(1000);
			host.tap(480, 510);
			host.text("Shop" + players);
			host.tap(480, 585);
			if (!host.until(6, 15000)) throw new IllegalStateException("no city");
			host.run(2000);
			host.tap(700, 190);
			host.run(1000);
			return host;
		} finally {
			System.clearProperty("gameserver.player");
		}
	}

	static GameHost enterCity() throws Exception {
		return enterCity("");
	}

	/** Closes the award tips (ItemTips_1) the game shows after an exchange, by their button. */
	static void closeTips(GameHost host) throws InterruptedException {
		tap(host, bb_base_scene.g_game.m_messageScene.m_itemTipsLayer, "btn_ok");
		host.run(500);
	}

	/** A city building, by the event id the city gives it (10006 smelting, 10008 recruit). */
	static void tapBuilding(GameHost host, int event) throws InterruptedException {
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		tap(host, city.m_buildMap.p_Get2(event).m_imgBuild);
	}

	@Test
	public void buyTipsBuysCoinsUntilTheDailyTimesRunOut() throws Exception {
		GameHost host = enterCity();
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		int gold = prop("Gold"), coin = prop("Coin");
		tap(host, city.m_btnMoney);
		host.run(1500);
		c_gBaseForm tips = form("buytips_form");
		assertNotNull(tips);
		// KeyValue: two buys a day, for 10 then 20 gold, each for 1000 coin at level 1
		tap(host, tips, "buycoin_btnok");
		host.run(1500);
		tap(host, tips, "buycoin_btnok");
		host.run(1500);
		assertEquals(2, prop("BuyCoinTimes"));
		assertEquals(gold - 30, prop("Gold"));
		assertEquals(coin + 2000, prop("Coin"));
		tap(host, tips, "buycoin_btnok");
		host.run(300);
		assertEquals("兑换次数已用完", GameHost.message());
		assertEquals(gold - 30, prop("Gold"));
	}

	@Test
	public void lotteryDrawsTheFreeCrystalRecruitAndLacksTokens() throws Exception {
		GameHost host = enterCity();
		int gold = prop("Gold"), heroes = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count();
		tapBuilding(host, 10008);
		host.run(2500);
		c_gLotteryMainForm lottery = (c_gLotteryMainForm) form("lottery_main_form");
		assertNotNull(lottery);
		// the crystal recruit's free draw (every 24 h) is ready for a new player
		assertTrue(lottery.m_isfree_lottery);
		tap(host, lottery.m_glottery_btn);
		host.run(4000);
		assertEquals(heroes + 1, bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count());
		assertEquals(gold, prop("Gold"));
		assertTrue(lottery.m_lottery_isShow);
		tap(host, lottery.m_closeButton);
		host.run(500);
		assertFalse(lottery.m_lottery_isShow);
		assertNotNull(form("lottery_main_form"));
		// no recruit tokens (item 3006): the token recruit is refused before any request
		tap(host, lottery.m_lottery_hero_btn);
		host.run(300);
		assertEquals("招募令不足！", GameHost.message());
		assertEquals(heroes + 1, bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count());
	}

	@Test
	public void mysteryShopRefreshesAndExchangesForSoulJade() throws Exception {
		GameHost host = enterCity(";SoulJade=3");
		tapBuilding(host, 10006);
		host.run(2500);
		tap(host, form("smelting_form"), "mystery_shops_btn");
		host.run(3000);
		c_gMysteryShopForm shop = (c_gMysteryShopForm) form("mystery_shop_form");
		assertNotNull(shop);
		int goods = 0;
		for (c_ValueEnumerator55 e = shop.m_itemsmap.p_Values().p_ObjectEnumerator(); e.p_HasNext(); e.p_NextObject()) goods++;
		assertEquals(6, goods);
		int tokens = bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3);
		tap(host, shop.m_free_refresh_btn);
		host.run(2000);
		// the refresh takes a refresh token (item 3) while there is one
		assertEquals(tokens - 1, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3));
		int jade = prop("SoulJade");
		tap(host, shop.m_mystery_item_arr[0], "mystery_exchange_btn");
		host.run(2000);
		c_sJadeShopItem first = shop.m_itemsmap.p_Values().p_ObjectEnumerator().p_NextObject();
		assertEquals(jade - first.m_DisPrice, prop("SoulJade"));
		assertTrue(shop.m_mystery_item_arr[0].p_FindByName("exchange_img", -2, 0, 0).p_IsVisible());
		closeTips(host);
		// the dearest goods cost more soul jade than is left: the server refuses, nothing is paid
		jade = prop("SoulJade");
		tap(host, shop.m_mystery_item_arr[5], "mystery_exchange_btn");
		host.run(1500);
		assertEquals("魂玉不足", GameHost.message());
		assertEquals(jade, prop("SoulJade"));
	}

	/** Opens game_shop_form by the city's shop button. */
	static c_sGameShopForm gameShop(GameHost host) throws InterruptedException {
		tap(host, ((c_sCityScene) bb_base_scene.g_game.m_gameScene).m_btnShop);
		host.run(3000);
		c_sGameShopForm shop = (c_sGameShopForm) form("game_shop_form");
		assertNotNull(shop);
		return shop;
	}

	/** A good's buy button in game_shop_form, then its buy box's buy (goumaikuang_1). */
	static void buy(GameHost host, c_sGameShopForm shop, int good) throws InterruptedException {
		tap(host, shop.m_btnMap.p_Get2(good));
		host.run(800);
		tap(host, bb_base_alert.g_GetPopupManagerInstance().m_alert_info.m_alert_map.p_Get2(4), "buy_btn");
	}

	/** A category tab of game_shop_form by its tag: chk_1 Items, chk_2 Gifts. */
	static void tab(GameHost host, c_sGameShopForm shop, String tag) throws InterruptedException {
		for (c_ValueEnumerator45 e = shop.m_chkboxmap.p_Values().p_ObjectEnumerator(); e.p_HasNext();) {
			c_sCheckBox tab = e.p_NextObject();
			if (tab.m_Tag.equals(tag)) tap(host, tab);
		}
		host.run(800);
	}

	@Test
	public void gameShopBuysWithinTheLimitAndRefusesWithoutGold() throws Exception {
		GameHost host = enterCity();
		int gold = prop("Gold"), items = bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(1);
		c_sGameShopForm shop = gameShop(host);
		// Shop config: Item 1 for 8 gold (10 before the discount), at most 5
		buy(host, shop, 1);
		host.run(1500);
		assertEquals(gold - 8, prop("Gold"));
		assertEquals(items + 1, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(1));
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Get2(1).m_Num);
		// a tap closes the award tips (they have no button here); Gift 2 costs 1000 gold: the buy box refuses it
		host.tap(480, 320);
		host.run(500);
		tab(host, shop, "chk_2");
		buy(host, shop, 4);
		host.run(300);
		assertEquals("金钱不足！", GameHost.message());
		assertEquals(gold - 8, prop("Gold"));
	}

	@Test
	public void gameShopSellsAnUnlimitedGoodOnItsFirstAlertAndALimitedOneOnce() throws Exception {
		GameHost host = enterCity(";Gold=2020");
		int gold = prop("Gold"), items = bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(2);
		c_sGameShopForm shop = gameShop(host);
		// Shop config: Item 2 for 20 gold, no limit, bought on the first buy box of the run
		buy(host, shop, 2);
		host.run(1500);
		assertEquals(gold - 20, prop("Gold"));
		assertEquals(items + 1, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(2));
		// Gift 2 (1000 gold, at most 1), bought after leaving the Gifts tab and coming back, is then
		// sold out by the game's own check, though 1000 gold are left
		host.tap(480, 320);
		host.run(500);
		tab(host, shop, "chk_2");
		tab(host, shop, "chk_1");
		tab(host, shop, "chk_2");
		buy(host, shop, 4);
		host.run(1500);
		assertEquals(gold - 1020, prop("Gold"));
		host.tap(480, 320);
		host.run(500);
		buy(host, shop, 4);
		host.run(300);
		assertEquals("此商品以售完！", GameHost.message());
	}

	@Test
	public void rechargeOfTheMonthCardIsNotPaid() throws Exception {
		GameHost host = enterCity();
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		int gold = prop("Gold");
		tap(host, city.m_btnFirstRecharge);
		host.run(2500);
		c_gFirstRechargeForm first = (c_gFirstRechargeForm) form("first_recharge_form");
		assertNotNull(first);
		tap(host, first.m_topup_btn);
		host.run(2500);
		c_sRecharge recharge = (c_sRecharge) form("recharge_form");
		assertNotNull(recharge);
		// the first item is the month card (Val 30 = KeyValue MonthCardPrice)
		tap(host, recharge.m_itemMap.p_Get2(0), "Image_100");
		host.run(500);
		assertEquals("支付失败", GameHost.message());
		assertEquals(gold, prop("Gold"));
		assertEquals(0, prop("MonthCardExpireTime"));
	}
}
