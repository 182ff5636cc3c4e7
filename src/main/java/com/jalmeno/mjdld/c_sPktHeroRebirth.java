/*
 * Sends a Hero/Rebirth request for one hero and updates local data from the reply. On success, an
 * open smelting_form is notified and 10 is taken from the Gold property. The granted items are
 * added and shown, and the hero is reduced and then added back under the same id with the heroid
 * value read from m_heroDataMap. On error, the form receives a failure callback and the loading
 * indicator is hidden.
 */
package com.jalmeno.mjdld;

class c_sPktHeroRebirth extends c_sPktObj{
    int m_hid=0;
    public final c_sPktHeroRebirth m_sPktHeroRebirth_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Hero/Rebirth",t_code);
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        if(t_form!=null){
            bb_std_lang.as(c_gSmeltingForm.class, t_form).p_OnRecvHeroMelt(false,-1);
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("Hero/Rebirth");
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        if(t_form!=null){
            bb_std_lang.as(c_gSmeltingForm.class, t_form).p_OnRecvHeroMelt(true,-1);
        }
        c_sGameProperty t_pinfo=bb_base_scene.g_baseCfgInfo.m_GameProperty;
        // Gold is lowered locally by a fixed 10 instead of by a value from the reply.
        t_pinfo.p_SetIntValue("Gold",t_pinfo.p_GetIntValue("Gold")-10,0);
        String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,"",1);
        bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t_str,"获得物品",true,true);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        // heroid is read before p_ReduceItem runs and is then passed to p_AddItem, which adds the
        // hero back with the same m_hid. m_hid must exist in m_heroDataMap, because the lookup
        // result is used without a null check.
        int t_heroid=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hid).p_GetIntValue("heroid");
        bb_base_scene.g_baseCfgInfo.p_ReduceItem(0,m_hid,1);
        bb_base_scene.g_baseCfgInfo.p_AddItem(0,t_heroid,m_hid,1);
        return false;
    }
    public final int p_Send6(int t__hid){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/Rebirth","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&hId="+String.valueOf(t__hid),0,false);
        m_hid=t__hid;
        return 0;
    }
}
