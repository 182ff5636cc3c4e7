/*
 * Buys a shop item. p_Send20 stores the item id, count and price, shows the loading overlay and
 * posts them with the session token to Shop/Buy. p_OnRecv deducts the price from Gold, grants the
 * item's effects from the reply, updates the purchase-limit record and reports success to the shop
 * form if it is open. p_OnError reports failure to that form with the same stored values.
 */
package com.jalmeno.mjdld;

class c_sPktShopBuy extends c_sPktObj{
	int m_pId=0;
	int m_pNum=0;
	int m_p=0;
	String m__txt="";
	public final c_sPktShopBuy m_sPktShopBuy_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String _error){
		p_ShowError("Shop/Buy",_error);
		//todo 失败处理
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		if(_dlg!=null){
			c_sGameShopForm _shopform=bb_std_lang.as(c_sGameShopForm.class, _dlg);
			_shopform.p_OnShopBuy(false,m_pId,m_pNum,m_p,"");
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Shop/Buy");
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		
		//成功处理
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-this.m_p, 0);
		c_sShopItem _item=bb_base_scene.g_baseCfgInfo.m_shopItemMap.p_Get2(this.m_pId);
		if(_item!=null){
			m__txt=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt,_item.m_Effects,this.m_pNum);
		}
		c_sShopItemLimit _itemlimit=bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Get2(this.m_pId);
		// Limits are tracked only for items with a positive limit. The first purchase creates the
		// record, and later ones add to it, so two buys of 3 give Num 6.
		if(_item!=null&&_item.m_Limit>0){
			if(_itemlimit!=null){
				_itemlimit.m_Num=_itemlimit.m_Num+this.m_pNum;
			}else{
				_itemlimit=new c_sShopItemLimit().m_sShopItemLimit_new();
				_itemlimit.m_Id=this.m_pId;
				_itemlimit.m_Num=this.m_pNum;
				bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Add80(_itemlimit.m_Id, _itemlimit);
			}
		}
		//todo showtips and showlineup
		if(_dlg!=null){
			c_sGameShopForm _shopform=bb_std_lang.as(c_sGameShopForm.class, _dlg);
			_shopform.p_OnShopBuy(true,this.m_pId,this.m_pNum,this.m_p,this.m__txt);
		}
		return false;
	}
	public final int p_Send20(int _id,int _num,int _money){
		m_pId=_id;
		m_pNum=_num;
		m_p=_money;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Shop/Buy","seq="+String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&pId=" + String.valueOf(_id)  + "&pNum=" + String.valueOf(_num) + "&p=" + String.valueOf(_money) +"&tk="+bb_base_scene.g_gamenet.m_Token ,0, false);
		return 0;
	}
	
}
