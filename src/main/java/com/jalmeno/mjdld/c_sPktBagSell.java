/*
 * Packet for Bag/Sell, which shows the loading indicator and then posts equipment ids and item ids
 * with the character id and token. The result goes to package_form, if open. Success passes the
 * reply's Coin value with 0 as the default, and failure passes -1.
 */
package com.jalmeno.mjdld;

//物品售卖
class c_sPktBagSell extends c_sPktObj{
	public c_sPktBagSell m_sPktBagSell_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Bag/Sell",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvBagSell(false,-1);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvBagSell(true,m_jsonPkt.p_GetItem3("Coin",0));
		}
		return false;
	}
	public int p_Send12(String t_equips,String t_itemids){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Bag/Sell","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&eId="+t_equips+"&iId="+t_itemids,1,false);
		return 0;
	}
}
