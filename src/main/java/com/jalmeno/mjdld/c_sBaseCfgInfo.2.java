package com.jalmeno.mjdld;

class c_sBaseCfgInfo {
    /**
     * The maps initialised to null here are dereferenced by p_AddItem and must be assigned before
     * it runs.
     */
    c_IntMap8 m_heroDataMap=null;
    c_IntMap9 m_heroMap=new c_IntMap9().m_IntMap_new();
    c_IntMap7 m_heroFragmentDataMap=null;
    c_IntMap18 m_heroFragmentMap=new c_IntMap18().m_IntMap_new();
    c_IntMap7 m_eFragmentDataMap=null;
    c_IntMap20 m_eFragmentMap=new c_IntMap20().m_IntMap_new();
    c_IntMap7 m_consumableMap=null;
    c_IntMap23 m_equipDataMap=null;
    c_IntMap24 m_treasureDataMap=null;
    c_IntMap7 m_giftDataMap=null;
    c_IntMap32 m_equipMap=new c_IntMap32().m_IntMap_new();
    c_IntMap33 m_itemMap=new c_IntMap33().m_IntMap_new();
    c_IntMap34 m_treasureMap=new c_IntMap34().m_IntMap_new();
    c_IntMap35 m_giftMap=new c_IntMap35().m_IntMap_new();
    // Parses "Type:id:num[:onlyid]" into an item description.
    // Types: 0 hero, 1 equipment, 2 equipment fragment, 3 treasure, 4 item, 5 gift, 6 hero fragment, 7 unknown, 8 property.
    public final c_sItemStrInfo p_GetItemStrInfo(String t_str,boolean t_is_only_id){
        c_sItemStrInfo t_info=new c_sItemStrInfo().m_sItemStrInfo_new();
        // Field 3 is read only for Hero, Treasure and Equipment, and only when t_is_only_id is
        // set. Every other type forces onlyid to 0.
        String[] t_arr=bb_std_lang.split(t_str,":");
        String t_type_str=t_arr[0];
        // The type name must match exactly, because compareTo is case-sensitive and the type field
        // is not trimmed.
        if(t_type_str.compareTo("Hero")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=0;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            if(t_is_only_id){
                t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
            }else{
                t_info.m_onlyid=0;
            }
            c_sHero t_hero=this.m_heroMap.p_Get2(t_info.m_id);
            t_info.m_name=t_hero.m_name;
            t_info.m_star=t_hero.m_star;
            // Only Hero and Item fill m_havenum. Other types keep the value set by the
            // constructor.
            t_info.m_havenum=p_GetHaveItemNum(0,t_info.m_id,true);
        }else if(t_type_str.compareTo("Treasure")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=3;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            if(t_is_only_id){
                t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
            }else{
                t_info.m_onlyid=0;
            }
            c_sTreasure t_treasure=this.m_treasureMap.p_Get2(t_info.m_id);
            t_info.m_name=t_treasure.m_name;
            t_info.m_star=t_treasure.m_star;
        }else if(t_type_str.compareTo("Equipment")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=1;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            if(t_is_only_id){
                t_info.m_onlyid=bb_std_lang._StringToInteger(t_arr[3].trim());
            }else{
                t_info.m_onlyid=0;
            }
            c_sEquipment t_equip=this.m_equipMap.p_Get2(t_info.m_id);
            t_info.m_name=t_equip.m_name;
            t_info.m_star=t_equip.m_star;
        }else if(t_type_str.compareTo("Item")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=4;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            t_info.m_onlyid=0;
            c_sItem t_item=this.m_itemMap.p_Get2(t_info.m_id);
            t_info.m_name=t_item.m_name;
            t_info.m_star=t_item.m_star;
            t_info.m_havenum=p_GetHaveItemNum(4,t_info.m_id,false);
        }else if(t_type_str.compareTo("EquipmentFragment")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=2;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            t_info.m_onlyid=0;
            c_sEquipFragment t_equip_ts=this.m_eFragmentMap.p_Get2(t_info.m_id);
            t_info.m_name=t_equip_ts.m_name;
            t_info.m_star=t_equip_ts.m_star;
        }else if(t_type_str.compareTo("HeroFragment")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=6;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            t_info.m_onlyid=0;
            c_sHeroFragment t_hero_ts=this.m_heroFragmentMap.p_Get2(t_info.m_id);
            t_info.m_name=t_hero_ts.m_name;
            t_info.m_star=t_hero_ts.m_star;
        }else if(t_type_str.compareTo("Gift")==0){
            t_info.m_id=bb_std_lang._StringToInteger(t_arr[1].trim());
            t_info.m_type=5;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            t_info.m_onlyid=0;
            c_sGift t_gift=this.m_giftMap.p_Get2(t_info.m_id);
            t_info.m_name=t_gift.m_name;
            t_info.m_star=t_gift.m_star;
        }else if(t_type_str.compareTo("Property")==0){
            t_info.m_id=0;
            t_info.m_type=8;
            t_info.m_num=bb_std_lang._StringToInteger(t_arr[2].trim());
            t_info.m_onlyid=0;
            // For Property, field 1 is the property name rather than an id. The star is fixed at
            // 50.
            t_info.m_name=t_arr[1];
            t_info.m_star=50;
        }else{
            // An unrecognised type yields a zero-count placeholder instead of failing.
            t_info.m_id=0;
            t_info.m_type=7;
            t_info.m_num=0;
            t_info.m_onlyid=0;
            t_info.m_name="未知道具";
            t_info.m_star=0;
        }
        return t_info;
    }
    public final int p_AddItem(int t_type,int t_id,int t_only_id,int t_num){
        // Types other than 0 are gated by the package slot table at index type-1. A slot of -1
        // drops the grant silently. Every path returns 0, so the caller cannot tell a drop from a
        // success.
        if(t_type!=0 && bb_form_package.g_item_data_arr[t_type-1]==-1){
            return 0;
        }else{
            if(t_type==0){
                c_sGameProperty t_property=new c_sGameProperty().m_sGameProperty_new();
                t_property.p_SetIntValue("hero_only_id",t_only_id,0);
                t_property.p_SetIntValue("heroid",t_id,0);
                t_property.p_SetIntValue("hero_level",1,0);
                t_property.p_SetIntValue("hero_exp",0,0);
                t_property.p_SetIntValue("hero_position",0,0);
                t_property.p_SetIntValue("is_character",0,0);
                t_property.p_SetIntValue("is_lock",0,0);
                t_property.p_SetIntValue("lock_talent_num",0,0);
                t_property.p_SetIntValue("impression_exp",0,0);
                t_property.p_SetIntValue("impression_lv",0,0);
                t_property.p_SetIntValue("hero_price",0,0);
                // Heroes, equipment and treasures are stored one record per only_id. Fragments,
                // items and gifts are stacked counts keyed by id, where only_id is ignored.
                this.m_heroDataMap.p_Add9(t_only_id,t_property);
                c_sHero t_hero=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_id);
                if(t_hero!=null){
                    // Heroes of star 40 and up enter the favorite list. The lookup first keeps the
                    // id from being added twice.
                    if(t_hero.m_star/10>=4){
                        c_Node41 t_hf_node=bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_FindNode2(t_id);
                        if(t_hf_node==null){
                            bb_base_scene.g_baseCfgInfo.m_heroFavoriteIdMap.p_Add8(t_id,t_id);
                        }
                    }
                }

            }else if(t_type==1){
                c_gEquipFormationInfo t_equip=new c_gEquipFormationInfo().m_gEquipFormationInfo_new();
                t_equip.m_equip_only_id=t_only_id;
                t_equip.m_equipid=t_id;
                t_equip.m_equip_position=0;
                t_equip.m_equip_level=1;
                t_equip.m_equip_exp=0;
                t_equip.m_refresh_hp=0;
                t_equip.m_refresh_atk=0;
                t_equip.m_refresh_pd=0;
                c_sEquipment t_equip_base=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_equip.m_equipid);
                // At level 1 the growth term is zero, so a new piece starts with its base stats.
                // Higher levels add Add* per level in hundredths, using integer division.
                t_equip.m_hp=t_equip_base.m_Hp+t_equip_base.m_AddHp*(t_equip.m_equip_level-1)/100;
                t_equip.m_atk=t_equip_base.m_Atk+t_equip_base.m_AddAtk*(t_equip.m_equip_level-1)/100;
                t_equip.m_pd=t_equip_base.m_Pdef+t_equip_base.m_AddPdef*(t_equip.m_equip_level-1)/100;
                t_equip.m_md=t_equip_base.m_Mdef+t_equip_base.m_AddMdef*(t_equip.m_equip_level-1)/100;
                this.m_equipDataMap.p_Add31(t_only_id,t_equip);
            }else if(t_type==3){
                c_gTreasureFormationInfo t_ts_info=new c_gTreasureFormationInfo().m_gTreasureFormationInfo_new();
                t_ts_info.m_ts_only_id=t_only_id;
                t_ts_info.m_ts_id=t_id;
                t_ts_info.m_ts_eq_pos=0;
                t_ts_info.m_ts_level=1;
                t_ts_info.m_ts_exp=0;
                c_sTreasure t_info_cfg=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_ts_info.m_ts_id);
                c_ValueEnumerator17 t_=t_info_cfg.m_Bonuses.p_Values().p_ObjectEnumerator();
                while(t_.p_HasNext()){
                    c_sBonuse t_bonus=t_.p_NextObject();
                    // A new treasure is level 1, so only bonuses that open at level 1 or lower
                    // apply. Each adds val + (level - openlv) * valadd, truncated to int.
                    if(t_bonus.m_openlv<=t_ts_info.m_ts_level){
                        // Several bonuses with the same property are summed into one entry.
                        if(t_ts_info.m_property_map.p_Contains3(t_bonus.m_pro)){
                            float t_value=t_ts_info.m_property_map.p_Get(t_bonus.m_pro);
                            t_ts_info.m_property_map.p_Update6(t_bonus.m_pro,(int)(t_bonus.m_val+t_value+(t_ts_info.m_ts_level-t_bonus.m_openlv)*t_bonus.m_valadd));
                        }else{
                            t_ts_info.m_property_map.p_Add26(t_bonus.m_pro,(int)(t_bonus.m_val+(t_ts_info.m_ts_level-t_bonus.m_openlv)*t_bonus.m_valadd));
                        }
                    }
                }
                this.m_treasureDataMap.p_Add32(t_only_id,t_ts_info);
            }else if(t_type==2){
                c_Node41 t_item_node=this.m_eFragmentDataMap.p_FindNode2(t_id);
                if(t_item_node!=null){
                    int t_foot=t_item_node.p_Value();
                    this.m_eFragmentDataMap.p_Update4(t_id,t_foot+t_num);
                }else{
                    this.m_eFragmentDataMap.p_Add8(t_id,t_num);
                }
            }else if(t_type==6){
                c_Node41 t_item_node=this.m_heroFragmentDataMap.p_FindNode2(t_id);
                if(t_item_node!=null){
                    int t_foot=t_item_node.p_Value();
                    this.m_heroFragmentDataMap.p_Update4(t_id,t_foot+t_num);
                }else{
                    this.m_heroFragmentDataMap.p_Add8(t_id,t_num);
                }
                // The red point is shown only while the game scene with id 6 is active, because
                // the scene is cast to c_sCityScene.
                if(bb_base_scene.g_basePublic.p_HeroFragmentEnough() && bb_base_scene.g_game.m_gameScene.m_sceneId==6){
                    bb_std_lang.as(c_sCityScene.class,bb_base_scene.g_game.m_gameScene).p_ShowRedPoint(10008,"有碎片已集齐，可以合成英雄了！");
                }
            }else if(t_type==4){
                c_Node41 t_item_node=this.m_consumableMap.p_FindNode2(t_id);
                if(t_item_node!=null){
                    int t_foot2=t_item_node.p_Value();
                    this.m_consumableMap.p_Update4(t_id,t_foot2+t_num);
                }else{
                    this.m_consumableMap.p_Add8(t_id,t_num);
                }
                // Only these item ids are reported to gmarket, with the last recorded reason.
                if(t_id==3007 || t_id==3008 || t_id==3004 || t_id==3005){
                    bb_base_scene.g_gmarket.p_OnItemGet(String.valueOf(t_id),"GameItem",t_num,bb_base_scene.g_gmarket.p_GetLastReason());
                    bb_.g_WriteLog("gmarket.OnItemGet itemid="+String.valueOf(t_id)+"  type=GameItem  num="+String.valueOf(t_num)+"  reasone="+bb_base_scene.g_gmarket.p_GetLastReason(),false);
                }
            }else if(t_type==5){
                c_Node41 t_item_node=this.m_giftDataMap.p_FindNode2(t_id);
                if(t_item_node!=null){
                    int t_foot=t_item_node.p_Value();
                    this.m_giftDataMap.p_Update4(t_id,t_foot+t_num);
                }else{
                    this.m_giftDataMap.p_Add8(t_id,t_num);
                }
            }
            return 0;
        }
    }
    public final int p_GetColorIdByStar(int t_star){
        // Stars 0–29 all map to colour 1, and higher tens drop by one. For example, star 45 gives
        // 4, which becomes colour 3.
        int t_color_id=t_star/10;
        if(t_color_id<3){
            t_color_id=1;
        }else{
            t_color_id-=1;
        }
        return t_color_id;
    }
    // Computes value * rate / 10000 in split parts to limit int overflow.
    public final int p_GetRatePro(int t_value,int t_rate){
        int t_base=100000;
        int t_base2=10000;
        int t_big=t_value/t_base;
        int t_small=t_value%t_base;
        int t_big_rate=t_rate/t_base2;
        int t_small_rate=t_rate%t_base2;
        int t_add_random=0;
        t_add_random+=t_big*t_big_rate*t_base;
        // This is big*100000 * small_rate / 10000, reduced to big*small_rate*10 so the full
        // product is never formed.
        t_add_random+=t_big*t_small_rate*10;
        t_add_random+=t_small*t_big_rate;
        // Only this term loses precision. Both factors are below their bases, so the product stays
        // under 1e9 and fits an int. Example: 250000 at rate 15000 gives 200000 + 100000 + 50000 +
        // 25000 = 375000.
        t_add_random+=t_small*t_small_rate/t_base2;
        return t_add_random;
    }
}
