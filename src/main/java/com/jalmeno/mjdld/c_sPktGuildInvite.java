/*
 * Sends a guild invitation for a player name to Guild/Invite and shows a short confirmation
 * message on success. On error it only reports the error; no form or scene is notified.
 */
package com.jalmeno.mjdld;

class c_sPktGuildInvite extends c_sPktObj{
	public c_sPktGuildInvite m_sPktGuildInvite_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/Invite",t_errorInfo);
		return 0;
	}
	public boolean p_OnRecv(){
		bb_base_scene.g_game.p_ShowMessage("邀请已发送!",false,2000);
		return true;
	}
	public int p_Send11(String t_name){
		bb_base_scene.g_gamenet.p_Connect("");
		// The name first passes through p_ReplaceSpecialChar and is then URI-component encoded, so
		// spaces or ampersands in it stay inside the n value.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Invite","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token)+"&n="+String.valueOf(bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(t_name,true))),1,false);
		return 0;
	}
}
