/*
 * Drives a tips window for one owned game object, chosen by a type (0 hero, 1 equipment, 2
 * equipment fragment, 3 treasure, 4 item, 5 gift) and an id read from form data. p_UIInit binds
 * named widgets from the loaded layout, then p_DataInit and p_ShowItemData fill the main tips
 * panel. The strengthen and refine buttons swap that panel for one of four sub panels through
 * p_ShowUpPanel. p_OnUIClick either opens other forms or sends requests through
 * bb_base_scene.g_gamenet, and each p_OnRecv* handler applies a reply to the config data in
 * bb_base_scene.g_baseCfgInfo, then redraws. Several values travel through label text that later
 * steps parse back, so the text formats of m_tup_pexp, m_tup_fee and the fee labels must stay
 * stable.
 */
package com.jalmeno.mjdld;

class c_gEquipeTipsForm extends c_gBaseForm{
    /**
     * Ids chosen as treasure upgrade material, in pick order; the exp item joins it as id 3997.
     * The tup_btn click turns it into the request list, and p_OnRecvUpTreasure removes each id
     * other than 3997 from the treasure data.
     */
    c_List30 m_tup_tid_list;
    /**
     * Labels of the treasure upgrade bonus rows, keyed by the bonus unlock level as text: for
     * unlock level 10, "10" holds the value label and "10a" holds the gain label of that row.
     */
    c_StringMap22 m_tup_pty_map;
    /**
     * Row groups of the bonus list, keyed by unlock level as an int; each group holds that row's
     * two labels and its arrow image.
     */
    c_IntMap40 m_tup_pgroup_map;
    /**
     * Arrow images of the bonus rows, under the same keys; p_RefreshProperty shows one only when
     * the pending level gain raises that bonus.
     */
    c_IntMap17 m_tup_arrow_map;
    /**
     * Count labels under the treasure refine material icons, keyed by material id, so a reply can
     * rewrite the count of one material without searching the strip.
     */
    c_IntMap41 m_refticount_map;
    /**
     * Material icons placed in the three upgrade slots; one leaves when it is clicked, and
     * p_TupInitClear discards all of them.
     */
    c_List34 m_tup_ilist;
    /**
     * Material icons of the treasure refine strip and, below, the groups holding them;
     * p_TRefineInitClear discards both before each rebuild.
     */
    c_List34 m_reftitem_list;
    c_List35 m_reftgroup_list;
    /**
     * Upgrade effect animation loaded once in p_UIInit and reused each time a success effect
     * sprite is made.
     */
    c_sCocoStudioAnimation m_effect_resfile;
    c_sLabel m_form_tips_name;
    c_sLabel m_ftips_level;
    c_sLabel m_ftips_quality;
    c_sLabel m_ftips_price;
    c_sLabel m_quality_title;
    c_sAtlasLabel m_ftips_star;
    c_sButton m_ftips_sale_btn;
    c_sButton m_ftips_assemble_btn;
    c_sButton m_ftips_use_btn;
    c_sLabel m_no_sale;
    c_sLabel m_refine_btn_label;
    c_sButton m_ftips_change_btn;
    c_sButton m_ftips_refine_btn;
    c_sButton m_ftips_strengthen_btn;
    c_sLayer m_ftips_item_icon;
    c_sLayer m_item_tips_panel;
    c_sLayer m_ftips_content;
    c_sLayer m_refine_tpanel;
    c_sLayer m_refine_epanel;
    c_sLayer m_sale_panel;
    c_sLayer m_up_tpanel;
    c_sLayer m_up_epanel;
    c_sLabel m_eup_name;
    c_sLabel m_eup_level;
    c_sLabel m_eup_aptitude;
    c_sLabel m_eup_currlevel;
    c_sLabel m_eup_nextlevel;
    c_sLabel m_eup_curr_val1;
    c_sLabel m_eup_next_val1;
    c_sLabel m_eup_curr_name1;
    c_sLabel m_eup_curr_name2;
    c_sLabel m_eup_curr_val2;
    c_sLabel m_eup_next_val2;
    c_sLabel m_eup_totlecoin;
    c_sLabel m_eup_fee;
    c_sButton m_eup_btn;
    c_sButton m_eup_rtn_btn;
    c_sButton m_eup_auto_btn;
    c_sLayer m_eup_icon;
    c_sLayer m_eup_value2;
    c_sLayer m_eref_icon;
    c_sLabel m_refe_name;
    c_sLabel m_refe_level;
    c_sLabel m_refe_apti;
    c_sLabel m_refe_has_stone;
    c_sLabel m_refe_normal_sfee;
    c_sLabel m_refe_coin_fee;
    c_sLabel m_refe_coin_sfee;
    c_sLabel m_refe_super_fee;
    c_sLabel m_refe_super_sfee;
    c_sButton m_refe_rtn_btn;
    c_sButton m_refe_btn;
    c_sButton m_savee_btn;
    c_sLabel m_tup_name;
    c_sLabel m_tup_apti;
    c_sLabel m_tup_coin;
    c_sLabel m_tup_level;
    c_sLabel m_tup_pexp;
    c_sLabel m_tup_fee;
    c_sLabel m_tup_getexp;
    c_sLayer m_tup_icon;
    c_sLayer m_tup_prolist;
    c_sImage m_tup_topmask;
    c_sImage m_tup_botmask;
    c_sButton m_tup_btn;
    c_sButton m_tup_rtn_btn;
    c_sProgressBar m_tup_pbar;
    c_sLayer m_reft_icon;
    c_sLayer m_reft_list;
    c_sLabel m_reft_name;
    c_sLabel m_reft_level;
    c_sLabel m_reft_apti;
    c_sLabel m_reft_ptitle;
    c_sLabel m_reft_property;
    c_sLabel m_reft_fee;
    c_sButton m_reft_btn;
    c_sButton m_reft_rtn_btn;
    c_sImage m_reft_mask_left;
    c_sImage m_reft_mask_right;
    /**
     * Ten refine order labels and ten check boxes of treasure refine, bound by index in p_UIInit;
     * p_SetOpenProperty lights the leading entries.
     */
    c_sLabel[] m_reft_porder_arr=new c_sLabel[10];
    c_sCheckBox[] m_pcheck_arr=new c_sCheckBox[10];
    /**
     * The four equipment refine stat rows below use index 0 for the HP key, 1 for Def, 2 for
     * MagDef and 3 for Atk, matching the language keys and stat fields written by
     * p_RefreshERefData.
     */
    c_sLabel[] m_refe_val_arr=new c_sLabel[4];
    c_sLabel[] m_refe_vname_arr=new c_sLabel[4];
    c_sLabel[] m_refe_addval_arr=new c_sLabel[4];
    c_sLayer[] m_refe_panel_arr=new c_sLayer[4];
    c_sImage[] m_refe_upimg_arr=new c_sImage[4];
    c_sImage[] m_refe_downimg_arr=new c_sImage[4];
    /**
     * Three refine mode check boxes; the index of the checked one is m_curr_refe_type.
     */
    c_sCheckBox[] m_refe_check=new c_sCheckBox[3];
    /**
     * Three upgrade material slots and their add buttons; the number after # in a button tag is
     * its slot index.
     */
    c_sLayer[] m_tup_item_arr=new c_sLayer[3];
    c_sButton[] m_tup_addbtn_arr=new c_sButton[3];
    /**
     * Selects which config map every refresh reads; the sub panels only treat 1 as equipment and
     * take any other value as a treasure.
     */
    int m_item_type;
    int m_item_id;
    /**
     * Equipping hero id from form data slot 2; -1 means none, and p_ShowItemData then drops the
     * hero line of the template.
     */
    int m_equip_heroid;
    /**
     * Header icon of the main tips panel, rebuilt by p_RefreshForm and discarded by p_OnUIDiscard.
     */
    c_gItem m_item_icon;
    /**
     * Levels the treasure would gain from the material now chosen; set by p_RefreshTupData, added
     * to the saved level by p_OnRecvUpTreasure and reset to 0 afterwards.
     */
    int m_level_add;
    /**
     * Running exp total of the chosen materials, raised by p_AddItem4 and lowered by
     * p_ReduceItem2, and mirrored in m_tup_getexp.
     */
    int m_tup_getexp_val;
    /**
     * Coin cost of the pending treasure upgrade from the last p_RefreshTupData, compared with the
     * coin balance before the request is sent.
     */
    int m_tup_fee_val;
    /**
     * Chosen equipment refine mode 0..2; the request sends it as 1..3, and p_OnRecvRefineEquip
     * uses it to pick which fee labels to charge.
     */
    int m_curr_refe_type;
    /**
     * False when either treasure refine material is short; the reft_btn click refuses to send
     * while it is false.
     */
    boolean m_reft_can_refine;
    /**
     * Deltas of the last equipment refine roll, kept so p_OnRecvSaveERefine can add them to the
     * saved refine bonuses.
     */
    int m_refe_hp;
    int m_refe_atk;
    int m_refe_pd;
    int m_refe_md;
    /**
     * Icon drawn in the icon layer of the open sub panel; p_ShowUpPanel replaces it each time it
     * opens a panel.
     */
    c_gItem m_eitem_icon;
    String m_item_name;
    int m_item_lv;
    String m_item_star;
    int m_item_quality;
    int m_item_price;
    /**
     * Description text layer of the main panel, recreated on every p_ShowItemData call.
     */
    c_sLayer m_tips_describe;
    /**
     * Exp taken from item 3997 for the pending treasure upgrade; while it is nonzero the add
     * buttons refuse further treasures, and it returns to 0 when that item is removed or the
     * upgrade is applied.
     */
    int m_treasure_exp;
    /**
     * Slot index of the last add button pressed; -1 until one is, and p_CreatItem and
     * p_CreatExpItem place nothing while it is -1.
     */
    int m_add_index;
    /**
     * Success effect sprite of the upgrade panels; each success discards the old one before making
     * a new one.
     */
    c_sSprite m_stren_effect;
    /**
     * Sets every widget reference to null and every array to empty slots; widgets are only bound
     * in p_UIInit, so no refresh method can run before it.
     */
    c_gEquipeTipsForm(){
        m_tup_tid_list=null;
        m_tup_pty_map=null;
        m_tup_pgroup_map=null;
        m_tup_arrow_map=null;
        m_refticount_map=null;
        m_tup_ilist=null;
        m_reftitem_list=null;
        m_reftgroup_list=null;
        m_effect_resfile=null;
        m_form_tips_name=null;
        m_ftips_level=null;
        m_ftips_quality=null;
        m_ftips_price=null;
        m_quality_title=null;
        m_ftips_star=null;
        m_ftips_sale_btn=null;
        m_ftips_assemble_btn=null;
        m_ftips_use_btn=null;
        m_no_sale=null;
        m_refine_btn_label=null;
        m_ftips_change_btn=null;
        m_ftips_refine_btn=null;
        m_ftips_strengthen_btn=null;
        m_ftips_item_icon=null;
        m_item_tips_panel=null;
        m_ftips_content=null;
        m_refine_tpanel=null;
        m_refine_epanel=null;
        m_sale_panel=null;
        m_up_tpanel=null;
        m_up_epanel=null;
        m_eup_name=null;
        m_eup_level=null;
        m_eup_aptitude=null;
        m_eup_currlevel=null;
        m_eup_nextlevel=null;
        m_eup_curr_val1=null;
        m_eup_next_val1=null;
        m_eup_curr_name1=null;
        m_eup_curr_name2=null;
        m_eup_curr_val2=null;
        m_eup_next_val2=null;
        m_eup_totlecoin=null;
        m_eup_fee=null;
        m_eup_btn=null;
        m_eup_rtn_btn=null;
        m_eup_auto_btn=null;
        m_eup_icon=null;
        m_eup_value2=null;
        m_eref_icon=null;
        m_refe_name=null;
        m_refe_level=null;
        m_refe_apti=null;
        m_refe_has_stone=null;
        m_refe_normal_sfee=null;
        m_refe_coin_fee=null;
        m_refe_coin_sfee=null;
        m_refe_super_fee=null;
        m_refe_super_sfee=null;
        m_refe_rtn_btn=null;
        m_refe_btn=null;
        m_savee_btn=null;
        m_tup_name=null;
        m_tup_apti=null;
        m_tup_coin=null;
        m_tup_level=null;
        m_tup_pexp=null;
        m_tup_fee=null;
        m_tup_getexp=null;
        m_tup_icon=null;
        m_tup_prolist=null;
        m_tup_topmask=null;
        m_tup_botmask=null;
        m_tup_btn=null;
        m_tup_rtn_btn=null;
        m_tup_pbar=null;
        m_reft_icon=null;
        m_reft_list=null;
        m_reft_name=null;
        m_reft_level=null;
        m_reft_apti=null;
        m_reft_ptitle=null;
        m_reft_property=null;
        m_reft_fee=null;
        m_reft_btn=null;
        m_reft_rtn_btn=null;
        m_reft_mask_left=null;
        m_reft_mask_right=null;
        m_reft_porder_arr=new c_sLabel[10];
        m_pcheck_arr=new c_sCheckBox[10];
        m_refe_val_arr=new c_sLabel[4];
        m_refe_vname_arr=new c_sLabel[4];
        m_refe_addval_arr=new c_sLabel[4];
        m_refe_panel_arr=new c_sLayer[4];
        m_refe_upimg_arr=new c_sImage[4];
        m_refe_downimg_arr=new c_sImage[4];
        m_refe_check=new c_sCheckBox[3];
        m_tup_item_arr=new c_sLayer[3];
        m_tup_addbtn_arr=new c_sButton[3];
        m_item_type=0;
        m_item_id=0;
        m_equip_heroid=-1;
        m_item_icon=null;
        m_level_add=0;
        m_tup_getexp_val=0;
        m_tup_fee_val=0;
        m_curr_refe_type=0;
        m_reft_can_refine=true;
        m_refe_hp=0;
        m_refe_atk=0;
        m_refe_pd=0;
        m_refe_md=0;
        m_eitem_icon=null;
        m_item_name="";
        m_item_lv=0;
        m_item_star="";
        m_item_quality=0;
        m_item_price=0;
        m_tips_describe=null;
        m_treasure_exp=0;
        m_add_index=-1;
        m_stren_effect=null;
    }
    /**
     * Queues the layout that p_UIInit builds and the animation that p_UIInit loads into
     * m_effect_resfile, under one queue name.
     */
    @Override
    public final int p_OnUILoadResource(){
        bb_resourcequeue.g_CreateResourceQueue(this,"normal_equipe_tips_form","hero_zhuang_bei_1.json,scene_ani/shengjiqianghua_qh.json",true);
        return 0;
    }
    /**
     * Tears down the treasure upgrade view: discards every row label, arrow, row group and slot
     * icon, then empties their maps and lists and the chosen id list. Afterwards p_RefreshProperty
     * finds no rows and builds them anew.
     */
    public final int p_TupInitClear(){
        c_ValueEnumerator19 t_=null;
        c_sLabel t_node=null;
        c_ValueEnumerator20 t_2=null;
        c_sImage t_node2=null;
        c_ValueEnumerator21 t_3=null;
        c_sGroup t_node3=null;
        c_Enumerator22 t_4=null;
        c_gItem t_node4=null;
        // The null checks let this run from p_OnUIDiscard even when p_UIInit never created the
        // containers.
        if(m_tup_pty_map!=null){
            t_=m_tup_pty_map.p_Values().p_ObjectEnumerator();
            while(t_.p_HasNext()){
                t_node=t_.p_NextObject();
                t_node.p_Discard();
            }
            m_tup_pty_map.p_Clear2();
        }
        if(m_tup_arrow_map!=null){
            t_2=m_tup_arrow_map.p_Values().p_ObjectEnumerator();
            while(t_2.p_HasNext()){
                t_node2=t_2.p_NextObject();
                t_node2.p_Discard();
            }
            m_tup_arrow_map.p_Clear2();
        }
        if(m_tup_pgroup_map!=null){
            t_3=m_tup_pgroup_map.p_Values().p_ObjectEnumerator();
            while(t_3.p_HasNext()){
                t_node3=t_3.p_NextObject();
                t_node3.p_Discard();
            }
            m_tup_pgroup_map.p_Clear2();
        }
        if(m_tup_ilist!=null){
            t_4=m_tup_ilist.p_ObjectEnumerator();
            while(t_4.p_HasNext()){
                t_node4=t_4.p_NextObject();
                t_node4.p_Discard();
            }
            m_tup_ilist.p_Clear2();
        }
        // Only the ids are cleared here; m_tup_getexp_val, m_treasure_exp and m_level_add are left
        // for the caller to reset.
        if(m_tup_tid_list!=null){
            m_tup_tid_list.p_Clear2();
        }
        return 0;
    }
    /**
     * Builds or updates one row per bonus of the treasure config and writes its value for the
     * saved level plus the pending m_level_add. Rows are looked up by unlock level, so repeated
     * calls only rewrite text; two bonuses with the same unlock level share one row, and the later
     * one's text stays.
     */
    public final int p_RefreshProperty(){
        c_gTreasureFormationInfo t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
        c_sTreasure t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo.m_ts_id);
        if(t_tsdatainfo!=null){
            c_ValueEnumerator17 t_=t_ts_info.m_Bonuses.p_Values().p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_sBonuse t_node=t_.p_NextObject();
                c_sLabel t_plabel=m_tup_pty_map.p_Get(String.valueOf(t_node.m_openlv));
                c_sLabel t_paddlabel=m_tup_pty_map.p_Get(String.valueOf(t_node.m_openlv)+"a");
                c_sImage t_parrow=m_tup_arrow_map.p_Get2(t_node.m_openlv);
                c_sGroup t_pgroup=m_tup_pgroup_map.p_Get2(t_node.m_openlv);
                // A missing value label means the row is new: create the group inside
                // m_tup_prolist with its two labels and arrow, and register all of them under this
                // unlock level.
                if(t_plabel==null){
                    t_plabel=new c_sLabel().m_sLabel_new();
                    t_paddlabel=new c_sLabel().m_sLabel_new();
                    t_parrow=new c_sImage().m_sImage_new();
                    t_pgroup=new c_sGroup().m_sGroup_new();
                    t_pgroup.p_Create12(m_tup_prolist,0,0);
                    t_plabel.p_Create9(t_pgroup,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
                    t_paddlabel.p_Create9(t_pgroup,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
                    t_parrow.p_Create6(t_pgroup,0,0,0,"hero_zhuang_bei0.plist","shangshengtubiao.png",0,false);
                    // The row group takes the full list width and the height of one label.
                    t_pgroup.p_SetSize((int)m_tup_prolist.p_Width(),(int)t_plabel.p_Height());
                    m_tup_pty_map.p_Add52(String.valueOf(t_node.m_openlv),t_plabel);
                    m_tup_pty_map.p_Add52(String.valueOf(t_node.m_openlv)+"a",t_paddlabel);
                    m_tup_arrow_map.p_Add23(t_node.m_openlv,t_parrow);
                    m_tup_pgroup_map.p_Add53(t_node.m_openlv,t_pgroup);
                    t_parrow.p_PercentX2(50.0f);
                    t_parrow.p_PercentY2(50.0f);
                    t_plabel.p_PercentX2(2.0f);
                    t_paddlabel.p_PercentX2(60.0f);
                    t_plabel.p_SetHandle3(2);
                    t_paddlabel.p_SetHandle3(2);
                    t_parrow.p_SetTouchable(true,false);
                    t_pgroup.p_SetTouchable(true,false);
                }
                String t_paddstr="";
                String t_pstr="";
                // Locked case, when the unlock level is above the level reached after the pending
                // gain. Example: saved level 4 plus m_level_add 1 reaches 5, so a bonus opening at
                // 6 shows its unlock note with no arrow, while one opening at 5 shows values.
                if(t_node.m_openlv>m_level_add+t_tsdatainfo.m_ts_level){
                    t_paddstr="<C10>( "+String.valueOf(t_node.m_openlv)+"级解锁 )<CE>";
                    // The four rate keys are scaled by 0.01; every other key shows the raw
                    // configured value.
                    if(t_node.m_pro.compareTo("AtkRate")==0 || t_node.m_pro.compareTo("HpRate")==0 || t_node.m_pro.compareTo("PdefRate")==0 || t_node.m_pro.compareTo("MdefRate")==0){
                        t_pstr="<C11>"+bb_base_scene.g_basePublic.p_AddPropertyName(t_node.m_pro)+bb_.g_Float2String(t_node.m_val*0.01f,2)+"%<CE>";
                    }else{
                        t_pstr="<C11>"+bb_base_scene.g_basePublic.p_AddPropertyName(t_node.m_pro)+bb_.g_Float2String(t_node.m_val,2)+"%<CE>";
                    }
                    t_parrow.p_Hide();
                }else{
                    // Gain from the pending levels alone: m_level_add 2 with m_valadd 30 gives
                    // 2*30*0.01 = 0.6, shown with the arrow; a gain of 0 clears the text and hides
                    // the arrow.
                    float t_addv=m_level_add*t_node.m_valadd*0.01f;
                    if(t_addv>0.0f){
                        t_paddstr="<C10>+"+bb_.g_Float2String(t_addv,2)+"%<CE>";
                        t_parrow.p_Show();
                    }else{
                        t_paddstr="";
                        t_parrow.p_Hide();
                    }
                    float t_initv=0.0f;
                    // Value at the saved level, before the pending gain. For the rate keys the
                    // whole sum is scaled, so m_val 500, m_valadd 20, level 5 and openlv 3 give
                    // (500+40)*0.01 = 5.4; for other keys only the increment is, giving 500+0.4 =
                    // 500.4.
                    if(t_node.m_pro.compareTo("AtkRate")==0 || t_node.m_pro.compareTo("HpRate")==0 || t_node.m_pro.compareTo("PdefRate")==0 || t_node.m_pro.compareTo("MdefRate")==0){
                        t_initv=(t_node.m_val+(t_node.m_valadd*(t_tsdatainfo.m_ts_level-t_node.m_openlv)))*0.01f;
                    }else{
                        t_initv=t_node.m_val+(t_node.m_valadd*(t_tsdatainfo.m_ts_level-t_node.m_openlv))*0.01f;
                    }
                    t_pstr="<C11>"+bb_base_scene.g_basePublic.p_AddPropertyName(t_node.m_pro)+bb_.g_Float2String(t_initv,2)+"%<CE>";
                }
                t_plabel.p_Text2(t_pstr);
                t_paddlabel.p_Text2(t_paddstr);
                // Resized after the new text so the row height follows the label.
                t_pgroup.p_SetSize((int)m_tup_prolist.p_Width(),(int)t_plabel.p_Height());
            }
        }
        return 0;
    }
    /**
     * Works out how many levels the chosen material exp buys, the coin fee and the exp shown on
     * the bar, stores m_level_add and m_tup_fee_val, and redraws the bonus rows. It reads only the
     * saved treasure data and m_tup_getexp_val, so it can run again after any add or remove.
     */
    public final int p_RefreshTupData(){
        int t_tup_exp=0;
        int t_tup_exp_coe=0;
        int t_max_exp=0;
        int t_exp=0;
        int t_l_add=0;
        int t_tupjudge_exp=0;
        int t_silver=0;
        int t_show_exp=0;
        int t_tlv_coe=0;
        c_gTreasureFormationInfo t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
        c_sTreasure t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo.m_ts_id);
        // Need for one level is the Treasure_UpExp entry for that level times the aptitude factor
        // over 10, in integer steps: entry 200 with factor 15000 gives 15000/1000 = 15, then
        // 200*15/10 = 300.
        t_tup_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExp.p_Get2(t_tsdatainfo.m_ts_level);
        t_tup_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExpArg.p_Get(String.valueOf(t_ts_info.m_Aptitude))/1000;
        t_max_exp=t_tup_exp*t_tup_exp_coe/10;
        int t_curr_exp=t_tsdatainfo.m_ts_exp;
        int t_curr_tlevel=t_tsdatainfo.m_ts_level;
        t_exp=m_tup_getexp_val;
        // t_l_add is still 0 here, so the first threshold is only what the saved level still
        // lacks.
        if(t_l_add==0){
            t_tupjudge_exp=t_max_exp-t_curr_exp;
        }
        // Each pass fills one level: subtract the exp it needs, charge that exp at the coin rate
        // of the level being left, then move the threshold to the next level's full need. Example:
        // 250 of 300 saved with 400 chosen; 50 fills the level and 350 remains, and if the next
        // level needs 400 the loop ends with one level gained.
        while(t_exp>=t_tupjudge_exp){
            // The coin rate table is read at level minus one, so the rate for level L sits at
            // index L-1.
            t_tlv_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_LvCoin_Arg.p_Get2((t_curr_tlevel+t_l_add)-1);
            t_exp=t_exp-t_tupjudge_exp;
            t_silver=t_silver+t_tupjudge_exp*t_tlv_coe;
            t_l_add+=1;
            // Stops at the treasure's max level; leftover exp then stays in t_exp and t_max_exp
            // keeps the need of the last level filled.
            if(t_curr_tlevel+t_l_add>=t_ts_info.m_MaxLv){
                break;
            }
            t_tup_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExp.p_Get2(t_curr_tlevel+t_l_add);
            t_tup_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExpArg.p_Get(String.valueOf(t_ts_info.m_Aptitude))/1000;
            t_max_exp=t_tup_exp*t_tup_exp_coe/10;
            t_tupjudge_exp=t_max_exp;
        }
        t_show_exp=t_exp;
        m_level_add=t_l_add;
        // No level gained: chosen exp is charged at the saved level's rate and added to the saved
        // exp for the bar; with nothing chosen the fee is 0 and the bar shows the saved exp.
        if(m_level_add==0){
            if(t_exp>0){
                t_tlv_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_LvCoin_Arg.p_Get2((t_curr_tlevel+t_l_add)-1);
                t_silver=t_silver+t_exp*t_tlv_coe;
                t_show_exp=t_exp+t_curr_exp;
            }else{
                t_silver=0;
                t_show_exp=t_curr_exp;
            }
        }else{
            // After at least one level, leftover exp is charged at the rate of the level reached,
            // and the bar shows only that leftover against the new level's need; in the example
            // above that is 350/400.
            t_tlv_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_LvCoin_Arg.p_Get2((t_curr_tlevel+t_l_add)-1);
            t_silver=t_silver+t_exp*t_tlv_coe;
        }
        p_RefreshProperty();
        // At or past the max level the bar is full and the text is max instead of the exp/need
        // pair.
        if(t_tsdatainfo.m_ts_level+m_level_add>=t_ts_info.m_MaxLv){
            m_tup_pexp.p_Text2("max");
            m_tup_pbar.p_Progress2(100.0f);
        }else{
            // This exp/need text is parsed later: p_TupExpToFillLevel and p_OnRecvUpTreasure read
            // the numbers on each side of the slash.
            m_tup_pexp.p_Text2(String.valueOf(t_show_exp)+"/"+String.valueOf(t_max_exp));
            m_tup_pbar.p_Progress2((((float)(t_show_exp))*1.0f/(float)t_max_exp)*100.0f);
        }
        // p_OnRecvUpTreasure splits this text on a space and reads the second part, so the fee
        // must stay after ": ".
        m_tup_fee.p_Text2(": "+String.valueOf(t_silver));
        m_tup_fee_val=t_silver;
        m_tup_level.p_Text2("Lv."+String.valueOf(t_l_add+t_curr_tlevel));
        return 0;
    }
    /**
     * Fills an upgrade panel for the current object. For equipment it shows name, levels, coin
     * balance, fee and the stat gain of one more level; any other type is read as a treasure, its
     * pending upgrade is reset and the bonus list is rebuilt through p_TupInitClear and
     * p_RefreshTupData.
     */
    public final int p_RefreshEupData(){
        int t_coe=0;
        int t_fee=0;
        int t_curr_coin=0;
        int t_tup_exp=0;
        int t_tup_exp_coe=0;
        int t_max_exp=0;
        String t_itemcolor="";
        if(m_item_type==1){
            c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
            t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_equip_info.m_star))+">";
            m_eup_name.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_info.m_name)+"<CE>");
            m_eup_level.p_Text2("Lv."+String.valueOf(t_edatainfo.m_equip_level));
            m_eup_aptitude.p_Text2("品级:"+String.valueOf(t_equip_info.m_Aptitude));
            m_eup_currlevel.p_Text2("Lv."+String.valueOf(t_edatainfo.m_equip_level));
            m_eup_nextlevel.p_Text2("Lv."+String.valueOf(t_edatainfo.m_equip_level+1));
            t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
            m_eup_totlecoin.p_Text2(String.valueOf(t_curr_coin));
            // Fee is the Equipment_Up_Coin entry at the current level times the aptitude factor
            // over 10, in integer math: 1000 coins with factor 12000 give 1000*12/10 = 1200.
            t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Equipment_Up_Arg.p_Get(String.valueOf(t_equip_info.m_Aptitude))/1000;
            t_fee=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Equipment_Up_Coin.p_Get(String.valueOf(t_edatainfo.m_equip_level))*t_coe/10;
            m_eup_fee.p_Text2(String.valueOf(t_fee));
            // Each place shows its own stats: place 1 shows one stat and hides the second row,
            // places 2 to 4 show two. Any other place leaves the stat labels as they were.
            switch(t_equip_info.m_Place){
                case 1:
                    m_eup_curr_name1.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk")+":");
                    // Stat at level L is base + Add*(L-1)/100 in integers: m_Atk 100, m_AddAtk 250
                    // and level 3 give 100 + 500/100 = 105. The next line reads this label back,
                    // so it has to be written first.
                    m_eup_curr_val1.p_Text2(String.valueOf(t_equip_info.m_Atk+((t_equip_info.m_AddAtk*(t_edatainfo.m_equip_level-1))/100)));
                    // Gain is the value at L+1 minus the current label: 100 + 750/100 = 107, less
                    // 105, shows +2.
                    m_eup_next_val1.p_Text2("+"+String.valueOf((t_equip_info.m_Atk+((t_equip_info.m_AddAtk*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val1.p_Text().trim())));
                    m_eup_value2.p_Hide();
                    break;
                case 2:
                    m_eup_curr_name1.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+":");
                    m_eup_curr_val1.p_Text2(String.valueOf(t_equip_info.m_Hp+((t_equip_info.m_AddHp*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val1.p_Text2("+"+String.valueOf((t_equip_info.m_Hp+((t_equip_info.m_AddHp*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val1.p_Text().trim())));
                    m_eup_curr_name2.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+":");
                    m_eup_curr_val2.p_Text2(String.valueOf(t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val2.p_Text2("+"+String.valueOf((t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val2.p_Text().trim())));
                    m_eup_value2.p_Show();
                    break;
                case 3:
                    m_eup_curr_name1.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP")+":");
                    m_eup_curr_val1.p_Text2(String.valueOf(t_equip_info.m_Hp+((t_equip_info.m_AddHp*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val1.p_Text2("+"+String.valueOf((t_equip_info.m_Hp+((t_equip_info.m_AddHp*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val1.p_Text().trim())));
                    m_eup_curr_name2.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+":");
                    m_eup_curr_val2.p_Text2(String.valueOf(t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val2.p_Text2("+"+String.valueOf((t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val2.p_Text().trim())));
                    m_eup_value2.p_Show();
                    break;
                case 4:
                    m_eup_curr_name1.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef")+":");
                    m_eup_curr_val1.p_Text2(String.valueOf(t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val1.p_Text2("+"+String.valueOf((t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val1.p_Text().trim())));
                    m_eup_curr_name2.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def")+":");
                    m_eup_curr_val2.p_Text2(String.valueOf(t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*(t_edatainfo.m_equip_level-1))/100)));
                    m_eup_next_val2.p_Text2("+"+String.valueOf((t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*t_edatainfo.m_equip_level)/100))-bb_std_lang._StringToInteger(m_eup_curr_val2.p_Text().trim())));
                    m_eup_value2.p_Show();
                    break;
            }
        }else{
            c_gTreasureFormationInfo t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            c_sTreasure t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo.m_ts_id);
            t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_ts_info.m_star))+">";
            t_tup_exp=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExp.p_Get2(t_tsdatainfo.m_ts_level);
            t_tup_exp_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpExpArg.p_Get(String.valueOf(t_ts_info.m_Aptitude))/1000;
            t_max_exp=t_tup_exp*t_tup_exp_coe/10;
            // Opening the treasure panel drops any pending choice: level gain, exp total and exp
            // item go to zero before the list is rebuilt.
            m_level_add=0;
            m_tup_getexp_val=0;
            m_treasure_exp=0;
            m_tup_name.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_ts_info.m_name)+"<CE>");
            m_tup_level.p_Text2("Lv."+String.valueOf(t_tsdatainfo.m_ts_level));
            m_tup_apti.p_Text2("品级:"+String.valueOf(t_ts_info.m_Aptitude));
            m_tup_coin.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")));
            m_tup_pexp.p_Text2(String.valueOf(t_tsdatainfo.m_ts_exp)+"/"+String.valueOf(t_max_exp));
            m_tup_fee.p_Text2("0");
            m_tup_fee_val=0;
            m_tup_getexp.p_Text2("0");
            // Bar fill is saved exp over need as a percent: 150 of 300 gives 50.
            m_tup_pbar.p_Progress2((((float)(t_tsdatainfo.m_ts_exp))*1.0f/(float)t_max_exp)*100.0f);
            // Clearing first makes p_RefreshProperty recreate every row; p_RefreshTupData then
            // computes with nothing chosen, so the fee is 0 and the bar holds the saved exp.
            p_TupInitClear();
            p_RefreshTupData();
        }
        return 0;
    }
    /**
     * Shows the four refine stat rows of an equipment: the stored stat value, the saved refine
     * bonus and its cap. All up and down arrows are hidden until a refine reply draws them.
     */
    public final int p_RefreshERefData(){
        c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
        c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
        m_refe_vname_arr[0].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_HP"));
        m_refe_vname_arr[1].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Def"));
        m_refe_vname_arr[2].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_MagDef"));
        m_refe_vname_arr[3].p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("Main_FavoriteHero_Atk"));
        m_refe_val_arr[0].p_Text2(String.valueOf(t_edatainfo.m_hp));
        m_refe_val_arr[1].p_Text2(String.valueOf(t_edatainfo.m_pd));
        m_refe_val_arr[2].p_Text2(String.valueOf(t_edatainfo.m_md));
        m_refe_val_arr[3].p_Text2(String.valueOf(t_edatainfo.m_atk));
        // Cap is the configured max plus the per-step argument times level/20, in integers: level
        // 45 gives 2 steps, so a max of 100 with argument 30 shows 160.
        m_refe_addval_arr[0].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_hp)+"  最大 "+String.valueOf(t_equip_info.m_RefineHpMax+(t_equip_info.m_RefineHpLvArg*(t_edatainfo.m_equip_level/20)))+" )");
        m_refe_addval_arr[1].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_pd)+"  最大 "+String.valueOf(t_equip_info.m_RefinePdefMax+(t_equip_info.m_RefinePdefLvArg*(t_edatainfo.m_equip_level/20)))+" )");
        m_refe_addval_arr[2].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_md)+"  最大 "+String.valueOf(t_equip_info.m_RefineMdefMax+(t_equip_info.m_RefineMdefLvArg*(t_edatainfo.m_equip_level/20)))+" )");
        m_refe_addval_arr[3].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_atk)+"  最大 "+String.valueOf(t_equip_info.m_RefineAtkMax+(t_equip_info.m_RefineAtkLvArg*(t_edatainfo.m_equip_level/20)))+" )");
        // The up and down image arrays have the same length, so one loop covers both.
        for(int t_i=0;t_i<bb_std_lang.length(m_refe_upimg_arr);t_i=t_i+1){
            m_refe_upimg_arr[t_i].p_Hide();
            m_refe_downimg_arr[t_i].p_Hide();
        }
        return 0;
    }
    /**
     * Checks the box at t_type and clears the other two; a value outside 0..2 clears all three.
     */
    public final int p_SelectRefineType(int t_type){
        for(int t_i=0;t_i<bb_std_lang.length(m_refe_check);t_i=t_i+1){
            if(t_i==t_type){
                m_refe_check[t_i].p_Checked(true);
            }else{
                m_refe_check[t_i].p_Checked(false);
            }
        }
        return 0;
    }
    /**
     * Discards the treasure refine material icons, their count labels and holder groups, so
     * p_RefreshRefData can build the strip again without duplicates.
     */
    public final int p_TRefineInitClear(){
        c_Enumerator22 t_=null;
        c_gItem t_node=null;
        c_ValueEnumerator22 t_2=null;
        c_sLabel t_node2=null;
        c_Enumerator25 t_3=null;
        c_sGroup t_node3=null;
        if(m_reftitem_list!=null){
            t_=m_reftitem_list.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                t_node=t_.p_NextObject();
                t_node.p_Discard();
            }
            m_reftitem_list.p_Clear2();
        }
        if(m_refticount_map!=null){
            t_2=m_refticount_map.p_Values().p_ObjectEnumerator();
            while(t_2.p_HasNext()){
                t_node2=t_2.p_NextObject();
                t_node2.p_Discard();
            }
            m_refticount_map.p_Clear2();
        }
        if(m_reftgroup_list!=null){
            t_3=m_reftgroup_list.p_ObjectEnumerator();
            while(t_3.p_HasNext()){
                t_node3=t_3.p_NextObject();
                t_node3.p_Discard();
            }
            m_reftgroup_list.p_Clear2();
        }
        return 0;
    }
    /**
     * Adds one 90x90 group to the refine strip holding an 88x88 icon of the material and a count
     * label anchored at 90 percent of the group on both axes. The label is filed under t_iid, and
     * callers set its text after this returns.
     */
    public final int p_CreateReftItem(int t_iid,int t_itype){
        c_sGroup t_igroup=new c_sGroup().m_sGroup_new();
        c_gItem t_reft_item=null;
        c_sLabel t_icount=null;
        t_igroup.p_Create12(m_reft_list,0,0);
        t_igroup.p_SetSize(90,90);
        m_reftgroup_list.p_AddLast35(t_igroup);
        t_reft_item=new c_gItem().m_gItem_new();
        t_reft_item.p_CreateItem(t_igroup,t_itype,t_iid,88,88,1,false,20,false,false,0,true,false);
        m_reftitem_list.p_AddLast34(t_reft_item);
        t_icount=new c_sLabel().m_sLabel_new();
        t_icount.p_Create9(t_igroup,0,0,bb_base_scene.g_game.m_fontS,"",-1,-1);
        t_icount.p_SetHandle3(6);
        t_icount.p_PercentX2(90.0f);
        t_icount.p_PercentY2(90.0f);
        // Callers find this label with m_refticount_map.p_Get2 on the same material id.
        m_refticount_map.p_Add54(t_iid,t_icount);
        return 0;
    }
    /**
     * Marks the first t_plv of the ten refine entries: yellow text and a checked box below t_plv,
     * grey and unchecked from it on. t_plv 3 lights entries 0, 1 and 2; 0 lights none, and 10 or
     * more lights all.
     */
    public final int p_SetOpenProperty(int t_plv){
        for(int t_i=0;t_i<bb_std_lang.length(m_reft_porder_arr);t_i=t_i+1){
            if(t_i<t_plv){
                m_reft_porder_arr[t_i].p_SetRGBColor(255.0f,255.0f,0.0f);
                m_pcheck_arr[t_i].p_Checked(true);
            }else{
                m_reft_porder_arr[t_i].p_SetRGBColor(89.0f,87.0f,81.0f);
                m_pcheck_arr[t_i].p_Checked(false);
            }
        }
        return 0;
    }
    /**
     * Fills a refine panel. For equipment it shows the stock of consumable 3007 and the fees of
     * the three modes from m_eRefineMap keys 1 to 3, draws the stat rows and resets the mode to 0.
     * For a treasure it rebuilds the material strip, checks both material counts and sets
     * m_reft_can_refine.
     */
    public final int p_RefreshRefData(){
        String t_itemcolor="";
        int t_stonenum=0;
        c_gEquipFormationInfo t_edatainfo=null;
        c_sEquipment t_equip_info=null;
        int t_tsid=0;
        c_gTreasureFormationInfo t_tsdatainfo=null;
        c_sTreasure t_ts_info=null;
        c_sTreasureRefine t_trefine_info=null;
        int t_pay_coin_count=0;
        int t_has_count=0;
        int t_pay_count=0;
        if(m_item_type==1){
            t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
            t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_equip_info.m_star))+">";
            m_refe_name.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_info.m_name)+"<CE>");
            m_refe_level.p_Text2("Lv."+String.valueOf(t_edatainfo.m_equip_level));
            m_refe_apti.p_Text2("品级:"+String.valueOf(t_equip_info.m_Aptitude));
            t_stonenum=0;
            // FindNode2 guards the lookup, so a consumable with no entry counts as 0.
            if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_FindNode2(3007)!=null){
                t_stonenum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3007);
            }
            m_refe_has_stone.p_Text2(String.valueOf(t_stonenum));
            // p_OnRecvRefineEquip parses these fee labels back to charge the player, so they must
            // hold plain integers.
            m_refe_normal_sfee.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_eRefineMap.p_Get2(1).m_RefineStone));
            m_refe_coin_fee.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_eRefineMap.p_Get2(2).m_Coin));
            m_refe_coin_sfee.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_eRefineMap.p_Get2(2).m_RefineStone));
            m_refe_super_fee.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_eRefineMap.p_Get2(3).m_Gold));
            m_refe_super_sfee.p_Text2(String.valueOf(bb_base_scene.g_baseCfgInfo.m_eRefineMap.p_Get2(3).m_RefineStone));
            p_RefreshERefData();
            p_SelectRefineType(0);
            m_curr_refe_type=0;
        }else{
            // The strip is cleared before anything is looked up, so a refresh never stacks icons.
            p_TRefineInitClear();
            t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            t_tsid=t_tsdatainfo.m_ts_id;
            t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsid);
            t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_ts_info.m_star))+">";
            t_trefine_info=bb_base_scene.g_baseCfgInfo.m_treasureRefineMap.p_Get2(t_tsid);
            t_pay_coin_count=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_ExpendRefineCoin;
            m_reft_name.p_Text2(t_itemcolor+bb_base_scene.g_baseCfgInfo.p_GetLang(t_ts_info.m_name)+"<CE>");
            m_reft_level.p_Text2("Lv."+String.valueOf(t_tsdatainfo.m_ts_level));
            m_reft_apti.p_Text2("品级:"+String.valueOf(t_ts_info.m_Aptitude));
            // The coin cost is tinted with tag C14 when the balance is below it; this only changes
            // the text.
            if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")<t_pay_coin_count){
                m_reft_fee.p_Text2("消耗      :<C14>"+String.valueOf(t_pay_coin_count)+"<CE>");
            }else{
                m_reft_fee.p_Text2("消耗      :"+String.valueOf(t_pay_coin_count));
            }
            // Refine level 0 has no bonus yet, so the bonus title and value are hidden.
            if(t_tsdatainfo.m_ts_refine_lv==0){
                m_reft_ptitle.p_Hide();
                m_reft_property.p_Hide();
            }else{
                m_reft_ptitle.p_Show();
                m_reft_property.p_Show();
                m_reft_property.p_Text2(bb_base_scene.g_basePublic.p_AddPropertyName(t_trefine_info.m_PropertyName)+"+"+String.valueOf(bb_base_scene.g_basePublic.p_GetPTotalValue(t_tsdatainfo.m_ts_id,t_tsdatainfo.m_ts_refine_lv)));
            }
            // First material is the configured treasure id; p_GetTreasureCountById gets m_item_id
            // as well as that id when counting the stock.
            p_CreateReftItem(t_trefine_info.m_TreasureId,3);
            t_has_count=bb_base_scene.g_basePublic.p_GetTreasureCountById(t_trefine_info.m_TreasureId,m_item_id);
            t_pay_count=t_trefine_info.m_TreasureNum;
            // Enough stock shows the count in C0; a shortage shows the owned count in C14 and
            // locks the refine. Example: 1 owned of 2 needed shows the tinted 1 followed by /2.
            if(t_has_count>=t_pay_count){
                m_reft_can_refine=true;
                m_refticount_map.p_Get2(t_trefine_info.m_TreasureId).p_Text2("<C0>"+String.valueOf(t_has_count)+"/"+String.valueOf(t_pay_count)+"<CE>");
            }else{
                m_refticount_map.p_Get2(t_trefine_info.m_TreasureId).p_Text2("<C14>"+String.valueOf(t_has_count)+"<CE><C0>/"+String.valueOf(t_pay_count)+"<CE>");
                m_reft_can_refine=false;
            }
            // Second material, consumable 3008, is shown only when the config asks for a nonzero
            // amount, and a shortage of it also locks the refine.
            t_pay_count=t_trefine_info.m_RefineStones;
            if(t_pay_count!=0){
                p_CreateReftItem(3008,4);
                t_has_count=0;
                if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_FindNode2(3008)!=null){
                    t_has_count=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3008);
                }
                if(t_has_count>=t_pay_count){
                    m_refticount_map.p_Get2(3008).p_Text2("<C0>"+String.valueOf(t_has_count)+"/"+String.valueOf(t_pay_count)+"<CE>");
                }else{
                    m_refticount_map.p_Get2(3008).p_Text2("<C14>"+String.valueOf(t_has_count)+"<CE><C0>/"+String.valueOf(t_pay_count)+"<CE>");
                    m_reft_can_refine=false;
                }
            }
            // The number of lit entries equals the saved refine level.
            p_SetOpenProperty(t_tsdatainfo.m_ts_refine_lv);
        }
        return 0;
    }
    /**
     * Handles an equipment refine reply, also replayed by p_ShowUpPanel(3) with t_isrefresh true
     * from the stored pending deltas. On success it keeps the four deltas on the form and in
     * m_refine_pmap under the item id, charges the mode's cost unless replayed, then redraws the
     * stock and each stat row with an up or down arrow.
     */
    public final int p_OnRecvRefineEquip(boolean t__issuccess,int t_hp,int t_atk,int t_pdef,int t_mdef,boolean t_isrefresh){
        int t_stonenum=0;
        int t_curr_coin=0;
        int t_has_coin=0;
        int t_curr_gold=0;
        int t_has_gold=0;
        String t_upv="";
        c_gEquipFormationInfo t_edatainfo=null;
        if(t__issuccess){
            m_refe_hp=t_hp;
            m_refe_atk=t_atk;
            m_refe_pd=t_pdef;
            m_refe_md=t_mdef;
            // An earlier unsaved roll of this item is replaced, so only the latest roll can be
            // saved.
            if(bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Contains2(m_item_id)){
                bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Remove6(m_item_id);
            }
            c_sERefinePoperty t_refine_info=new c_sERefinePoperty().m_sERefinePoperty_new();
            t_refine_info.m_fhp=t_hp;
            t_refine_info.m_fatk=t_atk;
            t_refine_info.m_fpdef=t_pdef;
            t_refine_info.m_fmdef=t_mdef;
            bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Add57(m_item_id,t_refine_info);
            // A replay must not charge twice, so only live replies reach the cost switch.
            if(!t_isrefresh){
                switch(m_curr_refe_type){
                    case 0:
                        // Costs are parsed from the fee labels set by p_RefreshRefData: mode 0
                        // takes only stock of 3007, mode 1 takes coins too and mode 2 takes gold
                        // too.
                        bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3007,bb_std_lang._StringToInteger(m_refe_normal_sfee.p_Text().trim()));
                        break;
                    case 1:
                        bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3007,bb_std_lang._StringToInteger(m_refe_coin_sfee.p_Text().trim()));
                        t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
                        t_has_coin=t_curr_coin-bb_std_lang._StringToInteger(m_refe_coin_fee.p_Text().trim());
                        bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Refine");
                        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_has_coin,0);
                        break;
                    case 2:
                        bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3007,bb_std_lang._StringToInteger(m_refe_super_sfee.p_Text().trim()));
                        t_curr_gold=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold");
                        t_has_gold=t_curr_gold-bb_std_lang._StringToInteger(m_refe_super_fee.p_Text().trim());
                        bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Refine");
                        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Gold",t_has_gold,0);
                        break;
                }
            }
            t_stonenum=0;
            if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_FindNode2(3007)!=null){
                t_stonenum=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3007);
            }
            m_refe_has_stone.p_Text2(String.valueOf(t_stonenum));
            // Arrows are reset first, so a stat with a zero delta ends with no arrow.
            for(int t_i=0;t_i<bb_std_lang.length(m_refe_upimg_arr);t_i=t_i+1){
                m_refe_upimg_arr[t_i].p_Hide();
                m_refe_downimg_arr[t_i].p_Hide();
            }
            t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            t_upv="";
            // Nonzero delta: a negative one gets the down arrow and C12 text, a positive one the
            // up arrow and C13 text with a plus sign, written beside the saved bonus. Example:
            // saved 12 with delta -3 shows ( +12   -3 ) with -3 in C12.
            if(t_hp!=0){
                if(t_hp<0){
                    m_refe_upimg_arr[0].p_Hide();
                    m_refe_downimg_arr[0].p_Show();
                    t_upv="<C12>"+String.valueOf(t_hp)+"<CE>";
                }
                if(t_hp>0){
                    m_refe_upimg_arr[0].p_Show();
                    m_refe_downimg_arr[0].p_Hide();
                    t_upv="<C13>+"+String.valueOf(t_hp)+"<CE>";
                }
                m_refe_addval_arr[0].p_Show();
                m_refe_addval_arr[0].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_hp)+"   "+t_upv+" )");
            }else{
                if(t_edatainfo.m_refresh_hp<=0){
                    m_refe_addval_arr[0].p_Hide();
                }else{
                    t_upv="<C13>+"+String.valueOf(t_hp)+"<CE>";
                    m_refe_addval_arr[0].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_hp)+"   "+t_upv+" )");
                }
            }
            // Same rule for row 1, using the pdef delta and the saved pd bonus.
            if(t_pdef!=0){
                if(t_pdef<0){
                    m_refe_upimg_arr[1].p_Hide();
                    m_refe_downimg_arr[1].p_Show();
                    t_upv="<C12>"+String.valueOf(t_pdef)+"<CE>";
                }
                if(t_pdef>0){
                    m_refe_upimg_arr[1].p_Show();
                    m_refe_downimg_arr[1].p_Hide();
                    t_upv="<C13>+"+String.valueOf(t_pdef)+"<CE>";
                }
                m_refe_addval_arr[1].p_Show();
                m_refe_addval_arr[1].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_pd)+"   "+t_upv+" )");
            }else{
                if(t_edatainfo.m_refresh_pd<=0){
                    m_refe_addval_arr[1].p_Hide();
                }else{
                    t_upv="<C13>+"+String.valueOf(t_pdef)+"<CE>";
                    m_refe_addval_arr[1].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_pd)+"   "+t_upv+" )");
                }
            }
            // Same rule for row 2, using the mdef delta and the saved md bonus.
            if(t_mdef!=0){
                if(t_mdef<0){
                    m_refe_upimg_arr[2].p_Hide();
                    m_refe_downimg_arr[2].p_Show();
                    t_upv="<C12>"+String.valueOf(t_mdef)+"<CE>";
                }
                if(t_mdef>0){
                    m_refe_upimg_arr[2].p_Show();
                    m_refe_downimg_arr[2].p_Hide();
                    t_upv="<C13>+"+String.valueOf(t_mdef)+"<CE>";
                }
                m_refe_addval_arr[2].p_Show();
                m_refe_addval_arr[2].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_md)+"   "+t_upv+" )");
            }else{
                if(t_edatainfo.m_refresh_md<=0){
                    m_refe_addval_arr[2].p_Hide();
                }else{
                    t_upv="<C13>+"+String.valueOf(t_mdef)+"<CE>";
                    m_refe_addval_arr[2].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_md)+"   "+t_upv+" )");
                }
            }
            // Same rule for row 3, using the atk delta and the saved atk bonus.
            if(t_atk!=0){
                if(t_atk<0){
                    m_refe_upimg_arr[3].p_Hide();
                    m_refe_downimg_arr[3].p_Show();
                    t_upv="<C12>"+String.valueOf(t_atk)+"<CE>";
                }
                if(t_atk>0){
                    m_refe_upimg_arr[3].p_Show();
                    m_refe_downimg_arr[3].p_Hide();
                    t_upv="<C13>+"+String.valueOf(t_atk)+"<CE>";
                }
                m_refe_addval_arr[3].p_Show();
                m_refe_addval_arr[3].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_atk)+"   "+t_upv+" )");
            }else{
                if(t_edatainfo.m_refresh_atk<=0){
                    m_refe_addval_arr[3].p_Hide();
                }else{
                    t_upv="<C13>+"+String.valueOf(t_atk)+"<CE>";
                    m_refe_addval_arr[3].p_Text2("( +"+String.valueOf(t_edatainfo.m_refresh_atk)+"   "+t_upv+" )");
                }
            }
        }
        // Runs on both outcomes so the loading state ends even when the reply reports failure.
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Switches to one sub panel: 1 equipment upgrade, 2 treasure upgrade, 3 equipment refine, 4
     * treasure refine. All four are hidden first; 0 or any other value stops there, which the
     * return buttons use to leave a sub panel. For 1 to 4 the panel is filled, the main tips panel
     * is hidden and a new icon of the object is drawn in the panel's icon layer.
     */
    public final int p_ShowUpPanel(int t_type){
        c_sObject t_showpanel=null;
        c_sLayer t_icon_content=null;
        c_sERefinePoperty t_refine_info=null;
        // When the current form is the hero form, the main panel is moved to the x of the
        // equipment upgrade panel before any panel is shown.
        if(bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form)!=null){
            if(m_item_tips_panel!=null && m_up_epanel!=null){
                m_item_tips_panel.p_X2(m_up_epanel.p_X());
            }
        }
        m_up_tpanel.p_Hide();
        m_up_epanel.p_Hide();
        m_refine_epanel.p_Hide();
        m_refine_tpanel.p_Hide();
        switch(t_type){
            case 1:
                m_up_epanel.p_Show();
                t_showpanel=m_up_epanel;
                t_icon_content=m_eup_icon;
                p_RefreshEupData();
                break;
            case 2:
                m_up_tpanel.p_Show();
                t_showpanel=m_up_tpanel;
                t_icon_content=m_tup_icon;
                // Type 2 also calls p_RefreshEupData, whose non-equipment branch fills the
                // treasure upgrade panel.
                p_RefreshEupData();
                break;
            case 3:
                m_refine_epanel.p_Show();
                t_showpanel=m_refine_epanel;
                t_icon_content=m_eref_icon;
                p_RefreshRefData();
                // A roll that was never saved is redrawn from m_refine_pmap without charging
                // again.
                if(bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Contains2(m_item_id)){
                    t_refine_info=bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Get2(m_item_id);
                    p_OnRecvRefineEquip(true,t_refine_info.m_fhp,t_refine_info.m_fatk,t_refine_info.m_fpdef,t_refine_info.m_fmdef,true);
                }
                break;
            case 4:
                m_refine_tpanel.p_Show();
                t_showpanel=m_refine_tpanel;
                t_icon_content=m_reft_icon;
                p_RefreshRefData();
                break;
            default:
                return 0;
        }
        // t_showpanel is set in every case that reaches here, so the main panel is always hidden
        // for types 1 to 4.
        if(t_showpanel!=null){
            m_item_tips_panel.p_Hide();
        }
        // Only one panel icon exists at a time; the old one is discarded before the new one is
        // made.
        if(m_eitem_icon!=null){
            m_eitem_icon.p_Discard();
            m_eitem_icon=null;
        }
        m_eitem_icon=new c_gItem().m_gItem_new();
        m_eitem_icon.p_CreateItem(t_icon_content,m_item_type,m_item_id,88,88,1,true,20,true,false,0,true,false);
        m_eitem_icon.p_SetHandle3(1);
        m_eitem_icon.p_PercentX2(50.0f);
        m_eitem_icon.p_PercentY2(50.0f);
        // In the package form the opened sub panel takes the main panel's x, so it appears where
        // the tips were.
        if(bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form)!=null){
            if(m_item_tips_panel!=null && t_showpanel!=null){
                t_showpanel.p_X2(m_item_tips_panel.p_X());
            }
        }
        return 0;
    }
    /**
     * Fills the main panel header for the current type: name, level, star text, quality, sale
     * price and which action buttons show. A case sets m_item_lv or m_item_quality to -1 when the
     * object has none, and the shared code after the switch hides those labels. Buttons are
     * toggled only when their state differs.
     */
    public final int p_DataInit(){
        int t_item_star_num=0;
        int t_judge_price=0;
        c_gBaseForm t_form=null;
        c_sHero t_hero_info=null;
        String t_itemcolor="";
        c_gEquipFormationInfo t_edatainfo=null;
        c_sEquipment t_equip_info=null;
        c_sEquipFragment t_equip_frag_info=null;
        c_sEquipment t_frag_equip_info=null;
        c_sItem t_item_info=null;
        c_gTreasureFormationInfo t_tsdatainfo=null;
        c_sTreasure t_ts_info=null;
        switch(m_item_type){
            case 0:
                // Hero data is read through the heroid and hero_level keys of the saved hero
                // entry; the hero case leaves the action buttons as they were.
                t_hero_info=bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_item_id).p_GetIntValue("heroid"));
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_hero_info.m_name);
                m_item_lv=bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_item_id).p_GetIntValue("hero_level");
                // Star text gets m_star/10, so a configured star of 30 gives 3; the full m_star
                // picks the name colour after the switch.
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_hero_info.m_star/10);
                m_item_quality=t_hero_info.m_aptitude;
                m_item_price=t_hero_info.m_saleprice;
                t_item_star_num=t_hero_info.m_star;
                t_judge_price=t_hero_info.m_saleprice;
                break;
            case 1:
                t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
                t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_info.m_name);
                m_item_lv=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id).m_equip_level;
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_equip_info.m_star/10);
                m_item_quality=t_equip_info.m_Aptitude;
                // Equipment price adds the coins already spent upgrading it, while the sale check
                // below uses only the configured price.
                m_item_price=t_equip_info.m_saleprice+t_edatainfo.m_coin_count;
                t_item_star_num=t_equip_info.m_star;
                t_judge_price=t_equip_info.m_saleprice;
                if(!m_ftips_change_btn.p_IsVisible()){
                    m_ftips_change_btn.p_Show();
                }
                if(!m_ftips_refine_btn.p_IsVisible()){
                    m_ftips_refine_btn.p_Show();
                }
                if(!m_ftips_strengthen_btn.p_IsVisible()){
                    m_ftips_strengthen_btn.p_Show();
                }
                if(m_ftips_assemble_btn.p_IsVisible()){
                    m_ftips_assemble_btn.p_Hide();
                }
                if(m_ftips_use_btn.p_IsVisible()){
                    m_ftips_use_btn.p_Hide();
                }
                m_refine_btn_label.p_Text2("洗 练");
                break;
            case 2:
                t_equip_frag_info=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(m_item_id);
                t_frag_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_equip_frag_info.m_BuildItemId);
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_equip_frag_info.m_name);
                m_item_lv=-1;
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_equip_frag_info.m_star/10);
                m_item_quality=t_frag_equip_info.m_Aptitude;
                t_item_star_num=t_equip_frag_info.m_star;
                // Fragments have no price, so they always get the cannot-sell notice.
                t_judge_price=0;
                m_item_price=0;
                if(m_ftips_change_btn.p_IsVisible()){
                    m_ftips_change_btn.p_Hide();
                }
                if(m_ftips_refine_btn.p_IsVisible()){
                    m_ftips_refine_btn.p_Hide();
                }
                if(m_ftips_strengthen_btn.p_IsVisible()){
                    m_ftips_strengthen_btn.p_Hide();
                }
                if(!m_ftips_assemble_btn.p_IsVisible()){
                    m_ftips_assemble_btn.p_Show();
                }
                if(m_ftips_use_btn.p_IsVisible()){
                    m_ftips_use_btn.p_Hide();
                }
                break;
            case 3:
                t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
                t_ts_info=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo.m_ts_id);
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_ts_info.m_name);
                m_item_lv=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id).m_ts_level;
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_ts_info.m_star/10);
                m_item_quality=t_ts_info.m_Aptitude;
                m_item_price=t_ts_info.m_saleprice;
                t_item_star_num=t_ts_info.m_star;
                t_judge_price=t_ts_info.m_saleprice;
                if(!m_ftips_change_btn.p_IsVisible()){
                    m_ftips_change_btn.p_Show();
                }
                if(!m_ftips_refine_btn.p_IsVisible()){
                    m_ftips_refine_btn.p_Show();
                }
                if(!m_ftips_strengthen_btn.p_IsVisible()){
                    m_ftips_strengthen_btn.p_Show();
                }
                if(m_ftips_assemble_btn.p_IsVisible()){
                    m_ftips_assemble_btn.p_Hide();
                }
                if(m_ftips_use_btn.p_IsVisible()){
                    m_ftips_use_btn.p_Hide();
                }
                // Equipment and treasure share one refine button and differ only in its label
                // text.
                m_refine_btn_label.p_Text2("精 炼");
                break;
            case 4:
                t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_item_id);
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_item_info.m_name);
                m_item_lv=-1;
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_item_info.m_star/10);
                m_item_quality=-1;
                m_item_price=t_item_info.m_saleprice;
                t_item_star_num=t_item_info.m_star;
                t_judge_price=t_item_info.m_saleprice;
                if(m_ftips_change_btn.p_IsVisible()){
                    m_ftips_change_btn.p_Hide();
                }
                if(m_ftips_refine_btn.p_IsVisible()){
                    m_ftips_refine_btn.p_Hide();
                }
                if(m_ftips_strengthen_btn.p_IsVisible()){
                    m_ftips_strengthen_btn.p_Hide();
                }
                if(m_ftips_assemble_btn.p_IsVisible()){
                    m_ftips_assemble_btn.p_Hide();
                }
                if(!m_ftips_use_btn.p_IsVisible()){
                    m_ftips_use_btn.p_Show();
                }
                break;
            case 5:
                c_sGift t_gift_info=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(m_item_id);
                m_item_name=bb_base_scene.g_baseCfgInfo.p_GetLang(t_gift_info.m_name);
                m_item_lv=-1;
                m_item_star=bb_base_form.g_GetFormManagerInstance().p_ConvertAtlasStar(t_gift_info.m_star/10);
                t_item_star_num=t_gift_info.m_star;
                t_judge_price=t_gift_info.m_saleprice;
                m_item_quality=-1;
                m_item_price=t_gift_info.m_saleprice;
                if(m_ftips_change_btn.p_IsVisible()){
                    m_ftips_change_btn.p_Hide();
                }
                if(m_ftips_refine_btn.p_IsVisible()){
                    m_ftips_refine_btn.p_Hide();
                }
                if(m_ftips_strengthen_btn.p_IsVisible()){
                    m_ftips_strengthen_btn.p_Hide();
                }
                if(m_ftips_assemble_btn.p_IsVisible()){
                    m_ftips_assemble_btn.p_Hide();
                }
                if(!m_ftips_use_btn.p_IsVisible()){
                    m_ftips_use_btn.p_Show();
                }
                break;
        }
        // The colour tag wraps the name, chosen from the full star value of whichever case ran.
        t_itemcolor="<C"+String.valueOf(bb_base_scene.g_baseCfgInfo.p_GetColorIdByStar(t_item_star_num))+">";
        m_form_tips_name.p_Text2(t_itemcolor+m_item_name+"<CE>");
        m_ftips_star.p_Text2(m_item_star);
        // -1 from any case hides the level label; a real level is shown as Lv.N.
        if(m_item_lv==-1){
            m_ftips_level.p_Hide();
        }else{
            m_ftips_level.p_Show();
            m_ftips_level.p_Text2("Lv."+String.valueOf(m_item_lv));
        }
        if(m_item_quality==-1){
            m_ftips_quality.p_Hide();
            m_quality_title.p_Hide();
        }else{
            m_ftips_quality.p_Show();
            m_quality_title.p_Show();
            m_ftips_quality.p_Text2(String.valueOf(m_item_quality));
        }
        // A zero configured price hides the sale panel. Otherwise sale is offered only while no
        // hero_form is open; with one open, the other notice is shown instead.
        if(t_judge_price==0){
            m_sale_panel.p_Hide();
            m_no_sale.p_Show();
            m_no_sale.p_Text2("该物品不能出售!");
        }else{
            t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form");
            if(t_form!=null){
                m_sale_panel.p_Hide();
                m_no_sale.p_Show();
                m_no_sale.p_Text2("已装备的物品不能出售!");
            }else{
                m_sale_panel.p_Show();
                m_no_sale.p_Hide();
                m_ftips_price.p_Text2(String.valueOf(m_item_price));
            }
        }
        return 0;
    }
    /**
     * Rebuilds the description layer from a language template for the current type, replacing
     * tokens such as <hpv>, <property> and <describe> and turning <br> into line breaks. Type 0
     * matches no branch, so heroes get an empty text.
     */
    public final int p_ShowItemData(){
        String t_des="";
        String[] t_des_arr=null;
        c_gEquipFormationInfo t_edatainfo=null;
        c_sEquipment t_einfo=null;
        int t_hpv=0;
        int t_atkv=0;
        int t_pdefv=0;
        int t_mdefv=0;
        c_gTreasureFormationInfo t_tdatainfo=null;
        c_sTreasure t_tinfo=null;
        String[] t_tdes_arr=null;
        String t_prostr="";
        c_sEquipFragment t_efragdatainfo=null;
        c_sItem t_iinfo=null;
        c_sGift t_ginfo=null;
        // The old layer is discarded, so each call leaves one description layer in
        // m_ftips_content.
        if(m_tips_describe!=null){
            m_tips_describe.p_Discard();
        }
        m_tips_describe=new c_sLayer().m_sLayer_new();
        m_tips_describe.p_CreateTextLayer(m_ftips_content,(int)m_ftips_content.p_Width(),(int)m_ftips_content.p_Height(),bb_base_scene.g_game.m_fontS,"");
        m_tips_describe.p_PercentX2(50.0f);
        m_tips_describe.p_PercentY2(50.0f);
        m_tips_describe.p_SetHandle3(1);
        m_tips_describe.p_SetTouchable(true,false);
        if(m_item_type==1){
            t_des=bb_base_scene.g_baseCfgInfo.p_GetLang("EqTpis_1");
            // The template is split on the hero line plus two breaks. With a hero id <hname> is
            // filled in; without one the part after the first split is kept, which drops the hero
            // line. Example: A<hname><br><br>B gives B.
            t_des_arr=bb_std_lang.split(t_des,"<hname><br><br>");
            if(m_equip_heroid!=-1){
                t_des=bb_std_lang.replace(t_des,"<hname>",bb_base_scene.g_baseCfgInfo.p_GetLang(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_equip_heroid).p_GetIntValue("heroid")).m_name));
            }else{
                if(bb_std_lang.length(t_des_arr)>1){
                    t_des=t_des_arr[1];
                }
            }
            t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
            // A stored stat of 0 falls back to the configured base, and the saved refine bonus is
            // added either way: stored 0, base 80 and bonus 5 give 85.
            if(t_edatainfo.m_hp!=0){
                t_hpv=t_edatainfo.m_hp+t_edatainfo.m_refresh_hp;
            }else{
                t_hpv=t_einfo.m_Hp+t_edatainfo.m_refresh_hp;
            }
            if(t_edatainfo.m_atk!=0){
                t_atkv=t_edatainfo.m_atk+t_edatainfo.m_refresh_atk;
            }else{
                t_atkv=t_einfo.m_Atk+t_edatainfo.m_refresh_atk;
            }
            if(t_edatainfo.m_pd!=0){
                t_pdefv=t_edatainfo.m_pd+t_edatainfo.m_refresh_pd;
            }else{
                t_pdefv=t_einfo.m_Pdef+t_edatainfo.m_refresh_pd;
            }
            if(t_edatainfo.m_md!=0){
                t_mdefv=t_edatainfo.m_md+t_edatainfo.m_refresh_md;
            }else{
                t_mdefv=t_einfo.m_Mdef+t_edatainfo.m_refresh_md;
            }
            t_des=bb_std_lang.replace(t_des,"<hpv>",String.valueOf(t_hpv));
            t_des=bb_std_lang.replace(t_des,"<atkv>",String.valueOf(t_atkv));
            t_des=bb_std_lang.replace(t_des,"<pdefv>",String.valueOf(t_pdefv));
            t_des=bb_std_lang.replace(t_des,"<mdefv>",String.valueOf(t_mdefv));
            t_des=bb_std_lang.replace(t_des,"<describe>",bb_base_scene.g_baseCfgInfo.p_GetLang(t_einfo.m_description));
            t_des=bb_std_lang.replace(t_des,"<br>","\n");
        }
        if(m_item_type==3){
            t_des=bb_base_scene.g_baseCfgInfo.p_GetLang("TrumpTpis");
            t_tdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdatainfo.m_ts_id);
            t_tdes_arr=bb_std_lang.split(t_des,"<hname><br><br>");
            if(m_equip_heroid!=-1){
                t_des=bb_std_lang.replace(t_des,"<hname>",bb_base_scene.g_baseCfgInfo.p_GetLang(bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_Get2(m_equip_heroid).p_GetIntValue("heroid")).m_name));
            }else{
                if(bb_std_lang.length(t_tdes_arr)>1){
                    t_des=t_tdes_arr[1];
                }
            }
            t_prostr="";
            // Refine bonuses are listed first without a percent sign, one per line.
            c_NodeEnumerator3 t_ = t_tdatainfo.m_trefine_pmap.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                c_Node64 t_node = t_.p_NextObject();
                t_prostr=t_prostr+bb_base_scene.g_basePublic.p_AddPropertyName(t_node.p_Key())+bb_.g_Float2String(t_node.p_Value(),2)+"\n";
            }
            // Level bonuses follow with a percent sign; the four rate keys are scaled by 0.01 as
            // in p_RefreshProperty.
            c_NodeEnumerator3 t_2 = t_tdatainfo.m_property_map.p_ObjectEnumerator();
            while(t_2.p_HasNext()){
                c_Node64 t_node2 = t_2.p_NextObject();
                if(t_node2.p_Key().compareTo("AtkRate")==0 || t_node2.p_Key().compareTo("HpRate")==0 || t_node2.p_Key().compareTo("PdefRate")==0 || t_node2.p_Key().compareTo("MdefRate")==0){
                    t_prostr=t_prostr+bb_base_scene.g_basePublic.p_AddPropertyName(t_node2.p_Key())+bb_.g_Float2String(t_node2.p_Value()*0.01f,2)+"%\n";
                }else{
                    t_prostr=t_prostr+bb_base_scene.g_basePublic.p_AddPropertyName(t_node2.p_Key())+bb_.g_Float2String(t_node2.p_Value(),2)+"%\n";
                }
            }
            t_des=bb_std_lang.replace(t_des,"<property>",t_prostr);
            t_des=bb_std_lang.replace(t_des,"<describe>",bb_base_scene.g_baseCfgInfo.p_GetLang(t_tinfo.m_description));
            t_des=bb_std_lang.replace(t_des,"<br>","\n");
        }
        if(m_item_type==2){
            t_efragdatainfo=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(m_item_id);
            t_des=bb_base_scene.g_baseCfgInfo.p_GetLang("EqSPTpis_1");
            // Progress shows owned fragments over the count needed to assemble one equipment.
            t_des=bb_std_lang.replace(t_des,"<progress>",String.valueOf(bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Get2(m_item_id))+"/"+String.valueOf(t_efragdatainfo.m_NeedNum));
            t_des=bb_std_lang.replace(t_des,"<describe>",bb_base_scene.g_baseCfgInfo.p_GetLang(t_efragdatainfo.m_description));
            t_des=bb_std_lang.replace(t_des,"<br>","\n");
        }
        // Items and gifts share the ItemTpis template and differ only in which map supplies the
        // description.
        if(m_item_type==4){
            t_iinfo=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_item_id);
            t_des=bb_base_scene.g_baseCfgInfo.p_GetLang("ItemTpis");
            t_des=bb_std_lang.replace(t_des,"<describe>",bb_base_scene.g_baseCfgInfo.p_GetLang(t_iinfo.m_description));
            t_des=bb_std_lang.replace(t_des,"<br>","\n");
        }
        if(m_item_type==5){
            t_ginfo=bb_base_scene.g_baseCfgInfo.m_giftMap.p_Get2(m_item_id);
            t_des=bb_base_scene.g_baseCfgInfo.p_GetLang("ItemTpis");
            t_des=bb_std_lang.replace(t_des,"<describe>",bb_base_scene.g_baseCfgInfo.p_GetLang(t_ginfo.m_description));
            t_des=bb_std_lang.replace(t_des,"<br>","\n");
        }
        m_tips_describe.p_Text2(t_des);
        return 0;
    }
    /**
     * Builds the form: creates the shared containers, loads the animation and layout, centres the
     * 960x640 layout, binds each named widget, reads the object from form data, tags each button
     * and routes its events here, then shows the main tips.
     */
    @Override
    public final int p_UIInit(String t_name){
        m_tup_tid_list=new c_List30().m_List_new();
        m_tup_pty_map=new c_StringMap22().m_StringMap_new();
        m_tup_pgroup_map=new c_IntMap40().m_IntMap_new();
        m_tup_arrow_map=new c_IntMap17().m_IntMap_new();
        m_refticount_map=new c_IntMap41().m_IntMap_new();
        m_tup_ilist=new c_List34().m_List_new();
        m_reftitem_list=new c_List34().m_List_new();
        m_reftgroup_list=new c_List35().m_List_new();
        m_effect_resfile=new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
        m_effect_resfile.p_Add3("scene_ani/shengjiqianghua_qh.json");
        m_ui_layer.p_CreateUI(this,"hero_zhuang_bei_1.json",null,true);
        // Centring on a display 1136 wide gives x = (1136-960)*0.5 = 88; the same rule applies to
        // the height with 640.
        m_ui_layer.p_X2((bb_display.g_Display.p_Width()-960.0f)*0.5f);
        m_ui_layer.p_Y2((bb_display.g_Display.p_Height()-640.0f)*0.5f);
        m_form_tips_name=bb_std_lang.as(c_sLabel.class,p_FindByName("form_tips_name",-2,0,0));
        m_ftips_level=bb_std_lang.as(c_sLabel.class,p_FindByName("ftips_level",-2,0,0));
        m_ftips_quality=bb_std_lang.as(c_sLabel.class,p_FindByName("ftips_quality",-2,0,0));
        m_ftips_price=bb_std_lang.as(c_sLabel.class,p_FindByName("ftips_price",-2,0,0));
        m_quality_title=bb_std_lang.as(c_sLabel.class,p_FindByName("pinji",-2,0,0));
        m_ftips_star=bb_std_lang.as(c_sAtlasLabel.class,p_FindByName("ftips_star",-2,0,0));
        m_ftips_sale_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_sale_btn",-2,0,0));
        m_ftips_assemble_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_assemble_btn",-2,0,0));
        m_ftips_use_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_use_btn",-2,0,0));
        m_no_sale=bb_std_lang.as(c_sLabel.class,p_FindByName("no_sale",-2,0,0));
        m_refine_btn_label=bb_std_lang.as(c_sLabel.class,p_FindByName("refine_btn_label",-2,0,0));
        m_ftips_change_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_change_btn",-2,0,0));
        m_ftips_refine_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_refine_btn",-2,0,0));
        m_ftips_strengthen_btn=bb_std_lang.as(c_sButton.class,p_FindByName("ftips_strengthen_btn",-2,0,0));
        m_ftips_item_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("ftips_item_icon",-2,0,0));
        m_item_tips_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("item_tips_panel",-2,0,0));
        m_ftips_content=bb_std_lang.as(c_sLayer.class,p_FindByName("ftips_content",-2,0,0));
        m_refine_tpanel=bb_std_lang.as(c_sLayer.class,p_FindByName("refine_tpanel",-2,0,0));
        m_refine_epanel=bb_std_lang.as(c_sLayer.class,p_FindByName("refine_epanel",-2,0,0));
        m_sale_panel=bb_std_lang.as(c_sLayer.class,p_FindByName("sale_panel",-2,0,0));
        m_up_tpanel=bb_std_lang.as(c_sLayer.class,p_FindByName("up_tpanel",-2,0,0));
        m_up_epanel=bb_std_lang.as(c_sLayer.class,p_FindByName("up_epanel",-2,0,0));
        m_eup_name=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_name",-2,0,0));
        m_eup_level=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_level",-2,0,0));
        m_eup_aptitude=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_aptitude",-2,0,0));
        m_eup_currlevel=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_currlevel",-2,0,0));
        m_eup_nextlevel=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_nextlevel",-2,0,0));
        m_eup_curr_val1=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_curr_val1",-2,0,0));
        m_eup_next_val1=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_next_val1",-2,0,0));
        m_eup_curr_name1=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_curr_name1",-2,0,0));
        m_eup_curr_name2=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_curr_name2",-2,0,0));
        m_eup_curr_val2=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_curr_val2",-2,0,0));
        m_eup_next_val2=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_next_val2",-2,0,0));
        m_eup_totlecoin=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_totlecoin",-2,0,0));
        m_eup_fee=bb_std_lang.as(c_sLabel.class,p_FindByName("eup_fee",-2,0,0));
        m_eup_btn=bb_std_lang.as(c_sButton.class,p_FindByName("eup_btn",-2,0,0));
        m_eup_rtn_btn=bb_std_lang.as(c_sButton.class,p_FindByName("eup_rtn_btn",-2,0,0));
        m_eup_auto_btn=bb_std_lang.as(c_sButton.class,p_FindByName("eup_auto_btn",-2,0,0));
        m_eup_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("eup_icon",-2,0,0));
        m_eup_value2=bb_std_lang.as(c_sLayer.class,p_FindByName("eup_value2",-2,0,0));
        m_eref_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("eref_icon",-2,0,0));
        m_refe_name=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_name",-2,0,0));
        m_refe_level=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_level",-2,0,0));
        m_refe_apti=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_apti",-2,0,0));
        m_refe_has_stone=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_has_stone",-2,0,0));
        m_refe_normal_sfee=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_normal_sfee",-2,0,0));
        m_refe_coin_fee=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_coin_fee",-2,0,0));
        m_refe_coin_sfee=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_coin_sfee",-2,0,0));
        m_refe_super_fee=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_super_fee",-2,0,0));
        m_refe_super_sfee=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_super_sfee",-2,0,0));
        m_refe_rtn_btn=bb_std_lang.as(c_sButton.class,p_FindByName("refe_rtn_btn",-2,0,0));
        m_refe_btn=bb_std_lang.as(c_sButton.class,p_FindByName("refe_btn",-2,0,0));
        m_savee_btn=bb_std_lang.as(c_sButton.class,p_FindByName("savee_btn",-2,0,0));
        m_tup_name=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_name",-2,0,0));
        m_tup_apti=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_apti",-2,0,0));
        m_tup_coin=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_coin",-2,0,0));
        m_tup_level=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_level",-2,0,0));
        m_tup_pexp=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_pexp",-2,0,0));
        m_tup_fee=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_fee",-2,0,0));
        m_tup_getexp=bb_std_lang.as(c_sLabel.class,p_FindByName("tup_getexp",-2,0,0));
        m_tup_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("tup_icon",-2,0,0));
        m_tup_prolist=bb_std_lang.as(c_sLayer.class,p_FindByName("tup_prolist",-2,0,0));
        m_tup_topmask=bb_std_lang.as(c_sImage.class,p_FindByName("tup_topmask",-2,0,0));
        m_tup_botmask=bb_std_lang.as(c_sImage.class,p_FindByName("tup_botmask",-2,0,0));
        m_tup_btn=bb_std_lang.as(c_sButton.class,p_FindByName("tup_btn",-2,0,0));
        m_tup_rtn_btn=bb_std_lang.as(c_sButton.class,p_FindByName("tup_rtn_btn",-2,0,0));
        m_tup_pbar=bb_std_lang.as(c_sProgressBar.class,p_FindByName("tup_pbar",-2,0,0));
        m_reft_icon=bb_std_lang.as(c_sLayer.class,p_FindByName("reft_icon",-2,0,0));
        m_reft_list=bb_std_lang.as(c_sLayer.class,p_FindByName("reft_list",-2,0,0));
        m_reft_name=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_name",-2,0,0));
        m_reft_level=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_level",-2,0,0));
        m_reft_apti=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_apti",-2,0,0));
        m_reft_ptitle=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_ptitle",-2,0,0));
        m_reft_property=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_property",-2,0,0));
        m_reft_fee=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_fee",-2,0,0));
        m_reft_btn=bb_std_lang.as(c_sButton.class,p_FindByName("reft_btn",-2,0,0));
        m_reft_rtn_btn=bb_std_lang.as(c_sButton.class,p_FindByName("reft_rtn_btn",-2,0,0));
        m_reft_mask_left=bb_std_lang.as(c_sImage.class,p_FindByName("reft_mask_left",-2,0,0));
        m_reft_mask_right=bb_std_lang.as(c_sImage.class,p_FindByName("reft_mask_right",-2,0,0));
        // Widget names carry their index: reft_porder0 to reft_porder9 and pcheck0 to pcheck9.
        for(int t_i=0;t_i<bb_std_lang.length(m_reft_porder_arr);t_i=t_i+1){
            m_reft_porder_arr[t_i]=bb_std_lang.as(c_sLabel.class,p_FindByName("reft_porder"+String.valueOf(t_i),-2,0,0));
            m_pcheck_arr[t_i]=bb_std_lang.as(c_sCheckBox.class,p_FindByName("pcheck"+String.valueOf(t_i),-2,0,0));
        }
        // There are four stat rows but only three refine checks, slots and add buttons, hence the
        // t_j!=3 guard for those length-3 arrays.
        for(int t_j=0;t_j<4;t_j=t_j+1){
            m_refe_val_arr[t_j]=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_val"+String.valueOf(t_j),-2,0,0));
            m_refe_vname_arr[t_j]=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_vname"+String.valueOf(t_j),-2,0,0));
            m_refe_addval_arr[t_j]=bb_std_lang.as(c_sLabel.class,p_FindByName("refe_add_val"+String.valueOf(t_j),-2,0,0));
            m_refe_panel_arr[t_j]=bb_std_lang.as(c_sLayer.class,p_FindByName("refe_panel"+String.valueOf(t_j),-2,0,0));
            m_refe_upimg_arr[t_j]=bb_std_lang.as(c_sImage.class,p_FindByName("refe_upimg"+String.valueOf(t_j),-2,0,0));
            m_refe_downimg_arr[t_j]=bb_std_lang.as(c_sImage.class,p_FindByName("refe_downimg"+String.valueOf(t_j),-2,0,0));
            // The add value label is anchored by handle 6 and set one arrow width left of the up
            // arrow's x.
            m_refe_addval_arr[t_j].p_SetHandle3(6);
            m_refe_addval_arr[t_j].p_X2(m_refe_upimg_arr[t_j].p_X()-m_refe_upimg_arr[t_j].p_Width());
            if(t_j!=3){
                m_refe_check[t_j]=bb_std_lang.as(c_sCheckBox.class,p_FindByName("refe_check"+String.valueOf(t_j),-2,0,0));
                m_tup_item_arr[t_j]=bb_std_lang.as(c_sLayer.class,p_FindByName("tup_item"+String.valueOf(t_j),-2,0,0));
                m_tup_addbtn_arr[t_j]=bb_std_lang.as(c_sButton.class,p_FindByName("tup_addbtn"+String.valueOf(t_j),-2,0,0));
                // The index after # is what p_OnUIChange and p_OnUIClick split out to find the box
                // or slot.
                m_refe_check[t_j].m_Tag="refe_check#"+String.valueOf(t_j);
                m_tup_addbtn_arr[t_j].m_Tag="tup_addbtn#"+String.valueOf(t_j);
                m_refe_check[t_j].p_SetEventDelegate(this,0);
                m_tup_addbtn_arr[t_j].p_SetEventDelegate(this,0);
            }
        }
        // Form data slots are 0 object id, 1 type and 2 equipping hero id; an absent slot keeps
        // the constructor default.
        if(m_form_data.p_GetNode2(1)!=null){
            m_item_type=m_form_data.p_Get2(1);
        }
        if(m_form_data.p_GetNode2(0)!=null){
            m_item_id=m_form_data.p_Get2(0);
        }
        if(m_form_data.p_GetNode2(2)!=null){
            m_equip_heroid=m_form_data.p_Get2(2);
        }
        // The header icon needs type and id, so it is created only after the form data is read.
        m_item_icon=new c_gItem().m_gItem_new();
        m_item_icon.p_CreateItem(m_ftips_item_icon,m_item_type,m_item_id,88,88,1,true,20,true,false,0,true,false);
        m_item_icon.p_SetHandle3(1);
        m_item_icon.p_PercentX2(50.0f);
        m_item_icon.p_PercentY2(50.0f);
        // Clicks are dispatched on these tags in p_OnUIClick, so a tag here must match the string
        // tested there.
        m_ftips_sale_btn.m_Tag="ftips_sale_btn";
        m_ftips_change_btn.m_Tag="ftips_change_btn";
        m_ftips_refine_btn.m_Tag="ftips_refine_btn";
        m_ftips_strengthen_btn.m_Tag="ftips_strengthen_btn";
        m_ftips_assemble_btn.m_Tag="ftips_assemble_btn";
        m_ftips_use_btn.m_Tag="ftips_use_btn";
        m_eup_btn.m_Tag="eup_btn";
        m_eup_rtn_btn.m_Tag="eup_rtn_btn";
        m_eup_auto_btn.m_Tag="eup_auto_btn";
        m_refe_rtn_btn.m_Tag="refe_rtn_btn";
        m_refe_btn.m_Tag="refe_btn";
        m_savee_btn.m_Tag="savee_btn";
        m_tup_btn.m_Tag="tup_btn";
        m_tup_rtn_btn.m_Tag="tup_rtn_btn";
        m_reft_rtn_btn.m_Tag="reft_rtn_btn";
        m_reft_btn.m_Tag="reft_btn";
        m_ftips_sale_btn.p_SetEventDelegate(this,0);
        m_ftips_change_btn.p_SetEventDelegate(this,0);
        m_ftips_refine_btn.p_SetEventDelegate(this,0);
        m_ftips_strengthen_btn.p_SetEventDelegate(this,0);
        m_ftips_assemble_btn.p_SetEventDelegate(this,0);
        m_ftips_use_btn.p_SetEventDelegate(this,0);
        m_eup_btn.p_SetEventDelegate(this,0);
        m_eup_rtn_btn.p_SetEventDelegate(this,0);
        m_eup_auto_btn.p_SetEventDelegate(this,0);
        m_refe_rtn_btn.p_SetEventDelegate(this,0);
        m_refe_btn.p_SetEventDelegate(this,0);
        m_savee_btn.p_SetEventDelegate(this,0);
        m_tup_btn.p_SetEventDelegate(this,0);
        m_tup_rtn_btn.p_SetEventDelegate(this,0);
        m_reft_rtn_btn.p_SetEventDelegate(this,0);
        m_reft_btn.p_SetEventDelegate(this,0);
        // Hides all sub panels; type 0 returns before any icon or refresh work.
        p_ShowUpPanel(0);
        p_DataInit();
        p_Show();
        // Children of the main panel are hidden, then the panel goes through p_UITransAlpha with
        // show set, before its description is built.
        p_HideChilds(m_item_tips_panel);
        p_UITransAlpha(m_item_tips_panel,true);
        p_ShowItemData();
        m_is_init=true;
        return 0;
    }
    /**
     * Hides the children of t_eff_panel, using the main tips panel when null.
     */
    public final int p_HidePanel(c_sObject t_eff_panel){
        if(t_eff_panel==null){
            t_eff_panel=m_item_tips_panel;
        }
        if(t_eff_panel!=null){
            p_HideChilds(t_eff_panel);
        }
        return 0;
    }
    /**
     * Runs p_UITransAlpha on t_eff_panel, the main tips panel when null, with the given show flag.
     */
    public final int p_ShowPanel(c_sObject t_eff_panel,boolean t_isshow){
        if(t_eff_panel==null){
            t_eff_panel=m_item_tips_panel;
        }
        if(t_eff_panel!=null){
            p_UITransAlpha(t_eff_panel,t_isshow);
        }
        return 0;
    }
    /**
     * Reuses the open form for another object: clears the exp item amount, rebuilds the header
     * icon from the new data and redraws the main panel in the same steps the return buttons use.
     */
    @Override
    public final void p_RefreshForm(c_List30 t_data){
        m_treasure_exp=0;
        if(m_item_icon!=null){
            m_item_icon.p_Discard();
            m_item_icon=null;
        }
        // Only slots present in t_data replace the current type, id and hero id.
        if(t_data.p_GetNode2(1)!=null){
            m_item_type=t_data.p_Get2(1);
        }
        if(t_data.p_GetNode2(0)!=null){
            m_item_id=t_data.p_Get2(0);
        }
        if(t_data.p_GetNode2(2)!=null){
            m_equip_heroid=t_data.p_Get2(2);
        }
        m_item_icon=new c_gItem().m_gItem_new();
        m_item_icon.p_CreateItem(m_ftips_item_icon,m_item_type,t_data.p_Get2(0),88,88,1,true,20,true,false,0,true,false);
        m_item_icon.p_SetHandle3(1);
        m_item_icon.p_PercentX2(50.0f);
        m_item_icon.p_PercentY2(50.0f);
        // A hidden main panel is simply shown; a visible one has its children hidden first so
        // p_ShowPanel can bring them back.
        if(!m_item_tips_panel.p_IsVisible()){
            m_item_tips_panel.p_Show();
        }else{
            p_HidePanel(m_item_tips_panel);
        }
        p_ShowPanel(null,true);
        p_ShowItemData();
        // Sub panels are hidden after the description is built, and p_DataInit then redoes the
        // header for the new type.
        p_ShowUpPanel(0);
        p_DataInit();
    }
    /**
     * Places an icon of treasure t_iid in the slot chosen by the last add button. Its tag
     * strengthen_item#id#treasure lets a later click on it remove it through p_OnUIClick.
     */
    public final int p_CreatItem(int t_iid){
        if(m_add_index!=-1){
            c_gItem t__strengthen_item=new c_gItem().m_gItem_new();
            t__strengthen_item.p_CreateItem(m_tup_item_arr[m_add_index],3,t_iid,88,88,1,true,20,true,false,0,true,false);
            t__strengthen_item.m_Tag="strengthen_item#"+String.valueOf(t_iid)+"#treasure";
            t__strengthen_item.p_SetHandle3(1);
            t__strengthen_item.p_PercentX2(50.0f);
            t__strengthen_item.p_PercentY2(50.0f);
            t__strengthen_item.p_SetTouchable(true,false);
            t__strengthen_item.p_SetEventDelegate(this,0);
            m_tup_ilist.p_AddLast34(t__strengthen_item);
        }
        return 0;
    }
    /**
     * Same for the exp item: id 3997 with count t_num, tagged strengthen_item#3997#exp.
     */
    public final int p_CreatExpItem(int t_num){
        if(m_add_index!=-1){
            c_gItem t__strengthen_item=new c_gItem().m_gItem_new();
            t__strengthen_item.p_CreateItem(m_tup_item_arr[m_add_index],4,3997,88,88,t_num,false,20,true,false,0,true,false);
            t__strengthen_item.m_Tag="strengthen_item#3997#exp";
            t__strengthen_item.p_SetHandle3(1);
            t__strengthen_item.p_PercentX2(50.0f);
            t__strengthen_item.p_PercentY2(50.0f);
            t__strengthen_item.p_SetTouchable(true,false);
            t__strengthen_item.p_SetEventDelegate(this,0);
            m_tup_ilist.p_AddLast34(t__strengthen_item);
        }
        return 0;
    }
    /**
     * The exp that fills the rest of the current level: max minus shown, from the progress label.
     * Example: "40/100" gives 60.
     */
    public final int p_TupExpToFillLevel(){
        String[] t_exp_arr=bb_std_lang.split(m_tup_pexp.p_Text(),"/");
        return bb_std_lang._StringToInteger(t_exp_arr[1].trim())-bb_std_lang._StringToInteger(t_exp_arr[0].trim());
    }
    /**
     * Records a chosen material and adds its exp to m_tup_getexp_val. A treasure gives
     * Treasure_DevourExp at its level minus one times its aptitude factor over 10, in integers:
     * 120 with factor 15 gives 180.
     */
    public final int p_AddItem4(int t_iid,String t_itype){
        int t_exp_val=0;
        c_gTreasureFormationInfo t_tdata_info=null;
        c_sTreasure t_tinfo=null;
        int t_coe=0;
        // Every pick is listed, the exp id 3997 included; the tup_btn click leaves that id out
        // when sending.
        m_tup_tid_list.p_AddLast30(t_iid);
        if(t_itype.compareTo("exp")!=0){
            t_tdata_info=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_iid);
            t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata_info.m_ts_id);
            t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpDevourExpArg.p_Get(String.valueOf(t_tinfo.m_Aptitude))/1000;
            m_tup_getexp_val+=(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_DevourExp.p_Get2(t_tdata_info.m_ts_level-1)*t_coe)/10;
        }else{
            if(m_treasure_exp==0){
                // The exp item always fills exactly the rest of the current level. It is added only
                // once, while m_treasure_exp is 0.
                t_exp_val=p_TupExpToFillLevel();
                p_CreatExpItem(t_exp_val);
                m_tup_getexp_val+=t_exp_val;
                m_treasure_exp=t_exp_val;
            }
        }
        m_tup_getexp.p_Text2(String.valueOf(m_tup_getexp_val));
        return 0;
    }
    /**
     * Undoes p_AddItem4 for one removed material: a treasure subtracts the same formula, and the
     * exp item subtracts m_treasure_exp and clears it, so treasures can be chosen again.
     */
    public final int p_ReduceItem2(int t_iid,String t_itype){
        int t_coe=0;
        c_gTreasureFormationInfo t_tdata_info=null;
        c_sTreasure t_tinfo=null;
        if(t_itype.compareTo("exp")!=0){
            t_tdata_info=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(t_iid);
            t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata_info.m_ts_id);
            t_coe=bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_UpDevourExpArg.p_Get(String.valueOf(t_tinfo.m_Aptitude))/1000;
            m_tup_getexp_val-=(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_DevourExp.p_Get2(t_tdata_info.m_ts_level-1)*t_coe)/10;
        }else{
            m_tup_getexp_val-=m_treasure_exp;
            m_treasure_exp=0;
        }
        m_tup_getexp.p_Text2(String.valueOf(m_tup_getexp_val));
        m_tup_tid_list.p_Remove6(t_iid);
        return 0;
    }
    /**
     * Dispatches every click by the sender's tag. The tests are separate ifs, not a chain, and
     * several return early, so each tag must belong to one handler only. Indexed tags are split on
     * # and their first part compared.
     */
    @Override
    public final int p_OnUIClick(c_sObject t_sender){
        c_List12 t_data=null;
        int t_num=0;
        int t_frag_num=0;
        c_sEquipFragment t_frag_info=null;
        c_List30 t_change_data=null;
        c_gBaseForm t_form=null;
        int t_place=0;
        int t_pos=0;
        String t_tipsstr="";
        int t_openlv=0;
        String t_str="";
        c_sTreasure t_tinfo_rf=null;
        c_sItem t_item_info=null;
        c_gEquipFormationInfo t_edatainfo=null;
        c_sEquipment t_einfo=null;
        c_gTreasureFormationInfo t_tsdatainfo=null;
        c_sTreasure t_tsinfo=null;
        c_gTreasureFormationInfo t_tdata_info_2=null;
        c_sTreasure t_tinfo2=null;
        c_List30 t_data_auto=null;
        c_List30 t_data_eup=null;
        c_List30 t_data_tup=null;
        c_Enumerator18 t_2=null;
        int t_tid=0;
        boolean t_isfirst=false;
        String t_tids="";
        c_gTreasureFormationInfo t_tsdatainfo_add=null;
        c_sTreasure t_ts_info_add=null;
        c_List30 t_data_add=null;
        c_gTreasureFormationInfo t_tsdatainfo_sel=null;
        c_sTreasure t_ts_info_sel=null;
        String[] t_tarr=null;
        String t_itype="";
        int t_iid=0;
        c_gTreasureFormationInfo t_tsdatainfo4=null;
        c_sTreasureRefine t_trefine_rinfo=null;
        // Sale opens a popup with this form as owner; the popup ids 1 and 2 tell the confirmation
        // and quantity popups apart.
        if(t_sender.m_Tag.compareTo("ftips_sale_btn")==0){
            t_data=new c_List12().m_List_new();
            // Equipment always asks for confirmation; other objects with more than one in stock
            // open the quantity popup instead, and both get their values as strings.
            if(m_item_type==1){
                t_data.p_AddLast12(String.valueOf(m_item_id));
                t_data.p_AddLast12(String.valueOf(m_item_type));
                bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_chushou_queding_1.json",1,true,false,t_data);
            }else{
                t_num=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(m_item_id);
                if(t_num>1){
                    t_data.p_AddLast12(String.valueOf(t_num));
                    bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_chushou_shuliang_1.json",2,true,false,t_data);
                }else{
                    t_data.p_AddLast12(String.valueOf(m_item_id));
                    t_data.p_AddLast12(String.valueOf(m_item_type));
                    bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this,"beibao_chushou_queding_1.json",1,true,false,t_data);
                }
            }
        }
        // Assembly reads the owned fragment count and the configured need for this fragment id.
        if(t_sender.m_Tag.compareTo("ftips_assemble_btn")==0){
            t_frag_num=bb_base_scene.g_baseCfgInfo.m_eFragmentDataMap.p_Get2(m_item_id);
            t_frag_info=bb_base_scene.g_baseCfgInfo.m_eFragmentMap.p_Get2(m_item_id);
            // The request is sent only once enough fragments are owned; otherwise the click does
            // nothing.
            if(t_frag_num>=t_frag_info.m_NeedNum){
                bb_base_scene.g_gamenet.p_SendAssembleEquip(m_item_id);
            }
        }
        // Use differs by type: gifts open another form, other objects send a use request for one
        // unit.
        if(t_sender.m_Tag.compareTo("ftips_use_btn")==0){
            if(m_item_type==5){
                // Gifts are gated by the open level of Gift/Donate: a result above 0 with a player
                // level below it shows a message, and 0 or less opens the form.
                t_openlv=bb_base_scene.g_basePublic.p_IsOpenApi("Gift/Donate");
                if(t_openlv>0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv")<t_openlv){
                    t_str="名将功能需要"+String.valueOf(t_openlv)+"级开放";
                    bb_base_scene.g_game.p_ShowMessage(t_str,false,2000);
                }else{
                    bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"greatsoldier_form",-1,-1,21,1,true,false,null,true);
                }
            }else{
                // Non-gift objects are looked up in the item map and sent only when m_canuse is
                // set.
                t_item_info=bb_base_scene.g_baseCfgInfo.m_itemMap.p_Get2(m_item_id);
                if(t_item_info.m_canuse){
                    bb_base_scene.g_gamenet.p_SendUseItem(m_item_id,1);
                }
            }
        }
        // Opens the change form with position, place and a mode flag: with hero_form open the flag
        // is 1 and the object must be equipped; without it the flag is 0 and the id is appended.
        if(t_sender.m_Tag.compareTo("ftips_change_btn")==0){
            t_change_data=new c_List30().m_List_new();
            t_form=bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form");
            if(m_item_type==1){
                t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
                t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
                t_pos=t_edatainfo.m_equip_position;
                t_place=t_einfo.m_Place;
            }else{
                t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
                t_tsinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo.m_ts_id);
                t_pos=t_tsdatainfo.m_ts_eq_pos;
                t_place=t_tsinfo.m_Place;
            }
            if(t_form!=null){
                // Places above 4 pick the treasure message key, 4 and below the equipment one.
                if(t_place>4){
                    t_tipsstr="No_Treasure";
                }else{
                    t_tipsstr="No_Equipment";
                }
                if(!bb_base_scene.g_basePublic.p_JudgeHasEquiped(t_place,m_item_id)){
                    bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang(t_tipsstr),false,2000);
                    return 0;
                }
                t_change_data.p_AddLast30(t_pos);
                t_change_data.p_AddLast30(t_place);
                t_change_data.p_AddLast30(1);
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"change_equip_form",-1,-1,10,3,false,false,t_change_data,true);
            }else{
                t_change_data.p_AddLast30(t_pos);
                t_change_data.p_AddLast30(t_place);
                t_change_data.p_AddLast30(0);
                t_change_data.p_AddLast30(m_item_id);
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"change_equip_form",-1,-1,10,2,false,false,t_change_data,true);
            }
            // The guide step runs after either change form is opened, but not when the equipped
            // check returned early.
            bb_base_scene.g_game.m_guideScene.p_GuideSystemStepOver1_1();
        }
        // Refine opens panel 4 for treasures and panel 3 for equipment, each behind a
        // type-specific check.
        if(t_sender.m_Tag.compareTo("ftips_refine_btn")==0){
            // Slot 3 of the package data at -1 means consumables are not loaded yet: they are
            // requested instead, and p_OnRecvItemGetAll opens the refine panel when they arrive.
            if(bb_form_package.g_item_data_arr[3]==-1){
                bb_base_scene.g_gamenet.p_SendGetConsumable();
            }else{
                if(m_item_type==3){
                    t_tinfo_rf=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id).m_ts_id);
                    if(!t_tinfo_rf.m_IsRefine){
                        bb_base_scene.g_game.p_ShowMessage("该法宝不能精炼!",false,2000);
                        return 0;
                    }
                    p_ShowUpPanel(4);
                }else{
                    t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
                    t_einfo=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
                    // Star is stored times ten, so m_star 30 passes and 29 is refused.
                    if(t_einfo.m_star/10<3){
                        bb_base_scene.g_game.p_ShowMessage("低于三星的装备不能洗练!",false,2000);
                        return 0;
                    }
                    p_ShowUpPanel(3);
                }
            }
        }
        // Strengthen opens panel 2 for treasures and panel 1 for every other type.
        if(t_sender.m_Tag.compareTo("ftips_strengthen_btn")==0){
            if(m_item_type==3){
                t_tdata_info_2=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
                t_tinfo2=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata_info_2.m_ts_id);
                // A treasure already at its max level cannot open the upgrade panel.
                if(t_tdata_info_2.m_ts_level>=t_tinfo2.m_MaxLv){
                    bb_base_scene.g_game.p_ShowMessage("已是最高等级!",false,2000);
                    return 0;
                }
                p_ShowUpPanel(2);
            }else{
                p_ShowUpPanel(1);
            }
        }
        // Each return button restores the main panel the same way: hide sub panels, show the
        // panel, rebuild description and header.
        if(t_sender.m_Tag.compareTo("eup_rtn_btn")==0){
            p_ShowUpPanel(0);
            p_ShowPanel(null,true);
            p_ShowItemData();
            p_DataInit();
        }
        // Auto upgrade and single upgrade share one coin check and differ only in the request
        // sent.
        if(t_sender.m_Tag.compareTo("eup_auto_btn")==0){
            // Balance and fee are read from the panel labels. When short, the buy coin form opens
            // only while buy times remain: ExpendGoldCoinTimes 5 and BuyCoinTimes 5 leave 0, so
            // only the message shows.
            if(bb_std_lang._StringToInteger(m_eup_totlecoin.p_Text().trim())<bb_std_lang._StringToInteger(m_eup_fee.p_Text().trim())){
                if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")>0){
                    t_data_auto=new c_List30().m_List_new();
                    t_data_auto.p_AddLast30(1);
                    bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data_auto,true);
                }else{
                    bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_NotEnoughCoin"),false,2000);
                }
            }else{
                bb_base_scene.g_gamenet.p_SendEquipAutoUp(m_item_id);
            }
        }
        // Same coin check as auto upgrade, then a single level request.
        if(t_sender.m_Tag.compareTo("eup_btn")==0){
            if(bb_std_lang._StringToInteger(m_eup_totlecoin.p_Text().trim())<bb_std_lang._StringToInteger(m_eup_fee.p_Text().trim())){
                if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")>0){
                    t_data_eup=new c_List30().m_List_new();
                    t_data_eup.p_AddLast30(1);
                    bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data_eup,true);
                }else{
                    bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_NotEnoughCoin"),false,2000);
                }
            }else{
                bb_base_scene.g_gamenet.p_SendEquipUp(m_item_id);
            }
        }
        if(t_sender.m_Tag.compareTo("refe_rtn_btn")==0){
            p_ShowUpPanel(0);
            p_ShowPanel(null,true);
            p_ShowItemData();
            p_DataInit();
            if(bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Contains2(m_item_id)){
            }
        }
        if(t_sender.m_Tag.compareTo("refe_btn")==0){
            // Check index 0..2 becomes request mode 1..3, the same keys p_RefreshRefData reads
            // from m_eRefineMap.
            bb_base_scene.g_gamenet.p_SendEquipRefine(m_item_id,m_curr_refe_type+1);
        }
        // Saving needs only the item id; the deltas are applied locally in p_OnRecvSaveERefine.
        if(t_sender.m_Tag.compareTo("savee_btn")==0){
            bb_base_scene.g_gamenet.p_SendSaveERefine(m_item_id);
        }
        if(t_sender.m_Tag.compareTo("tup_rtn_btn")==0){
            p_ShowUpPanel(0);
            p_ShowPanel(null,true);
            p_ShowItemData();
            p_DataInit();
        }
        // Treasure upgrade checks the balance against m_tup_fee_val, the fee from the last
        // p_RefreshTupData.
        if(t_sender.m_Tag.compareTo("tup_btn")==0){
            if(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin")<m_tup_fee_val){
                if(bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ExpendGoldCoinTimes-bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("BuyCoinTimes")>0){
                    t_data_tup=new c_List30().m_List_new();
                    t_data_tup.p_AddLast30(1);
                    bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"buytips_form",(int)(bb_display.g_Display.p_Width()/2.0f),(int)(bb_display.g_Display.p_Height()/2.0f),27,3,true,false,t_data_tup,true);
                }else{
                    bb_base_scene.g_game.p_ShowMessage(bb_base_scene.g_baseCfgInfo.p_GetLang("Hero/UpByItem_NotEnoughCoin"),false,2000);
                }
            }else{
                // Nothing is sent while no material is chosen.
                if(m_tup_tid_list.p_Count()<1){
                    return 0;
                }
                t_isfirst=true;
                t_tids="";
                // Ids are joined with commas and the exp item left out, its exp sent on its own:
                // picks 12, 3997 and 40 send 12,40 plus m_treasure_exp.
                t_2=m_tup_tid_list.p_ObjectEnumerator();
                while(t_2.p_HasNext()){
                    t_tid=t_2.p_NextObject();
                    if(t_tid!=3997){
                        if(t_isfirst){
                            t_isfirst=false;
                            t_tids=String.valueOf(t_tid);
                        }else{
                            t_tids=t_tids+","+String.valueOf(t_tid);
                        }
                    }
                }
                bb_base_scene.g_gamenet.p_SendTreasureUp(m_item_id,t_tids,m_treasure_exp);
            }
        }
        // Add buttons open the material picker for the slot in their tag.
        if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("tup_addbtn")==0){
            // After the exp item is chosen no slot can be added to. The cap check includes the
            // pending gain, so slots stop once the chosen material already reaches the max level.
            if(m_treasure_exp==0){
                t_tsdatainfo_add=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
                t_ts_info_add=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo_add.m_ts_id);
                if(t_tsdatainfo_add.m_ts_level>=t_ts_info_add.m_MaxLv || t_tsdatainfo_add.m_ts_level+m_level_add>=t_ts_info_add.m_MaxLv){
                    bb_base_scene.g_game.p_ShowMessage("等级已达到上限",false,2000);
                    return 0;
                }
                // The slot index is kept for p_CreatItem or p_CreatExpItem when the picker
                // answers.
                m_add_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
                t_data_add=new c_List30().m_List_new();
                t_data_add.p_AddLast30(m_item_id);
                // The picker gets the upgraded treasure id and a form level one above the
                // parent's.
                bb_base_form.g_GetFormManagerInstance().p_CreateForm(this,"select_item_form",440,628,4,bb_std_lang.as(c_gBaseForm.class,m_parent_form).m_level+1,false,false,t_data_add,true);
            }else{
                bb_base_scene.g_game.p_ShowMessage("优先选择宝物经验强化,就无法选择其他宝物进行强化了哦~",false,2000);
            }
        }
        // A pick arrives as select_item#id#type and is refused when the saved level is already at
        // the max.
        if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("select_item")==0){
            t_tsdatainfo_sel=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            t_ts_info_sel=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tsdatainfo_sel.m_ts_id);
            t_tarr=bb_std_lang.split(t_sender.m_Tag,"#");
            t_itype=t_tarr[2];
            t_iid=bb_std_lang._StringToInteger(t_tarr[1].trim());
            if(t_tsdatainfo_sel.m_ts_level>=t_ts_info_sel.m_MaxLv){
                bb_base_scene.g_game.p_ShowMessage("等级已达到上限",false,2000);
                return 0;
            }
            // The exp item always fills exactly what the current level still needs, so it is
            // refused when stock of 3997 is below that amount.
            if(t_itype.compareTo("exp")==0 && bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3997)<p_TupExpToFillLevel()){
                bb_base_scene.g_game.p_ShowMessage("当前宝物经验,不足升满一级,请选择宝物强化!",false,2000);
                return 0;
            }
            bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("select_item_form");
            // Only treasure picks get an icon here; the exp icon is made inside p_AddItem4.
            if(t_itype.compareTo("exp")!=0){
                p_CreatItem(t_iid);
            }
            p_AddItem4(t_iid,t_itype);
            p_RefreshTupData();
        }
        // Clicking a placed material removes it: its exp is taken back, its icon leaves the list
        // and is discarded, and the totals are recomputed.
        if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("strengthen_item")==0){
            t_tarr=bb_std_lang.split(t_sender.m_Tag,"#");
            t_itype=t_tarr[2];
            p_ReduceItem2(bb_std_lang._StringToInteger(t_tarr[1].trim()),t_itype);
            m_tup_ilist.p_Remove12(bb_std_lang.as(c_gItem.class,t_sender));
            t_sender.p_Discard();
            p_RefreshTupData();
        }
        if(t_sender.m_Tag.compareTo("reft_rtn_btn")==0){
            p_ShowUpPanel(0);
            p_ShowPanel(null,true);
            p_ShowItemData();
            p_DataInit();
        }
        // m_reft_can_refine comes from the material counts in p_RefreshRefData and after each
        // refine reply.
        if(t_sender.m_Tag.compareTo("reft_btn")==0){
            if(!m_reft_can_refine){
                bb_base_scene.g_game.p_ShowMessage("材料不足不能强化!",false,2000);
            }else{
                t_tsdatainfo4=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
                t_trefine_rinfo=bb_base_scene.g_baseCfgInfo.m_treasureRefineMap.p_Get2(t_tsdatainfo4.m_ts_id);
                // The max refine level is the length of the PropertyValue list, so a treasure with
                // three values stops at refine level 3.
                if(t_tsdatainfo4.m_ts_refine_lv>=t_trefine_rinfo.m_PropertyValue.p_Count()){
                    bb_base_scene.g_game.p_ShowMessage("已是最高等级!",false,2000);
                }else{
                    bb_base_scene.g_gamenet.p_SendTreasureRefine(m_item_id);
                }
            }
        }
        return 0;
    }
    /**
     * Calls the guide scene's first-show step only for equipment.
     */
    @Override
    public final int p_OnFirstShow(){
        if(m_item_type==1){
            bb_base_scene.g_game.m_guideScene.p_GuideSystemStep1_2();
        }
        return 0;
    }
    /**
     * Shows the strip's edge masks from its scroll offsets: left while the x offset is below 0,
     * right while the y offset is above height minus content height. Example: content 300 and
     * height 100 give -200, so -150 shows it and -200 hides it.
     */
    @Override
    public final int p_OnUIUpdate(){
        if(m_reft_list!=null){
            if(m_reft_list.m__xOffset<0.0f){
                m_reft_mask_left.p_Show();
            }else{
                m_reft_mask_left.p_Hide();
            }
            if(m_reft_list.m__yOffset>(-m_reft_list.m__contentHeight)+m_reft_list.p_Height()){
                m_reft_mask_right.p_Show();
            }else{
                m_reft_mask_right.p_Hide();
            }
        }
        return 0;
    }
    /**
     * Discards the icons, description and effect made here, then the upgrade and refine widgets;
     * the two clear methods pass over containers that were never created.
     */
    @Override
    public final int p_OnUIDiscard(){
        if(m_item_icon!=null){
            m_item_icon.p_Discard();
            m_item_icon=null;
        }
        if(m_tips_describe!=null){
            m_tips_describe.p_Discard();
            m_tips_describe=null;
        }
        if(m_stren_effect!=null){
            m_stren_effect.p_Discard();
            m_stren_effect=null;
        }
        p_TupInitClear();
        p_TRefineInitClear();
        return 0;
    }
    /**
     * Only the Coin key changes anything: the equipment upgrade balance label, which the upgrade
     * clicks compare with the fee.
     */
    public final int p_SetData(String t__key,int t__value){
        String t_key=t__key;
        if(t_key.compareTo("Coin")==0){
            if(m_eup_totlecoin!=null){
                m_eup_totlecoin.p_Text2(String.valueOf(t__value));
            }
        }
        return 0;
    }
    /**
     * Runs the base form setup and returns this form.
     */
    public final c_gEquipeTipsForm m_gEquipeTipsForm_new(){
        super.m_gBaseForm_new();
        return this;
    }
    /**
     * Reply to the consumable request sent by the refine click: on success it opens the treasure
     * or equipment refine panel.
     */
    public final int p_OnRecvItemGetAll(boolean t__issuccess){
        if(t__issuccess){
            if(m_item_type==3){
                p_ShowUpPanel(4);
            }else{
                p_ShowUpPanel(3);
            }
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Applies an equipment upgrade reply: t__elevel levels are added, t__coin is taken from the
     * balance, and the stored stats of the place are recomputed with the formula of
     * p_RefreshEupData before that panel is redrawn.
     */
    public final int p_OnRecvUpEquip(boolean t__issuccess,int t__elevel,int t__coin){
        c_gHeroForm t_form=null;
        if(t__issuccess){
            c_gEquipFormationInfo t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            c_sEquipment t_equip_info=bb_base_scene.g_baseCfgInfo.m_equipMap.p_Get2(t_edatainfo.m_equipid);
            int t_level=t__elevel+t_edatainfo.m_equip_level;
            bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id).m_equip_level=t_level;
            int t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
            // The label shows the balance after the charge, the same value written to the game
            // property next.
            m_eup_totlecoin.p_Text2(String.valueOf(t_curr_coin-t__coin));
            bb_base_scene.g_gmarket.p_SetLastReason("Equipment/Up");
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_curr_coin-t__coin,0);
            // Spent coins accumulate in m_coin_count, which p_DataInit adds to the shown sale
            // price.
            t_edatainfo.m_coin_count+=t__coin;
            switch(t_equip_info.m_Place){
                case 1:
                    t_edatainfo.m_atk=t_equip_info.m_Atk+((t_equip_info.m_AddAtk*(t_level-1))/100);
                    break;
                case 2:
                    t_edatainfo.m_hp=t_equip_info.m_Hp+((t_equip_info.m_AddHp*(t_level-1))/100);
                    t_edatainfo.m_md=t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*(t_level-1))/100);
                    break;
                case 3:
                    t_edatainfo.m_hp=t_equip_info.m_Hp+((t_equip_info.m_AddHp*(t_level-1))/100);
                    t_edatainfo.m_pd=t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*(t_level-1))/100);
                    break;
                case 4:
                    t_edatainfo.m_md=t_equip_info.m_Mdef+((t_equip_info.m_AddMdef*(t_level-1))/100);
                    t_edatainfo.m_pd=t_equip_info.m_Pdef+((t_equip_info.m_AddPdef*(t_level-1))/100);
                    break;
            }
            p_RefreshEupData();
            if(m_stren_effect!=null){
                m_stren_effect.p_Discard();
                m_stren_effect=null;
            }
            // The effect is made from m_effect_resfile in the upgrade panel's icon layer and
            // centred on it.
            m_stren_effect=new c_sSprite().m_sSprite_new();
            m_stren_effect.p_Create11(m_eup_icon,0,0,m_effect_resfile,"","");
            m_stren_effect.p_SetAction("action",true);
            m_stren_effect.p_PercentX2(50.0f);
            m_stren_effect.p_PercentY2(50.0f);
            m_stren_effect.p_SetBlend(1);
            // An open hero form is told to refresh the item's level, with 1 for equipment.
            t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
            if(t_form!=null){
                t_form.p_RefreshEitemLv(m_item_id,1);
            }
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Saving a refine adds the pending deltas held in m_refe_* to the saved bonuses, drops the
     * pending entry and redraws the stat rows.
     */
    public final int p_OnRecvSaveERefine(boolean t__issuccess){
        c_gEquipFormationInfo t_edatainfo=null;
        if(t__issuccess){
            if(bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Contains2(m_item_id)){
                bb_base_scene.g_baseCfgInfo.m_refine_pmap.p_Remove6(m_item_id);
            }
            t_edatainfo=bb_base_scene.g_baseCfgInfo.m_equipDataMap.p_Get2(m_item_id);
            // Only nonzero deltas are added; a zero delta leaves that bonus unchanged.
            if(m_refe_hp!=0){
                t_edatainfo.m_refresh_hp+=m_refe_hp;
            }
            if(m_refe_atk!=0){
                t_edatainfo.m_refresh_atk+=m_refe_atk;
            }
            if(m_refe_pd!=0){
                t_edatainfo.m_refresh_pd+=m_refe_pd;
            }
            if(m_refe_md!=0){
                t_edatainfo.m_refresh_md+=m_refe_md;
            }
            p_RefreshERefData();
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Applies a treasure upgrade reply in order: use up the exp item, add m_level_add, take the
     * exp from the bar text, delete devoured treasures, rebuild the level bonuses, charge the fee
     * from its label, reset the pending state and redraw. The bar and fee labels must still hold
     * what p_RefreshTupData wrote.
     */
    public final int p_OnRecvUpTreasure(boolean t__issuccess){
        c_gTreasureFormationInfo t_tdata_info=null;
        int t_silver=0;
        c_gHeroForm t_form=null;
        c_gPackageForm t_pform=null;
        c_sTreasure t_tinfo=null;
        c_Enumerator18 t_=null;
        int t_tid=0;
        c_gPackageForm t_pform_tr=null;
        c_ValueEnumerator17 t_bonus_enum=null;
        c_sBonuse t_node=null;
        String[] t_sarr=null;
        int t_curr_coin=0;
        int t_show_coin=0;
        if(t__issuccess){
            // The exp item count leaves both the package form icons and the stored consumables.
            if(m_treasure_exp!=0){
                t_pform=bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form);
                if(t_pform!=null){
                    t_pform.p_ReduceItemIcon(3997,3,false,m_treasure_exp);
                }
                bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3997,m_treasure_exp);
                m_treasure_exp=0;
            }
            t_tdata_info=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            t_tdata_info.m_ts_level+=m_level_add;
            // After a level up the bar shows only the leftover, so 350/400 stores 350.
            t_tdata_info.m_ts_exp=bb_std_lang._StringToInteger(bb_std_lang.split(m_tup_pexp.p_Text(),"/")[0].trim());
            t_=m_tup_tid_list.p_ObjectEnumerator();
            while(t_.p_HasNext()){
                t_tid=t_.p_NextObject();
                if(t_tid!=3997){
                    t_pform_tr=bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form);
                    if(t_pform_tr!=null){
                        t_pform_tr.p_ReduceItemIcon(t_tid,2,false,1);
                    }
                    // Devoured treasures leave the data and, in the package form, its icons; the
                    // exp id is skipped.
                    bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Remove6(t_tid);
                }
            }
            // Bonuses are summed per property for every bonus already open: m_val +
            // (level-openlv)*m_valadd, cast to int. Example: m_val 500, m_valadd 20, level 7 and
            // openlv 3 give 580.
            t_tdata_info.m_property_map.p_Clear2();
            t_tinfo=bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(t_tdata_info.m_ts_id);
            t_bonus_enum=t_tinfo.m_Bonuses.p_Values().p_ObjectEnumerator();
            while(t_bonus_enum.p_HasNext()){
                t_node=t_bonus_enum.p_NextObject();
                if(t_node.m_openlv<=t_tdata_info.m_ts_level){
                    // A second bonus on the same property adds its value to the first.
                    if(t_tdata_info.m_property_map.p_Contains3(t_node.m_pro)){
                        float t_v=t_tdata_info.m_property_map.p_Get(t_node.m_pro);
                        t_tdata_info.m_property_map.p_Update6(t_node.m_pro,(int)(t_node.m_val+t_v+(t_tdata_info.m_ts_level-t_node.m_openlv)*t_node.m_valadd));
                    }else{
                        t_tdata_info.m_property_map.p_Add26(t_node.m_pro,(int)(t_node.m_val+(t_tdata_info.m_ts_level-t_node.m_openlv)*t_node.m_valadd));
                    }
                }
            }
            t_silver=0;
            // Fee text is ": N", so splitting on a space gives N as the second part; any other
            // text leaves the fee at 0.
            t_sarr=bb_std_lang.split(m_tup_fee.p_Text()," ");
            if(bb_std_lang.length(t_sarr)>1){
                t_silver=bb_std_lang._StringToInteger(t_sarr[1].trim());
            }
            t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
            t_show_coin=t_curr_coin-t_silver;
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_show_coin,0);
            m_tup_coin.p_Text2(String.valueOf(t_show_coin));
            m_tup_fee.p_Text2("0");
            m_tup_fee_val=0;
            m_tup_getexp.p_Text2("0");
            m_level_add=0;
            m_tup_getexp_val=0;
            // Clearing and rebuilding with m_level_add 0 redraws the rows for the new saved level.
            p_TupInitClear();
            p_RefreshProperty();
            if(m_stren_effect!=null){
                m_stren_effect.p_Discard();
                m_stren_effect=null;
            }
            m_stren_effect=new c_sSprite().m_sSprite_new();
            m_stren_effect.p_Create11(m_tup_icon,0,0,m_effect_resfile,"","");
            m_stren_effect.p_SetAction("action",true);
            m_stren_effect.p_PercentX2(50.0f);
            m_stren_effect.p_PercentY2(50.0f);
            m_stren_effect.p_SetBlend(1);
            // An open hero form is told to refresh the item's level, with 3 for treasure.
            t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
            if(t_form!=null){
                t_form.p_RefreshEitemLv(m_item_id,3);
            }
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Applies a treasure refine reply: charges the configured coin, raises the refine level, adds
     * that level's value to the refine bonus map, removes the treasures listed in t_tids and the
     * 3008 stones, then recounts both materials so m_reft_can_refine matches what is left.
     */
    public final int p_OnRecvRefineTreasure(int t__issuccess,String t_tids){
        c_gTreasureFormationInfo t_tsdatainfo=null;
        c_sTreasureRefine t_trefine_info=null;
        int t_curr_coin=0;
        String[] t_tid_arr=null;
        int t_i=0;
        c_gPackageForm t_pform=null;
        int t_has_count=0;
        int t_pay_count=0;
        c_gHeroForm t_form=null;
        if(t__issuccess!=0){
            t_tsdatainfo=bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Get2(m_item_id);
            t_trefine_info=bb_base_scene.g_baseCfgInfo.m_treasureRefineMap.p_Get2(t_tsdatainfo.m_ts_id);
            t_curr_coin=bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin");
            // Coin is charged from Treasure_ExpendRefineCoin, the same value p_RefreshRefData
            // shows as the cost.
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("Coin",t_curr_coin-bb_base_scene.g_baseCfgInfo.m_keyvalue.m_Treasure_ExpendRefineCoin,0);
            t_tsdatainfo.m_ts_refine_lv+=1;
            p_SetOpenProperty(t_tsdatainfo.m_ts_refine_lv);
            if(!m_reft_ptitle.p_IsVisible()){
                m_reft_ptitle.p_Show();
            }
            if(!m_reft_property.p_IsVisible()){
                m_reft_property.p_Show();
            }
            m_reft_property.p_Text2(bb_base_scene.g_basePublic.p_AddPropertyName(t_trefine_info.m_PropertyName)+"+"+String.valueOf(bb_base_scene.g_basePublic.p_GetPTotalValue(t_tsdatainfo.m_ts_id,t_tsdatainfo.m_ts_refine_lv)));
            // Refine level N adds PropertyValue at index N-1 to any earlier total of that
            // property.
            if(t_tsdatainfo.m_trefine_pmap.p_Contains3(t_trefine_info.m_PropertyName)){
                int t_curr_val=t_tsdatainfo.m_trefine_pmap.p_Get(t_trefine_info.m_PropertyName);
                t_tsdatainfo.m_trefine_pmap.p_Update6(t_trefine_info.m_PropertyName,t_trefine_info.m_PropertyValue.p_Get2(t_tsdatainfo.m_ts_refine_lv-1)+t_curr_val);
            }else{
                t_tsdatainfo.m_trefine_pmap.p_Add26(t_trefine_info.m_PropertyName,t_trefine_info.m_PropertyValue.p_Get2(t_tsdatainfo.m_ts_refine_lv-1));
            }
            // t_tids arrives as a bracketed list: [12,40] gives 12 and 40, while [] leaves one
            // empty string, which is skipped.
            t_tid_arr=bb_std_lang.split(bb_std_lang.replace(bb_std_lang.replace(t_tids,"[",""),"]",""),",");
            for(t_i=0;t_i<bb_std_lang.length(t_tid_arr);t_i=t_i+1){
                if(t_tid_arr[t_i].compareTo("")!=0){
                    t_pform=bb_std_lang.as(c_gPackageForm.class,bb_base_form.g_GetFormManagerInstance().m_current_form);
                    if(t_pform!=null){
                        t_pform.p_ReduceItemIcon(bb_std_lang._StringToInteger(t_tid_arr[t_i].trim()),2,false,1);
                    }
                    bb_base_scene.g_baseCfgInfo.p_ReduceItem(3,bb_std_lang._StringToInteger(t_tid_arr[t_i].trim()),1);
                }
            }
            // Counts are read after the removal, so the labels show what is left for the next
            // refine.
            t_has_count=bb_base_scene.g_basePublic.p_GetTreasureCountById(t_trefine_info.m_TreasureId,m_item_id);
            t_pay_count=t_trefine_info.m_TreasureNum;
            if(t_has_count>=t_pay_count){
                m_reft_can_refine=true;
                m_refticount_map.p_Get2(t_trefine_info.m_TreasureId).p_Text2("<C0>"+String.valueOf(t_has_count)+"/"+String.valueOf(t_pay_count)+"<CE>");
            }else{
                m_refticount_map.p_Get2(t_trefine_info.m_TreasureId).p_Text2("<C14>"+String.valueOf(t_has_count)+"<CE><C0>/"+String.valueOf(t_pay_count)+"<CE>");
                m_reft_can_refine=false;
            }
            // Stones are deducted before 3008 is recounted.
            if(t_trefine_info.m_RefineStones!=0){
                bb_base_scene.g_baseCfgInfo.p_ReduceItem(4,3008,t_trefine_info.m_RefineStones);
                t_pay_count=t_trefine_info.m_RefineStones;
                if(t_pay_count!=0){
                    // The stone icon is made here if the strip had none.
                    if(m_refticount_map.p_Get2(3008)==null){
                        p_CreateReftItem(3008,4);
                    }
                    t_has_count=0;
                    if(bb_base_scene.g_baseCfgInfo.m_consumableMap.p_FindNode2(3008)!=null){
                        t_has_count=bb_base_scene.g_baseCfgInfo.m_consumableMap.p_Get2(3008);
                    }
                    if(t_has_count>=t_pay_count){
                        m_refticount_map.p_Get2(3008).p_Text2("<C0>"+String.valueOf(t_has_count)+"/"+String.valueOf(t_pay_count)+"<CE>");
                    }else{
                        m_refticount_map.p_Get2(3008).p_Text2("<C14>"+String.valueOf(t_has_count)+"<CE><C0>/"+String.valueOf(t_pay_count)+"<CE>");
                        m_reft_can_refine=false;
                    }
                }
            }
            // An open hero form is told to refresh the item's refine level.
            t_form=bb_std_lang.as(c_gHeroForm.class,bb_base_form.g_GetFormManagerInstance().p_FindFormByName("hero_form"));
            if(t_form!=null){
                t_form.p_RefreshTRefineLv(m_item_id);
            }
        }
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false,true);
        return 0;
    }
    /**
     * Keeps one refine mode selected: a box the click turned off is turned back on, and a box the
     * click turned on clears the other two. The mode index is stored either way.
     */
    @Override
    public final int p_OnUIChange(c_sObject t_sender){
        int t_index=0;
        if(bb_std_lang.split(t_sender.m_Tag,"#")[0].compareTo("refe_check")==0){
            t_index=bb_std_lang._StringToInteger(bb_std_lang.split(t_sender.m_Tag,"#")[1].trim());
            m_curr_refe_type=t_index;
            // p_Checked2 reports the box state after the click.
            if(!m_refe_check[t_index].p_Checked2()){
                m_refe_check[t_index].p_Checked(true);
            }else{
                p_SelectRefineType(t_index);
            }
        }
        return 0;
    }
    /**
     * Passes popup data to the parent when it is a package form; otherwise the data is dropped.
     */
    @Override
    public final int p_UIReceiveMethod(c_List12 t_data){
        if(bb_std_lang.as(c_gPackageForm.class,m_parent_form)!=null){
            c_gPackageForm t_packageForm=bb_std_lang.as(c_gPackageForm.class,m_parent_form);
            t_packageForm.p_UIReceiveMethod(t_data);
        }
        return 0;
    }
}
