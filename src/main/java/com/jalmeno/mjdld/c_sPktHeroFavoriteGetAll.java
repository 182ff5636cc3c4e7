/*
 * Fetches the character's hero favorite data and merges it into
 * g_baseCfgInfo.m_heroFavoriteStatMap, keyed by hero id. p_Send3 sends the request. p_OnRecv reads
 * the "Favorites" array, whose entries are themselves arrays of hero id, friend level and friend
 * experience. It builds a c_sHeroFavorite for each entry and updates or adds the map entry. After
 * the merge, an open greatsoldier_form is told the fetch succeeded. Errors only show a message,
 * and the form is not notified.
 */
package com.jalmeno.mjdld;

class c_sPktHeroFavoriteGetAll extends c_sPktObj{
    public final c_sPktHeroFavoriteGetAll m_sPktHeroFavoriteGetAll_new(){
        super.m_sPktObj_new();
        return this;
    }
    @Override public final int p_OnError(String t_code){
        p_ShowError("HeroFavorite/GetAll",t_code);
        return 0;
    }
    @Override public final boolean p_OnRecv(){
        c_JSONArray t_jsonArr=bb_std_lang.as(c_JSONArray.class, m_jsonPkt.p_GetItem("Favorites"));
        // A reply without a Favorites array leaves the map, the sent flag and the form untouched.
        if(t_jsonArr!=null){
            // Set before the loop, so the flag becomes 1 even when the array is empty.
            bb_base_scene.g_baseCfgInfo.m_FavoriteHero_Send=1;
            c_Enumerator7 t_=t_jsonArr.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_JSONDataItem t_node=t_.p_NextObject();
                c_JSONArray t_heroItem=bb_std_lang.as(c_JSONArray.class, t_node);
                c_sHeroFavorite t_herofavorite=new c_sHeroFavorite().m_sHeroFavorite_new();
                // Position matters: index 0 is the hero id, 1 the friend level and 2 the friend
                // experience. For example, [1005,3,240] becomes hero 1005 at level 3 with 240
                // experience.
                t_herofavorite.m_heroId=t_heroItem.m_values.p_Get2(0).p_ToInt();
                t_herofavorite.m_friendLv=t_heroItem.m_values.p_Get2(1).p_ToInt();
                t_herofavorite.m_friendExp=t_heroItem.m_values.p_Get2(2).p_ToInt();
                c_sHeroFavorite t_favoriteHero=bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Get2(t_herofavorite.m_heroId);
                // The lookup picks update for an id already in the map and add for a new one, so
                // each hero id ends up with a single entry.
                if(t_favoriteHero!=null){
                    bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Update7(t_herofavorite.m_heroId, t_herofavorite);
                }else{
                    bb_base_scene.g_baseCfgInfo.m_heroFavoriteStatMap.p_Add74(t_herofavorite.m_heroId, t_herofavorite);
                }
            }
            c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("greatsoldier_form");
            if(t_form!=null){
                bb_std_lang.as(c_gGreatsoldierForm.class, t_form).p_OnRecvFavoriteGetAll(true);
            }
        }
        return false;
    }
    public final int p_Send3(){
        bb_base_scene.g_gamenet.p_Connect("");
        p_SendData(bb_base_scene.g_baseCfgInfo.m_GameUrl,"HeroFavorite/GetAll","seq="+String.valueOf(m_seq)+"&cId="+String.valueOf(bb_base_scene.g_gamenet.m_CharacterId)+"&tk="+bb_base_scene.g_gamenet.m_Token,1,false);
        return 0;
    }
}
