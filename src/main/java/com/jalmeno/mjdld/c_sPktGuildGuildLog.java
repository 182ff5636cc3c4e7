/*
 * Fetches the guild log from Guild/GuildLog and forwards the raw JSON reply, or null on failure,
 * to the guild scene along with a success flag. p_Send3 sends only the sequence number, character
 * id and token. Nothing is cached on this object or in shared config.
 */
package com.jalmeno.mjdld;

class c_sPktGuildGuildLog extends c_sPktObj{
	public c_sPktGuildGuildLog m_sPktGuildGuildLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/GuildLog",t_errorInfo);
		p_OnRecvGuildGuildLog(false,null);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildGuildLog(true,m_jsonPkt);
		return true;
	}
	public int p_OnRecvGuildGuildLog(boolean t_success,c_JSONObject t_jsonPkt){
		// When the current scene id is not 14, the reply is discarded.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			if(t_success){
				bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildGuildLog(t_success,t_jsonPkt);
			}else{
				bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildGuildLog(t_success,t_jsonPkt);
			}
		}
		return 0;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/GuildLog","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
