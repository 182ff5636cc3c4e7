/*
 * Requests the Guild/ApplyLog list for a guild id and hands the raw reply JSON to the guild scene.
 * Both success and error go through p_OnRecvGuildApplyLog, which forwards only while the current
 * scene id is 14. On error the packet passed is null, so the scene's handler receives a null
 * packet in that case.
 */
package com.jalmeno.mjdld;

class c_sPktGuildApplyLog extends c_sPktObj{
    c_sPktGuildApplyLog(){
    }
    public final c_sPktGuildApplyLog m_sPktGuildApplyLog_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/ApplyLog",t_code);
        p_OnRecvGuildApplyLog(false,null);
        return 0;
    }
    public final boolean p_OnRecv(){
        p_OnRecvGuildApplyLog(true,m_jsonPkt);
        return true;
    }
    public final int p_OnRecvGuildApplyLog(boolean t__issucess,c_JSONObject t__jsonPkt){
        // If another scene is showing when the reply arrives, the result is dropped without
        // notice.
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            if(t__issucess){
                bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildApplyLog(t__issucess,t__jsonPkt);
            }else{
                bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildApplyLog(t__issucess,t__jsonPkt);
            }
        }
        return 0;
    }
    public final int p_Send6(int t__gid){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/ApplyLog","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&gId="+String.valueOf(t__gid),1,false);
        return 0;
    }
}
