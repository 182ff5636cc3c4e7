package com.jalmeno.mjdld;

/*
 * Loaders that read configuration tables from JSON files into their maps.
 */
class c_sBaseCfgInfo {
    c_IntMap18 m_heroFragmentMap = new c_IntMap18().m_IntMap_new();
    c_IntMap20 m_eFragmentMap = new c_IntMap20().m_IntMap_new();
    c_IntMap28 m_starCfgMap = new c_IntMap28().m_IntMap_new();
    c_IntMap32 m_equipMap = new c_IntMap32().m_IntMap_new();
    c_IntMap34 m_treasureMap = new c_IntMap34().m_IntMap_new();
    c_IntMap35 m_giftMap = new c_IntMap35().m_IntMap_new();
    c_IntMap42 m_eRefineMap = new c_IntMap42().m_IntMap_new();
    c_IntMap43 m_treasureRefineMap = new c_IntMap43().m_IntMap_new();
    c_sFavoriteHero m_favoritehero = null;

    /**
     * Reads the named file and returns the array stored under the given key. An empty file text is
     * reported through bb_std_lang.error before any parsing is attempted.
     */
    public final c_JSONArray p_GetJSONArray(String t__file, String t__key) {
        String t_jsonfile = bb_app.g_LoadString(t__file);
        if (t_jsonfile.length() == 0) {
            bb_std_lang.error(t__file + " load failed.");
        }
        Class<c_JSONObject> c = c_JSONObject.class;
        Class<c_JSONArray> c1 = c_JSONArray.class;
        // The file's top level must be a JSON object. The table array is then taken from one named
        // member of it.
        c_JSONObject t_jsonObject = bb_std_lang.as(c, c_JSONData.m_ReadJSON(t_jsonfile));
        return bb_std_lang.as(c1, t_jsonObject.p_GetItem(t__key));
    }

    /**
     * Each loader below fills one map from one table, keyed by the row's Id. A row with no Id is
     * stored under 0. Every loader returns 0 on all paths.
     */
    public final int p_LoadHeroFragment() {
        c_JSONArray t_objJsons = p_GetJSONArray("HeroFragment.json", "HeroFragment");
        // This check runs after the lookup, so it catches a file that parsed but has no array
        // under the expected key.
        if (t_objJsons == null) {
            bb_std_lang.error("[HeroFragment.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sHeroFragment t_herofragment = new c_sHeroFragment().m_sHeroFragment_new();
            t_herofragment.m_id = t_objJson.p_GetItem3("Id", 0);
            t_herofragment.m_name = t_objJson.p_GetItem2("Name", "");
            t_herofragment.m_icon = t_objJson.p_GetItem3("Icon", 0);
            t_herofragment.m_star = t_objJson.p_GetItem3("Star", 0);
            t_herofragment.m_buildheroid = t_objJson.p_GetItem3("BuildHeroId", 0);
            t_herofragment.m_neednum = t_objJson.p_GetItem3("NeedNum", 0);
            // Rows are added in file order. Two rows sharing an Id go to the same key, so the
            // map's Add decides which one is kept.
            m_heroFragmentMap.p_Add24(t_herofragment.m_id, t_herofragment);
        }
        return 0;
    }

    public final int p_LoadEquipFragment() {
        c_JSONArray t_objJsons = p_GetJSONArray("EquipmentFragment.json", "EquipmentFragment");
        if (t_objJsons == null) {
            bb_std_lang.error("[EquipmentFragment.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sEquipFragment t_fragment = new c_sEquipFragment().m_sEquipFragment_new();
            t_fragment.m_id = t_objJson.p_GetItem3("Id", 0);
            t_fragment.m_name = t_objJson.p_GetItem2("Name", "");
            t_fragment.m_icon = t_objJson.p_GetItem3("Icon", 0);
            t_fragment.m_description = t_objJson.p_GetItem2("Description", "");
            t_fragment.m_BuildItemId = t_objJson.p_GetItem3("BuildItemId", 0);
            t_fragment.m_NeedNum = t_objJson.p_GetItem3("NeedNum", 0);
            t_fragment.m_star = t_objJson.p_GetItem3("Star", 0);
            m_eFragmentMap.p_Add27(t_fragment.m_id, t_fragment);
        }
        return 0;
    }

    public final int p_LoadEquipmentRefine() {
        c_JSONArray t_objJsons = p_GetJSONArray("EquipmentRefine.json", "EquipmentRefine");
        if (t_objJsons == null) {
            bb_std_lang.error("[EquipmentRefine.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sEquipmentRefine t_erefine = new c_sEquipmentRefine().m_sEquipmentRefine_new();
            t_erefine.m_id = t_objJson.p_GetItem3("Id", 0);
            t_erefine.m_Coin = t_objJson.p_GetItem3("Coin", 0);
            t_erefine.m_Gold = t_objJson.p_GetItem3("Gold", 0);
            t_erefine.m_RefineStone = t_objJson.p_GetItem3("RefineStone", 0);
            t_erefine.m_MinPercent = t_objJson.p_GetItem3("MinPercent", 0);
            t_erefine.m_KeepPercent = t_objJson.p_GetItem3("KeepPercent", 0);
            t_erefine.m_AddPercert = t_objJson.p_GetItem3("AddPercert", 0);
            m_eRefineMap.p_Add55(t_erefine.m_id, t_erefine);
        }
        return 0;
    }

    public final int p_LoadEquipment() {
        c_JSONArray t_objJsons = p_GetJSONArray("Equipment.json", "Equipment");
        if (t_objJsons == null) {
            bb_std_lang.error("[Equipment.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sEquipment t_equip = new c_sEquipment().m_sEquipment_new();
            t_equip.m_id = t_objJson.p_GetItem3("Id", 0);
            t_equip.m_name = t_objJson.p_GetItem2("Name", "");
            t_equip.m_icon = t_objJson.p_GetItem3("Icon", 0);
            t_equip.m_star = t_objJson.p_GetItem3("Star", 0);
            t_equip.m_Aptitude = t_objJson.p_GetItem3("Aptitude", 0);
            t_equip.m_saleprice = t_objJson.p_GetItem3("SalePrice", 0);
            t_equip.m_Place = t_objJson.p_GetItem3("Place", 0);
            t_equip.m_description = t_objJson.p_GetItem2("Description", "");
            t_equip.m_Hp = t_objJson.p_GetItem3("Hp", 0);
            t_equip.m_Atk = t_objJson.p_GetItem3("Atk", 0);
            t_equip.m_Pdef = t_objJson.p_GetItem3("Pdef", 0);
            t_equip.m_Mdef = t_objJson.p_GetItem3("Mdef", 0);
            t_equip.m_AddHp = t_objJson.p_GetItem3("AddHp", 0);
            t_equip.m_AddAtk = t_objJson.p_GetItem3("AddAtk", 0);
            t_equip.m_AddPdef = t_objJson.p_GetItem3("AddPdef", 0);
            t_equip.m_AddMdef = t_objJson.p_GetItem3("AddMdef", 0);
            t_equip.m_RefineHpMax = t_objJson.p_GetItem3("RefineHpMax", 0);
            t_equip.m_RefineAtkMax = t_objJson.p_GetItem3("RefineAtkMax", 0);
            t_equip.m_RefinePdefMax = t_objJson.p_GetItem3("RefinePdefMax", 0);
            t_equip.m_RefineMdefMax = t_objJson.p_GetItem3("RefineMdefMax", 0);
            t_equip.m_RefineAtkLvArg = t_objJson.p_GetItem3("RefineAtkLvArg", 0);
            t_equip.m_RefineHpLvArg = t_objJson.p_GetItem3("RefineHpLvArg", 0);
            t_equip.m_RefinePdefLvArg = t_objJson.p_GetItem3("RefinePdefLvArg", 0);
            t_equip.m_RefineMdefLvArg = t_objJson.p_GetItem3("RefineMdefLvArg", 0);
            t_equip.m_RefineHpRndMin = t_objJson.p_GetItem3("RefineHpRndMin", 0);
            t_equip.m_RefineHpRndMax = t_objJson.p_GetItem3("RefineHpRndMax", 0);
            t_equip.m_RefineAtkRndMin = t_objJson.p_GetItem3("RefineAtkRndMin", 0);
            t_equip.m_RefineAtkRndMax = t_objJson.p_GetItem3("RefineAtkRndMax", 0);
            t_equip.m_RefinePdefRndMin = t_objJson.p_GetItem3("RefinePdefRndMin", 0);
            t_equip.m_RefinePdefRndMax = t_objJson.p_GetItem3("RefinePdefRndMax", 0);
            t_equip.m_RefineMdefRndMin = t_objJson.p_GetItem3("RefineMdefRndMin", 0);
            t_equip.m_RefineMdefRndMax = t_objJson.p_GetItem3("RefineMdefRndMax", 0);
            m_equipMap.p_Add43(t_equip.m_id, t_equip);
        }
        return 0;
    }

    public final int p_LoadTreasureRefine() {
        c_JSONArray t_objJsons = p_GetJSONArray("TreasureRefine.json", "TreasureRefine");
        if (t_objJsons == null) {
            bb_std_lang.error("[TreasureRefine.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sTreasureRefine t_ts_refine = new c_sTreasureRefine().m_sTreasureRefine_new();
            t_ts_refine.m_id = t_objJson.p_GetItem3("Id", 0);
            t_ts_refine.m_TreasureId = t_objJson.p_GetItem3("TreasureId", 0);
            t_ts_refine.m_TreasureNum = t_objJson.p_GetItem3("TreasureNum", 0);
            t_ts_refine.m_PropertyName = t_objJson.p_GetItem2("PropertyName", "");
            t_ts_refine.m_RefineStones = t_objJson.p_GetItem3("RefineStones", 0);
            // PropertyValue must be an array of plain values. They are appended in file order, so
            // the list's position is the only link to a refine step.
            c_Enumerator7 t_2 = bb_std_lang.as(c_JSONArray.class, t_objJson.p_GetItem("PropertyValue")).p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                c_JSONDataItem t_node = t_2.p_NextObject();
                t_ts_refine.m_PropertyValue.p_AddLast30(t_node.p_ToInt());
            }
            m_treasureRefineMap.p_Add56(t_ts_refine.m_id, t_ts_refine);
        }
        return 0;
    }

    public final int p_LoadTreasure() {
        c_JSONArray t_objJsons = p_GetJSONArray("Treasure.json", "Treasure");
        if (t_objJsons == null) {
            bb_std_lang.error("[Treasure.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sTreasure t_ts = new c_sTreasure().m_sTreasure_new();
            t_ts.m_id = t_objJson.p_GetItem3("Id", 0);
            t_ts.m_name = t_objJson.p_GetItem2("Name", "");
            t_ts.m_icon = t_objJson.p_GetItem3("Icon", 0);
            t_ts.m_star = t_objJson.p_GetItem3("Star", 0);
            t_ts.m_MaxLv = t_objJson.p_GetItem3("MaxLv", 0);
            t_ts.m_Aptitude = t_objJson.p_GetItem3("Aptitude", 0);
            t_ts.m_saleprice = t_objJson.p_GetItem3("SalePrice", 0);
            t_ts.m_description = t_objJson.p_GetItem2("Description", "");
            // Flags missing from a row default to false, not to 0 as the numeric fields do.
            t_ts.m_IsMaterial = t_objJson.p_GetItem5("IsMaterial", false);
            t_ts.m_IsRefine = t_objJson.p_GetItem5("IsRefine", false);
            t_ts.m_IsRebirth = t_objJson.p_GetItem5("IsRebirth", false);
            t_ts.m_IsMelt = t_objJson.p_GetItem5("IsMelt", false);
            t_ts.m_Place = t_objJson.p_GetItem3("Place", 0);
            // Every Treasure row must carry a Bonuses array. Each bonus is keyed by its OpenLv, so
            // two bonuses with the same unlock level share one key.
            c_Enumerator7 t_2 = bb_std_lang.as(c_JSONArray.class, t_objJson.p_GetItem("Bonuses")).p_ObjectEnumerator();
            while (t_2.p_HasNext()) {
                Class<c_JSONObject> c1 = c_JSONObject.class;
                c_JSONDataItem t_jsonItem1 = t_2.p_NextObject();
                c_JSONObject t_objJson1 = bb_std_lang.as(c1, t_jsonItem1);
                c_sBonuse t_bon = new c_sBonuse().m_sBonuse_new();
                t_bon.m_openlv = t_objJson1.p_GetItem3("OpenLv", 0);
                t_bon.m_pro = t_objJson1.p_GetItem2("Property", "");
                // Val and ValAdd are read as floats, unlike the integer fields elsewhere in this
                // class.
                t_bon.m_val = t_objJson1.p_GetItem4("Val", 0.0f);
                t_bon.m_valadd = t_objJson1.p_GetItem4("ValAdd", 0.0f);
                t_ts.m_Bonuses.p_Add50(t_bon.m_openlv, t_bon);
            }
            m_treasureMap.p_Add45(t_ts.m_id, t_ts);
        }
        return 0;
    }

    public final int p_LoadGift() {
        c_JSONArray t_objJsons = p_GetJSONArray("Gift.json", "Gift");
        if (t_objJsons == null) {
            bb_std_lang.error("[Gift.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sGift t_gift = new c_sGift().m_sGift_new();
            t_gift.m_id = t_objJson.p_GetItem3("Id", 0);
            t_gift.m_name = t_objJson.p_GetItem2("Name", "");
            t_gift.m_icon = t_objJson.p_GetItem3("Icon", 0);
            t_gift.m_description = t_objJson.p_GetItem2("Description", "");
            t_gift.m_star = t_objJson.p_GetItem3("Star", 0);
            t_gift.m_Cate = t_objJson.p_GetItem3("Cate", 0);
            t_gift.m_Sex = t_objJson.p_GetItem3("Sex", 0);
            t_gift.m_Exp = t_objJson.p_GetItem3("Exp", 0);
            m_giftMap.p_Add46(t_gift.m_id, t_gift);
        }
        return 0;
    }

    /**
     * Builds the per-level argument table first and then the per-hero property tables. The
     * expansion in the second part reads the finished argument table, so the two parts must stay
     * in this order.
     */
    public final int p_LoadFavoriteHero() {
        c_JSONObject t_objJsons = p_GetJSONObj("FavoriteHero.json", "FavoriteHero");
        if (t_objJsons == null) {
            bb_std_lang.error("[FavoriteHero.json] File Error");
        }
        // A fresh object replaces any earlier one, so calling this again discards previously
        // loaded data.
        m_favoritehero = new c_sFavoriteHero().m_sFavoriteHero_new();
        c_Enumerator7 t_ = bb_std_lang.as(c_JSONArray.class, t_objJsons.p_GetItem("Args")).p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            int t_minlv = t_objJson.p_GetItem3("MinLv", 0);
            int t_maxlv = t_objJson.p_GetItem3("MaxLv", 0);
            int t_arg = t_objJson.p_GetItem3("Arg", 0);
            // Each Args entry covers MinLv to MaxLv inclusive. For example, MinLv 1 and MaxLv 10
            // adds keys 1 through 10. An entry whose MinLv is greater than its MaxLv adds nothing.
            for (int t_i = t_minlv; t_i <= t_maxlv; t_i++) {
                m_favoritehero.m_args.p_Add8(t_i, t_arg);
            }
        }
        // Properties is an object, not an array. Each member name is a hero id, and each member
        // value is that hero's list of property entries.
        c_JSONObjectEnumerator t_2 = bb_std_lang.as(c_JSONObject.class, t_objJsons.p_GetItem("Properties")).p_ObjectEnumerator();
        while (t_2.p_HasNext()) {
            c_JSONObjectMember t_objJson2 = t_2.p_NextObject();
            c_sFavoriteHeroProperties t_tempMap = new c_sFavoriteHeroProperties().m_sFavoriteHeroProperties_new();
            // Property entries get their level from their position in the list, starting at 1. Any
            // level written in the file is ignored.
            int t_lv = 1;
            c_Enumerator7 t_3 = bb_std_lang.as(c_JSONArray.class, t_objJson2.m_dataItem).p_ObjectEnumerator();
            while (t_3.p_HasNext()) {
                Class<c_JSONObject> c = c_JSONObject.class;
                c_JSONDataItem t_jsonItem2 = t_3.p_NextObject();
                c_JSONObject t_obj = bb_std_lang.as(c, t_jsonItem2);
                c_sFavoriteHeroType t_favoriteherotype = new c_sFavoriteHeroType().m_sFavoriteHeroType_new();
                t_favoriteherotype.m_lv = t_lv;
                t_favoriteherotype.m_type = t_obj.p_GetItem2("Property", "");
                t_favoriteherotype.m_val = t_obj.p_GetItem3("Val", 0);
                t_lv++;
                t_tempMap.m_pro.p_Add73(t_favoriteherotype.m_lv, t_favoriteherotype);
            }
            // Expand the per-hero property cycle over every level, scaled by that level's argument
            c_sFavoriteHeroProperties t_fheroMap = new c_sFavoriteHeroProperties().m_sFavoriteHeroProperties_new();
            // If Args produced any levels, this count must not be 0. An empty property list here
            // makes the modulo below throw ArithmeticException.
            int t_mapcount = t_tempMap.m_pro.p_Count();
            // The loop runs once per argument key. Levels are looked up as 1, 2, and so on up to
            // the count, so the Args ranges need to cover 1..N with no gaps or overlaps for each
            // lookup to find a value.
            for (int t_i2 = 0; t_i2 < m_favoritehero.m_args.p_Count(); t_i2++) {
                // Cycles through the hero's properties. With 3 properties, levels 1, 2, 3 use
                // properties 1, 2, 3, and level 4 wraps back to property 1.
                int t_j = t_i2 % t_mapcount;
                c_sFavoriteHeroType t_temppro = t_tempMap.m_pro.p_Get2(t_j + 1);
                int t_tempargs = m_favoritehero.m_args.p_Get2(t_i2 + 1);
                c_sFavoriteHeroType t_realpro = new c_sFavoriteHeroType().m_sFavoriteHeroType_new();
                t_realpro.m_lv = t_i2 + 1;
                t_realpro.m_type = t_temppro.m_type;
                // For example, a property Val of 10 at a level whose Arg is 3 gives 30. This is
                // integer multiplication, so a large product can overflow.
                t_realpro.m_val = t_temppro.m_val * t_tempargs;
                t_fheroMap.m_pro.p_Add73(t_realpro.m_lv, t_realpro);
            }
            // The member name is trimmed before it is converted, so padded keys such as " 12"
            // still map to hero 12.
            int t_heroid = bb_std_lang._StringToInteger(t_objJson2.m_name.trim());
            m_favoritehero.m_favoriteheroMap.p_Add72(t_heroid, t_fheroMap);
        }
        return 0;
    }

    public final int p_LoadStarCfg() {
        c_JSONArray t_objJsons = p_GetJSONArray("Star.json", "Star");
        if (t_objJsons == null) {
            bb_std_lang.error("[Star.json] File Error");
        }
        c_Enumerator7 t_ = t_objJsons.p_ObjectEnumerator();
        while (t_.p_HasNext()) {
            Class<c_JSONObject> c = c_JSONObject.class;
            c_JSONDataItem t_jsonItem = t_.p_NextObject();
            c_JSONObject t_objJson = bb_std_lang.as(c, t_jsonItem);
            c_sStarCfg t_starCfg = new c_sStarCfg().m_sStarCfg_new();
            // This table's key field is m_Id, while the other tables use m_id.
            t_starCfg.m_Id = t_objJson.p_GetItem3("Id", 0);
            t_starCfg.m_StarPlace = t_objJson.p_GetItem3("StarPlace", 0);
            t_starCfg.m_Name = t_objJson.p_GetItem2("Name", "");
            t_starCfg.m_Atk = t_objJson.p_GetItem3("Atk", 0);
            t_starCfg.m_Hp = t_objJson.p_GetItem3("Hp", 0);
            t_starCfg.m_Pdef = t_objJson.p_GetItem3("Pdef", 0);
            t_starCfg.m_Mdef = t_objJson.p_GetItem3("Mdef", 0);
            t_starCfg.m_StarNum = t_objJson.p_GetItem3("StarNum", 0);
            t_starCfg.m_UnlockTalent = t_objJson.p_GetItem3("UnlockTalent", 0);
            m_starCfgMap.p_Add36(t_starCfg.m_Id, t_starCfg);
        }
        return 0;
    }
}
