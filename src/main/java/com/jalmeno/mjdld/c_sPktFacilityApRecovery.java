/*
 * Claims the timed AP recovery and adds AP locally. p_Send3 records the current hour in m_hour
 * before posting. p_OnRecv uses that hour to pick the amount, stores it as GetApHourByDay and
 * tells the activity form. Errors only tell the form false.
 */
package com.jalmeno.mjdld;

class c_sPktFacilityApRecovery extends c_sPktObj{
	/**
	 * Hour taken at send time, so a reply that arrives after the hour changes still uses the send
	 * hour.
	 */
	int m_hour=0;
	public final c_sPktFacilityApRecovery m_sPktFacilityApRecovery_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send3(){
		m_hour=bb_base_scene.g_gamenet.p_GetHour();
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/ApRecovery","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Facility/ApRecovery",t_code);
		p_OnRecvFacilityApRecovery(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/ApRecovery");
		// Inclusive range check against slot 0 of the min and max hour tables; any hour outside it
		// gets the slot 1 amount. For example, with min 12, max 14 and hour 13, ApRecoverysAp[0]
		// is added; at hour 18, ApRecoverysAp[1] is added.
		if(m_hour>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[0] && m_hour<=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[0]){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysAp[0],0);
		}else{
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysAp[1],0);
		}
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("GetApHourByDay",String.valueOf(m_hour),0);
		p_OnRecvFacilityApRecovery(true);
		return false;
	}
	/**
	 * Shared by both paths; does nothing when the activity form is not open.
	 */
	public final int p_OnRecvFacilityApRecovery( boolean issucess){
		c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		if(t_form!=null){
			t_form.p_OnRecvFacilityApRecovery(issucess);
		}
		return 0;
	}
}
