/*
 * Asks the server to unlock a hero's next talent and, on success, deducts the cost from local
 * state. p_Send6 stores the hero's unique id in m_hero_only_id, and p_OnRecv later uses it to find
 * the hero data, its hero config and the talent entry at the current lock_talent_num. p_OnRecv and
 * p_OnError both end in p_OnRecvUnlockedTalent2, which notifies hero_form only when that form's
 * m_heroform_stat is 2.
 */
package com.jalmeno.mjdld;

class c_sPktUnlockTalent extends c_sPktObj{
    int m_hero_only_id=0;
    String[] m__text=bb_std_lang.emptyStringArray;
    public final c_sPktUnlockTalent m_sPktUnlockTalent_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("Hero/UnlockTalent",t_code);
        p_OnRecvUnlockedTalent2(false,m_hero_only_id);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        // These lookups expect the hero data, the hero config and the talent entry to exist. The
        // talent entry is picked before lock_talent_num is raised below, so it is the talent being
        // unlocked.
        c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_only_id);
        c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
        c_sUnchain t_herotalCfg=t_heroCfg.m_herotalentlist.p_Get2(t_hero.p_GetIntValue("lock_talent_num"));
        c_JSONDataItem t_heroId=m_jsonPkt.p_GetItem("HeroIds");
        // HeroIds is optional, and each id in it removes one item of type 0 with that id.
        if(t_heroId!=null){
            c_Enumerator7 t_=bb_std_lang.as(c_JSONArray.class,t_heroId).p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_JSONDataItem t_node=t_.p_NextObject();
                bb_base_scene.g_baseCfgInfo.p_ReduceItem(0,t_node.p_ToInt(),1);
            }
        }
        // m_need_expend is a comma-separated list of item strings, kept in m__text. Empty pieces
        // and pieces whose parsed type is 0 are skipped, so "a,,b" yields three pieces and the
        // middle one is ignored.
        m__text=bb_std_lang.split(t_herotalCfg.m_need_expend,",");
        for(int t_i=0;t_i<=bb_std_lang.length(m__text)-1;t_i=t_i+1){
            if(m__text[t_i].length()>0){
                c_sItemStrInfo t_iteminfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(m__text[t_i],false);
                if(t_iteminfo.m_type!=0){
                    bb_base_scene.g_baseCfgInfo.p_ReduceItem(t_iteminfo.m_type,t_iteminfo.m_id,t_iteminfo.m_num);
                }
            }
        }
        bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Item_TalentStone,t_herotalCfg.m_need_stone);
        // The count goes up only after every cost has been taken, so the talent entry read above
        // stays the one that was paid for.
        t_hero.p_SetIntValue("lock_talent_num",t_hero.p_GetIntValue("lock_talent_num")+1,0);
        p_OnRecvUnlockedTalent2(true,m_hero_only_id);
        return false;
    }
    public final int p_OnRecvUnlockedTalent2(boolean t__issucess,int t__hId){
        c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form");
        if(t_form!=null && bb_std_lang.as(c_gHeroForm.class,t_form).m_heroform_stat==2){
            bb_std_lang.as(c_gHeroForm.class,t_form).p_OnRecvUnlockedTalent(t__issucess);
        }
        return 0;
    }
    public final int p_Send6(int t__hero_only_id){
        m_hero_only_id=t__hero_only_id;
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"Hero/UnlockTalent","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&hId="+String.valueOf(t__hero_only_id)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
