/*
 * Creates a guild. p_Send21 sends the name m_N and the text m_C, each passed through
 * p_ReplaceSpecialChar and URI-encoded, plus m_tId, which also picks the currency deducted on
 * success. A successful reply stores the returned GuildId, subtracts the opening cost from the
 * local game properties, and tells the guild_form, if open, the result. Errors only notify the
 * form.
 */
package com.jalmeno.mjdld;

class c_sPktGuildCreate extends c_sPktObj{
    String m_N;
    String m_C;
    int m_tId;
    c_sPktGuildCreate(){
        m_N="";
        m_C="";
        m_tId=0;
    }
    public final c_sPktGuildCreate m_sPktGuildCreate_new(){
        super.m_sPktObj_new();
        return this;
    }
    public final int p_OnError(String t_code){
        p_ShowError("Guild/Create",t_code);
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvsPktGuildCreate(false);
        }
        return 0;
    }
    public final boolean p_OnRecv(){
        int t_guildId=m_jsonPkt.p_GetItem3("GuildId",0);
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("GuildId",t_guildId,0);
        if(m_tId==1){
            // m_tId 1 subtracts m_GuildOpenCoin from Coin, so 500 Coin with a cost of 200 leaves
            // 300. m_tId 2 subtracts m_GuildOpenGold from Gold, and any other value subtracts
            // nothing.
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")-bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildOpenCoin,0);
        }else{
            if(m_tId==2){
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold")-bb_base_scene.g_baseCfgInfo.m_guildCfg.m_GuildOpenGold,0);
            }
        }
        c_gGuildForm t_form=bb_std_lang.as(c_gGuildForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("guild_form"));
        if(t_form!=null){
            t_form.p_OnRecvsPktGuildCreate(true);
        }
        return true;
    }
    public final int p_Send21(String t__N,String t__C,int t__tId){
        this.m_N=t__N;
        this.m_C=t__C;
        this.m_tId=t__tId;
        bb_base_scene.g_gamenet.p_Connect("");
        // Text is run through p_ReplaceSpecialChar and then URI-encoded, so characters such as &
        // or = in the name are encoded rather than splitting the query string.
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Guild/Create","seq="+String.valueOf(this.m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&N="+bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(this.m_N,true))+"&C="+bb_uri.g_EncodeURIComponent(bb_base_scene.g_gamenet.p_ReplaceSpecialChar(this.m_C,true))+"&tId="+String.valueOf(this.m_tId),1,false);
        return 0;
    }
}
