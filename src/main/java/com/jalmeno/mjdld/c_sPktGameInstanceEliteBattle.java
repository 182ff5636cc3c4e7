/*
 * Runs the first request of an elite instance battle. It fills the shared last fight log the same
 * way the normal battle does, with three differences: it sets log type 2, reads the win flag from
 * "IsWin", and sets level 0. It does not touch AP, run counts or the last-picked copy. It
 * increments EliteInstanceTimes only for a won single-round fight. Rounds after this one are sent
 * through c_sPktGameInstanceEliteBattleBo, which reads m_messages from this log as the round
 * count.
 */
package com.jalmeno.mjdld;

class c_sPktGameInstanceEliteBattle extends c_sPktObj{
	int m_chapterid = 0;
	int m_copyid = 0;
	int m_battleid = 0;
	c_sPktGameInstanceEliteBattle() {
	}
	public final c_sPktGameInstanceEliteBattle m_sPktGameInstanceEliteBattle_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Instance/EliteBattle", t_code);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5f);
		return 0;
	}
	public final boolean p_OnRecv() {
		c_sFightLogInfo t_lastlog = bb_base_scene.g_basePublic.m_lastFightLog;
		t_lastlog.m_monsters.p_Clear2();
		String[] t_logs = t_lastlog.m_log;
		int t_i = 0;
		while (t_i < bb_std_lang.length(t_logs)) {
			t_logs[t_i] = "";
			t_i = t_i + 1;
		}
		int t_index = 0;
		c_Enumerator7 t_logEnum=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Log")).p_ObjectEnumerator();
		while (t_logEnum.p_HasNext()){
			c_JSONDataItem t_item=t_logEnum.p_NextObject();
			t_lastlog.m_log[t_index] = t_item.p_ToString();
			t_index = t_index + 1;
		}
		// Type 2 marks an elite battle in the shared log.
		t_lastlog.m_logtype = 2;
		t_lastlog.m_messages = m_jsonPkt.p_GetItem3("Bo",0);
		// The elite reply uses the key "IsWin", not "Win" as the normal battle reply does.
		t_lastlog.m_iswin = m_jsonPkt.p_GetItem3("IsWin",0);
		if (t_lastlog.m_iswin == 1) {
			t_lastlog.m_exp = m_jsonPkt.p_GetItem3("Exp",0);
			t_lastlog.m_effect = m_jsonPkt.p_GetItem2("Effect","");
			t_lastlog.m_effects = m_jsonPkt.p_GetItem2("Effects","");
		} else {
			t_lastlog.m_exp = 0;
			t_lastlog.m_effect = "";
			t_lastlog.m_effects = "";
		}
		t_lastlog.m_chapterid = m_chapterid;
		t_lastlog.m_copyid = m_copyid;
		// The elite request sends no level, so the log gets 0 here.
		t_lastlog.m_level = 0;
		t_lastlog.m_battleid = m_battleid;
		c_JSONObject t_battleinfo = bb_std_lang.as(c_JSONObject.class,m_jsonPkt.p_GetItem("Battle"));
		t_lastlog.m_mapid = t_battleinfo.p_GetItem3("SceneId",0);
		c_Enumerator7 t_monsterEnum=bb_std_lang.as(c_JSONArray.class,t_battleinfo.p_GetItem("Monsters")).p_ObjectEnumerator();
		while (t_monsterEnum.p_HasNext()){
			c_JSONDataItem t_monster=t_monsterEnum.p_NextObject();
			t_lastlog.m_monsters.p_AddLast30(t_monster.p_ToInt());
		}
		// Bo is the number of rounds. Only a won one-round fight is counted here; a fight with
		// more rounds is counted in c_sPktGameInstanceEliteBattleBo when its last round is won.
		if (t_lastlog.m_messages == 1 && t_lastlog.m_iswin == 1) {
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EliteInstanceTimes",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EliteInstanceTimes") + 1,0);
		}
		bb_base_scene.g_game.p_ChangeScene2(7, false);
		return false;
	}
	public final int p_Send20(int t_chapterid, int t_copy_id, int t_battleid) {
		m_chapterid = t_chapterid;
		m_copyid = t_copy_id;
		m_battleid = t_battleid;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		// Only the copy id is sent, as lv.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Instance/EliteBattle", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&lv=" + String.valueOf(m_copyid), 0, false);
		return 0;
	}
}
