/*
 * Sends a sweep request that repeats a normal copy m_times times. On success, it applies the
 * results locally. It deducts the AP cost, raises the run count, adds the reply's Exp and
 * recomputes the level, and adds the reply's items. It also adds coin and hero soul taken from the
 * copy's config, and sets MopupCD. After that it notifies "start_fight_form" and clears the
 * waiting state. On error, only the notification and the waiting-state reset happen.
 */
package com.jalmeno.mjdld;

class c_sPktGameInstanceMopUp extends c_sPktObj{
	int m_chapterid = 0;
	int m_copyid = 0;
	int m_level = 0;
	int m_battleid = 0;
	int m_times = 0;
	c_sPktGameInstanceMopUp() {
	}
	public final c_sPktGameInstanceMopUp m_sPktGameInstanceMopUp_new() {
		super.m_sPktObj_new();
		return this;
	}
	public final int p_OnError(String t_code) {
		p_ShowError("Instance/MopUp", t_code);
		p_OnRecvGameInstanceMopUp(false);
		return 0;
	}
	public final boolean p_OnRecv() {
		c_sChapter t_chapter = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(this.m_copyid / 100);
		int t_ap = t_chapter.m_normal.p_Get2(this.m_copyid).m_ap;
		// The AP cost scales with the runs; for example, a cost of 6 over 10 runs deducts 60.
		t_ap = t_ap * this.m_times;
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("AP",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("AP") - t_ap,0);
		c_sInstanceData t_instance = bb_base_scene.g_baseCfgInfo.m_instanceData.p_Get2(this.m_copyid);
		if (t_instance != null) {
			t_instance.m_times = t_instance.m_times + this.m_times;
		} else {
			t_instance = new c_sInstanceData().m_sInstanceData_new();
			t_instance.m_id = this.m_copyid;
			// A new record takes finish from m_level, whereas the normal battle starts new records
			// at 0.
			t_instance.m_finish = this.m_level;
			t_instance.m_times = this.m_times;
			bb_base_scene.g_baseCfgInfo.m_instanceData.p_Add22(t_instance.m_id,t_instance);
		}
		// Current Lv and Exp are turned into a total, the reply's Exp is added, and p_ExpToLevel
		// splits the sum back so any level-up is applied.
		int t_exp = bb_base_scene.g_baseCfgInfo.p_LevelToExp(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv"),bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Exp"));
		t_exp = t_exp + this.m_jsonPkt.p_GetItem3("Exp",0);
		c_retLevelAndExp t_retinfo = bb_base_scene.g_baseCfgInfo.p_ExpToLevel(t_exp);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Lv",t_retinfo.m_lv,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Exp",t_retinfo.m_exp,0);
		bb_base_scene.g_gmarket.p_SetLastReason("Instance/MopUp");
		String t_itemtip = bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt, "", 1);
		// t_ap is reused here for hero soul, computed as m_soul times the runs; a soul value of 2
		// over 10 runs gives 20.
		t_ap = t_chapter.m_normal.p_Get2(this.m_copyid).m_soul * this.m_times;
		int t_coin = t_chapter.m_normal.p_Get2(this.m_copyid).m_coin * this.m_times;
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin") + t_coin,0);
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("HeroSoul",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("HeroSoul") + t_ap,0);
		// The coin and soul amounts come from config, not from the reply, so they are appended to
		// the tip in the same ",Property:Name:amount" form to show next to the reply's items.
		t_itemtip += ",Property:Coin:" + String.valueOf(t_coin) + ",Property:HeroSoul:" + String.valueOf(t_ap);
		bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_itemtip, "扫荡奖励", true, true);
		// The sweep cooldown is set to the configured m_mopup value.
		bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("MopupCD",bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_mopup,0);
		p_OnRecvGameInstanceMopUp(true);
		return false;
	}
	public final int p_OnRecvGameInstanceMopUp(boolean t_issuccess) {
		c_gBaseForm t_baseform = bb_base_form.g_GetFormManagerInstance().p_FindFormByName("start_fight_form");
		if (t_baseform != null) {
			bb_std_lang.as(c_gStartFightForm.class, t_baseform).p_OnRecvGameInstanceMopUp(t_issuccess);
		}
		// Unlike p_OnRecvGameInstanceEliteBattleBo, this method uses m_gameScene without a null
		// check.
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5f);
		return 0;
	}
	public final int p_Send10(int t_chapterid, int t_copy_id, int t_level, int t_battleid, int t_times) {
		m_chapterid = t_chapterid;
		m_copyid = t_copy_id;
		m_level = t_level;
		m_battleid = t_battleid;
		m_times = t_times;
		bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5f);
		bb_base_scene.g_gamenet.p_Connect("");
		// The copy id, level and run count are sent as lv, d and t; the chapter and battle id stay
		// local.
		p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl, "Instance/MopUp", "seq=" + String.valueOf(m_seq) + "&cId=" + String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + bb_base_scene.g_gamenet.m_Token + "&lv=" + String.valueOf(m_copyid) + "&d=" + String.valueOf(m_level) + "&t=" + String.valueOf(m_times), 1, false);
		return 0;
	}
}
