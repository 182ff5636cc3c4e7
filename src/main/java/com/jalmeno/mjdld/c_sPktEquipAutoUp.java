/*
 * Packet for Equipment/AutoUp on one equipment id, posted with the character id and token after
 * the loading indicator is shown. The result goes to the tips form found under the name "1".
 * Success passes the reply's Lv and Coin values, each with 0 as the default, and then recomputes
 * combat. Error passes false and two zeros.
 */
package com.jalmeno.mjdld;

//使用一键强化装备
class c_sPktEquipAutoUp extends c_sPktObj{
	public c_sPktEquipAutoUp m_sPktEquipAutoUp_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Equipment/AutoUp",t_code);
		c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_form!=null){
			t_form.p_OnRecvUpEquip(false,0,0);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_form!=null){
			t_form.p_OnRecvUpEquip(true,m_jsonPkt.p_GetItem3("Lv",0),m_jsonPkt.p_GetItem3("Coin",0));
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	public int p_Send6(int t_eid){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/AutoUp","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+String.valueOf(t_eid),1,false);
		return 0;
	}
}
