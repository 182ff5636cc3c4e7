/*
 * Fetches the shop configuration from a templated URL and rebuilds the shared shop tables: an item
 * map keyed by Id, and category pages kept both in a map keyed by CateId and in a list in order of
 * first appearance. When the game shop form is open, it gets the result through p_OnRecvCfgVer,
 * with true after parsing and false on timeout. The loading mask is hidden on both paths.
 */
package com.jalmeno.mjdld;

class c_sPktGetShopConfig  extends c_sPktObj
{
	public c_sPktGetShopConfig m_sPktGetShopConfig_new(){
		super.m_sPktObj_new();
		return this;
	}
	/**
	 * This starts as true and p_Send2 ignores its t__isshowmask argument, so the loading mask is
	 * shown on every request.
	 */
	boolean m_isshowmask=true;
	public int p_Send2(String t_active_type,String t_cfgid,boolean t__isshowmask){
		String t_url=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_AliyunUrl,"{atype}",t_active_type);
		t_url=bb_std_lang.replace(t_url,"{aid}",t_cfgid);			
		
		p_SendData(t_url,"","",-1,false);
		
		// The mask is shown only after the request has been issued.
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}		
		return 0;
	}

	public int p_OnTimeOut(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		if(t_form!=null){
			bb_std_lang.as(c_sGameShopForm.class, t_form).p_OnRecvCfgVer(false);
		}
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	
	public boolean p_OnRecv() {
		c_JSONArray t_objJsons = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Shop"));
		//封装全局变量的逻辑
		bb_base_scene.g_baseCfgInfo.m_shopItemLimitMap.p_Clear2();
		// m_shopItemLimitMap is cleared but not refilled here.
		bb_base_scene.g_baseCfgInfo.m_shopItemMap.p_Clear2();
		bb_base_scene.g_baseCfgInfo.m_shopPageCfgMap.p_Clear2();
		bb_base_scene.g_baseCfgInfo.m_shopPageCfgList.p_Clear2();
		c_Enumerator7 t_=t_objJsons.p_ObjectEnumerator();
		c_sShopPage t_shoppage;
		while(t_.p_HasNext()){
			c_JSONObject t_objJson = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_.p_NextObject());
			
			c_sShopItem t_shopitem=new c_sShopItem().m_sShopItem_new();
			t_shopitem.m_Id = t_objJson.p_GetItem3("Id",0);
			t_shopitem.m_Effects = t_objJson.p_GetItem2("Effects","");
			t_shopitem.m_Name = t_objJson.p_GetItem2("Name","");
			t_shopitem.m_CateName = t_objJson.p_GetItem2("CateName","");
			t_shopitem.m_CateId = t_objJson.p_GetItem2("CateId","");
			t_shopitem.m_Price = t_objJson.p_GetItem3("Price",0);
			t_shopitem.m_DisPrice = t_objJson.p_GetItem3("DisPrice",0);
			t_shopitem.m_Limit = t_objJson.p_GetItem3("Limit",0);
			t_shopitem.m_Flag = t_objJson.p_GetItem2("Flag","");
			// Pages are created on first use for each CateId, taking that item's CateName, and are
			// appended to the list. For example, items with CateId A, B, A give pages A then B,
			// with two items on A.
			t_shoppage=bb_base_scene.g_baseCfgInfo.m_shopPageCfgMap.p_Get(t_shopitem.m_CateId);
			if (t_shoppage==null){
				t_shoppage=new c_sShopPage().m_sShopPage_new();
				t_shoppage.m_CateId=t_shopitem.m_CateId;
				t_shoppage.m_CateName=t_shopitem.m_CateName;
				bb_base_scene.g_baseCfgInfo.m_shopPageCfgList.p_AddLast43(t_shoppage);
				bb_base_scene.g_baseCfgInfo.m_shopPageCfgMap.p_Add79(t_shoppage.m_CateId,t_shoppage);
			}
			// Each item is indexed by Id and also added to its page's item list.
			bb_base_scene.g_baseCfgInfo.m_shopItemMap.p_Add83(t_shopitem.m_Id,t_shopitem);
			t_shoppage.m_shopItemList.p_AddLast63(t_shopitem);
		}
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}	
		
		// The form is notified after the mask is hidden and all tables are rebuilt.
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("game_shop_form");
		if(t_form!=null){
			bb_std_lang.as(c_sGameShopForm.class, t_form).p_OnRecvCfgVer(true);
		}	
		
		return false;
	}	
}
