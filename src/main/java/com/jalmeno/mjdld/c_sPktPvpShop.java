/*
 * Buys Num items of gId from the PVP shop through Pvp/PvpShop and applies the purchase locally.
 * p_Send20 saves gid, num and price because the reply handler needs them. The price is subtracted
 * from Prestige, the items in the reply are added and shown as tips, and the purchase count for
 * the item in m_pvpshopDataMap grows by num.
 */
package com.jalmeno.mjdld;

class c_sPktPvpShop extends c_sPktObj{
	int m_gid=0;
	int m_num=0;
	int m_price=0;
	public final c_sPktPvpShop m_sPktPvpShop_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		// The waiting state set by p_Send20 is turned off before the error is shown.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		p_ShowError("Pvp/PvpShop",err);
		p_OnRecvPvpShop2(false);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Pvp/PvpShop");
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Prestige",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Prestige")-m_price,0);
		String t_getinfo=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_getinfo,"获得物品",true,true);
		// A gid not yet in the map is added with num; otherwise num is added to its count, so 2
		// already bought plus 3 gives 5.
		c_Node41 t_node=bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_FindNode2(m_gid);
		if(t_node!=null){
			t_node.m_value+=m_num;
		}else{
			bb_base_scene.g_baseCfgInfo.m_pvpshopDataMap.p_Add8(m_gid,m_num);
		}
		p_OnRecvPvpShop2(true);
		return false;
	}
	public final int p_OnRecvPvpShop2(boolean success){
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==13){
			c_sArenaScene t_ArenaScene=bb_std_lang.as(c_sArenaScene.class,bb_base_scene.g_game.m_gameScene);
			t_ArenaScene.p_OnRecvPvpShop(success,m_gid,m_num);
		}
		return 0;
	}
	public final int p_Send20(int gid,int num,int price){
		m_gid=gid;
		m_num=num;
		m_price=price;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Pvp/PvpShop","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&gId="+String.valueOf(m_gid)+"&Num="+String.valueOf(m_num),1,false);
		return 0;
	}
}
