/*
 * Sends a Raiders/Plunder request for a chip against a player or robot and turns the reply into
 * the shared last-fight-log, then switches to scene 7. The arguments of p_Send15 are kept in
 * fields so p_OnRecv can copy them into the log. On success it also clears RaidersWarFreeTime and
 * deducts the configured EP cost locally. On error it only shows the error and lifts the waiting
 * state.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersPlunder extends c_sPktObj{
	int m_chipid=0;
	int m_playerid=0;
	int m_isrobot=0;
	String m_playername="";
	public final c_sPktRaidersPlunder m_sPktRaidersPlunder_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/Plunder",p_err);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_sFightLogInfo t_fightlog=bb_base_scene.g_basePublic.m_lastFightLog;
		t_fightlog.p_ClearInfo();
		t_fightlog.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
		t_fightlog.m_logtype=3;
		t_fightlog.m_messages=1;
		t_fightlog.m_chipid=m_chipid;
		t_fightlog.m_playerid=m_playerid;
		t_fightlog.m_playername=m_playername;
		t_fightlog.m_isrobot=m_isrobot;
		t_fightlog.m_iswin=m_jsonPkt.p_GetItem3("Win",0);
		// Exp, Coin and IsGet are read only when Win is 1; on a loss they keep the values
		// p_ClearInfo left.
		if(t_fightlog.m_iswin==1){
			t_fightlog.m_exp=m_jsonPkt.p_GetItem3("Exp",0);
			t_fightlog.m_coin=m_jsonPkt.p_GetItem3("Coin",0);
			t_fightlog.m_isget=m_jsonPkt.p_GetItem3("IsGet",0);
		}
		t_fightlog.m_getaward=m_jsonPkt.p_GetItem2("Effects","");
		c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Award")).p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_v=t_.p_NextObject();
			t_fightlog.m_award.p_AddLast12(t_v.p_ToString());
		}
		t_fightlog.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
		// Plundering ends any war-free period locally. EP is deducted from the cached value, not
		// taken from the reply: for example, EP 30 with m_expend_ep 2 becomes 28.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("RaidersWarFreeTime",0,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")-bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_expend_ep,0);
		bb_base_scene.g_game.p_ChangeScene2(7,false);
		return false;
	}
	public final int p_Send15(int p_chipid,int p_playerid,int p_isrobot,String p_playername){
		m_chipid=p_chipid;
		m_playerid=p_playerid;
		m_isrobot=p_isrobot;
		m_playername=p_playername;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/Plunder";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		vars=vars+("&iId="+String.valueOf(m_chipid));
		vars=vars+("&pId="+String.valueOf(m_playerid));
		vars=vars+("&tId="+String.valueOf(m_isrobot));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,0,false);
		return 0;
	}
}
