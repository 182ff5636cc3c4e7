/*
 * Requests a hero recruitment draw and adds each returned hero to the local item store as a new
 * level-1 hero. It then gives the list of unique hero ids to the lottery main form if that form is
 * open. p_Send7 raises the loading mask. The form's handler receives the list on success or null
 * on error, and a successful reply also calls p_SendGrowTaskState.
 */
package com.jalmeno.mjdld;

class c_sPktRecruitHeroList extends c_sPktObj{
	/**
	 * Recruit id from the last p_Send7; it stays -1 until a send and decides whether a market
	 * reason is recorded.
	 */
	int m_rid=-1;
	public final c_sPktRecruitHeroList m_sPktRecruitHeroList_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String p_err){
		p_ShowError("RecruitHero/Get",p_err);
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			((c_gLotteryMainForm)bb_std_lang.as(c_gLotteryMainForm.class,t_form)).p_OnRecvLotteryHeroList(null);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		c_JSONArray t_herolist=bb_std_lang.as(c_JSONArray.class,m_jsonPkt.p_GetItem("Heros"));
		c_List30 t_lotteryherolist=(new c_List30()).m_List_new();
		c_Enumerator7 t_=t_herolist.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			// Each hero entry is a JSON array with the unique id at index 0 and the template id at
			// index 1, and every other property starts at a default. For example, [1057, 12]
			// becomes hero_only_id 1057, heroid 12, hero_level 1 and hero_exp 0.
			c_JSONArray t_hero=bb_std_lang.as(c_JSONArray.class,t_.p_NextObject());
			c_sGameProperty t_heroproperty=(new c_sGameProperty()).m_sGameProperty_new();
			int t_heroid=t_hero.m_values.p_Get2(0).p_ToInt();
			t_heroproperty.p_SetIntValue("hero_only_id",t_heroid,0);
			t_heroproperty.p_SetIntValue("heroid",t_hero.m_values.p_Get2(1).p_ToInt(),0);
			t_heroproperty.p_SetIntValue("hero_level",1,0);
			t_heroproperty.p_SetIntValue("hero_exp",0,0);
			t_heroproperty.p_SetIntValue("hero_position",0,0);
			t_heroproperty.p_SetIntValue("is_character",0,0);
			t_heroproperty.p_SetIntValue("is_lock",0,0);
			t_heroproperty.p_SetIntValue("lock_talent_num",0,0);
			t_heroproperty.p_SetIntValue("impression_exp",0,0);
			t_heroproperty.p_SetIntValue("impression_lv",0,0);
			t_heroproperty.p_SetIntValue("hero_price",0,0);
			// The hero is registered with the item store by template and unique id, while the list
			// handed to the form holds only unique ids.
			bb_base_scene.g_baseCfgInfo.p_AddItem(0,t_heroproperty.p_GetIntValue("heroid"),t_heroproperty.p_GetIntValue("hero_only_id"),1);
			t_lotteryherolist.p_AddLast30(t_heroid);
		}
		// Only recruit ids 2 and 3 record a last reason with the market object.
		if(m_rid==2 || m_rid==3){
			bb_base_scene.g_gmarket.p_SetLastReason("RecruitHero/Get");
		}
		c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
		if(t_form!=null){
			((c_gLotteryMainForm)bb_std_lang.as(c_gLotteryMainForm.class,t_form)).p_OnRecvLotteryHeroList(t_lotteryherolist);
		}
		bb_base_scene.g_gamenet.p_SendGrowTaskState();
		return false;
	}
	public final int p_Send7(int p_rid,int p_b){
		m_rid=p_rid;
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		String tag="RecruitHero/Get";
		String vars="seq="+String.valueOf(m_seq);
		vars=vars+("&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token);
		vars=vars+("&id="+String.valueOf(p_rid));
		vars=vars+("&b="+String.valueOf(p_b));
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,tag,vars,1,false);
		return 0;
	}
}
