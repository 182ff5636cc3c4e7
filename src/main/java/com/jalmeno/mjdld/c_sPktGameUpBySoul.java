/*
 * Upgrades one hero by soul through "Hero/UpBySoul", showing the loading mask first. Success or
 * failure is passed to "hero_strengthen_form" when that form is found.
 */
package com.jalmeno.mjdld;

class c_sPktGameUpBySoul extends c_sPktObj
{
	public final c_sPktGameUpBySoul m_sPktGameUpBySoul_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_Send6(int t_hero_id){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/UpBySoul","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&hId="+String.valueOf(t_hero_id),1,false);
		return 0;
	}
	@Override
	public final int p_OnError(final String p_errcode){
		p_ShowError("Hero/UpBySoul",p_errcode);
		c_gBaseForm t_formbase=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
		if(t_formbase!=null){
			bb_std_lang.as(c_gHeroStrengthenForm.class,t_formbase).p_OnRecvUpBySoul(false);
		}
		return 0;
	}
	@Override
	public final boolean p_OnRecv(){
		// If no form with this name is found, the notification is skipped, but p_GetCombat still
		// runs.
		c_gBaseForm t_formbase=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
		if(t_formbase!=null){
			bb_std_lang.as(c_gHeroStrengthenForm.class,t_formbase).p_OnRecvUpBySoul(true);
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
}
