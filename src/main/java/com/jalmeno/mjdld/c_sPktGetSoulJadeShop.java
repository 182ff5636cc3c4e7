/*
 * Fetches the soul jade shop goods and builds a fresh id-keyed map of c_sJadeShopItem from the
 * reply. That map and the next refresh time go to the mystery shop form if it is open. The map is
 * not stored anywhere else, so it lives only in that callback. On error the form receives false
 * with a null map and a zero time. Both paths hide the loading mask last.
 */
package com.jalmeno.mjdld;

//幻宝商店
//请求频道：幻宝商店 请求说明：(SoulJadeShop/GetAll) -- data发送获取商品信息请求，返回填充界面数据
class c_sPktGetSoulJadeShop extends c_sPktObj
{
	public final c_sPktGetSoulJadeShop m_sPktGetSoulJadeShop_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		p_ShowError("SoulJadeShop/GetAll",t_code);

		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form != null){
			bb_std_lang.as(c_gMysteryShopForm.class, t_form).p_OnRecvGetSoulJadeShop(false, null, 0, false);
		}
		
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		// The form is looked up before parsing. If it is closed, the goods are still parsed but
		// then dropped.
		c_gBaseForm t_form = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");

		c_JSONArray t_items = bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Goods") );
		c_IntMap89 t_itemmap = new c_IntMap89().m_IntMap_new();
		c_Enumerator7 t_ = t_items.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_item_arr = bb_std_lang.as(c_JSONArray.class, t_.p_NextObject());
			c_sJadeShopItem t_item = new c_sJadeShopItem().m_sJadeShopItem_new();
			// The positions in each goods array differ from the order of assignment: 0 id, 1 goods
			// string, 2 price, 3 discounted price, 4 precious flag, 5 recommend flag, 6 bought
			// flag.
			t_item.m_Id = t_item_arr.m_values.p_Get2(0).p_ToInt();
			t_item.m_Goods = t_item_arr.m_values.p_Get2(1).p_ToString();
			t_item.m_IsBuy = t_item_arr.m_values.p_Get2(6).p_ToInt();
			t_item.m_Price = t_item_arr.m_values.p_Get2(2).p_ToInt();
			t_item.m_DisPrice = t_item_arr.m_values.p_Get2(3).p_ToInt();
			t_item.m_IsPrecious = t_item_arr.m_values.p_Get2(4).p_ToInt();
			t_item.m_IsRecommend = t_item_arr.m_values.p_Get2(5).p_ToInt();
			
			t_itemmap.p_Add110( t_item.m_Id, t_item);
		}
		// NextTime is read once for the whole shop, after the loop, and passed through unchanged
		// as the refresh time.
		int t_refresh_time = m_jsonPkt.p_GetItem("NextTime").p_ToInt();
		
		if(t_form != null){
			bb_std_lang.as(c_gMysteryShopForm.class, t_form).p_OnRecvGetSoulJadeShop(true, t_itemmap, t_refresh_time, false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return false;
	}
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"SoulJadeShop/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);			
		return 0;
	}
}
