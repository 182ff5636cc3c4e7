/*
 * Sends a Guild/Disband request for the current character. On success the stored GuildId is reset
 * to 0 before the guild scene is notified, so the scene already sees no guild when it handles the
 * result. Errors only notify the scene with false.
 */
package com.jalmeno.mjdld;

class c_sPktGuildDisband extends c_sPktObj{
    c_sPktGuildDisband(){
    }
    public final c_sPktGuildDisband m_sPktGuildDisband_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Disband",t_code);
        p_OnRecvGuildDisband(false);
        return 0;
    }
    public final boolean p_OnRecv(){
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",0,0);
        p_OnRecvGuildDisband(true);
        return true;
    }
    public final int p_OnRecvGuildDisband(boolean t__issucess){
        // The scene is notified only while the current scene id is 14.
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildDisband(t__issucess);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Disband","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
