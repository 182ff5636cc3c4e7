/*
 * Posts a feedback message of a given type to the Service/Feedback endpoint. Send17 stores the
 * type and text and calls Connect. It then sends the sequence, character id, token, type and the
 * message, passed through ReplaceSpecialChar and URI-encoded. OnRecv shows a message for 2000 ms,
 * and OnError reports the error under the endpoint name.
 */
package com.jalmeno.mjdld;

class c_sServiceFeedback extends c_sPktObj{
	int m_type;
	String m_m;
	public final c_sServiceFeedback m_sServiceFeedback_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_error){
		p_ShowError("Service/Feedback",t_error);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_game.p_ShowMessage("发送成功",false,2000);
		return false;
	}
	public final int p_Send17(int t__t,String t__m){
		m_type=t__t;
		m_m=t__m;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Service/Feedback","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&t="+String.valueOf(t__t)+"&m="+bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(t__m,true)),1,false);
		return 0;
	}
	public c_sServiceFeedback(){
		m_type=0;
		m_m="";
	}
}
