/*
 * Asks Guild/GetPresentEp for EP, adds the returned amount to the shared "EP" game property, and
 * passes the outcome to the guild scene. An error reports 0 EP through the same callback, so the
 * scene gets one call whether the request succeeds or fails.
 */
package com.jalmeno.mjdld;

class c_sPktGuildGetPresentEp extends c_sPktObj{
	public c_sPktGuildGetPresentEp m_sPktGuildGetPresentEp_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/GetPresentEp",t_errorInfo);
		p_OnRecvGuildGetPresentEp(false,0);
		return 0;
	}
	public boolean p_OnRecv(){
		// A missing "EpNum" reads as 0 and leaves EP unchanged; for example, EP 10 with EpNum 5
		// becomes 15.
		int t_epNum=m_jsonPkt.p_GetItem3("EpNum",0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")+t_epNum,0);
		p_OnRecvGuildGetPresentEp(true,t_epNum);
		return true;
	}
	public int p_OnRecvGuildGetPresentEp(boolean t_success,int t_epNum){
		// The scene is notified only when the current scene id is 14. Otherwise the result is
		// dropped, although the EP property has already been updated.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
			bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildGetPresentEp(t_success,t_epNum);
		}
		return 0;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/GetPresentEp","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token),1,false);
		return 0;
	}
}
