/*
 * Requests the stored battle log for a raid record id. On reply it refills the shared
 * last-fight-log object with the log text and the Secne value, then switches to scene 7 to show
 * it.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersGetBattleLog extends c_sPktObj{
	int m_rid=0;
	String m_name="";
	public final c_sPktRaidersGetBattleLog m_sPktRaidersGetBattleLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/GetBattleLog",p_err);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_sFightLogInfo t_fightlog=bb_base_scene.g_basePublic.m_lastFightLog;
		// Clearing first keeps fields from an earlier fight out of this replay, which is always
		// marked as not won and is named after the name given to p_Send17.
		t_fightlog.p_ClearInfo();
		t_fightlog.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
		t_fightlog.m_logtype=5;
		t_fightlog.m_playername=m_name;
		t_fightlog.m_messages=1;
		t_fightlog.m_iswin=0;
		t_fightlog.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
		bb_base_scene.g_game.p_ChangeScene2(7,false);
		return false;
	}
	public final int p_Send17(int p_rid,String p_name){
		m_rid=p_rid;
		m_name=p_name;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/GetBattleLog";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		vars=vars+("&rId="+String.valueOf(m_rid));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,0,false);
		return 0;
	}
}
