/*
 * Sends a Hero/Melt request for a comma-separated list of hero ids, showing a loading indicator
 * while it waits. On success, the items granted by the reply are added and shown in a tip, each
 * listed hero is reduced by one, and an open smelting_form is notified. On error, the form
 * receives failure with -1. Both paths hide the loading indicator.
 */
package com.jalmeno.mjdld;

class c_sPktHeroMelt extends c_sPktObj{
    String m_ids="";
    public final c_sPktHeroMelt m_sPktHeroMelt_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Hero/Melt",t_code);
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        if(t_form!=null){
            bb_std_lang.as(c_gSmeltingForm.class, t_form).p_OnRecvHeroMelt(false,-1);
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        String t_str="";
        // The last reason is set before p_AddItemByRecv adds the items from the reply.
        bb_base_scene.g_gmarket.p_SetLastReason("Hero/Melt");
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
        bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"获得物品",true,true);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        // m_ids holds the string given to p_Send11, and each part is trimmed. For example, "12,
        // 15" reduces hero 12 and hero 15 by one each, passing 0 as the first argument.
        String[] t_2=bb_std_lang.split(m_ids,",");
        for(int t_i=0;t_i<bb_std_lang.length(t_2);t_i=t_i+1){
            bb_base_scene.g_baseCfgInfo.p_ReduceItem(0,bb_std_lang._StringToInteger(t_2[t_i].trim()),1);
        }
        if(t_form!=null){
            bb_std_lang.as(c_gSmeltingForm.class, t_form).p_OnRecvHeroMelt(true,0);
        }
        return false;
    }
    public final int p_Send11(String t_hids){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/Melt","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+t_hids,1,false);
        m_ids=t_hids;
        return 0;
    }
}
