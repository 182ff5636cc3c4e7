/*
 * Refreshes the growth task list. The reply replaces the contents of the shared task list with one
 * c_sTaskInfo per state array, keyed by series id. If the task form is open, it then redraws all
 * tasks. The error path reaches the same redraw through p_OnRecvGrowTaskState, so the form shows
 * whatever list is currently held.
 */
package com.jalmeno.mjdld;

//请求频道：任务 请求说明：(Task/GrowTaskState) -- 发送获取自己所有任务状态信息
class c_sPktGrowTaskState extends c_sPktObj
{
	public final c_sPktGrowTaskState m_sPktGrowTaskState_new() {
		super.m_sPktObj_new();
		return this;
	}
	@Override
	public final int p_OnError(String t_code){
		p_ShowError("Task/GrowTaskState",t_code);

		this.p_OnRecvGrowTaskState(false);
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){

		// The list is cleared first, so after a reply it holds only the tasks in that reply.
		if(bb_base_scene.g_baseCfgInfo.m_TaskList != null){
			bb_base_scene.g_baseCfgInfo.m_TaskList.p_Clear2();
		}
		c_JSONArray t_objarr = bb_std_lang.as( c_JSONArray.class,m_jsonPkt.p_GetItem("States") );
		
		c_Enumerator7 t_ = t_objarr.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_objJson = bb_std_lang.as( c_JSONArray.class,t_.p_NextObject() );
			
			c_sTaskInfo t_task = new c_sTaskInfo().m_sTaskInfo_new();
			
			// Each state array holds the series id, task id, progress and state at positions 0 to
			// 3.
			t_task.m_seriesid = t_objJson.m_values.p_Get2(0).p_ToInt();	//任务系列Id
			t_task.m_taskid = t_objJson.m_values.p_Get2(1).p_ToInt();	//任务Id
			t_task.m_rate = t_objJson.m_values.p_Get2(2).p_ToInt();	//任务进度
			t_task.m_state = t_objJson.m_values.p_Get2(3).p_ToInt();	//任务状态

			// Tasks are keyed by series id, so each series keeps one current task.
			bb_base_scene.g_baseCfgInfo.m_TaskList.p_Add20(t_task.m_seriesid, t_task);
		}
		
		this.p_OnRecvGrowTaskState(true);
		
		return false;
	}
	public final int p_OnRecvGrowTaskState(boolean t__issucess){
		c_gTaskForm t_form = bb_std_lang.as( c_gTaskForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("task_form"));
		if(t_form != null){
			t_form.p_ShowAllTask();
		}
		return 0;
	}
	public final int p_Send3(){
		// No loading mask is raised for this request, and neither handler hides one.
		bb_base_scene.g_gamenet.p_Connect("");
		this.p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Task/GrowTaskState","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);			
		return 0;
	}
}
