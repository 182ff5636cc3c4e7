/*
 * Sends a single round (bo) of an elite battle, optionally with ids. On reply, it writes that
 * round's log entry into the shared last fight log and refreshes the win, exp and effects values.
 * It then passes the result to the fight scene. It depends on c_sPktGameInstanceEliteBattle having
 * filled the log first, because m_messages there holds the round count. Errors are passed to the
 * fight scene as a failure.
 */
package com.jalmeno.mjdld;

class c_sPktGameInstanceEliteBattleBo extends c_sPktObj{
	int m_copyid = 0;
	int m_bo = 0;
	String m_ids = "";
	c_sPktGameInstanceEliteBattleBo() {
	}
	public final c_sPktGameInstanceEliteBattleBo m_sPktGameInstanceEliteBattleBo_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Instance/EliteBattleBo", t_code);
		p_OnRecvGameInstanceEliteBattleBo(false);
		return 0;
	}
	public final boolean p_OnRecv() {
		c_sFightLogInfo t_lastlog = bb_base_scene.g_basePublic.m_lastFightLog;
		// Only the first log entry is stored, in the slot of this round
		c_Enumerator7 t_logEnum=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Log")).p_ObjectEnumerator();
		// Only the first entry of the reply's "Log" array is read.
		if (t_logEnum.p_HasNext()){
			c_JSONDataItem t_item=t_logEnum.p_NextObject();
			// m_bo counts from 1, so round 2 goes into m_log[1]; m_bo must lie between 1 and the
			// number of log slots.
			t_lastlog.m_log[this.m_bo - 1] = t_item.p_ToString();
		}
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
		// The counter rises only when this is the last round and it was won; for a 3-round fight,
		// that means only on a win in round 3.
		if (t_lastlog.m_messages == this.m_bo && t_lastlog.m_iswin == 1) {
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EliteInstanceTimes",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EliteInstanceTimes") + 1,0);
		}
		p_OnRecvGameInstanceEliteBattleBo(true);
		return false;
	}
	public final int p_OnRecvGameInstanceEliteBattleBo(boolean t_issuccess) {
		// The scene is cast to c_sFightScene only when it exists and has id 7, the scene both
		// battle packets switch to.
		if (bb_base_scene.g_game.m_gameScene != null && bb_base_scene.g_game.m_gameScene.m_sceneId == 7) {
			bb_std_lang.as(c_sFightScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGameInstanceEliteBattleBo(t_issuccess);
		} else {
			bb_base_scene.g_game.p_ShowMessage("sPktGameInstanceEliteBattleBo gameScene or id is error", false, 2000);
		}
		return 0;
	}
	public final int p_Send14(int t_copyid, int t_bo, String t_ids) {
		this.m_copyid = t_copyid;
		this.m_bo = t_bo;
		this.m_ids = t_ids;
		bb_base_scene.g_gamenet.p_Connect("");
		// The ids parameter is appended only when t_ids is non-empty.
		if (this.m_ids.length() != 0) {
			p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Instance/EliteBattleBo", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&lv=" + String.valueOf(this.m_copyid) + "&bo=" + String.valueOf(this.m_bo) + "&ids=" + this.m_ids, 1, false);
		} else {
			p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Instance/EliteBattleBo", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&lv=" + String.valueOf(this.m_copyid) + "&bo=" + String.valueOf(this.m_bo), 1, false);
		}
		return 0;
	}
}
