/*
 * Claims the reward of one grow task through Task/GetGrowTaskAward. p_Send7 must run first: it
 * stores the series and task ids in fields that p_OnRecv and the shared result handler read later,
 * reports the task begin, and turns on the waiting state. The success and error paths both end in
 * p_OnRecvGetGrowTaskAward2, which reports the task finish and clears the waiting state.
 */
package com.jalmeno.mjdld;

class c_sPktGetGrowTaskAward extends c_sPktObj{
	int m_seriesid=0;
	int m_taskid=0;
	public c_sPktGetGrowTaskAward m_sPktGetGrowTaskAward_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("Task/GetGrowTaskAward",t_code);
		p_OnRecvGetGrowTaskAward2(false,t_code);
		return 0;
	}
	public boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Task/GetGrowTaskAward");
		c_sSeriesTask t_series=bb_base_scene.g_baseCfgInfo.m_growtaskMap.p_Get2(m_seriesid);
		// The award string comes from local config, looked up by the stored series and task ids.
		// It is passed with the packet to p_AddItemByRecv, and the text that call returns is
		// forwarded to the task form.
		String t_award=t_series.m_taskMap.p_Get2(m_taskid).m_award;
		String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,t_award,1);
		// The whole series entry is removed from TaskList by series id, not just the single task.
		bb_base_scene.g_baseCfgInfo.m_TaskList.p_Remove6(m_seriesid);
		p_OnRecvGetGrowTaskAward2(true,t_str);
		return false;
	}
	public int p_OnRecvGetGrowTaskAward2(boolean t__issucess,String t__str){
		if(t__issucess){
			// The reported task id packs both ids into one number: series 3 and task 7 give
			// 3*1000+7 = 3007.
			bb_base_scene.g_gmarket.p_OnTaskFinish(1,String.valueOf(m_seriesid*1000+m_taskid),"");
			bb_.g_WriteLog("gmarket.OnTaskFinish sucess TaskType=1   id="+String.valueOf(m_seriesid*1000+m_taskid),false);
			c_gTaskForm t_form=bb_std_lang.as(c_gTaskForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("task_form"));
			if(t_form!=null){
				t_form.p_OnRecvGetGrowTaskAward(t__issucess,t__str,m_seriesid,m_taskid);
			}
		}else{
			bb_base_scene.g_gmarket.p_OnTaskFinish(1,String.valueOf(m_seriesid*1000+m_taskid),t__str);
			bb_.g_WriteLog("gmarket.OnTaskFinish faild TaskType=1   id="+String.valueOf(m_seriesid*1000+m_taskid)+"   faildcode="+t__str,false);
		}
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
		return 0;
	}
	public int p_Send7(int t__seriesid,int t__taskid){
		m_seriesid=t__seriesid;
		m_taskid=t__taskid;
		bb_base_scene.g_gmarket.p_OnTaskBegin(1,String.valueOf(m_seriesid*1000+m_taskid));
		bb_.g_WriteLog("gmarket.OnTaskBegin TaskType=1   id="+String.valueOf(m_seriesid*1000+m_taskid),false);
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Task/GetGrowTaskAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&sId="+String.valueOf(m_seriesid)+"&idx="+String.valueOf(m_taskid),1,false);
		return 0;
	}
}
