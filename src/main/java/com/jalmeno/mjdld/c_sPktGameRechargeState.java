/*
 * Fetches the player's recharge records and rebuilds m_rechargeRecordList from the reply's "State"
 * array. It then decides whether the city scene shows left button 10010, and tells "recharge_form"
 * if that form is open. m_Has_Recharge_Record is set to true on any reply and to false on error.
 * The loading mask is hidden at the end only when p_Send4 was called with true.
 */
package com.jalmeno.mjdld;

class c_sPktGameRechargeState extends c_sPktObj
{
	/**
	 * Set by p_Send4. When it is false, hiding the loading mask is left to the caller.
	 */
	boolean m_isclosemask=true;
	public final c_sPktGameRechargeState m_sPktGameRechargeState_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send4(boolean t_close){
		m_isclosemask=t_close;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/RechargeState","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,-1,false);
		return 0;
	}
	@Override
	public final int p_OnError(final String p_errcode){
		bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record=false;
		p_ShowError("Player/RechargeState",p_errcode);
		if(m_isclosemask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		bb_base_scene.g_baseCfgInfo.m_Has_Recharge_Record=true;
		boolean t_ischeck=false;
		c_JSONDataItem t_data=m_jsonPkt.p_GetItem("State");
		// The list is cleared before the null check, so a reply without "State" leaves it empty.
		bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Clear2();
		if(t_data!=null){
			c_JSONArray t_array=bb_std_lang.as(c_JSONArray.class,t_data);
			c_Enumerator7 t_=t_array.p_ObjectEnumerator();
			while(t_.p_HasNext()){
				// Each record is [coin, time]
				c_JSONArray t_item=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
				c_sRechargeStateInfo t_recordinfo=(new c_sRechargeStateInfo()).m_sRechargeStateInfo_new();
				// t_ischeck becomes true if any record's coin value equals m_MonthCardPrice.
				if(t_item.m_values.p_Get2(0).p_ToInt()==bb_base_scene.g_baseCfgInfo.m_keyvalue.m_MonthCardPrice){
					t_ischeck=true;
				}
				t_recordinfo.m_coin=t_item.m_values.p_Get2(0).p_ToInt();
				t_recordinfo.m_time=t_item.m_values.p_Get2(1).p_ToInt();
				bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_AddLast37(t_recordinfo);
			}
		}
		// In scene 6 the button is shown when a month-card-priced record exists and there are
		// fewer than 2 records, or when there are no records at all. For example, a single record
		// at the month-card price gives a count of 1, which is less than 2, so the button shows.
		// Two records hide it.
		if(t_ischeck){
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6 && bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Count()<2){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowLeftBtn(10010);
			}
		}else{
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6 && bb_base_scene.g_baseCfgInfo.m_rechargeRecordList.p_Count()==0){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowLeftBtn(10010);
			}
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("recharge_form");
		if(t_form!=null){
			bb_std_lang.as(c_sRecharge.class,t_form).p_OnRecvRechargeState();
		}
		if(m_isclosemask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return false;
	}
}
