/*
 * Sends Pvp/Refresh and gives the reply JSON to the arena scene's p_OnRecvPvpRefresh, passing
 * false and null when an error arrives instead.
 */
package com.jalmeno.mjdld;

class c_sPktPvpRefresh extends c_sPktObj{
	public final c_sPktPvpRefresh m_sPktPvpRefresh_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Pvp/Refresh",err);
		p_OnRecvPvpRefresh(false,null);
		return 0;
	}
	public final boolean p_OnRecv(){
		p_OnRecvPvpRefresh(true,m_jsonPkt);
		return false;
	}
	public final int p_OnRecvPvpRefresh(boolean success,c_JSONObject json){
		// Outside scene id 13 the outcome is ignored, so a reply that arrives after leaving the
		// arena has no effect.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			c_sArenaScene t_ArenaScene=bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene);
			t_ArenaScene.p_OnRecvPvpRefresh(success,json);
		}
		return 0;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/Refresh","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
