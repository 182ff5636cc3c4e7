/*
 * Sends an equipment level-up request for one equipment id and routes the outcome to the tips form
 * named "1". A success passes the returned Lv and Coin values to the form and then asks the config
 * info for the combat value again; an error reports false with zeros.
 */
package com.jalmeno.mjdld;

class c_sPktEquipUp extends c_sPktObj{
	public final c_sPktEquipUp m_sPktEquipUp_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send6( int t_eid){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/Up","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+String.valueOf(t_eid),1,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("Equipment/Up",t_code);
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_tipsform!=null){
			t_tipsform.p_OnRecvUpEquip(false,0,0);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		c_gEquipeTipsForm t_tipsform=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_tipsform!=null){
			t_tipsform.p_OnRecvUpEquip(true,m_jsonPkt.p_GetItem3("Lv",0),m_jsonPkt.p_GetItem3("Coin",0));
		}
		// Runs whether or not the tips form is open, since it does not depend on the form lookup.
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
}
