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
 * The guild from the start. The server holds other players: the guilds "Old Guard" (Elder,
 * applications reviewed) and "Open Hall" (Warden), which invite every new player, and "Rookie"
 * and "Drifter", who apply to every new guild.
 */
@RunWith(RobolectricTestRunner.class)
public class GuildJobsTest {
	static void tap(GameHost host, c_sObject o) throws InterruptedException {
		host.tap(o);
		host.run(1200);
	}

	static c_sObject find(c_sObject root, String name) {
		return root.p_FindByName(name, -2, 0, 0);
	}

	static void tap(GameHost host, c_sObject root, String name) throws InterruptedException {
		tap(host, find(root, name));
	}

	static String text(c_sObject root, String name) {
		return ((c_sLabel) find(root, name)).p_Text();
	}

	/** A new player whose guide is done (the server's setting gameserver.player) in the city. */
	static void city(GameHost host, String name) throws InterruptedException {
		city(host, name, "");
	}

	/** The same, with more of the new player's properties (guilds open at level 5). */
	static void city(GameHost host, String name, String extra) throws InterruptedException {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + extra);
		try {
			host.enterCity(name);
		} finally {
			System.clearProperty("gameserver.player");
		}
	}

	/** A new player in the city opens the guild building: the guild form (no guild yet). */
	static c_gGuildForm guildForm(GameHost host, String name) throws InterruptedException {
		city(host, name, ";Lv=5");
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		tap(host, city.m_buildMap.p_Get2(10002).m_imgBuild);
		host.run(800);
		c_gGuildForm form = (c_gGuildForm) bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form");
		assertNotNull(form);
		return form;
	}

	static int members(c_sGuildScene g) {
		int n = 0;
		for (c_ValueEnumerator38 e = g.m_memberlayerMap.p_Values().p_ObjectEnumerator(); e.p_HasNext(); e.p_NextObject()) n++;
		return n;
	}

	static int reviews(c_sGuildScene g) {
		int n = 0;
		for (c_ValueEnumerator39 e = g.m_reviewlayerMap.p_Values().p_ObjectEnumerator(); e.p_HasNext(); e.p_NextObject()) n++;
		return n;
	}

	static c_sGuildScene guild() {
		return (c_sGuildScene) bb_base_scene.g_game.m_gameScene;
	}

	@Test
	public void formCreateCheckSearchApplyAndRecord() throws Exception {
		GameHost host = new GameHost().start();
		c_gGuildForm form = guildForm(host, "Seek");
		assertTrue(form.m_guildlayerMap.p_Count() >= 2);
		// the mistake: a guild without a name is refused by the form itself
		tap(host, form.m_btnCreateGuild);
		tap(host, form.m_btnGuildCreateCreate);
		assertEquals("公会名称长度不正确", host.message());
		assertEquals(0, prop("GuildId"));
		tap(host, form.m_btnGuildCreateClose);
		// search the reviewed guild and apply
		host.type(form.m_sCheckBoxGuildName, "Old Guard");
		tap(host, form.m_btnFindGuildName);
		assertEquals(1, form.m_guildlayerMap.p_Count());
		c_sLayer row = form.m_guildlayerMap.p_Values().p_ObjectEnumerator().p_NextObject();
		assertEquals("Old Guard", text(row, "guildname"));
		tap(host, row, "btn_join");
		assertEquals("申请入会成功", host.message());
		assertTrue(find(row, "btn_record").p_IsVisible());
		assertEquals(0, prop("GuildId"));
		// the record tab tells of the application
		tap(host, form.m_pageselect[2]);
		assertEquals(1, form.m_guildlayerMap.p_Count());
		assertEquals("申请加入Old Guard", text(form.m_guildlayerMap.p_Get2(0), "myrecord_info"));
		assertFalse("the game died", dmeGame.app.dead);
	}

	/** The member row (c_sGuildMemberLayer) of the player named so in the open member list. */
	static c_sGuildMemberLayer member(c_sGuildScene g, String name) {
		for (c_ValueEnumerator38 e = g.m_memberlayerMap.p_Values().p_ObjectEnumerator(); e.p_HasNext();) {
			c_sGuildMemberLayer m = e.p_NextObject();
			if (m.m_name.equals(name)) return m;
		}
		return null;
	}

	@Test
	public void inviteRefuseAgreeThenMemberJobsAndExit() throws Exception {
		GameHost host = new GameHost().start();
		c_gGuildForm form = guildForm(host, "Guest");
		tap(host, form.m_pageselect[1]);
		assertEquals(2, bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_Count());
		c_sGuildInvite oldGuard = null, openHall = null;
		c_Enumerator42 invites = bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_ObjectEnumerator();
		while (invites.p_HasNext()) {
			c_sGuildInvite i = invites.p_NextObject();
			if (i.m_GuildName.equals("Old Guard")) oldGuard = i; else openHall = i;
		}
		tap(host, form.m_guildlayerMap.p_Get2(oldGuard.m_Id), "guildadd_btncancel");
		assertEquals(1, form.m_guildlayerMap.p_Count());
		tap(host, form.m_guildlayerMap.p_Get2(openHall.m_Id), "guildadd_btnok");
		assertTrue(host.until(14, 5000));
		host.run(2000);
		c_sGuildScene g = guild();
		assertEquals("Open Hall", g.m_guilddata.m_name);
		assertEquals(4, g.m_guilddata.m_post);
		// the leader's welcome: one EP to get from the member list
		int ep = prop("EP");
		tap(host, g.m_layermain, "btn_member");
		assertEquals(2, members(g));
		assertEquals(1, g.m_giveep_count);
		tap(host, g.m_layerMember, "member_btngetep");
		assertEquals(ep + 1, prop("EP"));
		// the leader's heroes, then a fight with her, back in the guild
		c_sGuildMemberLayer warden = member(g, "Warden");
		tap(host, warden, "memberinfo_btnatt");
		assertEquals("Warden", text(g.m_layerMemAtt, "mematt_name"));
		int heroes = 0;
		for (c_Enumerator28 e = g.m_arraysprite.p_ObjectEnumerator(); e.p_HasNext(); e.p_NextObject()) heroes++;
		assertEquals(2, heroes);
		// the mistake: a member may not put the leader out; the code sends nothing
		tap(host, g.m_layerMemAtt, "mematt_btnkickout");
		assertNotNull(member(g, "Warden"));
		tap(host, g.m_layerMemAtt, "mematt_btnfight");
		assertTrue(host.until(7, 10000));
		// the fight's pass button, then its result, until the guild shows again
		for (int i = 0; i < 12 && host.scene() != 14; i++) {
			c_sFightScene fight = bb_std_lang.as(c_sFightScene.class, bb_base_scene.g_game.m_gameScene);
			if (fight != null && fight.m_btnPass != null && fight.m_btnPass.p_IsVisible()) tap(host, fight.m_btnPass);
			else host.run(1500);
		}
		assertTrue(host.until(14, 15000));
		assertEquals(14, host.scene());
		g = guild();
		host.run(1500);
		// the shop refuses a buy above the contribution, then 50 crystals give 200 and buy a token
		tap(host, g.m_btnPage[1]);
		c_sGuildShopItemLayer token = g.m_shopitemlayerMap.p_Get2(1);
		tap(host, token, "item_btnbuy");
		assertEquals("公会贡献不足", host.message());
		tap(host, g.m_btnPage[0]);
		int gold = prop("Gold");
		tap(host, g.m_layermain, "btn_don");
		tap(host, g.m_layerDon, "guilddon_btn2");
		assertEquals(gold - 50, prop("Gold"));
		assertEquals(200, g.m_guilddata.m_don);
		g.p_CloseLv2Layer();
		int tokens = bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(1);
		tap(host, g.m_btnPage[1]);
		tap(host, token, "item_btnbuy");
		tap(host, ((c_gBuyCountAlert) bb_base_alert.g_GetPopupManagerInstance().m_alert_info.m_alert_map.p_Get2(4)).m_buy_btn);
		host.run(1000);
		assertEquals(150, g.m_guilddata.m_don);
		assertEquals(1, token.m_buytoday);
		assertEquals(tokens + 1, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(1));
		tap(host, g.m_btnPage[0]);
		// rank and logs
		tap(host, g.m_layermain, "btn_rank");
		assertTrue(g.m_ranklayerMap.p_Count() >= 2);
		tap(host, g.m_layerRank, "rank_btnclose");
		tap(host, g.m_layermain, "btn_record");
		assertTrue(g.m_recordlayerMap.p_Count() >= 2);
		tap(host, g.m_layerRecord, "record_btnclose");
		// a member leaves
		tap(host, g.m_layermain, "btn_dissolve");
		tap(host, bb_base_scene.g_game.m_messageScene.m_btnOk);
		assertTrue(host.until(6, 5000));
		assertEquals(0, prop("GuildId"));
		assertFalse("the game died", dmeGame.app.dead);
	}

	@Test
	public void createReviewAppointPresentKickInviteDisband() throws Exception {
		GameHost host = new GameHost().start();
		c_gGuildForm form = guildForm(host, "Found");
		tap(host, form.m_btnCreateGuild);
		host.type(form.m_guildName, "Fellows");
		host.type(form.m_guildNotic, "Friends first");
		tap(host, form.m_checkbox_gold);
		int gold = prop("Gold");
		tap(host, form.m_btnGuildCreateCreate);
		assertTrue(host.until(14, 5000));
		host.run(2000);
		c_sGuildScene g = guild();
		assertEquals("Fellows", g.m_guilddata.m_name);
		assertEquals(1, g.m_guilddata.m_post);
		assertEquals(gold - 100, prop("Gold"));
		// Rookie and Drifter applied: agree to one, refuse the other
		assertTrue(find(g.m_layermain, "redpoint_setting").p_IsVisible());
		tap(host, g.m_layermain, "btn_setting");
		tap(host, g.m_layerSetting, "setting_btnreview");
		assertEquals(2, reviews(g));
		c_sGuildReviewLayer rookie = null, drifter = null;
		for (c_ValueEnumerator39 e = g.m_reviewlayerMap.p_Values().p_ObjectEnumerator(); e.p_HasNext();) {
			c_sGuildReviewLayer r = e.p_NextObject();
			if (r.m_name.equals("Rookie")) rookie = r; else drifter = r;
		}
		tap(host, rookie, "reviewinfo_btnok");
		tap(host, drifter, "reviewinfo_btncancel");
		assertEquals(0, reviews(g));
		// the review rule: joining without review
		tap(host, g.m_layerReview, "review_btnsetting");
		tap(host, g.m_layerReviewSetting, "reviewsetting_btn1");
		assertEquals(1, g.m_guilddata.m_isrecord);
		g.p_CloseLv2Layer();
		// the motto
		tap(host, g.m_layermain, "btn_setting");
		tap(host, g.m_layerSetting, "setting_btnnotice");
		host.type((c_sTextfield) find(g.m_layerNotice, "notice_input"), "Friends always");
		tap(host, g.m_layerNotice, "notice_btnok");
		assertEquals("公会宣言修改成功!", host.message());
		// the new member: EP given, made vice leader, then put out of the guild
		tap(host, g.m_layermain, "btn_member");
		assertEquals(2, members(g));
		c_sGuildMemberLayer member = member(g, "Rookie");
		tap(host, member, "memberinfo_btngiveep");
		assertEquals(1, member.m_epgived);
		tap(host, member, "memberinfo_btnatt");
		tap(host, g.m_layerMemAtt, "mematt_btnsetclass");
		tap(host, g.m_layerMemAtt, "mematt_imgsetclass1");
		assertEquals(2, member.m_post);
		assertEquals("副会长", text(g.m_layerMemAtt, "mematt_class"));
		host.tap(480, 120); // off the posts: the post choice closes
		host.run(500);
		assertFalse(g.m_layerMemAttMask.p_IsVisible());
		tap(host, g.m_layerMemAtt, "mematt_btnkickout");
		assertNull(member(g, "Rookie"));
		g.p_CloseLv2Layer();
		// the mistake: an invite without a name is not sent; then Drifter is invited
		tap(host, g.m_layermain, "btn_addmember");
		tap(host, g.m_layerAddMember, "addmem_btnadd");
		assertEquals("", host.message());
		host.type((c_sTextfield) find(g.m_layerAddMember, "addmem_inputname"), "Drifter");
		tap(host, g.m_layerAddMember, "addmem_btnadd");
		assertEquals("邀请已发送!", host.message());
		g.p_CloseLv2Layer();
		// the guild disbanded
		tap(host, g.m_layermain, "btn_dissolve");
		tap(host, bb_base_scene.g_game.m_messageScene.m_btnOk);
		assertTrue(host.until(6, 5000));
		assertEquals(0, prop("GuildId"));
		assertFalse("the game died", dmeGame.app.dead);
	}
}
