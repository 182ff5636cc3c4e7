/*
 * Sends an EquipmentFragment/Use request for one fragment item and forwards the result to
 * package_form when that form is open. p_Send6 keeps the item id in m_item_id so that p_OnRecv can
 * pass it on together with the Id from the response. p_OnError passes false with -1 for both ids.
 */
package com.jalmeno.mjdld;

class c_sPktUseEFrag extends c_sPktObj{
    int m_item_id=0;
    public final c_sPktUseEFrag m_sPktUseEFrag_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("EquipmentFragment/Use",t_code);
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
        if(t_form!=null){
            bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvAssembleEquip(false,-1,-1);
        }
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
        if(t_form!=null){
            bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvAssembleEquip(true,m_jsonPkt.p_GetItem3("Id",0),m_item_id);
        }
        return false;
    }
    /**
     * m_item_id has to be set before the send because the reply handler reads it back.
     */
    public final int p_Send6(int t__item_id){
        m_item_id=t__item_id;
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"EquipmentFragment/Use","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(m_item_id),1,false);
        return 0;
    }
}
