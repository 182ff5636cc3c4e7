/*
 * Claims a level-based activity reward. p_Send6 shows the loading overlay and posts the level, and
 * the reply either records the level as claimed or reports failure. p_OnRecv and p_OnError both
 * notify the operation activities form, if it is open, and both hide the overlay.
 */
package com.jalmeno.mjdld;

//等级活动领奖
class c_sPktGameActiveLevelAward extends c_sPktObj{
	int m_hlv=0;
	
	public final c_sPktGameActiveLevelAward m_sPktGameActiveLevelAward_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	/**
	 * m_hlv keeps the requested level so p_OnRecv can record it without reading it from the reply.
	 */
	public final int p_Send6(int hlv){
		m_hlv=hlv;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Active/ActiveLevelAward",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token+
			"&Lv="+String.valueOf(hlv)
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Active/ActiveLevelAward",err);
		c_gBaseForm pActivitiesForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if(pActivitiesForm!=null){
			c_gOperationActivitiesForm pFormClass=bb_std_lang.as(c_gOperationActivitiesForm.class,pActivitiesForm);
			pFormClass.p_OnRecvGetAward(false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Active/ActiveLevelAward");
		// Claimed levels are kept as a comma list in the GetLevelAward property; e.g. "10,20" with
		// level 30 becomes "10,20,30", and an empty value becomes ",30".
		String plvStr=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetLevelAward");
		plvStr=plvStr+","+String.valueOf(m_hlv);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("GetLevelAward", plvStr, 0);
		c_gBaseForm pActivitiesForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if(pActivitiesForm!=null){
			c_gOperationActivitiesForm pFormClass=bb_std_lang.as(c_gOperationActivitiesForm.class,pActivitiesForm);
			// The form is told before the reward items are added and shown.
			pFormClass.p_OnRecvGetAward(true);
		}
		//加入奖励物品并提示
		String itemstr="";
		// The item text built from the reply feeds the tip popup below.
		itemstr=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,itemstr,1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(itemstr,"获得奖励",true,true);
		
		
		
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
}
