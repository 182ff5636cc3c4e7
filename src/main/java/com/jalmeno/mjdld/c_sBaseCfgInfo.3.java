package com.jalmeno.mjdld;

/**
 * Holds configuration tables and per-player collections. p_Discard clears them and sets the fields
 * to null.
 */
class c_sBaseCfgInfo{
	c_IntMap9 m_heroMap=(new c_IntMap9()).m_IntMap_new();
	c_StringMap12 m_langmgr=(new c_StringMap12()).m_StringMap_new();
	c_sKeyValue m_keyvalue=null;
	c_IntMap28 m_starCfgMap=(new c_IntMap28()).m_IntMap_new();
	c_IntMap33 m_itemMap=(new c_IntMap33()).m_IntMap_new();
	c_sMarqueeInfoList m_marqueeList=(new c_sMarqueeInfoList()).m_sMarqueeInfoList_new();
	c_List33 m_emailList=(new c_List33()).m_List_new();
	c_IntMap7 m_heroFavoriteIdMap=(new c_IntMap7()).m_IntMap_new();
	c_IntMap7 m_lastTreasureBlendMap=(new c_IntMap7()).m_IntMap_new();
	c_IntMap10 m_filenameMap=(new c_IntMap10()).m_IntMap_new();
	c_IntMap55 m_skillMap=(new c_IntMap55()).m_IntMap_new();
	c_StringMap23 m_equipcombocfgCfgMap=(new c_StringMap23()).m_StringMap_new();
	c_StringMap24 m_herocomboCfgMap=(new c_StringMap24()).m_StringMap_new();
	c_IntMap56 m_talentMap=(new c_IntMap56()).m_IntMap_new();
	c_IntMap59 m_heroFavoriteStatMap=(new c_IntMap59()).m_IntMap_new();
	c_sGuildCfg m_guildCfg=null;
	c_IntMap60 m_buffeffectMap=(new c_IntMap60()).m_IntMap_new();
	c_IntMap61 m_buffMap=(new c_IntMap61()).m_IntMap_new();
	c_IntMap62 m_lotteryMap=(new c_IntMap62()).m_IntMap_new();
	c_IntMap63 m_dropgroupMap=(new c_IntMap63()).m_IntMap_new();
	c_StringMap25 m_shopPageCfgMap=(new c_StringMap25()).m_StringMap_new();
	c_List43 m_shopPageCfgList=(new c_List43()).m_List_new();
	c_IntMap64 m_shopItemLimitMap=(new c_IntMap64()).m_IntMap_new();
	c_IntMap65 m_emailMap=(new c_IntMap65()).m_IntMap_new();
	c_IntMap66 m_emailInfoMap=(new c_IntMap66()).m_IntMap_new();
	c_IntMap65 m_noticeEmailMap=(new c_IntMap65()).m_IntMap_new();
	c_List33 m_noticeEmailList=(new c_List33()).m_List_new();
	c_IntMap66 m_noticeInfoMap=(new c_IntMap66()).m_IntMap_new();
	c_List44 m_guildInviteList=(new c_List44()).m_List_new();
	c_List45 m_guildPlayerLogList=(new c_List45()).m_List_new();
	c_IntMap67 m_shopItemMap=(new c_IntMap67()).m_IntMap_new();
	c_IntMap68 m_effectMap=(new c_IntMap68()).m_IntMap_new();
	c_IntMap69 m_occupationMap=(new c_IntMap69()).m_IntMap_new();
	public final c_sHeroProperties p_GetHeroPropertie(int t__onlyid){
		c_sHeroProperties t_heropro=(new c_sHeroProperties()).m_sHeroProperties_new();
		// All lookups go through the global bb_base_scene.g_baseCfgInfo, not this instance.
		c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__onlyid);
		c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
		int t_heroLv=t_hero.p_GetIntValue("hero_level");
		int t_pos=t_hero.p_GetIntValue("hero_position");
		if(t_heroCfg!=null){
			// Growth values are in hundredths of a point per level past the first, and integer
			// division truncates. For example, hp 1000, lvhp 250 and level 5 give 1000 + 250*4/100
			// = 1010. Multiplying before dividing keeps the small per-level amounts from being
			// lost.
			t_heropro.m_hp=t_heroCfg.m_hp+t_heroCfg.m_lvhp*(t_heroLv-1)/100;
			t_heropro.m_atk=t_heroCfg.m_atk+t_heroCfg.m_lvatk*(t_heroLv-1)/100;
			t_heropro.m_pdef=t_heroCfg.m_pdef+t_heroCfg.m_lvpdef*(t_heroLv-1)/100;
			t_heropro.m_mdef=t_heroCfg.m_mdef+t_heroCfg.m_lvmdef*(t_heroLv-1)/100;
		}
		c_ValueEnumerator9 t_=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_gEquipFormationInfo t_node=t_.p_NextObject();
			// Position 0 marks unworn gear, so heroes at position 0 or below would otherwise
			// collect every unworn item; t_pos>0 keeps them from getting gear bonuses.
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
		if(t_hero.p_GetIntValue("is_character")==0){
			c_sFavoriteHeroProperties t_favorpro=bb_base_scene.g_baseCfgInfo.m_favoritehero.m_favoriteheroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
			// Only configured stars of 40 or more, read in tens, unlock favor bonuses.
			if(t_heroCfg.m_star/10>=4){
				// Friendship levels run from 1 to the size of FavoriteHero_UpExp. A level's bonus
				// applies only when its m_lv is at or below the hero's current friendLv.
				for(int t_friendlv=1;t_friendlv<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_FavoriteHero_UpExp.p_Count();t_friendlv=t_friendlv+1){
					c_sFavoriteHeroType t_favhero=t_favorpro.m_pro.p_Get2(t_friendlv);
					c_sHeroFavorite t_herofav=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t_hero.p_GetIntValue("heroid"));
					if(t_herofav!=null && t_favhero.m_lv<=t_herofav.m_friendLv){
						// Favor values are stored in hundredths and truncated, so 250 adds 2.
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
			// Character heroes get the sum of every star config from 1 up to StarLv. Levels with
			// no config entry add nothing.
			int t_startlv=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv");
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
		c_Enumerator18 t_3=t_heroCfg.m_equipcombolist.p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			int t_node3=t_3.p_NextObject();
			// The key is the hero id and the combo item id joined as text, so ids 12 and 305 look
			// up "12305".
			c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(t_heroCfg.m_id)+String.valueOf(t_node3));
			// The rates are added once for each worn item that matches, so two matching items at
			// this position add them twice.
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
				// The combo is active once the count reaches the list size. Each placed hero whose
				// id is in the list counts once per match, so duplicate ids can also fill the
				// count.
				if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
					t_heropro.m_hprate+=t_herocombo.m_hprate;
					t_heropro.m_atkrate+=t_herocombo.m_atkrate;
					t_heropro.m_mdefrate+=t_herocombo.m_mdefrate;
					t_heropro.m_pdefrate+=t_herocombo.m_pdefrate;
				}
			}
		}
		// Flat bonuses are added before any rate is applied, so rates scale the base value and
		// every flat bonus together.
		t_heropro.m_sumhp=t_heropro.m_hp+t_heropro.m_addhp;
		t_heropro.m_sumatk=t_heropro.m_atk+t_heropro.m_addatk;
		t_heropro.m_summdef=t_heropro.m_mdef+t_heropro.m_addmdef;
		t_heropro.m_sumpdef=t_heropro.m_pdef+t_heropro.m_addpdef;
		// Only a positive total rate changes the sum; a zero or negative total leaves it as the
		// flat value.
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
	/**
	 * Returns 1 when this hero position already wears an item for the place, 2 when an unworn item
	 * for that place exists, and 3 otherwise. An item already worn wins as soon as it is found,
	 * whatever unworn items come before or after it.
	 */
	public final int p_HeroWearEquip(int t__hero_pos,int t__equip_place){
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
	/**
	 * Same result codes as p_HeroWearEquip, worked out from treasure positions and places.
	 */
	public final int p_HeroWearTreasure(int t__hero_pos,int t__trea_place){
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
	/**
	 * Each field is cleared before it is dropped, and the null checks skip anything already
	 * released.
	 */
	public final void p_Discard(){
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
	/**
	 * All fields are set up where they are declared, so this only returns the instance.
	 */
	public final c_sBaseCfgInfo m_sBaseCfgInfo_new(){
		return this;
	}
	/**
	 * An empty load raises an error that names the file. The whole text must parse as a JSON
	 * object, and the value under t__key is returned as an object.
	 */
	public final c_JSONObject p_GetJSONObj(String t__file,String t__key){
		String t_jsonfile=bb_app.g_LoadString(t__file);
		if(t_jsonfile.length()==0){
			bb_std_lang.error(t__file+" load failed.");
		}
		c_JSONObject t_jsonObject=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON(t_jsonfile));
		return bb_std_lang.as(c_JSONObject.class,t_jsonObject.p_GetItem(t__key));
	}
}
