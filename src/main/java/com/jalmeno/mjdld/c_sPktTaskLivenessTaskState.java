/*
 * Refreshes the liveness task list. p_Send3 posts the request. p_OnRecv rebuilds m_LiveTaskDataMap
 * with every configured task at state 0, then applies the states from the reply's States array.
 * p_OnRecvTaskLivenessTaskState then updates the activity form, or, when that form is closed, the
 * city scene.
 */
package com.jalmeno.mjdld;

class c_sPktTaskLivenessTaskState extends c_sPktObj {
	public final c_sPktTaskLivenessTaskState m_sPktTaskLivenessTaskState_new() {
		super.m_sPktObj_new();
		return this;
	}

	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Task/LivenessTaskState", _error);
		//todo 失败处理
		this.p_OnRecvTaskLivenessTaskState(false);
		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		//成功处理
		if(bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap!=null){
			bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap.p_Clear2();
		}
		c_ValueEnumerator48 _tsd=bb_base_scene.g_baseCfgInfo.m_livenesstaskMap.p_Values().p_ObjectEnumerator();
		while(_tsd.p_HasNext()){
			c_sLivenessTask _ds=_tsd.p_NextObject();
			c_sLiveTaskInfo _tslt=new c_sLiveTaskInfo().m_sLiveTaskInfo_new();
			_tslt.m_taskid=_ds.m_taskid;
			_tslt.m_state=0;
			bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap.p_Add33(_tslt.m_taskid, _tslt);
		}
		c_Enumerator7 _jsa=bb_std_lang.as(c_JSONArray.class,this.m_jsonPkt.p_GetItem("States")).p_ObjectEnumerator();
		while(_jsa.p_HasNext()){
			// Each entry is a pair of task id and state, so [12, 2] sets task 12 to 2. Ids that
			// are not in the rebuilt map are ignored.
			c_JSONArray _tsi=bb_std_lang.as(c_JSONArray.class,_jsa.p_NextObject());
			c_JSONDataItem _index=_tsi.m_values.p_Get2(0);
			c_sLiveTaskInfo _tslt=bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap.p_Get2(_index.p_ToInt());
			if(_tslt!=null){
				_tslt.m_state=_tsi.m_values.p_Get2(1).p_ToInt();
			}
		}

		this.p_OnRecvTaskLivenessTaskState(true);
		return false;
	}
	public final int p_OnRecvTaskLivenessTaskState(boolean _success){
		//Game世界的处理
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form");
		if(_dlg!=null){
			c_gActivityForm _form=bb_std_lang.as(c_gActivityForm.class, _dlg);
			_form.p_OnRecvTaskLivenessTaskState(_success);
		}else{
			// Scene 6 is cast to the city scene. When LivenessChange equals 2, its red point is
			// shown and its waiting state is set to false.
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6&&bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LivenessChange")==2){
				bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_ShowPlayRedPoint();
				bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true,0.5f);
			}
		}

		return 0;
	}

	public final int p_Send3() {
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Task/LivenessTaskState","seq=" + String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token ,1, false);
		return 0;
	}

}
