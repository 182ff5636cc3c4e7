/*
 * Saves an equipment refine. p_Send6 shows the loading mask and posts the equipment id. The reply
 * handlers report success or failure to the equipment tips panel registered under the name "1", if
 * it is open. On success, p_GetCombat is also called on the shared config.
 */
package com.jalmeno.mjdld;

// '保存炼化
class c_sPktSaveERefine extends c_sPktObj{//extend sPktObj
	public final c_sPktSaveERefine m_sPktSaveERefine_new(){
		super.m_sPktObj_new();
		return this;
	}
	
	public final int p_OnError(String t_code){//override
		p_ShowError("Equipment/SaveRefine",t_code);
		// The panel is looked up among tips, not forms, and is skipped when it is not found.
		c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_form!=null){
			t_form.p_OnRecvSaveERefine(false);
		}
		return 0;
	}
	
	public final boolean p_OnRecv(){//override
		c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(t_form!=null){
			t_form.p_OnRecvSaveERefine(true);
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	
	//Equipment/SaveRefine
	//参数：
	//id          格式 int 说明 装备ID
	public final int p_Send6(int t_eid){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		String t_send="seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+String.valueOf(t_eid);
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Equipment/SaveRefine",t_send,1,false);
		return 0;
	}
}
