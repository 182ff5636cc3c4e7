/*
 * Requests Guild/Refresh and passes the raw JSON reply, or false and null on error, to the guild
 * scene when the current scene id is 14. The request carries only the sequence number, character
 * id and token.
 */
package com.jalmeno.mjdld;

class c_sPktGuildRefresh extends c_sPktObj{
	public c_sPktGuildRefresh m_sPktGuildRefresh_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/Refresh",t_errorInfo);
		p_OnRecvGuildRefresh(false,null);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildRefresh(true,m_jsonPkt);
		return true;
	}
	public int p_OnRecvGuildRefresh(boolean t_success,c_JSONObject t_jsonPkt){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildRefresh(t_success,t_jsonPkt);
		}
		return 0;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Refresh","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
