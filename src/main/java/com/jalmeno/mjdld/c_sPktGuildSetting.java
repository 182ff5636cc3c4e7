/*
 * Sends a Guild/Setting request that carries a target id, and reports the result to the guild
 * scene. p_Send6 stores the id in m_tid before sending. The success path (p_OnRecv) and the error
 * path (p_OnError) then both hand that same id to p_OnRecvGuildSetting2, which forwards it only
 * while the guild scene is active.
 */
package com.jalmeno.mjdld;

class c_sPktGuildSetting extends c_sPktObj{
    int m_tid=0;
    public final c_sPktGuildSetting m_sPktGuildSetting_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Guild/Setting",t_code);
        p_OnRecvGuildSetting2(false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        p_OnRecvGuildSetting2(true);
        return true;
    }
    public final int p_OnRecvGuildSetting2(boolean t__issucess){
        // The scene id must be 14 before the cast to c_sGuildScene; if the player has moved to
        // another scene, the result is dropped without notice.
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvGuildSetting(t__issucess,m_tid);
        }
        return 0;
    }
    public final int p_Send6(int t__tid){
        // Stored before sending so that both reply handlers see the id that was requested.
        m_tid=t__tid;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Setting","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&tId="+String.valueOf(m_tid),1,false);
        return 0;
    }
}
