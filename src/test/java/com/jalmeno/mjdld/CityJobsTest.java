package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.quicksdk.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Lead creation, the opening, the city and the account around it, from the start. */
@RunWith(RobolectricTestRunner.class)
public class CityJobsTest {
	@After
	public void plainLeads() {
		System.clearProperty("gameserver.player");
	}

	/** A lead past the guide, as the server makes it, so the city's buttons are free. */
	static GameHost freeCity(String player) throws Exception {
		System.setProperty("gameserver.player", player);
		return new GameHost().start().enterCity();
	}

	/** An empty name is refused, a named lead is made; the server's notice, the opening and its fight lead to the city. */
	@Test
	public void leadCreationAndOpening() throws Exception {
		GameHost host = leadCreation();
		host.tap(480, 510);
		host.text("");
		host.tap(480, 585);
		assertTrue(host.until(() -> host.message().equals("请输入角色名"), 10000));
		assertEquals(5, host.scene());
		host.text("Ayla");
		host.tap(480, 585);
		assertTrue(host.until(6, 15000));
		assertEquals("Ayla", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"));

		c_sMessageScene messages = bb_base_scene.g_game.m_messageScene;
		assertTrue(host.until(() -> messages.m_noticeLayer != null, 5000)); // the server's notice
		assertEquals("Notice", ((c_sLabel) messages.m_noticeLayer.p_FindByName("notice_title", -2, 0, 0)).p_Text());
		host.tap(700, 190);
		assertNull(messages.m_noticeLayer);
		playOpening(host);
	}

	/** A tap on the creation scene's background (off its top-left quarter) makes a female lead (Sex 2): her opening's fight with its plots leads to the city. */
	@Test
	public void femaleLeadOpening() throws Exception {
		GameHost host = leadCreation();
		host.tap(820, 120);
		host.run(1000);
		host.tap(480, 585); // under the scene's own random name
		assertTrue(host.until(6, 15000));
		assertEquals(2, GameHost.prop("Sex"));
		assertTrue(host.until(() -> bb_base_scene.g_game.m_messageScene.m_noticeLayer != null, 5000));
		host.tap(700, 190);
		playOpening(host);
	}

	/** From the start to lead creation (scene 5) for a new account. */
	static GameHost leadCreation() throws Exception {
		System.setProperty("quicksdk.uid", "lead" + System.nanoTime());
		return new GameHost().start().toLeadCreation();
	}

	/** The notice closed: the opening plays its five clips, then its fight (its end button, its plots' skip), then the city and the guide. */
	static void playOpening(GameHost host) throws Exception {
		assertTrue(host.until(12, 10000));
		assertTrue(host.until(7, 30000));
		for (int i = 0; i < 20 && host.scene() == 7; i++) {
			host.tap(928, 587); // the fight's end button
			host.run(600);
			if (host.scene() == 7) host.tap(890, 25); // a plot's skip button
			host.run(600);
		}
		assertTrue(host.until(6, 20000));
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_Get2(1));
	}

	/** The city's buttons open their forms and scenes; red points, bubbles and the marquee come from the server. */
	@Test
	public void cityButtonsRedPointsAndMarquee() throws Exception {
		GameHost host = freeCity(GameHost.GUIDE_DONE + ";Lv=5;LvUpAward=5");
		c_sCityScene city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		String name = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
		// The welcome mails, the guilds' invites and the marquee of the new lead, all from the server.
		assertTrue(city.m_pointMap.p_Get2(10012).p_IsVisible());
		assertEquals("有公会邀请你加入", city.m_buildMap.p_Get2(10002).m_buildtalk.p_Text());
		assertTrue(host.until(() -> bb_base_scene.g_game.m_messageScene.m_marText != null, 5000));
		assertEquals("Welcome " + name + ", our newest hero!", bb_base_scene.g_game.m_messageScene.m_marText.p_Text());

		int[][] buttons = {{50, 50}, {55, 180}, {55, 250}, {55, 320}, {530, 25}, {715, 25}, {900, 25},
				{260, 595}, {380, 595}, {500, 595}, {620, 595}, {880, 240}, {340, 400}, {520, 400}, {700, 400}, {880, 400}};
		String[] forms = {"playerinfo_form", "first_recharge_form", "task_form", "email_form", "buytips_form", "recharge_form",
				"buytips_form", "hero_setposition_form", "package_form", "operation_activities_form", "game_shop_form",
				"greatsoldier_form", "smelting_form", "activity_form", "lottery_main_form", "horoscrope_form"};
		for (int i = 0; i < buttons.length; i++) {
			host.tap(buttons[i][0], buttons[i][1]);
			assertNotNull(forms[i], form(forms[i]));
			host.run(1500);
			bb_base_form.g_GetFormManagerInstance().p_CloseUIForm();
			host.run(800);
		}
		host.tap(740, 595); // friends: not open in this build, the city says so
		assertEquals("好友功能暂未开放", host.message());
		host.run(800);
		host.tap(910, 590); // the main panel folds away and back
		assertFalse(city.m_layerMain.p_IsVisible());
		host.run(800);
		host.tap(910, 590);
		assertTrue(city.m_layerMain.p_IsVisible());
		host.run(800);
		host.tap(520, 240); // the guild building, without a guild: the guild form
		assertNotNull(form("guild_form"));
		bb_base_form.g_GetFormManagerInstance().p_CloseUIForm();
		int[][] buildings = {{160, 240}, {340, 240}, {700, 240}};
		int[] scenes = {10, 11, 13};
		for (int i = 0; i < buildings.length; i++) {
			host.run(800);
			host.tap(buildings[i][0], buildings[i][1]);
			int id = scenes[i];
			assertTrue(host.until(() -> bb_base_scene.g_game.m_nextScene != null && bb_base_scene.g_game.m_nextScene.m_sceneId == id
					|| host.scene() == id, 3000));
			assertTrue(host.until(id, 20000));
			bb_base_scene.g_game.p_ChangeScene2(6, false); // back, as each scene's own return does
			assertTrue(host.until(6, 20000));
			host.run(1500);
			city = (c_sCityScene) bb_base_scene.g_game.m_gameScene;
		}
	}

	/** Player info shows the lead and counts down to a full AP; renaming is not open. */
	@Test
	public void playerInfoCountsDownAp() throws Exception {
		GameHost host = freeCity(GameHost.GUIDE_DONE);
		host.tap(50, 50);
		assertTrue(host.until(() -> form("playerinfo_form") != null && form("playerinfo_form").m_is_init, 10000));
		host.run(1500);
		c_gPlayerInfoForm info = (c_gPlayerInfoForm) form("playerinfo_form");
		assertEquals(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name"), info.m_txtName.p_Text());
		assertEquals("Lv.1", info.m_txtLv.p_Text());
		assertEquals("体力：<C0>60/100<CE>", info.m_txt_ap.p_Text());
		String before = info.m_txt_ap_time.p_Text();
		assertTrue(before, before.startsWith("(03:59:5"));
		host.run(2500);
		assertTrue(info.m_txt_ap_time.p_Text().compareTo(before) < 0); // the countdown went down
		host.tap(650, 170); // rename
		assertEquals("功能暂未开放", host.message());
	}

	/**
	 * The server reports a level above the last award taken: its level goes to the SDK (no
	 * creation at level 2), the instances open on the level-up form, its award is claimed. The lead
	 * stands at guide step 5-5: the claim shows 5-6 and no new function's screen, so the map's close
	 * button reaches the city.
	 */
	@Test
	public void levelUpForm() throws Exception {
		User.getInstance().roles.clear();
		GameHost host = freeCity(GameHost.GUIDE_DONE + ";Lv=2");
		assertEquals(2, User.getInstance().roles.size());
		assertTrue(User.getInstance().roles.get(0).startsWith("create=false") && User.getInstance().roles.get(0).contains("gameUserLevel=2"));
		int coin = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
		// the guide at step 5-5, as level 102's win leaves it (p_GuideStep5_5 records it on the client)
		bb_base_scene.g_baseCfgInfo.m_guideDataMap.p_FindNode2(5).m_value = 5;
		host.tap(160, 240); // the battle building: the instances, which show the level-up first
		assertTrue(host.until(10, 20000));
		assertTrue(host.until(() -> form("lvup_form") != null && form("lvup_form").m_is_init, 10000));
		host.run(1000);
		c_gLVUPForm lvup = (c_gLVUPForm) form("lvup_form");
		assertEquals("恭喜您升级到<C6>2<CE>级!", ((c_sLabel) lvup.m_ui_layer.p_FindByName("now_level", -2, 0, 0)).p_Text());
		host.tap(480, 515); // claim
		assertTrue(host.until(() -> form("lvup_form") == null, 10000));
		assertEquals(2, bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward"));
		assertEquals(coin + 200, bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin"));
		host.run(1000);
		assertNull(form("guide_form"));
		host.tap(((c_sCopyScene) bb_base_scene.g_game.m_gameScene).m_btnClose);
		assertTrue(host.until(6, 20000));
		host.run(1000);
		assertEquals("Heroes grow stronger too.", bb_base_scene.g_game.m_guideScene.m_lang); // step 5-7
	}

	/** Role info reaches the SDK on creation; a cancelled switch changes nothing, a switch and a logout lead back to login. */
	@Test
	public void roleInfoSwitchAccountAndLogout() throws Exception {
		User.getInstance().roles.clear();
		GameHost host = freeCity(GameHost.GUIDE_DONE);
		String name = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
		assertEquals(3, User.getInstance().roles.size());
		assertTrue(User.getInstance().roles.get(0).startsWith("create=true"));
		String levelChange = User.getInstance().roles.get(1);
		assertTrue(levelChange, levelChange.contains("gameRoleName=" + name) && levelChange.contains("gameUserLevel=1"));

		host.sdk("cancel");
		host.run(1000);
		assertEquals(6, host.scene());
		host.sdk("switch other" + System.nanoTime());
		assertTrue(host.until(2, 15000));
		host.run(1000);
		host.tap(480, 520);
		assertTrue(host.until(() -> bb_base_scene.g_gamenet.m_NowServer != null, 15000));
		host.run(1000);
		host.tap(480, 520);
		assertTrue(host.until(5, 15000)); // the other account has no lead yet
		host.sdk("logout");
		assertTrue(host.until(2, 15000));
	}

	/** Back shows the game's exit dialog: cancel keeps playing, confirm ends the game. */
	@Test
	public void backKeyExitDialog() throws Exception {
		GameHost host = freeCity(GameHost.GUIDE_DONE);
		host.key(4);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		host.run(500);
		assertFalse(dialog.isShowing());
		assertFalse(dmeGame.activity.isFinishing());
		assertEquals(6, host.scene());
		host.key(4);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.run(200);
		assertTrue(dmeGame.activity.isFinishing());
	}
}
