/*
 * Asks the server to auto-upgrade a hero using soul, then passes the outcome to the hero
 * strengthen form if it is open. p_OnRecv sends 1 with the reply's Coin, Soul and Lv values.
 * p_OnError sends all zeros, so the first argument is 1 on success and 0 on error.
 */
package com.jalmeno.mjdld;

class c_sPktGameAutoUpBySoul extends c_sPktObj{
	
	public final c_sPktGameAutoUpBySoul m_sPktGameAutoUpBySoul_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_Send6(int heroId){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/AutoUpBySoul",
			"seq="+String.valueOf(m_seq)+
			"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+
			"&tk="+bb_base_scene.g_gamenet.m_Token+
			"&hId="+String.valueOf(heroId)
			,1,false);
		return 0;
	}
	
	public final int p_OnError(String err){
		p_ShowError("Hero/AutoUpBySoul",err);
		c_gBaseForm formClass=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
		if(formClass!=null){
			c_gHeroStrengthenForm pFormClass=bb_std_lang.as(c_gHeroStrengthenForm.class,formClass);
			pFormClass.p_OnRecvAutoUpBySoul(0,0,0,0);
		}
		return 0;
	}
	public final boolean p_OnRecv(){
		c_gBaseForm formClass=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form");
		if(formClass!=null){
			c_gHeroStrengthenForm pFormClass=bb_std_lang.as(c_gHeroStrengthenForm.class,formClass);
			// The Coin, Soul and Lv fields are read only when the form is open.
			pFormClass.p_OnRecvAutoUpBySoul(1,m_jsonPkt.p_GetItem("Coin").p_ToInt(),m_jsonPkt.p_GetItem("Soul").p_ToInt(),m_jsonPkt.p_GetItem("Lv").p_ToInt());
		}
		
		// Combat is recomputed after the form update, whether or not the form was open.
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		
		return false;
	}
}
