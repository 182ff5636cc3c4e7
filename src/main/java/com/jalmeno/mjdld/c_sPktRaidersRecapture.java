/*
 * Sends a Raiders/Recapture request for a raid record and fills the shared last-fight-log from the
 * reply before switching to scene 7. Unlike plunder, Exp and Coin are read whatever the outcome,
 * and a win sets m_isget to 1 locally instead of reading IsGet. The Award array is optional. The
 * configured EP cost is deducted from the cached property, and RaidersWarFreeTime is left as it
 * is.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersRecapture extends c_sPktObj{
	int m_chipid=0;
	int m_rid=0;
	String m_name="";
	public final c_sPktRaidersRecapture m_sPktRaidersRecapture_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/Recapture",p_err);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_sFightLogInfo t_fightlog=bb_base_scene.g_basePublic.m_lastFightLog;
		t_fightlog.p_ClearInfo();
		t_fightlog.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
		t_fightlog.m_logtype=4;
		t_fightlog.m_messages=1;
		t_fightlog.m_rid=m_rid;
		t_fightlog.m_chipid=m_chipid;
		t_fightlog.m_playername=m_name;
		t_fightlog.m_iswin=m_jsonPkt.p_GetItem3("Win",0);
		t_fightlog.m_exp=m_jsonPkt.p_GetItem3("Exp",0);
		t_fightlog.m_coin=m_jsonPkt.p_GetItem3("Coin",0);
		t_fightlog.m_getaward=m_jsonPkt.p_GetItem2("Effects","");
		c_JSONDataItem t_award=m_jsonPkt.p_GetItem("Award");
		// A reply without Award skips the loop, leaving the award list as p_ClearInfo left it.
		if(t_award!=null){
			c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t_award).p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_v=t_.p_NextObject();
				t_fightlog.m_award.p_AddLast12(t_v.p_ToString());
			}
		}
		if(t_fightlog.m_iswin==1){
			t_fightlog.m_isget=1;
		}
		t_fightlog.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")-bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_expend_ep,0);
		bb_base_scene.g_game.p_ChangeScene2(7,false);
		return false;
	}
	public final int p_Send14(int p_rid,int p_chipid,String p_name){
		m_chipid=p_chipid;
		m_rid=p_rid;
		m_name=p_name;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/Recapture";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		// Only rId goes to the server; the chip id and name stay local for the fight log.
		vars=vars+("&rId="+String.valueOf(p_rid));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,0,false);
		return 0;
	}
}
