/*
 * Requests Guild/GetAll with two integer values, R1 and R2, and hands the reply to the form named
 * "guild_form". p_Send7 stores both values and sends the query. A reply goes through p_OnRecv and
 * a failure through p_OnError, and both end in p_OnRecvGuildGetAll with a success flag. If that
 * form is not found, nothing happens.
 */
package com.jalmeno.mjdld;

class c_sPktGuildGetAll extends c_sPktObj{
	int m_R1=0;
	int m_R2=0;
	public c_sPktGuildGetAll m_sPktGuildGetAll_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_errorInfo){
		p_ShowError("Guild/GetAll",t_errorInfo);
		p_OnRecvGuildGetAll(false,null);
		return 0;
	}
	public boolean p_OnRecv(){
		p_OnRecvGuildGetAll(true,m_jsonPkt);
		return true;
	}
	public int p_OnRecvGuildGetAll(boolean t_success,c_JSONObject t_jsonPkt){
		c_gGuildForm t_f=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
		if((t_f)!=null){
			t_f.p_OnRecvGuildGetAll(t_success,t_jsonPkt);
		}
		return 0;
	}
	/**
	 * The values are kept in m_R1 and m_R2 before the query is built, so they stay readable on
	 * this object after sending.
	 */
	public int p_Send7(int t_r1,int t_r2){
		m_R1=t_r1;
		m_R2=t_r2;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/GetAll","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+String.valueOf(bb_base_scene.g_gamenet.m_Token)+"&R1="+String.valueOf(m_R1)+"&R2="+String.valueOf(m_R2),1,false);
		return 0;
	}
}
