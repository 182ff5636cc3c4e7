/*
 * Fetches the state of each activity and replaces the shared m_activeStateMap with one
 * c_sActiveStateInfo per entry, keyed by its id string. The operation activities form, if open, is
 * then told of success or failure. The loading overlay is shown and cleared only when p_Send4
 * asked for it through m_isshowmask.
 */
package com.jalmeno.mjdld;

//活动状态
class c_sPktGameActiveState extends c_sPktObj{
	boolean m_isshowmask=true;
	
	public final c_sPktGameActiveState m_sPktGameActiveState_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send4(boolean isshowloading){
		m_isshowmask=isshowloading;
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Active/State",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Active/State",err);
		c_gBaseForm pActivitiesForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if(pActivitiesForm!=null){
			c_gOperationActivitiesForm pFormClass=bb_std_lang.as(c_gOperationActivitiesForm.class,pActivitiesForm);
			pFormClass.p_OnRecvGetActiveState(false);
		}
		
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		// Old entries are dropped so that states missing from this reply do not linger.
		if(bb_base_scene.g_baseCfgInfo.m_activeStateMap!=null && bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Count()>0){
			c_ValueEnumerator51 sDeleteEnumerator=bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Values().p_ObjectEnumerator();
			while(sDeleteEnumerator.p_HasNext()){
				sDeleteEnumerator.p_NextObject();
			}
			bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Clear2();
		}
		// The form is looked up before parsing but notified only after the map is filled, so it
		// reads the new state.
		c_gBaseForm pActivitiesForm=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		c_JSONArray sActivesInfo=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Actives"));
		c_Enumerator7 jsonItr=sActivesInfo.p_ObjectEnumerator();
		while(jsonItr.p_HasNext()){
			// Each entry is an array: index 0 is the id, 1 the date string, 2 the current times
			// and 3 the get times.
			c_JSONArray jsonTmpArray=bb_std_lang.as(c_JSONArray.class,jsonItr.p_NextObject());
			c_sActiveStateInfo tmpActiveState=new c_sActiveStateInfo().m_sActiveStateInfo_new();
			tmpActiveState.m_id=jsonTmpArray.m_values.p_Get2(0).p_ToString();
			tmpActiveState.m_date_str=jsonTmpArray.m_values.p_Get2(1).p_ToString();
			tmpActiveState.m_get_times=jsonTmpArray.m_values.p_Get2(3).p_ToInt();
			tmpActiveState.m_curr_times=jsonTmpArray.m_values.p_Get2(2).p_ToInt();
			bb_base_scene.g_baseCfgInfo.m_activeStateMap.p_Add40(tmpActiveState.m_id,tmpActiveState);
		}
		
		if(pActivitiesForm!=null){
			c_gOperationActivitiesForm pFormClass=bb_std_lang.as(c_gOperationActivitiesForm.class,pActivitiesForm);
			pFormClass.p_OnRecvGetActiveState(true);
		}
		// Cleared only when p_Send4 showed the overlay.
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return false;
	}
}
