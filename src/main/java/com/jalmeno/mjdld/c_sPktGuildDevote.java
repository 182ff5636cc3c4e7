/*
 * Sends a Guild/Devote donation request and, on success, applies the donation's cost locally and
 * marks the player as having donated. p_Send7 stores m_t and m_idx. Only m_t goes into the
 * request, while m_idx selects the c_PlayerDonateCfg entry whose cost p_OnRecv deducts and is
 * passed on to the guild scene.
 */
package com.jalmeno.mjdld;

class c_sPktGuildDevote extends c_sPktObj{
    int m_t;
    int m_idx;
    c_sPktGuildDevote(){
        m_t=0;
        m_idx=0;
    }
    public final c_sPktGuildDevote m_sPktGuildDevote_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Devote",t_code);
        p_OnRecvGuildDevote2(false);
        return 0;
    }
    public final boolean p_OnRecv(){
        c_PlayerDonateCfg t_doninfo=bb_base_scene.g_baseCfgInfo.m_guildCfg.m_PlayerDonates.p_Get2(m_idx);
        // Coin takes priority when the entry has a positive m_Coin. Gold is deducted only when
        // m_Coin is not positive, so an entry with Coin 0 and Gold 50 takes 50 Gold. A missing
        // entry deducts nothing, but IsDevote is still set.
        if(t_doninfo!=null && t_doninfo.m_Coin>0){
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")-t_doninfo.m_Coin,0);
        }else{
            if(t_doninfo!=null && t_doninfo.m_Gold>0){
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-t_doninfo.m_Gold,0);
            }
        }
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("IsDevote",1,0);
        p_OnRecvGuildDevote2(true);
        return true;
    }
    public final int p_OnRecvGuildDevote2(boolean t__issucess){
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildDevote(t__issucess,m_idx);
        }
        return 0;
    }
    public final int p_Send7(int t__t,int t__idx){
        this.m_t=t__t;
        this.m_idx=t__idx;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Devote","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&t="+String.valueOf(this.m_t),1,false);
        return 0;
    }
}
