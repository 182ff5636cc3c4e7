/*
 * Uses m_num of one item through Item/Use and applies the result to local state on success.
 * p_Send7 stores the id and the count before sending because p_OnRecv needs both. On success it
 * looks up the item's m_effect string, hands that string and m_num to p_SetItemByStr, and removes
 * m_num items of type 4 with that id.
 */
package com.jalmeno.mjdld;

class c_sPktUseItem extends c_sPktObj{
    int m_item_id=0;
    /**
     * Stays 1 until p_Send7 overwrites it.
     */
    int m_num=1;
    public final c_sPktUseItem m_sPktUseItem_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Item/Use",t_code);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
        if(t_form!=null){
            bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemUse(false,-1,1);
        }
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("package_form");
        if(t_form!=null){
            // The form always receives a count of 1 here; m_num is used only for the effect and
            // stock updates below.
            bb_std_lang.as(c_gPackageForm.class,t_form).p_OnRecvItemUse(true,m_item_id,1);
        }
        // This lookup expects m_item_id to be in m_itemMap. With m_num 3, the type 4 stock of this
        // item drops by 3.
        c_sItem t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_item_id);
        bb_base_scene.g_basePublic.p_SetItemByStr(t_item_info.m_effect,m_num);
        bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,m_item_id,m_num);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        bb_base_scene.g_gmarket.p_SetLastReason("Item/Use");
        return false;
    }
    public final int p_Send7(int t__item_id,int t__num){
        m_item_id=t__item_id;
        m_num=t__num;
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Item/Use","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(m_item_id)+"&n="+String.valueOf(m_num),1,false);
        return 0;
    }
}
