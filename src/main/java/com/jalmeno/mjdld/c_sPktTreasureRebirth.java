/*
 * Rebirths a treasure. p_Send6 shows the loading overlay, posts the id to Treasure/Rebirth and
 * keeps it in m_tid. On success, p_OnRecv notifies the smelting form, deducts 10 Gold, adds and
 * shows the items from the reply, and hides the overlay. It then removes one of the treasure and
 * adds one back using the treasure's m_ts_id from m_treasureDataMap. p_OnError tells the smelting
 * form of the failure and hides the overlay.
 */
package com.jalmeno.mjdld;

class c_sPktTreasureRebirth extends c_sPktObj {
    int m_tid=0;
    
    //——————————————————————————————————————————————————————————————————————
    public final c_sPktTreasureRebirth m_sPktTreasureRebirth_new() {
        super.m_sPktObj_new();
        return this;
    }
    
    //——————————————————————————————————————————————————————————————————————
    @Override
    public final int p_OnError(String _error) {
        this.p_ShowError("Treasure/Rebirth" , _error);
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
        bb_base_scene.g_gmarket.p_SetLastReason("Treasure/Rebirth");
        c_gBaseForm _dlg=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("smelting_form");
        //成功处理
        if(_dlg!=null){
            c_gSmeltingForm _form=bb_std_lang.as(c_gSmeltingForm.class, _dlg);
            _form.p_OnRecvHeroMelt(true,-1);
        }
        //此处需要从服务器取属性
        c_sGameProperty _gp=bb_base_scene.g_baseCfgInfo.m_GameProperty;
        // The cost is fixed here rather than read from the reply, so Gold 100 becomes 90.
        _gp.p_SetIntValue("Gold",_gp.p_GetIntValue("Gold")-10,0);
        
        String _txt=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(this.m_jsonPkt,"",1);
        bb_base_scene.g_game.m_messageScene.p_ShowItemTips(_txt, "获得物品",true,true);
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        // Precondition: m_tid must have an entry in m_treasureDataMap. Its m_ts_id is passed to
        // p_AddItem alongside m_tid when the removed copy is added back.
        c_gTreasureFormationInfo _dinfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(this.m_tid);
        int _ts_id=_dinfo.m_ts_id;
        bb_base_scene.g_baseCfgInfo.p_ReduceItem(3,this.m_tid,1);
        bb_base_scene.g_baseCfgInfo.p_AddItem(3,_ts_id,this.m_tid,1);
        return false;
    }
    
    
    public final int p_Send6(int _tid){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/Rebirth",
                   "seq=" + String.valueOf(this.m_seq) + "&cId=" +
                   String.valueOf(bb_base_scene.g_gamenet.m_CharacterId )+ "&tk=" +
                   bb_base_scene.g_gamenet.m_Token + "&tId=" + String.valueOf(_tid),0,false);
        
        this.m_tid=_tid;
        return 0;
    }
    

	
}
