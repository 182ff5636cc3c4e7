/*
 * Buys a raid war-free period and mirrors its cost locally once the server accepts. With m_type 1
 * one configured warfree item is removed through p_ReduceItem; any other type deducts the
 * configured gold price. The server's Seconds value then becomes RaidersWarFreeTime. The rob scene
 * is notified only if it is the active scene.
 */
package com.jalmeno.mjdld;

class c_sPktRaidersWarFree extends c_sPktObj{
	int m_type=0;
	public final c_sPktRaidersWarFree m_sPktRaidersWarFree_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("Raiders/WarFree",p_err);
		return 0;
	}
	public final boolean p_OnRecv(){
		if(m_type==1){
			bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_item,1);
		}else{
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-bb_base_scene.g_baseCfgInfo.m_raidersCfg.m_warfree_price,0);
		}
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("RaidersWarFreeTime",m_jsonPkt.p_GetItem3("Seconds",0),0);
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==11){
			c_sRobScene t_scene=(c_sRobScene)bb_std_lang.as(c_sRobScene.class,bb_base_scene.g_game.m_gameScene);
			t_scene.p_OnRecvRaidersWarFree();
		}
		return false;
	}
	public final int p_Send6(int p_type){
		m_type=p_type;
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="Raiders/WarFree";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		vars=vars+("&t="+String.valueOf(m_type));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,1,false);
		return 0;
	}
}
