/*
 * Holds the game's configuration tables and the current player's owned items, and provides the
 * methods that read and change them. p_InitBaseInfo creates the per-player maps and resets the
 * load counter. p_LoadFiles then runs the JSON loaders by index; each loader reads one file
 * through p_GetJSONObj or p_GetJSONArray into its maps, and the game's after-load hook fires once
 * 55 indexed calls have been made. Some loaders depend on earlier ones: monster stats use the
 * KeyValue level table, and the combo and action-event loaders attach data to entries already in
 * m_heroMap. The item methods change or count the owned-item maps by a numeric type code, and
 * p_GetHeroPropertie and p_GetCombat combine those items with the tables into hero stats and a
 * combat total. Several methods reach the tables through the global bb_base_scene.g_baseCfgInfo
 * rather than this, so they assume this object is that global instance.
 */
package com.jalmeno.mjdld;

/**
 * Holds config tables and the player's owned-item maps. Maps initialised to null (hero, equip,
 * treasure, fragment, consumable and gift data) must be assigned before the item methods below
 * run.
 *
 * Holds configuration tables and per-player collections. p_Discard clears them and sets the fields
 * to null.
 *
 * Holds the base configuration read from KeyValue.json. p_LoadKeyValue fills m_keyvalue.
 *
 * Loaders that read configuration tables from JSON files into their maps.
 *
 * Holds the configuration tables read from the JSON files; each loader fills one or more of the
 * maps below and returns 0.
 */
// Loads configuration tables (treasure blends, raiders, world boss, file index,
// languages, recruit heroes and talents) from JSON sources.
class c_sBaseCfgInfo {
	/**
	 * The system property mjdld.lsurl replaces the built-in default when it is set; the value
	 * carries an {api} placeholder that no code in this class fills in.
	 */
	String m_LSUrl = System.getProperty("mjdld.lsurl", "http://203.0.113.10:9011/{api}");
	/**
	 * Owned heroes keyed by hero only id. Each c_sGameProperty holds keys such as heroid,
	 * hero_level, hero_position, is_character and lock_talent_num, set to defaults in p_AddItem.
	 * The field stays null until p_InitBaseInfo, so the item and stat methods need that call
	 * first.
	 */
	c_IntMap8 m_heroDataMap=null;//武将
	/**
	 * Config heroes keyed by id, filled by both p_LoadMonsterCfg and p_LoadHeroCfg, so monsters
	 * and heroes share one id space. p_LoadHeroComboCfg, p_LoadEquipComboCfg and
	 * p_LoadActionEventCfg later add lists and events to these entries.
	 */
	c_IntMap9 m_heroMap = new c_IntMap9().m_IntMap_new();//英雄map列表
	c_sGameProperty m_GameProperty = null;//属性列表
	/**
	 * Text id to display string, filled from the Error, Information and Story arrays of
	 * LanguageConfig.json and read through p_GetLang.
	 */
	c_StringMap12 m_langmgr = (new c_StringMap12()).m_StringMap_new();
	c_IntMap7 m_guideDataMap = (new c_IntMap7()).m_IntMap_new();
	c_StringMap14 m_guideMap= new c_StringMap14().m_StringMap_new();// 新手引导缓存
	c_sNotice m_noticeCfg = (new c_sNotice()).m_sNotice_new();
	c_IntMap13 m_growtaskMap = (new c_IntMap13()).m_IntMap_new();
	c_IntMap14 m_TaskList = (new c_IntMap14()).m_IntMap_new();
	c_IntMap16 m_instanceData = (new c_IntMap16()).m_IntMap_new();
	/**
	 * Owned hero fragments as fragment id to count. Null until p_InitBaseInfo; an entry whose
	 * count falls to zero or below is removed by p_ReduceItem rather than kept.
	 */
	c_IntMap7 m_heroFragmentDataMap = null;//武将碎片
	c_IntMap18 m_heroFragmentMap = (new c_IntMap18()).m_IntMap_new();
	c_IntMap19 m_rHeroMap = (new c_IntMap19()).m_IntMap_new();
	String m_ServerTime = "";
	/**
	 * Owned equipment fragments as fragment id to count, created in p_InitBaseInfo and kept by the
	 * same remove-at-zero rule as the other count maps.
	 */
	c_IntMap7 m_eFragmentDataMap = null; //神器碎片
	c_IntMap20 m_eFragmentMap = (new c_IntMap20()).m_IntMap_new();
	/**
	 * Filled by p_LoadKeyValue. p_LoadMonsterCfg, p_GetHeroPropertie, p_LevelToExp and
	 * p_ExpToLevel read its tables, so index 0 must load before them.
	 */
	c_sKeyValue m_keyvalue=null;
	// 模块解锁的 c_StringMap16
	c_StringMap16 m_lvupbymoduleMap= new c_StringMap16().m_StringMap_new();
	/**
	 * Blend id to c_sTreasureBlend. Its m_chips map is a set of chip ids, each mapped to itself;
	 * p_SetLastTreasureBlendMap reads it.
	 */
	c_IntMap21 m_treasureblendMap = (new c_IntMap21()).m_IntMap_new();
	/**
	 * Owned consumables as item id to count. Besides the item methods, p_SetLastTreasureBlendMap
	 * reads chip counts from it.
	 */
	c_IntMap7 m_consumableMap = null;  //消耗品
	c_IntMap16 m_eventsData = (new c_IntMap16()).m_IntMap_new();
	c_sInstance m_instanceCfg = null;
	// 接口解锁的 c_StringMap16
	c_StringMap16 m_lvupbyapiMap= new c_StringMap16().m_StringMap_new();
	c_sDragonBox m_DragonBoxCfg= null;// 宝箱
	/**
	 * Owned equipment keyed by equipment only id. An m_equip_position of 0 marks a free piece, and
	 * a positive value is the hero position wearing it.
	 */
	c_IntMap23 m_equipDataMap = null;  //神器图纸
	/**
	 * Owned treasures keyed by treasure only id. m_ts_eq_pos follows the same rule: 0 means free,
	 * and a positive value is a hero position.
	 */
	c_IntMap24 m_treasureDataMap = null;  //宝物
	/**
	 * Owned gifts as gift id to count, created in p_InitBaseInfo.
	 */
	c_IntMap7 m_giftDataMap = null;  //礼包
	c_IntMap25 m_LiveTaskDataMap = (new c_IntMap25()).m_IntMap_new();
	c_IntMap26 m_livenesstaskMap = (new c_IntMap26()).m_IntMap_new();
	c_IntMap27 m_livenessawardMap = (new c_IntMap27()).m_IntMap_new();
	c_sWorldBoss m_WorldBossCfg = null;
	c_IntMap28 m_starCfgMap = (new c_IntMap28()).m_IntMap_new();
	c_sSpecificActivInfo m_speActiveInfo = null; //活动
	String m_ServerStartTime = "";
	c_List30 m_activeidsList = (new c_List30()).m_List_new();
	c_IntMap29 m_activeJsonMap = (new c_IntMap29()).m_IntMap_new();
	c_StringMap19 m_activeStateMap = null;//活动
	String m_gotosystemData = "";
	String m_GameUrl = "";
	c_IntMap32 m_equipMap = (new c_IntMap32()).m_IntMap_new();
	c_IntMap33 m_itemMap = (new c_IntMap33()).m_IntMap_new();
	c_IntMap34 m_treasureMap = (new c_IntMap34()).m_IntMap_new();
	c_IntMap35 m_giftMap = (new c_IntMap35()).m_IntMap_new();
	c_sMarqueeInfoList m_marqueeList = (new c_sMarqueeInfoList()).m_sMarqueeInfoList_new();
	int m_Marquee_Send = 0;
	boolean m_IsReloadAliyun = false;
	int m_Email_Send_Time = 0;
	int m_Email_Send_Tick = 0;
	int m_Email_Sys_Send = 0;
	c_List33 m_emailList = (new c_List33()).m_List_new();
	/**
	 * Cleared by p_ClearCfgInfo but never nulled, unlike the tables released in p_Discard.
	 */
	c_IntMap8 m_recruitStateMap = (new c_IntMap8()).m_IntMap_new();
	int m_Email_Notice_Send = 0;
	/**
	 * Set of hero ids, each mapped to itself, for owned heroes whose config star divided by 10 is
	 * at least 4. p_AddItem adds an id when such a hero arrives, and p_ReduceItem removes it once
	 * no copy of that hero remains.
	 */
	c_IntMap7 m_heroFavoriteIdMap = (new c_IntMap7()).m_IntMap_new();
	/**
	 * Blend ids for which the player holds at least one chip; p_SetLastTreasureBlendMap rebuilds
	 * it from scratch on every call.
	 */
	c_IntMap7 m_lastTreasureBlendMap = (new c_IntMap7()).m_IntMap_new();
	String[] m_rechargeDataArr = bb_std_lang.emptyStringArray;
	boolean m_Has_Recharge_Record = false;
	c_IntMap42 m_eRefineMap = (new c_IntMap42()).m_IntMap_new();
	c_IntMap43 m_treasureRefineMap = (new c_IntMap43()).m_IntMap_new();
	/**
	 * Created in p_InitBaseInfo and cleared in p_ClearCfgInfo.
	 */
	c_IntMap44 m_refine_pmap = null;//神器精炼
	c_List37 m_rechargeRecordList = null;
	/**
	 * Model id to file name from index.json. p_GetModelById reads it.
	 */
	c_IntMap10 m_filenameMap = (new c_IntMap10()).m_IntMap_new();
	/**
	 * Level to one c_sLvUpAward per LvUpAward.json row. m_lvupbyapiMap and m_lvupbymoduleMap hold
	 * per-api and per-module copies built from the same rows.
	 */
	c_IntMap48 m_lvupbylvMap = (new c_IntMap48()).m_IntMap_new();
	/**
	 * All elite levels across chapters, keyed by elite level id; each entry also carries the id of
	 * its chapter.
	 */
	c_IntMap47 m_eliteCfg = (new c_IntMap47()).m_IntMap_new();
	c_IntMap52 m_instanceAwardMap = (new c_IntMap52()).m_IntMap_new();
	c_IntMap54 m_heroDropMap = new c_IntMap54().m_IntMap_new();//英雄碎片掉落表
	c_IntMap55 m_skillMap = (new c_IntMap55()).m_IntMap_new();
	/**
	 * Keyed by the decimal hero id followed by the decimal combo key as one string, so hero 12
	 * with key 5 gives "125". p_GetHeroPropertie builds the same string to look entries up.
	 */
	c_StringMap23 m_equipcombocfgCfgMap = (new c_StringMap23()).m_StringMap_new();
	/**
	 * Keyed by the combo id turned into a string. p_GetHeroPropertie looks up each id in a hero's
	 * m_herocombolist here.
	 */
	c_StringMap24 m_herocomboCfgMap = (new c_StringMap24()).m_StringMap_new();
	c_IntMap56 m_talentMap = (new c_IntMap56()).m_IntMap_new();
	c_sFavoriteHero m_favoritehero = null;
	/**
	 * Hero id to favour state; p_GetHeroPropertie compares its m_friendLv with each favour level.
	 */
	c_IntMap59 m_heroFavoriteStatMap = (new c_IntMap59()).m_IntMap_new();
	c_sGuildCfg m_guildCfg = null;              //军团配置
	c_IntMap60 m_buffeffectMap = (new c_IntMap60()).m_IntMap_new();
	c_IntMap61 m_buffMap = (new c_IntMap61()).m_IntMap_new();
	c_IntMap62 m_lotteryMap = (new c_IntMap62()).m_IntMap_new();
	c_IntMap63 m_dropgroupMap = (new c_IntMap63()).m_IntMap_new();
	c_StringMap25 m_shopPageCfgMap = (new c_StringMap25()).m_StringMap_new();
	c_List43 m_shopPageCfgList = (new c_List43()).m_List_new();
	c_IntMap64 m_shopItemLimitMap = (new c_IntMap64()).m_IntMap_new();
	c_IntMap65 m_emailMap = (new c_IntMap65()).m_IntMap_new();
	c_IntMap66 m_emailInfoMap = (new c_IntMap66()).m_IntMap_new();
	c_IntMap65 m_noticeEmailMap = (new c_IntMap65()).m_IntMap_new();
	c_List33 m_noticeEmailList = (new c_List33()).m_List_new();
	c_IntMap66 m_noticeInfoMap = (new c_IntMap66()).m_IntMap_new();
	c_List44 m_guildInviteList = (new c_List44()).m_List_new();
	c_List45 m_guildPlayerLogList = (new c_List45()).m_List_new();
	c_IntMap67 m_shopItemMap = (new c_IntMap67()).m_IntMap_new();
	c_IntMap68 m_effectMap = (new c_IntMap68()).m_IntMap_new();
	c_IntMap69 m_occupationMap = (new c_IntMap69()).m_IntMap_new();
	c_sFightGlobal m_fightglobal = null;		//策划配置战场参数
	c_gLoginInfo m_login_info = null;		//登录
	c_StringMap12 m_firstRechargeMap = null;
	/**
	 * Counts single-index p_LoadFiles calls since p_InitBaseInfo. When it reaches 55, the game's
	 * after-load hook runs.
	 */
	int m_loadFileIdx = 0;
	c_sRaiders m_raidersCfg = null;
	c_IntMap72 m_copygroupMap = (new c_IntMap72()).m_IntMap_new();
	c_IntMap75 m_battleMap = (new c_IntMap75()).m_IntMap_new();
	c_IntMap76 m_plotbubbleMap = (new c_IntMap76()).m_IntMap_new();
	c_IntMap77 m_plotconfigMap = (new c_IntMap77()).m_IntMap_new();
	c_sPvp m_PvpCfg = null;                     //Pvp
	int m_FavoriteHero_Send = 0;
	String m_gameShopCfgVer = "";
	String m_pvpShopCfgVer = "";
	String m_secretStoreCfgVer = "";
	String m_recruitCfgVer = "";
	String m_new_activeids = "";
	String m_noticeMsgCfgVer = "";
	/**
	 * Cleared both by p_ClearCfgInfo and by p_ResetCfgInfo.
	 */
	c_IntMap7 m_dragonboxDataMap = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_instanceLastData = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_pvpshopDataMap = (new c_IntMap7()).m_IntMap_new();
	c_IntMap86 m_PvpShopMap = (new c_IntMap86()).m_IntMap_new();
	String m_AliyunUrl = "";
	c_sSoulJadeShop m_sjshop = (new c_sSoulJadeShop()).m_sSoulJadeShop_new();

	public final String p_GetLang(String t__str) {
		// When the lookup returns an empty string, the id itself is returned, so callers always
		// get some printable text; an id "X" whose stored text is empty comes back as "X".
		String t_ret = m_langmgr.p_Get(t__str);
		if (t_ret.compareTo("") == 0) {
			t_ret = t__str;
		}
		return t_ret;
	}

	public final int p_SetColorByStar(c_sObject t__obj, int t__star) {
		// The colour index is the tens digit of the star value, lowered by two and floored at 0:
		// star 25 gives 0, 30 gives 1 and 50 gives 3. The index goes straight into the game's
		// m_colorR, m_colorG and m_colorB arrays, so those arrays must be long enough for the
		// highest star in use.
		int t_coloridx = t__star / 10;
		if (t_coloridx < 3) {
			t_coloridx = 0;
		} else {
			t_coloridx -= 2;
		}
		t__obj.p_SetRGBColor(bb_base_scene.g_game.m_colorR[t_coloridx],
				bb_base_scene.g_game.m_colorG[t_coloridx], bb_base_scene.g_game.m_colorB[t_coloridx]);
		return 0;
	}

	public final int p_GetHaveItemNum(int t__type, int t__itemId, boolean t__isLv) {
		// Returns how many of an item the player owns, by type code. Type 0 counts hero entries
		// with that heroid, or with t__isLv only those still at hero_level 1. Types 1 and 3 count
		// equipment or treasure entries with that config id. Types 2, 4, 5 and 6 return the stored
		// count from the equipment-fragment, consumable, gift or hero-fragment map, and 0 when the
		// id has no entry. Any other type returns 0. The maps used here are null before
		// p_InitBaseInfo.
		int t__num = 0;
		if (t__type == 0) {
			// Heroes are counted by walking every owned entry, because the map is keyed by only id
			// and not by hero id.
			c_ValueEnumerator4 t_ = m_heroDataMap.p_Values().p_ObjectEnumerator();
			while (t_.p_HasNext()) {
				c_sGameProperty t_node = t_.p_NextObject();
				if (t__itemId == t_node.p_GetIntValue("heroid")) {
					if (t__isLv) {
						if (t_node.p_GetIntValue("hero_level") == 1) {
							t__num += 1;
						}
					} else {
						t__num += 1;
					}
				}
			}
		} else if (t__type == 4) {
			c_Node41 t_consumableItem = m_consumableMap.p_FindNode2(t__itemId);
			if (t_consumableItem != null) {
				t__num = t_consumableItem.p_Value();
			} else {
				t__num = 0;
			}
		} else if (t__type == 1) {
			c_ValueEnumerator9 t_equipEnum = m_equipDataMap.p_Values().p_ObjectEnumerator();
			while (t_equipEnum.p_HasNext()) {
				c_gEquipFormationInfo t_equipNode = t_equipEnum.p_NextObject();
				if (t__itemId == t_equipNode.m_equipid) {
					if (t__isLv && t_equipNode.m_equip_level == 1) {
						t__num += 1;
					} else {
						t__num += 1;
					}
				}
			}
		} else if (t__type == 2) {
			c_Node41 t_eFragmentItem = m_eFragmentDataMap.p_FindNode2(t__itemId);
			if (t_eFragmentItem != null) {
				t__num = t_eFragmentItem.p_Value();
			} else {
				t__num = 0;
			}
		} else if (t__type == 6) {
			c_Node41 t_heroFragmentItem = m_heroFragmentDataMap.p_FindNode2(t__itemId);
			if (t_heroFragmentItem != null) {
				t__num = t_heroFragmentItem.p_Value();
			} else {
				t__num = 0;
			}
		} else if (t__type == 3) {
			c_ValueEnumerator10 t_treasureEnum = m_treasureDataMap.p_Values().p_ObjectEnumerator();
			while (t_treasureEnum.p_HasNext()) {
				c_gTreasureFormationInfo t_treasureNode = t_treasureEnum.p_NextObject();
				if (t__itemId == t_treasureNode.m_ts_id) {
					if (t__isLv && t_treasureNode.m_ts_level != 0) {
						t__num += 1;
					} else {
						t__num += 1;
					}
				}
			}
		} else if (t__type == 5) {
			c_Node41 t_giftItem = m_giftDataMap.p_FindNode2(t__itemId);
			if (t_giftItem != null) {
				t__num = t_giftItem.p_Value();
			} else {
				t__num = 0;
			}
		}

		return t__num;
	}

	// Removes an owned item of the given type, or lowers its count by t_num
	public final int p_ReduceItem(int t_item_type, int t_item_id, int t_num) {
		// Types 1 to 6 are gated by bb_form_package.g_item_data_arr[type - 1]: a -1 in that slot
		// turns the call into a no-op. p_ClearCfgInfo sets all six slots to -1, so non-hero
		// removals are ignored until other code writes different values. Type 0 skips the gate.
		if (t_item_type != 0) {
			if (bb_form_package.g_item_data_arr[t_item_type - 1] == -1) {
				return 0;
			}
		}
		int t_type = t_item_type;
		if (t_type == 0) {
			c_sGameProperty t_node = m_heroDataMap.p_Get2(t_item_id);
			if (t_node != null) {
				// The hero's config is read before the entry is discarded and removed, because the
				// heroid is only available from that entry.
				c_sHero t_heroCfg = bb_base_scene.g_baseCfgInfo.m_heroMap
						.p_Get2(t_node.p_GetIntValue("heroid"));
				t_node.p_Discard();
				m_heroDataMap.p_Remove6(t_item_id);
				// After removal, the remaining copies of the same hero are counted. When none are
				// left and the config star divided by 10 is at least 4, the hero id leaves
				// m_heroFavoriteIdMap, which reverses what p_AddItem recorded.
				int t_heronum = 0;
				if (t_heroCfg != null) {
					t_heronum = p_GetHaveItemNum(t_item_type, t_heroCfg.m_id, false);
				}
				if (t_heronum <= 0 && t_heroCfg != null && t_heroCfg.m_star / 10 >= 4) {
					c_Node41 t_heroFavoriteId = bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap
							.p_FindNode2(t_heroCfg.m_id);
					if (t_heroFavoriteId != null) {
						bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Remove6(t_heroFavoriteId
								.p_Key());
					}
				}
			}
		} else if (t_type == 1) {
			// Equipment and treasure are single entries, so they are removed whole and t_num plays
			// no part.
			c_gEquipFormationInfo t_equipNode = m_equipDataMap.p_Get2(t_item_id);
			if (t_equipNode != null) {
				m_equipDataMap.p_Remove6(t_item_id);
			}
		} else if (t_type == 2) {
			c_Node41 t_eFragmentNode = m_eFragmentDataMap.p_FindNode2(t_item_id);
			if (t_eFragmentNode != null) {
				int t_eFragmentNum = t_eFragmentNode.p_Value();
				// Removing at least the held count deletes the entry instead of storing zero or a
				// negative count: holding 5 and removing 3 leaves 2, while removing 7 deletes the
				// id.
				if (t_num >= t_eFragmentNum) {
					m_eFragmentDataMap.p_Remove6(t_item_id);
				} else {
					m_eFragmentDataMap.p_Update4(t_item_id, t_eFragmentNum - t_num);
				}
			}
		} else if (t_type == 6) {
			c_Node41 t_heroFragmentNode = m_heroFragmentDataMap.p_FindNode2(t_item_id);
			if (t_heroFragmentNode != null) {
				int t_heroFragmentNum = t_heroFragmentNode.p_Value();
				if (t_num >= t_heroFragmentNum) {
					m_heroFragmentDataMap.p_Remove6(t_item_id);
				} else {
					m_heroFragmentDataMap.p_Update4(t_item_id, t_heroFragmentNum - t_num);
				}
				// After any hero fragment change, red point 10008 on the city scene is hidden once
				// p_HeroFragmentEnough reports false, but only while the current scene id is 6.
				// p_AddItem shows the same point in the opposite case.
				if (!bb_base_scene.g_basePublic.p_HeroFragmentEnough()
						&& bb_base_scene.g_game.m_gameScene.m_sceneId == 6) {
					bb_std_lang.as(c_sCityScene.class,
							bb_base_scene.g_game.m_gameScene).p_HideRedPoint(10008);
				}
			}
		} else if (t_type == 3) {
			c_gTreasureFormationInfo t_treasureNode = m_treasureDataMap.p_Get2(t_item_id);
			if (t_treasureNode != null) {
				m_treasureDataMap.p_Remove6(t_item_id);
			}
		} else if (t_type == 4) {
			c_Node41 t_consumableNode = m_consumableMap.p_FindNode2(t_item_id);
			if (t_consumableNode != null) {
				int t_consumableNum = t_consumableNode.p_Value();
				// Consumables follow the same remove-or-decrement rule as fragments.
				if (t_num >= t_consumableNum) {
					m_consumableMap.p_Remove6(t_item_id);
				} else {
					m_consumableMap.p_Update4(t_item_id, t_consumableNum - t_num);
				}
				t_consumableNode = m_consumableMap.p_FindNode2(t_item_id);
				// These four consumable ids are reported to g_gmarket with its last recorded
				// reason and then logged. The reported amount is the requested t_num, not the
				// amount actually held. p_AddItem reports gains of the same four ids.
				if (t_item_id == 3007 || t_item_id == 3008 || t_item_id == 3004
						|| t_item_id == 3005) {// report the consumption of these items to gmarket
					bb_base_scene.g_gmarket.p_OnItemConsume(String.valueOf(t_item_id), "GameItem",
							t_num, bb_base_scene.g_gmarket.p_GetLastReason());
					bb_.g_WriteLog("gmarket.OnItemConsume itemid=" + String.valueOf(t_item_id)
							+ "  type=GameItem  num=" + String.valueOf(t_num) + "  reasone="
							+ bb_base_scene.g_gmarket.p_GetLastReason(), false);

				}
			}

		} else if (t_type == 5) {
			c_Node41 t_giftNode = m_giftDataMap.p_FindNode2(t_item_id);
			if (t_giftNode != null) {
				int t_giftNum = t_giftNode.p_Value();
				// Gifts follow the same remove-or-decrement rule as fragments and consumables.
				if (t_num >= t_giftNum) {
					m_giftDataMap.p_Remove6(t_item_id);
				} else {
					m_giftDataMap.p_Update4(t_item_id, t_giftNum - t_num);
				}
			}
		}
		return 0;
	}

	// Parses "Type:id:num[:onlyid]" into an item description.
	// Types: 0 hero, 1 equipment, 2 equipment fragment, 3 treasure, 4 item, 5 gift, 6 hero fragment, 7 unknown, 8 property.
	public final c_sItemStrInfo p_GetItemStrInfo(String t_str,boolean t_is_only_id){
		c_sItemStrInfo t_info=new c_sItemStrInfo().m_sItemStrInfo_new();
		// The text is split on ':' into type name, id, count and, when t_is_only_id is set, an
		// only id at position 3. Only the Hero, Treasure and Equipment branches read that fourth
		// field. For example, "Item:12:5" gives type 4, id 12, num 5 and onlyid 0. The id must
		// exist in the matching config map, because name and star are read straight from the
		// entry.
		String[] t_arr=bb_std_lang.split(t_str,":");
		String t_type_str=t_arr[0];
		if(t_type_str.compareTo("Hero")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=0;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			if(t_is_only_id){
				t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
			}else{
				t_info.m_onlyid=0;
			}
			c_sHero t_hero=this.m_heroMap.p_Get2(t_info.m_id);
			t_info.m_name=t_hero.m_name;
			t_info.m_star=t_hero.m_star;
			// For heroes, havenum counts only copies still at level 1, because the flag passed is
			// true; Item entries use the plain count instead, and the other types leave havenum
			// unset.
			t_info.m_havenum=p_GetHaveItemNum(0,t_info.m_id,true);
		}else if(t_type_str.compareTo("Treasure")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=3;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			if(t_is_only_id){
				t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
			}else{
				t_info.m_onlyid=0;
			}
			c_sTreasure t_treasure=this.m_treasureMap.p_Get2(t_info.m_id);
			t_info.m_name=t_treasure.m_name;
			t_info.m_star=t_treasure.m_star;
		}else if(t_type_str.compareTo("Equipment")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=1;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			if(t_is_only_id){
				t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
			}else{
				t_info.m_onlyid=0;
			}
			c_sEquipment t_equip=this.m_equipMap.p_Get2(t_info.m_id);
			t_info.m_name=t_equip.m_name;
			t_info.m_star=t_equip.m_star;
		}else if(t_type_str.compareTo("Item")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=4;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			t_info.m_onlyid=0;
			c_sItem t_item=this.m_itemMap.p_Get2(t_info.m_id);
			t_info.m_name=t_item.m_name;
			t_info.m_star=t_item.m_star;
			t_info.m_havenum=p_GetHaveItemNum(4,t_info.m_id,false);
		}else if(t_type_str.compareTo("EquipmentFragment")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=2;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			t_info.m_onlyid=0;
			c_sEquipFragment t_equip_ts=this.m_eFragmentMap.p_Get2(t_info.m_id);
			t_info.m_name=t_equip_ts.m_name;
			t_info.m_star=t_equip_ts.m_star;
		}else if(t_type_str.compareTo("HeroFragment")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=6;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			t_info.m_onlyid=0;
			c_sHeroFragment t_hero_ts=this.m_heroFragmentMap.p_Get2(t_info.m_id);
			t_info.m_name=t_hero_ts.m_name;
			t_info.m_star=t_hero_ts.m_star;
		}else if(t_type_str.compareTo("Gift")==0){
			t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
			t_info.m_type=5;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			t_info.m_onlyid=0;
			c_sGift t_gift=this.m_giftMap.p_Get2(t_info.m_id);
			t_info.m_name=t_gift.m_name;
			t_info.m_star=t_gift.m_star;
		}else if(t_type_str.compareTo("Property")==0){
			// Property entries carry a property name in place of an id. For example,
			// "Property:Coin:500" gives type 8, name "Coin", num 500 and a fixed star of 50.
			// p_AddItemByRecv adds num to the game property of that name.
			t_info.m_id=0;
			t_info.m_type=8;
			t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
			t_info.m_onlyid=0;
			t_info.m_name=t_arr[1];
			t_info.m_star=50;
		}else{
			// Any other type name gives type 7 with a count of 0 and a fixed placeholder name.
			// p_AddItemByRecv skips these entries.
			t_info.m_id=0;
			t_info.m_type=7;
			t_info.m_num=0;
			t_info.m_onlyid=0;
			t_info.m_name="未知道具";
			t_info.m_star=0;
		}
		return t_info;
	}

	public final int p_AddItem(int t_type,int t_id,int t_only_id,int t_num){
		// Adds one owned item by type code, gated through g_item_data_arr in the same way as
		// p_ReduceItem, except for heroes. Heroes, equipment and treasures create a fresh entry
		// under t_only_id and ignore t_num. Fragments, consumables and gifts add t_num to the
		// stored count, or start a new count.
		if(t_type!=0 && bb_form_package.g_item_data_arr[t_type-1]==-1){
			return 0;
		}else{
			if(t_type==0){
				// A new hero starts at level 1 with zero exp, position 0 (not deployed), not the
				// main character, unlocked and with no favour progress.
				c_sGameProperty t_property=new c_sGameProperty().m_sGameProperty_new();
				t_property.p_SetIntValue("hero_only_id",t_only_id,0);
				t_property.p_SetIntValue("heroid",t_id,0);
				t_property.p_SetIntValue("hero_level",1,0);
				t_property.p_SetIntValue("hero_exp",0,0);
				t_property.p_SetIntValue("hero_position",0,0);
				t_property.p_SetIntValue("is_character",0,0);
				t_property.p_SetIntValue("is_lock",0,0);
				t_property.p_SetIntValue("lock_talent_num",0,0);
				t_property.p_SetIntValue("impression_exp",0,0);
				t_property.p_SetIntValue("impression_lv",0,0);
				t_property.p_SetIntValue("hero_price",0,0);
				this.m_heroDataMap.p_Add9(t_only_id,t_property);
				c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_id);
				if(t_hero!=null){
					// A hero whose config star divided by 10 is at least 4 is recorded in
					// m_heroFavoriteIdMap the first time one arrives; a later copy finds the id
					// already present and adds nothing.
					if(t_hero.m_star/10>=4){
						c_Node41 t_hf_node=bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_FindNode2(t_id);
						if(t_hf_node==null){
							bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Add8(t_id,t_id);
						}
					}
				}

			}else if(t_type==1){
				c_gEquipFormationInfo t_equip=new c_gEquipFormationInfo().m_gEquipFormationInfo_new();
				t_equip.m_equip_only_id=t_only_id;
				t_equip.m_equipid=t_id;
				t_equip.m_equip_position=0;
				t_equip.m_equip_level=1;
				t_equip.m_equip_exp=0;
				t_equip.m_refresh_hp=0;
				t_equip.m_refresh_atk=0;
				t_equip.m_refresh_pd=0;
				// The equipment id must have a config entry, since the base stats are read from
				// it.
				c_sEquipment t_equip_base=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_equip.m_equipid);
				// Stat = base + growth * (level - 1) / 100, so growth is counted in hundredths per
				// level and truncated by integer division. A new piece is level 1, so the growth
				// term is zero: Hp 300 with AddHp 250 gives m_hp 300.
				t_equip.m_hp=t_equip_base.m_Hp+t_equip_base.m_AddHp*(t_equip.m_equip_level-1)/100;
				t_equip.m_atk=t_equip_base.m_Atk+t_equip_base.m_AddAtk*(t_equip.m_equip_level-1)/100;
				t_equip.m_pd=t_equip_base.m_Pdef+t_equip_base.m_AddPdef*(t_equip.m_equip_level-1)/100;
				t_equip.m_md=t_equip_base.m_Mdef+t_equip_base.m_AddMdef*(t_equip.m_equip_level-1)/100;
				this.m_equipDataMap.p_Add31(t_only_id,t_equip);
			}else if(t_type==3){
				c_gTreasureFormationInfo t_ts_info=new c_gTreasureFormationInfo().m_gTreasureFormationInfo_new();
				t_ts_info.m_ts_only_id=t_only_id;
				t_ts_info.m_ts_id=t_id;
				t_ts_info.m_ts_eq_pos=0;
				t_ts_info.m_ts_level=1;
				t_ts_info.m_ts_exp=0;
				// Needs the treasure's config, whose Bonuses hold the level-based properties.
				c_sTreasure t_info_cfg=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_ts_info.m_ts_id);
				c_ValueEnumerator17 t_=t_info_cfg.m_Bonuses.p_Values().p_ObjectEnumerator();
				while(t_.p_HasNext()){
					c_sBonuse t_bonus=t_.p_NextObject();
					// Applies each bonus whose open level is at most the new treasure's level of
					// 1. The amount is val + (level - openlv) * valadd, truncated to int, so a
					// bonus with openlv 1, val 10.5 and valadd 2 stores 10. For a property already
					// present, the new amount is added to its current value.
					if(t_bonus.m_openlv<=t_ts_info.m_ts_level){
						if(t_ts_info.m_property_map.p_Contains3(t_bonus.m_pro)){
							float t_value=t_ts_info.m_property_map.p_Get(t_bonus.m_pro);
							t_ts_info.m_property_map.p_Update6(t_bonus.m_pro,(int)(t_bonus.m_val+t_value+(t_ts_info.m_ts_level-t_bonus.m_openlv)*t_bonus.m_valadd));
						}else{
							t_ts_info.m_property_map.p_Add26(t_bonus.m_pro,(int)(t_bonus.m_val+(t_ts_info.m_ts_level-t_bonus.m_openlv)*t_bonus.m_valadd));
						}
					}
				}
				this.m_treasureDataMap.p_Add32(t_only_id,t_ts_info);
			}else if(t_type==2){
				c_Node41 t_item_node=this.m_eFragmentDataMap.p_FindNode2(t_id);
				// Counts add up: holding 3 fragments and receiving 2 stores 5, and a first receipt
				// starts the entry at t_num.
				if(t_item_node!=null){
					int t_foot=t_item_node.p_Value();
					this.m_eFragmentDataMap.p_Update4(t_id,t_foot+t_num);
				}else{
					this.m_eFragmentDataMap.p_Add8(t_id,t_num);
				}
			}else if(t_type==6){
				c_Node41 t_item_node=this.m_heroFragmentDataMap.p_FindNode2(t_id);
				if(t_item_node!=null){
					int t_foot=t_item_node.p_Value();
					this.m_heroFragmentDataMap.p_Update4(t_id,t_foot+t_num);
				}else{
					this.m_heroFragmentDataMap.p_Add8(t_id,t_num);
				}
				// Once p_HeroFragmentEnough reports true and the current scene id is 6, red point
				// 10008 is shown with its message; p_ReduceItem hides the same point when the
				// condition turns false.
				if(bb_base_scene.g_basePublic.p_HeroFragmentEnough() && bb_base_scene.g_game.m_gameScene.m_sceneId==6){
					bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10008,"有碎片已集齐，可以合成英雄了！");
				}
			}else if(t_type==4){
				c_Node41 t_item_node=this.m_consumableMap.p_FindNode2(t_id);
				if(t_item_node!=null){
					int t_foot2=t_item_node.p_Value();
					this.m_consumableMap.p_Update4(t_id,t_foot2+t_num);
				}else{
					this.m_consumableMap.p_Add8(t_id,t_num);
				}
				// Gains of the same four consumable ids that p_ReduceItem reports are sent to
				// g_gmarket with its last reason and logged.
				if(t_id==3007 || t_id==3008 || t_id==3004 || t_id==3005){
					bb_base_scene.g_gmarket.p_OnItemGet(String.valueOf(t_id),"GameItem",t_num,bb_base_scene.g_gmarket.p_GetLastReason());
					bb_.g_WriteLog("gmarket.OnItemGet itemid="+String.valueOf(t_id)+"  type=GameItem  num="+String.valueOf(t_num)+"  reasone="+bb_base_scene.g_gmarket.p_GetLastReason(),false);
				}
			}else if(t_type==5){
				c_Node41 t_item_node=this.m_giftDataMap.p_FindNode2(t_id);
				if(t_item_node!=null){
					int t_foot=t_item_node.p_Value();
					this.m_giftDataMap.p_Update4(t_id,t_foot+t_num);
				}else{
					this.m_giftDataMap.p_Add8(t_id,t_num);
				}
			}
			return 0;
		}
	}

	public final int p_GetColorIdByStar(int t_star){
		// One less than the tens digit, floored at 1: star 10 or 20 gives 1, star 30 gives 2 and
		// star 50 gives 4. The result is one more than the index that p_SetColorByStar computes
		// for the same star.
		int t_color_id=t_star/10;
		if(t_color_id<3){
			t_color_id=1;
		}else{
			t_color_id-=1;
		}
		return t_color_id;
	}

	// Computes value * rate / 10000 in split parts to limit int overflow.
	public final int p_GetRatePro(int t_value,int t_rate){
		// The rate is in ten-thousandths: 2500 means 25%, so value 1000 gives 250. The value is
		// split at 100000 and the rate at 10000, so no single product grows as large as value *
		// rate. For example, value 1,234,567 with rate 15000 gives 1,200,000 + 600,000 + 34,567 +
		// 17,283 = 1,851,850. Only the last term is divided, so only the small parts lose a
		// fraction.
		int t_base=100000;
		int t_base2=10000;
		int t_big=t_value/t_base;
		int t_small=t_value%t_base;
		int t_big_rate=t_rate/t_base2;
		int t_small_rate=t_rate%t_base2;
		int t_add_random=0;
		t_add_random+=t_big*t_big_rate*t_base;
		t_add_random+=t_big*t_small_rate*10;
		t_add_random+=t_small*t_big_rate;
		t_add_random+=t_small*t_small_rate/t_base2;
		return t_add_random;
	}

	public final c_sHeroProperties p_GetHeroPropertie(int t__onlyid){
		// Builds the stats of one owned hero from its only id. It expects the hero entry and its
		// config to exist, and m_favoritehero, m_keyvalue and m_GameProperty to be loaded. Flat
		// additions and rates are gathered from worn items, from favour or star levels and from
		// combos. Each total is then base plus additions, raised by its rate through p_GetRatePro.
		c_sHeroProperties t_heropro=(new c_sHeroProperties()).m_sHeroProperties_new();
		c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__onlyid);
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
		int t_heroLv=t_hero.p_GetIntValue("hero_level");
		int t_pos=t_hero.p_GetIntValue("hero_position");
		if(t_heroCfg!=null){
			// Base stat at the hero's level, with growth in hundredths per level: Hp 1000, LvHp
			// 250 and level 5 give 1000 + 250 * 4 / 100 = 1010.
			t_heropro.m_hp=t_heroCfg.m_hp+t_heroCfg.m_lvhp*(t_heroLv-1)/100;
			t_heropro.m_atk=t_heroCfg.m_atk+t_heroCfg.m_lvatk*(t_heroLv-1)/100;
			t_heropro.m_pdef=t_heroCfg.m_pdef+t_heroCfg.m_lvpdef*(t_heroLv-1)/100;
			t_heropro.m_mdef=t_heroCfg.m_mdef+t_heroCfg.m_lvmdef*(t_heroLv-1)/100;
		}
		c_ValueEnumerator9 t_=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gEquipFormationInfo t_node=t_.p_NextObject();
			// Only a deployed hero (position > 0) receives item bonuses. A piece of equipment
			// counts when it is worn at the same position, and it adds its level stats plus its
			// refined amounts.
			if(t_pos>0 && t_pos==t_node.m_equip_position){
				t_heropro.m_addhp+=t_node.m_hp+t_node.m_refresh_hp;
				t_heropro.m_addatk+=t_node.m_atk+t_node.m_refresh_atk;
				t_heropro.m_addmdef+=t_node.m_md+t_node.m_refresh_md;
				t_heropro.m_addpdef+=t_node.m_pd+t_node.m_refresh_pd;
			}
		}
		c_ValueEnumerator10 t_2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_gTreasureFormationInfo t_node2=t_2.p_NextObject();
			// A treasure at the hero's position adds both its level bonuses (m_property_map) and
			// its refine bonuses (m_trefine_pmap), flat values and rates alike.
			if(t_pos>0 && t_pos==t_node2.m_ts_eq_pos){
				t_heropro.m_addhp+=t_node2.m_property_map.p_Get("Hp");
				t_heropro.m_addatk+=t_node2.m_property_map.p_Get("Atk");
				t_heropro.m_addmdef+=t_node2.m_property_map.p_Get("Mdef");
				t_heropro.m_addpdef+=t_node2.m_property_map.p_Get("Pdef");
				t_heropro.m_hprate+=t_node2.m_property_map.p_Get("HpRate");
				t_heropro.m_atkrate+=t_node2.m_property_map.p_Get("AtkRate");
				t_heropro.m_mdefrate+=t_node2.m_property_map.p_Get("MdefRate");
				t_heropro.m_pdefrate+=t_node2.m_property_map.p_Get("PdefRate");
				t_heropro.m_addhp+=t_node2.m_trefine_pmap.p_Get("Hp");
				t_heropro.m_addatk+=t_node2.m_trefine_pmap.p_Get("Atk");
				t_heropro.m_addmdef+=t_node2.m_trefine_pmap.p_Get("Mdef");
				t_heropro.m_addpdef+=t_node2.m_trefine_pmap.p_Get("Pdef");
				t_heropro.m_hprate+=t_node2.m_trefine_pmap.p_Get("HpRate");
				t_heropro.m_atkrate+=t_node2.m_trefine_pmap.p_Get("AtkRate");
				t_heropro.m_mdefrate+=t_node2.m_trefine_pmap.p_Get("MdefRate");
				t_heropro.m_pdefrate+=t_node2.m_trefine_pmap.p_Get("PdefRate");
			}
		}
		// Ordinary heroes take favour bonuses. The main character (is_character non-zero) instead
		// takes the cumulative star table up to the StarLv game property.
		if(t_hero.p_GetIntValue("is_character")==0){
			c_sFavoriteHeroProperties t_favorpro=bb_base_scene.g_baseCfgInfo.m_favoritehero.m_favoriteheroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
			if(t_heroCfg.m_star/10>=4){
				// For a hero whose config star divided by 10 is at least 4, every favour level
				// from 1 to the size of FavoriteHero_UpExp that the recorded m_friendLv has
				// reached adds its value divided by 100 to the matching flat stat. Property names
				// other than the four checked are ignored. A favour entry must exist for each such
				// hero id.
				for(int t_friendlv=1;t_friendlv<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Count();t_friendlv=t_friendlv+1){
					c_sFavoriteHeroType t_favhero=t_favorpro.m_pro.p_Get2(t_friendlv);
					c_sHeroFavorite t_herofav=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t_hero.p_GetIntValue("heroid"));
					if(t_herofav!=null && t_favhero.m_lv<=t_herofav.m_friendLv){
						int t_properval=t_favhero.m_val/100;
						if(t_favhero.m_type.compareTo("Atk")==0){
							t_heropro.m_addatk+=t_properval;
						}else if(t_favhero.m_type.compareTo("Hp")==0){
							t_heropro.m_addhp+=t_properval;
						}else if(t_favhero.m_type.compareTo("Pdef")==0){
							t_heropro.m_addpdef+=t_properval;
						}else if(t_favhero.m_type.compareTo("Mdef")==0){
							t_heropro.m_addmdef+=t_properval;
						}
					}
				}
			}
		}else{
			int t_startlv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
			// Each star level from 1 to StarLv adds its flat bonuses; a star id with no config
			// entry adds nothing.
			for(int t_i=1;t_i<=t_startlv;t_i=t_i+1){
				c_sStarCfg t_starcfg=bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_i);
				if(t_starcfg!=null){
					t_heropro.m_addhp+=t_starcfg.m_Hp;
					t_heropro.m_addatk+=t_starcfg.m_Atk;
					t_heropro.m_addpdef+=t_starcfg.m_Pdef;
					t_heropro.m_addmdef+=t_starcfg.m_Mdef;
				}
			}
		}
		// Equipment combos: each key in the hero's m_equipcombolist names a combo config, found by
		// hero id and key joined as text. That config's rates apply once for every owned equipment
		// or treasure with that id worn at the hero's position, depending on the combo's Type.
		c_Enumerator18 t_3=t_heroCfg.m_equipcombolist.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			int t_node3=t_3.p_NextObject();
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_heroCfg.m_id)+String.valueOf(t_node3));
			if(t_equipComboCfg.m_type.compareTo("Equipment")==0){
				c_ValueEnumerator9 t_4=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
				while(t_4.p_HasNext()){
					c_gEquipFormationInfo t_equipNode=t_4.p_NextObject();
					if(t_pos>0 && t_equipNode.m_equip_position==t_pos && t_node3==t_equipNode.m_equipid){
						t_heropro.m_hprate+=t_equipComboCfg.m_addonProMap.p_Get("HpRate");
						t_heropro.m_atkrate+=t_equipComboCfg.m_addonProMap.p_Get("AtkRate");
						t_heropro.m_mdefrate+=t_equipComboCfg.m_addonProMap.p_Get("MdefRate");
						t_heropro.m_pdefrate+=t_equipComboCfg.m_addonProMap.p_Get("PdefRate");
					}
				}
			}
			if(t_equipComboCfg.m_type.compareTo("Treasure")==0){
				c_ValueEnumerator10 t_5=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
				while(t_5.p_HasNext()){
					c_gTreasureFormationInfo t_treaNode=t_5.p_NextObject();
					if(t_pos>0 && t_treaNode.m_ts_eq_pos==t_pos && t_node3==t_treaNode.m_ts_id){
						t_heropro.m_hprate+=t_equipComboCfg.m_addonProMap.p_Get("HpRate");
						t_heropro.m_atkrate+=t_equipComboCfg.m_addonProMap.p_Get("AtkRate");
						t_heropro.m_mdefrate+=t_equipComboCfg.m_addonProMap.p_Get("MdefRate");
						t_heropro.m_pdefrate+=t_equipComboCfg.m_addonProMap.p_Get("PdefRate");
					}
				}
			}
		}
		// Hero combos: the count covers every deployed hero whose heroid is in the combo list,
		// duplicates included, and the combo's rates are added when the count reaches the list
		// length. For example, combo [5, 7] with heroes 5 and 7 both deployed gives 2 >= 2. The
		// check also needs the current hero's own position to be above 0, so an undeployed hero
		// gets no combo rates.
		c_Enumerator18 t_6=t_heroCfg.m_herocombolist.p_ObjectEnumerator();
		while(t_6.p_HasNext()){
			int t_node4=t_6.p_NextObject();
			int t_heronum=0;
			c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node4));
			if(t_herocombo!=null){
				c_Enumerator18 t_7=t_herocombo.m_heroidList.p_ObjectEnumerator();
				while(t_7.p_HasNext()){
					int t_hero_combo=t_7.p_NextObject();
					c_ValueEnumerator4 t_8=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
					while(t_8.p_HasNext()){
						c_sGameProperty t_heroNode=t_8.p_NextObject();
						if(t_pos>0 && t_heroNode.p_GetIntValue("hero_position")>0 && t_hero_combo==t_heroNode.p_GetIntValue("heroid")){
							t_heronum+=1;
						}
					}
				}
				if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
					t_heropro.m_hprate+=t_herocombo.m_hprate;
					t_heropro.m_atkrate+=t_herocombo.m_atkrate;
					t_heropro.m_mdefrate+=t_herocombo.m_mdefrate;
					t_heropro.m_pdefrate+=t_herocombo.m_pdefrate;
				}
			}
		}
		// Totals are base plus flat additions, and then each positive rate adds rate/10000 of that
		// total: sumhp 2000 with hprate 1500 becomes 2300.
		t_heropro.m_sumhp=t_heropro.m_hp+t_heropro.m_addhp;
		t_heropro.m_sumatk=t_heropro.m_atk+t_heropro.m_addatk;
		t_heropro.m_summdef=t_heropro.m_mdef+t_heropro.m_addmdef;
		t_heropro.m_sumpdef=t_heropro.m_pdef+t_heropro.m_addpdef;
		if(t_heropro.m_hprate>0){
			t_heropro.m_sumhp+=p_GetRatePro(t_heropro.m_sumhp,t_heropro.m_hprate);
		}
		if(t_heropro.m_atkrate>0){
			t_heropro.m_sumatk+=p_GetRatePro(t_heropro.m_sumatk,t_heropro.m_atkrate);
		}
		if(t_heropro.m_mdefrate>0){
			t_heropro.m_summdef+=p_GetRatePro(t_heropro.m_summdef,t_heropro.m_mdefrate);
		}
		if(t_heropro.m_pdefrate>0){
			t_heropro.m_sumpdef+=p_GetRatePro(t_heropro.m_sumpdef,t_heropro.m_pdefrate);
		}
		return t_heropro;
	}

	public final int p_HeroWearEquip(int t__hero_pos,int t__equip_place){
		// Returns 1 as soon as an equipment of that place is found worn at t__hero_pos. Otherwise
		// it returns 2 if a free piece (position 0) of that place exists, and 3 if none exists.
		// Every owned piece needs a config entry, because its place is read from there.
		int t_result=1;
		bb_.g_WriteLog("_hero_pos:"+String.valueOf(t__hero_pos)+"_equip_place:"+String.valueOf(t__equip_place),false);
		boolean t_isWear=false;
		c_ValueEnumerator9 t_=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gEquipFormationInfo t_node=t_.p_NextObject();
			c_sEquipment t_equip=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node.m_equipid);
			if(t_node.m_equip_position==t__hero_pos && t_equip.m_Place==t__equip_place){
				return t_result;//已穿戴
			}
			if(t_node.m_equip_position==0 && t_equip.m_Place==t__equip_place){
				t_isWear=true;
			}
		}
		if(t_isWear){
			t_result=2;//有装备 可更换穿戴
		}else{
			t_result=3;//没有这样的装备
		}
		return t_result;
	}

	public final int p_HeroWearTreasure(int t__hero_pos,int t__trea_place){
		// Gives the same three results as p_HeroWearEquip, but for treasures, their m_ts_eq_pos
		// and their config place.
		int t_result=1;
		boolean t_isWear=false;
		c_ValueEnumerator10 t_=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gTreasureFormationInfo t_node=t_.p_NextObject();
			c_sTreasure t_treasure=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_ts_id);
			if(t_node.m_ts_eq_pos==t__hero_pos && t_treasure.m_Place==t__trea_place){
				return t_result;//已穿戴
			}
			if(t_node.m_ts_eq_pos==0 && t_treasure.m_Place==t__trea_place){
				t_isWear=true;
			}
		}
		if(t_isWear){
			t_result=2;//有宝物 可更换穿戴
		}else{
			t_result=3;//没有这样的宝物
		}
		return t_result;
	}

	public final void p_Discard(){
		// Clears the listed tables and sets each field to null, skipping any that are already
		// null. The owned-item maps created by p_InitBaseInfo are left alone. Afterwards fields
		// such as m_heroMap, m_itemMap and m_langmgr are null, so p_GetItemStrInfo, p_GetLang and
		// the loaders that add to these maps need new objects assigned before they run.
		if(m_keyvalue!=null){
			m_keyvalue.p_Discard();
			m_keyvalue=null;
		}
		if(m_talentMap!=null){
			m_talentMap.p_Clear2();
			m_talentMap=null;
		}
		if(m_guildCfg!=null){
			m_guildCfg.p_Discard();
			m_guildCfg=null;
		}
		if(m_buffeffectMap!=null){
			m_buffeffectMap.p_Clear2();
			m_buffeffectMap=null;
		}
		if(m_buffMap!=null){
			m_buffMap.p_Clear2();
			m_buffMap=null;
		}
		if(m_lotteryMap!=null){
			m_lotteryMap.p_Clear2();
			m_lotteryMap=null;
		}
		if(m_itemMap!=null){
			m_itemMap.p_Clear2();
			m_itemMap=null;
		}
		if(m_dropgroupMap!=null){
			m_dropgroupMap.p_Clear2();
			m_dropgroupMap=null;
		}
		if(m_skillMap!=null){
			m_skillMap.p_Clear2();
			m_skillMap=null;
		}
		if(m_herocomboCfgMap!=null){
			m_herocomboCfgMap.p_Clear2();
			m_herocomboCfgMap=null;
		}
		if(m_equipcombocfgCfgMap!=null){
			m_equipcombocfgCfgMap.p_Clear2();
			m_equipcombocfgCfgMap=null;
		}
		if(m_lastTreasureBlendMap!=null){
			m_lastTreasureBlendMap.p_Clear2();
			m_lastTreasureBlendMap=null;
		}
		c_NodeEnumerator11 t_=m_starCfgMap.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_.p_NextObject();
		}
		m_starCfgMap.p_Clear2();
		m_starCfgMap=null;
		if(m_shopPageCfgMap!=null){
			m_shopPageCfgMap.p_Clear2();
			m_shopPageCfgMap=null;
		}
		if(m_shopPageCfgList!=null){
			m_shopPageCfgList.p_Clear2();
			m_shopPageCfgList=null;
		}
		if(m_shopItemLimitMap!=null){
			m_shopItemLimitMap.p_Clear2();
			m_shopItemLimitMap=null;
		}
		if(m_marqueeList!=null){
			m_marqueeList.p_Clear2();
			m_marqueeList=null;
		}
		if(m_heroFavoriteStatMap!=null){
			m_heroFavoriteStatMap.p_Clear2();
			m_heroFavoriteStatMap=null;
		}
		if(m_heroFavoriteIdMap!=null){
			m_heroFavoriteIdMap.p_Clear2();
			m_heroFavoriteIdMap=null;
		}
		if(m_emailMap!=null){
			m_emailMap.p_Clear2();
			m_emailMap=null;
		}
		if(m_emailList!=null){
			m_emailList.p_Clear2();
			m_emailList=null;
		}
		if(m_emailInfoMap!=null){
			m_emailInfoMap.p_Clear2();
			m_emailInfoMap=null;
		}
		if(m_noticeEmailMap!=null){
			m_noticeEmailMap.p_Clear2();
			m_noticeEmailMap=null;
		}
		if(m_noticeEmailList!=null){
			m_noticeEmailList.p_Clear2();
			m_noticeEmailList=null;
		}
		if(m_noticeInfoMap!=null){
			m_noticeInfoMap.p_Clear2();
			m_noticeInfoMap=null;
		}
		if(m_guildInviteList!=null){
			m_guildInviteList.p_Clear2();
			m_guildInviteList=null;
		}
		if(m_guildPlayerLogList!=null){
			m_guildPlayerLogList.p_Clear2();
			m_guildPlayerLogList=null;
		}
		if(m_shopItemMap!=null){
			m_shopItemMap.p_Clear2();
			m_shopItemMap=null;
		}
		if(m_heroMap!=null){
			m_heroMap.p_Clear2();
			m_heroMap=null;
		}
		if(m_effectMap!=null){
			m_effectMap.p_Clear2();
			m_effectMap=null;
		}
		if(m_occupationMap!=null){
			m_occupationMap.p_Clear2();
			m_occupationMap=null;
		}
		if(m_langmgr!=null){
			m_langmgr.p_Clear2();
			m_langmgr=null;
		}
		if(m_filenameMap!=null){
			m_filenameMap.p_Clear2();
			m_filenameMap=null;
		}
	}

	public final c_sBaseCfgInfo m_sBaseCfgInfo_new(){
		// Init-style constructor that returns the same object. All field set-up happens in the
		// declarations and in p_InitBaseInfo.
		return this;
	}

	public final c_JSONObject p_GetJSONObj(String t__file,String t__key){
		// Reads the whole file through bb_app.g_LoadString and reports an empty result through
		// bb_std_lang.error. It then parses the text, treats the root as a JSON object and returns
		// the member under t__key cast to a JSON object. Every caller checks the result for null
		// before use.
		String t_jsonfile=bb_app.g_LoadString(t__file);
		if(t_jsonfile.length()==0){
			bb_std_lang.error(t__file+" load failed.");
		}
		c_JSONObject t_jsonObject=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_jsonfile));
		return bb_std_lang.as(c_JSONObject.class,t_jsonObject.p_GetItem(t__key));
	}

	//Loads the key-value settings from KeyValue.json into m_keyvalue.
	public final int p_LoadKeyValue(){
		// Besides the arrays and objects, many single values below are read with p_GetItem and
		// p_ToInt without a default, so each of those members must be present in the file.
		c_JSONObject t_objJsons=p_GetJSONObj("KeyValue.json","KeyValue");
		if(t_objJsons==null){
			bb_std_lang.error("[KeyValue.json] File Error");
		}
		m_keyvalue=(new c_sKeyValue().m_sKeyValue_new());
		// Player_Exp is stored with keys starting at 1, so key n holds the array's nth value.
		// p_LevelToExp and p_ExpToLevel read key lv + 1 as the exp needed to reach that level, and
		// the entry count is the level cap.
		int t_lv=1;
		{
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Exp")).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_node=t_.p_NextObject();
				m_keyvalue.m_Player_Exp.p_Add8(t_lv,t_node.p_ToInt());
				t_lv+=1;
			}
		}
		m_keyvalue.m_Player_AP_Max=t_objJsons.p_GetItem("Player_AP_Max").p_ToInt();
		m_keyvalue.m_Player_AP_Recover=t_objJsons.p_GetItem("Player_AP_Recover").p_ToInt();
		m_keyvalue.m_Player_EP_Recover=t_objJsons.p_GetItem("Player_EP_Recover").p_ToInt();
		{
			// Plain arrays become lists in file order; only Player_Exp, FavoriteHero_UpExp and the
			// ExpendGold and GoldBuyCoinLvCoins tables are stored as numbered maps.
			c_Enumerator7 t_2=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Create_ChooseHeros")).p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				c_JSONDataItem t_node2=t_2.p_NextObject();
				m_keyvalue.m_Player_Create_ChooseHeros.p_AddLast30(t_node2.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_3=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Player_Name_Length")).p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_JSONDataItem t_node3=t_3.p_NextObject();
				m_keyvalue.m_Player_Name_Length.p_AddLast30(t_node3.p_ToInt());
			}
		}
		m_keyvalue.m_Item_RecruitToken=t_objJsons.p_GetItem("Item_RecruitToken").p_ToInt();
		m_keyvalue.m_Item_TalentStone=t_objJsons.p_GetItem("Item_TalentStone").p_ToInt();
		m_keyvalue.m_Item_RefineStone=t_objJsons.p_GetItem("Item_RefineStone").p_ToInt();
		m_keyvalue.m_Item_TreasureCream=t_objJsons.p_GetItem("Item_TreasureCream").p_ToInt();
		{
			c_Enumerator7 t_4=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Protagonist_Heros")).p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				c_JSONDataItem t_node4=t_4.p_NextObject();
				m_keyvalue.m_Protagonist_Heros.p_AddLast30(t_node4.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_5=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("HeroBag_Buy_Price")).p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				c_JSONDataItem t_node5=t_5.p_NextObject();
				m_keyvalue.m_HeroBag_Buy_Price.p_AddLast30(t_node5.p_ToInt());
			}
		}
		m_keyvalue.m_HeroBag_Buy_Slots=t_objJsons.p_GetItem("HeroBag_Buy_Slots").p_ToInt();
		{
			c_Enumerator7 t_6=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_UpExp")).p_ObjectEnumerator();
			while(t_6.p_HasNext()){
				c_JSONDataItem t_node6=t_6.p_NextObject();
				m_keyvalue.m_Hero_UpExp.p_AddLast30(t_node6.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_7=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_DevourExp")).p_ObjectEnumerator();
			while(t_7.p_HasNext()){
				c_JSONDataItem t_node7=t_7.p_NextObject();
				m_keyvalue.m_Hero_DevourExp.p_AddLast30(t_node7.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_8=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_Melt_Soul")).p_ObjectEnumerator();
			while(t_8.p_HasNext()){
				c_JSONDataItem t_node8=t_8.p_NextObject();
				m_keyvalue.m_Hero_Melt_Soul.p_AddLast30(t_node8.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_9=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_Melt_Coin")).p_ObjectEnumerator();
			while(t_9.p_HasNext()){
				c_JSONDataItem t_node9=t_9.p_NextObject();
				m_keyvalue.m_Hero_Melt_Coin.p_AddLast30(t_node9.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_10=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Hero_LvCoin_Arg")).p_ObjectEnumerator();
			while(t_10.p_HasNext()){
				c_JSONDataItem t_node10=t_10.p_NextObject();
				m_keyvalue.m_Hero_LvCoin_Arg.p_AddLast30(t_node10.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_11=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Battle_Slot_Unlock")).p_ObjectEnumerator();
			while(t_11.p_HasNext()){
				c_JSONDataItem t_node11=t_11.p_NextObject();
				m_keyvalue.m_Battle_Slot_Unlock.p_AddLast30(t_node11.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_12=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Friend_Slot_Unlock")).p_ObjectEnumerator();
			while(t_12.p_HasNext()){
				c_JSONDataItem t_node12=t_12.p_NextObject();
				m_keyvalue.m_Friend_Slot_Unlock.p_AddLast30(t_node12.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_13=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_UpExp")).p_ObjectEnumerator();
			while(t_13.p_HasNext()){
				c_JSONDataItem t_node13=t_13.p_NextObject();
				m_keyvalue.m_Treasure_UpExp.p_AddLast30(t_node13.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_14=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_DevourExp")).p_ObjectEnumerator();
			while(t_14.p_HasNext()){
				c_JSONDataItem t_node14=t_14.p_NextObject();
				m_keyvalue.m_Treasure_DevourExp.p_AddLast30(t_node14.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_15=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_UpCoin")).p_ObjectEnumerator();
			while(t_15.p_HasNext()){
				c_JSONDataItem t_node15=t_15.p_NextObject();
				m_keyvalue.m_Treasure_UpCoin.p_AddLast30(t_node15.p_ToInt());
			}
		}
		{
			c_Enumerator7 t_16=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Treasure_LvCoin_Arg")).p_ObjectEnumerator();
			while(t_16.p_HasNext()){
				c_JSONDataItem t_node16=t_16.p_NextObject();
				m_keyvalue.m_Treasure_LvCoin_Arg.p_AddLast30(t_node16.p_ToInt());
			}
		}
		{
			// Object-valued settings keep each JSON member name as a string key, so {"3": 120}
			// stores "3" -> 120.
			c_JSONObjectEnumerator t_17=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpExpArg")).p_ObjectEnumerator();
			while(t_17.p_HasNext()){
				c_JSONObjectMember t_node17=t_17.p_NextObject();
				m_keyvalue.m_Treasure_UpExpArg.p_Add26(t_node17.m_name,t_node17.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_18=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpCoinArg")).p_ObjectEnumerator();
			while(t_18.p_HasNext()){
				c_JSONObjectMember t_node18=t_18.p_NextObject();
				m_keyvalue.m_Treasure_UpCoinArg.p_Add26(t_node18.m_name,t_node18.m_dataItem.p_ToInt());
			}
		}
		m_keyvalue.m_Treasure_ExpendRefineCoin=t_objJsons.p_GetItem("Treasure_ExpendRefineCoin").p_ToInt();
		{
			c_JSONObjectEnumerator t_19=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_UpExp_Arg")).p_ObjectEnumerator();
			while(t_19.p_HasNext()){
				c_JSONObjectMember t_node19=t_19.p_NextObject();
				m_keyvalue.m_Hero_UpExp_Arg.p_Add26(t_node19.m_name,t_node19.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_20=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_DevourExp_Arg")).p_ObjectEnumerator();
			while(t_20.p_HasNext()){
				c_JSONObjectMember t_node20=t_20.p_NextObject();
				m_keyvalue.m_Hero_DevourExp_Arg.p_Add26(t_node20.m_name,t_node20.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_21=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_Soul_Arg")).p_ObjectEnumerator();
			while(t_21.p_HasNext()){
				c_JSONObjectMember t_node21=t_21.p_NextObject();
				m_keyvalue.m_Hero_Melt_Soul_Arg.p_Add26(t_node21.m_name,t_node21.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_22=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_Coin_Arg")).p_ObjectEnumerator();
			while(t_22.p_HasNext()){
				c_JSONObjectMember t_node22=t_22.p_NextObject();
				m_keyvalue.m_Hero_Melt_Coin_Arg.p_Add26(t_node22.m_name,t_node22.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_23=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_SoulJade")).p_ObjectEnumerator();
			while(t_23.p_HasNext()){
				c_JSONObjectMember t_node23=t_23.p_NextObject();
				m_keyvalue.m_Hero_Melt_SoulJade.p_Add26(t_node23.m_name,t_node23.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_24=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Melt_TalentStone")).p_ObjectEnumerator();
			while(t_24.p_HasNext()){
				c_JSONObjectMember t_node24=t_24.p_NextObject();
				m_keyvalue.m_Hero_Melt_TalentStone.p_Add26(t_node24.m_name,t_node24.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_25=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Hero_Expend_Coin_Arg")).p_ObjectEnumerator();
			while(t_25.p_HasNext()){
				c_JSONObjectMember t_node25=t_25.p_NextObject();
				m_keyvalue.m_Hero_Expend_Coin_Arg.p_Add26(t_node25.m_name,t_node25.m_dataItem.p_ToInt());
			}
		}
		{
			// Each element is a two-number array [a, b], stored as a -> b.
			c_Enumerator7 t_26=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Equipment_Melt_RefineStone")).p_ObjectEnumerator();
			while(t_26.p_HasNext()){
				c_JSONArray t_objJson=bb_std_lang.as(c_JSONArray.class,t_26.p_NextObject());
				c_JSONDataItem t_pro=t_objJson.m_values.p_Get2(0);
				c_JSONDataItem t_restone=t_objJson.m_values.p_Get2(1);
				m_keyvalue.m_Equipment_Melt_RefineStone.p_Add8(t_pro.p_ToInt(),t_restone.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_27=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_Melt_SoulJade")).p_ObjectEnumerator();
			while(t_27.p_HasNext()){
				c_JSONObjectMember t_node26=t_27.p_NextObject();
				m_keyvalue.m_Treasure_Melt_SoulJade.p_Add26(t_node26.m_name,t_node26.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_28=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_Melt_TreasureCream")).p_ObjectEnumerator();
			while(t_28.p_HasNext()){
				c_JSONObjectMember t_node27=t_28.p_NextObject();
				m_keyvalue.m_Treasure_Melt_TreasureCream.p_Add26(t_node27.m_name,t_node27.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_29=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Arg")).p_ObjectEnumerator();
			while(t_29.p_HasNext()){
				c_JSONObjectMember t_node28=t_29.p_NextObject();
				m_keyvalue.m_Equipment_Up_Arg.p_Add26(t_node28.m_name,t_node28.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_30=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Coin")).p_ObjectEnumerator();
			while(t_30.p_HasNext()){
				c_JSONObjectMember t_node29=t_30.p_NextObject();
				m_keyvalue.m_Equipment_Up_Coin.p_Add26(t_node29.m_name,t_node29.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_31=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Equipment_Up_Crit")).p_ObjectEnumerator();
			while(t_31.p_HasNext()){
				c_JSONObjectMember t_node30=t_31.p_NextObject();
				m_keyvalue.m_Equipment_Up_Crit.p_Add26(t_node30.m_name,t_node30.m_dataItem.p_ToInt());
			}
		}
		{
			c_JSONObjectEnumerator t_32=bb_std_lang.as(c_JSONObject.class,t_objJsons.p_GetItem("Treasure_UpDevourExpArg")).p_ObjectEnumerator();
			while(t_32.p_HasNext()){
				c_JSONObjectMember t_node31=t_32.p_NextObject();
				m_keyvalue.m_Treasure_UpDevourExpArg.p_Add26(t_node31.m_name,t_node31.m_dataItem.p_ToInt());
			}
		}
		{
			// Favour levels are keyed from 1, and the entry count is the number of favour levels
			// that p_GetHeroPropertie walks.
			int t_idx=1;
			c_Enumerator7 t_33=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("FavoriteHero_UpExp")).p_ObjectEnumerator();
			while(t_33.p_HasNext()){
				c_JSONDataItem t_node32=t_33.p_NextObject();
				m_keyvalue.m_FavoriteHero_UpExp.p_Add8(t_idx,t_node32.p_ToInt());
				t_idx=t_idx+1;
			}
		}
		m_keyvalue.m_Battle_MaxRound=t_objJsons.p_GetItem("Battle_MaxRound").p_ToInt();
		m_keyvalue.m_Battle_MaxPower=t_objJsons.p_GetItem("Battle_MaxPower").p_ToInt();
		m_keyvalue.m_Battle_Skill2NeedPower=t_objJsons.p_GetItem("Battle_Skill2NeedPower").p_ToInt();
		m_keyvalue.m_Battle_AtkRevise=t_objJsons.p_GetItem("Battle_AtkRevise").p_ToInt();
		m_keyvalue.m_Battle_MinLvRevise=t_objJsons.p_GetItem("Battle_MinLvRevise").p_ToInt();
		m_keyvalue.m_Battle_MaxLvRevise=t_objJsons.p_GetItem("Battle_MaxLvRevise").p_ToInt();
		m_keyvalue.m_Battle_PowerRevise=t_objJsons.p_GetItem("Battle_PowerRevise").p_ToInt();
		m_keyvalue.m_Battle_PowerRecovery=t_objJsons.p_GetItem("Battle_PowerRecovery").p_ToInt();
		m_keyvalue.m_Battle_DefaultPower=t_objJsons.p_GetItem("Battle_DefaultPower").p_ToInt();
		// Stored as the configured value divided by the display width, so 600 on a display 1200
		// wide gives 0.5; the display must exist when this runs.
		m_keyvalue.m_Battle_ArrowSpeed=(t_objJsons.p_GetItem4("Battle_ArrowSpeed",1.0F)/bb_display.g_Display.p_Width());
		m_keyvalue.m_Battle_MoveSpeed=t_objJsons.p_GetItem4("Battle_MoveSpeed",1.0F);
		String t_json_textinfo="";
		String[] t_textinfo=new String[0];
		// Battle_PlaySpeed is comma-separated text, not a JSON array: "1,1.5,2" becomes 1.0, 1.5
		// and 2.0.
		t_json_textinfo=t_objJsons.p_GetItem2("Battle_PlaySpeed","");
		t_textinfo=bb_std_lang.split(t_json_textinfo,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_textinfo);t_i=t_i+1){
			m_keyvalue.m_Battle_PlaySpeed.p_AddLast40(bb_std_lang._StringToFloat(t_textinfo[t_i].trim()));
		}
		{
			// The open levels are kept in file order, one per play speed entry of the list above
			// when the file lines them up.
			c_Enumerator7 t_34=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Battle_PlaySpeed_OpenLv")).p_ObjectEnumerator();
			while(t_34.p_HasNext()){
				c_JSONDataItem t_node33=t_34.p_NextObject();
				m_keyvalue.m_Battle_PlaySpeed_OpenLv.p_AddLast30(t_node33.p_ToInt());
			}
		}
		m_keyvalue.m_Battle_PassDoorSpeed=t_objJsons.p_GetItem("Battle_PassDoorSpeed").p_ToInt();
		m_keyvalue.m_Battle_Skill2FlashModel=t_objJsons.p_GetItem("Battle_Skill2FlashModel").p_ToInt();
		m_keyvalue.m_Friend_Ep_GetTimes=t_objJsons.p_GetItem("Friend_Ep_GetTimes").p_ToInt();
		m_keyvalue.m_Friend_Ep_PresentTimes=t_objJsons.p_GetItem("Friend_Ep_PresentTimes").p_ToInt();
		m_keyvalue.m_Friend_MaxNum=t_objJsons.p_GetItem("Friend_MaxNum").p_ToInt();
		m_keyvalue.m_Friend_Ep_LogExpireTime=t_objJsons.p_GetItem("Friend_Ep_LogExpireTime").p_ToInt();
		m_keyvalue.m_Friend_Ep_Num=t_objJsons.p_GetItem("Friend_Ep_Num").p_ToInt();
		m_keyvalue.m_Friend_Recommend_Num=t_objJsons.p_GetItem("Friend_Recommend_Num").p_ToInt();
		{
			// The three ExpendGold tables are keyed from 0, unlike Player_Exp and
			// GoldBuyCoinLvCoins, which start at 1.
			int t_idx2=0;
			c_Enumerator7 t_35=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyCoins")).p_ObjectEnumerator();
			while(t_35.p_HasNext()){
				c_JSONDataItem t_node34=t_35.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyCoins.p_Add8(t_idx2,t_node34.p_ToInt());
				t_idx2=t_idx2+1;
			}
		}
		{
			int t_idx3=0;
			c_Enumerator7 t_36=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyAp")).p_ObjectEnumerator();
			while(t_36.p_HasNext()){
				c_JSONDataItem t_node35=t_36.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyAp.p_Add8(t_idx3,t_node35.p_ToInt());
				t_idx3=t_idx3+1;
			}
		}
		{
			int t_idx4=0;
			c_Enumerator7 t_37=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ExpendGoldBuyEp")).p_ObjectEnumerator();
			while(t_37.p_HasNext()){
				c_JSONDataItem t_node36=t_37.p_NextObject();
				m_keyvalue.m_ExpendGoldBuyEp.p_Add8(t_idx4,t_node36.p_ToInt());
				t_idx4=t_idx4+1;
			}
		}
		{
			int t_idx5=1;
			c_Enumerator7 t_38=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("GoldBuyCoinLvCoins")).p_ObjectEnumerator();
			while(t_38.p_HasNext()){
				c_JSONDataItem t_node37=t_38.p_NextObject();
				m_keyvalue.m_GoldBuyCoinLvCoins.p_Add8(t_idx5,t_node37.p_ToInt());
				t_idx5=t_idx5+1;
			}
		}
		m_keyvalue.m_ExpendGoldCoinTimes=t_objJsons.p_GetItem("ExpendGoldCoinTimes").p_ToInt();
		m_keyvalue.m_ExpendGoldApTimes=t_objJsons.p_GetItem("ExpendGoldApTimes").p_ToInt();
		m_keyvalue.m_GoldBuyApNum=t_objJsons.p_GetItem("GoldBuyApNum").p_ToInt();
		m_keyvalue.m_ExpendGoldEpTimes=t_objJsons.p_GetItem("ExpendGoldEpTimes").p_ToInt();
		m_keyvalue.m_GoldBuyEpNum=t_objJsons.p_GetItem("GoldBuyEpNum").p_ToInt();
		{
			int t_idx6=0;
			String t_json_textinfo2="";
			String[] t_textinfo2=new String[0];
			// Cat_Move is also comma-separated text, kept as strings keyed from 0.
			t_json_textinfo2=t_objJsons.p_GetItem2("Cat_Move","");
			t_textinfo2=bb_std_lang.split(t_json_textinfo2,",");
			for(int t_i2=0;t_i2<bb_std_lang.length(t_textinfo2);t_i2=t_i2+1){
				m_keyvalue.m_Cat_Move.p_Add13(t_idx6,t_textinfo2[t_i2]);
				t_idx6+=1;
			}
		}
		{
			int t_idx7=0;
			c_Enumerator7 t_39=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("ApRecoverys")).p_ObjectEnumerator();
			while(t_39.p_HasNext()){
				c_JSONObject t_objJson2=bb_std_lang.as(c_JSONObject.class,t_39.p_NextObject());
				// Each recovery window fills index n of three parallel arrays, so those arrays in
				// c_sKeyValue must have room for every ApRecoverys entry.
				m_keyvalue.m_ApRecoverysMinHour[t_idx7]=t_objJson2.p_GetItem3("MinHour",0);
				m_keyvalue.m_ApRecoverysMaxHour[t_idx7]=t_objJson2.p_GetItem3("MaxHour",0);
				m_keyvalue.m_ApRecoverysAp[t_idx7]=t_objJson2.p_GetItem3("Ap",0);
				t_idx7+=1;
			}
		}
		// g_gmarket's current month card values are passed as the defaults for these two reads.
		m_keyvalue.m_MonthCardPrice=t_objJsons.p_GetItem3("MonthCardPrice",bb_base_scene.g_gmarket.m_MonthCardPrice);
		m_keyvalue.m_MonthCardDayAward=t_objJsons.p_GetItem3("MonthCardDayAward",bb_base_scene.g_gmarket.m_MonthCardDayAward);
		return 0;
	}

	public final c_JSONArray p_GetJSONArray(String t__file, String t__key) {
		// Same file handling as p_GetJSONObj, but the keyed member is returned as a JSON array.
		String t_jsonfile = bb_app.g_LoadString(t__file);
		if (t_jsonfile.length() == 0) {
			bb_std_lang.error(t__file + " load failed.");
		}
		Class<c_JSONObject> c = c_JSONObject.class;
		Class<c_JSONArray> c1 = c_JSONArray.class;
		c_JSONObject t_jsonObject = bb_std_lang.as(c, c_JSONData.m_ReadJSON(t_jsonfile));
		return bb_std_lang.as(c1, t_jsonObject.p_GetItem(t__key));
	}

	public final int p_LoadHeroFragment() {
		// Each HeroFragment row becomes one c_sHeroFragment keyed by Id. Missing numbers fall back
		// to 0 and missing text to the empty string, the defaults passed to each read.
		// p_GetItemStrInfo reads name and star from here.
		c_JSONArray t_objJsons = p_GetJSONArray("HeroFragment.json", "HeroFragment");
		if (t_objJsons == null) {
			bb_std_lang.error("[HeroFragment.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sHeroFragment t_herofragment = new c_sHeroFragment().m_sHeroFragment_new();
			t_herofragment.m_id = t_objJson.p_GetItem3("Id", 0);
			t_herofragment.m_name = t_objJson.p_GetItem2("Name", "");
			t_herofragment.m_icon = t_objJson.p_GetItem3("Icon", 0);
			t_herofragment.m_star = t_objJson.p_GetItem3("Star", 0);
			t_herofragment.m_buildheroid = t_objJson.p_GetItem3("BuildHeroId", 0);
			t_herofragment.m_neednum = t_objJson.p_GetItem3("NeedNum", 0);
			m_heroFragmentMap.p_Add24(t_herofragment.m_id, t_herofragment);
		}
		return 0;
	}

	public final int p_LoadEquipFragment() {
		// Each row becomes one c_sEquipFragment keyed by Id; p_GetItemStrInfo reads these for
		// EquipmentFragment entries.
		c_JSONArray t_objJsons = p_GetJSONArray("EquipmentFragment.json", "EquipmentFragment");
		if (t_objJsons == null) {
			bb_std_lang.error("[EquipmentFragment.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sEquipFragment t_fragment = new c_sEquipFragment().m_sEquipFragment_new();
			t_fragment.m_id = t_objJson.p_GetItem3("Id", 0);
			t_fragment.m_name = t_objJson.p_GetItem2("Name", "");
			t_fragment.m_icon = t_objJson.p_GetItem3("Icon", 0);
			t_fragment.m_description = t_objJson.p_GetItem2("Description", "");
			t_fragment.m_BuildItemId = t_objJson.p_GetItem3("BuildItemId", 0);
			t_fragment.m_NeedNum = t_objJson.p_GetItem3("NeedNum", 0);
			t_fragment.m_star = t_objJson.p_GetItem3("Star", 0);
			m_eFragmentMap.p_Add27(t_fragment.m_id, t_fragment);
		}
		return 0;
	}

	public final int p_LoadEquipmentRefine() {
		// Refine rows keyed by Id in m_eRefineMap, with every numeric field defaulting to 0.
		c_JSONArray t_objJsons = p_GetJSONArray("EquipmentRefine.json", "EquipmentRefine");
		if (t_objJsons == null) {
			bb_std_lang.error("[EquipmentRefine.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sEquipmentRefine t_erefine = new c_sEquipmentRefine().m_sEquipmentRefine_new();
			t_erefine.m_id = t_objJson.p_GetItem3("Id", 0);
			t_erefine.m_Coin = t_objJson.p_GetItem3("Coin", 0);
			t_erefine.m_Gold = t_objJson.p_GetItem3("Gold", 0);
			t_erefine.m_RefineStone = t_objJson.p_GetItem3("RefineStone", 0);
			t_erefine.m_MinPercent = t_objJson.p_GetItem3("MinPercent", 0);
			t_erefine.m_KeepPercent = t_objJson.p_GetItem3("KeepPercent", 0);
			t_erefine.m_AddPercert = t_objJson.p_GetItem3("AddPercert", 0);
			m_eRefineMap.p_Add55(t_erefine.m_id, t_erefine);
		}
		return 0;
	}

	public final int p_LoadEquipment() {
		// Equipment config keyed by Id. p_AddItem reads the base and Add stats, and
		// p_HeroWearEquip reads Place.
		c_JSONArray t_objJsons = p_GetJSONArray("Equipment.json", "Equipment");
		if (t_objJsons == null) {
			bb_std_lang.error("[Equipment.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sEquipment t_equip = new c_sEquipment().m_sEquipment_new();
			t_equip.m_id = t_objJson.p_GetItem3("Id", 0);
			t_equip.m_name = t_objJson.p_GetItem2("Name", "");
			t_equip.m_icon = t_objJson.p_GetItem3("Icon", 0);
			t_equip.m_star = t_objJson.p_GetItem3("Star", 0);
			t_equip.m_Aptitude = t_objJson.p_GetItem3("Aptitude", 0);
			t_equip.m_saleprice = t_objJson.p_GetItem3("SalePrice", 0);
			t_equip.m_Place = t_objJson.p_GetItem3("Place", 0);
			t_equip.m_description = t_objJson.p_GetItem2("Description", "");
			t_equip.m_Hp = t_objJson.p_GetItem3("Hp", 0);
			t_equip.m_Atk = t_objJson.p_GetItem3("Atk", 0);
			t_equip.m_Pdef = t_objJson.p_GetItem3("Pdef", 0);
			t_equip.m_Mdef = t_objJson.p_GetItem3("Mdef", 0);
			t_equip.m_AddHp = t_objJson.p_GetItem3("AddHp", 0);
			t_equip.m_AddAtk = t_objJson.p_GetItem3("AddAtk", 0);
			t_equip.m_AddPdef = t_objJson.p_GetItem3("AddPdef", 0);
			t_equip.m_AddMdef = t_objJson.p_GetItem3("AddMdef", 0);
			t_equip.m_RefineHpMax = t_objJson.p_GetItem3("RefineHpMax", 0);
			t_equip.m_RefineAtkMax = t_objJson.p_GetItem3("RefineAtkMax", 0);
			t_equip.m_RefinePdefMax = t_objJson.p_GetItem3("RefinePdefMax", 0);
			t_equip.m_RefineMdefMax = t_objJson.p_GetItem3("RefineMdefMax", 0);
			t_equip.m_RefineAtkLvArg = t_objJson.p_GetItem3("RefineAtkLvArg", 0);
			t_equip.m_RefineHpLvArg = t_objJson.p_GetItem3("RefineHpLvArg", 0);
			t_equip.m_RefinePdefLvArg = t_objJson.p_GetItem3("RefinePdefLvArg", 0);
			t_equip.m_RefineMdefLvArg = t_objJson.p_GetItem3("RefineMdefLvArg", 0);
			t_equip.m_RefineHpRndMin = t_objJson.p_GetItem3("RefineHpRndMin", 0);
			t_equip.m_RefineHpRndMax = t_objJson.p_GetItem3("RefineHpRndMax", 0);
			t_equip.m_RefineAtkRndMin = t_objJson.p_GetItem3("RefineAtkRndMin", 0);
			t_equip.m_RefineAtkRndMax = t_objJson.p_GetItem3("RefineAtkRndMax", 0);
			t_equip.m_RefinePdefRndMin = t_objJson.p_GetItem3("RefinePdefRndMin", 0);
			t_equip.m_RefinePdefRndMax = t_objJson.p_GetItem3("RefinePdefRndMax", 0);
			t_equip.m_RefineMdefRndMin = t_objJson.p_GetItem3("RefineMdefRndMin", 0);
			t_equip.m_RefineMdefRndMax = t_objJson.p_GetItem3("RefineMdefRndMax", 0);
			m_equipMap.p_Add43(t_equip.m_id, t_equip);
		}
		return 0;
	}

	public final int p_LoadTreasureRefine() {
		c_JSONArray t_objJsons = p_GetJSONArray("TreasureRefine.json", "TreasureRefine");
		if (t_objJsons == null) {
			bb_std_lang.error("[TreasureRefine.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sTreasureRefine t_ts_refine = new c_sTreasureRefine().m_sTreasureRefine_new();
			t_ts_refine.m_id = t_objJson.p_GetItem3("Id", 0);
			t_ts_refine.m_TreasureId = t_objJson.p_GetItem3("TreasureId", 0);
			t_ts_refine.m_TreasureNum = t_objJson.p_GetItem3("TreasureNum", 0);
			t_ts_refine.m_PropertyName = t_objJson.p_GetItem2("PropertyName", "");
			t_ts_refine.m_RefineStones = t_objJson.p_GetItem3("RefineStones", 0);
			// The PropertyValue array is kept in file order as a list of ints.
			c_Enumerator7 t_2 = bb_std_lang.as(c_JSONArray.class, t_objJson.p_GetItem("PropertyValue")).p_ObjectEnumerator();
			while (t_2.p_HasNext()) {
				c_JSONDataItem t_node = t_2.p_NextObject();
				t_ts_refine.m_PropertyValue.p_AddLast30(t_node.p_ToInt());
			}
			m_treasureRefineMap.p_Add56(t_ts_refine.m_id, t_ts_refine);
		}
		return 0;
	}

	public final int p_LoadTreasure() {
		// Treasure config keyed by Id. p_AddItem reads the Bonuses and p_HeroWearTreasure reads
		// Place.
		c_JSONArray t_objJsons = p_GetJSONArray("Treasure.json", "Treasure");
		if (t_objJsons == null) {
			bb_std_lang.error("[Treasure.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sTreasure t_ts = new c_sTreasure().m_sTreasure_new();
			t_ts.m_id = t_objJson.p_GetItem3("Id", 0);
			t_ts.m_name = t_objJson.p_GetItem2("Name", "");
			t_ts.m_icon = t_objJson.p_GetItem3("Icon", 0);
			t_ts.m_star = t_objJson.p_GetItem3("Star", 0);
			t_ts.m_MaxLv = t_objJson.p_GetItem3("MaxLv", 0);
			t_ts.m_Aptitude = t_objJson.p_GetItem3("Aptitude", 0);
			t_ts.m_saleprice = t_objJson.p_GetItem3("SalePrice", 0);
			t_ts.m_description = t_objJson.p_GetItem2("Description", "");
			t_ts.m_IsMaterial = t_objJson.p_GetItem5("IsMaterial", false);
			t_ts.m_IsRefine = t_objJson.p_GetItem5("IsRefine", false);
			t_ts.m_IsRebirth = t_objJson.p_GetItem5("IsRebirth", false);
			t_ts.m_IsMelt = t_objJson.p_GetItem5("IsMelt", false);
			t_ts.m_Place = t_objJson.p_GetItem3("Place", 0);
			// Bonuses are keyed by OpenLv; p_AddItem applies those whose open level the treasure
			// has reached, using the float Val and ValAdd.
			c_Enumerator7 t_2 = bb_std_lang.as(c_JSONArray.class, t_objJson.p_GetItem("Bonuses")).p_ObjectEnumerator();
			while (t_2.p_HasNext()) {
				Class<c_JSONObject> c1 = c_JSONObject.class;
				c_JSONDataItem t_jsonItem1 = t_2.p_NextObject();
				c_JSONObject t_objJson1 = bb_std_lang.as(c1, t_jsonItem1);
				c_sBonuse t_bon = new c_sBonuse().m_sBonuse_new();
				t_bon.m_openlv = t_objJson1.p_GetItem3("OpenLv", 0);
				t_bon.m_pro = t_objJson1.p_GetItem2("Property", "");
				t_bon.m_val = t_objJson1.p_GetItem4("Val", 0.0f);
				t_bon.m_valadd = t_objJson1.p_GetItem4("ValAdd", 0.0f);
				t_ts.m_Bonuses.p_Add50(t_bon.m_openlv, t_bon);
			}
			m_treasureMap.p_Add45(t_ts.m_id, t_ts);
		}
		return 0;
	}

	public final int p_LoadGift() {
		// Gift config keyed by Id; p_GetItemStrInfo reads name and star for Gift entries.
		c_JSONArray t_objJsons = p_GetJSONArray("Gift.json", "Gift");
		if (t_objJsons == null) {
			bb_std_lang.error("[Gift.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sGift t_gift = new c_sGift().m_sGift_new();
			t_gift.m_id = t_objJson.p_GetItem3("Id", 0);
			t_gift.m_name = t_objJson.p_GetItem2("Name", "");
			t_gift.m_icon = t_objJson.p_GetItem3("Icon", 0);
			t_gift.m_description = t_objJson.p_GetItem2("Description", "");
			t_gift.m_star = t_objJson.p_GetItem3("Star", 0);
			t_gift.m_Cate = t_objJson.p_GetItem3("Cate", 0);
			t_gift.m_Sex = t_objJson.p_GetItem3("Sex", 0);
			t_gift.m_Exp = t_objJson.p_GetItem3("Exp", 0);
			m_giftMap.p_Add46(t_gift.m_id, t_gift);
		}
		return 0;
	}

	public final int p_LoadFavoriteHero() {
		// Builds per-hero favour bonuses for every favour level by repeating each hero's short
		// property list, scaled by the multiplier configured for each level.
		c_JSONObject t_objJsons = p_GetJSONObj("FavoriteHero.json", "FavoriteHero");
		if (t_objJsons == null) {
			bb_std_lang.error("[FavoriteHero.json] File Error");
		}
		m_favoritehero = new c_sFavoriteHero().m_sFavoriteHero_new();
		c_Enumerator7 t_ = bb_std_lang.as(c_JSONArray.class, t_objJsons.p_GetItem("Args")).p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			int t_minlv = t_objJson.p_GetItem3("MinLv", 0);
			int t_maxlv = t_objJson.p_GetItem3("MaxLv", 0);
			int t_arg = t_objJson.p_GetItem3("Arg", 0);
			// Args rows cover inclusive level ranges: MinLv 1, MaxLv 3 and Arg 2 give levels 1, 2
			// and 3 a multiplier of 2.
			for (int t_i = t_minlv; t_i <= t_maxlv; t_i++) {
				m_favoritehero.m_args.p_Add8(t_i, t_arg);
			}
		}
		c_JSONObjectEnumerator t_2 = bb_std_lang.as(c_JSONObject.class, t_objJsons.p_GetItem("Properties")).p_ObjectEnumerator();
		while (t_2.p_HasNext()) {
			c_JSONObjectMember t_objJson2 = t_2.p_NextObject();
			c_sFavoriteHeroProperties t_tempMap = new c_sFavoriteHeroProperties().m_sFavoriteHeroProperties_new();
			// Each hero's property list is numbered from 1 in file order before it is expanded.
			int t_lv = 1;
			c_Enumerator7 t_3 = bb_std_lang.as(c_JSONArray.class, t_objJson2.m_dataItem).p_ObjectEnumerator();
			while (t_3.p_HasNext()) {
				Class<c_JSONObject> c = c_JSONObject.class;
				c_JSONDataItem t_jsonItem2 = t_3.p_NextObject();
				c_JSONObject t_obj = bb_std_lang.as(c, t_jsonItem2);
				c_sFavoriteHeroType t_favoriteherotype = new c_sFavoriteHeroType().m_sFavoriteHeroType_new();
				t_favoriteherotype.m_lv = t_lv;
				t_favoriteherotype.m_type = t_obj.p_GetItem2("Property", "");
				t_favoriteherotype.m_val = t_obj.p_GetItem3("Val", 0);
				t_lv++;
				t_tempMap.m_pro.p_Add73(t_favoriteherotype.m_lv, t_favoriteherotype);
			}
			// Expand the per-hero property cycle over every level, scaled by that level's argument
			c_sFavoriteHeroProperties t_fheroMap = new c_sFavoriteHeroProperties().m_sFavoriteHeroProperties_new();
			int t_mapcount = t_tempMap.m_pro.p_Count();
			// Level i + 1 takes list entry (i mod list length) + 1, multiplied by the multiplier
			// for level i + 1. With the list [Atk 10, Hp 20] and multipliers 1, 1, 2, the hero
			// gets Atk 10, Hp 20, Atk 20. The multiplier keys must run from 1 to the count without
			// gaps, and each hero's list must be non-empty, because its length is the divisor.
			for (int t_i2 = 0; t_i2 < m_favoritehero.m_args.p_Count(); t_i2++) {
				int t_j = t_i2 % t_mapcount;
				c_sFavoriteHeroType t_temppro = t_tempMap.m_pro.p_Get2(t_j + 1);
				int t_tempargs = m_favoritehero.m_args.p_Get2(t_i2 + 1);
				c_sFavoriteHeroType t_realpro = new c_sFavoriteHeroType().m_sFavoriteHeroType_new();
				t_realpro.m_lv = t_i2 + 1;
				t_realpro.m_type = t_temppro.m_type;
				t_realpro.m_val = t_temppro.m_val * t_tempargs;
				t_fheroMap.m_pro.p_Add73(t_realpro.m_lv, t_realpro);
			}
			// The member name is the hero id written as text.
			int t_heroid = bb_std_lang._StringToInteger(t_objJson2.m_name.trim());
			m_favoritehero.m_favoriteheroMap.p_Add72(t_heroid, t_fheroMap);
		}
		return 0;
	}

	public final int p_LoadStarCfg() {
		// Star rows keyed by Id. p_GetHeroPropertie and p_GetActorTalentNum look up ids 1..n as
		// star levels and skip any id that has no row.
		c_JSONArray t_objJsons = p_GetJSONArray("Star.json", "Star");
		if (t_objJsons == null) {
			bb_std_lang.error("[Star.json] File Error");
		}
		c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
		while (t_.p_HasNext()) {
			Class<c_JSONObject> c = c_JSONObject.class;
			c_JSONDataItem t_jsonItem = t_.p_NextObject();
			c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
			c_sStarCfg t_starCfg = new c_sStarCfg().m_sStarCfg_new();
			t_starCfg.m_Id = t_objJson.p_GetItem3("Id", 0);
			t_starCfg.m_StarPlace = t_objJson.p_GetItem3("StarPlace", 0);
			t_starCfg.m_Name = t_objJson.p_GetItem2("Name", "");
			t_starCfg.m_Atk = t_objJson.p_GetItem3("Atk", 0);
			t_starCfg.m_Hp = t_objJson.p_GetItem3("Hp", 0);
			t_starCfg.m_Pdef = t_objJson.p_GetItem3("Pdef", 0);
			t_starCfg.m_Mdef = t_objJson.p_GetItem3("Mdef", 0);
			t_starCfg.m_StarNum = t_objJson.p_GetItem3("StarNum", 0);
			t_starCfg.m_UnlockTalent = t_objJson.p_GetItem3("UnlockTalent", 0);
			m_starCfgMap.p_Add36(t_starCfg.m_Id, t_starCfg);
		}
		return 0;
	}

	public final int p_LoadTreasureBlend(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		c_JSONArray t_objJsons=p_GetJSONArray("TreasureBlend.json","TreasureBlend");
		if(t_objJsons==null){
			bb_std_lang.error("[TreasureBlend.json] File Error");
		}
		t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			c_sTreasureBlend t_stb=(new c_sTreasureBlend()).m_sTreasureBlend_new();
			t_stb.m_id=t_objJson.p_GetItem3("Id",0);
			c_JSONArray t_ids=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Ids"));
			c_Enumerator7 t_2=t_ids.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				int t_chipid=t_2.p_NextObject().p_ToInt();
				// Zero or negative chip ids are skipped. Valid ids are stored as a set, each
				// mapped to itself.
				if(t_chipid>0){
					t_stb.m_chips.p_Add8(t_chipid,t_chipid);
				}
			}
			m_treasureblendMap.p_Add29(t_stb.m_id,t_stb);
		}
		return 0;
	}

	public final int p_LoadRaidersCfg(){
		c_JSONDataItem t_bsid=null;
		c_Enumerator7 t_=null;
		// The single values are read without defaults, and the two id arrays below become sets,
		// each id mapped to itself.
		c_JSONObject t_objJsons=p_GetJSONObj("Raiders.json","Raiders");
		if(t_objJsons==null){
			bb_std_lang.error("[Raiders.json] File Error");
		}
		m_raidersCfg=(new c_sRaiders()).m_sRaiders_new();
		m_raidersCfg.m_warfree_item=t_objJsons.p_GetItem("WarFree_Item").p_ToInt();
		m_raidersCfg.m_warfree_price=t_objJsons.p_GetItem("WarFree_Price").p_ToInt();
		m_raidersCfg.m_warfree_time=t_objJsons.p_GetItem("WarFree_Time").p_ToInt();
		m_raidersCfg.m_expend_ep=t_objJsons.p_GetItem("Expend_EP").p_ToInt();
		m_raidersCfg.m_opentime=t_objJsons.p_GetItem("OpenTime").p_ToInt();
		m_raidersCfg.m_closetime=t_objJsons.p_GetItem("CloseTime").p_ToInt();
		m_raidersCfg.m_playernum=t_objJsons.p_GetItem("PlayerNum").p_ToInt();
		m_raidersCfg.m_lognum=t_objJsons.p_GetItem("LogNum").p_ToInt();
		m_raidersCfg.m_explvarg=t_objJsons.p_GetItem("ExpLvArg").p_ToInt();
		m_raidersCfg.m_randomawardid=t_objJsons.p_GetItem("RandomAwardId").p_ToInt();
		m_raidersCfg.m_lvcoin_id=t_objJsons.p_GetItem("LvCoin_Id").p_ToInt();
		m_raidersCfg.m_refreshminlv=t_objJsons.p_GetItem("RefreshMinLv").p_ToInt();
		m_raidersCfg.m_refreshmaxlv=t_objJsons.p_GetItem("RefreshMaxLv").p_ToInt();
		c_JSONArray t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Battle_SecneId"));
		t_=t_objJsonA.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_bsid=t_.p_NextObject();
			m_raidersCfg.m_battle_sceneid.p_Add8(t_bsid.p_ToInt(),t_bsid.p_ToInt());
		}
		t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("TreasureFragmentIds"));
		c_JSONDataItem t_tfid=null;
		c_Enumerator7 t_2=t_objJsonA.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_tfid=t_2.p_NextObject();
			m_raidersCfg.m_treasurefragmentids.p_Add8(t_tfid.p_ToInt(),t_tfid.p_ToInt());
		}
		return 0;
	}

	public final int p_LoadWorldBossCfg(){
		// Award rows are keyed by their start rank (Rank1). Rate windows are keyed from 1 in file
		// order.
		c_JSONObject t_objJsons=p_GetJSONObj("WorldBoss.json","WorldBoss");
		if(t_objJsons==null){
			bb_std_lang.error("[WorldBoss.json] File Error");
		}
		m_WorldBossCfg=(new c_sWorldBoss()).m_sWorldBoss_new();
		m_WorldBossCfg.m_opentime=t_objJsons.p_GetItem("OpenTime").p_ToInt();
		m_WorldBossCfg.m_closetime=t_objJsons.p_GetItem("CloseTime").p_ToInt();
		m_WorldBossCfg.m_battle_cd=t_objJsons.p_GetItem("Battle_CD").p_ToInt();
		m_WorldBossCfg.m_coin_price=t_objJsons.p_GetItem("Hearten_Coin_Price").p_ToInt();
		m_WorldBossCfg.m_coin_addval=t_objJsons.p_GetItem("Hearten_Coin_AddVal").p_ToInt();
		m_WorldBossCfg.m_coin_toplimit=t_objJsons.p_GetItem("Hearten_Coin_Toplimit").p_ToInt();
		m_WorldBossCfg.m_gold_price=t_objJsons.p_GetItem("Hearten_Gold_Price").p_ToInt();
		m_WorldBossCfg.m_gold_addval=t_objJsons.p_GetItem("Hearten_Gold_AddVal").p_ToInt();
		m_WorldBossCfg.m_gold_toplimit=t_objJsons.p_GetItem("Hearten_Gold_Toplimit").p_ToInt();
		m_WorldBossCfg.m_clear_cd_price=t_objJsons.p_GetItem("Clear_CD_Price").p_ToInt();
		m_WorldBossCfg.m_dragon_kill_award=t_objJsons.p_GetItem("Dragon_Killer_Award").p_ToString();
		m_WorldBossCfg.m_battleid=t_objJsons.p_GetItem("BattleId").p_ToInt();
		c_JSONArray t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("WinAwards"));
		c_Enumerator7 t_=t_objJsonA.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			c_sWorldBossAward t_win_award=(new c_sWorldBossAward()).m_sWorldBossAward_new();
			t_win_award.m_start_rank=t_objJson.p_GetItem("Rank1").p_ToInt();
			t_win_award.m_end_rank=t_objJson.p_GetItem("Rank2").p_ToInt();
			t_win_award.m_award=t_objJson.p_GetItem("Award").p_ToString();
			m_WorldBossCfg.m_winaward.p_Add86(t_win_award.m_start_rank,t_win_award);
		}
		t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("LostAwards"));
		c_Enumerator7 t_2=t_objJsonA.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_JSONObject t_objJson2=bb_std_lang.as(c_JSONObject.class,t_2.p_NextObject());
			c_sWorldBossAward t_lose_award=(new c_sWorldBossAward()).m_sWorldBossAward_new();
			t_lose_award.m_start_rank=t_objJson2.p_GetItem("Rank1").p_ToInt();
			t_lose_award.m_end_rank=t_objJson2.p_GetItem("Rank2").p_ToInt();
			t_lose_award.m_award=t_objJson2.p_GetItem("Award").p_ToString();
			m_WorldBossCfg.m_loseaward.p_Add86(t_lose_award.m_start_rank,t_lose_award);
		}
		c_JSONObject t_objJson3=null;
		c_JSONArray t_heroRate=null;
		c_Enumerator7 t_5=null;
		c_JSONArray t_treasureRate=null;
		int t_rateidx=1;
		t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Rates"));
		c_Enumerator7 t_3=t_objJsonA.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			t_objJson3=bb_std_lang.as(c_JSONObject.class,t_3.p_NextObject());
			c_sWorldBossRates t_rate=(new c_sWorldBossRates()).m_sWorldBossRates_new();
			t_rate.m_starttime=t_objJson3.p_GetItem("StartTime").p_ToString();
			t_rate.m_endtime=t_objJson3.p_GetItem("EndTime").p_ToString();
			int t_idx=0;
			c_JSONArray t_objJsonA2=bb_std_lang.as(c_JSONArray.class,t_objJson3.p_GetItem("HeroRates"));
			c_Enumerator7 t_4=t_objJsonA2.p_ObjectEnumerator();
			while(t_4.p_HasNext()){
				t_heroRate=bb_std_lang.as(c_JSONArray.class,t_4.p_NextObject());
				// Each pair [id, rate] fills the same index of two parallel arrays, starting at 0
				// for every window, so the arrays in c_sWorldBossRates must have room for every
				// pair.
				t_rate.m_heroid[t_idx]=t_heroRate.m_values.p_Get2(0).p_ToInt();
				t_rate.m_herorate[t_idx]=t_heroRate.m_values.p_Get2(1).p_ToInt();
				t_idx+=1;
			}
			t_idx=0;
			t_objJsonA2=bb_std_lang.as(c_JSONArray.class,t_objJson3.p_GetItem("TreasureRates"));
			t_5=t_objJsonA2.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				t_treasureRate=bb_std_lang.as(c_JSONArray.class,t_5.p_NextObject());
				t_rate.m_treasureid[t_idx]=t_treasureRate.m_values.p_Get2(0).p_ToInt();
				t_rate.m_treasurerate[t_idx]=t_treasureRate.m_values.p_Get2(1).p_ToInt();
				t_idx+=1;
			}
			m_WorldBossCfg.m_rates.p_Add41(t_rateidx,t_rate);
			t_rateidx+=1;
		}
		return 0;
	}

	public final int p_LoadFileNameCfg(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		// index.json rows map Id to the Model file name in m_filenameMap.
		c_JSONArray t_objJsons=p_GetJSONArray("index.json","Index");
		if(t_objJsons==null){
			bb_std_lang.error("[index.json] File Error");
		}
		t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			int t_idx=t_objJson.p_GetItem3("Id",0);
			String t_filename=t_objJson.p_GetItem2("Model","");
			m_filenameMap.p_Add13(t_idx,t_filename);
		}
		return 0;
	}

	public final int p_LoadLanguageCfg(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		c_JSONObject t_objJsons=p_GetJSONObj("LanguageConfig.json","LanguageConfig");
		if(t_objJsons==null){
			bb_std_lang.error("[LanguageConfig.json] File Error");
		}
		// Only the zhCN column is read, and all three arrays share one map, so an id repeated
		// across Error, Information and Story ends up as a single key.
		c_JSONArray t_objJsonArray=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Error"));
		t_=t_objJsonArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			String t_strid=t_objJson.p_GetItem2("Id","");
			String t_str=t_objJson.p_GetItem2("zhCN","");
			m_langmgr.p_Add15(t_strid,t_str);
		}
		t_objJsonArray=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Information"));
		t_=t_objJsonArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			String t_strid2=t_objJson.p_GetItem2("Id","");
			String t_str2=t_objJson.p_GetItem2("zhCN","");
			m_langmgr.p_Add15(t_strid2,t_str2);
		}
		t_objJsonArray=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Story"));
		t_=t_objJsonArray.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			String t_strid3=t_objJson.p_GetItem2("Id","");
			String t_str3=t_objJson.p_GetItem2("zhCN","");
			m_langmgr.p_Add15(t_strid3,t_str3);
		}
		return 0;
	}

	public final int p_LoadRecruitHero(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		// Each RecruitHero row becomes one c_sRecruitHero keyed by Id.
		c_JSONArray t_objJsons=p_GetJSONArray("RecruitHero.json","RecruitHero");
		if(t_objJsons==null){
			bb_std_lang.error("[RecruitHero.json] File Error");
		}
		t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			c_sRecruitHero t_rhero=(new c_sRecruitHero()).m_sRecruitHero_new();
			t_rhero.m_Id=t_objJson.p_GetItem3("Id",0);
			t_rhero.m_Pic=t_objJson.p_GetItem2("Pic","");
			t_rhero.m_ExpendType=t_objJson.p_GetItem3("ExpendType",0);
			t_rhero.m_ExpendId=t_objJson.p_GetItem3("ExpendId",0);
			t_rhero.m_Price=t_objJson.p_GetItem3("Price",0);
			t_rhero.m_TenPrice=t_objJson.p_GetItem3("TenPrice",0);
			t_rhero.m_FreeInterval=t_objJson.p_GetItem3("FreeInterval",0);
			// BeginTime and EndTime are read as numbers and stored as their decimal text.
			t_rhero.m_BeginTime=String.valueOf(t_objJson.p_GetItem3("BeginTime",0));
			t_rhero.m_EndTime=String.valueOf(t_objJson.p_GetItem3("EndTime",0));
			c_JSONDataItem t_hitstar=t_objJson.p_GetItem("HitStar5");
			// HitStar5 is either an array or a value whose text is "NULL". Only the array form
			// creates m_HitStar5, so in the other case the field keeps whatever the new object
			// set.
			if(t_hitstar.p_ToString().compareTo("NULL")!=0){
				t_rhero.m_HitStar5=(new c_List30()).m_List_new();
				c_JSONArray t_times=bb_std_lang.as(c_JSONArray.class,t_hitstar);
				c_Enumerator7 t_2=t_times.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_JSONDataItem t_stime=t_2.p_NextObject();
					// Items are converted through their text, so ids written as strings parse the
					// same as plain numbers.
					t_rhero.m_HitStar5.p_AddLast30(bb_std_lang._StringToInteger(t_stime.p_ToString().trim()));
				}
			}
			c_JSONArray t_ids=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Heros"));
			c_Enumerator7 t_3=t_ids.p_ObjectEnumerator();
			while(t_3.p_HasNext()){
				c_JSONDataItem t_id=t_3.p_NextObject();
				t_rhero.m_Heros.p_AddLast30(bb_std_lang._StringToInteger(t_id.p_ToString().trim()));
			}
			m_rHeroMap.p_Add25(t_rhero.m_Id,t_rhero);
		}
		return 0;
	}

	public final int p_LoadTalentCfg(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		c_JSONArray t_objJsons=p_GetJSONArray("Talent.json","Talent");
		if(t_objJsons==null){
			bb_std_lang.error("[Talent.json] File Error");
		}
		t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			c_sTalent t_talentCfg=(new c_sTalent()).m_sTalent_new();
			// Talent rows use the upper-case "ID" member for their key, unlike the "Id" used by
			// the other files.
			t_talentCfg.m_id=t_objJson.p_GetItem3("ID",0);
			t_talentCfg.m_name=t_objJson.p_GetItem2("Name","");
			t_talentCfg.m_discretion=t_objJson.p_GetItem2("Discretion","");
			t_talentCfg.m_type=t_objJson.p_GetItem3("Type",0);
			t_talentCfg.m_isshow=t_objJson.p_GetItem3("IsShow",0);
			t_talentCfg.m_effect=t_objJson.p_GetItem2("Effect","");
			t_talentCfg.m_activetime=t_objJson.p_GetItem3("ActiveTime",0);
			t_talentCfg.m_lastingtime=t_objJson.p_GetItem3("LastingTime",0);
			t_talentCfg.m_priority=t_objJson.p_GetItem3("Priority",0);
			t_talentCfg.m_param1=t_objJson.p_GetItem2("Paramenter_1","");
			t_talentCfg.m_param2=t_objJson.p_GetItem2("Paramenter_2","");
			t_talentCfg.m_impactvalue1=t_objJson.p_GetItem2("ImpactValue_1","");
			t_talentCfg.m_impactvalue2=t_objJson.p_GetItem2("ImpactValue_2","");
			t_talentCfg.m_talenteffect1=t_objJson.p_GetItem2("TalentEffect1","");
			t_talentCfg.m_talenteffect2=t_objJson.p_GetItem2("TalentEffect2","");
			m_talentMap.p_Add71(t_talentCfg.m_id,t_talentCfg);
		}
		return 0;
	}

	public final int p_LoadInstanceCfg(){
		// Builds chapters with their star awards, normal and elite levels, plus the global
		// instance values and the event levels.
		c_JSONObject objJsons = p_GetJSONObj("Instance.json","Instance");
		if(objJsons==null){
			bb_std_lang.error("[Instance.json] File Error");
		}
		m_instanceCfg = new c_sInstance().m_sInstance_new();
		c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class,objJsons.p_GetItem("Chapter")).p_ObjectEnumerator();
		while(it.p_HasNext()){
			c_JSONObject arrItem = bb_std_lang.as(c_JSONObject.class,it.p_NextObject()) ;	
			c_sChapter chapter = new c_sChapter().m_sChapter_new();
			chapter.m_id = arrItem.p_GetItem3("Id",0);
			chapter.m_name = arrItem.p_GetItem2("Name","");
			
			// Star award pairs [star, award] are numbered from 1 in file order.
			int index=1;
			c_Enumerator7 StarAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("StarAward")).p_ObjectEnumerator();
			while(StarAtor.p_HasNext()){
				c_JSONArray JSon2 = bb_std_lang.as(c_JSONArray.class,StarAtor.p_NextObject());
				c_sStaraward saward = new c_sStaraward().m_sStaraward_new();
				saward.m_star = JSon2.m_values.p_Get2(0).p_ToInt();
				saward.m_award = JSon2.m_values.p_Get2(1).p_ToString();
				chapter.m_staraward.p_Add63(index, saward);
				index+=1;				
			}
			
			c_Enumerator7 NormalAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("NormalLevels")).p_ObjectEnumerator();
			while(NormalAtor.p_HasNext()){
				c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,NormalAtor.p_NextObject());
				c_sNormalLevel normal = new c_sNormalLevel().m_sNormalLevel_new();
				normal.m_id = NmItem.p_GetItem3("Id",0);
				normal.m_name = NmItem.p_GetItem2("Name","");
				normal.m_icon = NmItem.p_GetItem3("Icon",0);
				normal.m_difficulty = NmItem.p_GetItem3("Difficulty",0);
				normal.m_times = NmItem.p_GetItem3("Times",0);
				normal.m_ap = NmItem.p_GetItem3("AP",0);
				normal.m_soul = NmItem.p_GetItem3("Soul",0);
				normal.m_coin = NmItem.p_GetItem3("Coin",0);
				normal.m_award = NmItem.p_GetItem2("Award","");
				normal.m_plot = NmItem.p_GetItem3(("Plot"),(Integer)0);
				normal.m_excision= NmItem.p_GetItem3(("Excision"),(Integer)0);
				
				index=1;
				// Battle ids that are zero or below are skipped and the rest are numbered from 1
				// without gaps: [0, 5, 7] becomes {1: 5, 2: 7}.
				c_Enumerator7 BattleAtor=bb_std_lang.as(c_JSONArray.class,NmItem.p_GetItem("BattleId")).p_ObjectEnumerator();
				while(BattleAtor.p_HasNext()){
					c_JSONDataItem BattleItem = BattleAtor.p_NextObject();	
					if(BattleItem.p_ToInt()>0){
						normal.m_battleid.p_Add8(index,BattleItem.p_ToInt());
						index+=1;
					}
				}
				chapter.m_normal.p_Add64(normal.m_id,normal);
			}
			
			NormalAtor = bb_std_lang.as(c_JSONArray.class,arrItem.p_GetItem("EliteLevels")).p_ObjectEnumerator();
			while(NormalAtor.p_HasNext()){
				c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,NormalAtor.p_NextObject());
				c_sEliteLevel elite = new c_sEliteLevel().m_sEliteLevel_new();
				elite.m_id = NmItem.p_GetItem3("Id",0);
				elite.m_name = NmItem.p_GetItem2("Name","");
				elite.m_ap = NmItem.p_GetItem3("AP",0);
				elite.m_soul = NmItem.p_GetItem3("Soul",0);
				elite.m_coin = NmItem.p_GetItem3("Coin",0);
				elite.m_award = NmItem.p_GetItem2("Award","");
				elite.m_battleid = NmItem.p_GetItem3("BattleId",0);
				elite.m_depend = NmItem.p_GetItem3("DependLevel",0);
				elite.m_chapterid = chapter.m_id;
				
				// Elite levels are stored both under their chapter and in the global m_eliteCfg,
				// each with its chapter id, so they can be found without knowing the chapter.
				chapter.m_elite.p_Add60(elite.m_id, elite);
				m_eliteCfg.p_Add60(elite.m_id, elite);
			}
			
			m_instanceCfg.m_chapter.p_Add59(chapter.m_id, chapter);
		}	

		m_instanceCfg.m_normalexp_rate =objJsons.p_GetItem("NormalLevel_ExpRate").p_ToInt();
		m_instanceCfg.m_eliteexp=objJsons.p_GetItem("EliteLevel_Exp").p_ToInt();
		m_instanceCfg.m_mopup=objJsons.p_GetItem("MopUp_Interval").p_ToInt();
		m_instanceCfg.m_mopupmax=objJsons.p_GetItem("MopUp_Max").p_ToInt();
		m_instanceCfg.m_elite_times=objJsons.p_GetItem("EliteLevel_Times_Everyday").p_ToInt();
		
		// Event levels go into m_instanceCfg.m_events keyed by Id.
		c_Enumerator7 LevelsAtor  = bb_std_lang.as(c_JSONArray.class,objJsons.p_GetItem("EventLevel")).p_ObjectEnumerator();
		while(LevelsAtor.p_HasNext()){
			c_JSONObject NmItem = bb_std_lang.as(c_JSONObject.class,LevelsAtor.p_NextObject());
			c_sEventLevel eventlevel = new c_sEventLevel().m_sEventLevel_new();
			eventlevel.m_id = NmItem.p_GetItem3("Id",0);
			eventlevel.m_name = NmItem.p_GetItem2("Name","");
			eventlevel.m_icon = NmItem.p_GetItem3("Icon",0);
			eventlevel.m_difficulty = NmItem.p_GetItem3("Difficulty",0);
			eventlevel.m_times = NmItem.p_GetItem3("Times",0);
			eventlevel.m_award = NmItem.p_GetItem2("Award","");
			eventlevel.m_battleid= NmItem.p_GetItem3(("BattleId"),(Integer)0);

			m_instanceCfg.m_events.p_Add30(eventlevel.m_id, eventlevel);		

		}

		return 0;
	}	

	public final int p_LoadSkillCfg()	{
		// Each skill row also carries up to two buffs in columns suffixed 1 and 2.
		c_JSONArray objJsons = p_GetJSONArray("Skill.json","Skill");
		if(objJsons==null){
			bb_std_lang.error("[Skill.json] File Error");
		}
		c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();
		while(objEt.p_HasNext()){
			c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject()); 
			c_sSkill skillCfg = new c_sSkill().m_sSkill_new();
			skillCfg.m_id =  objItem.p_GetItem3("Id",(Integer)0);
			skillCfg.m_name = objItem.p_GetItem2("Name","");
			skillCfg.m_ismove =  objItem.p_GetItem3("IsMove",(Integer)0) ;			
			skillCfg.m_type = objItem.p_GetItem3("Type",(Integer)0);
			skillCfg.m_target = objItem.p_GetItem3("Target",(Integer)0);
			skillCfg.m_targetnum = objItem.p_GetItem3("TargetNum",(Integer)0);
			skillCfg.m_mindamage = objItem.p_GetItem3("MinDamage",(Integer)0);
			skillCfg.m_maxdamage = objItem.p_GetItem3("MaxDamage",(Integer)0);
			skillCfg.m_times = objItem.p_GetItem3("Times",(Integer)0);
			skillCfg.m_ignoredefrate = objItem.p_GetItem3("IgnoreDEFRate",(Integer)0);
			skillCfg.m_effectid = objItem.p_GetItem3("EffectId",(Integer)0);
			skillCfg.m_effect = objItem.p_GetItem2("Effect","");
			skillCfg.m_description = objItem.p_GetItem2("Description","");		
			for(int i=1;i<=2;i+=1){	
				int buffid=objItem.p_GetItem3("BuffId"+String.valueOf(i),(Integer)0);
				// A buff slot whose BuffId is 0 is skipped, so a skill can end up with zero, one
				// or two buffs in its list.
				if(buffid!=0){
					c_sBuff buffCfg = new c_sBuff().m_sBuff_new();
					buffCfg.m_id=objItem.p_GetItem3("BuffId"+String.valueOf(i),(Integer)0);
					buffCfg.m_lastinground=objItem.p_GetItem3("LastingRound"+String.valueOf(i),(Integer)0);
					buffCfg.m_pro=objItem.p_GetItem3("Probability"+String.valueOf(i),(Integer)0);
					buffCfg.m_param1=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_1",(Integer)0);
					buffCfg.m_param2=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_2",(Integer)0);
					buffCfg.m_param3=objItem.p_GetItem3("Parameters"+String.valueOf(i)+"_3",(Integer)0);
					buffCfg.m_activetime=objItem.p_GetItem3("ActiveTime"+String.valueOf(i),(Integer)0);		
					skillCfg.m_buff_List.p_AddLast46(buffCfg);
				}
			}
			m_skillMap.p_Add68(skillCfg.m_id, skillCfg);					
		}
		return 0;	
	}		

	public final int p_LoadEffectCfg(){
		// Each effect row has three numbered slots of type, area flag, file and offset, plus play,
		// music and hit timing values.
		c_JSONArray objJsons = p_GetJSONArray("effect.json","Effect");
		if(objJsons==null){
			bb_std_lang.error("[effect.json] File Error");
		}
		c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();		
		while(objEt.p_HasNext()){
			c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject()); 
			c_sEffect effect = new c_sEffect().m_sEffect_new();
			effect.m_id =  objItem.p_GetItem3("Id",(Integer)0);
			effect.m_heroname =objItem.p_GetItem2("HeroName","");
			
			effect.m_type1=objItem.p_GetItem3("Type1",(Integer)0);
			effect.m_isaoe1	=objItem.p_GetItem3("IsAOE1",(Integer)0);
			// Name fields are read as numbers.
			effect.m_file1=objItem.p_GetItem3("Name1",(Integer)0);
			effect.m_off_x1=objItem.p_GetItem3("Offx1",(Integer)0);
			effect.m_off_y1=objItem.p_GetItem3("Offy1",(Integer)0);
			effect.m_conditions1=objItem.p_GetItem2("Conditions1","");
			
			effect.m_type2=objItem.p_GetItem3("Type2",(Integer)0);
			effect.m_isaoe2=objItem.p_GetItem3("IsAOE2",(Integer)0);
			effect.m_file2=objItem.p_GetItem3("Name2",(Integer)0);
			effect.m_off_x2=objItem.p_GetItem3("Offx2",(Integer)0);
			effect.m_off_y2=objItem.p_GetItem3("Offy2",(Integer)0);
			effect.m_conditions2=objItem.p_GetItem2("Conditions2","");
			
			effect.m_type3=objItem.p_GetItem3("Type3",(Integer)0);
			effect.m_isaoe3=objItem.p_GetItem3("IsAOE3",(Integer)0);
			effect.m_file3=objItem.p_GetItem3("Name3",(Integer)0);
			effect.m_off_x3=objItem.p_GetItem3("Offx3",(Integer)0);
			effect.m_off_y3=objItem.p_GetItem3("Offy3",(Integer)0);
			
			effect.m_play  =objItem.p_GetItem3("Play",(Integer)0);
			effect.m_musicid  =objItem.p_GetItem3("Musicid",(Integer)0);
			
			effect.m_hitindex=objItem.p_GetItem3("Hitindex",(Integer)0);
			effect.m_t0=objItem.p_GetItem3("T0",(Integer)0);
			effect.m_v=objItem.p_GetItem3("V",(Integer)0);
			
			m_effectMap.p_Add84(effect.m_id, effect);					
		}
		return 0;	
	}		

	public final int p_LoadMonsterCfg(){
		c_JSONArray objJsons = p_GetJSONArray("Monster.json","Monster");
		if(objJsons==null){
			bb_std_lang.error("[Monster.json] File Error");
		}

			// Must run after p_LoadKeyValue, because the max stats need the level count;
			// p_LoadFiles loads index 0 before 24.
			c_Enumerator7 objEt = objJsons.p_ObjectEnumerator();
			while(objEt.p_HasNext()){
				c_JSONObject objItem = bb_std_lang.as(c_JSONObject.class,objEt.p_NextObject());
				c_sHero monster = new c_sHero().m_sHero_new();
				monster.m_id = objItem.p_GetItem3("Id",(Integer)0);
				monster.m_name =objItem.p_GetItem2("Name","");
				monster.m_model = objItem.p_GetItem3("Model",(Integer)0);
				monster.m_sex = objItem.p_GetItem3("Sex",(Integer)0);
				monster.m_race = objItem.p_GetItem3("Race",(Integer)0) ;
				monster.m_occupation = objItem.p_GetItem3("Occupation",(Integer)0);
				monster.m_hp = objItem.p_GetItem3("Hp",(Integer)0);
				monster.m_atk = objItem.p_GetItem3("Atk",(Integer)0);
				monster.m_pdef = objItem.p_GetItem3("Pdef",(Integer)0);
				monster.m_mdef = objItem.p_GetItem3("Mdef",(Integer)0);
				monster.m_lvhp = objItem.p_GetItem3("LvHp",(Integer)0);
				monster.m_lvatk = objItem.p_GetItem3("LvAtk",(Integer)0);
				monster.m_lvpdef = objItem.p_GetItem3("LvPdef",(Integer)0);
				monster.m_lvmdef = objItem.p_GetItem3("LvMdef",(Integer)0);
				monster.m_hit = objItem.p_GetItem3("Hit",(Integer)0);
				monster.m_avo = objItem.p_GetItem3("Avo",(Integer)0);
				monster.m_cri = objItem.p_GetItem3("Cri",(Integer)0);
				monster.m_resilience = objItem.p_GetItem3("Resilience",(Integer)0);
				monster.m_blk = objItem.p_GetItem3("Blk",(Integer)0);
				monster.m_brk = objItem.p_GetItem3("Brk",(Integer)0);
				monster.m_skillid1 = objItem.p_GetItem3("SkillId1",(Integer)0);
				monster.m_skillid2 = objItem.p_GetItem3("SkillId2",(Integer)0);
				monster.m_critimes = objItem.p_GetItem3("CritCoefficient",(Integer)0);
				monster.m_lv = objItem.p_GetItem3("Lv",(Integer)0);
				monster.m_type = objItem.p_GetItem3("Type",(Integer)0);

				// max stats: base value plus per-level growth (in hundredths) over all player levels above the first
				monster.m_maxhp = monster.m_hp + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvhp/100;
				// With 100 levels, Atk 500 and LvAtk 1000 give maxatk 500 + 99 * 1000 / 100 =
				// 1490.
				monster.m_maxatk = monster.m_atk + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvatk/100;
				monster.m_maxpdef = monster.m_pdef + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvpdef/100;
				monster.m_maxmdef = monster.m_mdef + (m_keyvalue.m_Player_Exp.p_Count()-1)*monster.m_lvmdef/100;					

				c_Enumerator7 talentAtor = bb_std_lang.as(c_JSONArray.class,objItem.p_GetItem("TalentId")).p_ObjectEnumerator();
				while(talentAtor.p_HasNext()){
					c_JSONDataItem talent = talentAtor.p_NextObject();
					monster.m_skilltalent.p_AddLast30(talent.p_ToInt());
				}

				// Monsters share m_heroMap with the heroes that p_LoadHeroCfg adds at index 25.
				m_heroMap.p_Add11(monster.m_id, monster);
			}

		return 0;	
	}		

	public final int p_LoadHeroCfg(){
		// Hero config keyed by Id. Its talent and unlock lists keep file order, and the combo
		// loaders later append to m_herocombolist and m_equipcombolist.
		c_JSONArray t_objJsons=p_GetJSONArray("Hero.json","Hero");
		if((t_objJsons)==null){
			bb_std_lang.error("[Hero.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sHero t_hero=new c_sHero().m_sHero_new();
			t_hero.m_id=t_objJson.p_GetItem3("Id",0);
			t_hero.m_name=t_objJson.p_GetItem2("Name","");
			t_hero.m_text=t_objJson.p_GetItem2("Text","");
			t_hero.m_model=t_objJson.p_GetItem3("Model",0);
			t_hero.m_icon=t_objJson.p_GetItem3("Icon",0);
			t_hero.m_star=t_objJson.p_GetItem3("Star",0);
			t_hero.m_aptitude=t_objJson.p_GetItem3("Aptitude",0);
			t_hero.m_saleprice=t_objJson.p_GetItem3("SalePrice",0);
			t_hero.m_sex=t_objJson.p_GetItem3("Sex",0);
			t_hero.m_race=t_objJson.p_GetItem3("Race",0);
			t_hero.m_occupation=t_objJson.p_GetItem3("Occupation",0);
			t_hero.m_hp=t_objJson.p_GetItem3("Hp",0);
			t_hero.m_atk=t_objJson.p_GetItem3("Atk",0);
			t_hero.m_pdef=t_objJson.p_GetItem3("Pdef",0);
			t_hero.m_mdef=t_objJson.p_GetItem3("Mdef",0);
			t_hero.m_lvhp=t_objJson.p_GetItem3("LvHp",0);
			t_hero.m_lvatk=t_objJson.p_GetItem3("LvAtk",0);
			t_hero.m_lvpdef=t_objJson.p_GetItem3("LvPdef",0);
			t_hero.m_lvmdef=t_objJson.p_GetItem3("LvMdef",0);
			t_hero.m_skillid1=t_objJson.p_GetItem3("SkillId1",0);
			t_hero.m_skillid2=t_objJson.p_GetItem3("SkillId2",0);
			c_Enumerator7 t_talentEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("TalentId")).p_ObjectEnumerator();
			while(t_talentEnum.p_HasNext()){
				t_hero.m_skilltalent.p_AddLast30(t_talentEnum.p_NextObject().p_ToInt());
			}
			// Unlock costs of the talents, in unlock order: entry n is the (n+1)th talent.
			c_Enumerator7 t_unchainEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Unchain")).p_ObjectEnumerator();
			while(t_unchainEnum.p_HasNext()){
				c_JSONObject t_node=bb_std_lang.as(c_JSONObject.class,t_unchainEnum.p_NextObject());
				c_sUnchain t_unchain=new c_sUnchain().m_sUnchain_new();
				t_unchain.m_id=t_node.p_GetItem3("Id",0);
				t_unchain.m_need_lv=t_node.p_GetItem3("NeedLv",0);
				t_unchain.m_need_expend=t_node.p_GetItem2("NeedExpend","");
				t_unchain.m_need_stone=t_node.p_GetItem3("NeedStone",0);
				t_hero.m_herotalentlist.p_AddLast47(t_unchain);
			}
			m_heroMap.p_Add11(t_hero.m_id,t_hero);
		}
		return 0;
	}

	public final int p_LoadDropGroupCfg(){
		// Drop group rows keyed by Id, each with an item id, probability and drop count defaulting
		// to 0.
		c_JSONArray t_objJsons=p_GetJSONArray("DropGroup.json","DropGroup");
		if((t_objJsons)==null){
			bb_std_lang.error("[DropGroup.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sDropGroup t_dropgroup=new c_sDropGroup().m_sDropGroup_new();
			t_dropgroup.m_id=t_objJson.p_GetItem3("Id",0);
			t_dropgroup.m_itemid=t_objJson.p_GetItem3("ItemId",0);
			t_dropgroup.m_pro=t_objJson.p_GetItem3("Probability",0);
			t_dropgroup.m_dropcount=t_objJson.p_GetItem3("DropCount",0);
			m_dropgroupMap.p_Add78(t_dropgroup.m_id,t_dropgroup);
		}
		return 0;
	}

	public final int p_LoadItemCfg(){
		// Item config keyed by Id. CanUse defaults to false and IsShow to true when absent.
		c_JSONArray t_objJsons=p_GetJSONArray("Item.json","Item");
		if((t_objJsons)==null){
			bb_std_lang.error("[Item.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sItem t_item=new c_sItem().m_sItem_new();
			t_item.m_id=t_objJson.p_GetItem3("Id",0);
			t_item.m_name=t_objJson.p_GetItem2("Name","");
			t_item.m_icon=t_objJson.p_GetItem3("Icon",0);
			t_item.m_star=t_objJson.p_GetItem3("Star",0);
			t_item.m_saleprice=t_objJson.p_GetItem3("SalePrice",0);
			t_item.m_description=t_objJson.p_GetItem2("Description","");
			t_item.m_canuse=t_objJson.p_GetItem5("CanUse",false);
			// Effect is a "Type:Name:value" text, e.g. "Property:Exp:100".
			t_item.m_effect=t_objJson.p_GetItem2("Effect","");
			t_item.m_isshow=t_objJson.p_GetItem5("IsShow",true);
			m_itemMap.p_Add44(t_item.m_id,t_item);
		}
		return 0;
	}

	public final int p_LoadLotteryCfg(){
		// Lottery weights keyed by Id.
		c_JSONArray t_objJsons=p_GetJSONArray("Lottery.json","Lottery");
		if((t_objJsons)==null){
			bb_std_lang.error("[Lottery.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sLottery t_lottery=new c_sLottery().m_sLottery_new();
			t_lottery.m_id=t_objJson.p_GetItem3("Id",0);
			t_lottery.m_commonweight=t_objJson.p_GetItem3("CommonWeight",0);
			t_lottery.m_seniorweight=t_objJson.p_GetItem3("SeniorWeight",0);
			t_lottery.m_lastingweight=t_objJson.p_GetItem3("LastingWeight",0);
			m_lotteryMap.p_Add77(t_lottery.m_id,t_lottery);
		}
		return 0;
	}

	public final int p_LoadCopyGroupCfg(){
		// Copy groups keyed by Id; CopyIds is kept as a list in file order.
		c_JSONArray t_objJsons=p_GetJSONArray("CopyGroup.json","CopyGroup");
		if((t_objJsons)==null){
			bb_std_lang.error("[CopyGroup.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_gCopyGroupInfo t_group=new c_gCopyGroupInfo().m_gCopyGroupInfo_new();
			t_group.m_groupid=t_objJson.p_GetItem3("Id",0);
			t_group.m_groupname=t_objJson.p_GetItem2("Name","");
			t_group.m_icon=t_objJson.p_GetItem3("Icon",0);
			t_group.m_postposition=t_objJson.p_GetItem3("Position",0);
			t_group.m_reward_box_star1=t_objJson.p_GetItem3("RewardBox1",0);
			t_group.m_reward_box_star2=t_objJson.p_GetItem3("RewardBox2",0);
			t_group.m_reward_box_star3=t_objJson.p_GetItem3("RewardBox3",0);
			c_Enumerator7 t_idEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("CopyIds")).p_ObjectEnumerator();
			while(t_idEnum.p_HasNext()){
				t_group.m_gourpid_arr.p_AddLast30(t_idEnum.p_NextObject().p_ToInt());
			}
			m_copygroupMap.p_Add88(t_group.m_groupid,t_group);
		}
		return 0;
	}

	public final int p_LoadBuffCfg(){
		c_JSONArray t_objJsons=p_GetJSONArray("Buff.json","Buff");
		if((t_objJsons)==null){
			bb_std_lang.error("[Buff.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sBuffInfo t_buff=new c_sBuffInfo().m_sBuffInfo_new();
			t_buff.m_id=t_objJson.p_GetItem3("Id",0);
			// EffectId 0 means the buff shows through its special effects (e.g. "Stone") instead
			// of an effect sprite.
			t_buff.m_effectid=t_objJson.p_GetItem3("EffectId",0);
			// Empty pieces are skipped, so "Stone,,Freeze" stores two entries and an empty
			// SpecialEffect stores none.
			String[] t_special=bb_std_lang.split(t_objJson.p_GetItem2("SpecialEffect",""),",");
			for(int t_i=0;t_i<bb_std_lang.length(t_special);t_i+=1){
				if(t_special[t_i].length()!=0){
					t_buff.m_specialeffect.p_AddLast12(t_special[t_i]);
				}
			}
			m_buffMap.p_Add76(t_buff.m_id,t_buff);
		}
		return 0;
	}

	public final int p_LoadBuffEffectCfg(){
		// Buff effect rows keyed by Id with the first slot's loop, offset and additive flag.
		c_JSONArray t_objJsons=p_GetJSONArray("BuffEffect.json","BuffEffect");
		if((t_objJsons)==null){
			bb_std_lang.error("[BuffEffect.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sBuffEffect t_effect=new c_sBuffEffect().m_sBuffEffect_new();
			// The Id also names the effect's animation in index.json.
			t_effect.m_id=t_objJson.p_GetItem3("Id",0);
			t_effect.m_loop1=t_objJson.p_GetItem3("Loop1",0);
			t_effect.m_offx1=t_objJson.p_GetItem3("Offx1",0);
			t_effect.m_offy1=t_objJson.p_GetItem3("Offy1",0);
			t_effect.m_isadd1=t_objJson.p_GetItem3("IsAdd1",0);
			m_buffeffectMap.p_Add75(t_effect.m_id,t_effect);
		}
		return 0;
	}

	public final int p_LoadGrowTaskCfg(){
		c_JSONArray t_objJsons=p_GetJSONArray("GrowTask.json","GrowTask");
		if((t_objJsons)==null){
			bb_std_lang.error("[GrowTask.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sGrowTask t_task=new c_sGrowTask().m_sGrowTask_new();
			int t_seriesid=t_objJson.p_GetItem3("SeriesId",0);
			// Tasks of a series are numbered from 1 by Index; the next task is Index+1.
			t_task.m_index=t_objJson.p_GetItem3("Index",0);
			t_task.m_icon=t_objJson.p_GetItem3("Icon",0);
			t_task.m_name=t_objJson.p_GetItem2("Name","");
			t_task.m_description=t_objJson.p_GetItem2("Description","");
			t_task.m_depend=t_objJson.p_GetItem2("Depend","");
			t_task.m_dependaction=t_objJson.p_GetItem2("DependAction","");
			t_task.m_dependactionarg1=t_objJson.p_GetItem3("DependActionArg1",0);
			t_task.m_award=t_objJson.p_GetItem2("Award","");
			t_task.m_link=t_objJson.p_GetItem2("Link","");
			// Rows are grouped by SeriesId; a series is created the first time its id appears.
			c_sSeriesTask t_series=m_growtaskMap.p_Get2(t_seriesid);
			if((t_series)==null){
				t_series=new c_sSeriesTask().m_sSeriesTask_new();
				t_series.m_seriesid=t_seriesid;
				m_growtaskMap.p_Add19(t_seriesid,t_series);
			}
			t_series.m_taskMap.p_Add21(t_task.m_index,t_task);
		}
		return 0;
	}

	public final int p_LoadLivenessTaskCfg(){
		// Liveness tasks keyed by Id.
		c_JSONArray t_objJsons=p_GetJSONArray("LivenessTask.json","LivenessTask");
		if((t_objJsons)==null){
			bb_std_lang.error("[LivenessTask.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			c_JSONObject t_objJson=bb_std_lang.as(c_JSONObject.class,t_itemEnum.p_NextObject());
			c_sLivenessTask t_task=new c_sLivenessTask().m_sLivenessTask_new();
			t_task.m_taskid=t_objJson.p_GetItem3("Id",0);
			t_task.m_name=t_objJson.p_GetItem2("Name","");
			t_task.m_liveness=t_objJson.p_GetItem3("Liveness",0);
			// The task is done once its state reaches this count.
			t_task.m_dependactionarg1=t_objJson.p_GetItem3("DependActionArg1",0);
			t_task.m_link=t_objJson.p_GetItem2("Link","");
			m_livenesstaskMap.p_Add34(t_task.m_taskid,t_task);
		}
		return 0;
	}

	public final int p_LoadLivenessAwardCfg(){
		c_JSONObject t_objJsons=p_GetJSONObj("LivenessAward.json","LivenessAward");
		if((t_objJsons)==null){
			bb_std_lang.error("[LivenessAward.json] File Error");
		}
		int t_idx=1;
		c_JSONObjectEnumerator t_memberEnum=t_objJsons.p_ObjectEnumerator();
		while(t_memberEnum.p_HasNext()){
			c_JSONObjectMember t_node=t_memberEnum.p_NextObject();
			c_sLivenessAward t_liveaward=new c_sLivenessAward().m_sLivenessAward_new();
			// Each member name is a liveness threshold given as text, and its value is the award
			// text. Entries are numbered from 1 in the order the object enumerator yields them.
			t_liveaward.m_val=bb_std_lang._StringToInteger(t_node.m_name.trim());
			t_liveaward.m_award=t_node.m_dataItem.p_ToString();
			m_livenessawardMap.p_Add35(t_idx,t_liveaward);
			t_idx+=1;
		}
		return 0;
	}

	public final int p_LoadBattleCfg(){
		// Each Battle row holds sections numbered from 1 in file order. Within a section, monsters
		// are keyed by their ArrayPlace.
		c_JSONArray t_objJsons=p_GetJSONArray("Battle.json","Battle");
		if((t_objJsons)==null){
			bb_std_lang.error("[Battle.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sBattle t_battleCfg=new c_sBattle().m_sBattle_new();
			int t_idx=1;
			c_Enumerator7 t_sectionEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Sections")).p_ObjectEnumerator();
			while(t_sectionEnum.p_HasNext()){
				c_JSONDataItem t_node=t_sectionEnum.p_NextObject();
				c_sSections t_section=new c_sSections().m_sSections_new();
				t_section.m_sceneid=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("SceneId",0);
				t_section.m_maxround=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("MaxRound",0);
				t_section.m_hprecovery=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("HpRecovery",0);
				t_section.m_bosspos=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("BossPos",0);
				// BossScale defaults to 1.0 when absent.
				t_section.m_bossscale=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem4("BossScale",1.0f);
				c_Enumerator7 t_monsterEnum=bb_std_lang.as(c_JSONArray.class,bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem("Monsters")).p_ObjectEnumerator();
				while(t_monsterEnum.p_HasNext()){
					c_JSONDataItem t_monster=t_monsterEnum.p_NextObject();
					c_sMonsterBattleInfo t_monsterinfo=new c_sMonsterBattleInfo().m_sMonsterBattleInfo_new();
					t_monsterinfo.m_id=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem3("Id",0);
					t_monsterinfo.m_lv=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem3("Lv",0);
					t_monsterinfo.m_pos=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem3("ArrayPlace",0);
					t_monsterinfo.m_isboss=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem5("IsBoss",false);
					t_monsterinfo.m_upproerty=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem2("UpProperty","");
					t_monsterinfo.m_uprate=bb_std_lang.as(c_JSONObject.class,t_monster).p_GetItem3("UpRate",0);
					t_section.m_monsters.p_Add89(t_monsterinfo.m_pos,t_monsterinfo);
				}
				t_battleCfg.m_sections.p_Add90(t_idx,t_section);
				t_idx+=1;
			}
			// The battle id is read after the sections are built but before the battle is stored,
			// so the map key is the row's Id.
			t_battleCfg.m_id=t_objJson.p_GetItem3("Id",0);
			m_battleMap.p_Add91(t_battleCfg.m_id,t_battleCfg);
		}
		return 0;
	}

	public final int p_LoadPlotBubbleCfg(){
		c_JSONArray t_objJsons=p_GetJSONArray("PlotBubble.json","PlotBubble");
		if((t_objJsons)==null){
			bb_std_lang.error("[PlotBubble.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sPlotBubble t_plotbubble=new c_sPlotBubble().m_sPlotBubble_new();
			t_plotbubble.m_id=t_objJson.p_GetItem3("Id",0);
			// All five content slots are stored, with missing ones as empty strings, so slots 1 to
			// 5 always exist in every bubble.
			for(int t_i=1;t_i<=5;t_i+=1){
				t_plotbubble.m_content.p_Add13(t_i,t_objJson.p_GetItem2("Content"+String.valueOf(t_i),""));
			}
			m_plotbubbleMap.p_Add92(t_plotbubble.m_id,t_plotbubble);
		}
		return 0;
	}

	public final int p_LoadPlotConfigCfg(){
		c_JSONArray t_objJsons=p_GetJSONArray("PlotConfig.json","PlotConfig");
		if((t_objJsons)==null){
			bb_std_lang.error("[PlotConfig.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sPlotConfig t_plotconfig=new c_sPlotConfig().m_sPlotConfig_new();
			t_plotconfig.m_plot=t_objJson.p_GetItem3("Plot",0);
			t_plotconfig.m_type=t_objJson.p_GetItem3("Type",0);
			t_plotconfig.m_term=t_objJson.p_GetItem3("Term",0);
			t_plotconfig.m_pos=t_objJson.p_GetItem3("Pos",0);
			t_plotconfig.m_imgheroid=t_objJson.p_GetItem3("Object",0);
			t_plotconfig.m_content=t_objJson.p_GetItem2("Content","");
			// Rows are grouped by Plot and then by Term, and each group is created the first time
			// its key appears.
			c_sPlotConfigMap t_plotmap=this.m_plotconfigMap.p_Get2(t_plotconfig.m_plot);
			if((t_plotmap)==null){
				t_plotmap=new c_sPlotConfigMap().m_sPlotConfigMap_new();
				t_plotmap.m_plot=t_plotconfig.m_plot;
				m_plotconfigMap.p_Add93(t_plotmap.m_plot,t_plotmap);
			}
			c_sPlotTerm t_plottermmap=t_plotmap.m_plottermmap.p_Get2(t_plotconfig.m_term);
			if((t_plottermmap)==null){
				t_plottermmap=new c_sPlotTerm().m_sPlotTerm_new();
				t_plottermmap.m_term=t_plotconfig.m_term;
				t_plotmap.m_plottermmap.p_Add94(t_plottermmap.m_term,t_plottermmap);
			}
			// The key is the current entry count, so rows within a term are numbered from 0 in
			// file order.
			t_plottermmap.m_termmap.p_Add95(t_plottermmap.m_termmap.p_Count(),t_plotconfig);
		}
		return 0;
	}

	public final int p_LoadHeroComboCfg(){
		// Runs after p_LoadHeroCfg (index 39 after 25) so that each listed hero's config can
		// record the combo id. An id with no hero config still goes into the combo's hero list.
		c_JSONArray t_objJsons=p_GetJSONArray("HeroCombo.json","HeroCombo");
		if((t_objJsons)==null){
			bb_std_lang.error("[HeroCombo.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sHeroComboCfg t_herocombocfg=new c_sHeroComboCfg().m_sHeroComboCfg_new();
			t_herocombocfg.m_id=t_objJson.p_GetItem3("Id",0);
			t_herocombocfg.m_name=t_objJson.p_GetItem2("Name","");
			t_herocombocfg.m_description=t_objJson.p_GetItem2("Description","");
			t_herocombocfg.m_hprate=t_objJson.p_GetItem3("HpRate",0);
			t_herocombocfg.m_atkrate=t_objJson.p_GetItem3("AtkRate",0);
			t_herocombocfg.m_pdefrate=t_objJson.p_GetItem3("PdefRate",0);
			t_herocombocfg.m_mdefrate=t_objJson.p_GetItem3("MdefRate",0);
			c_Enumerator7 t_heroIdEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("HeroId")).p_ObjectEnumerator();
			while(t_heroIdEnum.p_HasNext()){
				c_JSONDataItem t_node=t_heroIdEnum.p_NextObject();
				c_sHero t_herocfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_ToInt());
				if((t_herocfg)!=null){
					t_herocfg.m_herocombolist.p_AddLast30(t_herocombocfg.m_id);
				}
				t_herocombocfg.m_heroidList.p_AddLast30(t_node.p_ToInt());
			}
			m_herocomboCfgMap.p_Add70(String.valueOf(t_herocombocfg.m_id),t_herocombocfg);
		}
		return 0;
	}

	public final int p_LoadEquipComboCfg(){
		// Must run after the hero configs exist, because each row appends its Key to the hero's
		// m_equipcombolist. Type, Key, Name and Description are read without defaults.
		c_JSONArray t_objJsons=p_GetJSONArray("EquipmentCombo.json","EquipmentCombo");
		if((t_objJsons)==null){
			bb_std_lang.error("[EquipmentCombo.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sEquipmentComboCfg t_equipcombocfg=new c_sEquipmentComboCfg().m_sEquipmentComboCfg_new();
			t_equipcombocfg.m_heroId=t_objJson.p_GetItem3("HeroId",0);
			t_equipcombocfg.m_type=t_objJson.p_GetItem("Type").p_ToString();
			t_equipcombocfg.m_key=t_objJson.p_GetItem("Key").p_ToInt();
			t_equipcombocfg.m_name=t_objJson.p_GetItem("Name").p_ToString();
			t_equipcombocfg.m_description=t_objJson.p_GetItem("Description").p_ToString();
			c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_equipcombocfg.m_heroId);
			if((t_heroCfg)!=null){
				t_heroCfg.m_equipcombolist.p_AddLast30(t_equipcombocfg.m_key);
			}
			c_JSONObject t_addonproObj=bb_std_lang.as(c_JSONObject.class,t_objJson.p_GetItem("Properties"));
			// Properties is optional. When present, every member becomes a name to int entry in
			// m_addonProMap, where p_GetHeroPropertie reads the four rate names.
			if((t_addonproObj)!=null){
				c_KeyEnumerator t_keyEnum=t_addonproObj.m_values.p_Keys().p_ObjectEnumerator();
				while(t_keyEnum.p_HasNext()){
					String key=t_keyEnum.p_NextObject();
					int value=t_addonproObj.p_GetItem3(key,0);
					t_equipcombocfg.m_addonProMap.p_Add26(key,value);
				}
			}
			m_equipcombocfgCfgMap.p_Add69(String.valueOf(t_equipcombocfg.m_heroId)+String.valueOf(t_equipcombocfg.m_key),t_equipcombocfg);
		}
		return 0;
	}

	public final int p_LoadLvUpAwardCfg(){
		c_JSONArray t_objJsons=p_GetJSONArray("LvUpAward.json","LvUpAward");
		if((t_objJsons)==null){
			bb_std_lang.error("[LvUpAward.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			int t_lv=t_objJson.p_GetItem3("Lv",0);
			String t_unlockapi=t_objJson.p_GetItem2("UnlockApi","");
			// UnlockApi and UnlockModule are comma-separated lists; empty pieces are skipped.
			String[] t_api=bb_std_lang.split(t_unlockapi,",");
			String t_award=t_objJson.p_GetItem2("Award","");
			String t_unlockmodule=t_objJson.p_GetItem2("UnlockModule","");
			String[] t_model=bb_std_lang.split(t_unlockmodule,",");
			String t_text=t_objJson.p_GetItem2("Text","");
			String t_icon=t_objJson.p_GetItem2("Icon","");
			String t_showmsg=t_objJson.p_GetItem2("ShowMsg","");
			String t_goto=t_objJson.p_GetItem2("GoInterface","");
			// Each api gets its own copy that keeps the full module text, and each module gets a
			// copy that keeps the full api text. UnlockApi "a,b" with UnlockModule "m" gives api
			// entries "a" and "b" and a module entry "m", plus one entry for the row's level.
			for(int t_i=0;t_i<bb_std_lang.length(t_api);t_i+=1){
				if(t_api[t_i].length()!=0){
					c_sLvUpAward t_lvup=new c_sLvUpAward().m_sLvUpAward_new();
					t_lvup.m_lv=t_lv;
					t_lvup.m_unlockapi=t_api[t_i];
					t_lvup.m_award=t_award;
					t_lvup.m_unlockmodule=t_unlockmodule;
					t_lvup.m_text=t_text;
					t_lvup.m_icon=t_icon;
					t_lvup.m_showmsg=t_showmsg;
					t_lvup.m_goto=t_goto;
					m_lvupbyapiMap.p_Add28(t_lvup.m_unlockapi,t_lvup);
				}
			}
			for(int t_i2=0;t_i2<bb_std_lang.length(t_model);t_i2+=1){
				if(t_model[t_i2].length()!=0){
					c_sLvUpAward t_lvup2=new c_sLvUpAward().m_sLvUpAward_new();
					t_lvup2.m_lv=t_lv;
					t_lvup2.m_unlockapi=t_unlockapi;
					t_lvup2.m_award=t_award;
					t_lvup2.m_unlockmodule=t_model[t_i2];
					t_lvup2.m_text=t_text;
					t_lvup2.m_icon=t_icon;
					t_lvup2.m_showmsg=t_showmsg;
					t_lvup2.m_goto=t_goto;
					m_lvupbymoduleMap.p_Add28(t_lvup2.m_unlockmodule,t_lvup2);
				}
			}
			c_sLvUpAward t_lvup3=new c_sLvUpAward().m_sLvUpAward_new();
			t_lvup3.m_lv=t_lv;
			t_lvup3.m_unlockapi=t_unlockapi;
			t_lvup3.m_award=t_award;
			t_lvup3.m_unlockmodule=t_unlockmodule;
			t_lvup3.m_text=t_text;
			t_lvup3.m_icon=t_icon;
			t_lvup3.m_showmsg=t_showmsg;
			t_lvup3.m_goto=t_goto;
			m_lvupbylvMap.p_Add61(t_lvup3.m_lv,t_lvup3);
		}
		return 0;
	}

	public final int p_LoadDragonBoxCfg(){
		// Chest rows fill parallel arrays from index 0, and price rows are then matched to the
		// first three chests.
		c_JSONObject t_objJsons=p_GetJSONObj("Chest.json","Chest");
		if((t_objJsons)==null){
			bb_std_lang.error("[Chest.json] File Error");
		}
		m_DragonBoxCfg=new c_sDragonBox().m_sDragonBox_new();
		int t_idx=0;
		c_Enumerator7 t_chestEnum=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Chests")).p_ObjectEnumerator();
		while(t_chestEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_chestEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			m_DragonBoxCfg.m_id[t_idx]=t_objJson.p_GetItem3("Id",0);
			m_DragonBoxCfg.m_name[t_idx]=t_objJson.p_GetItem2("Name","");
			m_DragonBoxCfg.m_boxid[t_idx]=t_objJson.p_GetItem3("BoxItemId",0);
			m_DragonBoxCfg.m_keyid[t_idx]=t_objJson.p_GetItem3("KeyItemId",0);
			m_DragonBoxCfg.m_icon[t_idx]=t_objJson.p_GetItem3("Icon",0);
			t_idx+=1;
		}
		c_Enumerator7 t_priceEnum=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("Prices")).p_ObjectEnumerator();
		while(t_priceEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_priceEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			// A price row is matched against the box item id and then the key item id of chests 0
			// to 2, and the search stops at the first match. A row that matches neither is
			// ignored.
			for(int t_i=0;t_i<3;t_i+=1){
				if(m_DragonBoxCfg.m_boxid[t_i]==t_objJson.p_GetItem3("Id",0)){
					m_DragonBoxCfg.m_boxprice[t_i]=t_objJson.p_GetItem3("Price",0);
					m_DragonBoxCfg.m_boxlimit[t_i]=t_objJson.p_GetItem3("BuyNum",0);
					break;
				}else{
					if(m_DragonBoxCfg.m_keyid[t_i]==t_objJson.p_GetItem3("Id",0)){
						m_DragonBoxCfg.m_keyprice[t_i]=t_objJson.p_GetItem3("Price",0);
						m_DragonBoxCfg.m_keylimit[t_i]=t_objJson.p_GetItem3("BuyNum",0);
						break;
					}
				}
			}
		}
		return 0;
	}

	public final int p_LoadGuideLanguage(){
		// Guide text keyed by its Point string, with m_langidx starting at 0.
		c_JSONArray t_objJsons=p_GetJSONArray("PlayerGuide.json","PlayerGuide");
		if((t_objJsons)==null){
			bb_std_lang.error("[PlayerGuide.json] File Error");
		}
		c_Enumerator7 t_itemEnum=t_objJsons.p_ObjectEnumerator();
		while(t_itemEnum.p_HasNext()){
			Class<c_JSONObject> t_jsonObjClass=c_JSONObject.class;
			c_JSONDataItem t_jsonItem=t_itemEnum.p_NextObject();
			c_JSONObject t_objJson=bb_std_lang.as(t_jsonObjClass,t_jsonItem);
			c_sGuideLanguage t_guidelang=new c_sGuideLanguage().m_sGuideLanguage_new();
			t_guidelang.m_id=t_objJson.p_GetItem3("Id",0);
			t_guidelang.m_point=t_objJson.p_GetItem2("Point","");
			t_guidelang.m_lang=t_objJson.p_GetItem2("Text","");
			t_guidelang.m_cat=t_objJson.p_GetItem3("Cat",0);
			t_guidelang.m_arrow=t_objJson.p_GetItem3("Arrow",0);
			t_guidelang.m_langidx=0;
			m_guideMap.p_Add17(t_guidelang.m_point,t_guidelang);
		}
		return 0;
	}

	public final int p_LoadFirstRecharge() {
		// m_firstRechargeMap is created in p_InitBaseInfo, so this loader needs that call first.
		final c_JSONObject objJson = p_GetJSONObj("Recharge.json", "Recharge");
		if (objJson == null) {
			bb_std_lang.error("[Recharge.json] File Error");
		}

		m_firstRechargeMap.p_Add15("FirstAward", objJson.p_GetItem2("FirstAward", ""));
		m_firstRechargeMap.p_Add15("RechargeAwardRate", objJson.p_GetItem2("RechargeAwardRate", ""));
		return 0;
	}

	public final int p_LoadSpecificActiveCfg() {
		// m_speActiveInfo is created in p_InitBaseInfo, so this loader needs that call first.
		c_JSONObject objJsons = p_GetJSONObj("SpecificActivitie.json", "SpecificActivitie");
		if (objJsons == null) {
			bb_std_lang.error("[SpecificActivitie.json] File Error");
		}
		m_speActiveInfo.m_TitleDayAward = objJsons.p_GetItem2("TitleDayAward", "");
		m_speActiveInfo.m_TitleLevelAward = objJsons.p_GetItem2("TitleLevelAward", "");
		m_speActiveInfo.m_LevelAwardExpiredDay = objJsons.p_GetItem2("LevelAwardExpiredDay", "");
		c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ActiveDayAwards")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem jsonItem = it.p_NextObject();
			c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
			c_sSpecificAwardInfo sitem = new c_sSpecificAwardInfo().m_sSpecificAwardInfo_new();
			sitem.m_Day = objJson.p_GetItem3("Day", 0);
			sitem.m_ShowTitle = objJson.p_GetItem2("ShowTitle", "");
			sitem.m_ShowItem = objJson.p_GetItem2("ShowItem", "");
			sitem.m_Award = objJson.p_GetItem2("Award", "");
			// Day awards are keyed "Day_n"; the level awards below use "Lv_n" in the same map and
			// store the level in m_Day.
			m_speActiveInfo.m_AwardMap.p_Add37("Day_" + String.valueOf(objJson.p_GetItem3("Day", 0)), sitem);
		}
		c_Enumerator7 itl = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ActiveLevelAwards")).p_ObjectEnumerator();
		while (itl.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem levelJsonItem = itl.p_NextObject();
			c_JSONObject levelObjJson = bb_std_lang.as(objClass, levelJsonItem);
			c_sSpecificAwardInfo levelItem = new c_sSpecificAwardInfo().m_sSpecificAwardInfo_new();
			levelItem.m_Day = levelObjJson.p_GetItem3("Lv", 0);
			levelItem.m_ShowTitle = levelObjJson.p_GetItem2("ShowTitle", "");
			levelItem.m_ShowItem = levelObjJson.p_GetItem2("ShowItem", "");
			levelItem.m_Award = levelObjJson.p_GetItem2("Award", "");
			m_speActiveInfo.m_AwardMap.p_Add37("Lv_" + String.valueOf(levelObjJson.p_GetItem3("Lv", 0)), levelItem);
		}
		return 0;
	}

	public final int p_LoadPvp() {
		c_JSONObject objJsons = p_GetJSONObj("Pvp.json", "Pvp");
		if (objJsons == null) {
			bb_std_lang.error("[Pvp.json] File Error");
		}
		this.m_PvpCfg = new c_sPvp().m_sPvp_new();
		// ExpendEp, WinPrestige and LosePrestige are read without defaults, so they must be
		// present.
		this.m_PvpCfg.m_ExpendEp = objJsons.p_GetItem("ExpendEp").p_ToInt();
		this.m_PvpCfg.m_WinPrestige = objJsons.p_GetItem("WinPrestige").p_ToInt();
		this.m_PvpCfg.m_LosePrestige = objJsons.p_GetItem("LosePrestige").p_ToInt();
		c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("HeroRankAwards")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem jsonItem = it.p_NextObject();
			c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
			c_sHeroRankAwards rankAward = new c_sHeroRankAwards().m_sHeroRankAwards_new();
			rankAward.m_MinRank = objJson.p_GetItem3("MinRank", 0);
			rankAward.m_MaxRank = objJson.p_GetItem3("MaxRank", 0);
			String s = objJson.p_GetItem2("Award", "");
			// Award is a comma list of "type:name:amount" parts, and the second field selects the
			// target. "Property:Coin:500,Property:Prestige:20" sets m_coin 500 and m_pre 20. Other
			// names are ignored, and a later part with the same name overwrites an earlier one.
			String[] awardArray = bb_std_lang.split(s, ",");
			for (int i = 0; i < bb_std_lang.length(awardArray); i = i + 1) {
				String[] awardInfo = bb_std_lang.split(awardArray[i], ":");
				if (awardInfo[1].compareTo("Coin") == 0) {
					rankAward.m_coin = bb_std_lang._StringToInteger(awardInfo[2].trim());
				} else if (awardInfo[1].compareTo("Prestige") == 0) {
					rankAward.m_pre = bb_std_lang._StringToInteger(awardInfo[2].trim());
				}
			}
			this.m_PvpCfg.m_HeroRankAwards.p_AddLast48(rankAward);
		}
		return 0;
	}

	public final int p_LoadGuildCfg() {
		c_JSONObject objJsons = p_GetJSONObj("Guild.json", "Guild");
		if (objJsons == null) {
			bb_std_lang.error("Guild.json");
		}
		m_guildCfg = new c_sGuildCfg().m_sGuildCfg_new();
		m_guildCfg.m_RankNum = objJsons.p_GetItem3("RankNum", 0);
		// The name and notice length lists and GuildExps are numbered from 1 in file order.
		int idx = 1;
		c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildNameLength")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_JSONDataItem node = it.p_NextObject();
			m_guildCfg.m_GuildNameLength.p_Add8(idx, node.p_ToInt());
			idx++;
		}
		idx = 1;
		it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildNoticeLength")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_JSONDataItem node = it.p_NextObject();
			m_guildCfg.m_GuildNoticeLength.p_Add8(idx, node.p_ToInt());
			idx++;
		}
		m_guildCfg.m_DisbandGuildLevle = objJsons.p_GetItem3("DisbandGuildLevle", 0);
		m_guildCfg.m_DisbandGuildDays = objJsons.p_GetItem3("DisbandGuildDays", 0);
		m_guildCfg.m_GuildEpVal = objJsons.p_GetItem3("GuildEpVal", 0);
		// The GuildMaxApplyNum member is stored in m_GuildEpNum.
		m_guildCfg.m_GuildEpNum = objJsons.p_GetItem3("GuildMaxApplyNum", 0);
		m_guildCfg.m_GuildPlayerLogNum = objJsons.p_GetItem3("GuildPlayerLogNum", 0);
		m_guildCfg.m_GuildLogNum = objJsons.p_GetItem3("GuildLogNum", 0);
		m_guildCfg.m_GuildOpenCoin = objJsons.p_GetItem3("GuildOpenCoin", 0);
		m_guildCfg.m_GuildOpenGold = objJsons.p_GetItem3("GuildOpenGold", 0);
		// PlayerNums keeps its member names as string keys.
		c_JSONObjectEnumerator iter = bb_std_lang.as(c_JSONObject.class, objJsons.p_GetItem("PlayerNums")).p_ObjectEnumerator();
		while (iter.p_HasNext()) {
			c_JSONObjectMember node = iter.p_NextObject();
			m_guildCfg.m_PlayerNums.p_Add26(node.m_name, node.m_dataItem.p_ToInt());
		}
		idx = 1;
		it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildExps")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			c_JSONDataItem node = it.p_NextObject();
			m_guildCfg.m_GuildExps.p_Add8(idx, node.p_ToInt());
			idx++;
		}
		it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("PlayerDonates")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem node = it.p_NextObject();
			c_JSONObject donateObj = bb_std_lang.as(objClass, node);
			c_PlayerDonateCfg playerDonates = new c_PlayerDonateCfg().m_PlayerDonateCfg_new();
			playerDonates.m_Id = donateObj.p_GetItem3("Id", 0);
			playerDonates.m_Coin = donateObj.p_GetItem3("Coin", 0);
			playerDonates.m_Gold = donateObj.p_GetItem3("Gold", 0);
			playerDonates.m_AwardExp = donateObj.p_GetItem3("AwardExp", 0);
			m_guildCfg.m_PlayerDonates.p_AddLast41(playerDonates);
		}
		it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ShopDescription")).p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem node = it.p_NextObject();
			c_JSONObject shopObj = bb_std_lang.as(objClass, node);
			c_sShopDescription shopdescription = new c_sShopDescription().m_sShopDescription_new();
			shopdescription.m_title = shopObj.p_GetItem2("Title", "");
			shopdescription.m_text = shopObj.p_GetItem2("Text", "");
			m_guildCfg.m_ShopDescription.p_AddLast42(shopdescription);
		}
		return 0;
	}

	public final int p_LoadHeroDrop() {
		// Drop sources keyed by Id, with each level list kept as text.
		c_JSONArray objJsons = p_GetJSONArray("HeroFragmentDrop.json", "HeroFragmentDrop");
		if (objJsons == null) {
			bb_std_lang.error("HeroFragmentDrop.json");
		}
		c_Enumerator7 it = objJsons.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem jsonItem = it.p_NextObject();
			c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
			c_sHeroDropInfo hdropinfo = new c_sHeroDropInfo().m_sHeroDropInfo_new();
			hdropinfo.m_Id = objJson.p_GetItem3("Id", 0);
			hdropinfo.m_NormalLevel = objJson.p_GetItem2("NormalLevel", "");
			hdropinfo.m_EliteLevel = objJson.p_GetItem2("EliteLevel", "");
			hdropinfo.m_SystemLevel = objJson.p_GetItem2("SystemLevel", "");
			m_heroDropMap.p_Add67(hdropinfo.m_Id, hdropinfo);
		}
		return 0;
	}

	public final int p_LoadActionEventCfg() {
		c_JSONArray objJsons = p_GetJSONArray("Motivation.json", "Motivation");
		if (objJsons == null) {
			bb_std_lang.error("[Motivation.json] File Error");
		}
		c_Enumerator7 it = objJsons.p_ObjectEnumerator();
		while (it.p_HasNext()) {
			Class<c_JSONObject> objClass = c_JSONObject.class;
			c_JSONDataItem jsonItem = it.p_NextObject();
			c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
			c_sActionEvent actionEvent = new c_sActionEvent().m_sActionEvent_new();
			int modelId = objJson.p_GetItem3("Id", 0);
			// Each Motivation row is matched against every hero and monster config, and every
			// entry whose model equals the row's Id gets its own event, keyed by the Event text.
			c_NodeEnumerator13 herovit = m_heroMap.p_ObjectEnumerator();
			while (herovit.p_HasNext()) {
				c_Node44 node = herovit.p_NextObject();
				if (node.m_value.m_model == modelId) {
					c_sActionEvent actionEvent1 = new c_sActionEvent().m_sActionEvent_new();
					actionEvent1.m_event = objJson.p_GetItem2("Event", "");
					actionEvent1.m_eventname = objJson.p_GetItem2("Text", "");
					actionEvent1.m_elementid = objJson.p_GetItem3("Elementid", 0);
					node.m_value.m_actioneventmap.p_Add96(actionEvent1.m_event, actionEvent1);
				}
			}
		}
		return 0;
	}

	public final int p_LoadFiles(int _fileIdx) {//按序号加载配置文件, -1 加载全部
		// Index -1 loads indexes 0 to 54 in order, and that order carries the dependencies: 0
		// before 24, 25 before 39 and 40, and 24 and 25 before 53.
		if (_fileIdx == -1) {
			for (int i = 0; i <= 54; i = i + 1) {
				p_LoadFiles(i);
			}
		} else {
			int fileIndex = _fileIdx;

			if (fileIndex == 0) {//关键数值
				p_LoadKeyValue();
			} else if (fileIndex == 1) {//神器碎片
				p_LoadEquipFragment();
			} else if (fileIndex == 2) {//神器强化合成精炼
				p_LoadEquipmentRefine();
			} else if (fileIndex == 3) {//武将碎片
				p_LoadHeroFragment();
			} else if (fileIndex == 4) {//神器图纸
				p_LoadEquipment();
			} else if (fileIndex == 5) {//宝藏
				p_LoadTreasure();
			} else if (fileIndex == 6) {//宝物合成精炼
				p_LoadTreasureRefine();
			} else if (fileIndex == 7) {//礼包
				p_LoadGift();
			} else if (fileIndex == 8) {//主将、友军主将图鉴加成
				p_LoadFavoriteHero();
			} else if (fileIndex == 9) {//升星消耗
				p_LoadStarCfg();
			} else if (fileIndex == 10) {//宝物融合
				p_LoadTreasureBlend();
			} else if (fileIndex == 11) {
				p_LoadRaidersCfg();
			} else if (fileIndex == 12) { //世界BOSS
				p_LoadWorldBossCfg();
			} else if (fileIndex == 13) {//文件名总配置
				p_LoadFileNameCfg();
			} else if (fileIndex == 14) {//语言
				p_LoadLanguageCfg();
			} else if (fileIndex == 15) {
				// 此序号不加载文件
			} else if (fileIndex == 16) {//神将招募
				p_LoadRecruitHero();
			} else if (fileIndex == 17) {
				// 此序号不加载文件
			} else if (fileIndex == 18) {//名将札记
				p_LoadTalentCfg();
			} else if (fileIndex == 19) {
				// 此序号不加载文件
			} else if (fileIndex == 20) {
				// 此序号不加载文件
			} else if (fileIndex == 21) {//副本 章节 难度 关卡 掉落 活动
				p_LoadInstanceCfg();
			} else if (fileIndex == 22) {//战法
				p_LoadSkillCfg();
			} else if (fileIndex == 23) {//战法效果
				p_LoadEffectCfg();
			} else if (fileIndex == 24) {//怪物
				p_LoadMonsterCfg();
			} else if (fileIndex == 25) {//名将
				p_LoadHeroCfg();
			} else if (fileIndex == 26) {//掉落组
				p_LoadDropGroupCfg();
			} else if (fileIndex == 27) {//物品
				p_LoadItemCfg();
			} else if (fileIndex == 28) {//随机宝箱
				p_LoadLotteryCfg();
			} else if (fileIndex == 29) {
				// 此序号不加载文件
			} else if (fileIndex == 30) {//怪物组
				p_LoadCopyGroupCfg();
			} else if (fileIndex == 31) {//buff
				p_LoadBuffCfg();
			} else if (fileIndex == 32) {//buff效果
				p_LoadBuffEffectCfg();
			} else if (fileIndex == 33) {//成长任务
				p_LoadGrowTaskCfg();
			} else if (fileIndex == 34) {//活跃
				p_LoadLivenessTaskCfg();
			} else if (fileIndex == 35) {//活跃奖励
				p_LoadLivenessAwardCfg();
			} else if (fileIndex == 36) {//战斗逻辑用到的一些参数
				p_LoadBattleCfg();
			} else if (fileIndex == 37) {//剧情对话气泡
				p_LoadPlotBubbleCfg();
			} else if (fileIndex == 38) {//剧情
				p_LoadPlotConfigCfg();
			} else if (fileIndex == 39) {//武将羁绊
				p_LoadHeroComboCfg();
			} else if (fileIndex == 40) {//神器羁绊
				p_LoadEquipComboCfg();
			} else if (fileIndex == 41) {//升级奖励
				p_LoadLvUpAwardCfg();
			} else if (fileIndex == 42) {//龙珠宝箱
				p_LoadDragonBoxCfg();
			} else if (fileIndex == 43) {
				// 此序号不加载文件
			} else if (fileIndex == 44) {//引导语言
				p_LoadGuideLanguage();
			} else if (fileIndex == 45) {
				// 此序号不加载文件
			} else if (fileIndex == 46) {
				p_LoadFirstRecharge();
			} else if (fileIndex == 47) {
				p_LoadSpecificActiveCfg();
			} else if (fileIndex == 48) {
				p_LoadPvp();
			} else if (fileIndex == 49) {
				// 此序号不加载文件
			} else if (fileIndex == 50) {
				// 此序号不加载文件
			} else if (fileIndex == 51) {//军团
				p_LoadGuildCfg();
			} else if (fileIndex == 52) {
				p_LoadHeroDrop();
			} else if (fileIndex == 53) {
				p_LoadActionEventCfg();
			} else if (fileIndex == 54) {
				// The last index loads no file; it tells g_gmarket that configuration is loaded,
				// when g_gmarket exists.
				if (bb_base_scene.g_gmarket != null) {
					bb_base_scene.g_gmarket.p_OnGameConfigLoaded();
				}
			}
			// Every single-index call is counted, including indexes with no file. After the 55th
			// call since p_InitBaseInfo reset the counter, the after-load hook runs, whether the
			// indexes came from one -1 call or from separate calls. A repeated index counts again.
			m_loadFileIdx += 1;
			if (m_loadFileIdx == 55) {
				bb_base_scene.g_game.p_OnAfterLoadConfig();//加载配置完毕
			}
		}
		return 0;
	}

	public final int p_InitBaseInfo(boolean loadFilesNow) {
		// Creates the per-player maps and the objects that some loaders fill in place, such as
		// m_speActiveInfo and m_firstRechargeMap, so it must come before p_LoadFiles.
		m_fightglobal = new c_sFightGlobal().m_sFightGlobal_new();
		m_login_info = new c_gLoginInfo().m_gLoginInfo_new();
		m_GameProperty = new c_sGameProperty().m_sGameProperty_new();
		m_speActiveInfo = new c_sSpecificActivInfo().m_sSpecificActivInfo_new();
		m_heroDataMap = new c_IntMap8().m_IntMap_new();
		m_eFragmentDataMap = new c_IntMap7().m_IntMap_new();
		m_heroFragmentDataMap = new c_IntMap7().m_IntMap_new();
		m_consumableMap = new c_IntMap7().m_IntMap_new();
		m_giftDataMap = new c_IntMap7().m_IntMap_new();
		m_refine_pmap = new c_IntMap44().m_IntMap_new();
		m_equipDataMap = new c_IntMap23().m_IntMap_new();
		m_activeStateMap = new c_StringMap19().m_StringMap_new();
		m_treasureDataMap = new c_IntMap24().m_IntMap_new();
		m_rechargeRecordList = new c_List37().m_List_new();
		m_firstRechargeMap = new c_StringMap12().m_StringMap_new();

		m_loadFileIdx = 0;
		// With false, the caller must drive p_LoadFiles itself through all 55 indexes for the
		// after-load hook to run.
		if (loadFilesNow) {//立即加载所有配置
			p_LoadFiles(-1);
		}

		return 0;
	}

	public final int p_ClearCfgInfo(){
		// Resets all six item-type gates to -1, so p_AddItem and p_ReduceItem ignore non-hero
		// types until other code writes new values.
		bb_form_package.g_item_data_arr=new int[]{-1,-1,-1,-1,-1,-1};
		m_FavoriteHero_Send=0;
		m_Email_Notice_Send=0;
		m_gameShopCfgVer="";
		m_pvpShopCfgVer="";
		m_secretStoreCfgVer="";
		m_recruitCfgVer="";
		m_new_activeids="";
		m_noticeMsgCfgVer="";
		// Game properties are wiped, and the network heartbeat, current server and server list are
		// reset when a network object exists.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_Clear2();
		m_noticeCfg.m_isshow=true;
		if(bb_base_scene.g_gamenet!=null){
			bb_base_scene.g_gamenet.m_lastSendHeartTick=0;
			if(bb_base_scene.g_gamenet.m_NowServer!=null){
				bb_base_scene.g_gamenet.m_NowServer=null;
			}
			if(bb_base_scene.g_gamenet.m_Servers!=null){
				bb_base_scene.g_gamenet.m_Servers.p_Clear2();
			}
		}
		if(m_dragonboxDataMap!=null){
			m_dragonboxDataMap.p_Clear2();
		}
		if(m_guideDataMap!=null){
			m_guideDataMap.p_Clear2();
		}
		if(m_marqueeList!=null){
			m_marqueeList.p_Clear2();
		}
		if(m_heroFavoriteIdMap!=null){
			m_heroFavoriteIdMap.p_Clear2();
		}
		if(m_heroFavoriteStatMap!=null){
			m_heroFavoriteStatMap.p_Clear2();
		}
		if(m_instanceAwardMap!=null){
			m_instanceAwardMap.p_Clear2();
		}
		if(m_instanceData!=null){
			m_instanceData.p_Clear2();
		}
		if(m_instanceLastData!=null){
			m_instanceLastData.p_Clear2();
		}
		if(m_eventsData!=null){
			m_eventsData.p_Clear2();
		}
		if(m_LiveTaskDataMap!=null){
			m_LiveTaskDataMap.p_Clear2();
		}
		if(m_pvpshopDataMap!=null){
			m_pvpshopDataMap.p_Clear2();
		}
		if(m_guildInviteList!=null){
			m_guildInviteList.p_Clear2();
		}
		if(m_guildPlayerLogList!=null){
			m_guildPlayerLogList.p_Clear2();
		}
		
		// Per-player maps are emptied but kept, so the item methods still work after this call.
		// Each hero property is discarded before the hero map is cleared.
		if(m_heroDataMap!=null){
			//先释放每个英雄属性再清空
			c_sGameProperty t_node=null;
			c_ValueEnumerator4 t_ =m_heroDataMap.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node=t_.p_NextObject();
				t_node.p_Discard();
			}
			m_heroDataMap.p_Clear2();
		}
		if(m_eFragmentDataMap!=null){
			m_eFragmentDataMap.p_Clear2();
		}
		if(m_heroFragmentDataMap!=null){
			m_heroFragmentDataMap.p_Clear2();
		}
		if(m_consumableMap!=null){
			m_consumableMap.p_Clear2();
		}
		if(m_giftDataMap!=null){
			m_giftDataMap.p_Clear2();
		}
		if(m_equipDataMap!=null){
			m_equipDataMap.p_Clear2();
		}
		if(m_refine_pmap!=null){
			m_refine_pmap.p_Clear2();
		}
		if(m_treasureDataMap!=null){
			m_treasureDataMap.p_Clear2();
		}
		if(m_lastTreasureBlendMap!=null){
			m_lastTreasureBlendMap.p_Clear2();
		}
		if(m_emailMap!=null){
			m_emailMap.p_Clear2();
		}
		if(m_emailList!=null){
			m_emailList.p_Clear2();
		}
		if(m_emailInfoMap!=null){
			m_emailInfoMap.p_Clear2();
		}
		if(m_noticeEmailMap!=null){
			m_noticeEmailMap.p_Clear2();
		}
		if(m_noticeEmailList!=null){
			m_noticeEmailList.p_Clear2();
		}
		if(m_noticeInfoMap!=null){
			m_noticeInfoMap.p_Clear2();
		}
		if(m_activeidsList!=null){
			m_activeidsList.p_Clear2();
		}
		if(m_activeJsonMap!=null){
			m_activeJsonMap.p_Clear2();
		}
		if(m_recruitStateMap!=null){
			m_recruitStateMap.p_Clear2();
		}
		return 0;
	}

	public final String p_GetModelById(int t__id){
		// Id 0 returns an empty string without a lookup. Any other id whose stored name is empty
		// is reported through bb_std_lang.error.
		String t_str="";
		if(t__id!=0){
			t_str=m_filenameMap.p_Get2(t__id);
			if(t_str.length()==0){
				bb_std_lang.error("GetModelById is error:str is empty");
			}
		}
		return t_str;
	}

	public final c_sSkill p_GetSkillById(int t__id){
		// An unknown id is reported through bb_std_lang.error and gives null.
		c_sSkill t_skill=m_skillMap.p_Get2(t__id);
		if(t_skill==null){
			bb_std_lang.error("GetSkillById is error:skill is empty");
			return null;
		}
		return t_skill;
	}

	  public final int p_LevelToExp(int t__lv, int t_lvexp) {
	    // Sums the exp needed for levels 2 to t__lv and adds the exp held within the current
	    // level. With Player_Exp {1: 0, 2: 100, 3: 200}, level 3 with 50 exp gives 100 + 200 + 50
	    // = 350. Without KeyValue loaded, the result is 0.
	    int t_exp = 0;
	    if (m_keyvalue != null && m_keyvalue.m_Player_Exp != null) {
	      for (int t_i = 2; t_i <= t__lv; t_i = t_i + 1) {
	        int t_need_exp = m_keyvalue.m_Player_Exp.p_Get2(t_i);
	        t_exp += t_need_exp;
	      }
	      t_exp += t_lvexp;
	    }
	    return t_exp;
	  }

	  public final c_retLevelAndExp p_ExpToLevel(int t__exp) {
	    // Walks up from the level the new result object starts at, subtracting each next level's
	    // need while the remaining exp covers it. With the table above, a start at level 1 and 350
	    // exp, the walk reaches level 2 with 250 left and level 3 with 50 left. At the cap, the
	    // leftover is dropped and exp is set to 0. Zero or negative exp skips the loop and leaves
	    // level and exp as the new object set them.
	    c_retLevelAndExp t_ret = (new c_retLevelAndExp()).m_retLevelAndExp_new();
	    t_ret.m_totalexp = t__exp;
	    int t_exp = t__exp;
	    if (m_keyvalue != null && m_keyvalue.m_Player_Exp != null) {
	      while (t_exp > 0) {
	        if (t_ret.m_lv >= m_keyvalue.m_Player_Exp.p_Count()) {
	          t_ret.m_lv = m_keyvalue.m_Player_Exp.p_Count();
	          t_ret.m_exp = 0;
	          break;
	        }
	        int t_need_exp = m_keyvalue.m_Player_Exp.p_Get2(t_ret.m_lv + 1);
	        if (t_exp >= t_need_exp) {
	          t_ret.m_lv = t_ret.m_lv + 1;
	          t_exp -= t_need_exp;
	        } else {
	          t_ret.m_exp = t_exp;
	          break;
	        }
	      }
	    }
	    return t_ret;
	  }

	  //取得当前拥有的能进行的宝物合成MAP列表
	  public final int p_SetLastTreasureBlendMap() {
	    // Rebuilds the list from scratch each call, and leaves it empty when the player has no
	    // consumables.
	    if (m_lastTreasureBlendMap != null) {
	      m_lastTreasureBlendMap.p_Clear2();
	    }
	    if (!(m_consumableMap == null || m_consumableMap.p_Count() == 0)) {
	      c_sTreasureBlend t_node = null;
	      c_ValueEnumerator6 t_ = m_treasureblendMap.p_Values().p_ObjectEnumerator();
	      while (t_.p_HasNext()) {
	        t_node = t_.p_NextObject();
	        //判断是否能合成<只要有一个碎片就可以证明能合成>
	        int t_ishas = 0;
	        int t_chipid = 0;
	        int t_chipnum = 0;
	        // One chip with a count above 0 is enough to list the blend; the other chips are not
	        // checked.
	        c_ValueEnumerator7 t_2 = t_node.m_chips.p_Values().p_ObjectEnumerator();
	        while (t_2.p_HasNext()) {
	          t_chipid = t_2.p_NextObject();
	          t_chipnum = m_consumableMap.p_Get2(t_chipid);
	          if (t_chipnum > 0) {
	            t_ishas = 1;
	          }
	        }
	        if (t_ishas != 0) {
	          //添加进Map
	          m_lastTreasureBlendMap.p_Add8(t_node.m_id, t_node.m_id);
	        }
	      }
	    }
	    return 0;
	  }

	//取得当前星级激活天赋个数
	public final int p_GetActorTalentNum(int t__starNum){
		// Counts the star levels from 1 to t__starNum whose config unlocks a talent. Unlock values
		// 0, 1 and 2 for stars 1 to 3 give 2, and a star with no config adds nothing.
		int t__talentNum=0;
		for(int t_i=1;t_i<=t__starNum;t_i++){
			c_sStarCfg t_starcfg = bb_base_scene.g_baseCfgInfo.m_starCfgMap.p_Get2(t_i);
			if(t_starcfg!=null){
				if(t_starcfg.m_UnlockTalent>0){
					t__talentNum++;
				}
			}
		}
		return t__talentNum;
	}

	//取得总战力
	public final int p_GetCombat(){
		// Sums the combat of heroes at positions 1 to 9 using p_GetHeroPropertie, stores the total
		// in the Combat game property and returns it.
		int t_combat=0;
		int t_charactercombat = 0;
		//hero_position 判断是否上阵
		c_ValueEnumerator4 t_ = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_sGameProperty t_node = t_.p_NextObject();
			if(t_node.p_GetIntValue("hero_position")>0 && t_node.p_GetIntValue("hero_position")<=9){ //只有 1-9才有效
				c_sHeroProperties t_heropro = bb_base_scene.g_baseCfgInfo.p_GetHeroPropertie(t_node.p_GetIntValue("hero_only_id"));
				if(t_heropro!=null){
					//角色单独计算一次...
					//取得角色天赋个数
					if(t_node.p_GetIntValue("is_character")==1){
						int t_character_talent = bb_base_scene.g_baseCfgInfo.p_GetActorTalentNum(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
						//(生命*20+攻击*100+防御*75)*(100+天赋数*5)/10000
						t_charactercombat = (t_heropro.m_sumhp*20+t_heropro.m_sumatk*100+(t_heropro.m_summdef+t_heropro.m_sumpdef)*75)*(100+t_character_talent*5)/10000;
						t_combat+=t_charactercombat;
						continue;
					}
					t_combat += (t_heropro.m_sumhp*20+t_heropro.m_sumatk*100+(t_heropro.m_summdef+t_heropro.m_sumpdef)*75)*(100+(t_node.p_GetIntValue("lock_talent_num")*5))/10000;
				}
			}
		}
		bb_.g_WriteLog("combat"+String.valueOf(t_combat),false);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Combat", t_combat, 0);
		return t_combat;
	}

	public final int p_ResetCfgInfo(){
		//副本次数重置
		c_ValueEnumerator8 t_;
		if(m_instanceData!=null){
			c_sInstanceData t_node=null;
			t_ =m_instanceData.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node=t_.p_NextObject();
				t_node.m_times=0;
			}
		}
		if(m_eventsData!=null){
			c_sInstanceData t_node2=null;
			t_ =m_eventsData.p_Values().p_ObjectEnumerator();
			while(t_.p_HasNext()){
				t_node2=t_.p_NextObject();
				t_node2.m_times=0;
			}
		}
		//龙宝箱重置
		if(m_dragonboxDataMap!=null){
			m_dragonboxDataMap.p_Clear2();
		}
		//玩家贡献度重置
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("IsDevote", 0, 0);
		return 0;
	}

	public final String p_AddItemByRecv(c_JSONObject t__jsonPkt,String t__cfgaward,int t__pnum){
		// Applies a reward twice over. First the config award text, multiplied by t__pnum, skips
		// hero, treasure, equipment and unknown entries, because those need only ids from the
		// server. Then the packet's Effects text, parsed with only ids, is added unscaled.
		// Property entries raise the named game property, and every other type goes through
		// p_AddItem. The return value lists what was granted, comma-joined.
		String t_realget="";
		c_sItemStrInfo t_info=null;
		String t_awardinfo[]= bb_std_lang.split(t__cfgaward,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_awardinfo);t_i++){
			t_info=p_GetItemStrInfo(t_awardinfo[t_i],false);
			if(t_info.m_type==7 || t_info.m_type==0 || t_info.m_type==3 || t_info.m_type==1){
				continue;
			}
			if(t_info.m_type==8){
				m_GameProperty.p_SetIntValue(t_info.m_name, m_GameProperty.p_GetIntValue(t_info.m_name) + t_info.m_num * t__pnum,0);
			}else{
				p_AddItem(t_info.m_type,t_info.m_id,t_info.m_onlyid,t_info.m_num*t__pnum);
			}
			// Only three-part config entries are recorded, with the count already scaled:
			// "Item:12:5" with t__pnum 3 adds 15 and records "Item:12:15".
			String t_award[]=bb_std_lang.split(t_awardinfo[t_i],":");
			if(bb_std_lang.length(t_award)==3){
	    		if(t_realget.compareTo("")==0){
	    			//type,id,num
	    			t_realget=t_award[0]+":"+t_award[1]+":"+(bb_std_lang._StringToInteger(t_award[2].trim())*t__pnum);
	    		}else{
	    			t_realget=t_realget+","+t_award[0]+":"+t_award[1]+":"+(bb_std_lang._StringToInteger(t_award[2].trim())*t__pnum);
	    		}
			}
		}
		t_awardinfo=bb_std_lang.split(t__jsonPkt.p_GetItem2("Effects", ""),",");
		for(int t_i2=0;t_i2<bb_std_lang.length(t_awardinfo);t_i2++){
			t_info=p_GetItemStrInfo(t_awardinfo[t_i2],true);
			if(t_info.m_type==7){
				continue;
			}
			if(t_info.m_type==8){
				m_GameProperty.p_SetIntValue(t_info.m_name, m_GameProperty.p_GetIntValue(t_info.m_name) + t_info.m_num,0);
			}else{
				p_AddItem(t_info.m_type,t_info.m_id,t_info.m_onlyid,t_info.m_num);
			}
    		// Effects entries are appended verbatim, including the only id, so "Hero:25:1:9001"
    		// adds hero only id 9001 and is recorded as written.
    		if(t_realget.compareTo("")==0){
    			t_realget=t_awardinfo[t_i2];
    		}else{
    			t_realget=t_realget+","+t_awardinfo[t_i2];
    		}
		}
		return t_realget;
	}

}
