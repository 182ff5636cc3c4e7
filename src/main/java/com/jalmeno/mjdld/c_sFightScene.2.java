package com.jalmeno.mjdld;

/**
 * Fight scene whose resource list is derived from m_loginfo and the last fight log.
 */
class c_sFightScene extends c_sGameScene {
    c_sLogInfo m_loginfo = null;
    /**
     * Maps a model or effect file id to its folder-prefixed path. Entries live as long as the
     * scene, so a later call returns only files not listed by an earlier one.
     */
    c_IntMap10 m_modelMap = new c_IntMap10().m_IntMap_new();

    // Builds a comma-separated list of the ".json" files of all models not yet in m_modelMap,
    // registering each new model on the way.
    public final String p_GetNeedLoadRes() {
        // Every entry ends with a comma, including the last, e.g.
        // "hero_ani/a.json,skill_ani/b.json,". If nothing new is found the result stays empty.
        String _filejsonlist = "";
        c_List30 _herolist;
        int _i = 0;
        // Pass 0 collects the attackers; pass 1 collects the defending side.
        while (_i <= 1) {
            _herolist = new c_List30().m_List_new();
            if (_i == 0) {
                c_Enumerator31 _it0 = this.m_loginfo.m_atk.p_ObjectEnumerator();
                while (_it0.p_HasNext()) {
                    c_sLogHeroInfo _hero0 = _it0.p_NextObject();
                    _herolist.p_AddLast30(_hero0.m_heroid);
                }
            } else {
                // These log types take the defenders from the log; all others use the stored monster list.
                if (bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 3 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 4 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 5 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 6 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 9 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 11 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 12 || bb_base_scene.g_basePublic.m_lastFightLog.m_logtype == 13) {
                    c_Enumerator31 _it1 = this.m_loginfo.m_def.p_ObjectEnumerator();
                    while (_it1.p_HasNext()) {
                        c_sLogHeroInfo _hero1 = _it1.p_NextObject();
                        _herolist.p_AddLast30(_hero1.m_heroid);
                    }
                } else {
                    // The stored monster list is iterated directly rather than the fresh list
                    // built above.
                    _herolist = bb_base_scene.g_basePublic.m_lastFightLog.m_monsters;
                }
            }
            c_Enumerator18 _it2 = _herolist.p_ObjectEnumerator();
            while (_it2.p_HasNext()) {
                int _heroid = _it2.p_NextObject();
                c_sHero _hero2 = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(_heroid);
                if (_hero2 == null) {
                    bb_std_lang.error("GetNeedLoadRes hero is null");
                }
                String _hero_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_hero2.m_model);
                if (_hero_model.length() != 0) {
                    // A non-empty entry means this id was registered earlier in this call or in a
                    // previous one, so it is only logged.
                    if (this.m_modelMap.p_Get2(_hero2.m_model).length() != 0) {
                        bb_.g_DPrint(_hero_model + "is loaded");
                    } else {
                        // The folder depends on the kind of resource: "hero_ani/" for hero models,
                        // "skill_ani/" for action effects, and "buff_effect/" for buff and talent
                        // effects.
                        _hero_model = "hero_ani/" + _hero_model;
                        // The id is registered before its path is appended, so a second hero
                        // sharing this model is skipped. All kinds share one key space, so the
                        // first prefix stored for an id is the one that sticks.
                        this.m_modelMap.p_Add13(_hero2.m_model, _hero_model);
                        _filejsonlist = (_filejsonlist + _hero_model) + ".json,";
                    }
                } else {
                    bb_std_lang.error("GetNeedLoadRes hero_model is null");
                }
                // Only action events with an element id above zero name an effect. Each effect has
                // up to three files, and a file id of zero or below means the slot is unused.
                c_NodeEnumerator14 _it3 = _hero2.m_actioneventmap.p_ObjectEnumerator();
                while (_it3.p_HasNext()) {
                    int _key = _it3.p_NextObject().m_value.m_elementid;
                    if (_key > 0) {
                        c_sEffect _effect = bb_base_scene.g_baseCfgInfo.m_effectMap.p_Get2(_key);
                        if (_effect.m_file1 > 0) {
                            String _effect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file1);
                            if (_effect_model.length() != 0) {
                                if (this.m_modelMap.p_Get2(_effect.m_file1).length() != 0) {
                                    bb_.g_DPrint(_effect_model + "is loaded");
                                } else {
                                    _effect_model = "skill_ani/" + _effect_model;
                                    this.m_modelMap.p_Add13(_effect.m_file1, _effect_model);
                                    _filejsonlist = (_filejsonlist + _effect_model) + ".json,";
                                }
                            } else {
                                bb_std_lang.error("GetNeedLoadRes effect_model is null");
                            }
                        }
                        if (_effect.m_file2 > 0) {
                            String _effect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file2);
                            if (_effect_model2.length() != 0) {
                                if (this.m_modelMap.p_Get2(_effect.m_file2).length() != 0) {
                                    bb_.g_DPrint(_effect_model2 + "is loaded");
                                } else {
                                    _effect_model2 = "skill_ani/" + _effect_model2;
                                    this.m_modelMap.p_Add13(_effect.m_file2, _effect_model2);
                                    _filejsonlist = (_filejsonlist + _effect_model2) + ".json,";
                                }
                            } else {
                                bb_std_lang.error("GetNeedLoadRes effect_model is null");
                            }
                        }
                        if (_effect.m_file3 > 0) {
                            String _effect_model3 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_effect.m_file3);
                            if (_effect_model3.length() != 0) {
                                if (this.m_modelMap.p_Get2(_effect.m_file3).length() != 0) {
                                    bb_.g_DPrint(_effect_model3 + "is loaded");
                                } else {
                                    _effect_model3 = "skill_ani/" + _effect_model3;
                                    this.m_modelMap.p_Add13(_effect.m_file3, _effect_model3);
                                    _filejsonlist = (_filejsonlist + _effect_model3) + ".json,";
                                }
                            } else {
                                bb_std_lang.error("GetNeedLoadRes effect_model is null");
                            }
                        }
                    }
                }
                // Buff effects come only from skills 1 and 2. A buff id of 0 or an effect id of 0
                // is passed over.
                if (_hero2.m_skillid1 != 0) {
                    c_sSkill _skill = bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(_hero2.m_skillid1);
                    c_Enumerator32 _it4 = _skill.m_buff_List.p_ObjectEnumerator();
                    while (_it4.p_HasNext()) {
                        c_sBuff _buff = _it4.p_NextObject();
                        if (_buff.m_id != 0) {
                            c_sBuffInfo _buffinfo = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(_buff.m_id);
                            if (_buffinfo.m_effectid != 0) {
                                String _buffeffect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_buffinfo.m_effectid);
                                if (_buffeffect_model.length() != 0) {
                                    if (this.m_modelMap.p_Get2(_buffinfo.m_effectid).length() != 0) {
                                        bb_.g_DPrint(_buffeffect_model + "is loaded");
                                    } else {
                                        _buffeffect_model = "buff_effect/" + _buffeffect_model;
                                        this.m_modelMap.p_Add13(_buffinfo.m_effectid, _buffeffect_model);
                                        _filejsonlist = (_filejsonlist + _buffeffect_model) + ".json,";
                                    }
                                } else {
                                    bb_std_lang.error("GetNeedLoadRes buffeffect_model is null");
                                }
                            }
                        }
                    }
                }
                if (_hero2.m_skillid2 != 0) {
                    c_sSkill _skill2 = bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(_hero2.m_skillid2);
                    c_Enumerator32 _it5 = _skill2.m_buff_List.p_ObjectEnumerator();
                    while (_it5.p_HasNext()) {
                        c_sBuff _buff2 = _it5.p_NextObject();
                        if (_buff2.m_id != 0) {
                            c_sBuffInfo _buffinfo2 = bb_base_scene.g_baseCfgInfo.m_buffMap.p_Get2(_buff2.m_id);
                            if (_buffinfo2.m_effectid != 0) {
                                String _buffeffect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(_buffinfo2.m_effectid);
                                if (_buffeffect_model2.length() != 0) {
                                    if (this.m_modelMap.p_Get2(_buffinfo2.m_effectid).length() != 0) {
                                        bb_.g_DPrint(_buffeffect_model2 + "is loaded");
                                    } else {
                                        _buffeffect_model2 = "buff_effect/" + _buffeffect_model2;
                                        this.m_modelMap.p_Add13(_buffinfo2.m_effectid, _buffeffect_model2);
                                        _filejsonlist = (_filejsonlist + _buffeffect_model2) + ".json,";
                                    }
                                } else {
                                    bb_std_lang.error("GetNeedLoadRes buffeffect_model is null");
                                }
                            }
                        }
                    }
                }
                // Talent ids of zero or below are ignored. A positive id with no talent entry
                // raises an error.
                c_Enumerator18 _it6 = _hero2.m_skilltalent.p_ObjectEnumerator();
                while (_it6.p_HasNext()) {
                    int _key2 = _it6.p_NextObject();
                    if (_key2 > 0) {
                        c_sTalent _talent = bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(_key2);
                        if (_talent != null) {
                            // m_isshow gates only m_effect; the two talenteffect lists below are
                            // scanned regardless.
                            if (_talent.m_isshow != 0) {
                                // m_effect is a comma-separated id list. Each item is trimmed and
                                // parsed, and only values above zero are used. For example, "12,
                                // 0,7" yields 12 and 7.
                                String[] _arr = bb_std_lang.split(_talent.m_effect, ",");
                                int _i2 = 0;
                                while (_i2 <= bb_std_lang.length(_arr) - 1) {
                                    if (bb_std_lang._StringToInteger(_arr[_i2].trim()) > 0) {
                                        String _talenteffect_model = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(_arr[_i2].trim()));
                                        if (_talenteffect_model.length() != 0) {
                                            if (this.m_modelMap.p_Get2(bb_std_lang._StringToInteger(_arr[_i2].trim())).length() != 0) {
                                                bb_.g_DPrint(_talenteffect_model + "is loaded");
                                            } else {
                                                _talenteffect_model = "buff_effect/" + _talenteffect_model;
                                                this.m_modelMap.p_Add13(bb_std_lang._StringToInteger(_arr[_i2].trim()), _talenteffect_model);
                                                _filejsonlist = (_filejsonlist + _talenteffect_model) + ".json,";
                                            }
                                        } else {
                                            bb_std_lang.error("GetNeedLoadRes talenteffect_model is null");
                                        }
                                    }
                                    _i2++;
                                }
                            }
                            // _j selects m_talenteffect1 on the first pass and m_talenteffect2 on
                            // the second, with the same parsing as m_effect.
                            int _j = 1;
                            while (_j <= 2) {
                                String[] _arr2 = bb_std_lang.emptyStringArray;
                                if (_j == 1) {
                                    _arr2 = bb_std_lang.split(_talent.m_talenteffect1, ",");
                                } else {
                                    _arr2 = bb_std_lang.split(_talent.m_talenteffect2, ",");
                                }
                                int _i3 = 0;
                                while (_i3 <= bb_std_lang.length(_arr2) - 1) {
                                    if (bb_std_lang._StringToInteger(_arr2[_i3].trim()) > 0) {
                                        String _talenteffect_model2 = bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(bb_std_lang._StringToInteger(_arr2[_i3].trim()));
                                        if (_talenteffect_model2.length() != 0) {
                                            if (this.m_modelMap.p_Get2(bb_std_lang._StringToInteger(_arr2[_i3].trim())).length() != 0) {
                                                bb_.g_DPrint(_talenteffect_model2 + "is loaded");
                                            } else {
                                                _talenteffect_model2 = "buff_effect/" + _talenteffect_model2;
                                                this.m_modelMap.p_Add13(bb_std_lang._StringToInteger(_arr2[_i3].trim()), _talenteffect_model2);
                                                _filejsonlist = (_filejsonlist + _talenteffect_model2) + ".json,";
                                            }
                                        } else {
                                            bb_std_lang.error("GetNeedLoadRes talenteffect_model is null");
                                        }
                                    }
                                    _i3++;
                                }
                                _j++;
                            }
                        } else {
                            bb_std_lang.error("GetNeedLoadRes talent is null");
                        }
                    }
                }
            }
            _i++;
        }
        // Logs every registered path, including those already listed by earlier calls.
        c_NodeEnumerator15 _it7 = this.m_modelMap.p_ObjectEnumerator();
        while (_it7.p_HasNext()) {
            bb_.g_DPrint(_it7.p_NextObject().m_value);
        }
        return _filejsonlist;
    }
}
