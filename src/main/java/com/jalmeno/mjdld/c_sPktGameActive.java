/*
 * Fetches the list of active event ids and compares it with the list stored locally per account to
 * flag new events. It then resets the cached event data and requests configuration for each id.
 * The ids are joined into a comma string and stored under ACTIVE_LIST plus the aId property. New
 * ids accumulate in m_new_activeids. m_isshowmask, set by p_Send4, decides whether the loading
 * overlay is shown and cleared.
 */
package com.jalmeno.mjdld;

class c_sPktGameActive extends c_sPktObj{
	boolean m_isshowmask=true;
	
	public final c_sPktGameActive m_sPktGameActive_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send4(boolean isshowmask){
		m_isshowmask=isshowmask;
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Active/GetAll",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Active/GetAll",err);
		
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		// isFirst suppresses the leading comma; e.g. items 3 and 7 give activeIds "3,7".
		boolean isFirst=true;
		boolean hasActive=false;
		String activeIds="";
		boolean hasNewActive=false;
		c_JSONArray jsonArray=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Actives"));
		c_Enumerator7 jIt=jsonArray.p_ObjectEnumerator();
		while(jIt.p_HasNext()){
			c_JSONDataItem jItem=jIt.p_NextObject();
			if(isFirst){
				isFirst=false;
				activeIds=jItem.p_ToString();
			}else{
				activeIds=activeIds+","+jItem.p_ToString();
			}
		}
		// Reset so the same flag drops the leading comma while m_new_activeids is built.
		isFirst=true;
		if(bb_base_scene.g_gamerecord!=null){
			String localActiveIds=bb_base_scene.g_gamerecord.p_GetStringValue("ACTIVE_LIST"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("aId")));
			// An empty stored list is treated as a first sync, so every current id counts as new.
			if(localActiveIds.compareTo("")!=0){
				c_Enumerator7 jIt2=jsonArray.p_ObjectEnumerator();
				while(jIt2.p_HasNext()){
					c_JSONDataItem jItem=jIt2.p_NextObject();
					// Membership is matched on whole comma-separated ids, so id 1 is not known when only "12" is stored.
					if((","+localActiveIds+",").indexOf(","+jItem.p_ToString()+",")==-1){
						hasNewActive=true;
						if(isFirst){
							isFirst=false;
							bb_base_scene.g_baseCfgInfo.m_new_activeids=jItem.p_ToString();
						}else{
							bb_base_scene.g_baseCfgInfo.m_new_activeids=bb_base_scene.g_baseCfgInfo.m_new_activeids+","+jItem.p_ToString();
						}
					}
				}
			}else{
				hasNewActive=true;
				bb_base_scene.g_baseCfgInfo.m_new_activeids=activeIds;
			}
		}
		// The stored list is rewritten only when something new appeared, and it is given the full
		// current list, not only the new ids.
		if(hasNewActive){
			// The red point is raised only when the current scene's id equals 6; the scene is then
			// cast to c_sCityScene.
			if(bb_base_scene.g_game.m_gameScene.m_sceneId==6){
				bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10021, "");
			}
			if(bb_base_scene.g_gamerecord!=null){
				bb_base_scene.g_gamerecord.p_SetStringValue("ACTIVE_LIST"+String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("aId")), activeIds, 0);
			}
		}
		// Cached event data is cleared before the configs are fetched again.
		if(bb_base_scene.g_baseCfgInfo.m_activeJsonMap!=null && bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Count()>0){
			c_ValueEnumerator52 deleteEnumerator=bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Values().p_ObjectEnumerator();
			while(deleteEnumerator.p_HasNext()){
				deleteEnumerator.p_NextObject();
			}
			bb_base_scene.g_baseCfgInfo.m_activeJsonMap.p_Clear2();
		}
		// m_activeidsList is rebuilt in server order, and one config request is issued per id.
		bb_base_scene.g_baseCfgInfo.m_activeidsList.p_Clear2();
		c_Enumerator7 jIt4=jsonArray.p_ObjectEnumerator();
		while(jIt4.p_HasNext()){
			c_JSONDataItem jItem=jIt4.p_NextObject();
			hasActive=true;
			bb_base_scene.g_baseCfgInfo.m_activeidsList.p_AddLast30(jItem.p_ToInt());
			bb_base_scene.g_gamenet.p_SendGetAliyunConfig("Active", jItem.p_ToInt(), m_isshowmask);
		}
		// The overlay is hidden here only when no id arrived; otherwise m_isshowmask goes along
		// with each config request.
		if(m_isshowmask){
			if(!hasActive){
				bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
			}
		}
		
		return false;
	}
}
