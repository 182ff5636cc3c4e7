/*
 * Packet for Active/Claim, which posts a URI-encoded code with the character id and token. On
 * success the received items are added and the award text goes to systemsetting_form, if open. On
 * error that form is told the claim failed, with an empty award.
 */
package com.jalmeno.mjdld;

class c_sPktActiveClaim extends c_sPktObj{
	public c_sPktActiveClaim m_sPktActiveClaim_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Active/Claim",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("systemsetting_form");
		if(t_form!=null){
			bb_std_lang.as(c_sSystemSetting.class,t_form).p_OnRecvChangeGift(false,"");
		}
		return 0;
	}
	public boolean p_OnRecv(){
		// The reason is set before p_AddItemByRecv so it is already in place when the items are
		// added.
		bb_base_scene.g_gmarket.p_SetLastReason("Active/Claim");
		String t_award=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("systemsetting_form");
		if(t_form!=null){
			bb_std_lang.as(c_sSystemSetting.class,t_form).p_OnRecvChangeGift(true,t_award);
		}
		return false;
	}
	public int p_Send11(String t__code){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Active/Claim","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&code="+bb_uri.g_EncodeURIComponent(t__code)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
