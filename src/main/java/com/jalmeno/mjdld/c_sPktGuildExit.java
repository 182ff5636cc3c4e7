/*
 * Sends a Guild/Exit request, clears the stored GuildId to 0 on success, and then tells the guild
 * scene the outcome.
 */
package com.jalmeno.mjdld;

class c_sPktGuildExit extends c_sPktObj{
    c_sPktGuildExit(){
    }
    public final c_sPktGuildExit m_sPktGuildExit_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Exit",t_code);
        p_OnRecvGuildExit(false);
        return 0;
    }
    public final boolean p_OnRecv(){
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",0,0);
        p_OnRecvGuildExit(true);
        return true;
    }
    public final int p_OnRecvGuildExit(boolean t__issucess){
        // Only a current scene with id 14 is told, after being cast to c_sGuildScene; in any other
        // scene a successful reply only clears the GuildId property.
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildExit(t__issucess);
        }
        return 0;
    }
    /**
     * Takes no arguments; the character id and token come from the shared g_gamenet.
     */
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Exit","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
