package com.jalmeno.mjdld;

/**
 * Holds the configuration tables read from the JSON files; each loader fills one or more of the
 * maps below and returns 0.
 */
class c_sBaseCfgInfo {
	c_StringMap14 m_guideMap= new c_StringMap14().m_StringMap_new();// 新手引导缓存
	// 模块解锁的 c_StringMap16
	c_StringMap16 m_lvupbymoduleMap= new c_StringMap16().m_StringMap_new();
	// 接口解锁的 c_StringMap16
	c_StringMap16 m_lvupbyapiMap= new c_StringMap16().m_StringMap_new();
	c_sDragonBox m_DragonBoxCfg= null;// 宝箱
	c_IntMap27 m_livenessawardMap= new c_IntMap27().m_IntMap_new();
	c_IntMap48 m_lvupbylvMap= new c_IntMap48().m_IntMap_new();
	c_StringMap23 m_equipcombocfgCfgMap= new c_StringMap23().m_StringMap_new();
	c_StringMap24 m_herocomboCfgMap= new c_StringMap24().m_StringMap_new();
	c_IntMap75 m_battleMap= new c_IntMap75().m_IntMap_new();
	c_IntMap76 m_plotbubbleMap= new c_IntMap76().m_IntMap_new();
	c_IntMap77 m_plotconfigMap= new c_IntMap77().m_IntMap_new();
	public final int p_LoadLivenessAwardCfg(){
		c_JSONObject t_objJsons=p_GetJSONObj("LivenessAward.json","LivenessAward");
		if((t_objJsons)==null){
			bb_std_lang.error("[LivenessAward.json] File Error");
		}
		// Entries are stored under 1-based positions in enumeration order. The member name is
		// parsed as the level value, after trimming spaces.
		int t_idx=1;
		c_JSONObjectEnumerator t_memberEnum=t_objJsons.p_ObjectEnumerator();
		while(t_memberEnum.p_HasNext()){
			c_JSONObjectMember t_node=t_memberEnum.p_NextObject();
			c_sLivenessAward t_liveaward=new c_sLivenessAward().m_sLivenessAward_new();
			t_liveaward.m_val=bb_std_lang._StringToInteger(t_node.m_name.trim());
			t_liveaward.m_award=t_node.m_dataItem.p_ToString();
			m_livenessawardMap.p_Add35(t_idx,t_liveaward);
			t_idx+=1;
		}
		return 0;
	}
	public final int p_LoadBattleCfg(){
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
			// Sections are numbered from 1 in array order within each battle.
			int t_idx=1;
			c_Enumerator7 t_sectionEnum=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Sections")).p_ObjectEnumerator();
			while(t_sectionEnum.p_HasNext()){
				c_JSONDataItem t_node=t_sectionEnum.p_NextObject();
				c_sSections t_section=new c_sSections().m_sSections_new();
				t_section.m_sceneid=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("SceneId",0);
				t_section.m_maxround=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("MaxRound",0);
				t_section.m_hprecovery=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("HpRecovery",0);
				t_section.m_bosspos=bb_std_lang.as(c_JSONObject.class,t_node).p_GetItem3("BossPos",0);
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
					// Monsters in a section are keyed by ArrayPlace, not by their order in the
					// array.
					t_section.m_monsters.p_Add89(t_monsterinfo.m_pos,t_monsterinfo);
				}
				t_battleCfg.m_sections.p_Add90(t_idx,t_section);
				t_idx+=1;
			}
			// Id is read after the sections are built; the battle is stored under this Id.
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
			// A bubble always gets five slots, Content1 to Content5; a missing field becomes an
			// empty string.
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
			// Rows are grouped first by Plot and then by Term, and the group containers are
			// created the first time a Plot or Term value appears.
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
			// The next index in a term is the number of entries already in it, so rows are kept in
			// file order as 0, 1, 2 and so on.
			t_plottermmap.m_termmap.p_Add95(t_plottermmap.m_termmap.p_Count(),t_plotconfig);
		}
		return 0;
	}
	public final int p_LoadHeroComboCfg(){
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
				// Looks up heroes in the hero map of bb_base_scene.g_baseCfgInfo, so heroes must
				// be loaded before this runs. A HeroId with no hero row is still kept in
				// m_heroidList, but no hero gets this combo in its list.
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
			// This needs the hero map to be loaded first. If HeroId has no hero row, the combo is
			// still stored but is not attached to any hero.
			c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_equipcombocfg.m_heroId);
			if((t_heroCfg)!=null){
				t_heroCfg.m_equipcombolist.p_AddLast30(t_equipcombocfg.m_key);
			}
			// Properties is optional. Each key in it becomes a bonus entry with an integer value,
			// and a value that cannot be read defaults to 0.
			c_JSONObject t_addonproObj=bb_std_lang.as(c_JSONObject.class,t_objJson.p_GetItem("Properties"));
			if((t_addonproObj)!=null){
				c_KeyEnumerator t_keyEnum=t_addonproObj.m_values.p_Keys().p_ObjectEnumerator();
				while(t_keyEnum.p_HasNext()){
					String key=t_keyEnum.p_NextObject();
					int value=t_addonproObj.p_GetItem3(key,0);
					t_equipcombocfg.m_addonProMap.p_Add26(key,value);
				}
			}
			// The key is the hero id and the combo key joined as text. For example, HeroId 12 with
			// Key 3 gives "123".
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
			String[] t_api=bb_std_lang.split(t_unlockapi,",");
			String t_award=t_objJson.p_GetItem2("Award","");
			String t_unlockmodule=t_objJson.p_GetItem2("UnlockModule","");
			String[] t_model=bb_std_lang.split(t_unlockmodule,",");
			String t_text=t_objJson.p_GetItem2("Text","");
			String t_icon=t_objJson.p_GetItem2("Icon","");
			String t_showmsg=t_objJson.p_GetItem2("ShowMsg","");
			String t_goto=t_objJson.p_GetItem2("GoInterface","");
			// The UnlockApi list is split on commas and empty pieces are skipped. For example,
			// "a,,b" makes entries for "a" and "b", and "" makes none. Each entry keeps the whole
			// UnlockModule string.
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
			// This works the same way for UnlockModule: each entry keeps its own module name plus
			// the whole UnlockApi string.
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
			// Every row is also stored by its level, whatever its unlock lists hold.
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
		c_JSONObject t_objJsons=p_GetJSONObj("Chest.json","Chest");
		if((t_objJsons)==null){
			bb_std_lang.error("[Chest.json] File Error");
		}
		m_DragonBoxCfg=new c_sDragonBox().m_sDragonBox_new();
		// Chests fill the parallel arrays of m_DragonBoxCfg by position, in file order, starting
		// at 0.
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
			// A price row is matched against only the first three chest slots. In each slot the
			// box id is checked before the key id, and the first match sets the price and buy
			// limit and stops the search. A price whose Id matches no box or key is ignored.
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
			// The language index starts at 0 for every guide entry as it is loaded.
			t_guidelang.m_langidx=0;
			// Guide entries are keyed by their Point string, not by Id.
			m_guideMap.p_Add17(t_guidelang.m_point,t_guidelang);
		}
		return 0;
	}
}
