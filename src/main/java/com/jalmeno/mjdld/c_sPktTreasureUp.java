/*
 * Sends a Treasure/Up request and reports the outcome to the tips form found by the name "1", if
 * that form is open. p_Send8 builds the query from the packet's sequence number, the character id,
 * the token and the three caller values. The reply then arrives through p_OnRecv with true or
 * through p_OnError with false, and both pass that flag to p_OnRecvUpTreasure.
 */
package com.jalmeno.mjdld;

class c_sPktTreasureUp extends c_sPktObj{
    public final c_sPktTreasureUp m_sPktTreasureUp_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Treasure/Up",t_code);
        c_gEquipeTipsForm t__form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
        if(t__form!=null){
            t__form.p_OnRecvUpTreasure(false);
        }
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_gEquipeTipsForm t__form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1"));
        if(t__form!=null){
            t__form.p_OnRecvUpTreasure(true);
        }
        // After the form is told, the shared config's p_GetCombat is called and its return value
        // is not kept.
        bb_base_scene.g_baseCfgInfo.p_GetCombat();
        return false;
    }
    public final int p_Send8(int t_eid,String t_tids,int t_expid){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        // t_tids goes into the query exactly as passed, so any joining of several ids must be done
        // by the caller.
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Treasure/Up","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&id="+String.valueOf(t_eid)+"&tId="+t_tids+"&exp="+String.valueOf(t_expid),1,false);
        return 0;
    }
}
