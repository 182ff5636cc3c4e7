/*
 * Registers by sending the user name and password to the server at m_LSUrl, then passes the result
 * to the login scene. On success both credentials and the returned "Id" are stored in
 * m_GameProperty. An error shows a message and reports failure through the same p_OnRecvRegister
 * path.
 */
package com.jalmeno.mjdld;

class c_sPktGameRegister extends c_sPktObj
{
	String m_username="";
	String m_password="";
	public final c_sPktGameRegister m_sPktGameRegister_new(){
		super.m_sPktObj_new();
		return this;
	}
	/**
	 * The fields hold the credentials until p_OnRecv stores them. Both are URI-encoded in the
	 * query.
	 */
	public final int p_Send12(String t_username,String t_password){
		m_username=t_username;
		m_password=t_password;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_LSUrl,"Register","seq="+String.valueOf(m_seq)+"&name="+bb_uri.g_EncodeURIComponent(m_username)+"&pwd="+bb_uri.g_EncodeURIComponent(m_password),1,false);
		return 0;
	}
	@Override
	public final int p_OnError(final String p_errcode){
		p_ShowError("Register",p_errcode);
		p_OnRecvRegister(false);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("UserName",m_username,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("PassWord",m_password,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("aId",m_jsonPkt.p_GetItem3("Id",0),0);
		p_OnRecvRegister(true);
		return true;
	}
	/**
	 * The result goes to the scene only when its id is 2. Any other scene raises an error.
	 */
	public final int p_OnRecvRegister(boolean t_sucess){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
			bb_std_lang.as(c_sLoginScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvRegister(t_sucess);
		}else{
			bb_std_lang.error("GameRegister:gamescene is not GAMESCENE_LOGIN");
		}
		return 0;
	}
}
