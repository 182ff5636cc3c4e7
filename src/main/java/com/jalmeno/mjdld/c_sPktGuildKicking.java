/*
 * Kicks a member through Guild/Kicking and reports the outcome to the guild scene when the current
 * scene id is 14. Two ids are involved. The global id goes to the server as pid, while the
 * separate t_pid is kept in m_pid and is what the scene receives on both success and error.
 */
package com.jalmeno.mjdld;

class c_sPktGuildKicking extends c_sPktObj{
	int m_pid=0;
	public c_sPktGuildKicking m_sPktGuildKicking_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/Kicking",t_errorInfo);
		p_OnRecvGuildKicking2(false);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildKicking2(true);
		return true;
	}
	public int p_OnRecvGuildKicking2(boolean t_success){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildKicking(t_success,m_pid);
		}
		return 0;
	}
	/**
	 * m_pid must be set before sending because p_OnRecvGuildKicking2 reads it when the reply or
	 * error arrives.
	 */
	public int p_Send7(int t_pGlobalId,int t_pid){
		m_pid=t_pid;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Kicking","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token)+"&pid="+String.valueOf(t_pGlobalId),1,false);
		return 0;
	}
}
