/*
 * Buys a world boss hearten with gold and deducts the cost locally. p_Send3 sends only the
 * sequence number, character id and token. On success p_OnRecv records the last reason, subtracts
 * m_gold_price from Gold and tells activity_form. On failure p_OnError tells the form false.
 */
package com.jalmeno.mjdld;

class c_sPktWorldBossHeartenByGold extends c_sPktObj{
    public final c_sPktWorldBossHeartenByGold m_sPktWorldBossHeartenByGold_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("WorldBoss/HeartenByGold",t_code);
        p_OnRecvWorldBossHeartenByGold(false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("WorldBoss/HeartenByGold");
        // The price comes from local config, so with 50 Gold and an m_gold_price of 30, Gold
        // becomes 20.
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_price,0);
        p_OnRecvWorldBossHeartenByGold(true);
        return false;
    }
    public final int p_OnRecvWorldBossHeartenByGold(boolean t__issucess){
        c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
        if(t_form!=null){
            t_form.p_OnRecvWorldBossHeartenByGold(t__issucess);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"WorldBoss/HeartenByGold","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
        return 0;
    }
}
