/*
 * Fetches server info. p_Send3 posts the request without a loading mask or a p_Connect call.
 * p_OnRecv stores the server time and start time, builds the asset URL template, hands the time to
 * the network object and sends a heartbeat. On error it changes to scene 2, sets the waiting state
 * and resets the server time request tick to 0.
 */
package com.jalmeno.mjdld;

// '获取服务器信息
class c_sPktServerInfo extends c_sPktObj{//extend sPktObj
	String m_timeString="";
	String m_aliyunBaseUrl="";
	
	public final c_sPktServerInfo m_sPktServerInfo_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String t_code){//override
		p_ShowError("ServerInfo",t_code);
		bb_base_scene.g_game.p_ChangeScene2(2,false);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		bb_base_scene.g_gamenet.m_lastSTimeRequestTick=0;
		return 0;
	}
	
	public final boolean p_OnRecv(){//override
		m_timeString=m_jsonPkt.p_GetItem2("Time","");
		// The same time string is kept both as a game property and as a config field.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("ServerTime",m_timeString,0);
		bb_base_scene.g_baseCfgInfo.m_ServerTime=m_timeString;
		 bb_base_scene.g_baseCfgInfo.m_ServerStartTime=m_jsonPkt.p_GetItem2("StartTime","");
		m_aliyunBaseUrl=m_jsonPkt.p_GetItem2("Fs","");
		// When Fs is the literal string "NULL", the built-in base URL is used. The template keeps
		// the {atype} and {aid} placeholders unfilled.
		if(m_aliyunBaseUrl.compareTo("NULL")==0){
			m_aliyunBaseUrl="http://game-assets.example/";
		}
		bb_base_scene.g_baseCfgInfo.m_AliyunUrl=m_aliyunBaseUrl+"{atype}.{aid}.json";
		bb_base_scene.g_gamenet.p_OnGetServerTime(m_timeString,"2000-1-1");
		bb_base_scene.g_gamenet.p_SendHeartbeat();
		return true;
	}
	
	public final int p_Send3(){
		String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token;
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Server/Info",t_send,1,false);
		return 0;
	}
}
