package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static com.jalmeno.mjdld.GameHost.prop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The heroes' jobs from the start: each test makes a new lead past the guide (level 10 with the
 * belongings it names, held by the server stand-in), opens the form through the city and taps the
 * form's own widgets, then checks the game's state and one refusal the game makes.
 */
@RunWith(RobolectricTestRunner.class)
public class HeroJobsTest {
	/** From the start to a free city; the new lead has these properties and belongings too. */
	static GameHost city(String player, String items) throws Exception {
		System.setProperty("gameserver.player", GameHost.GUIDE_DONE + ";Lv=10;" + player);
		System.setProperty("gameserver.items", items);
		try {
			return new GameHost().start().enterCity();
		} finally {
			System.clearProperty("gameserver.player");
			System.clearProperty("gameserver.items");
		}
	}

	static void shown(c_sObject o, List<c_sObject> out) {
		if (o == null || !o.m__visible) return;
		out.add(o);
		if (o.m__childs != null) for (c_sObject c : o.p_Childs()) shown(c, out);
	}

	/** The touchable widget on screen with this tag or, failing that, this name. */
	static c_sObject widget(String key) {
		List<c_sObject> all = new ArrayList<>();
		shown(bb_display.g_Display, all);
		for (c_sObject o : all) if (o.m__touchable && key.equals(o.m_Tag)) return o;
		for (c_sObject o : all) if (o.m__touchable && key.equals(o.m_Name)) return o;
		return null;
	}

	/** Taps the middle of a drawn widget, found by tag or name. */
	static void tap(GameHost host, String key, int thenMs) throws InterruptedException {
		c_sObject o = widget(key);
		assertNotNull("no widget " + key, o);
		host.tap((int) ((o.m__c_x1 + o.m__c_x3) / 2), (int) ((o.m__c_y1 + o.m__c_y3) / 2));
		host.run(thenMs);
	}

	static c_sGameProperty hero(int onlyId) {
		return bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(onlyId);
	}

	/** The only-ids of the lead's heroes of this config id, oldest first. */
	static int[] heroes(int heroid) {
		List<Integer> ids = new ArrayList<>();
		c_ValueEnumerator4 e = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while (e.p_HasNext()) {
			c_sGameProperty h = e.p_NextObject();
			if (h.p_GetIntValue("heroid") == heroid) ids.add(h.p_GetIntValue("hero_only_id"));
		}
		return ids.stream().sorted().mapToInt(Integer::intValue).toArray();
	}

	/** The hero list of hero_setposition_form (city button 10019), then the hero form of one hero. */
	static c_gHeroForm heroForm(GameHost host, int onlyId) throws InterruptedException {
		tap(host, "10019", 3000);
		tap(host, "list_human#" + onlyId, 3000);
		c_gHeroForm f = (c_gHeroForm) form("hero_form");
		assertEquals(onlyId, f.m_hero_onlyid);
		return f;
	}

	@Test
	public void battleArrayTakesAHeroOnceAndIsSavedOnClose() throws Exception {
		GameHost host = city("", "Hero:2:2");
		int[] archers = heroes(2);
		tap(host, "10019", 3000);
		assertNotNull(form("hero_setposition_form"));
		// its "+" buys 4 bag slots (Bag/BuySlot) for KeyValue HeroBag_Buy_Price's 10, then 20 crystals
		int gold = prop("Gold");
		for (int price : new int[] {10, 20}) {
			tap(host, "hero_packet_add_btn", 1000);
			c_sObject box = bb_base_scene.g_game.m_messageScene.m_messboxLayer.p_FindByName("content_layer", -2, 0, 0);
			assertEquals("您确定要花费" + price + "水晶,购买4格背包么?", ((c_sLabel) box.p_Childs()[0]).p_Text());
			tap(host, "btnOk_1", 2000);
		}
		assertEquals(gold - 30, prop("Gold"));
		assertEquals(String.valueOf(gold - 30), InstanceJobsTest.serverProperty("Gold"));
		tap(host, "hsetpos_check", 1000);
		tap(host, "cell_2", 1500);
		tap(host, "select_init_item#" + archers[0], 1000);
		tap(host, "cell_5", 1500);
		// a second archer may not stand beside the first
		tap(host, "select_init_item#" + archers[1], 300);
		assertEquals("阵上已有相同的英雄", GameHost.message());
		tap(host, "select_closebtn", 800);
		tap(host, "hsetpos_closebtn", 2500); // closing saves the array (Hero/SetBattleArray)
		assertNull(form("hero_setposition_form"));
		assertEquals(3, hero(archers[0]).p_GetIntValue("hero_position"));
		assertEquals(0, hero(archers[1]).p_GetIntValue("hero_position"));
	}

	@Test
	public void heroFormShowsPropertiesAndPagesThroughTheSortedHeroes() throws Exception {
		GameHost host = city("", "Hero:2:1,Hero:3:1");
		int archer = heroes(2)[0], sage = heroes(3)[0];
		c_gHeroForm f = heroForm(host, sage);
		tap(host, "detail_property_btn", 1500);
		assertTrue(f.m_herodetail.p_IsVisible());
		// Hero.json: the sage's Hp 1000 at level 1
		assertTrue(f.m_lbHp.p_Text(), f.m_lbHp.p_Text().startsWith("生命:"));
		// sorted lead first, then by aptitude: the sage (12), the archer (10)
		tap(host, "right_btn", 1500);
		assertEquals(archer, f.m_hero_onlyid);
		assertEquals("Archer", f.m_hero_name.p_Text());
		// the archer stands in no battle slot, so he can wear nothing
		tap(host, "weapon_group", 300);
		assertEquals("英雄未上阵,不能穿戴装备!", GameHost.message());
		assertNull(form("change_equip_form"));
	}

	@Test
	public void strengthenFeedsAnExpPillAndStopsAtTheLeadsLevel() throws Exception {
		GameHost host = city("Lv=6", "Hero:2:1,Item:5:2");
		int archer = heroes(2)[0];
		heroForm(host, archer);
		tap(host, "strengthen_btn", 3000);
		assertNotNull(form("hero_strengthen_form"));
		tap(host, "add_btn#0", 2000);
		assertNotNull(form("select_item_form"));
		tap(host, "select_item#5#4", 1000);
		tap(host, "start_strengthen_btn", 2500); // Hero/UpByItem
		// 100 exp (Item 5) lifts level 1 to 6 for 10+15+20+25+30 exp at 20..60 coin each
		assertEquals(6, hero(archer).p_GetIntValue("hero_level"));
		assertEquals(10000 - 4500, prop("Coin"));
		assertEquals(1, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(5));
		// at the lead's level no more material is taken
		tap(host, "add_btn#0", 300);
		assertEquals("英雄等级不能超过主角等级", GameHost.message());
		assertNull(form("select_item_form"));
	}

	@Test
	public void soulLevelsOneThenAutomaticallyUntilTheSoulRunsOut() throws Exception {
		GameHost host = city("HeroSoul=100", "Hero:2:1");
		int archer = heroes(2)[0];
		heroForm(host, archer);
		tap(host, "strengthen_btn", 3000);
		tap(host, "soul_strengthen", 800);
		tap(host, "start_strengthen_btn", 2500); // Hero/UpBySoul: 10 soul, 10 x 20 coin
		assertEquals(2, hero(archer).p_GetIntValue("hero_level"));
		assertEquals(90, prop("HeroSoul"));
		tap(host, "auto_add_hero_btn", 2500); // Hero/AutoUpBySoul: 15+20+25+30 soul
		assertEquals(6, hero(archer).p_GetIntValue("hero_level"));
		assertEquals(0, prop("HeroSoul"));
		assertEquals(10000 - 200 - 450 - 800 - 1250 - 1800, prop("Coin"));
		tap(host, "auto_add_hero_btn", 300);
		assertEquals("魂力不足", GameHost.message());
		assertEquals(6, hero(archer).p_GetIntValue("hero_level"));
	}

	@Test
	public void talentUnlocksWithAStoneAndTheNextWaitsForLevelFive() throws Exception {
		GameHost host = city("HeroSoul=10", "Hero:2:1,Item:2:3");
		int archer = heroes(2)[0];
		c_gHeroForm f = heroForm(host, archer);
		tap(host, "strengthen_btn", 3000);
		tap(host, "soul_strengthen", 800);
		tap(host, "start_strengthen_btn", 2500); // to level 2, the first talent's level
		tap(host, "strengthen_close", 1500);
		tap(host, "lock_btn", 2500);
		assertEquals(2, f.m_heroform_stat);
		tap(host, "btn_jiesuo", 2500); // Hero/UnlockTalent: Unchain 1, one talent stone
		assertEquals(1, hero(archer).p_GetIntValue("lock_talent_num"));
		assertEquals(2, bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(2));
		tap(host, "bt_ok", 1000); // the talent's tips
		tap(host, "btn_jiesuo", 300); // Unchain 2 needs level 5
		assertEquals("等级已达上限", GameHost.message());
		assertEquals(1, hero(archer).p_GetIntValue("lock_talent_num"));
	}

	@Test
	public void favouriteHeroTakesTheGiftsTheLeadHolds() throws Exception {
		GameHost host = city("", "Hero:3:1");
		tap(host, "10004", 4000);
		assertNotNull(form("greatsoldier_form"));
		tap(host, "selectgift_1_3_2", 2500); // Gift/Donate: Gift.json Exp 10
		assertEquals(10, bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(3).m_friendExp);
		tap(host, "selectgift_1_3_1", 2500);
		assertEquals(20, bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(3).m_friendExp);
		// no wine left: the gift is shown with none and is not given
		c_sObject gift = widget("selectgift_1_3_0");
		if (gift != null) tap(host, "selectgift_1_3_0", 1500);
		assertEquals(20, bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(3).m_friendExp);
		assertEquals(0, bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_Get2(1));
	}

	@Test
	public void heroFragmentsMakeAHeroWhenEnoughAreHeld() throws Exception {
		GameHost host = city("", "HeroFragment:3:13");
		tap(host, "10008", 4000);
		tap(host, "herosoul_synthesis_btn", 2500);
		// Player/Create's 3 archer shards are short of HeroFragment.json's 10: no assemble button
		assertNull(widget("assemble_btn#2"));
		// his drop-source panel: HeroFragmentDrop.json's levels 102 and 201
		tap(host, "seek_get_btn#2", 1500);
		assertEquals(List.of("Instance#102", "Instance#201"), places());
		tap(host, "gPlace_closebtn", 1000);
		tap(host, "assemble_btn#3", 2500); // HeroFragment/Use
		assertEquals(1, heroes(3).length);
		assertEquals(3, bb_base_scene.g_baseCfgInfo.m_heroFragmentDataMap.p_Get2(3));
		// the sage's 3 left: his panel, then the archer's again, each lists its own levels once
		tap(host, "seek_get_btn#3", 1500);
		assertEquals(List.of("EliteInstance#21", "Instance#202"), places());
		tap(host, "gPlace_closebtn", 1000);
		tap(host, "seek_get_btn#2", 1500);
		assertEquals(List.of("Instance#102", "Instance#201"), places());
	}

	/** The drop-source panel's levels on screen: its goto buttons' tags, sorted. */
	static List<String> places() {
		List<c_sObject> all = new ArrayList<>();
		shown(bb_display.g_Display, all);
		List<String> tags = new ArrayList<>();
		for (c_sObject o : all) if (o.m_Tag != null && o.m_Tag.matches("(Elite)?Instance#.*")) tags.add(o.m_Tag);
		Collections.sort(tags);
		return tags;
	}

	@Test
	public void smeltingRebornsAHeroAndMeltsAnother() throws Exception {
		GameHost host = city("HeroSoul=10", "Hero:3:2");
		int[] sages = heroes(3);
		heroForm(host, sages[0]);
		tap(host, "strengthen_btn", 3000);
		tap(host, "soul_strengthen", 800);
		tap(host, "start_strengthen_btn", 2500); // level 2: rebirth takes heroes from level 2
		tap(host, "strengthen_close", 1500);
		tap(host, "guan_bi", 1500); // the hero list closed when the hero form opened
		tap(host, "10006", 4000);
		int gold = prop("Gold");
		tap(host, "reborn_btn", 1000);
		tap(host, "reborn_addbtn", 2500);
		tap(host, "smelt_select_bg#" + sages[0] + "#0#2", 1500);
		tap(host, "reborn_post_btn", 2500); // Hero/Rebirth: 10 gold, the soul back
		assertEquals(1, hero(sages[0]).p_GetIntValue("hero_level"));
		assertEquals(gold - 10, prop("Gold"));
		assertEquals(10, prop("HeroSoul"));
		tap(host, "btn_ok", 1000);
		tap(host, "smelt_closebtn", 1500); // reopened, the form lists the heroes anew
		tap(host, "10006", 4000);
		tap(host, "smelt_btn", 1000);
		tap(host, "smelt_addhero_btn", 1000);
		tap(host, "smelt_post_btn", 3500); // Hero/Melt
		assertEquals(0, heroes(3).length);
		tap(host, "btn_ok", 1000);
		tap(host, "smelt_addhero_btn", 300);
		assertEquals("没有可熔炼的英雄", GameHost.message());
	}
}
