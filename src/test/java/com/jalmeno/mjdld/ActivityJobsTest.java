package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The activity forms from the start: each test enters the city as a new player (500 gold, 10000
 * coin, level 1, logged in once) past the guide, opens its form through the city and taps the
 * form's widgets.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityJobsTest {
	@Before
	public void pastTheGuide() {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";Lv=5;LvUpAward=5");
	}

	@After
	public void clearSettings() {
		System.clearProperty("gameserver.player");
		System.clearProperty("gameserver.hour");
		System.clearProperty("gameserver.instances");
	}

	static int item(int id) {
		return bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4, id, false);
	}

	/** Taps the middle of a widget as it was last drawn (960x640 display, scale 1). */
	static void tap(GameHost host, c_sObject o) throws InterruptedException {
		host.tap(o);
		host.run(1200);
	}

	static c_sCityScene city() {
		return (c_sCityScene) bb_base_scene.g_game.m_gameScene;
	}

	/** Buys the count the buy alert (goumaikuang_1) offers first, one. */
	static void buyOne(GameHost host) throws InterruptedException {
		c_gBuyCountAlert alert = (c_gBuyCountAlert) bb_base_alert.g_GetPopupManagerInstance().m_alert_info.m_alert_map.p_Get2(4);
		tap(host, alert.m_buy_btn);
	}

	/** Closes the award tips (ItemTips_1) the game shows after a claim. */
	static void closeTips(GameHost host) throws InterruptedException {
		c_sLayer tips = bb_base_scene.g_game.m_messageScene.m_itemTipsLayer;
		if (tips != null && !tips.m__discard) tap(host, tips.p_FindByName("btn_ok", -2, 0, 0));
	}

	/**
	 * activity_form: the dragon box page it opens on (chest state, a box and a key bought, the
	 * chest opened), the liveness page (the log-in task's 10 points; the 20-point box refused, the
	 * 10-point box claimed) and the AP page at 13:00 (the midday AP taken).
	 */
	@Test
	public void activityFormBoxesLivenessAndAp() throws Exception {
		System.setProperty("gameserver.hour", "13");
		GameHost host = new GameHost().start().enterCity("Keeper");
		tap(host, city().m_buildMap.p_Get2(10007).m_imgBuild);
		assertTrue(host.until(() -> form("activity_form") != null, 5000));
		c_gActivityForm f = (c_gActivityForm) form("activity_form");
		host.run(1500);
		assertEquals(3, f.m_now_page);
		int gold = prop("Gold"), coin = prop("Coin");
		tap(host, f.m_dbox_btn_addbox[0]);
		buyOne(host);
		tap(host, f.m_dbox_btn_addkey[0]);
		buyOne(host);
		assertEquals(gold - 10 - 5, prop("Gold"));
		assertEquals("1", f.m_dbox_box_count[0].p_Text());
		assertTrue(f.m_dbox_btn_open[0].p_IsVisible());
		tap(host, f.m_dbox_btn_open[0]);
		closeTips(host);
		assertEquals(coin + 1000, prop("Coin"));
		assertEquals(0, item(10));
		assertFalse(f.m_dbox_btn_open[0].p_IsVisible());

		tap(host, f.m_ui_img_noselect[0]);
		assertEquals(0, f.m_now_page);
		assertEquals(10, f.m_now_liveval);
		tap(host, f.m_liveness_box_close[1]);
		assertEquals("该宝箱还不能领取", GameHost.message());
		assertEquals(0, prop("LivenessAwardState"));
		tap(host, f.m_liveness_box_close[0]);
		closeTips(host);
		assertEquals(2, prop("LivenessAwardState"));
		assertEquals(coin + 1000 + 100, prop("Coin"));
		assertTrue(f.m_liveness_box_open[0].p_IsVisible());

		tap(host, f.m_ui_img_noselect[4]);
		assertEquals(2, f.m_ap_state);
		int ap = prop("AP");
		tap(host, f.m_ap_btn_getap);
		assertEquals(ap + 50, prop("AP"));
		assertEquals(1, f.m_ap_state);
		assertEquals(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_DAYGETED"), f.m_ap_talk.p_Text());
		assertFalse(dmeGame.app.dead);
	}

	/** Skips a fight and its result with the fight scene's pass button until the city shows again. */
	static void leaveFight(GameHost host) throws InterruptedException {
		assertTrue(host.until(7, 20000));
		for (int i = 0; i < 12 && host.scene() != 6; i++) {
			c_sFightScene fight = bb_std_lang.as(c_sFightScene.class, bb_base_scene.g_game.m_gameScene);
			if (fight != null && fight.m_btnPass != null && fight.m_btnPass.p_IsVisible()) tap(host, fight.m_btnPass);
			else host.run(1500);
		}
		assertTrue(host.until(6, 15000));
		host.run(2000);
	}

	/**
	 * activity_form's fights: the world boss (state, encouraged by coin and by gold until the gold
	 * cap refuses, the restraint prompt turned off, a fight, back on its page with the relive
	 * countdown, relived for gold, a second fight that kills it and its results) and an activity
	 * copy (event 101 fought, one of its three times used).
	 */
	@Test
	public void activityFormWorldBossAndCopy() throws Exception {
		GameHost host = new GameHost().start().enterCity("Slayer");
		tap(host, city().m_buildMap.p_Get2(10007).m_imgBuild);
		assertTrue(host.until(() -> form("activity_form") != null, 5000));
		c_gActivityForm f = (c_gActivityForm) form("activity_form");
		host.run(1000);
		tap(host, f.m_ui_img_noselect[1]);
		assertTrue(host.until(() -> f.m_worldboss_layer_gotokill.p_IsVisible(), 5000));
		assertEquals(3, f.m_bossid);
		int gold = prop("Gold"), coin = prop("Coin");
		tap(host, f.m_worldboss_img_encourage);
		tap(host, f.m_worldboss_img_noselect_coin);
		assertEquals(5, f.m_myencourage);
		assertEquals(coin - 1000, prop("Coin"));
		for (int i = 1; i <= 10; i++) tap(host, f.m_worldboss_img_noselect_gold);
		assertEquals(105, f.m_myencourage);
		assertEquals(gold - 100, prop("Gold"));
		tap(host, f.m_worldboss_img_noselect_gold);
		assertEquals("水晶鼓舞已达上限", GameHost.message());
		assertEquals(gold - 100, prop("Gold"));
		host.tap(900, 600);
		host.run(500);
		assertFalse(f.m_worldboss_layer_encourage.p_IsVisible());

		tap(host, f.m_worldboss_btn_gotokill);
		assertTrue(f.m_worldboss_layer_goto.p_IsVisible());
		tap(host, f.m_worldboss_checkbox_no_prompt);
		tap(host, f.m_worldboss_btn_continue_fight);
		leaveFight(host);
		assertTrue(host.until(() -> form("activity_form") != null, 5000));
		c_gActivityForm f2 = (c_gActivityForm) form("activity_form");
		assertTrue(host.until(() -> f2.m_worldboss_layer_relive.p_IsVisible(), 5000));
		assertTrue(f2.m_mydamage > 0);
		assertEquals(f2.m_bossmaxhp - f2.m_mydamage, f2.m_bosshp);
		tap(host, f2.m_worldboss_btn_relive);
		assertTrue(f2.m_worldboss_layer_relivemessage.p_IsVisible());
		tap(host, f2.m_worldboss_layer_relivemessage_btnok);
		assertEquals(gold - 100 - 5, prop("Gold"));
		assertTrue(f2.m_worldboss_layer_gotokill.p_IsVisible());

		// The second fight kills the boss (WorldBoss stand-in: 900 HP); its results show on return.
		tap(host, f2.m_worldboss_btn_gotokill);
		leaveFight(host);
		assertTrue(host.until(() -> form("activity_form") != null, 5000));
		c_gActivityForm f3 = (c_gActivityForm) form("activity_form");
		assertTrue(host.until(() -> f3.m_worldboss_layer_results.p_IsVisible(), 5000));
		assertEquals("已击杀", f3.m_worldboss_results_killinfo.p_Text());
		assertEquals("1", f3.m_worldboss_results_damagerank.p_Text());
		assertTrue(f3.m_worldboss_layer_kill.p_IsVisible());
		host.tap(900, 600);
		host.run(500);

		tap(host, f3.m_ui_img_noselect[2]);
		assertEquals("10027_101_0", f3.m_actcopy_btn[0].m_Tag);
		tap(host, f3.m_actcopy_btn[0]);
		leaveFight(host);
		assertTrue(host.until(() -> form("activity_form") != null, 5000));
		c_gActivityForm f4 = (c_gActivityForm) form("activity_form");
		host.run(1500);
		assertEquals(2, f4.m_now_page);
		assertEquals(1, f4.p_GetEventTimes(101));
		assertFalse(dmeGame.app.dead);
	}

	/** Opens operation_activities_form by the city's events button, on its gifts tab. */
	static c_gOperationActivitiesForm operationActivities(GameHost host) throws InterruptedException {
		tap(host, city().m_btnActivity);
		assertTrue(host.until(() -> form("operation_activities_form") != null, 5000));
		c_gOperationActivitiesForm f = (c_gOperationActivitiesForm) form("operation_activities_form");
		assertTrue(host.until(() -> f.m_sevendaybtn != null, 5000));
		host.run(1000);
		return f;
	}

	/**
	 * operation_activities_form for a level-5 lead holding a month card: the gifts tab (its red
	 * point; the level-5 gift, the seven-day gift of day 1 and the month card's daily gold claimed,
	 * day 1 tapped again sending nothing, the renewal refused while days remain, the red point
	 * gone) and the events tab built from Active/GetAll and the config the file server hands out
	 * (Active.1.json): both of its level gifts claimed; the actives fetched again listed once.
	 */
	@Test
	public void operationActivitiesGifts() throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";Lv=5;MonthCardExpireTime=2590000;LastGetMonthCardTime=86400");
		GameHost host = new GameHost().start().enterCity("Gifted");
		c_gOperationActivitiesForm f = operationActivities(host);
		c_StringMap13 points = bb_base_scene.g_basePublic.m_pointMap;
		assertTrue(points.p_Contains3("operation_activities_form#special_tabbtn"));
		int pills = item(5), gold = prop("Gold");
		assertEquals(2, f.m_get_reward_btn_map.p_Get("Lv_10").m_curr_state);
		tap(host, f.m_get_reward_btn_map.p_Get("Lv_5"));
		closeTips(host);
		assertEquals(",5", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetLevelAward"));
		assertEquals(pills + 2, item(5));

		tap(host, f.m_sevendaybtn);
		c_sStateBotton day1 = f.m_get_reward_btn_map.p_Get("Day_1");
		assertEquals(0, day1.m_curr_state);
		assertEquals(2, f.m_get_reward_btn_map.p_Get("Day_2").m_curr_state);
		tap(host, day1);
		closeTips(host);
		assertEquals(",1", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetDaysAward"));
		assertEquals(pills + 3, item(5));
		assertEquals(1, day1.m_curr_state);
		tap(host, day1);
		assertEquals(pills + 3, item(5));

		tap(host, f.m_mouth_tabbtn);
		assertTrue(f.m_mouth_content.p_IsVisible());
		assertEquals("30", f.m_getaward_times.p_Text());
		assertEquals(0, f.m_mouth_get_btn.m_curr_state);
		tap(host, f.m_mouth_get_btn);
		closeTips(host);
		assertEquals(gold + 100, prop("Gold"));
		assertEquals(1, f.m_mouth_get_btn.m_curr_state);
		assertFalse(points.p_Contains3("operation_activities_form#special_tabbtn"));
		tap(host, f.m_recharge_btn);
		assertEquals("月卡最后一天,才可以续冲!", GameHost.message());
		assertEquals(null, form("recharge_form"));

		tap(host, f.m_normal_tabbtn);
		assertTrue(host.until(() -> f.m_get_reward_btn_map.p_Get("1-2") != null, 5000));
		host.run(500);
		assertEquals(1, f.m_curr_act_id);
		assertTrue(points.p_Contains3("operation_activities_form#normal_tabbtn"));
		int tokens = item(1);
		tap(host, f.m_get_reward_btn_map.p_Get("1-1"));
		closeTips(host);
		tap(host, f.m_get_reward_btn_map.p_Get("1-2"));
		closeTips(host);
		assertEquals(tokens + 1, item(1));
		assertEquals(pills + 5, item(5));
		assertEquals(1, f.m_get_reward_btn_map.p_Get("1-2").m_curr_state);
		assertFalse(points.p_Contains3("operation_activities_form#normal_tabbtn"));

		// the actives fetched again, as the normal tab does while none has loaded: each listed once, the loading closed
		bb_base_scene.g_gamenet.p_SendGetActiveId(true);
		host.run(1500);
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Count());
		assertFalse(bb_base_form.g_GetFormManagerInstance().m_is_postmask);
		assertFalse(dmeGame.app.dead);
	}

	/** operation_activities_form's month card tab for a card with exactly 10 days left. */
	@Test
	public void monthCardShowsItsWholeDaysLeft() throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";MonthCardExpireTime=864000");
		GameHost host = new GameHost().start().enterCity("Monthly");
		c_gOperationActivitiesForm f = operationActivities(host);
		tap(host, f.m_mouth_tabbtn);
		assertEquals("10", f.m_getaward_times.p_Text());
	}

	/**
	 * horoscrope_form for a lead who won levels 101 and 102 with three stars each: the first sign's
	 * first star lit (Star/Open, one star spent), the third refused as out of order, the second lit
	 * (two more spent).
	 */
	@Test
	public void horoscopeLightsStarsInOrder() throws Exception {
		System.setProperty("gameserver.instances", "101:3,102:3");
		GameHost host = new GameHost().start().enterCity("Stargazer");
		tap(host, city().m_buildMap.p_Get2(10009).m_imgBuild);
		assertTrue(host.until(() -> form("horoscrope_form") != null, 5000));
		c_sHoroscrope f = (c_sHoroscrope) form("horoscrope_form");
		host.run(1500);
		assertEquals(1, f.m_curHorocrope);
		assertEquals("6", f.m_haveStar.p_Text());
		assertEquals("1", f.m_consumeStar.p_Text());
		tap(host, f.m_starList.p_Get2(0));
		assertEquals(1, prop("StarLv"));
		assertEquals("5", f.m_haveStar.p_Text());
		assertTrue(f.m_starList.p_Get2(0).p_Checked2());
		assertEquals("+100", f.m_lbHp.p_Text());
		c_sCheckBox third = f.m_starList.p_Get2(2);
		tap(host, third);
		assertEquals("请按顺序开启", GameHost.message());
		assertFalse(third.p_Checked2());
		assertEquals(1, prop("StarLv"));
		tap(host, f.m_starList.p_Get2(1));
		assertEquals(2, prop("StarLv"));
		assertEquals("3", f.m_haveStar.p_Text());
		assertFalse(dmeGame.app.dead);
	}
}
