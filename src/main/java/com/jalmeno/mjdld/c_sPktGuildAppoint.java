/*
 * Sends a Guild/Appoint request and reports the outcome to the guild scene. p_Send7 stores m_pid
 * and m_post, which go out as the pid and lv query parameters. Both callbacks reuse those stored
 * values through p_OnRecvGuildAppoint2, so no reply data is read here.
 */
package com.jalmeno.mjdld;

class c_sPktGuildAppoint extends c_sPktObj{
    int m_pid;
    int m_post;
    c_sPktGuildAppoint(){
        m_pid=0;
        m_post=0;
    }
    public final c_sPktGuildAppoint m_sPktGuildAppoint_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Appoint",t_code);
        p_OnRecvGuildAppoint2(false);
        return 0;
    }
    public final boolean p_OnRecv(){
        p_OnRecvGuildAppoint2(true);
        return true;
    }
    public final int p_OnRecvGuildAppoint2(boolean t__issucess){
        // Nothing is forwarded unless the current scene id is 14, the only case in which the cast
        // to c_sGuildScene is made.
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildAppoint(t__issucess,m_pid,m_post);
        }
        return 0;
    }
    public final int p_Send7(int t__pid,int t__post){
        this.m_pid=t__pid;
        this.m_post=t__post;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Appoint","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&pid="+String.valueOf(this.m_pid)+"&lv="+String.valueOf(this.m_post),1,false);
        return 0;
    }
}
