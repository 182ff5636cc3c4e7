/*
 * Sends a Guild/Apply request for guild m_gId and routes the reply to the guild_form when that
 * form is open. A successful reply may update the stored GuildId; a failure reports the error and
 * passes false with id 0 to the form.
 */
package com.jalmeno.mjdld;

class c_sPktGuildApply extends c_sPktObj{
    int m_gId;
    c_sPktGuildApply(){
        m_gId=0;
    }
    public final c_sPktGuildApply m_sPktGuildApply_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Apply",t_code);
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvGuildApply(false,0);
        }
        return 0;
    }
    public final boolean p_OnRecv(){
        int t_guildId=m_jsonPkt.p_GetItem3("GuildId",0);
        // A zero or absent GuildId leaves the current GuildId property as it was instead of
        // overwriting it with 0.
        if(t_guildId!=0){
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",t_guildId,0);
        }
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvGuildApply(true,m_gId);
        }
        return true;
    }
    /**
     * m_gId is recorded first so p_OnRecv can pass the same id to the form.
     */
    public final int p_Send6(int t__gId){
        this.m_gId=t__gId;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Apply","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&gId="+String.valueOf(this.m_gId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
