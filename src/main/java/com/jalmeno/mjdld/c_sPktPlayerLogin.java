/*
 * Sends a Player/Login request with the stored aId and the current token, then passes the outcome
 * to the login scene. A successful reply saves the returned cId into the game properties before
 * the scene is told, so the scene can already read it; an error reports false instead.
 */
package com.jalmeno.mjdld;

class c_sPktPlayerLogin extends c_sPktObj{
	public final c_sPktPlayerLogin m_sPktPlayerLogin_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Player/Login",err);
		p_OnRecvPlayerLogin(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("cId",m_jsonPkt.p_GetItem3("cId",0),0);
		p_OnRecvPlayerLogin(true);
		return true;
	}
	public final int p_OnRecvPlayerLogin(boolean success){
		// Scene id 2 is the only one accepted; any other scene raises an error.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
			c_sLoginScene t_loginScene=bb_std_lang.as(c_sLoginScene.class,bb_base_scene.g_game.m_gameScene);
			t_loginScene.p_OnRecvPlayerLogin(success);
		}else{
			bb_std_lang.error("PlayerLogin:gamescene is not GAMESCENE_LOGIN");
		}
		return 0;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/Login","seq="+String.valueOf(m_seq)+"&aId="+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("aId"))+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
