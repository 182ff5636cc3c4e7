/*
 * Drives the hero detail screen for one owned hero at a time, chosen by m_hero_onlyid and read
 * from the shared bb_base_scene.g_baseCfgInfo maps. Setup waits until both the equipment and the
 * treasure data are loaded: p_UIInit and p_OnRecvItemGetAll2 each record a loaded type in
 * m_data_list, and p_InitFormUI2 runs once that list holds two entries. p_InitFormUI2 binds the
 * widgets by name, then fills in the name, level, experience bar, stars, race icon, animated
 * sprite, equipped item icons and, for heroes above three stars, an illustration. Clicks and
 * checkbox changes are routed by their m_Tag strings through p_OnUIClick and p_OnUIChange, which
 * open equipment forms, tips, the strengthen form, a stacked detail panel or the talent unlock
 * panel. Server replies come back through the p_OnRecv* methods, which update the shared maps and
 * rebuild the affected icons and panels.
 */
package com.jalmeno.mjdld;

class c_gHeroForm extends c_gBaseForm{
    /**
     * Item icons now shown in the equipment slots, keyed by the item's only-id. p_CreateHeroEquip
     * discards any icon already stored under the same id before adding a new one, so each id has
     * at most one icon. The map is created in p_UIInit and cleared and set to null in
     * p_OnUIDiscard.
     */
    c_IntMap53 m_elist=null;
    /**
     * Records which item data types have been loaded: 0 for equipment and 2 for treasure. The form
     * is built only after this list holds more than one entry.
     */
    c_List30 m_data_list=null;
    c_sObject m_hero_form_pro=null;
    c_sObject m_property_detail_page=null;
    c_sObject m_hero_information_group=null;
    c_sLayer m_img_show_group=null;
    c_sButton m_lock_icon_btn=null;
    c_sButton m_strengthen_btn=null;
    c_sButton m_one_key_equip_btn=null;
    c_sCheckBox m_lock_btn=null;
    c_sCheckBox m_hero_illustrate_btn=null;
    c_sCheckBox m_detail_property_btn=null;
    c_sButton m_left_btn=null;
    c_sButton m_right_btn=null;
    c_sLayer m_exp_group=null;
    c_sAtlasLabel m_hero_star_atlas=null;
    c_sAtlasLabel m_power=null;
    c_sLabel m_hero_name=null;
    c_sLabel m_exp_value=null;
    c_sLabel m_hero_level=null;
    c_sImage m_img_mo=null;
    c_sImage m_img_xian=null;
    c_sImage m_img_ren=null;
    c_sImage m_img_yao=null;
    c_sImage m_img_show_bg1=null;
    c_sImage m_img_show_bg2=null;
    /**
     * p_InitFormUI2 fills indexes 0 to 3 with the four race images, and p_InitRace shows the image
     * at index race-1.
     */
    c_sImage[] m_race_arr=new c_sImage[5];
    c_sObject m_weapon_group=null;
    c_sObject m_boot_group=null;
    c_sObject m_magic_weapon_group=null;
    c_sObject m_helmet_group=null;
    c_sObject m_corselet_group=null;
    c_sObject m_mount_group=null;
    c_sObject m_strengthen_label=null;
    c_sObject m_lock_check_label=null;
    c_sObject m_one_key_equip_albel=null;
    c_sObject m_hero_illustrate_label=null;
    c_sObject m_detail_property_label=null;
    c_sObject m_button_label_group=null;
    c_sObject m_hero_sprite_group=null;
    c_sLayer m_herodetail=null;
    c_sLayer m_heroItemlayer=null;
    c_sLayer m_detailList=null;
    /**
     * Full pixel width of the experience bar, read once at setup; p_ShowExpEffect scales the bar
     * against this width.
     */
    int m_exp_w=0;
    /**
     * Instance id of the hero being shown; it is the key into g_baseCfgInfo.m_heroDataMap for
     * level, experience, position, lock and talent fields.
     */
    int m_hero_onlyid=0;
    c_sHero m_hero_info=null;
    c_sSprite m_human=null;
    c_sCocoStudioAnimation m_human_resfile=null;
    /**
     * Slot number of the item being worked on, from 1 to 6 as mapped in p_CreateHeroEquip. Places
     * above 4 are treated as treasure (item type 3) and the rest as equipment (item type 1).
     */
    int m_curr_place=0;
    /**
     * Hero star count derived as m_star/10 with integer division; for example, a config star value
     * of 45 gives 4. It gates the illustration (above 3) and picks the description colour.
     */
    int m_star_level=0;
    c_sAtlasLabel m_talent_star_num=null;
    c_sImage m_img_illustrate=null;
    /**
     * Sorted list of every owned hero's data record, built by p_RefreshOrder; p_ChangeHero pages
     * through it with the left and right buttons.
     */
    c_gHeroSortList m_herodataOrderList=null;
    /**
     * Small state machine for a guide step. p_OnUIEvent moves it from 0 to 1 on event 16,
     * p_OnUIRender moves it to 2 once the strengthen button's normal image has a positive real x,
     * and p_OnUIUpdate moves it to 3 and fires the guide step exactly once.
     */
    int m_isStrBtnFirstShow=0;
    /**
     * True once the illustration image reports that it has loaded. p_OnUIUpdate polls for this,
     * and p_CreateImgIllustrate resets it so that the next load is scaled again.
     */
    boolean m_img_loaded=false;
    c_gHeroStrengthenForm m_strengthen_form=null;
    /**
     * Only-id of the item whose tip is open, or -1 when the change-equipment form was opened from
     * an empty slot click. p_RefreshEquipData uses it to decide between a plain equip and a swap.
     */
    int m_curr_eid=-1;
    boolean m_tips_show=false;
    /**
     * Comma-separated item ids chosen by p_GetBestEquips for one-key equip. Entry i belongs to
     * place i+1, and "0" means that slot is left alone. It is kept here until the server confirms
     * and p_OnekeyEquipUI applies it.
     */
    String m_onekey_equips="";
    c_Font m_lbFont=null;
    c_List29 m_lbcomboList=(new c_List29()).m_List_new();
    c_sLayer m_heroDeslayer=null;
    c_List28 m_itemlayerList=(new c_List28()).m_List_new();
    c_sLabel m_lbherodes=null;
    c_sLayer m_heroProlayer=null;
    c_sLabel m_lbHp=null;
    c_sLabel m_lbAtk=null;
    c_sLabel m_lbdef=null;
    c_sLabel m_lbmagdef=null;
    c_List29 m_lbskillList=(new c_List29()).m_List_new();
    c_sLayer m_heroSkilllayer=null;
    c_sLayer m_herofetterlayer=null;
    c_List29 m_lbherotalList=(new c_List29()).m_List_new();
    c_sLabel m_lbunlock=null;
    c_sLayer m_herotallayer=null;
    /**
     * Set to 2 while the talent panel is open and to 1 when it is closed through the talent_close
     * tag.
     */
    int m_heroform_stat=0;
    c_sLayer m_talent_layer=null;
    c_List34 m_talentItemList=(new c_List34()).m_List_new();
    c_sSprite m_talent_human=null;
    c_sLayer m_talent_right_panel=null;
    c_sLayer m_talent_bottom_panel=null;
    c_sLabel m_talent_txt_isFull=null;
    c_sButton m_btn_jiesuo=null;
    c_sLabel m_txt_unlock=null;
    c_sLabel m_talent_name=null;
    c_sLabel m_talent_des=null;
    c_sLabel m_talent_need_lv=null;
    /**
     * Item strings split from a talent's cost list in p_ShowItems, one entry per required item.
     */
    String[] m__text=bb_std_lang.emptyStringArray;
    c_sLayer m_talent_list_view=null;
    String m__txt="";
    String m_title1="";
    String m_title2="";
    c_sButton m_talent_btn_close=null;
    c_sLabel m_talent_hero_name=null;
    c_sLabel m_talent_hero_lv=null;
    c_sLabel m_talent_eff_des=null;
    c_sLayer m_hero_ani_layer=null;
    c_sLabel m_txt_eff=null;
    /**
     * Chained constructor: it runs the base form setup and returns this, so the object can be
     * built and used in one expression.
     */
    public final c_gHeroForm m_gHeroForm_new(){
        super.m_gBaseForm_new();
        return this;
    }
    /**
     * Builds the hero's animated sprite inside m_hero_sprite_group. The previous sprite and its
     * animation resource are discarded first, so switching heroes replaces them instead of
     * stacking new ones. p_CreateTalentSprite reuses m_human_resfile, so this method must run
     * before the talent panel is built.
     */
    public final int p_CreateSprite(){
        if(m_human!=null){
            m_human.p_Discard();
            m_human=null;
        }
        if(m_human_resfile!=null){
            m_human_resfile.p_Discard();
            m_human_resfile=null;
        }
        // The animation file name comes from the config filename map, looked up by the hero's
        // model id, and is placed under hero_ani/ with a .json suffix.
        String t_jstr="hero_ani/"+bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(m_hero_info.m_model)+".json";
        m_human_resfile=(new c_sCocoStudioAnimation()).m_sCocoStudioAnimation_new();
        m_human_resfile.p_Add3(t_jstr);
        m_human=(new c_sSprite()).m_sSprite_new();
        m_human.p_Create11(m_hero_sprite_group,0,0,m_human_resfile,"","");
        // Starts the looping "stand" action, enlarges the sprite by 1.4 on both axes and centres
        // it at 50% of the group in both directions.
        m_human.p_SetAction("stand",true);
        m_human.p_SetTouchable(true,false);
        m_human.p_SetScale(1.4f,1.4f);
        m_human.p_PercentX2(50.0f);
        m_human.p_PercentY2(50.0f);
        m_human.p_SetHandle3(1);
        return 0;
    }
    /**
     * Updates the experience bar and its text. t_value is extra experience added on top of the
     * stored amount, so a caller can preview a gain; the form's own callers pass 0.
     */
    public final int p_ShowExpEffect(int t_value){
        // A hero whose level is at or above the number of entries in the Hero_UpExp table counts
        // as maxed: the bar is drawn at full width and the text reads "max".
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level")>=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Count()){
            m_exp_group.p_Width2(((float)(m_exp_w)));
            m_exp_value.p_Text2("max");
        }else{
            int t_level=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level");
            int t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp.p_Get2(t_level);
            int t_curr_exp=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_exp");
            // The player character reads its threshold from the Player_Exp table at level+1 and
            // its current experience from the account's Exp property instead of from the hero
            // record.
            if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")>0){
                t_up_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Player_Exp.p_Get2(t_level+1);
                t_curr_exp=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Exp");
            }else{
                // Other heroes scale the base threshold by an aptitude coefficient computed with
                // integer division. For example, a table value of 15000 gives a coefficient of 15,
                // so a base of 500 becomes 500*15/10 = 750. Any fraction below 1000 in the table
                // value is dropped.
                int t_up_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Hero_UpExp_Arg.p_Get(String.valueOf(m_hero_info.m_aptitude))/1000;
                t_up_exp=t_up_exp*t_up_exp_coe/10;
            }
            // The bar animates over 200 ms to m_exp_w*(current+t_value)/threshold. For example,
            // with a 300 px bar, 250 experience and a threshold of 750, it goes to 100 px.
            m_exp_group.p_TransWidth(((float)(m_exp_w*1.0f*(t_curr_exp+t_value))/((float)(t_up_exp))),200,true);
            m_exp_value.p_Text2(String.valueOf(t_curr_exp+t_value)+"/"+String.valueOf(t_up_exp));
        }
        return 0;
    }
    /**
     * Creates or replaces the icon for one item in its slot. t__place of -1 means "use
     * m_curr_place", which is how p_OnRecvSetEquip calls it.
     */
    public final int p_CreateHeroEquip(int t__eid,int t__place){
        if(t__place==-1){
            t__place=m_curr_place;
        }
        c_sObject t_icon_content=null;
        c_gItem t__item=(new c_gItem()).m_gItem_new();
        int t_type=0;
        // Places 5 and 6 are treasures (item type 3) and places 1 to 4 are equipment (item type
        // 1). The same split is used in p_ShowTips2, p_OpenChangeEquipForm and p_RefreshEquipData.
        if(t__place>4){
            t_type=3;
        }else{
            t_type=1;
        }
        int placeSel=t__place;
        if(placeSel==1){
            t_icon_content=m_weapon_group;
        }else if(placeSel==2){
            t_icon_content=m_helmet_group;
        }else if(placeSel==3){
            t_icon_content=m_corselet_group;
        }else if(placeSel==4){
            t_icon_content=m_boot_group;
        }else if(placeSel==5){
            t_icon_content=m_magic_weapon_group;
        }else if(placeSel==6){
            t_icon_content=m_mount_group;
        }
        // Discards any icon already stored for this id, so that re-equipping or upgrading the same
        // item does not leave a second icon behind.
        if(m_elist.p_Contains2(t__eid)){
            m_elist.p_Get2(t__eid).p_Discard();
            m_elist.p_Remove6(t__eid);
        }
        t__item.p_CreateItem(t_icon_content,t_type,t__eid,88,88,1,false,20,true,false,0,true,true);
        // The tag encodes the id and place as "eitem#<id>#<place>". p_OnUIClick splits it on '#'
        // to reopen the tip for this item, so the format must stay in step with that parser.
        t__item.m_Tag="eitem#"+String.valueOf(t__eid)+"#"+String.valueOf(t__place);
        t__item.p_SetHandle3(1);
        t__item.p_PercentX2(50.0f);
        t__item.p_PercentY2(50.0f);
        t__item.p_SetTouchable(true,false);
        t__item.p_SetEventDelegate(this,0);
        // The new icon is stored under its only-id so that p_RefreshEitemLv, p_RefreshTRefineLv
        // and p_ChangeHero can find it again.
        m_elist.p_Add66(t__eid,t__item);
        return 0;
    }
    /**
     * Builds the slot icons for the current hero from the shared equipment and treasure records.
     * Only heroes in formation positions 1 to 9 can hold items, so any other position returns
     * without creating icons.
     */
    public final int p_InitEquip(){
        int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
        if(t_pos==0 || t_pos>9){
            return 0;
        }
        // Every equipment record whose position matches the hero's gets an icon. Its slot comes
        // from the equipment config's Place, looked up by equipment id.
        c_ValueEnumerator9 t_=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_gEquipFormationInfo t_node=t_.p_NextObject();
            if(t_node.m_equip_position==t_pos){
                c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_node.m_equipid);
                p_CreateHeroEquip(t_node.m_equip_only_id,t_equip_info.m_Place);
            }
        }
        // Treasures are matched in the same way using their own position field, with the slot
        // taken from the treasure config.
        c_ValueEnumerator10 treasureEnum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
        while(treasureEnum.p_HasNext()){
            c_gTreasureFormationInfo treasureNode=treasureEnum.p_NextObject();
            if(treasureNode.m_ts_eq_pos==t_pos){
                c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(treasureNode.m_ts_id);
                p_CreateHeroEquip(treasureNode.m_ts_only_id,t_tinfo.m_Place);
            }
        }
        return 0;
    }
    /**
     * Shows only the race image at index t_value-1 and hides the others. For example, a race value
     * of 2 shows index 1. A value outside 1 to 4 hides all four images.
     */
    public final int p_InitRace(int t_value){
        for(int t_i=0;t_i<4;t_i=t_i+1){
            if(t_i==t_value-1){
                m_race_arr[t_i].p_Show();
            }else{
                m_race_arr[t_i].p_Hide();
            }
        }
        return 0;
    }
    /**
     * The star atlas draws one glyph per "0" character, so the string is the star level repeated;
     * for example, 4 stars gives "0000".
     */
    public final int p_ShowStar(int t__type){
        String t_star_str="";
        for(int t_i=0;t_i<m_star_level;t_i=t_i+1){
            t_star_str+="0";
        }
        // Type 2 writes to the talent panel's star label, which exists only after p_CreateTalent
        // has bound it. Every other type writes to the main star atlas.
        if(t__type==2){
            m_talent_star_num.p_Text2(t_star_str);
        }else{
            m_hero_star_atlas.p_Text2(t_star_str);
        }
        return 0;
    }
    /**
     * Computes a sort key for every owned hero and sorts the paging list by that key. The key is a
     * formation bonus plus aptitude*1000 plus level. For example, a hero in formation with
     * aptitude 12 and level 30 gets 100000+12000+30 = 112030, while an undeployed hero with
     * aptitude 15 and level 80 gets 15080.
     */
    public final int p_RefreshOrder(){
        if(m_herodataOrderList==null){
            m_herodataOrderList=(new c_gHeroSortList()).m_gHeroSortList_new();
        }
        c_ValueEnumerator4 t_=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sGameProperty t_node=t_.p_NextObject();
            c_sHero t_hinfo=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_node.p_GetIntValue("heroid"));
            // heroes placed in the formation (positions 1-9) get a sort bonus
            int t_posNum=0;
            if(t_node.p_GetIntValue("hero_position")>0 && t_node.p_GetIntValue("hero_position")<10){
                t_posNum=100000;
            }
            t_node.p_SetIntValue("sortid",t_posNum+t_hinfo.m_aptitude*1000+t_node.p_GetIntValue("hero_level"),0);
            // The player character's key is overwritten with 100000000, which is above any value
            // the formula produces for realistic aptitudes, so it always sits at one end of the
            // sorted list.
            if(t_node.p_GetIntValue("is_character")==1){
                t_node.p_SetIntValue("sortid",100000000,0);
            }
            m_herodataOrderList.p_AddLast58(t_node);
            m_herodataOrderList.p_Sort(1);
        }
        return 0;
    }
    /**
     * Binds the widgets and fills the main panel for the hero whose id is the first element of
     * m_form_data. It is called only when both the equipment and the treasure data are present,
     * because p_InitEquip reads both maps.
     */
    public final int p_InitFormUI2(){
        m_hero_form_pro=p_FindByName("hero_form_pro",-2,0,0);
        m_property_detail_page=p_FindByName("hero_jiben_shuoming",-2,0,0);
        m_hero_information_group=p_FindByName("yingxiongjieshao",-2,0,0);
        c_sLayer t_imgShowGroup=bb_std_lang.as(c_sLayer.class,p_FindByName("img_show_group",-2,0,0));
        m_img_show_group=t_imgShowGroup;
        m_lock_icon_btn=bb_std_lang.as(c_sButton.class,p_FindByName("lock_icon_btn",-2,0,0));
        m_strengthen_btn=bb_std_lang.as(c_sButton.class,p_FindByName("strengthen_btn",-2,0,0));
        m_one_key_equip_btn=bb_std_lang.as(c_sButton.class,p_FindByName("one_key_equip_btn",-2,0,0));
        c_sCheckBox t_lockCheck=bb_std_lang.as(c_sCheckBox.class,p_FindByName("lock_check",-2,0,0));
        m_lock_btn=t_lockCheck;
        c_sCheckBox t_illustrateCheck=bb_std_lang.as(c_sCheckBox.class,p_FindByName("hero_illustrate_btn",-2,0,0));
        m_hero_illustrate_btn=t_illustrateCheck;
        c_sCheckBox t_detailCheck=bb_std_lang.as(c_sCheckBox.class,p_FindByName("detail_property_btn",-2,0,0));
        m_detail_property_btn=t_detailCheck;
        c_sButton t_leftBtn=bb_std_lang.as(c_sButton.class,p_FindByName("fanye_zuo",-2,0,0));
        m_left_btn=t_leftBtn;
        c_sButton t_rightBtn=bb_std_lang.as(c_sButton.class,p_FindByName("fanye_you",-2,0,0));
        m_right_btn=t_rightBtn;
        m_exp_group=bb_std_lang.as(c_sLayer.class,p_FindByName("exp_group",-2,0,0));
        m_hero_star_atlas=bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("hero_star_atlas",-2,0,0));
        m_power=bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("power",-2,0,0));
        m_hero_name=bb_std_lang.as(c_sLabel.class,p_FindByName("hero_name",-2,0,0));
        m_exp_value=bb_std_lang.as(c_sLabel.class,p_FindByName("progress_bar_group",-2,0,0));
        m_hero_level=bb_std_lang.as(c_sLabel.class,p_FindByName("hero_lv__0",-2,0,0));
        m_img_mo=bb_std_lang.as(c_sImage.class,p_FindByName("mo_img",-2,0,0));
        m_img_xian=bb_std_lang.as(c_sImage.class,p_FindByName("xian_img",-2,0,0));
        m_img_ren=bb_std_lang.as(c_sImage.class,p_FindByName("ren_img",-2,0,0));
        m_img_yao=bb_std_lang.as(c_sImage.class,p_FindByName("yao_img",-2,0,0));
        m_img_show_bg1=bb_std_lang.as(c_sImage.class,p_FindByName("img_show_bg1",-2,0,0));
        m_img_show_bg2=bb_std_lang.as(c_sImage.class,p_FindByName("img_show_bg2",-2,0,0));
        // Race image order: index 0 to 3 corresponds to race values 1 to 4 in p_InitRace.
        m_race_arr[0]=m_img_ren;
        m_race_arr[1]=m_img_yao;
        m_race_arr[2]=m_img_xian;
        m_race_arr[3]=m_img_mo;
        m_weapon_group=p_FindByName("weapon_group",-2,0,0);
        m_boot_group=p_FindByName("boot_group",-2,0,0);
        m_magic_weapon_group=p_FindByName("magic_weapon_group",-2,0,0);
        m_helmet_group=p_FindByName("helmet_group",-2,0,0);
        m_corselet_group=p_FindByName("corselet_group",-2,0,0);
        m_mount_group=p_FindByName("mount_group",-2,0,0);
        m_strengthen_label=p_FindByName("strengthen_label",-2,0,0);
        m_lock_check_label=p_FindByName("lock_check_label",-2,0,0);
        m_one_key_equip_albel=p_FindByName("one_key_equip_albel",-2,0,0);
        m_hero_illustrate_label=p_FindByName("hero_illustrate_label",-2,0,0);
        m_detail_property_label=p_FindByName("detail_property_label",-2,0,0);
        m_button_label_group=p_FindByName("button_label_group",-2,0,0);
        m_hero_sprite_group=p_FindByName("hero_sprite_group",-2,0,0);
        // Each tag is the string that p_OnUIClick or p_OnUIChange compares against; a widget whose
        // tag changes here stops reaching its handler.
        m_hero_illustrate_btn.m_Tag="hero_illustrate_btn";
        m_strengthen_btn.m_Tag="strengthen_btn";
        m_right_btn.m_Tag="right_btn";
        m_left_btn.m_Tag="left_btn";
        m_lock_icon_btn.m_Tag="lock_icon_btn";
        m_one_key_equip_btn.m_Tag="one_key_equip_btn";
        m_lock_btn.m_Tag="lock_btn";
        m_detail_property_btn.m_Tag="detail_property_btn";
        m_weapon_group.m_Tag="weapon_group";
        m_boot_group.m_Tag="boot_group";
        m_magic_weapon_group.m_Tag="magic_weapon_group";
        m_helmet_group.m_Tag="helmet_group";
        m_corselet_group.m_Tag="corselet_group";
        m_mount_group.m_Tag="mount_group";
        m_hero_illustrate_btn.p_SetEventDelegate(this,0);
        m_strengthen_btn.p_SetEventDelegate(this,0);
        m_left_btn.p_SetEventDelegate(this,0);
        m_right_btn.p_SetEventDelegate(this,0);
        m_lock_icon_btn.p_SetEventDelegate(this,0);
        m_one_key_equip_btn.p_SetEventDelegate(this,0);
        m_lock_btn.p_SetEventDelegate(this,0);
        m_detail_property_btn.p_SetEventDelegate(this,0);
        m_weapon_group.p_SetEventDelegate(this,0);
        m_boot_group.p_SetEventDelegate(this,0);
        m_magic_weapon_group.p_SetEventDelegate(this,0);
        m_helmet_group.p_SetEventDelegate(this,0);
        m_corselet_group.p_SetEventDelegate(this,0);
        m_mount_group.p_SetEventDelegate(this,0);
        c_sLayer t_detailForm=bb_std_lang.as(c_sLayer.class,p_FindByName("detail_form",-2,0,0));
        m_herodetail=t_detailForm;
        c_sLayer t_itemLayer=bb_std_lang.as(c_sLayer.class,p_FindByName("desdetail_item",-2,0,0));
        m_heroItemlayer=t_itemLayer;
        c_sLayer t_listView=bb_std_lang.as(c_sLayer.class,p_FindByName("hero_pro_listview",-2,0,0));
        m_detailList=t_listView;
        // The detail panel starts hidden and is shown only when the detail checkbox is ticked,
        // through p_ShowDetailPro.
        m_detailList.p_Hide();
        m_heroItemlayer.p_Hide();
        m_herodetail.p_Hide();
        // Captures the bar's full width before p_ShowExpEffect resizes it, so later calls can
        // scale against the original width.
        m_exp_w=(int)(m_exp_group.p_Width());
        m_hero_form_pro.p_X2(216.0f);
        m_hero_onlyid=m_form_data.p_Get2(0);
        m_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("heroid"));
        String t_hname="";
        // The player character shows the account name, while other heroes show their localised
        // config name. p_ChangeHero and p_CreateTalent use the same rule.
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")!=0){
            t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
        }else{
            t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(m_hero_info.m_name);
        }
        m_hero_name.p_Text2(t_hname);
        m_hero_level.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level")));
        // The sprite must exist before the talent panel can reuse its animation resource.
        p_CreateSprite();
        p_ShowExpEffect(0);
        p_InitEquip();
        m_power.p_Text2("1000000");
        p_InitRace(m_hero_info.m_race);
        m_star_level=m_hero_info.m_star/10;
        p_ShowStar(0);
        // Heroes above three stars get an illustration image and the illustrate checkbox starts
        // ticked. Five or more stars use the first background and exactly four uses the second.
        if(m_star_level>3){
            m_img_illustrate=(new c_sImage()).m_sImage_new();
            m_img_illustrate.p_Create2(m_img_show_group,0,0,"hero_atlas/atlas_"+String.valueOf(m_hero_info.m_model)+".jpg");
            m_img_illustrate.p_PercentX2(50.0f);
            m_img_illustrate.p_PercentY2(50.0f);
            m_hero_illustrate_btn.p_Checked(true);
            if(m_star_level>4){
                m_img_show_bg1.p_Show();
                m_img_show_bg2.p_Hide();
            }else{
                m_img_show_bg1.p_Hide();
                m_img_show_bg2.p_Show();
            }
        }else{
            m_hero_form_pro.p_X2(216.0f);
            m_hero_illustrate_btn.p_Hide();
            bb_base_form.g_base_form_global.m_position_type=2;
        }
        // Hides the illustration group's children until p_OnUIUpdate sees the image loaded; at
        // that point it scales the image and fades the group in through p_play_action2.
        p_HideChilds(m_img_show_group);
        // Builds the paging order now, so the left and right buttons have a list to move through.
        p_RefreshOrder();
        // The lock icon swaps its press and normal images to reflect the hero's is_lock flag, with
        // no click state involved.
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_lock")==1){
            m_lock_icon_btn.m__pressImage.p_Show();
            m_lock_icon_btn.m__normalImage.p_Hide();
        }else{
            m_lock_icon_btn.m__pressImage.p_Hide();
            m_lock_icon_btn.m__normalImage.p_Show();
        }
        // The player character cannot be strengthened, so the button is hidden for it.
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")!=0){
            m_strengthen_btn.p_Hide();
        }else{
            m_strengthen_btn.p_Show();
        }
        p_Show();
        return 0;
    }
    @Override
    public final int p_UIInit(String t_name){
        m_elist=(new c_IntMap53()).m_IntMap_new();
        m_data_list=(new c_List30()).m_List_new();
        m_ui_layer.p_CreateUI(this,"ying_xiong_shu_xing_1.json",null,true);
        m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
        m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
        c_sButton t_closeBtn=bb_std_lang.as(c_sButton.class,p_FindByName("guan_bi",-2,0,0));
        m_closeButton=t_closeBtn;
        // A cached value of -1 in g_item_data_arr means that data type has not been fetched. The
        // method then sends a request and waits for p_OnRecvItemGetAll2; otherwise it records the
        // type as already available.
        if(bb_form_package.g_item_data_arr[0]==-1){
            bb_base_scene.g_gamenet.p_SendGetEquip();
        }else{
            m_data_list.p_AddLast30(0);
        }
        if(bb_form_package.g_item_data_arr[2]==-1){
            bb_base_scene.g_gamenet.p_SendGetTreasure();
        }else{
            m_data_list.p_AddLast30(2);
        }
        // With both types already cached the list holds two entries and the form builds at once.
        // Otherwise the build happens when the last reply arrives.
        if(m_data_list.p_Count()>1){
            p_InitFormUI2();
        }
        return 0;
    }
    @Override
    public final int p_OnUILoadResource(){
        // Queues both layouts this form uses, the main form and the talent unlock panel, so that
        // p_CreateTalent can load its layout later without a separate request.
        bb_resourcequeue.g_CreateResourceQueue(this,"hero_form",String.valueOf("ying_xiong_shu_xing_1.json,jiesuo_tianfu_"+"1.json"),true);
        return 0;
    }
    @Override
    public final int p_OnUIRender(){
        // Second step of the guide state: it moves on only after the strengthen button has been
        // placed at a positive x, meaning it has a real screen position.
        if(m_isStrBtnFirstShow==1 && m_strengthen_btn!=null && m_strengthen_btn.m__normalImage.m__realX>0.0f){
            m_isStrBtnFirstShow=2;
        }
        return 0;
    }
    /**
     * Slides the main property panel and, if it is open, the strengthen form's panel between two
     * layouts. Showing moves the property panel to 45% and the strengthen panel to its m_ui_layerX
     * with event 1007. Hiding moves the property panel back to x 216 and the strengthen panel to
     * m_ui_layerCX with event 1006.
     */
    public final int p_play_action2(boolean t_isShow){
        m_strengthen_form=bb_std_lang.as(c_gHeroStrengthenForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form"));
        if(t_isShow){
            // The illustration group fades only once its image has loaded, so the fade never shows
            // an unscaled image.
            if(m_img_loaded){
                p_UITransAlpha(m_img_show_group,true);
            }
            m_hero_form_pro.p_TransPercentX(45,200,true);
            if(m_strengthen_form!=null && m_strengthen_form.m_strengthen_form_panel!=null){
                m_strengthen_form.m_strengthen_form_panel.p_TransX(m_strengthen_form.m_ui_layerX,200,true).p_SetEvent4(1007,m_strengthen_form);
            }
            // The shared position type records which layout is active: 1 for shown and 2 for
            // hidden. p_CreateTalent reads it to place the talent panel.
            bb_base_form.g_base_form_global.m_position_type=1;
        }else{
            if(m_img_loaded){
                p_UITransAlpha(m_img_show_group,false);
            }
            m_hero_form_pro.p_TransX(216,200,true);
            if(m_strengthen_form!=null && m_strengthen_form.m_strengthen_form_panel!=null){
                m_strengthen_form.m_strengthen_form_panel.p_TransX(m_strengthen_form.m_ui_layerCX,200,true).p_SetEvent4(1006,m_strengthen_form);
            }
            bb_base_form.g_base_form_global.m_position_type=2;
        }
        // A 250 ms wait, longer than the 200 ms slides, follows the movement and then raises an
        // event on this form.
        m_hero_form_pro.p_TransWait(250).p_SetEvent5(this);
        return 0;
    }
    @Override
    public final int p_OnUIUpdate(){
        // Polls once per frame until the illustration finishes loading, then stretches it to fill
        // the group minus 20 px on each axis. For example, a 400x500 group and an 800x1000 image
        // give scales of 0.475 and 0.48.
        if(!m_img_loaded){
            if(m_img_illustrate==null){
                return 0;
            }
            m_img_loaded=m_img_illustrate.m__loaded;
            if(m_img_loaded){
                m_img_illustrate.p_SetScale(((float)(m_img_show_group.p_Width()-20.0f)/m_img_illustrate.p_Width()),((float)(m_img_show_group.p_Height()-20.0f)/m_img_illustrate.p_Height()));
                p_play_action2(true);
            }
        }
        // Third step of the guide state: fires the guide step once and then moves the state to 3,
        // so it does not fire again.
        if(m_isStrBtnFirstShow==2){
            m_isStrBtnFirstShow=3;
            bb_base_scene.g_game.m_guideScene.p_GuideStep5_9();
        }
        return 0;
    }
    /**
     * Opens the item tip for a slot icon and remembers the item and place, so that a later swap
     * through p_RefreshEquipData knows which item to replace. The tip data is [item id, item type,
     * t_eheroid], where the type is 3 for places above 4 and 1 otherwise.
     */
    public final int p_ShowTips2(int t_eid,int t_place,int t_eheroid){
        m_curr_eid=t_eid;
        m_curr_place=t_place;
        c_List30 t_data=(new c_List30()).m_List_new();
        t_data.p_AddLast30(m_curr_eid);
        if(t_place>4){
            t_data.p_AddLast30(3);
        }else{
            t_data.p_AddLast30(1);
        }
        t_data.p_AddLast30(t_eheroid);
        m_tips_show=true;
        c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_CreateTips(this,-1,-1,1,1,t_data));
        if(t_form!=null && !t_form.p_IsVisible()){
            t_form.p_Show();
        }
        // Slides into the shown layout and hides the illustration group so that the tip has room.
        // p_UIClose with type 1003 restores the group.
        p_play_action2(true);
        if(m_img_show_group.p_IsVisible()){
            m_img_show_group.p_Hide();
        }
        return 0;
    }
    /**
     * Fills the description section of the detail list. The section layer is created only once and
     * added to m_itemlayerList, so p_OnUIDiscard frees it; later calls only rewrite its text.
     */
    public final int p_ShowHeroDes(){
        if(m_heroDeslayer==null){
            m_heroDeslayer=(new c_sLayer()).m_sLayer_new();
            m_heroDeslayer.p_CreateUI2(m_detailList,"ying_xiong_shu_xing_1.json","desdetail_item",this,true);
            m_itemlayerList.p_AddLast28(m_heroDeslayer);
        }
        c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_heroDeslayer.p_FindByName("Label_77",-2,0,0));
        c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_heroDeslayer.p_FindByName("Image_74",-2,0,0));
        t_lbtext.p_Text2("\u82f1\u96c4\u4ecb\u7ecd");
        if(m_lbherodes==null){
            m_lbherodes=(new c_sLabel()).m_sLabel_new();
            // The text label sits 10 px below the title image with a wrap width of 385. It is
            // created once and reused, so its position is fixed by the first layout.
            m_lbherodes.p_Create9(m_heroDeslayer,10, ((int)(t_titleImg.p_Height()+10.0f)),m_lbFont,"",385,-1);
            m_lbherodes.p_SetHandle3(2);
        }
        m_lbherodes.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(m_hero_info.m_text));
        // Text colour follows the star level: 2 or fewer, 3, 4 and 5 each get their own colour. A
        // level above 5 keeps whatever colour the label already has.
        if(m_star_level<=2){
            m_lbherodes.p_SetRGBColor(230.0f,230.0f,230.0f);
        }else if(m_star_level==3){
            m_lbherodes.p_SetRGBColor(185.0f,241.0f,119.0f);
        }else if(m_star_level==4){
            m_lbherodes.p_SetRGBColor(119.0f,208.0f,241.0f);
        }else if(m_star_level==5){
            m_lbherodes.p_SetRGBColor(241.0f,119.0f,225.0f);
        }
        // The section height is the title height plus the text height plus 10 px, so the list can
        // stack the next section below it.
        int t_tmpheight=((int)(t_titleImg.p_Height()+m_lbherodes.p_Height()+10.0f));
        m_heroDeslayer.p_SetSize(438,t_tmpheight);
        return 0;
    }
    /**
     * Fills the attribute section with four stacked lines for HP, attack, defence and magic
     * defence, read from p_GetHeroPropertie. Each label is created once at the running height and
     * reused afterwards, so only its text changes when the hero changes.
     */
    public final int p_ShowHeroPro2(){
        if(m_heroProlayer==null){
            m_heroProlayer=(new c_sLayer()).m_sLayer_new();
            m_heroProlayer.p_CreateUI2(m_detailList,"ying_xiong_shu_xing_1.json","desdetail_item",this,true);
            m_itemlayerList.p_AddLast28(m_heroProlayer);
        }
        bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level");
        c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_heroProlayer.p_FindByName("Label_77",-2,0,0));
        t_lbtext.p_Text2("\u82f1\u96c4\u5c5e\u6027");
        c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_heroProlayer.p_FindByName("Image_74",-2,0,0));
        c_sHeroProperties t_heropro=bb_base_scene.g_baseCfgInfo.p_GetHeroPropertie(m_hero_onlyid);
        int t_tmpheight=((int)(t_titleImg.p_Height()+10.0f));
        if(m_lbHp==null){
            m_lbHp=(new c_sLabel()).m_sLabel_new();
            m_lbHp.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
            m_lbHp.p_SetHandle3(2);
        }
        m_lbHp.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+String.valueOf(t_heropro.m_sumhp));
        // The running height grows by each label's height, so the next label is placed directly
        // below it and the final total becomes the section height.
        t_tmpheight+=m_lbHp.p_Height();
        if(m_lbAtk==null){
            m_lbAtk=(new c_sLabel()).m_sLabel_new();
            m_lbAtk.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
            m_lbAtk.p_SetHandle3(2);
        }
        m_lbAtk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk")+String.valueOf(t_heropro.m_sumatk));
        t_tmpheight+=m_lbAtk.p_Height();
        if(m_lbdef==null){
            m_lbdef=(new c_sLabel()).m_sLabel_new();
            m_lbdef.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
            m_lbdef.p_SetHandle3(2);
        }
        m_lbdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+String.valueOf(t_heropro.m_sumpdef));
        t_tmpheight+=m_lbdef.p_Height();
        if(m_lbmagdef==null){
            m_lbmagdef=(new c_sLabel()).m_sLabel_new();
            m_lbmagdef.p_Create9(m_heroProlayer,10,t_tmpheight,m_lbFont,"",385,-1);
            m_lbmagdef.p_SetHandle3(2);
        }
        m_lbmagdef.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+String.valueOf(t_heropro.m_summdef));
        t_tmpheight+=m_lbmagdef.p_Height();
        m_heroProlayer.p_SetSize(438,t_tmpheight);
        return 0;
    }
    /**
     * Fills the skill section with the hero's two skills. New labels are made on every call, so
     * the old ones are discarded and the list emptied first to avoid duplicates.
     */
    public final int p_ShowHeroSkill3(){
        c_Enumerator17 t_=m_lbskillList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sLabel t_node=t_.p_NextObject();
            t_node.p_Discard();
        }
        m_lbskillList.p_Clear2();
        if(m_heroSkilllayer==null){
            m_heroSkilllayer=(new c_sLayer()).m_sLayer_new();
            m_heroSkilllayer.p_CreateUI2(m_detailList,"ying_xiong_shu_xing_1.json","desdetail_item",this,true);
            m_itemlayerList.p_AddLast28(m_heroSkilllayer);
        }
        c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_heroSkilllayer.p_FindByName("Label_77",-2,0,0));
        t_lbtext.p_Text2("\u82f1\u96c4\u6280\u80fd");
        c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_heroSkilllayer.p_FindByName("Image_74",-2,0,0));
        c_sSkill t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(m_hero_info.m_skillid1);
        // Text starts 10 px below a point derived from the title image's y plus half its height.
        float t_tmpheight=t_titleImg.p_Y()+t_titleImg.p_Height()/2.0f;
        t_tmpheight+=10.0f;
        c_sLabel t_lbskill=(new c_sLabel()).m_sLabel_new();
        t_lbskill.p_Create9(m_heroSkilllayer,10, ((int)(t_tmpheight)),m_lbFont,"",385,-1);
        t_lbskill.p_SetHandle3(2);
        m_lbskillList.p_AddLast29(t_lbskill);
        // A skill id missing from the skill map leaves an empty label, which still adds its height
        // to the section.
        if(t_heroskill!=null){
            t_lbskill.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description));
        }
        t_tmpheight+=t_lbskill.p_Height();
        t_heroskill=bb_base_scene.g_baseCfgInfo.m_skillMap.p_Get2(m_hero_info.m_skillid2);
        c_sLabel t_lbskill2=(new c_sLabel()).m_sLabel_new();
        t_lbskill2.p_Create9(m_heroSkilllayer,10, ((int)(t_tmpheight)),m_lbFont,"",385,-1);
        t_lbskill2.p_SetHandle3(2);
        m_lbskillList.p_AddLast29(t_lbskill2);
        if(t_heroskill!=null){
            t_lbskill2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroskill.m_description));
        }
        t_tmpheight+=t_lbskill2.p_Height();
        m_heroSkilllayer.p_SetSize(435, ((int)(t_tmpheight)));
        return 0;
    }
    /**
     * Fills the bond section with one label per equipment or treasure combo and one per hero
     * combo. Active entries use the default or white colour and inactive ones grey. New labels go
     * into m_lbcomboList, which p_ShowDetailPro empties before calling this method.
     */
    public final int p_ShowCombo2(){
        if(m_herofetterlayer==null){
            m_herofetterlayer=(new c_sLayer()).m_sLayer_new();
            m_herofetterlayer.p_CreateUI2(m_detailList,"ying_xiong_shu_xing_1.json","desdetail_item",this,true);
            m_itemlayerList.p_AddLast28(m_herofetterlayer);
        }
        c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_herofetterlayer.p_FindByName("Label_77",-2,0,0));
        t_lbtext.p_Text2("\u82f1\u96c4\u7f81\u7eca");
        c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_herofetterlayer.p_FindByName("Image_74",-2,0,0));
        int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
        float t_tmpheight=t_titleImg.p_Height()+10.0f;
        c_Enumerator18 t_=m_hero_info.m_equipcombolist.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            int t_node=t_.p_NextObject();
            // Combo config keys are the hero id and the item id joined as text; for example, hero
            // 101 and item 5 give "1015".
            c_sEquipmentComboCfg t_equipComboCfg=bb_base_scene.g_baseCfgInfo.m_equipcombocfgCfgMap.p_Get(String.valueOf(m_hero_info.m_id)+String.valueOf(t_node));
            c_sLabel t_destext=(new c_sLabel()).m_sLabel_new();
            t_destext.p_Create9(m_herofetterlayer,10, ((int)(t_tmpheight)),m_lbFont,"",385,-1);
            t_destext.p_SetHandle3(2);
            m_lbcomboList.p_AddLast29(t_destext);
            // An equipment combo is active when some equipment record sits at this hero's
            // formation position and has the combo's item id. Each non-matching record writes the
            // grey version, and a match writes white and stops the scan, so the label ends white
            // only if a match exists.
            if(t_equipComboCfg.m_type.compareTo("Equipment")==0){
                if(bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Count()>0){
                    c_ValueEnumerator9 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
                    while(equipEnum.p_HasNext()){
                        c_gEquipFormationInfo t_equipNode=equipEnum.p_NextObject();
                        if(t_pos>0 && t_equipNode.m_equip_position==t_pos && t_node==t_equipNode.m_equipid){
                            t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                            t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
                            break;
                        }
                        t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                        t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
                    }
                }else{
                    t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                    t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
                }
            }
            // Treasure combos use the same rule against the treasure records and the treasure id.
            if(t_equipComboCfg.m_type.compareTo("Treasure")==0){
                if(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Count()>0){
                    c_ValueEnumerator10 treasureEnum=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
                    while(treasureEnum.p_HasNext()){
                        c_gTreasureFormationInfo t_treaNode=treasureEnum.p_NextObject();
                        if(t_pos>0 && t_treaNode.m_ts_eq_pos==t_pos && t_node==t_treaNode.m_ts_id){
                            t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                            t_destext.p_SetRGBColor(255.0f,255.0f,255.0f);
                            break;
                        }
                        t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                        t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
                    }
                }else{
                    t_destext.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equipComboCfg.m_description));
                    t_destext.p_SetRGBColor(110.0f,110.0f,110.0f);
                }
            }
            t_tmpheight+=t_destext.p_Height();
        }
        // A hero combo counts, for each hero id it lists, the deployed hero records with that id,
        // and it counts only while the shown hero is itself deployed. For example, a three-hero
        // combo is active when all three are in formation, giving a count of 3 against a list size
        // of 3.
        c_Enumerator18 heroComboEnum=m_hero_info.m_herocombolist.p_ObjectEnumerator();
        while(heroComboEnum.p_HasNext()){
            int t_node2=heroComboEnum.p_NextObject();
            int t_heronum=0;
            c_sHeroComboCfg t_herocombo=bb_base_scene.g_baseCfgInfo.m_herocomboCfgMap.p_Get(String.valueOf(t_node2));
            if(t_herocombo!=null){
                c_sLabel t_destext2=(new c_sLabel()).m_sLabel_new();
                t_destext2.p_Create9(m_herofetterlayer,10, ((int)(t_tmpheight)),m_lbFont,"",385,-1);
                t_destext2.p_SetHandle3(2);
                m_lbcomboList.p_AddLast29(t_destext2);
                c_Enumerator18 heroIdEnum=t_herocombo.m_heroidList.p_ObjectEnumerator();
                while(heroIdEnum.p_HasNext()){
                    int t_hero_combo=heroIdEnum.p_NextObject();
                    c_ValueEnumerator4 heroDataEnum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Values().p_ObjectEnumerator();
                    while(heroDataEnum.p_HasNext()){
                        c_sGameProperty t_heroNode=heroDataEnum.p_NextObject();
                        if(t_heroNode.p_GetIntValue("hero_position")>0 && t_hero_combo==t_heroNode.p_GetIntValue("heroid")){
                            if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position")>0){
                                t_heronum+=1;
                            }
                        }
                    }
                }
                bb_.g_WriteLog("heronum:= "+String.valueOf(t_heronum),false);
                if(t_heronum>=t_herocombo.m_heroidList.p_Count()){
                    t_destext2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
                }else{
                    t_destext2.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_herocombo.m_description));
                    t_destext2.p_SetRGBColor(110.0f,110.0f,110.0f);
                }
                t_tmpheight+=t_destext2.p_Height();
            }
        }
        m_herofetterlayer.p_SetSize(435, ((int)(t_tmpheight)));
        return 0;
    }
    /**
     * Fills the talent section with one line per configured talent, greyed from the first locked
     * one onward. Labels are remade on every call, so the old talent labels and the unlocked
     * counter are discarded first.
     */
    public final int p_ShowTalent(){
        c_Enumerator17 t_=m_lbherotalList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_sLabel t_node=t_.p_NextObject();
            t_node.p_Discard();
        }
        m_lbherotalList.p_Clear2();
        if(m_lbunlock!=null){
            m_lbunlock.p_Discard();
        }
        if(m_herotallayer==null){
            m_herotallayer=(new c_sLayer()).m_sLayer_new();
            m_herotallayer.p_CreateUI2(m_detailList,"ying_xiong_shu_xing_1.json","desdetail_item",this,true);
            m_itemlayerList.p_AddLast28(m_herotallayer);
        }
        c_sLabel t_lbtext=bb_std_lang.as(c_sLabel.class,m_herotallayer.p_FindByName("Label_77",-2,0,0));
        t_lbtext.p_Text2("\u82f1\u96c4\u5929\u8d4b");
        // The unlocked count comes from the hero record, or for the player character from
        // p_GetActorTalentNum applied to the account's StarLv.
        int t_unlocktalNum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("lock_talent_num");
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")>0){
            t_unlocktalNum=bb_base_scene.g_baseCfgInfo.p_GetActorTalentNum(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("StarLv"));
        }
        m_lbunlock=(new c_sLabel()).m_sLabel_new();
        // The counter label is placed to the right of the title at the title's x plus half its
        // width plus 10 px, at the same y, and shows "<unlocked>/<total>".
        m_lbunlock.p_Create9(m_herotallayer, ((int)(t_lbtext.p_X()+t_lbtext.p_Width()/2.0f+10.0f)), ((int)(t_lbtext.p_Y())),m_lbFont,"",-1,-1);
        m_lbunlock.p_SetHandle3(9);
        m_lbunlock.p_Text2("\u5df2\u89e3\u9501\uff1a"+String.valueOf(t_unlocktalNum)+"/"+String.valueOf(m_hero_info.m_skilltalent.p_Count()));
        c_sImage t_titleImg=bb_std_lang.as(c_sImage.class,m_herotallayer.p_FindByName("Image_74",-2,0,0));
        float t_tmpheight=t_titleImg.p_Y()+t_titleImg.p_Height()/2.0f;
        t_tmpheight+=10.0f;
        for(int t_i=0;t_i<=m_hero_info.m_skilltalent.p_Count()-1;t_i=t_i+1){
            int t_talId=m_hero_info.m_skilltalent.p_Get2(t_i);
            c_sTalent t_talcfg=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(t_talId);
            if(t_talcfg!=null){
                c_sLabel t_lbtal=(new c_sLabel()).m_sLabel_new();
                t_lbtal.p_Create9(m_herotallayer,10, ((int)(t_tmpheight)),m_lbFont,"",385,-1);
                t_lbtal.p_SetHandle3(2);
                m_lbherotalList.p_AddLast29(t_lbtal);
                // Talents are unlocked in list order, so an index below the unlocked count is
                // active. For example, with 2 unlocked out of 4, indexes 0 and 1 keep the default
                // colour and 2 and 3 turn grey.
                if(t_i<t_unlocktalNum){
                    t_lbtal.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_discretion));
                    t_tmpheight+=t_lbtal.p_Height();
                }else{
                    t_lbtal.p_Text2("\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_name)+"\u3011"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talcfg.m_discretion));
                    t_tmpheight+=t_lbtal.p_Height();
                    t_lbtal.p_SetRGBColor(110.0f,110.0f,110.0f);
                }
            }
        }
        m_herotallayer.p_SetSize(435, ((int)(t_tmpheight)));
        return 0;
    }
    /**
     * Opens or closes the detail list. The panel slides first in either direction, and the shared
     * 20 px font is created lazily because every section label needs it.
     */
    public final int p_ShowDetailPro(boolean t__isShow){
        p_play_action2(t__isShow);
        if(m_lbFont==null){
            m_lbFont=(new c_Font()).m_Font_new2(20,0,1);
        }
        if(t__isShow){
            // Opening the details unticks the illustrate box and hides the illustration, since the
            // two views occupy the same area.
            m_hero_illustrate_btn.p_Checked(false);
            // p_ShowCombo2 only appends labels, so the previous combo labels must be freed here,
            // before it runs again.
            c_Enumerator17 t_=m_lbcomboList.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_sLabel t_node=t_.p_NextObject();
                t_node.p_Discard();
            }
            m_lbcomboList.p_Clear2();
            m_img_show_group.p_Hide();
            p_HideChilds(m_herodetail);
            p_UITransAlpha(m_herodetail,true);
            // Sections are built in a fixed order. Each section layer joins m_itemlayerList the
            // first time it is built, so the order of the first call sets the order in that list.
            p_ShowHeroDes();
            p_ShowHeroPro2();
            p_ShowHeroSkill3();
            p_ShowCombo2();
            p_ShowTalent();
            m_herodetail.p_Show();
            m_detailList.p_Show();
            // Scrolls the list back to the top whenever it is reopened or refreshed.
            m_detailList.m__yOffset=0.0f;
        }else{
            m_herodetail.p_Hide();
            m_detailList.p_Hide();
            if(!m_img_show_group.p_IsVisible()){
                m_img_show_group.p_Show();
            }
            p_UITransAlpha(m_herodetail,false);
        }
        return 0;
    }
    /**
     * Replaces the illustration with the current hero's image. Clearing m_img_loaded makes
     * p_OnUIUpdate scale it and slide it in once the new file has loaded.
     */
    public final int p_CreateImgIllustrate(){
        if(m_img_illustrate!=null){
            m_img_illustrate.p_Discard();
            m_img_illustrate=null;
        }
        m_img_illustrate=(new c_sImage()).m_sImage_new();
        m_img_illustrate.p_Create2(m_img_show_group,0,0,"hero_atlas/atlas_"+String.valueOf(m_hero_info.m_model)+".jpg");
        m_img_illustrate.p_PercentX2(50.0f);
        m_img_illustrate.p_PercentY2(50.0f);
        m_img_loaded=false;
        return 0;
    }
    /**
     * Moves to the previous hero (type 1) or the next hero (type 2) in m_herodataOrderList,
     * wrapping at both ends, and then redraws every part of the form for that hero.
     */
    public final int p_ChangeHero(int t_type){
        int t_index=-1;
        for(int t_i=0;t_i<m_herodataOrderList.p_Count();t_i=t_i+1){
            if(m_herodataOrderList.p_Get2(t_i).p_GetIntValue("hero_only_id")==m_hero_onlyid){
                t_index=t_i;
                break;
            }
        }
        // While the strengthen form is the current form, index 0 is skipped. For example, with 5
        // heroes: stepping back from index 1 lands on 0 and is turned into 4, and stepping forward
        // from 4 wraps to 1 instead of 0.
        if(t_type==1){
            if(t_index==0){
                t_index=m_herodataOrderList.p_Count()-1;
            }else{
                t_index-=1;
                if(bb_std_lang.as(c_gHeroStrengthenForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form)!=null){
                    if(t_index==0){
                        t_index=m_herodataOrderList.p_Count()-1;
                    }
                }
            }
        }else if(t_type==2){
            if(t_index==m_herodataOrderList.p_Count()-1){
                t_index=0;
                if(bb_std_lang.as(c_gHeroStrengthenForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form)!=null){
                    t_index=1;
                }
            }else{
                t_index+=1;
            }
        }
        // The old hero's slot icons are discarded and the map emptied before the new hero is
        // loaded; p_InitEquip at the end then rebuilds them.
        c_ValueEnumerator27 t_=m_elist.p_Values().p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_gItem t_node=t_.p_NextObject();
            if(t_node!=null){
                t_node.p_Discard();
            }
        }
        if(m_elist!=null){
            m_elist.p_Clear2();
        }
        m_hero_onlyid=m_herodataOrderList.p_Get2(t_index).p_GetIntValue("hero_only_id");
        m_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("heroid"));
        m_strengthen_form=bb_std_lang.as(c_gHeroStrengthenForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_strengthen_form"));
        m_star_level=m_hero_info.m_star/10;
        // If the strengthen form is open, it is re-shown with the new hero's id so both forms stay
        // on the same hero.
        if(m_strengthen_form!=null){
            c_List30 t_data=(new c_List30()).m_List_new();
            t_data.p_AddLast30(m_hero_onlyid);
            bb_base_form.g_GetFormManagerInstance().p_ShowForm("hero_strengthen_form",t_data);
        }
        p_CreateSprite();
        String t_hname="";
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")!=0){
            t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
        }else{
            t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(m_hero_info.m_name);
        }
        m_hero_name.p_Text2(t_hname);
        m_hero_level.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level")));
        p_ShowStar(0);
        p_InitRace(m_hero_info.m_race);
        p_ShowExpEffect(0);
        // A visible detail panel is rebuilt for the new hero. The illustration is recreated only
        // while the details are hidden, because the two share the same space.
        if(m_herodetail.p_IsVisible()){
            p_ShowDetailPro(true);
        }
        if(m_star_level>3){
            if(!m_herodetail.p_IsVisible()){
                p_CreateImgIllustrate();
                m_hero_illustrate_btn.p_Checked(true);
                if(!m_img_show_group.p_IsVisible()){
                    m_img_show_group.p_Show();
                }
            }
            m_hero_illustrate_btn.p_Show();
        }else{
            if(!m_herodetail.p_IsVisible()){
                p_play_action2(false);
            }
            m_hero_illustrate_btn.p_Hide();
        }
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")!=0){
            m_strengthen_btn.p_Hide();
        }else{
            m_strengthen_btn.p_Show();
        }
        // Any open item tip belongs to the old hero, so it is closed.
        if(m_tips_show){
            bb_base_form.g_GetFormManagerInstance().p_CloseTipsByName("1");
        }
        p_InitEquip();
        return 0;
    }
    /**
     * Opens the equipment picker for one slot. The hero must be in formation positions 1 to 9, and
     * at least one item for that place must exist, according to p_JudgeHasEquiped.
     */
    public final int p_OpenChangeEquipForm(int t_place){
        int t_hpos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
        if(t_hpos==0 || t_hpos>9){
            bb_base_scene.g_game.p_ShowMessage("\u82f1\u96c4\u672a\u4e0a\u9635,\u4e0d\u80fd\u7a7f\u6234\u88c5\u5907!",false,2000);
            return 0;
        }
        String t_tipsstr="No_Equipment";
        if(t_place>4){
            t_tipsstr="No_Treasure";
        }else{
            t_tipsstr="No_Equipment";
        }
        if(!bb_base_scene.g_basePublic.p_JudgeHasEquiped(t_place,-1)){
            bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang(t_tipsstr),false,2000);
        }else{
            // Setting m_curr_eid to -1 marks this as a fresh equip rather than a swap, which
            // p_RefreshEquipData checks when the server reply arrives.
            m_curr_place=t_place;
            m_curr_eid=-1;
            // The picker receives [hero position, place, 1].
            c_List30 t_data=(new c_List30()).m_List_new();
            t_data.p_AddLast30(t_hpos);
            t_data.p_AddLast30(t_place);
            t_data.p_AddLast30(1);
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"change_equip_form",-1,-1,10,2,false,false,t_data,true);
        }
        return 0;
    }
    @Override
    public final int p_OnUIClick(c_sObject t_sender){
        // Item icons carry tags such as "eitem#12#5", which opens the tip for item 12 in place 5;
        // the hero-name value from the icon is passed through as the third argument.
        if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("eitem")==0){
            String[] t_tarr=bb_std_lang.split(t_sender.m_Tag,"#");
            p_ShowTips2(bb_std_lang._StringToInteger(String.valueOf(t_tarr[1].trim())),bb_std_lang._StringToInteger(String.valueOf(t_tarr[2].trim())),bb_std_lang.as(c_gItem.class,t_sender).p_GetEquipHeroName());
            // Opening a tip closes the detail panel and unticks its checkbox, since both use the
            // same area.
            if(m_herodetail.p_IsVisible()){
                m_herodetail.p_Hide();
            }
            if(m_detail_property_btn.p_Checked2()){
                m_detail_property_btn.p_Checked(false);
            }
            m_detail_property_btn.p_Checked(false);
        }
        // The property panel is hidden while the strengthen form is open; the "1005" tag below
        // shows it again.
        if(t_sender.m_Tag.compareTo("strengthen_btn")==0){
            m_hero_form_pro.p_Hide();
            c_List30 t_data=(new c_List30()).m_List_new();
            t_data.p_AddLast30(m_hero_onlyid);
            t_data.p_AddLast30(1);
            bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"hero_strengthen_form",500,600,3,2,true,false,t_data,false);
        }
        if(t_sender.m_Tag.compareTo("1005")==0){
            m_hero_form_pro.p_Show();
        }
        if(t_sender.m_Tag.compareTo("lock_icon_btn")==0){
            bb_base_scene.g_game.p_ShowMessage("\u529f\u80fd\u6682\u672a\u5f00\u653e!",false,2000);
        }
        // One-key equip needs a deployed hero. The chosen ids are kept in m_onekey_equips so that
        // p_OnekeyEquipUI can apply them after p_OnRecvOneKeyEquip confirms; an empty result only
        // shows a message.
        if(t_sender.m_Tag.compareTo("one_key_equip_btn")==0){
            int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
            if(t_pos==0 || t_pos>9){
                bb_base_scene.g_game.p_ShowMessage("\u82f1\u96c4\u672a\u4e0a\u9635,\u4e0d\u53ef\u88c5\u5907!",false,2000);
                return 0;
            }
            m_onekey_equips=bb_base_scene.g_basePublic.p_GetBestEquips(t_pos);
            if(m_onekey_equips.compareTo("")==0){
                bb_base_scene.g_game.p_ShowMessage("\u6ca1\u6709\u65b0\u88c5\u5907!",false,2000);
            }else{
                bb_base_scene.g_gamenet.p_SendBatchEquip(m_onekey_equips,t_pos);
            }
        }
        if(t_sender.m_Tag.compareTo("left_btn")==0){
            p_ChangeHero(1);
        }
        if(t_sender.m_Tag.compareTo("right_btn")==0){
            p_ChangeHero(2);
        }
        // Slot groups map to places as weapon 1, helmet 2, corselet 3, boot 4, magic weapon 5 and
        // mount 6, matching p_CreateHeroEquip.
        if(t_sender.m_Tag.compareTo("weapon_group")==0){
            p_OpenChangeEquipForm(1);
        }
        if(t_sender.m_Tag.compareTo("boot_group")==0){
            p_OpenChangeEquipForm(4);
        }
        if(t_sender.m_Tag.compareTo("magic_weapon_group")==0){
            p_OpenChangeEquipForm(5);
        }
        if(t_sender.m_Tag.compareTo("helmet_group")==0){
            p_OpenChangeEquipForm(2);
        }
        if(t_sender.m_Tag.compareTo("corselet_group")==0){
            p_OpenChangeEquipForm(3);
        }
        if(t_sender.m_Tag.compareTo("mount_group")==0){
            p_OpenChangeEquipForm(6);
        }
        // Closes the talent panel and restores the main panel and paging buttons.
        // p_UpdateOpenTalent also retags the unlock button with this tag once every talent is
        // unlocked.
        if(t_sender.m_Tag.compareTo("talent_close")==0){
            m_hero_form_pro.p_Show();
            m_heroform_stat=1;
            m_left_btn.p_Show();
            m_right_btn.p_Show();
            m_talent_layer.p_Hide();
        }
        // Shows a waiting state while the unlock request is pending; p_OnRecvUnlockedTalent clears
        // it.
        if(t_sender.m_Tag.compareTo("btn_jiesuo")==0){
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true,true,0.5f);
            bb_base_scene.g_gamenet.p_SendUnlockTalent(m_hero_onlyid);
        }
        return 0;
    }
    @Override
    public final int p_UIClose(int t_type){
        if(t_type==1003){
            c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
            if(t_form!=null){
                t_form.p_Hide();
                m_tips_show=false;
                if(m_star_level>3){
                    if(!m_img_show_group.p_IsVisible()){
                        m_img_show_group.p_Show();
                        if(!m_hero_illustrate_btn.p_Checked2()){
                            m_hero_illustrate_btn.p_Checked(true);
                        }
                    }
                }else{
                    p_play_action2(false);
                }
            }
        }else if(t_type==1002){
            bb_base_form.g_GetFormManagerInstance().p_CloseTipsByName("1");
        }
        // A guide step is checked and finished on every close, whatever the close type.
        if(bb_base_scene.g_game.m_guideScene.p_GuideStep9_1()){
            bb_base_scene.g_game.m_guideScene.p_GuideStepOver9_1();
        }
        return 0;
    }
    @Override
    public final int p_OnUIEvent(c_sObject t_sender,int t_eventid){
        if(t_eventid==16){
            if(m_isStrBtnFirstShow==0){
                m_isStrBtnFirstShow=1;
            }
        }
        return 0;
    }
    @Override
    public final int p_OnUIDiscard(){
        if(m_human!=null){
            m_human.p_Discard();
            m_human=null;
        }
        if(m_human_resfile!=null){
            m_human_resfile.p_Discard();
            m_human_resfile=null;
        }
        if(m_img_illustrate!=null){
            m_img_illustrate.p_Discard();
            m_img_illustrate=null;
        }
        if(m_lbherodes!=null){
            m_lbherodes.p_Discard();
        }
        if(m_itemlayerList!=null){
            c_Enumerator16 t_=m_itemlayerList.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_sLayer t_node=t_.p_NextObject();
                if(t_node!=null){
                    t_node.p_Discard();
                }
            }
            m_itemlayerList.p_Clear2();
            m_itemlayerList=null;
        }
        // The icons are discarded here, and the map itself is cleared and set to null only after
        // the talent objects are freed.
        if(m_elist!=null){
            c_ValueEnumerator27 elistEnum=m_elist.p_Values().p_ObjectEnumerator();
            while(elistEnum.p_HasNext()){
                c_gItem eitemNode=elistEnum.p_NextObject();
                eitemNode.p_Discard();
            }
        }
        if(m_talentItemList!=null){
            c_Enumerator22 talentEnum=m_talentItemList.p_ObjectEnumerator();
            while(talentEnum.p_HasNext()){
                c_gItem talentNode=talentEnum.p_NextObject();
                talentNode.p_Discard();
            }
        }
        if(m_talent_human!=null){
            m_talent_human.p_Discard();
        }
        if(m_talent_layer!=null){
            m_talent_layer.p_Discard();
        }
        if(m_elist!=null){
            m_elist.p_Clear2();
            m_elist=null;
        }
        if(bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1")!=null){
            bb_base_form.g_GetFormManagerInstance().p_CloseTipsByName("1");
        }
        return 0;
    }
    /**
     * Lists the costs for the next talent unlock. The first entry is always the talent stone,
     * showing the required count against the owned count from the consumable map. It is followed
     * by one entry per comma-separated item string in t__eff.
     */
    public final int p_ShowItems(String t__eff,c_sUnchain t__unCfg){
        c_Enumerator22 t_=m_talentItemList.p_ObjectEnumerator();
        while(t_.p_HasNext()){
            c_gItem t_node=t_.p_NextObject();
            t_node.p_Discard();
        }
        m_talentItemList.p_Clear2();
        m__text=bb_std_lang.split(t__eff,",");
        c_gConsumeItem t_talstoneItem=(new c_gConsumeItem()).m_gConsumeItem_new();
        int t_talstoneNum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Item_TalentStone);
        t_talstoneItem.p_CreateConsumeItem(m_talent_list_view,4,bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Item_TalentStone,88,88,t__unCfg.m_need_stone,t_talstoneNum);
        m_talentItemList.p_AddLast34(t_talstoneItem);
        // The length check keeps an empty cost string from producing an item, so then only the
        // stone is shown.
        if(t__eff.length()>0){
            for(int t_i=0;t_i<=bb_std_lang.length(m__text)-1;t_i=t_i+1){
                c_sItemStrInfo t_iteminfo=bb_base_scene.g_baseCfgInfo.p_GetItemStrInfo(m__text[t_i],false);
                c_gConsumeItem t_conItem=(new c_gConsumeItem()).m_gConsumeItem_new();
                t_conItem.p_CreateConsumeItem(m_talent_list_view,t_iteminfo.m_type,t_iteminfo.m_id,88,88,t_iteminfo.m_num,t_iteminfo.m_havenum);
                m_talentItemList.p_AddLast34(t_conItem);
            }
        }
        return 0;
    }
    /**
     * Shows the next talent to unlock, or the "all unlocked" state. t__unlock_num is the count
     * already unlocked, which is also the zero-based index of the next one; for example, 2
     * unlocked means the config at index 2 is next.
     */
    public final int p_UpdateOpenTalent(int t__unlock_num){
        // When every talent in m_herotalentlist is unlocked, the right and bottom panels are
        // hidden, the sprite moves to x 150, and the unlock button is retagged "talent_close" so
        // it now closes the panel.
        if(t__unlock_num>=m_hero_info.m_herotalentlist.p_Count()){
            m_talent_right_panel.p_Hide();
            m_talent_bottom_panel.p_Hide();
            m_talent_txt_isFull.p_Show();
            m_talent_txt_isFull.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(m_hero_info.m_name)+"\u5929\u8d4b\u89e3\u9501\u5df2\u6ee1");
            if(m_talent_human!=null){
                m_talent_human.p_X2(150.0f);
            }
            m_btn_jiesuo.m_Tag="talent_close";
            m_txt_unlock.p_Text2("\u8fd4\u56de");
        }else{
            m_txt_unlock.p_Text2("\u89e3\u9501");
            m_talent_right_panel.p_Show();
            m_talent_bottom_panel.p_Show();
            m_talent_txt_isFull.p_Hide();
            c_sUnchain t_heroTalentCfg=m_hero_info.m_herotalentlist.p_Get2(t__unlock_num);
            c_sTalent t_talentCfg=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(t_heroTalentCfg.m_id);
            m_talent_name.p_Text2("\u89e3\u9501\u5929\u8d4b\u3010"+bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_name)+"\u3011");
            m_talent_des.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_discretion));
            m_talent_need_lv.p_Text2("\u6240\u9700\u82f1\u96c4\u7b49\u7ea7:"+String.valueOf(t_heroTalentCfg.m_need_lv));
            p_ShowItems(t_heroTalentCfg.m_need_expend,t_heroTalentCfg);
        }
        return 0;
    }
    /**
     * After a successful reply, refreshes the talent panel with the stored unlock count; the
     * loading indicator is hidden on success and on failure.
     */
    public final int p_OnRecvGetAll(boolean t__issuccess){
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,false);
        if(t__issuccess){
            p_UpdateOpenTalent(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("lock_talent_num"));
        }
        return 0;
    }
    /**
     * Each successful data reply records its type, and the second one triggers the form build. A
     * failed reply adds nothing, so the form stays unbuilt.
     */
    public final int p_OnRecvItemGetAll2(boolean t__issuccess,int t_data_type){
        if(t__issuccess){
            m_data_list.p_AddLast30(t_data_type);
            if(m_data_list.p_Count()>1){
                p_InitFormUI2();
            }
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Updates the level shown on one slot icon from its shared record: type 3 reads the treasure
     * level and type 1 the equipment level. An id with no icon is ignored.
     */
    public final int p_RefreshEitemLv(int t_eid,int t_etype){
        c_gItem t_eitem=m_elist.p_Get2(t_eid);
        if(t_eitem!=null){
            if(t_etype==3){
                c_gTreasureFormationInfo t_tdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_eid);
                t_eitem.p_SetEquipeLv(t_tdatainfo.m_ts_level);
            }
            if(t_etype==1){
                c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_eid);
                t_eitem.p_SetEquipeLv(t_edatainfo.m_equip_level);
            }
        }
        return 0;
    }
    /**
     * Updates a treasure icon's refine level from its shared record.
     */
    public final int p_RefreshTRefineLv(int t_eid){
        c_gItem t_eitem=m_elist.p_Get2(t_eid);
        c_gTreasureFormationInfo t_tdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_eid);
        t_eitem.p_SetTsLv(t_tdatainfo.m_ts_refine_lv);
        return 0;
    }
    /**
     * Returns the only-id of the first item found at formation position t_pos whose configured
     * place equals t_place, or -1 if there is none. Places above 4 search the treasures and the
     * rest search the equipment.
     */
    public final int p_FindEquipByPosAndPlace(int t_pos,int t_place){
        if(t_place>4){
            c_ValueEnumerator10 t_=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_gTreasureFormationInfo t_node=t_.p_NextObject();
                if(t_node.m_ts_eq_pos==t_pos){
                    c_sTreasure t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_node.m_ts_id);
                    if(t_tinfo.m_Place==t_place){
                        return t_node.m_ts_only_id;
                    }
                }
            }
        }else{
            c_ValueEnumerator9 equipEnum=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Values().p_ObjectEnumerator();
            while(equipEnum.p_HasNext()){
                c_gEquipFormationInfo equipNode=equipEnum.p_NextObject();
                if(equipNode.m_equip_position==t_pos){
                    c_sEquipment t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(equipNode.m_equipid);
                    if(t_einfo.m_Place==t_place){
                        return equipNode.m_equip_only_id;
                    }
                }
            }
        }
        return -1;
    }
    /**
     * Applies the one-key result saved in m_onekey_equips. Entry i goes to place i+1, so indexes 0
     * to 3 are equipment and 4 onward are treasures. For example, "0,205,0,0,318,0" puts equipment
     * 205 in place 2 and treasure 318 in place 5.
     */
    public final int p_OnekeyEquipUI(){
        if(m_onekey_equips.compareTo("")!=0){
            String[] t_earr=bb_std_lang.split(m_onekey_equips,",");
            for(int t_i=0;t_i<bb_std_lang.length(t_earr);t_i=t_i+1){
                if(t_earr[t_i].compareTo("0")!=0){
                    int t_pos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
                    if(t_pos<=0 || t_pos>=10){
                        bb_base_scene.g_game.p_ShowMessage("\u610f\u5916\u60c5\u51b5,\u82f1\u96c4\u672a\u4e0a\u9635!",false,2000);
                    }else{
                        // The item already in that slot is unequipped by setting its position to
                        // 0, so two items never share a slot locally.
                        int t_oldid=p_FindEquipByPosAndPlace(t_pos,t_i+1);
                        if(t_oldid!=-1){
                            if(t_i>3){
                                bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_oldid).m_ts_eq_pos=0;
                            }else{
                                bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t_oldid).m_equip_position=0;
                            }
                        }
                        if(t_i>3){
                            bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(bb_std_lang._StringToInteger(String.valueOf(t_earr[t_i].trim()))).m_ts_eq_pos=t_pos;
                        }else{
                            bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(bb_std_lang._StringToInteger(String.valueOf(t_earr[t_i].trim()))).m_equip_position=t_pos;
                        }
                        p_CreateHeroEquip(bb_std_lang._StringToInteger(String.valueOf(t_earr[t_i].trim())),t_i+1);
                    }
                }
            }
        }
        return 0;
    }
    /**
     * Applies the one-key result only on success; the loading indicator is hidden either way.
     */
    public final int p_OnRecvOneKeyEquip(boolean t__issuccess){
        if(t__issuccess){
            p_OnekeyEquipUI();
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Handles the talent unlock reply. The unlock count is read back from the hero record, so it
     * must already hold the new count; the newly unlocked talent is then at index count-1, for
     * example index 2 when the count is 3.
     */
    public final int p_OnRecvUnlockedTalent(boolean t__issuccess){
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false,true,0.5f);
        if(t__issuccess){
            c_sGameProperty t_hero=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid);
            int t_heroUnlockNum=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("lock_talent_num");
            int t_herotalId=0;
            c_sHero t_heroCfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(t_hero.p_GetIntValue("heroid"));
            if(t_heroUnlockNum<=t_heroCfg.m_skilltalent.p_Count()){
                t_herotalId=t_heroCfg.m_skilltalent.p_Get2(t_heroUnlockNum-1);
                c_sTalent t_talentCfg=bb_base_scene.g_baseCfgInfo.m_talentMap.p_Get2(t_herotalId);
                if(t_talentCfg!=null){
                    m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_name);
                    // The talent's name and description are placed into the "{NAME}" slot of two
                    // localised templates for the popup.
                    m_title1=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Constellation_2"),"{NAME}",m__txt);
                    m__txt=bb_base_scene.g_baseCfgInfo.p_GetLang(t_talentCfg.m_discretion);
                    m_title2=bb_std_lang.replace(bb_base_scene.g_baseCfgInfo.p_GetLang("Constellation_3"),"{NAME}",m__txt);
                    bb_base_scene.g_game.m_messageScene.p_ShowTalentTips(m_title1,m_title2);
                }
            }
            // Combat values are recomputed before the panels are refreshed, so the detail panel
            // shows the new totals.
            bb_base_scene.g_baseCfgInfo.p_GetCombat();
            p_UpdateOpenTalent(t_heroUnlockNum);
            if(m_herodetail.p_IsVisible()){
                p_ShowDetailPro(true);
            }
        }
        return 0;
    }
    /**
     * Redraws the experience bar and level label from the stored hero record.
     */
    public final int p_RefreshInfomation(){
        p_ShowExpEffect(0);
        m_hero_level.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level")));
        return 0;
    }
    /**
     * Rebuilds the detail list only when it is visible, so hidden panels cost nothing.
     */
    public final int p_RefreshDetailPanel(){
        if(m_herodetail.p_IsVisible()){
            p_ShowDetailPro(true);
        }
        return 0;
    }
    /**
     * Updates the shared position fields after an equip. A position above 9 is stored as 0,
     * meaning not deployed.
     */
    public final int p_RefreshEquipData(int t__eid,int t__place){
        c_List30 t_data=(new c_List30()).m_List_new();
        int t_hpos=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_position");
        if(t_hpos>9){
            t_hpos=0;
        }
        t_data.p_AddLast30(t__eid);
        if(t__place>4){
            c_gTreasureFormationInfo t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t__eid);
            // In a swap (m_curr_eid is not -1), the item being replaced takes the new item's old
            // position, and the item type is added to the tip data. The new item then takes the
            // hero's position.
            if(m_curr_eid!=-1){
                bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_curr_eid).m_ts_eq_pos=t_tinfo.m_ts_eq_pos;
                t_data.p_AddLast30(3);
            }
            t_tinfo.m_ts_eq_pos=t_hpos;
        }else{
            c_gEquipFormationInfo t_einfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(t__eid);
            if(m_curr_eid!=-1){
                bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_curr_eid).m_equip_position=t_einfo.m_equip_position;
                t_data.p_AddLast30(1);
            }
            t_einfo.m_equip_position=t_hpos;
        }
        // After a swap the tip is reopened for the new item, and the current id and place move to
        // it. A fresh equip opens no tip and leaves m_curr_eid at -1.
        if(m_curr_eid!=-1){
            m_tips_show=true;
            c_gEquipeTipsForm t_form=bb_std_lang.as(c_gEquipeTipsForm.class,bb_base_form.g_GetFormManagerInstance().p_CreateTips(this,-1,-1,1,1,t_data));
            if(!t_form.p_IsVisible()){
                t_form.p_Show();
            }
            m_curr_eid=t__eid;
            m_curr_place=t__place;
        }
        return 0;
    }
    /**
     * On a successful switch, the slot icon is rebuilt before the positions are updated.
     * p_RefreshEquipData must run while m_curr_eid still holds the old item, because that method
     * reassigns it.
     */
    public final int p_OnRecvSwitchEquip(boolean t__issuccess,int t__eid,int t__place){
        if(t__issuccess){
            p_CreateHeroEquip(t__eid,t__place);
            p_RefreshEquipData(t__eid,t__place);
            bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("change_equip_form");
            p_RefreshDetailPanel();
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * A place of -1 makes p_CreateHeroEquip use m_curr_place, which p_OpenChangeEquipForm set when
     * the picker opened.
     */
    public final int p_OnRecvSetEquip(boolean t__issuccess,int t__eid){
        if(t__issuccess){
            p_CreateHeroEquip(t__eid,-1);
            p_RefreshEquipData(t__eid,m_curr_place);
            p_RefreshDetailPanel();
            bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("change_equip_form");
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * A hero can open the talent panel only if its config lists at least one unlockable talent.
     */
    public final boolean p_isOpenTalent(int t__hId){
        c_sHero t_herocfg=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(t__hId).p_GetIntValue("heroid"));
        return t_herocfg.m_herotalentlist.p_Count()>0;
    }
    /**
     * Builds the talent panel's sprite from the same animation resource as the main sprite, so
     * p_CreateSprite must already have loaded it for the current hero.
     */
    public final int p_CreateTalentSprite(){
        if(m_talent_human!=null){
            m_talent_human.p_Discard();
            m_talent_human=null;
        }
        m_talent_human=(new c_sSprite()).m_sSprite_new();
        m_talent_human.p_Create11(m_hero_ani_layer,0,0,m_human_resfile,"","");
        m_talent_human.p_SetAction("stand",true);
        m_talent_human.p_SetHandle3(1);
        return 0;
    }
    /**
     * Rebuilds the talent unlock panel from scratch and hides the main panel. Items, sprite and
     * description label from an earlier panel are discarded before the old layer, so nothing is
     * left behind.
     */
    public final int p_CreateTalent(){
        m_hero_form_pro.p_Hide();
        m_heroform_stat=2;
        if(m_talent_layer!=null){
            c_Enumerator22 t_oldItems=m_talentItemList.p_ObjectEnumerator();
            while(t_oldItems.p_HasNext()){
                t_oldItems.p_NextObject().p_Discard();
            }
            m_talentItemList.p_Clear2();
            if(m_talent_human!=null){
                m_talent_human.p_Discard();
                m_talent_human=null;
            }
            if(m_talent_des!=null){
                m_talent_des.p_Discard();
                m_talent_des=null;
            }
            m_talent_layer.p_Discard();
        }
        m_talent_layer=(new c_sLayer()).m_sLayer_new();
        m_talent_layer.p_CreateUI2(this,"jiesuo_tianfu_1.json","Panel_31",null,true);
        // The panel is centred on the display. It is shifted 210 px left when neither the detail
        // nor the illustrate box is ticked and the shared position type is 2.
        m_talent_layer.p_X2(bb_display.g_Display.p_Width()*0.5f);
        m_talent_layer.p_Y2(bb_display.g_Display.p_Height()*0.5f);
        m_talent_layer.p_SetHandle3(2);
        if(m_lbFont==null){
            m_lbFont=(new c_Font()).m_Font_new2(20,0,1);
        }
        if(m_talent_des!=null){
            m_talent_des.p_Discard();
        }
        m_talent_right_panel=bb_std_lang.as(c_sLayer.class,m_talent_layer.p_FindByName("right_panel",-2,0,0));
        m_talent_bottom_panel=bb_std_lang.as(c_sLayer.class,m_talent_layer.p_FindByName("Panel_24",-2,0,0));
        m_talent_txt_isFull=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("txt_isFull",-2,0,0));
        m_txt_unlock=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("txt_unlock",-2,0,0));
        c_sLayer t_leftLayer=bb_std_lang.as(c_sLayer.class,p_FindByName("Panel_20",-2,0,0));
        if(!m_detail_property_btn.p_Checked2() && !m_hero_illustrate_btn.p_Checked2()){
            if(bb_base_form.g_base_form_global.m_position_type==2){
                m_talent_layer.p_X2(m_talent_layer.p_X()-210.0f);
            }
        }
        m_talent_btn_close=bb_std_lang.as(c_sButton.class,m_talent_layer.p_FindByName("close",-2,0,0));
        m_talent_btn_close.p_SetEventDelegate(this,0);
        m_talent_btn_close.m_Tag="talent_close";
        m_talent_btn_close.p_SetTouchable(true,false);
        m_btn_jiesuo=bb_std_lang.as(c_sButton.class,m_talent_layer.p_FindByName("btn_jiesuo",-2,0,0));
        m_btn_jiesuo.p_SetTouchable(true,false);
        m_btn_jiesuo.m_Tag="btn_jiesuo";
        m_btn_jiesuo.p_SetEventDelegate(this,0);
        m_talent_hero_name=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("talent_hero_name",-2,0,0));
        m_talent_hero_lv=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("talent_hero_lv",-2,0,0));
        m_talent_name=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("talent_name",-2,0,0));
        m_talent_eff_des=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("talent_eff_des",-2,0,0));
        m_talent_eff_des.p_Hide();
        m_talent_list_view=bb_std_lang.as(c_sLayer.class,m_talent_bottom_panel.p_FindByName("item_list",-2,0,0));
        // The talent description label is created at the hidden placeholder's x, with its top edge
        // at the placeholder's y minus half its height, and wraps at 200 px.
        m_talent_des=(new c_sLabel()).m_sLabel_new();
        m_talent_des.p_Create9(m_talent_right_panel, ((int)(m_talent_eff_des.p_X())), ((int)(m_talent_eff_des.p_Y()-m_talent_eff_des.p_Height()/2.0f)),m_lbFont,"",200,-1);
        m_talent_des.p_SetHandle3(2);
        m_talent_des.p_SetRGBColor(163.0f,255.0f,19.0f);
        m_talent_need_lv=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("need_lv",-2,0,0));
        m_hero_ani_layer=bb_std_lang.as(c_sLayer.class,m_talent_layer.p_FindByName("hero_ani",-2,0,0));
        m_talent_star_num=bb_std_lang.as(c_sAtlasLabel.class,m_talent_layer.p_FindByName("star_num",-2,0,0));
        m_txt_eff=bb_std_lang.as(c_sLabel.class,m_talent_layer.p_FindByName("Label_56",-2,0,0));
        p_ShowStar(2);
        String t_hname="";
        if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")!=0){
            t_hname=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("Name");
        }else{
            t_hname=bb_base_scene.g_baseCfgInfo.p_GetLang(m_hero_info.m_name);
        }
        m_talent_hero_name.p_Text2(t_hname);
        m_talent_hero_lv.p_Text2("Lv."+String.valueOf(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("hero_level")));
        p_CreateTalentSprite();
        // The cost list needs the consumable counts. If none are loaded yet, they are requested
        // first, and the panel's talent details stay unfilled until a reply handler calls
        // p_UpdateOpenTalent.
        if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Count()>0){
            p_UpdateOpenTalent(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("lock_talent_num"));
        }else{
            bb_base_scene.g_gamenet.p_SendGetConsumable();
        }
        return 0;
    }
    @Override
    public final int p_OnUIChange(c_sObject t_sender){
        // Ticking or unticking the illustrate box closes the detail view and slides the layout to
        // match the tick. If the details were visible, the illustration is recreated first,
        // because the detail view had replaced it.
        if(t_sender.m_Tag.compareTo("hero_illustrate_btn")==0){
            if(m_herodetail.p_IsVisible()){
                p_CreateImgIllustrate();
            }
            p_ShowDetailPro(false);
            m_detail_property_btn.p_Checked(false);
            p_play_action2(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2());
            c_gBaseForm t_form=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
            if(t_form!=null){
                t_form.p_Hide();
            }
        }
        // The lock checkbox acts as a button: it is unticked again in every non-character branch.
        // The player character opens the horoscope form instead, gated by the "Star" module's open
        // level; for example, an open level of 20 with account level 15 shows a message and stops.
        if(t_sender.m_Tag.compareTo("lock_btn")==0){
            if(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_hero_onlyid).p_GetIntValue("is_character")==1){
                int t_openlv=bb_base_scene.g_basePublic.p_IsOpenModule("Star");
                if(t_openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<t_openlv){
                    String t_str="\u5360\u661f\u529f\u80fd\u9700\u8981"+String.valueOf(t_openlv)+"\u7ea7\u5f00\u653e";
                    bb_base_scene.g_game.p_ShowMessage(t_str,false,2000);
                    return 0;
                }
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"horoscrope_form",-1,-1,22,1,true,false,null,true);
                return 0;
            }
            // Other heroes open the talent panel only if they have unlockable talents; the paging
            // buttons are hidden while it is open.
            if(p_isOpenTalent(m_hero_onlyid)){
                m_left_btn.p_Hide();
                m_right_btn.p_Hide();
                bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked(false);
                p_CreateTalent();
            }else{
                bb_base_scene.g_game.p_ShowMessage("\u82f1\u96c4\u4e0d\u80fd\u89e3\u9501\u5929\u8d4b!",false,2000);
                bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked(false);
            }
        }
        // The detail box shows or hides the detail list according to its new tick state, and any
        // open item tip is hidden.
        if(t_sender.m_Tag.compareTo("detail_property_btn")==0){
            p_ShowDetailPro(bb_std_lang.as(c_sCheckBox.class,t_sender).p_Checked2());
            c_gBaseForm t_form2=bb_base_form.g_GetFormManagerInstance().p_FindTipsByName("1");
            if(t_form2!=null){
                t_form2.p_Hide();
            }
        }
        return 0;
    }
}
