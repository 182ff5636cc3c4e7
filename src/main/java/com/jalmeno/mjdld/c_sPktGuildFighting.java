/*
 * Starts a guild fight against the player id t__pid and turns the reply into a fight log for
 * playback. p_Send17 saves the opponent's name and puts the scene into a waiting state. An error
 * clears that waiting state, while success rewrites the shared m_lastFightLog and switches to
 * scene 7.
 */
package com.jalmeno.mjdld;

class c_sPktGuildFighting extends c_sPktObj{
    String m_playername;
    c_sPktGuildFighting(){
        m_playername="";
    }
    public final c_sPktGuildFighting m_sPktGuildFighting_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Fighting",t_code);
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
        return 0;
    }
    public final boolean p_OnRecv(){
        c_sFightLogInfo t_lastlog=bb_base_scene.g_basePublic.m_lastFightLog;
        // The shared log is reset first, clearing its monsters and every log slot, so nothing from
        // an earlier fight survives; only slot 0 is then filled from the reply's Log field.
        t_lastlog.m_monsters.p_Clear2();
        for(int t_i=0;t_i<bb_std_lang.length(t_lastlog.m_log);t_i=t_i+1){
            t_lastlog.m_log[t_i]="";
        }
        t_lastlog.m_logtype=13;
        t_lastlog.m_messages=1;
        t_lastlog.m_log[0]=m_jsonPkt.p_GetItem2("Log","");
        t_lastlog.m_iswin=m_jsonPkt.p_GetItem3("IsWin",0);
        t_lastlog.m_playername=m_playername;
        t_lastlog.m_mapid=m_jsonPkt.p_GetItem3("Secne",0);
        bb_base_scene.g_game.p_ChangeScene2(7,false);
        return false;
    }
    public final int p_Send17(int t__pid,String t__playername){
        this.m_playername=t__playername;
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Fighting","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&pId="+String.valueOf(t__pid),0,false);
        return 0;
    }
}
