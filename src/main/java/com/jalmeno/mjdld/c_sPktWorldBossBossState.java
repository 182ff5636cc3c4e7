/*
 * Requests the world boss state and forwards it to activity_form when that form is open. On
 * success p_OnRecv passes true together with the whole response object. On failure p_OnError
 * passes false and null, so the form receives no object. Nothing is stored on the packet between
 * the send and the reply.
 */
package com.jalmeno.mjdld;

class c_sPktWorldBossBossState extends c_sPktObj{
    public final c_sPktWorldBossBossState m_sPktWorldBossBossState_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("WorldBoss/BossState",t_code);
        p_OnRecvWorldBossBossState(false,null);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        p_OnRecvWorldBossBossState(true,m_jsonPkt);
        return false;
    }
    public final int p_OnRecvWorldBossBossState(boolean t__issucess,c_JSONObject t__jsonPkt){
        c_gActivityForm t_form=bb_std_lang.as(c_gActivityForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("activity_form"));
        if(t_form!=null){
            t_form.p_OnRecvWorldBossBossState(t__issucess,t__jsonPkt);
        }
        return 0;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"WorldBoss/BossState","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
