/*
 * Sends a Guild/AgreeInvite request carrying m_aId and m_t, then reacts to the reply. On success,
 * p_OnRecv drops each entry in the shared guild invite list whose m_Id matches m_aId. It stores
 * the returned GuildId only when m_t is 1, and notifies the guild_form if that form is open.
 * p_OnError shows the error and tells the form the call failed with zero ids. p_Send7 must run
 * before either callback, since both read the fields it sets.
 */
package com.jalmeno.mjdld;

class c_sPktGuildAgreeInvite extends c_sPktObj{
    int m_aId;
    int m_t;
    c_sPktGuildAgreeInvite(){
        m_aId=0;
        m_t=0;
    }
    public final c_sPktGuildAgreeInvite m_sPktGuildAgreeInvite_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/AgreeInvite",t_code);
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvGuildAgreeInvite(false,0,0);
        }
        return 0;
    }
    public final boolean p_OnRecv(){
        // A missing GuildId yields 0, and that 0 is still written when m_t is 1.
        int t_guildId=m_jsonPkt.p_GetItem3("GuildId",0);
        c_Enumerator42 t_=bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sGuildInvite t_node=t_.p_NextObject();
            if(t_node.m_Id==m_aId){
                bb_base_scene.g_baseCfgInfo.m_guildInviteList.p_Remove14(t_node);
            }
        }
        if(m_t==1){
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",t_guildId,0);
        }
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvGuildAgreeInvite(true,m_aId,m_t);
        }
        return true;
    }
    public final int p_Send7(int t__aId,int t__t){
        this.m_aId=t__aId;
        this.m_t=t__t;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/AgreeInvite","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&aId="+String.valueOf(this.m_aId)+"&t="+String.valueOf(this.m_t)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
