package com.jalmeno.mjdld;

/**
 * Holds config tables and the player's owned-item maps. Maps initialised to null (hero, equip,
 * treasure, fragment, consumable and gift data) must be assigned before the item methods below
 * run.
 */
class c_sBaseCfgInfo {
	String m_LSUrl = "http://203.0.113.10:9011/{api}";
	c_IntMap8 m_heroDataMap = null;
	c_IntMap9 m_heroMap = (new c_IntMap9()).m_IntMap_new();
	c_sGameProperty m_GameProperty = null;
	c_StringMap12 m_langmgr = (new c_StringMap12()).m_StringMap_new();
	c_IntMap7 m_guideDataMap = (new c_IntMap7()).m_IntMap_new();
	c_StringMap14 m_guideMap = (new c_StringMap14()).m_StringMap_new();
	c_sNotice m_noticeCfg = (new c_sNotice()).m_sNotice_new();
	c_IntMap13 m_growtaskMap = (new c_IntMap13()).m_IntMap_new();
	c_IntMap14 m_TaskList = (new c_IntMap14()).m_IntMap_new();
	c_IntMap16 m_instanceData = (new c_IntMap16()).m_IntMap_new();
	c_IntMap7 m_heroFragmentDataMap = null;
	c_IntMap18 m_heroFragmentMap = (new c_IntMap18()).m_IntMap_new();
	c_IntMap19 m_rHeroMap = (new c_IntMap19()).m_IntMap_new();
	String m_ServerTime = "";
	c_IntMap7 m_eFragmentDataMap = null;
	c_IntMap20 m_eFragmentMap = (new c_IntMap20()).m_IntMap_new();
	c_sKeyValue m_keyvalue = null;
	c_StringMap16 m_lvupbymoduleMap = (new c_StringMap16()).m_StringMap_new();
	c_IntMap21 m_treasureblendMap = (new c_IntMap21()).m_IntMap_new();
	c_IntMap7 m_consumableMap = null;
	c_IntMap16 m_eventsData = (new c_IntMap16()).m_IntMap_new();
	c_sInstance m_instanceCfg = null;
	c_StringMap16 m_lvupbyapiMap = (new c_StringMap16()).m_StringMap_new();
	c_sDragonBox m_DragonBoxCfg = null;
	c_IntMap23 m_equipDataMap = null;
	c_IntMap24 m_treasureDataMap = null;
	c_IntMap7 m_giftDataMap = null;
	c_IntMap25 m_LiveTaskDataMap = (new c_IntMap25()).m_IntMap_new();
	c_IntMap26 m_livenesstaskMap = (new c_IntMap26()).m_IntMap_new();
	c_IntMap27 m_livenessawardMap = (new c_IntMap27()).m_IntMap_new();
	c_sWorldBoss m_WorldBossCfg = null;
	c_IntMap28 m_starCfgMap = (new c_IntMap28()).m_IntMap_new();
	c_sSpecificActivInfo m_speActiveInfo = null;
	String m_ServerStartTime = "";
	c_List30 m_activeidsList = (new c_List30()).m_List_new();
	c_IntMap29 m_activeJsonMap = (new c_IntMap29()).m_IntMap_new();
	c_StringMap19 m_activeStateMap = null;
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
	c_IntMap8 m_recruitStateMap = (new c_IntMap8()).m_IntMap_new();
	int m_Email_Notice_Send = 0;
	c_IntMap7 m_heroFavoriteIdMap = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_lastTreasureBlendMap = (new c_IntMap7()).m_IntMap_new();
	String[] m_rechargeDataArr = bb_std_lang.emptyStringArray;
	boolean m_Has_Recharge_Record = false;
	c_IntMap42 m_eRefineMap = (new c_IntMap42()).m_IntMap_new();
	c_IntMap43 m_treasureRefineMap = (new c_IntMap43()).m_IntMap_new();
	c_IntMap44 m_refine_pmap = null;
	c_List37 m_rechargeRecordList = null;
	c_IntMap10 m_filenameMap = (new c_IntMap10()).m_IntMap_new();
	c_IntMap48 m_lvupbylvMap = (new c_IntMap48()).m_IntMap_new();
	c_IntMap47 m_eliteCfg = (new c_IntMap47()).m_IntMap_new();
	c_IntMap52 m_instanceAwardMap = (new c_IntMap52()).m_IntMap_new();
	c_IntMap54 m_heroDropMap = (new c_IntMap54()).m_IntMap_new();
	c_IntMap55 m_skillMap = (new c_IntMap55()).m_IntMap_new();
	c_StringMap23 m_equipcombocfgCfgMap = (new c_StringMap23()).m_StringMap_new();
	c_StringMap24 m_herocomboCfgMap = (new c_StringMap24()).m_StringMap_new();
	c_IntMap56 m_talentMap = (new c_IntMap56()).m_IntMap_new();
	c_sFavoriteHero m_favoritehero = null;
	c_IntMap59 m_heroFavoriteStatMap = (new c_IntMap59()).m_IntMap_new();
	c_sGuildCfg m_guildCfg = null;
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
	c_sFightGlobal m_fightglobal = null;
	c_gLoginInfo m_login_info = null;
	c_StringMap12 m_firstRechargeMap = null;
	int m_loadFileIdx = 0;
	c_sRaiders m_raidersCfg = null;
	c_IntMap72 m_copygroupMap = (new c_IntMap72()).m_IntMap_new();
	c_IntMap75 m_battleMap = (new c_IntMap75()).m_IntMap_new();
	c_IntMap76 m_plotbubbleMap = (new c_IntMap76()).m_IntMap_new();
	c_IntMap77 m_plotconfigMap = (new c_IntMap77()).m_IntMap_new();
	c_sPvp m_PvpCfg = null;
	int m_FavoriteHero_Send = 0;
	String m_gameShopCfgVer = "";
	String m_pvpShopCfgVer = "";
	String m_secretStoreCfgVer = "";
	String m_recruitCfgVer = "";
	String m_new_activeids = "";
	String m_noticeMsgCfgVer = "";
	c_IntMap7 m_dragonboxDataMap = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_instanceLastData = (new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_pvpshopDataMap = (new c_IntMap7()).m_IntMap_new();
	c_IntMap86 m_PvpShopMap = (new c_IntMap86()).m_IntMap_new();
	String m_AliyunUrl = "";
	c_sSoulJadeShop m_sjshop = (new c_sSoulJadeShop()).m_sSoulJadeShop_new();

	/**
	 * Falls back to the key itself when the lookup gives an empty string, so untranslated keys
	 * still show text.
	 */
	public final String p_GetLang(String t__str) {
		String t_ret = m_langmgr.p_Get(t__str);
		if (t_ret.compareTo("") == 0) {
			t_ret = t__str;
		}
		return t_ret;
	}

	public final int p_SetColorByStar(c_sObject t__obj, int t__star) {
		// Star is bucketed by tens, and bucket 3 maps to colour 1. Star 25 gives index 0, 30 gives
		// 1, and 45 gives 2. The colour arrays must cover the highest star bucket minus 2.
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

	/**
	 * Types 0, 1 and 3 count matching owned entries; types 2, 4, 5 and 6 return the stored count.
	 * Any other type, or an absent id, gives 0.
	 */
	public final int p_GetHaveItemNum(int t__type, int t__itemId, boolean t__isLv) {
		int t__num = 0;
		if (t__type == 0) {
			c_ValueEnumerator4 t_ = m_heroDataMap.p_Values().p_ObjectEnumerator();
			while (t_.p_HasNext()) {
				c_sGameProperty t_node = t_.p_NextObject();
				if (t__itemId == t_node.p_GetIntValue("heroid")) {
					// With t__isLv, only heroes still at level 1 are counted.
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
		// For types other than 0, a -1 at slot type-1 of the item table (type 1 reads slot 0)
		// makes this return at once without changing anything. Hero removal (type 0) skips this
		// check.
		if (t_item_type != 0) {
			if (bb_form_package.g_item_data_arr[t_item_type - 1] == -1) {
				return 0;
			}
		}
		int t_type = t_item_type;
		if (t_type == 0) {
			// Types 0, 1 and 3 are keyed by the owned entry's id and always drop the whole entry;
			// t_num is ignored for them.
			c_sGameProperty t_node = m_heroDataMap.p_Get2(t_item_id);
			if (t_node != null) {
				// The config is looked up before p_Discard and the removal because the hero id is
				// read from the node being removed.
				c_sHero t_heroCfg = bb_base_scene.g_baseCfgInfo.m_heroMap
						.p_Get2(t_node.p_GetIntValue("heroid"));
				t_node.p_Discard();
				m_heroDataMap.p_Remove6(t_item_id);
				int t_heronum = 0;
				if (t_heroCfg != null) {
					// Counting runs after the removal, so 0 means the last copy of this hero is
					// gone.
					t_heronum = p_GetHaveItemNum(t_item_type, t_heroCfg.m_id, false);
				}
				// The favourite id is cleared only for heroes with star of 40 or more (star/10 >=
				// 4) when no copy is left.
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
			c_gEquipFormationInfo t_equipNode = m_equipDataMap.p_Get2(t_item_id);
			if (t_equipNode != null) {
				m_equipDataMap.p_Remove6(t_item_id);
			}
		} else if (t_type == 2) {
			c_Node41 t_eFragmentNode = m_eFragmentDataMap.p_FindNode2(t_item_id);
			if (t_eFragmentNode != null) {
				int t_eFragmentNum = t_eFragmentNode.p_Value();
				// Asking for at least the held count deletes the entry rather than leaving 0.
				// Holding 5 and reducing by 2 leaves 3; reducing by 7 removes it.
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
				// The red point is refreshed only while scene 6 is active, since the cast to
				// c_sCityScene depends on that scene.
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
				if (t_num >= t_consumableNum) {
					m_consumableMap.p_Remove6(t_item_id);
				} else {
					m_consumableMap.p_Update4(t_item_id, t_consumableNum - t_num);
				}
				t_consumableNode = m_consumableMap.p_FindNode2(t_item_id);
				if (t_item_id == 3007 || t_item_id == 3008 || t_item_id == 3004
						|| t_item_id == 3005) {// report the consumption of these items to gmarket
					// The reported amount is the requested t_num, which can exceed what was
					// actually held.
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
				if (t_num >= t_giftNum) {
					m_giftDataMap.p_Remove6(t_item_id);
				} else {
					m_giftDataMap.p_Update4(t_item_id, t_giftNum - t_num);
				}
			}
		}
		// Always returns 0, whether or not anything was removed.
		return 0;
	}

}
