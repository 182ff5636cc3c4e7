/*
 * Buys AP with gold and mirrors the purchase in the local game properties once the server accepts.
 * The gold cost comes from the caller and is only subtracted in p_OnRecv, so the local balance
 * does not change on error. The buy tips form is notified on both paths.
 */
package com.jalmeno.mjdld;

class c_sPktFacilityBuyAP extends c_sPktObj{
	/**
	 * Cost passed to p_Send6; it is not sent in the request and is used only for the local
	 * deduction.
	 */
	int m_usegold=0;
	public final c_sPktFacilityBuyAP m_sPktFacilityBuyAP_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send6( int usegold){
		m_usegold=usegold;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/BuyAP","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Facility/BuyAP",t_code);
		p_OnRecvFacilityBuyAP(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/BuyAP");
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-m_usegold,0);
		// The AP gained is the configured GoldBuyApNum, and BuyApTimes goes up by one per
		// successful purchase.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP")+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyApNum,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("BuyApTimes",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyApTimes")+1,0);
		p_OnRecvFacilityBuyAP(true);
		return false;
	}
	public final int p_OnRecvFacilityBuyAP( boolean issucess){
		c_gBuyTipsForm t_form=bb_std_lang.as(c_gBuyTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("buytips_form"));
		if(t_form!=null){
			t_form.p_OnRecvFacilityBuyAP(issucess);
		}
		return 0;
	}
}
