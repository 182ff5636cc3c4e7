/*
 * Sends a heartbeat carrying the character id and token. A successful reply changes nothing. An
 * error zeroes the heartbeat tick, switches to scene 2, clears the waiting state and writes the
 * error code to the log.
 */
package com.jalmeno.mjdld;

class c_sPktHeartbeat extends c_sPktObj{
    public final c_sPktHeartbeat m_sPktHeartbeat_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        // Zeroes the tick of the last heartbeat sent, which g_gamenet keeps.
        bb_base_scene.g_gamenet.m_lastSendHeartTick=0;
        bb_base_scene.g_game.p_ChangeScene2(2,false);
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
        bb_.g_WriteLog("Heartbeat_"+t_code,false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        return false;
    }
    public final int p_Send3(){
        // Unlike the other requests in these files, this one is sent without calling p_Connect
        // first.
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Heartbeat","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,-1,false);
        return 0;
    }
}
