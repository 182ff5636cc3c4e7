/*
 * Pays to clear the world boss cooldown and updates the local copy to match. p_Send3 sends only
 * the session fields. On success p_OnRecv sets the market's last reason, subtracts
 * m_clear_cd_price from Gold, sets WorldBossCD to 0 and then tells activity_form. p_OnError only
 * tells the form that the request failed.
 */
package com.jalmeno.mjdld;

class c_sPktWorldBossClearCd extends c_sPktObj{
    public final c_sPktWorldBossClearCd m_sPktWorldBossClearCd_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("WorldBoss/ClearCd",t_code);
        p_OnRecvWorldBossClearCd(false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("WorldBoss/ClearCd");
        // Gold is lowered by the configured price, not by a value from the reply: with 100 Gold
        // and a price of 20, Gold becomes 80.
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_clear_cd_price,0);
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBossCD",0,0);
        p_OnRecvWorldBossClearCd(true);
        return false;
    }
    public final int p_OnRecvWorldBossClearCd(boolean t__issucess){
        c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
        if(t_form!=null){
            t_form.p_OnRecvWorldBossClearCd(t__issucess);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"WorldBoss/ClearCd","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
        return 0;
    }
}
