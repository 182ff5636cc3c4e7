/*
 * Runs a normal instance battle. p_Send9 stores the chapter, copy, level and battle id, sets the
 * waiting state and posts the request. p_OnRecv then rebuilds the shared last fight log in
 * g_basePublic from the reply. On a win it also deducts the copy's AP cost and counts the run. In
 * all cases it records the copy last picked in the chapter and switches to scene 7. On error the
 * waiting state is cleared.
 */
package com.jalmeno.mjdld;

class c_sPktGameInstanceBattle extends c_sPktObj{
	/**
	 * These fields hold the values from p_Send9 until p_OnRecv copies them into the fight log.
	 */
	int m_chapterid = 0;
	int m_copyid = 0;
	int m_level = 0;
	int m_battleid = 0;
	c_sPktGameInstanceBattle() {
	}
	public final c_sPktGameInstanceBattle m_sPktGameInstanceBattle_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Instance/NormalBattle", t_code);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5f);
		return 0;
	}
	public final boolean p_OnRecv() {
		c_sFightLogInfo t_lastlog = bb_base_scene.g_basePublic.m_lastFightLog;
		// Clears the monsters and blanks every log slot so that entries from an earlier fight do
		// not remain when this reply has fewer.
		t_lastlog.m_monsters.p_Clear2();
		String[] t_logs = t_lastlog.m_log;
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_logs)) {
			t_logs[t_i] = "";
			t_i = t_i + 1;
		}
		int t_index = 0;
		// Entries are written in order from index 0, so the reply's "Log" array can hold at most
		// as many entries as m_log has slots.
		c_Enumerator7 t_logEnum=bb_std_lang.as(c_JSONArray.class,this.m_jsonPkt.p_GetItem("Log")).p_ObjectEnumerator();
		while (t_logEnum.p_HasNext()){
			c_JSONDataItem t_item=t_logEnum.p_NextObject();
			t_lastlog.m_log[t_index] = t_item.p_ToString();
			t_index = t_index + 1;
		}
		// Type 1 marks a normal battle; the elite battle packet writes 2.
		t_lastlog.m_logtype = 1;
		t_lastlog.m_messages = this.m_jsonPkt.p_GetItem3("Bo",0);
		t_lastlog.m_iswin = this.m_jsonPkt.p_GetItem3("Win",0);
		// Exp and effects are read only on a win; otherwise they are reset so values from an
		// earlier win do not carry over.
		if (t_lastlog.m_iswin == 1) {
			t_lastlog.m_exp = this.m_jsonPkt.p_GetItem3("Exp",0);
			t_lastlog.m_effect = this.m_jsonPkt.p_GetItem2("Effect","");
			t_lastlog.m_effects = this.m_jsonPkt.p_GetItem2("Effects","");
		} else {
			t_lastlog.m_exp = 0;
			t_lastlog.m_effect = "";
			t_lastlog.m_effects = "";
		}
		t_lastlog.m_chapterid = this.m_chapterid;
		t_lastlog.m_copyid = this.m_copyid;
		t_lastlog.m_level = this.m_level;
		t_lastlog.m_battleid = this.m_battleid;
		c_JSONObject t_battleinfo = bb_std_lang.as(c_JSONObject.class,this.m_jsonPkt.p_GetItem("Battle"));
		t_lastlog.m_mapid = t_battleinfo.p_GetItem3("SceneId",0);
		c_Enumerator7 t_monsterEnum=bb_std_lang.as(c_JSONArray.class,t_battleinfo.p_GetItem("Monsters")).p_ObjectEnumerator();
		while (t_monsterEnum.p_HasNext()){
			c_JSONDataItem t_monster=t_monsterEnum.p_NextObject();
			t_lastlog.m_monsters.p_AddLast30(t_monster.p_ToInt());
		}
		if (t_lastlog.m_iswin == 1) {
			// The chapter key is copyid / 100; for example, copy 305 belongs to chapter 3, whose
			// normal entry 305 gives the AP deducted on a win.
			c_sChapter t_chapter = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(this.m_copyid / 100);
			int t_ap = t_chapter.m_normal.p_Get2(this.m_copyid).m_ap;
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP") - t_ap,0);
			c_sInstanceData t_instance = bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(this.m_copyid);
			// The first win on a copy creates its record with one run and finish 0; later wins add
			// one run each.
			if (t_instance != null) {
				t_instance.m_times = t_instance.m_times + 1;
			} else {
				t_instance = new c_sInstanceData().m_sInstanceData_new();
				t_instance.m_id = this.m_copyid;
				t_instance.m_finish = 0;
				t_instance.m_times = 1;
				bb_base_scene.g_baseCfgInfo.m_instanceData.p_Add22(t_instance.m_id,t_instance);
			}
		}
		c_Node41 t_lastbtnidxnode = bb_base_scene.g_baseCfgInfo.m_instanceLastData.p_FindNode2(this.m_chapterid);
		// The slot stored is copyid % 100, so copy 305 stores 5. An existing entry above 0 is
		// overwritten; a missing entry, or one at 0 or below, goes through p_Add8.
		if (t_lastbtnidxnode != null && t_lastbtnidxnode.m_value > 0) {
			t_lastbtnidxnode.m_value = this.m_copyid % 100;
		} else {
			bb_base_scene.g_baseCfgInfo.m_instanceLastData.p_Add8(this.m_chapterid,this.m_copyid % 100);
		}
		bb_base_scene.g_game.m_guideScene.p_GuideStepOver2_5();
		bb_base_scene.g_game.m_guideScene.p_GuideStepOver5_5();
		// Scene 7 is the id that c_sPktGameInstanceEliteBattleBo checks before treating the game
		// scene as a c_sFightScene.
		bb_base_scene.g_game.p_ChangeScene2(7, false);
		return false;
	}
	public final int p_Send9(int t_chapterid, int t_copy_id, int t_level, int t_battleid) {
		this.m_chapterid = t_chapterid;
		this.m_copyid = t_copy_id;
		this.m_level = t_level;
		this.m_battleid = t_battleid;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		// Only the copy id (as lv) and the level (as d) are sent; the chapter and battle id stay
		// local.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Instance/NormalBattle", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&lv=" + String.valueOf(this.m_copyid) + "&d=" + String.valueOf(this.m_level), 0, false);
		return 0;
	}
}
