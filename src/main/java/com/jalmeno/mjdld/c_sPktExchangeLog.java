/*
 * Fetches the soul jade shop exchange log and hands it to the mystery shop form. p_Send3 shows the
 * loading indicator, and both the reply and error paths hide it again whether or not the form is
 * open.
 */
package com.jalmeno.mjdld;

class c_sPktExchangeLog extends c_sPktObj{
	public final c_sPktExchangeLog m_sPktExchangeLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"SoulJadeShop/ExchangeLog","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
	public final int p_OnError(String t_code){
		p_ShowError("SoulJadeShop/ExchangeLog",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form!=null){
			// On error the form receives null instead of a log array, so its handler has to cope
			// with a null list.
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvExchangeLog(false,null);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public final boolean p_OnRecv(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		// The Log entry is cast to a JSON array before the form check and passed on as is.
		c_JSONArray t_items=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Log"));
		if(t_form!=null){
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvExchangeLog(true,t_items);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
}
