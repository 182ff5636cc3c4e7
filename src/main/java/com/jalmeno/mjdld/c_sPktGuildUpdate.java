/*
 * Sends a Guild/Update request with new text for a guild and reports the outcome to the guild
 * scene. p_Send16 keeps the new text, the update type and the previous text in fields. On success
 * the scene receives the new text; on error, through p_OnError, it receives the previous text.
 * This lets the scene show the accepted value or restore the old one. Nothing is forwarded unless
 * the active scene has id 14.
 */
package com.jalmeno.mjdld;

class c_sPktGuildUpdate extends c_sPktObj{
    String m_nowstr="";
    int m_type=0;
    String m_laststr="";
    public final c_sPktGuildUpdate m_sPktGuildUpdate_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Guild/Update",t_code);
        p_OnRecvGuildUpdate2(false);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        p_OnRecvGuildUpdate2(true);
        return true;
    }
    public final int p_OnRecvGuildUpdate2(boolean t__issucess){
        if(bb_base_scene.g_game.m_gameScene.m_sceneId==14){
            if(t__issucess){
                bb_std_lang.as(c_sGuildScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvGuildUpdate(t__issucess,m_type,m_nowstr);
            }else{
                bb_std_lang.as(c_sGuildScene.class, bb_base_scene.g_game.m_gameScene).p_OnRecvGuildUpdate(t__issucess,m_type,m_laststr);
            }
        }
        return 0;
    }
    public final int p_Send16(int t__gid,String t__nowstr,int t__type,String t__laststr){
        m_nowstr=t__nowstr;
        m_type=t__type;
        // m_laststr is never sent to the server; it is held only for the failure callback.
        m_laststr=t__laststr;
        bb_base_scene.g_gamenet.p_Connect("");
        // The text goes through p_ReplaceSpecialChar and then URI component encoding, so
        // characters such as & or = inside it stay part of the c value instead of breaking the
        // query string.
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Update","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&gId="+String.valueOf(t__gid)+"&c="+bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(m_nowstr,true))+"&t="+String.valueOf(m_type),1,false);
        return 0;
    }
}
