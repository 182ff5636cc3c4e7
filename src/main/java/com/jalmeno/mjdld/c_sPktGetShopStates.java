/*
 * Requests per-item purchase states for the game shop and merges them into the shared shop limit
 * map on the global config. p_Send3 shows the loading mask and posts the request. The p_OnRecv and
 * p_OnError callbacks each hide that mask, then tell any open game shop form whether the refresh
 * succeeded.
 */
package com.jalmeno.mjdld;

class c_sPktGetShopStates extends c_sPktObj{
	public final c_sPktGetShopStates m_sPktGetShopStates_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		// The mask is hidden before the error is shown, so the error display does not sit under
		// the loading overlay.
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		p_ShowError("Shop/GetShopStates",t_code);
		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		if(t_form != null){
			bb_std_lang.as(c_sGameShopForm.class, t_form).p_GetShopStates(false);
		}
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		c_JSONArray t_hero_arr = bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("States") );
		
		c_Enumerator7 t_ = t_hero_arr.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_item = bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			
			c_sShopItemLimit t_itemLimit = new c_sShopItemLimit().m_sShopItemLimit_new();
			
			// Each state is a positional array, with index 0 the item id and index 1 the count.
			// For example, [101, 3] becomes a limit with Id 101 and Num 3.
			t_itemLimit.m_Id = t_item.m_values.p_Get2(0).p_ToInt();
			t_itemLimit.m_Num = t_item.m_values.p_Get2(1).p_ToInt();

			// Entries go into the shared map keyed by id. Ids absent from this reply are left in
			// the map untouched.
			bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Add80(t_itemLimit.m_Id, t_itemLimit);
		}
		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		if(t_form != null){
			bb_std_lang.as(c_sGameShopForm.class, t_form).p_GetShopStates(true);
		}
		return false;
	}
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Shop/GetShopStates","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);			
		return 0;
	}
}
