/*
 * Requests the award state of one chapter from the game server and caches the reply in shared
 * config. p_Send6 stores the chapter id before sending, because p_OnRecv later uses that field as
 * the key in m_instanceAwardMap. Success and error both end in p_OnRecvInstanceGetAwardState,
 * which passes the outcome on only if the level-selection form is open.
 */
package com.jalmeno.mjdld;

class c_sPktInstanceGetAwardState extends c_sPktObj
{
	int m_chapterid=0;
	//***** c_sPktInstanceGetAwardState *****
	public final c_sPktInstanceGetAwardState m_sPktInstanceGetAwardState_new()
	{
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code)
	{
		p_ShowError("Instance/GetAwardState",t_code);
		p_OnRecvInstanceGetAwardState(false);
		return 0;
	}
	public final boolean p_OnRecv()
	{
		c_sInstanceAward t_award=new c_sInstanceAward().m_sInstanceAward_new();
		int t_idx=0;
		c_JSONArray t_jsonStateArr=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("State"));
		c_Enumerator7 t_2=t_jsonStateArr.p_ObjectEnumerator();
		while(t_2.p_HasNext()){
			c_JSONDataItem t_state=t_2.p_NextObject();
			// Each State entry goes to the next slot of m_awardMap in reply order, so a reply of
			// [1,0,2] sets slots 0, 1 and 2 to 1, 0 and 2.
			t_award.m_awardMap[t_idx]=t_state.p_ToInt();
			t_idx+=1;
		}
		bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Add65(m_chapterid,t_award);
		p_OnRecvInstanceGetAwardState(true);
		return false;
	}
	public final int p_OnRecvInstanceGetAwardState(boolean t__issucess)
	{
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
		if(t_form!=null){
			bb_std_lang.as(c_gSelectionLevelForm.class,t_form).p_OnRecvInstanceGetAwardState(t__issucess);
		}
		return 0;
	}
	public final int p_Send6(int t__chapterid)
	{
		m_chapterid=t__chapterid;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Instance/GetAwardState","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(m_chapterid),1,false);
		return 0;
	}
}
