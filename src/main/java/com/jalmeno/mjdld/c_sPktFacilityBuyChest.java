/*
 * Buys a number of chests of one item id for a given price and updates local state on success. It
 * adds the items, subtracts the price and raises the per-item purchase count in dragonboxDataMap.
 * The three values are stored at send time because the reply handler needs them; only itemid and
 * num go into the request.
 */
package com.jalmeno.mjdld;

class c_sPktFacilityBuyChest extends c_sPktObj{
	int m_itemid=0;
	int m_num=0;
	int m_price=0;
	public final c_sPktFacilityBuyChest m_sPktFacilityBuyChest_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send20( int itemid, int num, int price){
		m_itemid=itemid;
		m_num=num;
		m_price=price;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Facility/BuyChest","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(m_itemid)+"&iNum="+String.valueOf(m_num),0,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Facility/BuyChest",t_code);
		p_OnRecvFacilityBuyChest(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Facility/BuyChest");
		bb_base_scene.g_baseCfgInfo.p_AddItem(4,m_itemid,-1,m_num);
		// m_price is subtracted once as given, not multiplied by m_num.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-m_price,0);
		c_Node41 t_buyinfo=bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_FindNode2(m_itemid);
		// Adds to an existing count or creates a new one; for example, with 3 already recorded for
		// the item, buying 2 leaves 5.
		if(t_buyinfo!=null){
			t_buyinfo.m_value+=m_num;
		}else{
			bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Add8(m_itemid,m_num);
		}
		p_OnRecvFacilityBuyChest(true);
		return false;
	}
	/**
	 * Tells the activity form the outcome, and skips it when that form is not open.
	 */
	public final int p_OnRecvFacilityBuyChest( boolean issucess){
		c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
		if(t_form!=null){
			t_form.p_OnRecvFacilityBuyChest(issucess);
		}
		return 0;
	}
}
