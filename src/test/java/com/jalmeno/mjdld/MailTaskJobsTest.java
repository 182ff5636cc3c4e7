package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Mail, friends and tasks from the start: a new player (500 gold) finds three mails (a welcome
 * with 100 gold, a companion hero, a notice) and the grow tasks, among them "hold 600 crystals".
 * The three claims: all but heroes (the tests' welcome mail), all (mailTabsReadAndClaims), one
 * mail read and claimed (friendSlotTakesTheCompanion).
 * The liveness tasks and their chests are activity_form's (ActivityJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class MailTaskJobsTest {
	static c_sBaseCfgInfo cfg() {
		return bb_base_scene.g_baseCfgInfo;
	}

	static c_sObject find(c_sObject root, String name) {
		return root.p_FindByName(name, -2, 0, 0);
	}

	/** Closes the awards' tips window the game shows after a claim. */
	static void closeTips(GameHost host) throws InterruptedException {
		c_sLayer tips = bb_base_scene.g_game.m_messageScene.m_itemTipsLayer;
		assertTrue(tips != null && !tips.m__discard && tips.p_IsVisible());
		host.tap(tips.p_FindByName("btn_ok", -2, 0, 0));
		host.run(500);
	}

	@Test
	public void mailTabsReadAndClaims() throws Exception {
		GameHost host = new GameHost().start();
		GuildJobsTest.city(host, "Mail");
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		int gold = prop("Gold"), heroes = cfg().m_heroDataMap.p_Count();
		host.tap(city.m_btnMail);
		host.run(1500);
		c_sEmailForm form = (c_sEmailForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		assertNotNull(form);
		assertEquals(2, form.mailLayerMap.p_Count());
		// claim all but the hero: the welcome mail's 100 gold; the companion's mail stays
		host.tap(form.getnohero);
		host.run(1500);
		closeTips(host);
		assertEquals(gold + 100, prop("Gold"));
		assertEquals(1, cfg().m_emailList.p_Count());
		// claim all: the companion's mail gives her hero (reading and one mail's claim: friendSlotTakesTheCompanion)
		host.tap(form.getallmail);
		host.run(1500);
		closeTips(host);
		assertEquals(heroes + 1, cfg().m_heroDataMap.p_Count());
		assertEquals(0, cfg().m_emailList.p_Count());
		assertEquals(0, form.mailLayerMap.p_Count());
		// the code sends no claim-all for an empty list
		host.tap(form.getallmail);
		host.run(800);
		assertEquals(heroes + 1, cfg().m_heroDataMap.p_Count());
		// the notice tab: read the server's notice, then close it
		host.tap(form.chknotice);
		host.run(1500);
		assertEquals(1, form.noticeItemMap.p_Count());
		c_sEmailItem notice = cfg().m_noticeEmailList.p_Get2(0);
		host.tap(form.chkMailItemMap.p_Get2(notice.m_Id));
		host.run(1500);
		assertNotNull(cfg().m_noticeInfoMap.p_Get2(notice.m_Id));
		host.tap(form.btnKnow);
		host.run(800);
		assertNull(form.infoLayer);
		assertFalse("the game died", dmeGame.app.dead);
	}

	/** The welcome mail's 100 gold make 600: the grow task "Hold 600 crystals" is done and claimed. */
	@Test
	public void growTaskClaimedOnceDone() throws Exception {
		GameHost host = new GameHost().start();
		GuildJobsTest.city(host, "Task");
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		host.tap(city.m_btnMail);
		host.run(1500);
		c_sEmailForm mail = (c_sEmailForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		host.tap(mail.getnohero);
		host.run(1500);
		closeTips(host);
		host.tap(mail.m_closeButton);
		host.run(800);
		host.tap(city.m_btnTask);
		host.run(2500);
		c_gTaskForm form = (c_gTaskForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("task_form");
		assertNotNull(form);
		c_sLayer done = form.m_taskLayerMap.p_Get("3_1"), level = form.m_taskLayerMap.p_Get("1_1");
		assertTrue(find(done, "task_finish").p_IsVisible());
		// the code offers no claim for a task not done: level 2 is one level away
		assertFalse(find(level, "task_finish").p_IsVisible());
		assertEquals("(1/2)", ((c_sLabel) find(level, "task_total")).p_Text());
		int coin = prop("Coin");
		host.tap(done.p_FindByTag("10000", -2, 0, 0)); // the claim button, named after its task
		host.run(1500);
		closeTips(host);
		assertEquals(coin + 500, prop("Coin"));
		assertNull(form.m_taskLayerMap.p_Get("3_1"));
		assertFalse("the game died", dmeGame.app.dead);
	}

	/**
	 * The companion claimed from her mail becomes a friend of the lead (combo "Old friends", heroes
	 * 1 and 2) in friend slot 1; slot 2 opens at level 5.
	 */
	@Test
	public void friendSlotTakesTheCompanion() throws Exception {
		GameHost host = new GameHost().start();
		GuildJobsTest.city(host, "Frnd");
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		host.tap(city.m_btnMail);
		host.run(1500);
		c_sEmailForm mail = (c_sEmailForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("email_form");
		c_sEmailItem companion = null;
		for (c_Enumerator20 e = cfg().m_emailList.p_ObjectEnumerator(); e.p_HasNext();) {
			c_sEmailItem m = e.p_NextObject();
			if (m.m_Title.equals("A companion")) companion = m;
		}
		host.tap(mail.chkMailItemMap.p_Get2(companion.m_Id));
		host.run(1500);
		host.tap(mail.getAll);
		host.run(1500);
		closeTips(host);
		host.tap(mail.m_closeButton);
		host.run(800);
		c_sGameProperty archer = null;
		for (c_ValueEnumerator4 e = cfg().m_heroDataMap.p_Values().p_ObjectEnumerator(); e.p_HasNext();) {
			c_sGameProperty h = e.p_NextObject();
			if (h.p_GetIntValue("heroid") == 2) archer = h;
		}
		assertNotNull(archer);
		host.tap(city.m_btnHero);
		host.run(2500);
		c_gHeroSetPositionForm lineup = (c_gHeroSetPositionForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		host.tap(lineup.m_friend_btn);
		host.run(2000);
		c_sFriendForm form = (c_sFriendForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("friend_form");
		assertNotNull(form);
		// the mistake: slot 2 is locked below level 5, its tap opens nothing
		assertEquals("<C6>5<CE>级开启", ((c_sLabel) find(form.m_heroItemMap.p_Get2(2), "open_lv_text")).p_Text());
		host.tap(find(form.m_heroItemMap.p_Get2(2), "hero_img"));
		host.run(800);
		assertNull(form.m_hero_list_view);
		host.tap(find(form.m_heroItemMap.p_Get2(1), "hero_img"));
		host.run(1500);
		int only = archer.p_GetIntValue("hero_only_id");
		host.tap(form.m_hero_list_view.p_FindByTag("heroImg_" + only + "_11_0_0", -2, 0, 0));
		host.run(1000);
		assertEquals(only, form.m_friendarr[0]);
		host.tap(form.m_btnClose);
		host.run(1500);
		assertNull(bb_base_form.g_GetFormManagerInstance().p_FindFormByName("friend_form"));
		// the server took it: an error would have put the archer back off the slot
		assertEquals(11, archer.p_GetIntValue("hero_position"));
		assertFalse("the game died", dmeGame.app.dead);
	}
}
