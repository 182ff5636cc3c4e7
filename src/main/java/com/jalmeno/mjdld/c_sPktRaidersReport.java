/*
 * Fetches the raid report and passes the reply JSON to the rob scene when scene 11 is active. If
 * another scene is showing, the reply is dropped without notice, and errors only show the error
 * text.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersReport extends c_sPktObj{
	public final c_sPktRaidersReport m_sPktRaidersReport_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/Report",p_err);
		return 0;
	}
	public final boolean p_OnRecv(){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			c_sRobScene t_scene=(c_sRobScene)bb_std_lang.as(c_sRobScene.class,bb_base_scene.g_game.m_gameScene);
			t_scene.p_OnRecvRaidersReport(m_jsonPkt);
		}
		return false;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/Report";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,1,false);
		return 0;
	}
}
