/*
 * Asks the server to refresh raid targets for a chip and hands the raw reply JSON and chip id to
 * the rob scene, scene id 11. Success and error share p_OnRecvRaidersRefresh. On error it passes
 * false, a null packet and chip id 0. If another scene is active, a message is shown instead of
 * forwarding.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersRefresh extends c_sPktObj{
	int m_chipid=0;
	public final c_sPktRaidersRefresh m_sPktRaidersRefresh_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/Refresh",p_err);
		p_OnRecvRaidersRefresh(false,null,0);
		return 0;
	}
	public final boolean p_OnRecv(){
		p_OnRecvRaidersRefresh(true,m_jsonPkt,m_chipid);
		return false;
	}
	public final int p_OnRecvRaidersRefresh(boolean p_result,c_JSONObject p_jsonpkt,int p_chipid){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			c_sRobScene t_scene=(c_sRobScene)bb_std_lang.as(c_sRobScene.class,bb_base_scene.g_game.m_gameScene);
			t_scene.p_OnRecvRaidersRefresh(p_result,p_jsonpkt,p_chipid);
		}else{
			bb_base_scene.g_game.p_ShowMessage("OnRecvRaidersRefresh gamescene is not GAMESCENE_ROB",false,2000);
		}
		return 0;
	}
	public final int p_Send6(int p_chipid){
		m_chipid=p_chipid;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/Refresh";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		vars=vars+("&iId="+String.valueOf(p_chipid));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,1,false);
		return 0;
	}
}
