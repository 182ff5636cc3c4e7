/*
 * Requests the server list from the login service, replaces the shared server list with the parsed
 * entries, and reports completion to the login scene. An error and a receipt both end in
 * p_OnRecvGetServers, which expects scene 2 to be active and raises an error otherwise.
 */
package com.jalmeno.mjdld;

//****************PKTGETSERVERS****************
class c_sPktGetServers extends c_sPktObj
{
	public c_sPktGetServers m_sPktGetServers_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_LSUrl,"GetServers","seq="+String.valueOf(this.m_seq),1,false);
		bb_.g_WriteLog("GetServers.....",false);
		return 0;
	}
	public int p_OnError(String t_code){
		this.p_OnRecvGetServers(false);
		return 0;
	}
	
	/**
	 * The error path passes false and p_OnRecv passes true. The only check is which scene is
	 * active.
	 */
	public int p_OnRecvGetServers(boolean t__issucess){
		bb_.g_WriteLog("OnRecvGetServers.....",false);
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==2){
			bb_std_lang.as(c_sLoginScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvGetServers(t__issucess);
		}else{
			bb_std_lang.error("GetServers:gamescene is not GAMESCENE_LOGIN");
		}
		return 0;
	}
	public boolean p_OnRecv(){
		// The shared list is cleared before parsing, so it holds only this response's servers.
		bb_base_scene.g_gamenet.m_Servers.p_Clear2();
		boolean t_getServerSuccess=false;
		c_JSONArray t_Servers=(c_JSONArray)bb_std_lang.as(c_JSONArray.class, this.m_jsonPkt.p_GetItem("Servers"));
		c_Enumerator7 t_=t_Servers.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_nodesJson=(c_JSONArray)bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			// Each server is a positional array of exactly seven values, and any other length
			// raises an error.
			if(t_nodesJson.m_values.p_Count()!=7){
				bb_std_lang.error("servers data error");
			}
			// Positions 0, 1 and 3 are read as text, and positions 2, 4, 5 and 6 as integers, in
			// the order the node constructor takes them.
			c_sServerNode t_server=new c_sServerNode().m_sServerNode_new(t_nodesJson.m_values.p_Get2(0).p_ToString(),t_nodesJson.m_values.p_Get2(1).p_ToString(),t_nodesJson.m_values.p_Get2(2).p_ToInt(),t_nodesJson.m_values.p_Get2(3).p_ToString(),t_nodesJson.m_values.p_Get2(4).p_ToInt(),t_nodesJson.m_values.p_Get2(5).p_ToInt(),t_nodesJson.m_values.p_Get2(6).p_ToInt());
			bb_base_scene.g_gamenet.m_Servers.p_AddLast49(t_server);
			if(t_server.m_Version == 1){
				t_getServerSuccess=true;
			}
		}
		// If no server has version 1, a message is shown, but p_OnRecvGetServers is still called
		// with true.
		if(!t_getServerSuccess){
			bb_base_scene.g_game.p_ShowMessage("\u627e\u4e0d\u5230\u53ef\u7528\u7684\u670d\u52a1\u5668,\u8bf7\u767b\u9646\u5e94\u7528\u5546\u5e97\u66f4\u65b0\u6700\u65b0\u7248\u672c\u6e38\u620f",true,-1);
		}
		this.p_OnRecvGetServers(true);
		return true;
	}
}
