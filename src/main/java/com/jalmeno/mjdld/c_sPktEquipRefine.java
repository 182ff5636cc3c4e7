/*
 * Sends an equipment refine request for one equipment id and refine type, then reports the outcome
 * to the tips form looked up under the name "1". p_Send7 shows the loading indicator, connects and
 * posts seq, character id, token, type and id. The reply handler passes the Hp, Atk, Pdef and Mdef
 * values from the reply to that form. The error handler passes false with zeroed stats.
 */
package com.jalmeno.mjdld;

class c_sPktEquipRefine extends c_sPktObj{
	public final c_sPktEquipRefine m_sPktEquipRefine_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send7( int t_eid,int t_rtype){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Refine","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&t="+String.valueOf(t_rtype)+"&id="+String.valueOf(t_eid),1,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Equipment/Refine",t_code);
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_tipsform!=null){
			t_tipsform.p_OnRecvRefineEquip(false,0,0,0,0,false);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		// Records the endpoint as the last reason before the form is updated; the error path does
		// not record it.
		bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Refine");
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_tipsform!=null){
			t_tipsform.p_OnRecvRefineEquip(true,m_jsonPkt.p_GetItem3("Hp",0),m_jsonPkt.p_GetItem3("Atk",0),m_jsonPkt.p_GetItem3("Pdef",0),m_jsonPkt.p_GetItem3("Mdef",0),false);
		}
		return false;
	}
}
