/*
 * Buys an extra bag slot. p_Send3 shows the loading overlay and posts the request. On a reply, the
 * hero set-position form is notified and the price is taken from Gold locally. Both reply paths
 * hide the overlay.
 */
package com.jalmeno.mjdld;

//增加包裹格子
class c_sPktGameBuySlot extends c_sPktObj{
	
	public final c_sPktGameBuySlot m_sPktGameBuySlot_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Bag/BuySlot",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Bag/BuySlot",err);
		c_gBaseForm formClass=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		if(formClass!=null){
			c_gHeroSetPositionForm pFormClass=bb_std_lang.as(c_gHeroSetPositionForm.class,formClass);
			pFormClass.p_OnRecvBuySlot(false);
		}
		
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Bag/BuySlot");
		c_gBaseForm formClass=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		if(formClass!=null){
			c_gHeroSetPositionForm pFormClass=bb_std_lang.as(c_gHeroSetPositionForm.class,formClass);
			pFormClass.p_OnRecvBuySlot(true);
		}
		//扣除金币
		int buyPrice=0;
		// The price comes from the HeroBag_Buy_Price list, indexed by the number of purchases so
		// far and clamped to its last entry; e.g. with prices [10,20,50], the fourth purchase
		// (buyTimes 3) pays 50.
		int buyTimes=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyHeroBagTimes");
		int buyMax=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Count();
		if(buyTimes<buyMax){
			buyPrice=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Get2(buyTimes);
		}else{
			buyPrice=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_HeroBag_Buy_Price.p_Get2(buyMax-1);
		}
		// Gold is lowered and the purchase count raised locally, so the next buy is priced at the
		// next list entry.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-buyPrice,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("BuyHeroBagTimes",buyTimes+1,0);
		
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
}
