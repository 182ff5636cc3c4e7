/*
 * Claims a chapter star award and records it as taken. p_Send7 stores the chapter id and the award
 * index for the reply. p_OnRecv finds the award definition in the chapter config, adds its items
 * through p_AddItemByRecv together with the award text, and marks the slot in m_instanceAwardMap
 * as claimed. Both outcomes are reported to an open selection_level_form along with the chapter id
 * and index.
 */
package com.jalmeno.mjdld;

class c_sPktInstanceGetAward extends c_sPktObj{
    int m_chapterid=0;
    int m_idx=0;
    public final c_sPktInstanceGetAward m_sPktInstanceGetAward_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Instance/GetAward",t_code);
        // On error the form receives an empty item string.
        p_OnRecvInstanceGetAward2(false,"");
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_sChapter t_chapterinfo=bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
        // m_idx is used as-is as the key into the chapter's m_staraward map. awardMap below is
        // indexed from 0, hence m_idx-1: index 1 marks awardMap[0].
        c_sStaraward t_starawardinfo=t_chapterinfo.m_staraward.p_Get2(m_idx);
        bb_base_scene.g_gmarket.p_SetLastReason("Instance/GetAward");
        String t_str=bb_base_scene.g_baseCfgInfo.p_AddItemByRecv(m_jsonPkt,t_starawardinfo.m_award,1);
        // The chapter must already have an entry in m_instanceAwardMap, because the result is used
        // without a null check.
        c_sInstanceAward t_awardstate=bb_base_scene.g_baseCfgInfo.m_instanceAwardMap.p_Get2(m_chapterid);
        t_awardstate.m_awardMap[m_idx-1]=1;
        p_OnRecvInstanceGetAward2(true,t_str);
        return false;
    }
    public final int p_OnRecvInstanceGetAward2(boolean t__issucess,String t__str){
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("selection_level_form");
        if(t_form!=null){
            bb_std_lang.as(c_gSelectionLevelForm.class, t_form).p_OnRecvInstanceGetAward(t__issucess,t__str,m_chapterid,m_idx);
        }
        return 0;
    }
    public final int p_Send7(int t__chapterid,int t__idx){
        m_chapterid=t__chapterid;
        m_idx=t__idx;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Instance/GetAward","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token+"&iId="+String.valueOf(m_chapterid)+"&i="+String.valueOf(m_idx),1,false);
        return 0;
    }
}
