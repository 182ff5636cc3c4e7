/*
 * Sends a Guild/BattleArray request for m_pid and passes the reply JSON, along with m_pid, to the
 * guild scene when the current scene id is 14. Errors reach the scene as false with a null packet.
 */
package com.jalmeno.mjdld;

class c_sPktGuildBattleArray extends c_sPktObj{
    int m_pid;
    c_sPktGuildBattleArray(){
        m_pid=0;
    }
    public final c_sPktGuildBattleArray m_sPktGuildBattleArray_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/BattleArray",t_code);
        p_OnRecvGuildBattleArray2(false,null);
        return 0;
    }
    public final boolean p_OnRecv(){
        p_OnRecvGuildBattleArray2(true,m_jsonPkt);
        return true;
    }
    public final int p_OnRecvGuildBattleArray2(boolean t__issucess,c_JSONObject t__jsonPkt){
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildBattleArray(t__issucess,m_pid,t__jsonPkt);
        }
        return 0;
    }
    public final int p_Send6(int t__pid){
        // Stored, not only sent, so the reply handler can tell the scene which pid the returned
        // data belongs to.
        this.m_pid=t__pid;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/BattleArray","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&pid="+String.valueOf(m_pid),1,false);
        return 0;
    }
}
