/*
 * Buys coin with gold at amounts the caller supplies, then updates the local properties once the
 * server accepts. Both amounts are stored at send time and applied only in p_OnRecv; the request
 * itself carries neither. The buy tips form hears of success or failure.
 */
package com.jalmeno.mjdld;

class c_sPktFacilityBuyCoin extends c_sPktObj{
	int m_usegold=0;
	int m_getcoin=0;
	public final c_sPktFacilityBuyCoin m_sPktFacilityBuyCoin_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send7( int usegold, int getcoin){
		m_usegold=usegold;
		m_getcoin=getcoin;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/BuyCoin","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Facility/BuyCoin",t_code);
		p_OnRecvFacilityBuyCoin(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/BuyCoin");
		// Gold, Coin and BuyCoinTimes are each read and written back in turn. For example, with
		// Gold 100, usegold 20 and getcoin 5000, Gold becomes 80 and Coin rises by 5000.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-m_usegold,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")+m_getcoin,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("BuyCoinTimes",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")+1,0);
		p_OnRecvFacilityBuyCoin(true);
		return false;
	}
	public final int p_OnRecvFacilityBuyCoin( boolean issucess){
		c_gBuyTipsForm t_form=bb_std_lang.as(c_gBuyTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("buytips_form"));
		if(t_form!=null){
			t_form.p_OnRecvFacilityBuyCoin(issucess);
		}
		return 0;
	}
}
