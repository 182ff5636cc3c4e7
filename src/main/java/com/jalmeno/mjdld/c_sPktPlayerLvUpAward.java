/*
 * Claims a level-up award through Player/LvUpAward and passes the result to the lvup_form form if
 * it is open. The LvUpAward counter in the game properties goes up by one on success and also on
 * the NoAward error.
 */
package com.jalmeno.mjdld;

class c_sPktPlayerLvUpAward extends c_sPktObj{
	public final c_sPktPlayerLvUpAward m_sPktPlayerLvUpAward_new(){
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String err){
		// NoAward still advances the counter, the same as a success does.
		if(err.compareTo("NoAward")==0){
			bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LvUpAward",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")+1,0);
		}
		p_ShowError("Player/LvUpAward",err);
		p_OnRecvPlayerLvUpAward(false,"");
		return 0;
	}
	public final boolean p_OnRecv(){
		bb_base_scene.g_gmarket.p_SetLastReason("Player/LvUpAward");
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LvUpAward",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward")+1,0);
		// The award entry is looked up with the counter after the increment: a stored 3 becomes 4,
		// and entry 4 is used. Its award is passed to p_AddItemByRecv, which builds the text that
		// the form shows.
		c_sLvUpAward t_info=bb_base_scene.g_baseCfgInfo.m_lvupbylvMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LvUpAward"));
		String t_getinfo=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,t_info.m_award,1);
		p_OnRecvPlayerLvUpAward(true,t_getinfo);
		return true;
	}
	public final int p_OnRecvPlayerLvUpAward(boolean bSucceed,String award_info){
		c_gLVUPForm t_form=bb_std_lang.as(c_gLVUPForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lvup_form"));
		if(t_form!=null){
			t_form.p_OnRecvPlayerLvUpAward(bSucceed,award_info);
		}
		return 0;
	}
	public final int p_Send3(){
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Player/LvUpAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
		return 0;
	}
}
