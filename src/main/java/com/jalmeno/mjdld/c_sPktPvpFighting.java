/*
 * Starts a PVP fight through Pvp/Fighting and, on reply, fills the shared m_lastFightLog record
 * from the JSON before switching scene. p_Send15 keeps the opponent name for the log and turns the
 * waiting state on; p_OnError turns it off again. On a win, exp, prestige, rank and streak are
 * copied and PvpRank is updated; on a loss, the returned prestige is added to the stored Prestige.
 * In both cases the configured ExpendEp is subtracted from EP.
 */
package com.jalmeno.mjdld;

class c_sPktPvpFighting extends c_sPktObj{
	String m_playername="";
	public final c_sPktPvpFighting m_sPktPvpFighting_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Pvp/Fighting",err);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_sFightLogInfo t_checkInfo=bb_base_scene.g_basePublic.m_lastFightLog;
		// Monsters, awards and every log line are cleared first so nothing from an earlier fight is shown.
		t_checkInfo.m_monsters.p_Clear2();
		t_checkInfo.m_award.p_Clear2();
		for(int t_i=0;t_i<bb_std_lang.length(t_checkInfo.m_log);t_i=t_i+1){
			t_checkInfo.m_log[t_i]="";
		}
		t_checkInfo.m_logtype=11;
		t_checkInfo.m_messages=1;
		t_checkInfo.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
		t_checkInfo.m_iswin=m_jsonPkt.p_GetItem3("IsWin",0);
		t_checkInfo.m_playername=m_playername;
		// Only an m_iswin of 1 copies the win fields; any other value takes the else branch.
		if(t_checkInfo.m_iswin==1){
			t_checkInfo.m_exp=m_jsonPkt.p_GetItem3("Exp",0);
			t_checkInfo.m_prestige=m_jsonPkt.p_GetItem3("Prestige",0);
			t_checkInfo.m_rank=m_jsonPkt.p_GetItem3("Rank",0);
			t_checkInfo.m_pvpstreak=m_jsonPkt.p_GetItem3("PvpStreak",0);
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("PvpRank",m_jsonPkt.p_GetItem3("Rank",0),0);
		}else{
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Prestige",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")+m_jsonPkt.p_GetItem3("Prestige",0),0);
		}
		// Prestige is read again after the branch so the log also shows it for a loss.
		t_checkInfo.m_prestige=m_jsonPkt.p_GetItem3("Prestige",0);
		t_checkInfo.m_getaward=m_jsonPkt.p_GetItem2("Effects","");
		// Award must be a JSON array; each element is stored in its string form.
		c_JSONArray t_awardpkt=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Award"));
		c_Enumerator7 t_=t_awardpkt.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_obj=t_.p_NextObject();
			t_checkInfo.m_award.p_AddLast12(t_obj.p_ToString());
		}
		t_checkInfo.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
		int t_Expend=bb_base_scene.g_baseCfgInfo.m_PvpCfg.m_ExpendEp;
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")-t_Expend,0);
		bb_base_scene.g_game.p_ChangeScene2(7,false);
		return false;
	}
	public final int p_Send15(int rank,int userid,int playerId,String name){
		m_playername=name;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/Fighting","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&Rank="+String.valueOf(rank)+"&uId="+String.valueOf(userid)+"&Pl="+String.valueOf(playerId),0,false);
		return 0;
	}
}
