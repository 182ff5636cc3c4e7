package com.jalmeno.mjdld;

import static com.jalmeno.mjdld.GameHost.form;
import static com.jalmeno.mjdld.GameHost.prop;
import static com.jalmeno.mjdld.HeroJobsTest.city;
import static com.jalmeno.mjdld.HeroJobsTest.heroForm;
import static com.jalmeno.mjdld.GameHost.message;
import static com.jalmeno.mjdld.HeroJobsTest.tap;
import static com.jalmeno.mjdld.HeroJobsTest.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The items' jobs from the start (bag, equipment tips, change equip, smelting, treasures,
 * fragments, the count alerts): a new lead past the guide with the belongings each test names,
 * the forms opened through the city and tapped, the game's state and one refusal checked.
 */
@RunWith(RobolectricTestRunner.class)
public class ItemJobsTest {
	static int held(int itemId) {
		return bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(itemId);
	}

	static c_gEquipFormationInfo equip(int onlyId) {
		return bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(onlyId);
	}

	static c_gTreasureFormationInfo treasure(int onlyId) {
		return bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(onlyId);
	}

	/** The only-ids of the equipment (or treasures) of this config id, oldest first. */
	static int[] all(boolean treasure, int id) {
		java.util.List<Integer> ids = new java.util.ArrayList<>();
		if (treasure) {
			c_ValueEnumerator10 e = bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while (e.p_HasNext()) { c_gTreasureFormationInfo t = e.p_NextObject(); if (t.m_ts_id == id) ids.add(t.m_ts_only_id); }
		} else {
			c_ValueEnumerator9 e = bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
			while (e.p_HasNext()) { c_gEquipFormationInfo q = e.p_NextObject(); if (q.m_equipid == id) ids.add(q.m_equip_only_id); }
		}
		return ids.stream().sorted().mapToInt(Integer::intValue).toArray();
	}

	static int first(boolean treasure, int id) {
		int[] ids = all(treasure, id);
		return ids.length == 0 ? Integer.MAX_VALUE : ids[0];
	}

	@Test
	public void bagSellsThroughTheCountAlertsUsesAPillAndRefusesAnEmptyQuickSale() throws Exception {
		GameHost host = city("", "Item:5:1");
		tap(host, "10020", 4000);
		assertNotNull(form("package_form"));
		tap(host, "quick_sale_btn", 800);
		tap(host, "quick_sale_post", 300);
		assertEquals("请选择要出售的装备", message());
		tap(host, "quick_sale_btn", 800);
		int coin = prop("Coin");
		// the sword (Equipment 1) alone: sale sure alert, SalePrice 100
		int sword = first(false, 1);
		tap(host, "package_item#" + sword + "#100", 2000);
		tap(host, "ftips_sale_btn", 1500);
		tap(host, "sale_sure_btn", 2500); // Bag/Sell
		assertNull(equip(sword));
		assertEquals(coin + 100, prop("Coin"));
		// five silver ingots (Item 1): the count alert starts at 5, +10 stays at 5, -1 makes 4
		tap(host, "CheckBox_3", 2500);
		tap(host, "package_item#1#10", 2000);
		tap(host, "ftips_sale_btn", 1500);
		tap(host, "add_ten", 300);
		tap(host, "minus", 300);
		tap(host, "select_ok_btn", 2500); // Bag/Sell 1x4 at 10
		assertEquals(1, held(1));
		assertEquals(coin + 140, prop("Coin"));
		// the exp pill (Item 5, CanUse): Property:HeroExp:100
		tap(host, "package_item#5#10", 2000);
		tap(host, "ftips_use_btn", 2500); // Item/Use
		assertEquals(0, held(5));
		assertEquals(100, prop("HeroExp"));
	}

	@Test
	public void equipmentTipsLevelRefineAndSaveThenLackCoin() throws Exception {
		GameHost host = city("Coin=300", "Item:3007:1");
		int sword = first(false, 1);
		tap(host, "10020", 4000);
		tap(host, "package_item#" + sword + "#100", 2000);
		tap(host, "ftips_strengthen_btn", 1500);
		tap(host, "eup_btn", 2500); // Equipment/Up: Equipment_Up_Coin 100 x arg 1000/1000 / 10
		assertEquals(2, equip(sword).m_equip_level);
		assertEquals(290, prop("Coin"));
		tap(host, "eup_auto_btn", 2500); // Equipment/AutoUp: 20+30+...+70 coin to level 8
		assertEquals(8, equip(sword).m_equip_level);
		assertEquals(20, prop("Coin"));
		assertEquals(280, equip(sword).m_coin_count);
		// 80 coin for level 9 with 20 held: the coin purchase opens instead
		tap(host, "eup_btn", 2000);
		assertNotNull(form("buytips_form"));
		assertEquals(8, equip(sword).m_equip_level);
		tap(host, "buycoin_btncancel", 1000);
		assertNull(form("buytips_form"));
		tap(host, "eup_rtn_btn", 1000);
		tap(host, "ftips_refine_btn", 2000);
		tap(host, "refe_btn", 2500); // Equipment/Refine type 1: one refine stone (3007)
		assertEquals(0, held(3007));
		c_sERefinePoperty roll = bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Get2(sword);
		int hp = roll.m_fhp, atk = roll.m_fatk;
		tap(host, "savee_btn", 2500); // Equipment/SaveRefine
		assertEquals(hp, equip(sword).m_refresh_hp);
		assertEquals(atk, equip(sword).m_refresh_atk);
	}

	@Test
	public void changeEquipPutsTheSwordOnTheLeadAndFindsNoHelm() throws Exception {
		GameHost host = city("", "");
		int lead = prop("character_heroOnlyId"), sword = first(false, 1);
		heroForm(host, lead);
		tap(host, "helmet_group", 300);
		assertEquals("没有可穿戴的装备", message());
		tap(host, "weapon_group", 2500);
		assertNotNull(form("change_equip_form"));
		tap(host, "set_ebtn#" + sword, 2500); // Equipment/Equip at the lead's slot 1
		assertNull(form("change_equip_form"));
		assertEquals(1, equip(sword).m_equip_position);
	}

	@Test
	public void smeltingMeltsEquipmentAndATreasureAndRebornsTheHelm() throws Exception {
		GameHost host = city("", "Treasure:2:1,Equipment:2:1");
		int helm = first(false, 2), book = first(true, 2), sword = first(false, 1);
		// the helm (5 stars) to level 2 first: rebirth takes equipment from level 2
		tap(host, "10020", 4000);
		tap(host, "package_item#" + helm + "#100", 2000);
		tap(host, "ftips_strengthen_btn", 1500);
		tap(host, "eup_btn", 2500);
		assertEquals(2, equip(helm).m_equip_level);
		tap(host, "package_close_btn", 1500);
		tap(host, "10006", 4000);
		assertNotNull(form("smelting_form"));
		tap(host, "smelt_addequip_btn", 1000); // the 3-star sword
		tap(host, "smelt_post_btn", 3500); // Equipment/Melt: SalePrice back, a refine stone
		assertNull(equip(sword));
		assertEquals(1, held(3007));
		tap(host, "btn_ok", 1000);
		tap(host, "smelt_addartifact_btn", 1000); // the 5-star book
		tap(host, "smelt_post_btn", 3500); // Treasure/Melt: soul jade, treasure cream
		assertNull(treasure(book));
		assertEquals(1, prop("SoulJade"));
		tap(host, "btn_ok", 1000);
		tap(host, "smelt_addartifact_btn", 300);
		assertEquals("没有可熔炼的宝物", message());
		int gold = prop("Gold"), coin = prop("Coin");
		tap(host, "reborn_btn", 1000);
		tap(host, "reborn_addbtn", 2500);
		tap(host, "smelt_check#1", 1500);
		tap(host, "smelt_select_bg#" + helm + "#1#2", 1500);
		tap(host, "reborn_post_btn", 2500); // Equipment/Rebirth: 10 gold, the strengthen coin back
		assertEquals(1, equip(helm).m_equip_level);
		assertEquals(gold - 10, prop("Gold"));
		assertEquals(coin + 10, prop("Coin"));
	}

	@Test
	public void treasureTakesAnotherAsExpThenRefinesUntilNoneIsSpare() throws Exception {
		GameHost host = city("", "Treasure:1:2,Item:3008:2");
		int[] seals = all(true, 1);
		int seal = seals[0];
		tap(host, "10020", 4000);
		tap(host, "CheckBox_2", 2500);
		tap(host, "package_item#" + seal, 2000);
		tap(host, "ftips_strengthen_btn", 1500);
		tap(host, "tup_addbtn#0", 2000);
		assertNotNull(form("select_item_form"));
		tap(host, "select_item#" + seals[1] + "#treasure", 1500);
		tap(host, "tup_btn", 2500); // Treasure/Up: 20 exp lifts level 1 (needs 10) to 2 (needs 15)
		assertEquals(2, treasure(seal).m_ts_level);
		assertNull(treasure(seals[1]));
		tap(host, "tup_rtn_btn", 1000);
		tap(host, "ftips_refine_btn", 2000);
		tap(host, "reft_btn", 2500); // Treasure/Refine: the last spare seal, a stone, 1000 coin
		assertEquals(1, treasure(seal).m_ts_refine_lv);
		assertEquals(1, held(3008));
		// no spare seal now: the same panel, and then the panel shown again, refuse before asking
		// the server
		tap(host, "reft_btn", 300);
		assertEquals("材料不足不能强化!", message());
		tap(host, "reft_rtn_btn", 1000);
		tap(host, "ftips_refine_btn", 2000);
		tap(host, "reft_btn", 300);
		assertEquals("材料不足不能强化!", message());
		assertEquals(1, treasure(seal).m_ts_refine_lv);
	}

	@Test
	public void equipmentFragmentsAssembleAHelmWhenTenAreHeld() throws Exception {
		GameHost host = city("", "EquipmentFragment:2:8,EquipmentFragment:1:3");
		tap(host, "10020", 4000);
		tap(host, "CheckBox_1", 2500);
		// three sword shards of ten: the assemble button asks nothing of the server
		tap(host, "package_item#1", 2000);
		tap(host, "ftips_assemble_btn", 1500);
		assertEquals(Integer.MAX_VALUE, first(false, 2));
		tap(host, "package_item#2", 2000);
		tap(host, "ftips_assemble_btn", 2500); // EquipmentFragment/Use: ten helm shards
		assertNotNull(equip(first(false, 2)));
		assertEquals(0, bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Get2(2));
		assertNull(widget("package_item#2"));
	}

	@Test
	public void recruitTokensShowInTheBagAndThePickerAndRecruitAHero() throws Exception {
		GameHost host = city("", "Hero:2:1,Item:5:1,Item:3006:2");
		// the bag's consumables list the tokens (Item 3006)
		tap(host, "10020", 4000);
		tap(host, "CheckBox_3", 2500);
		assertNotNull(widget("package_item#3006#10"));
		tap(host, "package_close_btn", 1500);
		// the archer's level-up picker passes the tokens by and offers the exp pill
		heroForm(host, HeroJobsTest.heroes(2)[0]);
		tap(host, "strengthen_btn", 3000);
		tap(host, "add_btn#0", 2000);
		tap(host, "select_item#5#4", 1000);
		tap(host, "strengthen_close", 1500);
		tap(host, "guan_bi", 1500);
		// the token recruit takes a token (RecruitHero/Get): a hero joins
		int heroes = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count();
		tap(host, "10008", 4000);
		tap(host, "lottery_hero_btn", 4000);
		assertEquals(1, held(3006));
		assertEquals(heroes + 1, bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Count());
	}
}
