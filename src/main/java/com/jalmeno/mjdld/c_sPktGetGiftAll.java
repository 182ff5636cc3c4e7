/*
 * Fetches all gifts for the current character from Gift/GetAll and stores each one in giftDataMap.
 * p_Send3 shows loading only if the package or greatsoldier form is open, then posts seq,
 * character id and token. p_OnRecv fills the map and reports success to the open forms, and
 * p_OnError reports failure to them.
 */
package com.jalmeno.mjdld;

class c_sPktGetGiftAll extends c_sPktObj{
	public c_sPktGetGiftAll m_sPktGetGiftAll_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Gift/GetAll",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_giftForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemGetAll2(false,-1);
		}
		if(t_giftForm!=null){
			bb_std_lang.as(c_gGreatsoldierForm.class,t_giftForm).p_OnRecvGetGift(false);
		}
		return 0;
	}
	public boolean p_OnRecv(){
		c_JSONArray t_gifts=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Gifts"));
		c_Enumerator7 t_=t_gifts.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_gift=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			// Each gift is a two-element array: element 0 is the key and element 1 the value
			// passed to p_Add8.
			bb_base_scene.g_baseCfgInfo.m_giftDataMap.p_Add8(t_gift.m_values.p_Get2(0).p_ToInt(),t_gift.m_values.p_Get2(1).p_ToInt());
		}
		// Slot 4 of the shared item array is set to 4. The package form is told 4 on success and
		// -1 on failure.
		bb_form_package.g_item_data_arr[4]=4;
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_giftForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
		if(t_form!=null){
			bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemGetAll2(true,4);
		}
		if(t_giftForm!=null){
			bb_std_lang.as(c_gGreatsoldierForm.class,t_giftForm).p_OnRecvGetGift(true);
		}
		return false;
	}
	public int p_Send3(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
		c_gBaseForm t_giftForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
		if(t_form!=null||t_giftForm!=null){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Gift/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
