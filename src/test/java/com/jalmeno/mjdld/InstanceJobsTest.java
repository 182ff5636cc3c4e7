package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Instances (scene 10), the fight (scenes 98 and 7) and the guide, each from the start for a new
 * lead: the instances (reached by the guide's end screen) and the fight for a lead the server made
 * past the guide, the guide for a lead new to it.
 */
@RunWith(RobolectricTestRunner.class)
public class InstanceJobsTest {
	GameHost host;

	@After
	public void clearSettings() {
		System.clearProperty("gameserver.player");
		System.clearProperty("gameserver.instances");
	}

	static c_sFightLogInfo lastFight() {
		return bb_base_scene.g_basePublic.m_lastFightLog;
	}

	/** Taps the middle of what the object covers on the screen. */
	void tap(c_sObject o) throws InterruptedException {
		assertNotNull(o);
		tap((int) ((o.m__c_x1 + o.m__c_x3) / 2), (int) ((o.m__c_y1 + o.m__c_y3) / 2));
	}

	/** A tap, and what the game shows after it in the log. */
	void tap(int x, int y) throws InterruptedException {
		host.tap(x, y);
		host.run(500);
		c_sGuideScene guide = bb_base_scene.g_game.m_guideScene;
		System.out.println("[instances] tap " + x + " " + y + " -> scene " + host.scene() + ", forms: " + host.forms() + ", message: "
				+ host.message() + (guide.m_isdrawrect ? ", guide at " + guide.m_draw_x + " " + guide.m_draw_y : ""));
	}

	/** Taps the guide's hole once it shows these words (PlayerGuide.json's Text). */
	void hole(String words) throws InterruptedException {
		c_sGuideScene guide = bb_base_scene.g_game.m_guideScene;
		assertTrue(words, host.until(() -> guide.m_isdrawrect && guide.m_lang.equals(words), 20000));
		host.run(1500);
		tap(guide.m_draw_x, guide.m_draw_y);
	}

	void city(String who) throws Exception {
		host = new GameHost().start();
		host.enterCity(who);
	}

	/** The city's gate, then chapter 1: scene 10 with selection_level_form. */
	c_gSelectionLevelForm chapter1() throws InterruptedException {
		tap(160, 240);
		assertTrue(host.until(10, 20000));
		return levels();
	}

	/** Chapter 1 of the instance map: selection_level_form. */
	c_gSelectionLevelForm levels() throws InterruptedException {
		host.run(2000);
		if (form("selection_level_form") == null) tap(200, 340);
		assertTrue(host.until(() -> form("selection_level_form") != null, 10000));
		host.run(2000);
		return (c_gSelectionLevelForm) form("selection_level_form");
	}

	c_gStartFightForm level(c_gSelectionLevelForm levels, int idx) throws InterruptedException {
		tap(levels.m_normalbtnMap.p_Get2(idx).m_level_btn);
		assertTrue(host.until(() -> form("start_fight_form") != null, 10000));
		host.run(2100); // the form takes taps 2 s after the last one it took
		return (c_gStartFightForm) form("start_fight_form");
	}

	/** Plays the fight (its plots skipped) to the flop's end; the flop's last step. */
	c_sFightScene fightToFlop() throws InterruptedException {
		assertTrue("no fight", host.until(7, 30000));
		c_sFightScene fight = (c_sFightScene) bb_base_scene.g_game.m_gameScene;
		for (int t = 0; t < 120000 && (fight.m_layerFlop == null || fight.m_layerFlop.p_GetStep() != 6); t += 1000) {
			if (fight.m_layerPlot != null && fight.m_layerPlot.m__visible) tap(885, 25);
			if (fight.m_fight_state == 5 && fight.m_layerCell.m__visible) tap(883, 595); // elite: auto formation
			host.run(1000);
		}
		assertEquals(6, fight.m_layerFlop.p_GetStep());
		return fight;
	}

	/** The server's value of a property of this lead, through its Player/Property op. */
	static String serverProperty(String key) throws Exception {
		String url = GameHost.server.replace("{api}", "Player/Property") + "?seq=1&cId=" + bb_base_scene.g_gamenet.m_CharacterId
				+ "&tk=" + bb_base_scene.g_gamenet.m_Token + "&p=" + key;
		try (InputStream in = new URL(url).openStream()) {
			Matcher m = Pattern.compile("\"Properties\":\\[\"?([^\"\\]]*)").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			assertTrue(m.find());
			return m.group(1);
		}
	}

	@Test
	public void instances() throws Exception {
		System.setProperty("gameserver.player", "Guide=2,5,4,6,12,0,0,0,0,0,0,2;Lv=2;LvUpAward=2");
		System.setProperty("gameserver.instances", "101:1");
		city("Instances");
		// the guide's end screen (guide_form: group 5 done, group 9 not) opens as the hero form closes
		tap(260, 595);
		assertTrue(host.until(() -> form("hero_setposition_form") != null, 10000));
		host.run(2000);
		tap(144, 158); // the lead
		assertTrue(host.until(() -> form("hero_form") != null, 10000));
		host.run(2000);
		tap(920, 40);
		assertTrue(host.until(() -> form("guide_form") != null, 10000));
		host.run(1500);
		assertEquals("2,5,4,6,12,0,0,0,1,0,0,2", serverProperty("Guide"));
		tap(310, 340); // its way to the instances
		assertTrue(host.until(10, 20000));
		c_gSelectionLevelForm levels = levels();
		assertEquals("1", levels.m_copy_current_total_star.p_Text());
		// chapter award: 1 star opens the first box
		int coin = prop("Coin");
		tap(levels.m_award_box_close[0]);
		host.run(2000);
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Get2(1).m_awardMap[0]);
		assertEquals(coin + 100, prop("Coin"));
		tap(480, 460); // the award tips' OK
		// a mistake the form checks: level 102's difficulty 2 before its difficulty 1
		c_gStartFightForm start = level(levels, 2);
		tap(start.m_fight_btn2);
		assertEquals("该难度未开放", host.message());
		host.run(2100);
		tap(start.m_closeButton);
		// mop-up of level 101: its nine fights left at once, 450 exp from level 2 (Player_Exp: 150 to 3, 200 to 4)
		start = level(levels, 1);
		tap(start.m_fight_ten_btn1);
		host.run(2000);
		assertEquals(10, bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(101).m_times);
		assertEquals(15, prop("AP"));
		assertEquals(4, prop("Lv"));
		assertEquals(100, prop("Exp"));
		assertEquals("4", serverProperty("Lv"));
		assertEquals("100", serverProperty("Exp"));
		assertFalse(start.m_fight_ten_btn1.m__visible); // its countdown shows instead
		tap(480, 460);
		host.run(500);
		// the form counts the fights left again: none, so its Fight refuses at once, nothing sent
		assertEquals("0/10", start.m_fight_times.p_Text());
		assertEquals("战斗0次", start.m_mopup_count1.p_Text());
		tap(start.m_fight_btn1);
		assertEquals("挑战次数已达上限", host.message());
		host.run(2100);
		tap(start.m_closeButton);
		host.run(500);
		tap(levels.m_closeButton);
		host.run(500);
		// level 3's award, on the level-up form the instances open on: out to the city and back in (level 4's,
		// with its newly opened function's screen, is in steps/mopup.txt)
		tap(((c_sCopyScene) bb_base_scene.g_game.m_gameScene).m_btnClose);
		assertTrue(host.until(6, 20000));
		host.run(1000);
		tap(160, 240);
		assertTrue(host.until(10, 20000));
		assertTrue(host.until(() -> form("lvup_form") != null && form("lvup_form").m_is_init, 10000));
		host.run(1000);
		tap(480, 515); // claim: Player/LvUpAward
		assertTrue(host.until(() -> form("lvup_form") == null, 10000));
		assertEquals("3", serverProperty("LvUpAward"));
		// the elite chapters (level 101 opened them) and chapter 1's elite level, closed by its X
		c_sCopyScene copy = (c_sCopyScene) bb_base_scene.g_game.m_gameScene;
		tap(copy.m_imgselect[1]);
		host.run(1000);
		assertTrue(copy.m_elite_mask.m__visible);
		tap(copy.m_elitebtnMap.p_Get2(1));
		assertTrue(host.until(() -> form("selection_elite_form") != null, 10000));
		host.run(1000);
		tap(710, 160);
		host.run(500);
		assertEquals(null, form("selection_elite_form"));
		// back to the normal levels: level 102's fight (Instance/NormalBattle) takes the game to the fight
		tap(copy.m_imgselect[0]);
		host.run(1000);
		tap(copy.m_btnMap.p_Get2(1));
		assertTrue(host.until(() -> form("selection_level_form") != null, 10000));
		host.run(2000);
		start = level((c_gSelectionLevelForm) form("selection_level_form"), 2);
		tap(start.m_fight_btn1);
		assertTrue(host.until(7, 30000));
		assertEquals(1, lastFight().m_logtype);
		assertEquals(102, lastFight().m_copyid);
		assertEquals(1, lastFight().m_level);
	}

	@Test
	public void fight() throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";Lv=2;LvUpAward=2");
		city("Fighter");
		c_gStartFightForm start = level(chapter1(), 1);
		int coin = prop("Coin");
		int items = bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4, 5, false);
		tap(start.m_fight_btn1);
		assertTrue(host.until(7, 30000));
		c_sFightScene fight = (c_sFightScene) bb_base_scene.g_game.m_gameScene;
		// level 101's plot before the fight: two lines, a tap shows the next, the last tap ends it
		assertTrue(host.until(() -> fight.m_fight_state == 10, 20000));
		assertTrue(fight.m_layerPlot.m__visible);
		tap(480, 320);
		tap(480, 320);
		assertFalse(fight.m_layerPlot.m__visible);
		// speed: 1.5 times; the next, twice as fast, opens at level 3, so it goes back to 1 and says so
		tap(76, 569);
		assertEquals(1.5f, fight.m_play_speed, 0.01f);
		tap(76, 569);
		assertEquals(1.0f, fight.m_play_speed, 0.01f);
		assertEquals("3级开放3倍速", host.message());
		// the win (two bandits, the lead's Flame on the way) and its flop: coin, soul, exp, the level's item
		fightToFlop();
		assertEquals(1, lastFight().m_iswin);
		assertEquals(50, lastFight().m_exp);
		assertEquals(coin + 50, prop("Coin"));
		assertEquals(items + 1, bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4, 5, false));
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(101).m_finish);
		tap(883, 556);
		assertTrue(host.until(10, 30000));
		host.run(2000);
		if (form("selection_level_form") != null) {
			tap(770, 110);
			host.run(500);
		}
		// the elite level of chapter 1: wave 1 won, the formation by "auto", wave 2 (the chief) lost
		c_sCopyScene copy = (c_sCopyScene) bb_base_scene.g_game.m_gameScene;
		tap(copy.m_imgselect[1]);
		host.run(1000);
		tap(copy.m_elitebtnMap.p_Get2(1));
		assertTrue(host.until(() -> form("selection_elite_form") != null, 10000));
		host.run(1000);
		tap(480, 460);
		c_sFightScene elite = fightToFlop();
		assertEquals(2, lastFight().m_logtype);
		assertEquals(2, lastFight().m_messages);
		assertEquals(2, elite.m_map_count);
		assertEquals(0, lastFight().m_iswin);
		assertEquals(0, prop("EliteInstanceTimes"));
		tap(883, 556);
		assertTrue(host.until(10, 30000));
	}

	@Test
	public void guide() throws Exception {
		// the opening played and its talk (guidetalk_form) read through: the guide points at the gate
		city("Guided");
		assertEquals("2", serverProperty("Guide"));
		c_sGuideScene guide = bb_base_scene.g_game.m_guideScene;
		assertTrue(guide.m_isdrawrect);
		assertEquals(160, guide.m_draw_x);
		assertEquals(240, guide.m_draw_y);
		// a mistake the guide checks: a tap beside the hole falls on its mask and does nothing
		tap(700, 450);
		assertEquals(6, host.scene());
		assertTrue(guide.m_isdrawrect);
		tap(160, 240);
		assertTrue(host.until(10, 20000));
		host.run(2000);
		assertEquals(200, guide.m_draw_x); // chapter 1
		assertEquals(340, guide.m_draw_y);
		tap(200, 340);
		assertTrue(host.until(() -> form("selection_level_form") != null, 10000));
		host.run(2000);
		assertEquals(240, guide.m_draw_x); // level 1
		assertEquals(220, guide.m_draw_y);
		tap(240, 220);
		assertTrue(host.until(() -> form("start_fight_form") != null, 10000));
		host.run(2100);
		assertEquals(700, guide.m_draw_x); // difficulty 1's fight, two pages of words: a tap shows the second
		assertEquals(372, guide.m_draw_y);
		assertEquals(1, guide.m_langidx);
		tap(480, 320);
		assertEquals(2, guide.m_langidx);
		tap(700, 372);
		assertTrue(host.until(7, 30000));
		assertEquals("2,5", serverProperty("Guide"));
		// the fight won, the guide points at its return button
		fightToFlop();
		assertTrue(host.until(() -> guide.m_isdrawrect, 5000));
		tap(guide.m_draw_x, guide.m_draw_y);
		assertTrue(host.until(10, 30000));
		host.run(2000);
		// back at the level choice, the guide points at chapter 1's first chest (group 11): its award taken
		assertNotNull(form("selection_level_form"));
		assertTrue(guide.m_isdrawrect);
		tap(guide.m_draw_x, guide.m_draw_y);
		host.run(1500);
		assertFalse(guide.m_isdrawrect);
		assertEquals("2,5,0,0,0,0,0,0,0,0,2", serverProperty("Guide"));
		// the award tips' OK, the level choice's X, the map's return: the city, the guide on the tavern (group 3)
		tap(480, 460);
		host.run(1500);
		tap(770, 110);
		host.run(1500);
		tap(930, 30);
		assertTrue(host.until(6, 20000));
		hole("More heroes wait at the tavern: tap it to recruit.");
		// the free recruit (RecruitHero/Get) gives a hero above 3 stars: his artwork, then the guide on the look at him
		hole("The first recruit is free.");
		hole("See who joined you.");
		assertEquals(3, ((c_gLotteryMainForm) form("lottery_main_form")).m_lottery_one_id); // Sage, 4 stars
		List<c_sObject> tips = new ArrayList<>(); // his tips name his hero combo
		HeroJobsTest.shown(bb_base_scene.g_game.m_messageScene.m_usuallyTipsLayer, tips);
		assertTrue(tips.stream().anyMatch(o -> o instanceof c_sLabel && ((c_sLabel) o).p_Text().equals("【Stone and arrow】Atk +5%")));
		assertEquals("2,5,4,0,0,0,0,0,0,0,2", serverProperty("Guide"));
		tap(480, 320); // his tips closed: group 4, the tavern closed (its result, then the form), the new hero in the lineup
		hole("Close the tavern.");
		hole("Close the tavern.");
		hole("Open your lineup.");
		hole("Tap here to place heroes.");
		hole("Choose an empty place.");
		hole("Put your new hero there.");
		hole("Close the lineup.");
		host.run(1500);
		assertEquals("2,5,4,6,0,0,0,0,0,0,2", serverProperty("Guide"));
		// group 5: level 102 won with him (its flop: a hero to feed), back to the map, where the elite guide (group 12)
		// comes first; no hole after it: the map's return
		hole("Two heroes are stronger than one: back to the fight!");
		hole("Chapter 1 again.");
		hole("The next level.");
		hole("Fight!");
		fightToFlop();
		hole("Victory! Back to the map.");
		hole("Elite levels: harder fights, better awards.");
		assertFalse(guide.m_isdrawrect);
		tap(930, 30);
		assertTrue(host.until(6, 20000));
		// in the city the guide goes on to the new hero's strengthen, fed with the dropped hero
		hole("Heroes grow stronger too.");
		hole("Tap your hero.");
		hole("Tap Strengthen.");
		hole("Add a hero to feed it.");
		hole("This one.");
		hole("Strengthen!");
		host.run(1500);
		assertEquals("2,5,4,6,12,0,0,0,0,0,2,2", serverProperty("Guide"));
	}
}
