/*
 * Claims a liveness award by index. p_Send6 posts the index to Task/GetLivenessAward. p_OnRecv
 * grants the configured award from the reply, shows the item tip and marks the award claimed. Both
 * paths hand the result to the activity form through p_OnRecvTaskGetLivenessAward2.
 */
package com.jalmeno.mjdld;

class c_sPktTaskGetLivenessAward extends c_sPktObj {
	int m_idx=0;
	public final c_sPktTaskGetLivenessAward m_sPktTaskGetLivenessAward_new() {
		super.m_sPktObj_new();
		return this;
	}

	@Override
	public final int p_OnError(String _error) {
		this.p_ShowError("Task/GetLivenessAward", _error);
		//todo 失败处理
		this.p_OnRecvTaskGetLivenessAward2(false);

		return 0;
	}

	@Override
	public final boolean p_OnRecv() {
		
		bb_base_scene.g_gmarket.p_SetLastReason("Task/GetLivenessAward");
		//成功处理
		c_sLivenessAward _award=bb_base_scene.g_baseCfgInfo.m_livenessawardMap.p_Get2(this.m_idx);
		String _rtxt=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt,_award.m_award,1);
		
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(_rtxt, "活跃度奖励",true,true);
		// Claimed awards are kept as bits of LivenessAwardState. Index 2 ORs in 4, so state 1
		// becomes 5, and claiming the same index again leaves the value unchanged.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LivenessAwardState", bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LivenessAwardState") | (int)Math.pow(2,m_idx), 0);
		this.p_OnRecvTaskGetLivenessAward2(true);
		return false;
	}
	/**
	 * Shared by both handlers, so the form learns the outcome for m_idx only when it is open.
	 */
	public final int p_OnRecvTaskGetLivenessAward2(boolean _success){
		c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form");
		if(_dlg!=null){
			c_gActivityForm _form=bb_std_lang.as(c_gActivityForm.class, _dlg);
			_form.p_OnRecvTaskGetLivenessAward(_success,m_idx);
		}
		return 0;
	}

	public final int p_Send6(int _idx) {
		m_idx=_idx;
		bb_base_scene.g_gamenet.p_Connect("");
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Task/GetLivenessAward","seq=" + String.valueOf(this.m_seq) +"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) +"&tk="+bb_base_scene.g_gamenet.m_Token +"&idx="+String.valueOf(this.m_idx),1, false);
		return 0;
	}

}
