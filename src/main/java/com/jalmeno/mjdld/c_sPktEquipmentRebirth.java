/*
 * Requests a rebirth of one equipment instance and applies the result locally. p_Send6 posts the
 * eid and keeps it in m_eid, which p_OnRecv later uses to find the equipment data and swap the
 * inventory entry, so p_Send6 must have run on this object before a reply is handled. Both
 * handlers notify the smelting form if it is open and hide the loading indicator.
 */
package com.jalmeno.mjdld;

class c_sPktEquipmentRebirth extends c_sPktObj{
	/**
	 * Equipment instance id from the last send, read back by p_OnRecv.
	 */
	int m_eid=0;
	public final c_sPktEquipmentRebirth m_sPktEquipmentRebirth_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send6( int eid){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Rebirth","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&eId="+String.valueOf(eid),0,false);
		m_eid=eid;
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Equipment/Rebirth",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
		if(t_form!=null){
			bb_std_lang.as(c_gSmeltingForm.class,t_form).p_OnRecvHeroMelt(false,-1);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Rebirth");
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
		if(t_form!=null){
			bb_std_lang.as(c_gSmeltingForm.class,t_form).p_OnRecvHeroMelt(true,-1);
		}
		c_sGameProperty t_pinfo=bb_base_scene.g_baseCfgInfo.m_GameProperty;
		// Deducts a fixed 10 Gold from the local property; the reply is not consulted for the
		// cost.
		t_pinfo.p_SetIntValue("Gold",t_pinfo.p_GetIntValue("Gold")-10,0);
		String t_itemrewards="";
		// Collects the rewards in the reply into a text that is then shown as an item tip.
		t_itemrewards=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,t_itemrewards,1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_itemrewards,"获得物品",true,true);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_eid);
		// The equipment id is read before p_ReduceItem runs, so the lookup sees the entry as it
		// was before the swap; the same instance id is then re-added under that equipment id.
		int t_equipid=t_edatainfo.m_equipid;
		bb_base_scene.g_baseCfgInfo.p_ReduceItem(1,m_eid,1);
		bb_base_scene.g_baseCfgInfo.p_AddItem(1,t_equipid,m_eid,1);
		return false;
	}
}
