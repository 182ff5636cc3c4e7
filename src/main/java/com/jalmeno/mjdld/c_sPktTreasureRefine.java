/*
 * Refines a treasure by id through Treasure/Refine with the loading overlay shown. Both handlers
 * report to the tips window found under "1" when it is open, passing 1 and the reply's Id on
 * success, or 0 and an empty string on failure. Success then recalculates combat.
 */
package com.jalmeno.mjdld;

class c_sPktTreasureRefine extends c_sPktObj {

	public final c_sPktTreasureRefine m_sPktTreasureRefine_new() {
		super.m_sPktObj_new();
		return this;
	}

	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Treasure/Refine", _error);
		//todo 失败处理
		c_gEquipeTipsForm _tdlg=bb_std_lang.as(c_gEquipeTipsForm.class, bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(_tdlg!=null){
			_tdlg.p_OnRecvRefineTreasure(0,"");
		}
		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		//成功处理
		c_gEquipeTipsForm _tdlg=bb_std_lang.as(c_gEquipeTipsForm.class, bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
		if(_tdlg!=null){
			_tdlg.p_OnRecvRefineTreasure(1, m_jsonPkt.p_GetItem2("Id", ""));
		}
		bb_base_scene.g_baseCfgInfo.p_GetCombat();
		return false;
	}
	public final int p_Send6(int _id){
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
		bb_base_scene.g_gamenet.p_Connect("");
		// The id travels only in the request and is not stored, so the success handler relies on
		// the reply's Id.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/Refine","seq="+String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token + "&id=" +String.valueOf(_id),1,false);
		return 0;
	}

}
