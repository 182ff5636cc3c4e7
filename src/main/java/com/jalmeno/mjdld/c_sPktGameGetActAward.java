/*
 * Sends an "Active/Award" request and handles its reply or error. p_Send12 shows the loading
 * indicator, calls p_Connect and posts seq, character id, token, day and acid to the game URL.
 * When the reply arrives, p_OnRecv runs; on error, p_OnError runs. Both tell the
 * "operation_activities_form" the outcome if that form is open (true or false) and then hide the
 * loading indicator. On success the reply's items are added through p_AddItemByRecv and the tip
 * string it returns is shown.
 */
package com.jalmeno.mjdld;

class c_sPktGameGetActAward extends c_sPktObj{
	c_sPktGameGetActAward() {
	}
	public final c_sPktGameGetActAward m_sPktGameGetActAward_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Active/Award", t_code);
		c_gBaseForm t_baseform = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if (t_baseform != null) {
			bb_std_lang.as(c_gOperationActivitiesForm.class, t_baseform).p_OnRecvGetNormalAward(false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	public final boolean p_OnRecv() {
		// Records "Active/Award" as the last reason on g_gmarket before the reply's items are
		// added below.
		bb_base_scene.g_gmarket.p_SetLastReason("Active/Award");
		c_gBaseForm t_baseform = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("operation_activities_form");
		if (t_baseform != null) {
			bb_std_lang.as(c_gOperationActivitiesForm.class, t_baseform).p_OnRecvGetNormalAward(true);
		}
		String t_itemtip = bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt, "", 1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_itemtip, "获得奖励", true, true);
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return false;
	}
	public final int p_Send12(String t_acid, String t_day) {
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		// The body is built by plain concatenation, so t_day and t_acid go into the request
		// unchanged.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Active/Award", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&day=" + t_day + "&acid=" + t_acid, 1, false);
		return 0;
	}
}
