/*
 * Loads hero fragment holdings from HeroFragment/GetAll into the shared fragment map. p_Send3
 * shows loading only when the lottery main form is open. Both the reply and error handlers notify
 * that form if it is present, otherwise switch to scene 6, and then hide loading.
 */
package com.jalmeno.mjdld;

class c_sPktGetHeroFragment extends c_sPktObj{
	public c_sPktGetHeroFragment m_sPktGetHeroFragment_new(){
		super.m_sPktObj_new();
		return this;
	}
	public int p_OnError(String t_code){
		p_ShowError("HeroFragment/GetAll",t_code);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			bb_std_lang.as(c_gLotteryMainForm.class,t_form).p_OnRecvGetHeroFrag(false);
		}else{
			bb_base_scene.g_game.p_ChangeScene2(6,false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return 0;
	}
	public boolean p_OnRecv(){
		c_JSONArray t_fragments=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Fragments"));
		c_Enumerator7 t_=t_fragments.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_JSONArray t_fragment=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			bb_base_scene.g_baseCfgInfo.m_heroFragmentDataMap.p_Add8(t_fragment.m_values.p_Get2(0).p_ToInt(),t_fragment.m_values.p_Get2(1).p_ToInt());
		}
		// Slot 5 of the shared item array is set to 5 before the lottery form is notified or the
		// scene changes.
		bb_form_package.g_item_data_arr[5]=5;
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			bb_std_lang.as(c_gLotteryMainForm.class,t_form).p_OnRecvGetHeroFrag(true);
		}
		else {
			bb_base_scene.g_game.p_ChangeScene2(6,false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
		return false;
	}
	public int p_Send3(){
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		}
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"HeroFragment/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
