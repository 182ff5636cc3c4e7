/*
 * Sends a "Hero/Sell" request and handles its reply or error, following the same pattern as the
 * other packet classes. p_Send11 shows the loading indicator and posts the ids. On success,
 * p_OnRecv adds the reply's items and shows their tip before it tells "hero_setposition_form" the
 * sale succeeded. On error, only the form is told. Both paths then hide the loading indicator.
 */
package com.jalmeno.mjdld;

class c_sPktGameHeroSell extends c_sPktObj{
	c_sPktGameHeroSell() {
	}
	public final c_sPktGameHeroSell m_sPktGameHeroSell_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Hero/Sell", t_code);
		c_gBaseForm t_baseform = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		if (t_baseform != null) {
			bb_std_lang.as(c_gHeroSetPositionForm.class, t_baseform).p_OnRecvHeroSell(false);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return 0;
	}
	public final boolean p_OnRecv() {
		// The last reason must be set before p_AddItemByRecv so the items added from this reply
		// are recorded under "Hero/Sell".
		bb_base_scene.g_gmarket.p_SetLastReason("Hero/Sell");
		String t_itemtip = bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt, "", 1);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_itemtip, "获得物品", true, true);
		c_gBaseForm t_baseform = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_setposition_form");
		if (t_baseform != null) {
			bb_std_lang.as(c_gHeroSetPositionForm.class, t_baseform).p_OnRecvHeroSell(true);
		}
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
		return false;
	}
	public final int p_Send11(String t_ids) {
		bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true, true);
		bb_base_scene.g_gamenet.p_Connect("");
		// t_ids is sent as the single "id" parameter exactly as passed in.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Hero/Sell", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&id=" + t_ids, 1, false);
		return 0;
	}
}
