/*
 * Loads the PVP shop purchase log through Pvp/PvpShopLog, rebuilds m_pvpshopDataMap from scratch,
 * and then tells the arena scene whether it succeeded. The map is the same one that c_sPktPvpShop
 * adds to after a purchase.
 */
package com.jalmeno.mjdld;

class c_sPktPvpShopLog extends c_sPktObj{
	public final c_sPktPvpShopLog m_sPktPvpShopLog_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		p_ShowError("Pvp/PvpShopLog",err);
		p_OnRecvPvpShopLog(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		// Clearing first means that ids missing from the reply end up with no entry rather than a
		// stale count.
		bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Clear2();
		c_JSONArray t_itemPkt=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("PvpShops"));
		c_Enumerator7 t_=t_itemPkt.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_obj=t_.p_NextObject();
			// Each element is a two-item array of gId and count, so [12,3] maps 12 to 3.
			c_JSONArray t_ary=bb_std_lang.as(c_JSONArray.class,t_obj);
			c_JSONDataItem t_gjson=t_ary.m_values.p_Get2(0);
			c_JSONDataItem t_njson=t_ary.m_values.p_Get2(1);
			bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Add8(t_gjson.p_ToInt(),t_njson.p_ToInt());
		}
		p_OnRecvPvpShopLog(true);
		return false;
	}
	public final int p_OnRecvPvpShopLog(boolean success){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			c_sArenaScene t_ArenaScene=bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene);
			t_ArenaScene.p_OnRecvPvpShopLog(success);
		}
		return 0;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/PvpShopLog","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
