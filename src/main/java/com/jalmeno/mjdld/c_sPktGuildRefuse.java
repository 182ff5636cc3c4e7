/*
 * Sends a Guild/Refuse request and tells the guild scene only whether it succeeded; no reply data
 * is read. The request names no guild or invitation, only the sequence number, character id and
 * token. The scene is notified only when the current scene id is 14.
 */
package com.jalmeno.mjdld;

class c_sPktGuildRefuse extends c_sPktObj{
	public c_sPktGuildRefuse m_sPktGuildRefuse_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/Refuse",t_errorInfo);
		p_OnRecvGuildRefuse(false);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildRefuse(true);
		return true;
	}
	public int p_OnRecvGuildRefuse(boolean t_success){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildRefuse(t_success);
		}
		return 0;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Refuse","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
