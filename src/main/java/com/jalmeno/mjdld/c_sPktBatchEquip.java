/*
 * Packet for Equipment/BatchEquip, which shows the loading indicator and then posts a list of ids
 * and a position with the character id and token. hero_form, when open, is told whether the batch
 * equip succeeded. On success, combat is recomputed after the form has been notified.
 */
package com.jalmeno.mjdld;

//批量更换装备
class c_sPktBatchEquip extends c_sPktObj{
	public c_sPktBatchEquip m_sPktBatchEquip_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Equipment/BatchEquip",t_code);
		c_gHeroForm t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		if(t_form!=null){
			t_form.p_OnRecvOneKeyEquip(false);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_gHeroForm t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
		if(t_form!=null){
			t_form.p_OnRecvOneKeyEquip(true);
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	public int p_Send18(String t__ids,int t__pos){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/BatchEquip","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&p="+String.valueOf(t__pos)+"&id="+t__ids,1,false);
		return 0;
	}
}
