/*
 * Downloads the PvP shop configuration from a templated URL and rebuilds the shared PvP shop map
 * from its PvpShop array. p_Send2 stores the mask flag that p_OnRecv and p_OnTimeOut read to hide
 * the loading mask. Both outcomes are reported to the arena scene (scene 13) if it is active: true
 * after parsing, false on timeout.
 */
package com.jalmeno.mjdld;

class c_sPktGetPvpShopConfig extends c_sPktObj
{
	public c_sPktGetPvpShopConfig m_sPktGetPvpShopConfig_new(){
		super.m_sPktObj_new();
		return this;
	}
	boolean m_isshowmask=false;
	public int p_Send2(String t_active_type,String t_cfgid,boolean t__isshowmask){
		m_isshowmask=t__isshowmask;
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}		
				
		String t_url=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_AliyunUrl,"{atype}",t_active_type);
		t_url=bb_std_lang.replace(t_url,"{aid}",t_cfgid);
		
		p_SendData(t_url,"","",-1,false);			
		return 0;
	}
	public int p_OnTimeOut(){
		// On timeout the arena scene receives false in place of data.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			(bb_std_lang.as(c_sArenaScene.class, bb_base_scene.g_game.m_gameScene)).p_OnRecvPvpShopVer(false);
		}
		
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}	
	public boolean p_OnRecv() {
		//封装全局变量的逻辑
		bb_base_scene.g_baseCfgInfo.m_PvpShopMap.p_Clear2();
		// Both maps are emptied, but only m_PvpShopMap is refilled, so m_pvpshopDataMap stays
		// empty after this call.
		bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Clear2();
		c_JSONArray t_objJsons = (c_JSONArray)bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("PvpShop"));
		c_Enumerator7 t_=t_objJsons.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONObject t_objJson = (c_JSONObject)bb_std_lang.as(c_JSONObject.class, t_.p_NextObject());
			c_sPvpShop t_pvpshop=new c_sPvpShop().m_sPvpShop_new();
			t_pvpshop.m_id = t_objJson.p_GetItem3("Id",0);
			t_pvpshop.m_award = t_objJson.p_GetItem2("Goods","");
			t_pvpshop.m_price = t_objJson.p_GetItem3("Price",0);
			t_pvpshop.m_buynum = t_objJson.p_GetItem3("BuyNum",0);
			// Entries are keyed by Id, and a missing Id defaults to 0.
			bb_base_scene.g_baseCfgInfo.m_PvpShopMap.p_Add104(t_pvpshop.m_id,t_pvpshop);
		}
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			(bb_std_lang.as(c_sArenaScene.class, bb_base_scene.g_game.m_gameScene)).p_OnRecvPvpShopVer(true);	   
		}
		
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return false;
	}

}
