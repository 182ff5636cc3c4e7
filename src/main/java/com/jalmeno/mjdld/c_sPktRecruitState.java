/*
 * Loads the recruitment state for each lottery id. It stores lid, ltimes and lfreetime per id in
 * the recruit state map and a countdown per id in the tick map, then records the current tick
 * count on the network object. Ids 2 and 3 always end up with entries: if the reply omits one, a
 * zeroed record and a zero tick are added. The optional loading mask raised in p_Send4 is lowered
 * on both reply and error, and the lottery main form is refreshed in either case.
 */
package com.jalmeno.mjdld;

class c_sPktRecruitState extends c_sPktObj{
	boolean m_isshowmask=false;
	public final c_sPktRecruitState m_sPktRecruitState_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("RecruitHero/State",p_err);
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			((c_gLotteryMainForm)bb_std_lang.as(c_gLotteryMainForm.class,t_form)).p_OnRecvRecruitState();
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		c_JSONArray t_statelist=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("State"));
		String t_idlist="";
		boolean t_newpage=true;
		c_sGameProperty t_property=null;
		c_Enumerator7 t_=t_statelist.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_state=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			t_property=(new c_sGameProperty()).m_sGameProperty_new();
			t_property.p_SetIntValue("lid",t_state.m_values.p_Get2(0).p_ToInt(),0);
			t_property.p_SetIntValue("ltimes",t_state.m_values.p_Get2(1).p_ToInt(),0);
			t_property.p_SetIntValue("lfreetime",t_state.m_values.p_Get2(2).p_ToInt(),0);
			bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Add9(t_property.p_GetIntValue("lid"),t_property);
			// Builds a comma-joined list of the received lids, with no leading comma before the
			// first; for example, lids 2 then 5 give "2,5".
			if(t_newpage){
				t_newpage=false;
				t_idlist=String.valueOf(t_property.p_GetIntValue("lid"));
			}else{
				t_idlist=t_idlist+(","+String.valueOf(t_property.p_GetIntValue("lid")));
			}
			c_JSONDataItem t_ltime=t_state.m_values.p_Get2(2);
			// A free time of -1 adds no countdown entry for that lid; any other value, including
			// 0, is added.
			if(t_ltime.p_ToInt()!=-1){
				bb_base_scene.g_gamenet.m_tick_map.p_Add26("glottery_tick#"+String.valueOf(t_property.p_GetIntValue("lid")),t_ltime.p_ToInt());
			}
		}
		// Wrapping the list in commas makes the search match whole ids only. For "12,23" the text
		// ",12,23," contains no ",2,", so a default entry for lid 2 is still added.
		if((","+t_idlist+",").indexOf(",2,",0)==-1){
			t_property=(new c_sGameProperty()).m_sGameProperty_new();
			t_property.p_SetIntValue("lid",2,0);
			t_property.p_SetIntValue("ltimes",0,0);
			t_property.p_SetIntValue("lfreetime",0,0);
			bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Add9(2,t_property);
			bb_base_scene.g_gamenet.m_tick_map.p_Add26("glottery_tick#"+String.valueOf(t_property.p_GetIntValue("lid")),0);
		}
		if((","+t_idlist+",").indexOf(",3,",0)==-1){
			t_property=(new c_sGameProperty()).m_sGameProperty_new();
			t_property.p_SetIntValue("lid",3,0);
			t_property.p_SetIntValue("ltimes",0,0);
			t_property.p_SetIntValue("lfreetime",0,0);
			bb_base_scene.g_baseCfgInfo.m_recruitStateMap.p_Add9(3,t_property);
			bb_base_scene.g_gamenet.m_tick_map.p_Add26("glottery_tick#"+String.valueOf(t_property.p_GetIntValue("lid")),0);
		}
		// The tick count is read once, after all entries are stored, so every countdown added
		// above shares the same recorded time.
		bb_base_scene.g_gamenet.m_tick=NativeTime.GetTickCount();
		if(m_isshowmask){
			// Lowered only when p_Send4 raised it, so a silent refresh never hides a mask shown by
			// other code.
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			((c_gLotteryMainForm)bb_std_lang.as(c_gLotteryMainForm.class,t_form)).p_OnRecvRecruitState();
		}
		return false;
	}
	public final int p_Send4(boolean p_isshowmask){
		m_isshowmask=p_isshowmask;
		if(m_isshowmask){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="RecruitHero/State";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,1,false);
		return 0;
	}
}
