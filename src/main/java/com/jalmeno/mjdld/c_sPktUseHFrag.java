/*
 * Sends a HeroFragment/Use request and passes the result to lottery_main_form when that form is
 * open. p_Send6 records the fragment id in m_hfid, calls p_ShowLoading(true,true) and then sends.
 * p_OnRecv and p_OnError both call p_ShowLoading(false,true), so whichever reply arrives undoes
 * the call made at send time.
 */
package com.jalmeno.mjdld;

class c_sPktUseHFrag extends c_sPktObj{
    /**
     * Holds -1, the same value p_OnError passes for the ids, until p_Send6 sets it.
     */
    int m_hfid=-1;
    public final c_sPktUseHFrag m_sPktUseHFrag_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("HeroFragment/Use",t_code);
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
        if(t_form!=null){
            bb_std_lang.as(c_gLotteryMainForm.class,t_form).p_OnRecvAssembleHero(false,-1,-1);
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("lottery_main_form");
        if(t_form!=null){
            bb_std_lang.as(c_gLotteryMainForm.class,t_form).p_OnRecvAssembleHero(true,m_jsonPkt.p_GetItem3("Id",0),m_hfid);
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        // Only the success path calls p_SendGrowTaskState, and it does so after the form has been
        // told.
        bb_base_scene.g_gamenet.p_SendGrowTaskState();
        return false;
    }
    public final int p_Send6(int t_hfragid){
        m_hfid=t_hfragid;
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(true,true);
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"HeroFragment/Use","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(t_hfragid),1,false);
        return 0;
    }
}
