/*
 * Fetches a stored PVP battle log through Pvp/GetBattleLog and loads it into the shared
 * m_lastFightLog before switching scene. The win flag, name and report type come from the p_Send15
 * arguments, not from the reply; only Log and Secne are read from the JSON.
 */
package com.jalmeno.mjdld;

class c_sPktPvpGetBattleLog extends c_sPktObj{
	int m_reporttype=0;
	int m_iswin=0;
	String m_playername="";
	public final c_sPktPvpGetBattleLog m_sPktPvpGetBattleLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Pvp/GetBattleLog",err);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_sFightLogInfo t_checkInfo=bb_base_scene.g_basePublic.m_lastFightLog;
		// Only monsters and log lines are reset here; awards are left as they are.
		t_checkInfo.m_monsters.p_Clear2();
		for(int t_i=0;t_i<bb_std_lang.length(t_checkInfo.m_log);t_i=t_i+1){
			t_checkInfo.m_log[t_i]="";
		}
		t_checkInfo.m_logtype=12;
		t_checkInfo.m_messages=1;
		t_checkInfo.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
		t_checkInfo.m_iswin=m_iswin;
		t_checkInfo.m_playername=m_playername;
		t_checkInfo.m_reporttype=m_reporttype;
		t_checkInfo.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
		bb_base_scene.g_game.p_ChangeScene2(7,false);
		return false;
	}
	/**
	 * tId is both sent and kept as the report type; rId is only sent.
	 */
	public final int p_Send15(int rId,int tId,int iswin,String name){
		m_reporttype=tId;
		m_iswin=iswin;
		m_playername=name;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/GetBattleLog","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&rId="+String.valueOf(rId)+"&tId="+String.valueOf(tId),0,false);
		return 0;
	}
}
