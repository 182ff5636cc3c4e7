/*
 * Buys a world boss hearten with coins and deducts the cost locally. On success p_OnRecv sets the
 * market's last reason to the endpoint name, lowers Coin by m_coin_price from the world boss
 * config and then notifies activity_form. On failure p_OnError notifies the form with false.
 */
package com.jalmeno.mjdld;

class c_sPktWorldBossHeartenByCoin extends c_sPktObj{
    public final c_sPktWorldBossHeartenByCoin m_sPktWorldBossHeartenByCoin_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("WorldBoss/HeartenByCoin",t_code);
        p_OnRecvWorldBossHeartenByCoin2(false,null);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("WorldBoss/HeartenByCoin");
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")-bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_price,0);
        p_OnRecvWorldBossHeartenByCoin2(true,null);
        return false;
    }
    /**
     * Both callers pass null for the JSON parameter and the method does not pass it on, so only
     * the flag reaches the form.
     */
    public final int p_OnRecvWorldBossHeartenByCoin2(boolean t__issucess,c_JSONObject t__jsonPkt){
        c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
        if(t_form!=null){
            t_form.p_OnRecvWorldBossHeartenByCoin(t__issucess);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"WorldBoss/HeartenByCoin","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,0,false);
        return 0;
    }
}
