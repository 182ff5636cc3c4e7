package com.jalmeno.mjdld;

// Loads configuration tables (treasure blends, raiders, world boss, file index,
// languages, recruit heroes and talents) from JSON sources.
class c_sBaseCfgInfo extends Object{
	c_StringMap12 m_langmgr=(new c_StringMap12()).m_StringMap_new();
	c_IntMap19 m_rHeroMap=(new c_IntMap19()).m_IntMap_new();
	c_IntMap21 m_treasureblendMap=(new c_IntMap21()).m_IntMap_new();
	c_sWorldBoss m_WorldBossCfg=null;
	c_IntMap10 m_filenameMap=(new c_IntMap10()).m_IntMap_new();
	c_IntMap56 m_talentMap=(new c_IntMap56()).m_IntMap_new();
	c_sRaiders m_raidersCfg=null;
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
			// A missing Id gives 0, and the blend is then stored under key 0.
			t_stb.m_id=t_objJson.p_GetItem3("Id",0);
			c_JSONArray t_ids=bb_std_lang.as(c_JSONArray.class,t_objJson.p_GetItem("Ids"));
			c_Enumerator7 t_2=t_ids.p_ObjectEnumerator();
			while(t_2.p_HasNext()){
				int t_chipid=t_2.p_NextObject().p_ToInt();
				// Chip ids of zero or below are skipped, which lets a blend list placeholder
				// slots.
				if(t_chipid>0){
					// The chip id serves as both key and value, so the map is used as a set of
					// chip ids.
					t_stb.m_chips.p_Add8(t_chipid,t_chipid);
				}
			}
			m_treasureblendMap.p_Add29(t_stb.m_id,t_stb);
		}
		// The return value is always 0. Failure is reported only through the error call above.
		return 0;
	}
	public final int p_LoadRaidersCfg(){
		c_JSONDataItem t_bsid=null;
		c_Enumerator7 t_=null;
		c_JSONObject t_objJsons=p_GetJSONObj("Raiders.json","Raiders");
		if(t_objJsons==null){
			bb_std_lang.error("[Raiders.json] File Error");
		}
		m_raidersCfg=(new c_sRaiders()).m_sRaiders_new();
		// Each field is read with p_GetItem and no default, so every key here must be present in
		// Raiders.json.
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
			// Scene ids are stored with the id as both key and value, the same way as blend chips.
			m_raidersCfg.m_battle_sceneid.p_Add8(t_bsid.p_ToInt(),t_bsid.p_ToInt());
		}
		t_objJsonA=bb_std_lang.as(c_JSONArray.class,t_objJsons.p_GetItem("TreasureFragmentIds"));
		c_JSONDataItem t_tfid=null;
		c_Enumerator7 t_2=t_objJsonA.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			t_tfid=t_2.p_NextObject();
			// Fragment ids are stored with the id as both key and value.
			m_raidersCfg.m_treasurefragmentids.p_Add8(t_tfid.p_ToInt(),t_tfid.p_ToInt());
		}
		return 0;
	}
	public final int p_LoadWorldBossCfg(){
		c_JSONObject t_objJsons=p_GetJSONObj("WorldBoss.json","WorldBoss");
		if(t_objJsons==null){
			bb_std_lang.error("[WorldBoss.json] File Error");
		}
		m_WorldBossCfg=(new c_sWorldBoss()).m_sWorldBoss_new();
		// As with the raiders file, every key must be present. Only the kill award is read as
		// text.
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
			// Win awards are keyed by their starting rank (Rank1), so two bands with the same
			// Rank1 share one key in the map.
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
			// Loss awards are keyed by starting rank in the same way as win awards.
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
				// Each HeroRates entry is a two-element array of hero id then rate, stored at the
				// same index in m_heroid and m_herorate. The number of pairs must not exceed those
				// arrays' length, or the write fails with an index-out-of-bounds error.
				t_rate.m_heroid[t_idx]=t_heroRate.m_values.p_Get2(0).p_ToInt();
				t_rate.m_herorate[t_idx]=t_heroRate.m_values.p_Get2(1).p_ToInt();
				t_idx+=1;
			}
			// Reset so treasure pairs fill their own arrays from index 0, independent of how many
			// hero pairs came before.
			t_idx=0;
			t_objJsonA2=bb_std_lang.as(c_JSONArray.class,t_objJson3.p_GetItem("TreasureRates"));
			t_5=t_objJsonA2.p_ObjectEnumerator();
			while(t_5.p_HasNext()){
				t_treasureRate=bb_std_lang.as(c_JSONArray.class,t_5.p_NextObject());
				t_rate.m_treasureid[t_idx]=t_treasureRate.m_values.p_Get2(0).p_ToInt();
				t_rate.m_treasurerate[t_idx]=t_treasureRate.m_values.p_Get2(1).p_ToInt();
				t_idx+=1;
			}
			// Rate periods are keyed 1, 2, 3… in file order, not by any id in the JSON, so
			// reordering the file changes which key each period gets.
			m_WorldBossCfg.m_rates.p_Add41(t_rateidx,t_rate);
			t_rateidx+=1;
		}
		return 0;
	}
	public final int p_LoadFileNameCfg(){
		c_Enumerator7 t_=null;
		c_JSONObject t_objJson=null;
		c_JSONArray t_objJsons=p_GetJSONArray("index.json","Index");
		if(t_objJsons==null){
			bb_std_lang.error("[index.json] File Error");
		}
		t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			t_objJson=bb_std_lang.as(c_JSONObject.class,t_.p_NextObject());
			// A missing Id gives 0 and a missing Model gives "", so bad rows still add an entry
			// under key 0.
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
		// Error, Information and Story entries all go into one map, so an id should be unique
		// across the three sections. Only the zhCN text is read.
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
			// Begin and end times are read as integers and then stored as text. A missing key
			// yields "0".
			t_rhero.m_BeginTime=String.valueOf(t_objJson.p_GetItem3("BeginTime",0));
			t_rhero.m_EndTime=String.valueOf(t_objJson.p_GetItem3("EndTime",0));
			c_JSONDataItem t_hitstar=t_objJson.p_GetItem("HitStar5");
			// The literal string "NULL" marks a hero with no five-star schedule. In that case
			// m_HitStar5 is not replaced and keeps whatever the constructor set.
			if(t_hitstar.p_ToString().compareTo("NULL")!=0){
				t_rhero.m_HitStar5=(new c_List30()).m_List_new();
				c_JSONArray t_times=bb_std_lang.as(c_JSONArray.class,t_hitstar);
				c_Enumerator7 t_2=t_times.p_ObjectEnumerator();
				while(t_2.p_HasNext()){
					c_JSONDataItem t_stime=t_2.p_NextObject();
					// Each entry is converted to text, trimmed and parsed, so both numbers and
					// numeric strings with surrounding spaces are accepted.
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
			// This table uses "ID" in upper case, unlike the "Id" read elsewhere. Keys must match
			// the file's spelling exactly, or the default is used.
			t_talentCfg.m_id=t_objJson.p_GetItem3("ID",0);
			t_talentCfg.m_name=t_objJson.p_GetItem2("Name","");
			t_talentCfg.m_discretion=t_objJson.p_GetItem2("Discretion","");
			t_talentCfg.m_type=t_objJson.p_GetItem3("Type",0);
			t_talentCfg.m_isshow=t_objJson.p_GetItem3("IsShow",0);
			t_talentCfg.m_effect=t_objJson.p_GetItem2("Effect","");
			t_talentCfg.m_activetime=t_objJson.p_GetItem3("ActiveTime",0);
			t_talentCfg.m_lastingtime=t_objJson.p_GetItem3("LastingTime",0);
			t_talentCfg.m_priority=t_objJson.p_GetItem3("Priority",0);
			// Parameter and impact values are kept as strings. Any numeric parsing is left to the
			// code that reads them.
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
}
