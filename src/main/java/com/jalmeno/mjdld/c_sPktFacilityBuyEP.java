/*
 * Buys EP with gold and applies it locally after the server accepts. The gold cost is kept from
 * p_Send6 and is not sent. p_OnRecv subtracts it, adds the configured GoldBuyEpNum to EP and
 * counts the purchase in BuyEpTimes. Both paths notify the buy tips form if it is open.
 */
package com.jalmeno.mjdld;

class c_sPktFacilityBuyEP extends c_sPktObj{
	/**
	 * Gold cost from the last p_Send6, used only by p_OnRecv.
	 */
	int m_usegold=0;
	public final c_sPktFacilityBuyEP m_sPktFacilityBuyEP_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send6( int usegold){
		m_usegold=usegold;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/BuyEP","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Facility/BuyEP",t_code);
		// On failure no property changes; only the form is told.
		p_OnRecvFacilityBuyEP(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/BuyEP");
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-m_usegold,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("EP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("EP")+bb_base_scene.g_baseCfgInfo.m_keyvalue.m_GoldBuyEpNum,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("BuyEpTimes",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyEpTimes")+1,0);
		p_OnRecvFacilityBuyEP(true);
		return false;
	}
	public final int p_OnRecvFacilityBuyEP( boolean issucess){
		c_gBuyTipsForm t_form=bb_std_lang.as(c_gBuyTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("buytips_form"));
		if(t_form!=null){
			t_form.p_OnRecvFacilityBuyEP(issucess);
		}
		return 0;
	}
}
