/*
 * Fetches the current character's guild data with Guild/Get and forwards the reply JSON to the
 * guild scene. Success passes m_jsonPkt and error passes null, both through p_OnRecvGuildGet,
 * which acts only while the current scene id is 14 and otherwise drops the result.
 */
package com.jalmeno.mjdld;

class c_sPktGuildGet extends c_sPktObj{
    c_sPktGuildGet(){
    }
    public final c_sPktGuildGet m_sPktGuildGet_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Get",t_code);
        p_OnRecvGuildGet(false,null);
        return 0;
    }
    public final boolean p_OnRecv(){
        p_OnRecvGuildGet(true,m_jsonPkt);
        return true;
    }
    public final int p_OnRecvGuildGet(boolean t__issucess,c_JSONObject t__jsonPkt){
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            bb_std_lang.as(c_sGuildScene.class,bb_base_scene.g_game.m_gameScene).p_OnRecvGuildGet(t__issucess,t__jsonPkt);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Get","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
