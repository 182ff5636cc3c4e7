/*
 * Handles the soul jade shop exchange request. p_Send6 shows the loading mask and posts the chosen
 * shop goods id. The base packet object then calls p_OnRecv or p_OnError with the reply. Each
 * handler notifies the mystery shop form if it is open and then hides the loading mask.
 */
package com.jalmeno.mjdld;

// '商店兑换商品
class c_sPktSJShopExchange extends c_sPktObj{//extend sPktObj
	public final c_sPktSJShopExchange m_sPktSJShopExchange_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String t_code){//override
		p_ShowError("SoulJadeShop/Exchange",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		if(t_form!=null){
			// A failed exchange is reported to the shop form with false, so its UI can leave the
			// goods unchanged.
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvExchange(false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	
	public final boolean p_OnRecv(){//override
		bb_base_scene.g_gmarket.p_SetLastReason("SoulJadeShop/Exchange");
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("mystery_shop_form");
		//存结果
		int t_sjnum=m_jsonPkt.p_GetItem3("SoulJade",0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("SoulJade",t_sjnum,0);
		// Items gained come from the same reply, and the text this returns is what the item tips
		// popup displays.
		String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"获得物品",true,true);
		//返回到UI
		if(t_form!=null){
			bb_std_lang.as(c_gMysteryShopForm.class,t_form).p_OnRecvExchange(true);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
	
	
	//SoulJadeShop/Exchange
	//参数：
	//sId 格式 int 说明 兑换的商店商品ID
	public final int p_Send6(int t_sId){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&sId="+String.valueOf(t_sId);
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"SoulJadeShop/Exchange",t_send,1,false);
		return 0;
	}
}
