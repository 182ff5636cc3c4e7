/*
 * Melts a comma-separated list of treasures. p_Send11 posts the ids to Treasure/Melt with the
 * loading overlay shown and keeps the list in m_ids. On success, p_OnRecv adds the items from the
 * reply, shows them as tips, hides the overlay, removes one of each listed item of type 3 and
 * notifies the smelting form. p_OnError tells that form of the failure and hides the overlay.
 */
package com.jalmeno.mjdld;

class c_sPktTreasureMelt extends c_sPktObj {
    String m_ids="";
    
    //——————————————————————————————————————————————————————————————————————
    public final c_sPktTreasureMelt m_sPktTreasureMelt_new() {
        super.m_sPktObj_new();
        return this;
    }

    //——————————————————————————————————————————————————————————————————————
    @Override
    public final int p_OnError(String _error) {
        this.p_ShowError("Treasure/Melt" , _error);
        //todo 失败处理
        c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        if(_dlg!=null){
            c_gSmeltingForm _form=bb_std_lang.as(c_gSmeltingForm.class, _dlg);
            _form.p_OnRecvHeroMelt(false,-1);
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    
    //——————————————————————————————————————————————————————————————————————
    @Override
    public final boolean p_OnRecv(){
        bb_base_scene.g_gmarket.p_SetLastReason("Treasure/Melt");
        c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        //成功处理
        String _txt=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt,"",1);
        bb_base_scene.g_game.m_messageScene.p_ShowItemTips(_txt, "获得物品",true,true);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        // Each id is trimmed before conversion, so "4, 7" removes one each of items 4 and 7.
        String[] _hids=bb_std_lang.split(m_ids,",");
        for(int i=0;i<bb_std_lang.length(_hids);i++){
            String _id=_hids[i];
            int _hid=bb_std_lang._StringToInteger(_id.trim());
            bb_base_scene.g_baseCfgInfo.p_ReduceItem(3,_hid,1);
        }
        if(_dlg!=null){
            c_gSmeltingForm _form=bb_std_lang.as(c_gSmeltingForm.class, _dlg);
            _form.p_OnRecvHeroMelt(true,3);
        }
        return false;
    }
    
    //——————————————————————————————————————————————————————————————————————
    public final int p_Send11(String _hids){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/Melt",
                   "seq=" + String.valueOf(this.m_seq) + "&cId=" + 
                   String.valueOf(bb_base_scene.g_gamenet.m_CharacterId) + "&tk=" + 
                   bb_base_scene.g_gamenet.m_Token + "&id=" + _hids,1,false);
        
        // p_OnRecv splits m_ids, so it must hold the same list that was posted.
        this.m_ids=_hids;
        return 0;
    }
    
}
