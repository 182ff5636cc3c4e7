package com.jalmeno.mjdld;

class c_sBaseCfgInfo {
    c_IntMap8 m_heroDataMap = null;//武将
    c_IntMap9 m_heroMap = new c_IntMap9().m_IntMap_new();//武将
    c_sGameProperty m_GameProperty = null;//属性列表
    c_IntMap7 m_heroFragmentDataMap = null;//武将碎片
    c_IntMap7 m_eFragmentDataMap = null; //神器碎片
    c_IntMap7 m_consumableMap = null;  //消耗品
    c_IntMap23 m_equipDataMap = null;  //神器图纸
    c_IntMap24 m_treasureDataMap = null;  //宝物
    c_IntMap7 m_giftDataMap = null;  //礼包
    c_sSpecificActivInfo m_speActiveInfo = null; //活动
    c_StringMap19 m_activeStateMap = null;//活动
    c_IntMap44 m_refine_pmap = null;//神器精炼
    c_List37 m_rechargeRecordList = null;
    c_IntMap54 m_heroDropMap = new c_IntMap54().m_IntMap_new();//英雄碎片掉落表

    c_sGuildCfg m_guildCfg = null;              //军团配置

    c_sFightGlobal m_fightglobal = null;		//策划配置战场参数
    c_gLoginInfo m_login_info = null;		//登录
    c_StringMap12 m_firstRechargeMap = null;
    public final int p_LoadFirstRecharge() {
        final c_JSONObject objJson = p_GetJSONObj("Recharge.json", "Recharge");
        if (objJson == null) {
            bb_std_lang.error("[Recharge.json] File Error");
        }

        // Both values are stored as raw strings under fixed keys. A missing key stores "".
        m_firstRechargeMap.p_Add15("FirstAward", objJson.p_GetItem2("FirstAward", ""));
        m_firstRechargeMap.p_Add15("RechargeAwardRate", objJson.p_GetItem2("RechargeAwardRate", ""));
        return 0;
    }

    public final int p_LoadSpecificActiveCfg() {
        c_JSONObject objJsons = p_GetJSONObj("SpecificActivitie.json", "SpecificActivitie");
        if (objJsons == null) {
            bb_std_lang.error("[SpecificActivitie.json] File Error");
        }
        // m_speActiveInfo is created in p_InitBaseInfo, not here, so loading again adds to the
        // same award map.
        m_speActiveInfo.m_TitleDayAward = objJsons.p_GetItem2("TitleDayAward", "");
        m_speActiveInfo.m_TitleLevelAward = objJsons.p_GetItem2("TitleLevelAward", "");
        m_speActiveInfo.m_LevelAwardExpiredDay = objJsons.p_GetItem2("LevelAwardExpiredDay", "");
        c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ActiveDayAwards")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem jsonItem = it.p_NextObject();
            c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
            c_sSpecificAwardInfo sitem = new c_sSpecificAwardInfo().m_sSpecificAwardInfo_new();
            sitem.m_Day = objJson.p_GetItem3("Day", 0);
            sitem.m_ShowTitle = objJson.p_GetItem2("ShowTitle", "");
            sitem.m_ShowItem = objJson.p_GetItem2("ShowItem", "");
            sitem.m_Award = objJson.p_GetItem2("Award", "");
            // Day and level awards share one map, and the "Day_" and "Lv_" prefixes keep their
            // keys apart. For example, Day 3 gives "Day_3". An entry without Day is stored as
            // "Day_0".
            m_speActiveInfo.m_AwardMap.p_Add37("Day_" + String.valueOf(objJson.p_GetItem3("Day", 0)), sitem);
        }
        c_Enumerator7 itl = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ActiveLevelAwards")).p_ObjectEnumerator();
        while (itl.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem levelJsonItem = itl.p_NextObject();
            c_JSONObject levelObjJson = bb_std_lang.as(objClass, levelJsonItem);
            c_sSpecificAwardInfo levelItem = new c_sSpecificAwardInfo().m_sSpecificAwardInfo_new();
            // Level awards keep their Lv value in m_Day, so m_Day means a level for "Lv_" entries.
            levelItem.m_Day = levelObjJson.p_GetItem3("Lv", 0);
            levelItem.m_ShowTitle = levelObjJson.p_GetItem2("ShowTitle", "");
            levelItem.m_ShowItem = levelObjJson.p_GetItem2("ShowItem", "");
            levelItem.m_Award = levelObjJson.p_GetItem2("Award", "");
            m_speActiveInfo.m_AwardMap.p_Add37("Lv_" + String.valueOf(levelObjJson.p_GetItem3("Lv", 0)), levelItem);
        }
        return 0;
    }
    c_sPvp m_PvpCfg = null;                     //Pvp
    public final int p_LoadPvp() {
        c_JSONObject objJsons = p_GetJSONObj("Pvp.json", "Pvp");
        if (objJsons == null) {
            bb_std_lang.error("[Pvp.json] File Error");
        }
        // The Pvp config is rebuilt on each load, so m_HeroRankAwards holds only this file's
        // ranks, in file order.
        this.m_PvpCfg = new c_sPvp().m_sPvp_new();
        this.m_PvpCfg.m_ExpendEp = objJsons.p_GetItem("ExpendEp").p_ToInt();
        this.m_PvpCfg.m_WinPrestige = objJsons.p_GetItem("WinPrestige").p_ToInt();
        this.m_PvpCfg.m_LosePrestige = objJsons.p_GetItem("LosePrestige").p_ToInt();
        c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("HeroRankAwards")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem jsonItem = it.p_NextObject();
            c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
            c_sHeroRankAwards rankAward = new c_sHeroRankAwards().m_sHeroRankAwards_new();
            rankAward.m_MinRank = objJson.p_GetItem3("MinRank", 0);
            rankAward.m_MaxRank = objJson.p_GetItem3("MaxRank", 0);
            String s = objJson.p_GetItem2("Award", "");
            // Award is a comma-separated list of colon-separated entries. For example,
            // "a:Coin:500,a:Prestige:20" gives m_coin 500 and m_pre 20.
            String[] awardArray = bb_std_lang.split(s, ",");
            for (int i = 0; i < bb_std_lang.length(awardArray); i = i + 1) {
                // Each entry needs a type at index 1, and Coin or Prestige entries also need an
                // amount at index 2. Otherwise the array access throws.
                String[] awardInfo = bb_std_lang.split(awardArray[i], ":");
                // Types other than Coin and Prestige are ignored. If a type repeats, the last
                // amount wins.
                if (awardInfo[1].compareTo("Coin") == 0) {
                    rankAward.m_coin = bb_std_lang._StringToInteger(awardInfo[2].trim());
                } else if (awardInfo[1].compareTo("Prestige") == 0) {
                    rankAward.m_pre = bb_std_lang._StringToInteger(awardInfo[2].trim());
                }
            }
            this.m_PvpCfg.m_HeroRankAwards.p_AddLast48(rankAward);
        }
        return 0;
    }

    public final int p_LoadGuildCfg() {
        c_JSONObject objJsons = p_GetJSONObj("Guild.json", "Guild");
        if (objJsons == null) {
            bb_std_lang.error("Guild.json");
        }
        // A new guild config replaces the old one, so a reload does not append onto earlier lists.
        m_guildCfg = new c_sGuildCfg().m_sGuildCfg_new();
        m_guildCfg.m_RankNum = objJsons.p_GetItem3("RankNum", 0);
        // Array entries are stored under 1-based positions. For example, GuildNameLength [2,8]
        // becomes {1:2, 2:8}. idx is reset before each array so every map starts at 1.
        int idx = 1;
        c_Enumerator7 it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildNameLength")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_JSONDataItem node = it.p_NextObject();
            m_guildCfg.m_GuildNameLength.p_Add8(idx, node.p_ToInt());
            idx++;
        }
        idx = 1;
        it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildNoticeLength")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_JSONDataItem node = it.p_NextObject();
            m_guildCfg.m_GuildNoticeLength.p_Add8(idx, node.p_ToInt());
            idx++;
        }
        m_guildCfg.m_DisbandGuildLevle = objJsons.p_GetItem3("DisbandGuildLevle", 0);
        m_guildCfg.m_DisbandGuildDays = objJsons.p_GetItem3("DisbandGuildDays", 0);
        m_guildCfg.m_GuildEpVal = objJsons.p_GetItem3("GuildEpVal", 0);
        // m_GuildEpNum takes its value from the GuildMaxApplyNum key, not from a key of its own
        // name.
        m_guildCfg.m_GuildEpNum = objJsons.p_GetItem3("GuildMaxApplyNum", 0);
        m_guildCfg.m_GuildPlayerLogNum = objJsons.p_GetItem3("GuildPlayerLogNum", 0);
        m_guildCfg.m_GuildLogNum = objJsons.p_GetItem3("GuildLogNum", 0);
        m_guildCfg.m_GuildOpenCoin = objJsons.p_GetItem3("GuildOpenCoin", 0);
        m_guildCfg.m_GuildOpenGold = objJsons.p_GetItem3("GuildOpenGold", 0);
        // PlayerNums is a JSON object, not an array. Its member names become the keys, and its
        // values become the ints.
        c_JSONObjectEnumerator iter = bb_std_lang.as(c_JSONObject.class, objJsons.p_GetItem("PlayerNums")).p_ObjectEnumerator();
        while (iter.p_HasNext()) {
            c_JSONObjectMember node = iter.p_NextObject();
            m_guildCfg.m_PlayerNums.p_Add26(node.m_name, node.m_dataItem.p_ToInt());
        }
        idx = 1;
        it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("GuildExps")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            c_JSONDataItem node = it.p_NextObject();
            m_guildCfg.m_GuildExps.p_Add8(idx, node.p_ToInt());
            idx++;
        }
        it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("PlayerDonates")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem node = it.p_NextObject();
            c_JSONObject donateObj = bb_std_lang.as(objClass, node);
            c_PlayerDonateCfg playerDonates = new c_PlayerDonateCfg().m_PlayerDonateCfg_new();
            playerDonates.m_Id = donateObj.p_GetItem3("Id", 0);
            playerDonates.m_Coin = donateObj.p_GetItem3("Coin", 0);
            playerDonates.m_Gold = donateObj.p_GetItem3("Gold", 0);
            playerDonates.m_AwardExp = donateObj.p_GetItem3("AwardExp", 0);
            m_guildCfg.m_PlayerDonates.p_AddLast41(playerDonates);
        }
        it = bb_std_lang.as(c_JSONArray.class, objJsons.p_GetItem("ShopDescription")).p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem node = it.p_NextObject();
            c_JSONObject shopObj = bb_std_lang.as(objClass, node);
            c_sShopDescription shopdescription = new c_sShopDescription().m_sShopDescription_new();
            shopdescription.m_title = shopObj.p_GetItem2("Title", "");
            shopdescription.m_text = shopObj.p_GetItem2("Text", "");
            m_guildCfg.m_ShopDescription.p_AddLast42(shopdescription);
        }
        return 0;
    }

    public final int p_LoadHeroDrop() {
        c_JSONArray objJsons = p_GetJSONArray("HeroFragmentDrop.json", "HeroFragmentDrop");
        if (objJsons == null) {
            bb_std_lang.error("HeroFragmentDrop.json");
        }
        c_Enumerator7 it = objJsons.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem jsonItem = it.p_NextObject();
            c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
            c_sHeroDropInfo hdropinfo = new c_sHeroDropInfo().m_sHeroDropInfo_new();
            hdropinfo.m_Id = objJson.p_GetItem3("Id", 0);
            hdropinfo.m_NormalLevel = objJson.p_GetItem2("NormalLevel", "");
            hdropinfo.m_EliteLevel = objJson.p_GetItem2("EliteLevel", "");
            hdropinfo.m_SystemLevel = objJson.p_GetItem2("SystemLevel", "");
            // Drops are keyed by Id. An entry without Id is stored under 0.
            m_heroDropMap.p_Add67(hdropinfo.m_Id, hdropinfo);
        }
        return 0;
    }
    public final int p_LoadActionEventCfg() {
        c_JSONArray objJsons = p_GetJSONArray("Motivation.json", "Motivation");
        if (objJsons == null) {
            bb_std_lang.error("[Motivation.json] File Error");
        }
        c_Enumerator7 it = objJsons.p_ObjectEnumerator();
        while (it.p_HasNext()) {
            Class<c_JSONObject> objClass = c_JSONObject.class;
            c_JSONDataItem jsonItem = it.p_NextObject();
            c_JSONObject objJson = bb_std_lang.as(objClass, jsonItem);
            c_sActionEvent actionEvent = new c_sActionEvent().m_sActionEvent_new();
            // Each Motivation entry is attached to every hero in m_heroMap whose m_model equals
            // the entry's Id. An entry that matches no hero is dropped, and one that matches
            // several heroes gets a separate copy for each.
            int modelId = objJson.p_GetItem3("Id", 0);
            c_NodeEnumerator13 herovit = m_heroMap.p_ObjectEnumerator();
            while (herovit.p_HasNext()) {
                c_Node44 node = herovit.p_NextObject();
                if (node.m_value.m_model == modelId) {
                    c_sActionEvent actionEvent1 = new c_sActionEvent().m_sActionEvent_new();
                    actionEvent1.m_event = objJson.p_GetItem2("Event", "");
                    actionEvent1.m_eventname = objJson.p_GetItem2("Text", "");
                    actionEvent1.m_elementid = objJson.p_GetItem3("Elementid", 0);
                    node.m_value.m_actioneventmap.p_Add96(actionEvent1.m_event, actionEvent1);
                }
            }
        }
        return 0;
    }

    int m_loadFileIdx = 0;
    /**
     * Loads one config by index, or indexes 0 through 54 in ascending order when given -1. Later
     * loaders can rely on earlier ones; for example, index 53 reads heroes that must already be in
     * m_heroMap.
     */
    public final int p_LoadFiles(int _fileIdx) {//按序号加载配置文件, -1 加载全部
        if (_fileIdx == -1) {
            for (int i = 0; i <= 54; i = i + 1) {
                p_LoadFiles(i);
            }
        } else {
            int fileIndex = _fileIdx;

            if (fileIndex == 0) {//关键数值
                p_LoadKeyValue();
            } else if (fileIndex == 1) {//神器碎片
                p_LoadEquipFragment();
            } else if (fileIndex == 2) {//神器强化合成精炼
                p_LoadEquipmentRefine();
            } else if (fileIndex == 3) {//武将碎片
                p_LoadHeroFragment();
            } else if (fileIndex == 4) {//神器图纸
                p_LoadEquipment();
            } else if (fileIndex == 5) {//宝藏
                p_LoadTreasure();
            } else if (fileIndex == 6) {//宝物合成精炼
                p_LoadTreasureRefine();
            } else if (fileIndex == 7) {//礼包
                p_LoadGift();
            } else if (fileIndex == 8) {//主将、友军主将图鉴加成
                p_LoadFavoriteHero();
            } else if (fileIndex == 9) {//升星消耗
                p_LoadStarCfg();
            } else if (fileIndex == 10) {//宝物融合
                p_LoadTreasureBlend();
            } else if (fileIndex == 11) {
                p_LoadRaidersCfg();
            } else if (fileIndex == 12) { //世界BOSS
                p_LoadWorldBossCfg();
            } else if (fileIndex == 13) {//文件名总配置
                p_LoadFileNameCfg();
            } else if (fileIndex == 14) {//语言
                p_LoadLanguageCfg();
            } else if (fileIndex == 15) {
                // 此序号不加载文件
            } else if (fileIndex == 16) {//神将招募
                p_LoadRecruitHero();
            } else if (fileIndex == 17) {
                // 此序号不加载文件
            } else if (fileIndex == 18) {//名将札记
                p_LoadTalentCfg();
            } else if (fileIndex == 19) {
                // 此序号不加载文件
            } else if (fileIndex == 20) {
                // 此序号不加载文件
            } else if (fileIndex == 21) {//副本 章节 难度 关卡 掉落 活动
                p_LoadInstanceCfg();
            } else if (fileIndex == 22) {//战法
                p_LoadSkillCfg();
            } else if (fileIndex == 23) {//战法效果
                p_LoadEffectCfg();
            } else if (fileIndex == 24) {//怪物
                p_LoadMonsterCfg();
            } else if (fileIndex == 25) {//名将
                p_LoadHeroCfg();
            } else if (fileIndex == 26) {//掉落组
                p_LoadDropGroupCfg();
            } else if (fileIndex == 27) {//物品
                p_LoadItemCfg();
            } else if (fileIndex == 28) {//随机宝箱
                p_LoadLotteryCfg();
            } else if (fileIndex == 29) {
                // 此序号不加载文件
            } else if (fileIndex == 30) {//怪物组
                p_LoadCopyGroupCfg();
            } else if (fileIndex == 31) {//buff
                p_LoadBuffCfg();
            } else if (fileIndex == 32) {//buff效果
                p_LoadBuffEffectCfg();
            } else if (fileIndex == 33) {//成长任务
                p_LoadGrowTaskCfg();
            } else if (fileIndex == 34) {//活跃
                p_LoadLivenessTaskCfg();
            } else if (fileIndex == 35) {//活跃奖励
                p_LoadLivenessAwardCfg();
            } else if (fileIndex == 36) {//战斗逻辑用到的一些参数
                p_LoadBattleCfg();
            } else if (fileIndex == 37) {//剧情对话气泡
                p_LoadPlotBubbleCfg();
            } else if (fileIndex == 38) {//剧情
                p_LoadPlotConfigCfg();
            } else if (fileIndex == 39) {//武将羁绊
                p_LoadHeroComboCfg();
            } else if (fileIndex == 40) {//神器羁绊
                p_LoadEquipComboCfg();
            } else if (fileIndex == 41) {//升级奖励
                p_LoadLvUpAwardCfg();
            } else if (fileIndex == 42) {//龙珠宝箱
                p_LoadDragonBoxCfg();
            } else if (fileIndex == 43) {
                // 此序号不加载文件
            } else if (fileIndex == 44) {//引导语言
                p_LoadGuideLanguage();
            } else if (fileIndex == 45) {
                // 此序号不加载文件
            } else if (fileIndex == 46) {
                p_LoadFirstRecharge();
            } else if (fileIndex == 47) {
                p_LoadSpecificActiveCfg();
            } else if (fileIndex == 48) {
                p_LoadPvp();
            } else if (fileIndex == 49) {
                // 此序号不加载文件
            } else if (fileIndex == 50) {
                // 此序号不加载文件
            } else if (fileIndex == 51) {//军团
                p_LoadGuildCfg();
            } else if (fileIndex == 52) {
                p_LoadHeroDrop();
            } else if (fileIndex == 53) {
                p_LoadActionEventCfg();
            } else if (fileIndex == 54) {
                // Index 54 loads no file. With -1 it runs after every other loader, so the market
                // is told only once all configs before it are in place. It is skipped when no
                // market exists.
                if (bb_base_scene.g_gmarket != null) {
                    bb_base_scene.g_gmarket.p_OnGameConfigLoaded();
                }
            }
            // Every call with an index counts, including the indexes that load nothing and any
            // value outside 0..54. Callers loading one index at a time must therefore make exactly
            // 55 calls after p_InitBaseInfo, or the completion hook fires early or never.
            m_loadFileIdx += 1;
            // The hook fires only when the count equals 55 exactly. A 56th call never triggers it
            // again.
            if (m_loadFileIdx == 55) {
                bb_base_scene.g_game.p_OnAfterLoadConfig();//加载配置完毕
            }
        }
        return 0;
    }

    /**
     * Creates the containers that the loaders add into, so it must run before p_LoadFiles.
     * m_heroMap and m_heroDropMap are created with the object and are not recreated here.
     */
    public final int p_InitBaseInfo(boolean loadFilesNow) {
        m_fightglobal = new c_sFightGlobal().m_sFightGlobal_new();
        m_login_info = new c_gLoginInfo().m_gLoginInfo_new();
        m_GameProperty = new c_sGameProperty().m_sGameProperty_new();
        m_speActiveInfo = new c_sSpecificActivInfo().m_sSpecificActivInfo_new();
        m_heroDataMap = new c_IntMap8().m_IntMap_new();
        m_eFragmentDataMap = new c_IntMap7().m_IntMap_new();
        m_heroFragmentDataMap = new c_IntMap7().m_IntMap_new();
        m_consumableMap = new c_IntMap7().m_IntMap_new();
        m_giftDataMap = new c_IntMap7().m_IntMap_new();
        m_refine_pmap = new c_IntMap44().m_IntMap_new();
        m_equipDataMap = new c_IntMap23().m_IntMap_new();
        m_activeStateMap = new c_StringMap19().m_StringMap_new();
        m_treasureDataMap = new c_IntMap24().m_IntMap_new();
        m_rechargeRecordList = new c_List37().m_List_new();
        m_firstRechargeMap = new c_StringMap12().m_StringMap_new();

        // Restarts the completion count so that 55 fresh p_LoadFiles calls trigger
        // p_OnAfterLoadConfig.
        m_loadFileIdx = 0;
        if (loadFilesNow) {//立即加载所有配置
            p_LoadFiles(-1);
        }

        return 0;
    }

}
