/*
 * Claims the month-card award from the game server and tells "operation_activities_form", if it is
 * open, whether the claim worked. On success it also grants gold and shows item tips. The loading
 * mask shown in p_Send3 is hidden again in both p_OnRecv and p_OnError.
 */
package com.jalmeno.mjdld;

class c_sPktGameMouthAward extends c_sPktObj
{
	public final c_sPktGameMouthAward m_sPktGameMouthAward_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send3(){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Active/GetMonthCardAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
	@Override
	public final int p_OnError(final String p_errcode){
		p_ShowError("Active/GetMonthCardAward",p_errcode);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if(t_form!=null){
			bb_std_lang.as(c_gOperationActivitiesForm.class,t_form).p_OnRecvGetMouthAward(false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Active/GetMonthCardAward");
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if(t_form!=null){
			bb_std_lang.as(c_gOperationActivitiesForm.class,t_form).p_OnRecvGetMouthAward(true);
		}
		String t_str="";
		// The daily month-card gold award is applied as a synthetic "Effects" packet
		c_JSONObject t_json=bb_std_lang.as(c_JSONObject.class,c_JSONData.m_ReadJSON("{\"Effects\":\"Property:Gold:"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardDayAward)+"\"}"));
		// The text returned by p_AddItemByRecv is what the tips popup shows.
		t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(t_json,"",1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"获得奖励",true,true);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
}
