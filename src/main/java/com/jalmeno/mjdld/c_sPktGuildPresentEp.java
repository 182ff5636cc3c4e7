/*
 * Gives EP to a guild member through Guild/PresentEp and reports the outcome to the guild scene.
 * p_Send6 stores the member's global id in m_pid. That value is used as the pid query value and is
 * also handed back to the scene on success or error.
 */
package com.jalmeno.mjdld;

class c_sPktGuildPresentEp extends c_sPktObj{
	int m_pid=0;
	public c_sPktGuildPresentEp m_sPktGuildPresentEp_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/PresentEp",t_errorInfo);
		p_OnRecvGuildPresentEp2(false);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildPresentEp2(true);
		return true;
	}
	public int p_OnRecvGuildPresentEp2(boolean t_success){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildPresentEp(t_success,m_pid);
		}
		return 0;
	}
	public int p_Send6(int t_pGlobalId){
		// m_pid must be set before the request, because the reply and error handlers read it
		// later.
		m_pid=t_pGlobalId;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/PresentEp","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token)+"&pid="+String.valueOf(m_pid),1,false);
		return 0;
	}
}
