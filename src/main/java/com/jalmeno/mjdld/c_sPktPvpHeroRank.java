/*
 * Requests the Pvp/HeroRank list and passes the raw reply JSON to the arena scene, or false with
 * null on error. The result is passed on only while the current scene id is 13, and p_OnRecv
 * returns false.
 */
package com.jalmeno.mjdld;

class c_sPktPvpHeroRank extends c_sPktObj{
	public final c_sPktPvpHeroRank m_sPktPvpHeroRank_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Pvp/HeroRank",err);
		p_OnRecvPvpHeroRank(false,null);
		return 0;
	}
	public final boolean p_OnRecv(){
		p_OnRecvPvpHeroRank(true,m_jsonPkt);
		return false;
	}
	public final int p_OnRecvPvpHeroRank(boolean success,c_JSONObject json){
		// No error is raised for other scenes, unlike the login and create packets.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			c_sArenaScene t_ArenaScene=bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene);
			t_ArenaScene.p_OnRecvPvpHeroRank(success,json);
		}
		return 0;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/HeroRank","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
