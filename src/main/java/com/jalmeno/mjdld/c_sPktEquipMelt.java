/*
 * Packet for Equipment/Melt over a comma-separated list of equipment ids. p_Send11 shows loading,
 * posts the list and keeps it in m_ids. On success the received items are added and shown as an
 * item tip, loading is hidden, and each sent id is reduced before smelting_form is told it
 * succeeded. On error the form gets false and -1, and loading is hidden.
 */
package com.jalmeno.mjdld;

//装备融炼
class c_sPktEquipMelt extends c_sPktObj{
	String m_ids="";
	public c_sPktEquipMelt m_sPktEquipMelt_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Equipment/Melt",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
		if(t_form!=null){
			bb_std_lang.as(c_gSmeltingForm.class,t_form).p_OnRecvHeroMelt(false,-1);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public boolean p_OnRecv(){
		// The reason is set before p_AddItemByRecv so the items are added under Equipment/Melt.
		bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Melt");
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
		String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"获得物品",true,true);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		// Relies on m_ids saved by p_Send11; "12, 15" splits into two ids that are trimmed before
		// parsing.
		String[] t_hid_arr=bb_std_lang.split(m_ids,",");
		for(int t_i=0;t_i<bb_std_lang.length(t_hid_arr);t_i=t_i+1){
			// Calls p_ReduceItem(1, id, 1) once for each id that was sent.
			bb_base_scene.g_baseCfgInfo.p_ReduceItem(1,bb_std_lang._StringToInteger(t_hid_arr[t_i].trim()),1);
		}
		if(t_form!=null){
			bb_std_lang.as(c_gSmeltingForm.class,t_form).p_OnRecvHeroMelt(true,1);
		}
		return false;
	}
	public int p_Send11(String t_hids){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Melt","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+t_hids,1,false);
		m_ids=t_hids;
		return 0;
	}
}
