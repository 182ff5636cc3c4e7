/*
 * Fetches progress for all instance levels and rebuilds the shared m_instanceData map from it.
 * p_OnRecv first clears the map and adds one zeroed entry for each normal level in every
 * configured chapter. It then overlays the server's State rows, so levels missing from the reply
 * read as unfinished with zero times. It also stores the Cd value as the MopupCD property, then
 * notifies a single listener chosen by p_OnRecvInstanceState.
 */
package com.jalmeno.mjdld;

class c_sPktInstanceState extends c_sPktObj
{
	//***** c_sPktInstanceState *****
	public final c_sPktInstanceState m_sPktInstanceState_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Instance/State",t_code);
		p_OnRecvInstanceState(false);
		return 0;
	}
	public final boolean p_OnRecv()
	{
		if(bb_base_scene.g_baseCfgInfo.m_instanceData!=null){
			bb_base_scene.g_baseCfgInfo.m_instanceData.p_Clear2();
		}
		c_ValueEnumerator53 t_3=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Values().p_ObjectEnumerator();
		while(t_3.p_HasNext()){
			c_sChapter t_chapter=t_3.p_NextObject();
			c_ValueEnumerator26 t_3b=t_chapter.m_normal.p_Values().p_ObjectEnumerator();
			while(t_3b.p_HasNext()){
				c_sNormalLevel t_normal=t_3b.p_NextObject();
				c_sInstanceData t_normaldata=new c_sInstanceData().m_sInstanceData_new();
				t_normaldata.m_id=t_normal.m_id;
				t_normaldata.m_finish=0;
				t_normaldata.m_times=0;
				bb_base_scene.g_baseCfgInfo.m_instanceData.p_Add22(t_normaldata.m_id,t_normaldata);
			}
		}
		c_JSONArray t_jsonStateArr=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("State"));
		c_Enumerator7 t_4=t_jsonStateArr.p_ObjectEnumerator();
		while(t_4.p_HasNext()){
			c_JSONDataItem t_objJson=t_4.p_NextObject();
			// Each State row is an array read by position: id, then finish, then times.
			c_JSONArray t_instanceinfo=bb_std_lang.as(c_JSONArray.class,t_objJson);
			c_sInstanceData t_instancedata=new c_sInstanceData().m_sInstanceData_new();
			t_instancedata.m_id=t_instanceinfo.m_values.p_Get2(0).p_ToInt();
			t_instancedata.m_finish=t_instanceinfo.m_values.p_Get2(1).p_ToInt();
			t_instancedata.m_times=t_instanceinfo.m_values.p_Get2(2).p_ToInt();
			c_sInstanceData t_data=bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(t_instancedata.m_id);
			// A level already added above is updated in place, while an id the config loop did not
			// add becomes a new entry.
			if(t_data!=null){
				t_data.m_finish=t_instancedata.m_finish;
				t_data.m_times=t_instancedata.m_times;
			}else{
				bb_base_scene.g_baseCfgInfo.m_instanceData.p_Add22(t_instancedata.m_id,t_instancedata);
			}
		}
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("MopupCD",m_jsonPkt.p_GetItem3("Cd",0),0);
		p_OnRecvInstanceState(true);
		return false;
	}
	public final int p_OnRecvInstanceState(boolean t__issucess)
	{
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("horoscrope_form");
		c_gBaseForm t_tform=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("task_form");
		// At most one receiver is told, checked in this order: the scene with id 10, then the
		// horoscrope form, then the task form. If none of them applies, the result goes nowhere.
		if(bb_base_scene.g_game.m_gameScene.m_sceneId==10){
			bb_std_lang.as(c_sCopyScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvInstanceState(t__issucess);
		}else if(t_form!=null){
			bb_std_lang.as(c_sHoroscrope.class,t_form).p_OnStarSum(t__issucess);
		}else if(t_tform!=null){
			bb_std_lang.as(c_gTaskForm.class,t_tform).p_OnRecvInstanceState(t__issucess);
		}
		return 0;
	}
	public final int p_Send3()
	{
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Instance/State","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
