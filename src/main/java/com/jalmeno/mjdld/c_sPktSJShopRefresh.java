/*
 * Asks for a new list of soul jade shop goods. p_Send3 shows the loading mask and posts the
 * request. p_OnRecv turns the reply's Goods array into a map keyed by goods id, charges the
 * refresh cost locally, and passes the map and the next refresh time to the mystery shop form.
 * p_OnError passes false and a null map to the same form callback. Both paths then hide the
 * loading mask.
 */
package com.jalmeno.mjdld;

//'商店刷新请求
class c_sPktSJShopRefresh extends c_sPktObj{//extend sPktObj
	public final c_sPktSJShopRefresh m_sPktSJShopRefresh_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String t_code){//override
		p_ShowError("SoulJadeShop/Refresh",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form!=null){
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvGetSoulJadeShop(false,null,0,false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	
	public final boolean p_OnRecv(){//override
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		bb_base_scene.g_gmarket.p_SetLastReason("SoulJadeShop/Refresh");
		//存结果
		c_JSONArray t_items=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Goods"));
		// Each Goods entry is a positional array: index 0 id, 1 goods string, 2 price, 3 discount
		// price, 4 precious flag, 5 recommend flag, 6 already-exchanged flag. Entries are stored
		// under their id.
		c_IntMap89 t_itemmap=new c_IntMap89().m_IntMap_new();
			c_Enumerator7 t_=t_items.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				c_JSONDataItem t_jsonItem=t_.p_NextObject();
				c_JSONArray t_item_arr=bb_std_lang.as(c_JSONArray.class,t_jsonItem);
				c_sJadeShopItem t_item=new c_sJadeShopItem().m_sJadeShopItem_new();
				//商店ID
				t_item.m_Id=t_item_arr.m_values.p_Get2(0).p_ToInt();//格式 int 说明 商品表ID
				//物品
				t_item.m_Goods=t_item_arr.m_values.p_Get2(1).p_ToString();//格式 string 说明 物品
				t_item.m_IsBuy=t_item_arr.m_values.p_Get2(6).p_ToInt();//格式 int 说明 是否已兑换
				//价值
				t_item.m_Price=t_item_arr.m_values.p_Get2(2).p_ToInt();//格式 int 说明 原价
				//打折价格
				t_item.m_DisPrice=t_item_arr.m_values.p_Get2(3).p_ToInt();//格式 int 说明 折扣价
				//是否珍品
				t_item.m_IsPrecious=t_item_arr.m_values.p_Get2(4).p_ToInt();//格式 int 说明 是否珍品（0=普通，1=珍品）
				t_item.m_IsRecommend=t_item_arr.m_values.p_Get2(5).p_ToInt();//格式 int 说明 是否推荐（0=普通，1=推荐）
				t_itemmap.p_Add110(t_item.m_Id,t_item);
			}
		//格式 int 说明 下次商店开始时间
		int t_refresh_time=m_jsonPkt.p_GetItem("NextTime").p_ToInt();
		//消耗
		int t_item_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_sjshop.m_Item_RefreshToken);
		if(t_item_num==0){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-bb_base_scene.g_baseCfgInfo.m_sjshop.m_RefreshPrice,0);
		}else{
			bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,bb_base_scene.g_baseCfgInfo.m_sjshop.m_Item_RefreshToken,1);
		}
		//返回到UI
		if(t_form!=null){
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvGetSoulJadeShop(true,t_itemmap,t_refresh_time,true);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
	
	//SoulJadeShop/Refresh
	public final int p_Send3(){
		// The mask shown here is hidden by whichever reply handler runs.
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token;
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"SoulJadeShop/Refresh",t_send,0,false);
		return 0;
	}
}
