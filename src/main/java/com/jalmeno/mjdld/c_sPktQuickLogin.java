/*
 * Sends a QuickApple/Login request with uid, tk, channel and the packet sequence to the
 * login-server URL rather than the game URL. On reply it stores the user name and AccountId in the
 * game property store and then reports the outcome. Success and error both end in p_OnRecvLogin.
 * That method requires the current scene id to be 2 and raises an error otherwise.
 */
package com.jalmeno.mjdld;

class c_sPktQuickLogin extends c_sPktObj{
	String m_uid="";
	String m_tk="";
	int m_aId=0;
	public final c_sPktQuickLogin m_sPktQuickLogin_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send(String p_uid,String p_tk,String p_channel){
		m_uid=p_uid;
		m_tk=p_tk;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="QuickApple/Login";
		String vars="uid="+p_uid+"&tk="+p_tk+"&channel="+p_channel+"&seq="+String.valueOf(m_seq);
		p_SendData(bb_base_scene.g_baseCfgInfo.m_LSUrl,tag,vars,1,false);
		return 0;
	}
	public final int p_OnRecvLogin(boolean p_result){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
			c_sLoginScene t_loginscene=(c_sLoginScene)bb_std_lang.as(c_sLoginScene.class,bb_base_scene.g_game.m_gameScene);
			t_loginscene.p_OnRecvLogin(p_result);
			if(p_result){
				bb_base_scene.g_gmarket.p_OnLoginSuccess(String.valueOf(m_aId));
			}else{
				bb_base_scene.g_gmarket.p_OnChangeAccount();
			}
			bb_.g_WriteLog("gmarket.OnLoginSuccess aId="+String.valueOf(m_aId),false);
		}else{
			bb_std_lang.error("QuickLogin:gamescene is not GAMESCENE_LOGIN");
		}
		return 0;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Quick/Login",p_err);
		p_OnRecvLogin(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		// UserName and aId are stored before p_OnRecvLogin runs, so the scene and market callbacks
		// already see the new account; a missing AccountId yields 0.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("UserName",m_uid,0);
		m_aId=m_jsonPkt.p_GetItem3("AccountId",0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("aId",m_aId,0);
		p_OnRecvLogin(true);
		return true;
	}
}
