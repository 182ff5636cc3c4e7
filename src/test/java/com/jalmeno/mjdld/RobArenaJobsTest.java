package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rob (scene 11) and arena (scene 13) from the start, with their fights played through to the card flop. */
@RunWith(RobolectricTestRunner.class)
public class RobArenaJobsTest {
	GameHost host;

	@After
	public void plainLeads() {
		System.clearProperty("gameserver.player");
	}

	/** A tap, a little after the last (the game takes no second touch at once). */
	void tap(int x, int y) throws InterruptedException {
		host.run(400);
		host.tap(x, y);
	}

	/** Taps the centre of a shown object of the game. */
	void tap(c_sObject o) throws InterruptedException {
		tap((int) ((o.m__c_x1 + o.m__c_x3) / 2), (int) ((o.m__c_y1 + o.m__c_y3) / 2));
	}

	static int have(int item) {
		return bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(item);
	}

	/**
	 * Plays the fight just started: its end button skips it and the flop's counts, the first card is
	 * picked by a tap on its back. Returns the fight, its flop ended (step 6).
	 */
	c_sFightScene fight() throws InterruptedException {
		return fight(null);
	}

	/** The same, for a fight that follows the fight before (a re-rob). */
	c_sFightScene fight(c_sFightScene before) throws InterruptedException {
		assertTrue(host.until(() -> host.scene() == 7 && bb_base_scene.g_game.m_gameScene != before, 30000));
		c_sFightScene fight = (c_sFightScene) bb_base_scene.g_game.m_gameScene;
		host.run(1500);
		for (int t = 0; t < 60 && (fight.m_layerFlop == null || fight.m_layerFlop.p_GetStep() != 6); t++) {
			if (fight.m_layerFlop != null && fight.m_layerFlop.p_GetStep() == 4) {
				if (fight.m_layerFlop.m_card_mask[0].m__touchable) tap(fight.m_layerFlop.m_card_mask[0]);
			} else {
				tap(fight.m_btnPass);
			}
			host.run(700);
		}
		assertEquals(6, fight.m_layerFlop.p_GetStep());
		assertTrue(fight.m_layerFlop.m_card_show[0]); // the tapped card turned
		host.run(500);
		return fight;
	}

	/** Leaves the ended fight by its button, back to the scene it came from. */
	void leave(c_sFightScene fight, int scene) throws InterruptedException {
		tap(fight.m_btnPass);
		assertTrue(host.until(scene, 30000));
		host.run(1500);
	}

	/**
	 * Rob: the treasure's chips as targets, a rob of the rival who holds chip 8 (won, chip taken), the
	 * rival's strike back (report list, red point), a rob of a robot for chip 9 won without the chip, and its re-rob.
	 * Mistake: blending with the chips missing.
	 */
	@Test
	public void robChipsReportsAndReRob() throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";Lv=2");
		host = new GameHost().start().enterCity();
		tap(340, 240);
		assertTrue(host.until(11, 20000));
		host.run(2000);
		c_sRobScene rob = (c_sRobScene) bb_base_scene.g_game.m_gameScene;
		assertEquals(1, have(7)); // the base chip, from the start
		tap(540, 570); // blend
		assertEquals("碎片不足无法合成", host.message());

		tap(669, 394); // chip 8: Raiders/Refresh lists who holds it
		host.run(1500);
		assertTrue(rob.m_ui_player_lv_name[0].p_Text().contains("Rival 1"));
		tap(340, 340);
		c_sFightScene fight = fight();
		assertEquals(1, bb_base_scene.g_basePublic.m_lastFightLog.m_isget);
		leave(fight, 11);
		assertEquals(1, have(8));

		rob = (c_sRobScene) bb_base_scene.g_game.m_gameScene;
		tap(411, 394); // chip 9; meanwhile Rival 1 took chip 8 back: the chips again, the report's red point
		host.run(1500);
		assertEquals(0, have(8));
		assertTrue(rob.m_ui_report_redpoint.m__visible);
		assertFalse(rob.m_layerUI_player.m__visible);
		tap(411, 394);
		host.run(1500);
		assertTrue(rob.m_ui_player_lv_name[1].p_Text().contains("Robot"));
		tap(540, 340);
		fight = fight();
		assertEquals(0, bb_base_scene.g_basePublic.m_lastFightLog.m_isget); // won, but no chip
		assertNotNull(fight.m_btnReRob);
		tap(fight.m_btnReRob);
		fight = fight(fight);
		assertEquals(1, bb_base_scene.g_basePublic.m_lastFightLog.m_isget);
		leave(fight, 11);
		assertEquals(1, have(9));

		rob = (c_sRobScene) bb_base_scene.g_game.m_gameScene;
		tap(880, 570); // the report list (Raiders/Report)
		host.run(1500);
		assertTrue(rob.m_layerMessageList.m__visible);
		assertFalse(rob.m_ui_report_redpoint.m__visible);
		c_sLayer row = rob.m_message_layer_map.p_Values().p_ObjectEnumerator().p_NextObject();
		assertTrue(((c_sLabel) row.p_FindByName("message_text", -2, 0, 0)).p_Text().contains("Rival 1"));
	}

	/** From the start into the arena (scene 13), for a new lead with these properties. */
	c_sArenaScene arena(String player) throws Exception {
		System.setProperty("gameserver.player", player);
		host = new GameHost().start().enterCity();
		tap(700, 240);
		assertTrue(host.until(13, 20000));
		host.run(3000);
		return (c_sArenaScene) bb_base_scene.g_game.m_gameScene;
	}

	/** In the open PVP shop, item 1 (10 prestige) through its count alert: one, or with all the alert's +10 allows. */
	void buyItem1(boolean more) throws InterruptedException {
		tap(230, 310);
		host.run(1000);
		if (more) tap(610, 340);
		tap(400, 420);
		host.run(1500);
	}

	/**
	 * Arena: the rank list, a challenge won (rank and prestige), a second one (its own awards alone),
	 * the report list, the hero rank, the PVP shop with a buy. Mistake: a challenge with no EP left
	 * and no EP to buy.
	 */
	@Test
	public void arenaChallengeReportAndShop() throws Exception {
		c_sArenaScene arena = arena(GameHost.GUIDE_DONE + ";Lv=3;EP=4;BuyEpTimes=2");
		int rank = prop("PvpRank");
		assertEquals(5, arena.m_playLayerMap.p_Count()); // the five ranks above
		tap(840, 340); // the one just above
		leave(fight(), 13);
		assertEquals(rank - 1, prop("PvpRank"));
		assertEquals(20, prop("Prestige"));
		assertEquals(2, prop("EP"));
		tap(840, 340); // a second challenge: its cards show its own three awards alone
		leave(fight(), 13);
		assertEquals(3, bb_base_scene.g_basePublic.m_lastFightLog.m_award.p_Count());
		assertEquals(0, prop("EP"));
		rank = prop("PvpRank");
		int prestige = prop("Prestige");

		tap(840, 340);
		assertEquals("挑战耐力不足", host.message());
		assertEquals(rank, prop("PvpRank"));

		arena = (c_sArenaScene) bb_base_scene.g_game.m_gameScene; // the scene made anew after the fight
		tap(440, 50); // the reports (Pvp/Report)
		host.run(1500);
		c_sLayer row = arena.m_reportLayerMap.p_Values().p_ObjectEnumerator().p_NextObject();
		assertTrue(((c_sLabel) row.p_FindByName("report_text", -2, 0, 0)).p_Text().contains("胜利"));
		tap(770, 100);
		tap(120, 50); // the hero rank (Pvp/HeroRank): the top ten
		host.run(1500);
		assertEquals(10, arena.m_heroLayerMap.p_Count());
		tap(770, 100);

		int tokens = have(1);
		tap(600, 50); // the PVP shop and its log (Pvp/PvpShopLog)
		host.run(2500);
		buyItem1(false); // item 1 for 10 prestige (Pvp/PvpShop)
		assertEquals(prestige - 10, prop("Prestige"));
		assertEquals(tokens + 1, have(1));
	}

	/**
	 * Arena: the PVP shop opened, closed and opened again shows the count left after the first buy;
	 * the rest bought there, the good is refused as sold out.
	 */
	@Test
	public void arenaShopReopenedKeepsTheCountsLeft() throws Exception {
		c_sArenaScene arena = arena(GameHost.GUIDE_DONE + ";Lv=3;Prestige=50");
		tap(600, 50); // the shop: item 1 for 10 prestige, 5 a day; one bought, the award tips closed
		host.run(2500);
		buyItem1(false);
		tap(480, 460);
		tap(810, 85); // closed and opened again
		tap(600, 50);
		host.run(2500);
		c_sLabel left = (c_sLabel) arena.m_itemLayerMap.p_Get2(1).p_FindByName("itemnum", -2, 0, 0);
		assertTrue(left.p_Text().contains("<C0>4<CE>"));
		buyItem1(true); // the four left
		tap(480, 460);
		assertTrue(left.p_Text().contains("<C0>0<CE>"));
		tap(230, 310);
		assertEquals("该物品已售完", host.message());
		assertEquals(0, prop("Prestige"));
	}
}
