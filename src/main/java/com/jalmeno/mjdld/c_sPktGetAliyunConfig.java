/*
 * Requests one activity's configuration and stores it as a c_sActiveInfo in the shared config map,
 * keyed by the activity's id. p_Send23 builds the request URL from a template, and p_OnRecv parses
 * the "Active" object and its "Items" array. Both p_OnRecv and p_OnTimeOut treat a batch as
 * finished when stored records plus timeouts equal the number of entries in m_activeidsList. At
 * that point they hide the loading mask if requested, tell the activities form the data has
 * arrived, and refresh the city scene's red point.
 */
package com.jalmeno.mjdld;

class c_sPktGetAliyunConfig extends c_sPktObj
{
	/**
	 * Set by p_Send23; decides whether the loading mask is hidden when the batch finishes.
	 */
	boolean m_isshowmask=true;
	/**
	 * Counts timeouts on this object, so requests that never answer still count toward finishing
	 * the batch; reset to 0 once the batch is done.
	 */
	int m_outtimes=0;
	public final c_sPktGetAliyunConfig m_sPktGetAliyunConfig_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final boolean p_OnRecv(){
		c_sActiveInfo t_ainfo=(new c_sActiveInfo().m_sActiveInfo_new());
		c_JSONObject t_adata=bb_std_lang.as(c_JSONObject.class, m_jsonPkt.p_GetItem("Active"));
		t_ainfo.m_id=t_adata.p_GetItem("Id").p_ToInt();
		t_ainfo.m_flag=t_adata.p_GetItem("Flag").p_ToInt();
		t_ainfo.m_Pic1=t_adata.p_GetItem2("Pic1","");
		t_ainfo.m_Title=t_adata.p_GetItem2("Title","");
		t_ainfo.m_EndTime=t_adata.p_GetItem("EndTime").p_ToInt();
		t_ainfo.m_Description=t_adata.p_GetItem2("Description","");
		t_ainfo.m_AwardEndTime=t_adata.p_GetItem("AwardEndTime").p_ToInt();
		t_ainfo.m_AwardStartTime=t_adata.p_GetItem("AwardStartTime").p_ToInt();
		t_ainfo.m_RelativeStartTime=t_adata.p_GetItem("RelativeStartTime").p_ToInt();
		t_ainfo.m_AbsoluteStartTime=t_adata.p_GetItem("AbsoluteStartTime").p_ToString();
		c_JSONArray t_activeitems=bb_std_lang.as(c_JSONArray.class, t_adata.p_GetItem("Items"));
		c_Enumerator7 t_=t_activeitems.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONDataItem t_node=t_.p_NextObject();
			c_sActiveItem t_item=(new c_sActiveItem().m_sActiveItem_new());
			c_JSONObject t_jitem=bb_std_lang.as(c_JSONObject.class, t_node);	
			t_item.m_Id=t_jitem.p_GetItem2("Id","");
			t_item.m_Arg1=t_jitem.p_GetItem2("Arg1","");
			t_item.m_Arg2=t_jitem.p_GetItem("Arg2").p_ToInt();
			t_item.m_Title=t_jitem.p_GetItem2("Title","");
			t_item.m_Orders=t_jitem.p_GetItem("Orders").p_ToInt();
			t_item.m_LoopType=t_jitem.p_GetItem("LoopType").p_ToInt();
			t_item.m_ShowItem=t_jitem.p_GetItem2("ShowItem","");
			t_item.m_ShowTitle=t_jitem.p_GetItem2("ShowTitle","");
			t_item.m_AwardTimes=(t_jitem.p_GetItem("AwardTimes").p_ToInt());
			t_item.m_ActivityId=t_jitem.p_GetItem("ActivityId").p_ToInt();
			t_item.m_RuleKey=t_jitem.p_GetItem2("RuleKey","");
			t_item.m_Award=t_jitem.p_GetItem2("Award","");
			// Items are keyed by their string Id.
			t_ainfo.m_Items.p_Add39(t_item.m_Id, t_item);
		}
		bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Add38(t_ainfo.m_id, t_ainfo);
		// Reload stays wanted until every listed id has a record: with 3 listed ids and 2 stored
		// records, this sets m_IsReloadAliyun to true.
		if((bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Count()==bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Count())){
			bb_base_scene.g_baseCfgInfo.m_IsReloadAliyun=false;
		}else{
			bb_base_scene.g_baseCfgInfo.m_IsReloadAliyun=true;
		}
		// Received records plus timeouts close the batch: with 3 listed ids, 2 stored records and
		// 1 timeout, 3 == 2+1 runs the completion block.
		if((bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Count()==bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Count()+m_outtimes)){
			m_outtimes=0;
			if(m_isshowmask){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
			}
			c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
			if((t_form)!=null){
				bb_std_lang.as(c_gOperationActivitiesForm.class, t_form).p_OnRecvGetActiveData(true);
			}
			// The scene is cast to c_sCityScene only when its scene id is 6.
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();
			}
		}
		return false;
	}
	/**
	 * Counts this timeout and may close the batch using the same test and steps as p_OnRecv.
	 */
	public final int p_OnTimeOut(){
		m_outtimes+=1;
		if((bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Count()==bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Count()+m_outtimes)){
			m_outtimes=0;
			if(m_isshowmask){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
			}
			c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
			if((t_form)!=null){
				bb_std_lang.as(c_gOperationActivitiesForm.class, t_form).p_OnRecvGetActiveData(true);
			}
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class, bb_base_scene.g_game.m_gameScene).p_ShowActivityRedPoint();
			}
		}
		// Runs after the completion check, so any timeout leaves a reload wanted, even when it
		// finished the batch.
		bb_base_scene.g_baseCfgInfo.m_IsReloadAliyun=true;
		return 0;
	}
	public final int p_Send23(String t_active_type,int t_cfgid,boolean t__isshowmask){
		m_isshowmask=t__isshowmask;
		// Fills the {atype} and {aid} placeholders of the configured URL template with the
		// activity type and config id.
		String t_url=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.m_AliyunUrl, "{atype}", t_active_type);
		t_url=bb_std_lang.replace(t_url, "{aid}", String.valueOf(t_cfgid));
		p_SendData(t_url, "", "", -1, false);
		return 0;
	}
}
