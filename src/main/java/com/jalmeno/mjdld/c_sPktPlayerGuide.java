/*
 * Reports a guide step to the server through Player/Guide, sending the two values given to p_Send7
 * as a and s. The reply is ignored, and an error is both shown and written to the log.
 */
package com.jalmeno.mjdld;

class c_sPktPlayerGuide extends c_sPktObj{
	int m_guidea=0;
	int m_guides=0;
	public final c_sPktPlayerGuide m_sPktPlayerGuide_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Player/Guide",err);
		bb_.g_WriteLog("Player/Guide Errorcode="+err,false);
		return 0;
	}
	public final boolean p_OnRecv(){
		return true;
	}
	public final int p_Send7(int aid,int sid){
		m_guidea=aid;
		m_guides=sid;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/Guide","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&a="+String.valueOf(m_guidea)+"&s="+String.valueOf(m_guides),1,false);
		return 0;
	}
}
