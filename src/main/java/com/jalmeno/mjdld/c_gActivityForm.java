/*
 * Runs a five-page activity window: a liveness task page, a world boss page, an event instance
 * page, a dragon box page and an AP recovery page, switched by tab images. Each page is built from
 * the same layout file the first time it is selected, cached in m_main_layer by page index, and
 * afterwards only shown again. Widget tags of the form code_arg_arg are split and dispatched by
 * p_OnUIClick; many branches raise the scene's waiting state and send a request, and the matching
 * p_OnRecv handler updates labels from shared config and clears that state. p_OnUIUpdate drives
 * the AP window check, the relive cooldown and the boss open/close countdown, each throttled to
 * 500 ms. p_UIInit must run first, because it builds the tab bar and the shared animation resource
 * that two of the pages draw from.
 */
package com.jalmeno.mjdld;

class c_gActivityForm extends c_gBaseForm {
    /**
     * Starts at -1 so the first p_SelectPage call passes its "already on this page" check whatever
     * index it gets. After that it holds the 0..4 index of the shown page, which p_OnUIUpdate
     * reads to decide whether the boss tab toggle and the liveness scroll masks apply.
     */
    int m_now_page;
    /**
     * One cached root layer per page, indexed like the tab images and p_SelectPage: 0 liveness, 1
     * world boss, 2 event instances, 3 dragon boxes, 4 AP recovery. A null slot means that page
     * was never opened. The open methods fill a slot on first use, and p_CloseAllLayer2 and
     * p_OnUIDiscard skip null slots.
     */
    c_sLayer[] m_main_layer;
    c_sImage m_liveness_pro_point;
    c_sProgressBar m_liveness_pro;
    c_sLabel m_liveness_text;
    c_sLabel[] m_liveness_box_num;
    c_sImage[] m_liveness_box_open;
    c_sImage[] m_liveness_box_close;
    c_sImage m_liveness_mask_top;
    c_sImage m_liveness_mask_bottom;
    c_sLayer m_liveness_listlayer;
    /**
     * Largest award threshold found in the award map while the liveness page is built.
     * p_RefreshLivetaEntry divides by it to get the progress percentage, so the page must be built
     * before the task reply is handled.
     */
    int m_max_liveval;
    /**
     * Per-tab notification dots, indexed like the pages. p_UIInit shows them from the New... game
     * properties, and each page's open method hides its own dot.
     */
    c_sImage[] m_ui_img_redpoint;
    c_sLabel m_worldboss_bossname;
    c_sAtlasLabel m_worldboss_hpcount;
    c_sLabel m_worldboss_hp;
    c_sProgressBar[] m_worldboss_hppro;
    c_sImage m_worldboss_tostart;
    c_sImage m_worldboss_toend;
    c_sLabel m_worldboss_countdown;
    c_sLabel m_worldboss_addad;
    c_sImage m_worldboss_img_encourage;
    c_sButton m_worldboss_btn_hero;
    c_sButton m_worldboss_btn_treasure;
    c_sLabel[] m_worldboss_name;
    c_sLabel[] m_worldboss_damage;
    c_sLabel m_worldboss_mydamage;
    c_sLayer m_worldboss_layer_bg;
    c_sLayer m_worldboss_layer_kill;
    c_sLabel m_worldboss_lasthit_name;
    c_sLayer m_worldboss_layer_relive;
    c_sButton m_worldboss_btn_relive;
    c_sLabel m_worldboss_relive_countdown;
    c_sLayer m_worldboss_layer_gotokill;
    c_sButton m_worldboss_btn_gotokill;
    c_sLayer m_worldboss_layer_bossimg;
    c_sLayer m_worldboss_layer_mask;
    c_sLayer m_worldboss_layer_encourage;
    c_sLabel m_worldboss_encourage_coin_price;
    c_sLabel m_worldboss_encourage_coin_addad;
    c_sLabel m_worldboss_encourage_coin_limit;
    c_sLabel m_worldboss_encourage_gold_price;
    c_sLabel m_worldboss_encourage_gold_addad;
    c_sLabel m_worldboss_encourage_gold_limit;
    c_sLabel m_worldboss_encourage_nowval;
    c_sImage m_worldboss_img_noselect_coin;
    c_sImage m_worldboss_img_noselect_gold;
    c_sImage m_worldboss_img_select_coin;
    c_sImage m_worldboss_img_select_gold;
    c_sLayer m_worldboss_layer_results;
    c_sButton m_worldboss_btn_gotomail;
    c_sLabel m_worldboss_results_killinfo;
    c_sLabel m_worldboss_results_damagetotal;
    c_sLabel m_worldboss_results_damagerank;
    c_sLayer m_worldboss_layer_goto;
    c_sCheckBox m_worldboss_checkbox_no_prompt;
    c_sButton m_worldboss_btn_change_hero;
    c_sButton m_worldboss_btn_change_treasure;
    c_sButton m_worldboss_btn_continue_fight;
    c_sLayer m_worldboss_layer_restraint_treasure;
    c_sLayer m_worldboss_listlayer_restraint_treasure;
    c_sButton m_worldboss_btn_preview_treasure;
    c_sButton m_worldboss_btn_goto_treasure;
    c_sLayer m_worldboss_layer_restraint_hero;
    c_sLayer m_worldboss_listlayer_restraint_hero;
    c_sButton m_worldboss_btn_preview_hero;
    c_sButton m_worldboss_btn_goto_hero;
    c_sLayer m_worldboss_layer_restraint_treasure_next;
    c_sLayer m_worldboss_listlayer_restraint_treasure_next;
    c_sLayer m_worldboss_layer_restraint_hero_next;
    c_sLayer m_worldboss_listlayer_restraint_hero_next;
    c_sLayer m_worldboss_layer_relivemessage;
    c_sLabel m_worldboss_layer_relivemessage_text;
    c_sCheckBox m_worldboss_layer_relivemessage_checkbox;
    c_sButton m_worldboss_layer_relivemessage_btnclose;
    c_sButton m_worldboss_layer_relivemessage_btnok;
    c_sRectangle m_worldboss_mask;
    c_sImage m_worldboss_imgbg;
    /**
     * m_nowrate is the rate entry whose start-end date range contains today; m_nextrate is the
     * entry the enumerator yields right after it. Either can stay null, and the restraint list
     * build and p_CheckHeroAndTreasure both check for that.
     */
    c_sWorldBossRates m_nowrate;
    c_sWorldBossRates m_nextrate;
    /**
     * Row layers of the four restraint lists share this one map. Keys 1-3 hold current-treasure
     * rows, 11-13 next-treasure rows, 21-23 current-hero rows and 31-33 next-hero rows, by slot
     * number, so the offsets keep the lists apart.
     */
    c_IntMap31 m_worldboss_restraintMap;
    c_sLayer m_actcopy_layer_bg;
    c_sImage[] m_actcopy_btnbg;
    c_sButton[] m_actcopy_btn;
    c_sLabel[] m_actcopy_btntext;
    c_sImage[] m_actcopy_finish;
    c_sLayer m_actcopy_layer_mask;
    c_sLayer m_actcopy_layer_selectlv;
    c_sButton m_actcopy_selectlv_btnclose;
    c_sLabel m_actcopy_selectlv_title;
    c_sLabel m_actcopy_selectlv_count;
    c_sImage[] m_actcopy_selectlv_selectbg;
    c_sImage[] m_actcopy_selectlv_select;
    c_sImage[] m_actcopy_selectlv_text;
    c_sImage m_actcopy_bg;
    c_sRectangle m_actcopy_mask;
    c_sLayer m_dbox_layer_bg;
    c_sImage[] m_dbox_box;
    c_sButton[] m_dbox_btn_open;
    c_sLabel[] m_dbox_box_count;
    c_sLabel[] m_dbox_key_count;
    c_sButton[] m_dbox_btn_addbox;
    c_sButton[] m_dbox_btn_addkey;
    c_sImage m_dbox_bg;
    c_sSprite[] m_dbox_btn_effect;
    /**
     * Animation resource created in p_UIInit with two animation files. The dragon box glow sprites
     * and the AP effect sprite are built from it, and p_OnUIDiscard discards it.
     */
    c_sCocoStudioAnimation m_aniresfile;
    c_sLayer m_ap_layer_bg;
    c_sImage[] m_ap_icon_day;
    c_sImage[] m_ap_icon_night;
    c_sImage m_ap_icon_ap;
    c_sButton m_ap_btn_getap;
    c_sImage m_ap_img_btnbg;
    c_sLabel m_ap_talk;
    c_sImage m_ap_bg;
    c_sSprite m_ap_effect;
    /**
     * Last state passed to p_ShowApIcon: 1, 2 or 3, or 0 before the AP page is built. p_OnUIUpdate
     * compares it with 1 so the icons are redrawn only when the state really changes.
     */
    int m_ap_state;
    c_sImage[] m_ui_img_select;
    c_sImage[] m_ui_img_noselect;
    /**
     * Task row layers built by p_RefreshLivetaEntry, keyed 0, 1, 2 and so on in enumeration order.
     * p_ClearLiveTaskMap discards them before each rebuild, and p_OnUIDiscard sets the map to
     * null.
     */
    c_IntMap31 m_liveness_taskMap;
    c_sSprite m_worldboss_boss_sprite;
    c_sLayer m_worldboss_tips_layer;
    /**
     * Sum of the liveness points of finished tasks, recomputed by p_RefreshLivetaEntry. The 10001
     * click branch compares it with an award's threshold before it sends a claim.
     */
    int m_now_liveval;
    /**
     * Set only by the countdown block in p_OnUIUpdate from the configured open and close seconds.
     * It gates coin and gold encourage purchases and the go-to-fight layer in
     * p_SetWorldBossKillState.
     */
    boolean m_isbossopen;
    /**
     * Current boss HP as the server sends it, split into a count and a remainder; m_bossmaxhpcount
     * and m_bossmaxhp hold the maximum in the same form. p_GetBossHp shows a pair as
     * count*200,000,000 plus remainder, and all four values zero means no boss is up.
     */
    int m_bosshpcount;
    int m_bosshp;
    /**
     * Encourage bonus in percent. It is set from the server's Hearten value and raised locally by
     * the configured coin or gold step after each successful purchase.
     */
    int m_myencourage;
    int m_bossmaxhpcount;
    int m_bossmaxhp;
    /**
     * Item id behind the last box or key buy prompt. It is kept between the 10029 click that opens
     * the buy alert and p_UIReceiveMethod, which sends the purchase once the alert returns a
     * quantity and price.
     */
    int m_lastitemid;
    /**
     * Tick timestamps in milliseconds of the last AP check, relive countdown update and boss
     * countdown update. Each is compared with NativeTime.GetTickCount to run its block at most
     * every 500 ms.
     */
    int m_ap_lasttick;
    int m_last_relive_countdown;
    int m_last_worldboss_countdown;
    /**
     * Id of the boss whose sprite is shown. It starts at 0 so the first nonzero BossId in a state
     * reply builds the sprite, and a later different id replaces it.
     */
    int m_bossid;
    String m_lastattacker;
    /**
     * Top-three rank names and damages from the last boss state reply. They are reset to empty and
     * 0 before each fill, so a reply with fewer ranks leaves the remaining slots cleared.
     */
    String[] m_playername;
    int[] m_playerdamage;
    int m_mydamage;

    /**
     * Allocates the fixed slot arrays the layout expects: five for pages, tabs and liveness boxes,
     * three for ranks, event slots and dragon boxes, and two for the boss HP bars and AP day and
     * night icons. Widgets stay null until their page is built. Both maps are created here so that
     * clear and add calls work before any data arrives.
     */
    public c_gActivityForm() {
        this.m_now_page = -1;
        this.m_main_layer = new c_sLayer[5];
        this.m_liveness_pro_point = null;
        this.m_liveness_pro = null;
        this.m_liveness_text = null;
        this.m_liveness_box_num = new c_sLabel[5];
        this.m_liveness_box_open = new c_sImage[5];
        this.m_liveness_box_close = new c_sImage[5];
        this.m_liveness_mask_top = null;
        this.m_liveness_mask_bottom = null;
        this.m_liveness_listlayer = null;
        this.m_max_liveval = 0;
        this.m_ui_img_redpoint = new c_sImage[5];
        this.m_worldboss_bossname = null;
        this.m_worldboss_hpcount = null;
        this.m_worldboss_hp = null;
        this.m_worldboss_hppro = new c_sProgressBar[2];
        this.m_worldboss_tostart = null;
        this.m_worldboss_toend = null;
        this.m_worldboss_countdown = null;
        this.m_worldboss_addad = null;
        this.m_worldboss_img_encourage = null;
        this.m_worldboss_btn_hero = null;
        this.m_worldboss_btn_treasure = null;
        this.m_worldboss_name = new c_sLabel[3];
        this.m_worldboss_damage = new c_sLabel[3];
        this.m_worldboss_mydamage = null;
        this.m_worldboss_layer_bg = null;
        this.m_worldboss_layer_kill = null;
        this.m_worldboss_lasthit_name = null;
        this.m_worldboss_layer_relive = null;
        this.m_worldboss_btn_relive = null;
        this.m_worldboss_relive_countdown = null;
        this.m_worldboss_layer_gotokill = null;
        this.m_worldboss_btn_gotokill = null;
        this.m_worldboss_layer_bossimg = null;
        this.m_worldboss_layer_mask = null;
        this.m_worldboss_layer_encourage = null;
        this.m_worldboss_encourage_coin_price = null;
        this.m_worldboss_encourage_coin_addad = null;
        this.m_worldboss_encourage_coin_limit = null;
        this.m_worldboss_encourage_gold_price = null;
        this.m_worldboss_encourage_gold_addad = null;
        this.m_worldboss_encourage_gold_limit = null;
        this.m_worldboss_encourage_nowval = null;
        this.m_worldboss_img_noselect_coin = null;
        this.m_worldboss_img_noselect_gold = null;
        this.m_worldboss_img_select_coin = null;
        this.m_worldboss_img_select_gold = null;
        this.m_worldboss_layer_results = null;
        this.m_worldboss_btn_gotomail = null;
        this.m_worldboss_results_killinfo = null;
        this.m_worldboss_results_damagetotal = null;
        this.m_worldboss_results_damagerank = null;
        this.m_worldboss_layer_goto = null;
        this.m_worldboss_checkbox_no_prompt = null;
        this.m_worldboss_btn_change_hero = null;
        this.m_worldboss_btn_change_treasure = null;
        this.m_worldboss_btn_continue_fight = null;
        this.m_worldboss_layer_restraint_treasure = null;
        this.m_worldboss_listlayer_restraint_treasure = null;
        this.m_worldboss_btn_preview_treasure = null;
        this.m_worldboss_btn_goto_treasure = null;
        this.m_worldboss_layer_restraint_hero = null;
        this.m_worldboss_listlayer_restraint_hero = null;
        this.m_worldboss_btn_preview_hero = null;
        this.m_worldboss_btn_goto_hero = null;
        this.m_worldboss_layer_restraint_treasure_next = null;
        this.m_worldboss_listlayer_restraint_treasure_next = null;
        this.m_worldboss_layer_restraint_hero_next = null;
        this.m_worldboss_listlayer_restraint_hero_next = null;
        this.m_worldboss_layer_relivemessage = null;
        this.m_worldboss_layer_relivemessage_text = null;
        this.m_worldboss_layer_relivemessage_checkbox = null;
        this.m_worldboss_layer_relivemessage_btnclose = null;
        this.m_worldboss_layer_relivemessage_btnok = null;
        this.m_worldboss_mask = null;
        this.m_worldboss_imgbg = null;
        this.m_nowrate = null;
        this.m_nextrate = null;
        this.m_worldboss_restraintMap = new c_IntMap31().m_IntMap_new();
        this.m_actcopy_layer_bg = null;
        this.m_actcopy_btnbg = new c_sImage[3];
        this.m_actcopy_btn = new c_sButton[3];
        this.m_actcopy_btntext = new c_sLabel[3];
        this.m_actcopy_finish = new c_sImage[3];
        this.m_actcopy_layer_mask = null;
        this.m_actcopy_layer_selectlv = null;
        this.m_actcopy_selectlv_btnclose = null;
        this.m_actcopy_selectlv_title = null;
        this.m_actcopy_selectlv_count = null;
        this.m_actcopy_selectlv_selectbg = new c_sImage[3];
        this.m_actcopy_selectlv_select = new c_sImage[3];
        this.m_actcopy_selectlv_text = new c_sImage[3];
        this.m_actcopy_bg = null;
        this.m_actcopy_mask = null;
        this.m_dbox_layer_bg = null;
        this.m_dbox_box = new c_sImage[3];
        this.m_dbox_btn_open = new c_sButton[3];
        this.m_dbox_box_count = new c_sLabel[3];
        this.m_dbox_key_count = new c_sLabel[3];
        this.m_dbox_btn_addbox = new c_sButton[3];
        this.m_dbox_btn_addkey = new c_sButton[3];
        this.m_dbox_bg = null;
        this.m_dbox_btn_effect = new c_sSprite[3];
        this.m_aniresfile = null;
        this.m_ap_layer_bg = null;
        this.m_ap_icon_day = new c_sImage[2];
        this.m_ap_icon_night = new c_sImage[2];
        this.m_ap_icon_ap = null;
        this.m_ap_btn_getap = null;
        this.m_ap_img_btnbg = null;
        this.m_ap_talk = null;
        this.m_ap_bg = null;
        this.m_ap_effect = null;
        this.m_ap_state = 0;
        this.m_ui_img_select = new c_sImage[5];
        this.m_ui_img_noselect = new c_sImage[5];
        this.m_liveness_taskMap = new c_IntMap31().m_IntMap_new();
        this.m_worldboss_boss_sprite = null;
        this.m_worldboss_tips_layer = null;
        this.m_now_liveval = 0;
        this.m_isbossopen = false;
        this.m_bosshpcount = 0;
        this.m_bosshp = 0;
        this.m_myencourage = 0;
        this.m_bossmaxhpcount = 0;
        this.m_bossmaxhp = 0;
        this.m_lastitemid = 0;
        this.m_ap_lasttick = 0;
        this.m_last_relive_countdown = 0;
        this.m_last_worldboss_countdown = 0;
        this.m_bossid = 0;
        this.m_lastattacker = "";
        this.m_playername = bb_std_lang.stringArray(3);
        this.m_playerdamage = new int[3];
        this.m_mydamage = 0;
    }

    /**
     * Runs the base form setup and returns this, so the form is created as new
     * c_gActivityForm().m_gActivityForm_new(), the same chained pattern used below for every
     * widget type.
     */
    public final c_gActivityForm m_gActivityForm_new() {
        super.m_gBaseForm_new();
        return this;
    }

    /**
     * Hides every built page root except the one at t__page; pages never opened have null slots
     * and are skipped. An index outside 0..4 hides all of them. Like the other int methods here,
     * it returns 0 whatever happens.
     */
    public final int p_CloseAllLayer2(int t__page) {
        for (int t_i = 0; t_i < 5; ++t_i) {
            if (t__page != t_i && this.m_main_layer[t_i] != null) {
                this.m_main_layer[t_i].p_Hide();
            }
        }
        return 0;
    }

    /**
     * t__idx is 1-based, 1..5, and any other value is ignored. The box is switched from closed to
     * open by hiding one image and showing the other. This runs for claimed boxes when the page is
     * built and again after a successful claim reply.
     */
    public final int p_OpenBox2(int t__idx) {
        if (t__idx >= 1 && t__idx <= 5) {
            this.m_liveness_box_close[t__idx - 1].p_Hide();
            this.m_liveness_box_open[t__idx - 1].p_Show();
        }
        return 0;
    }

    /**
     * On the first call it builds the liveness page and sends the task state request; later calls
     * only reshow the layer, so the rows keep the data of the last reply. Every call then clears
     * the new-liveness flag and dot and moves focus to the first box that is still closed, or to
     * the close button once all five are open.
     */
    public final int p_OpenLivenessLayer() {
        if (this.m_main_layer[0] == null) {
            this.m_main_layer[0] = new c_sLayer().m_sLayer_new();
            this.m_main_layer[0].p_CreateUI2(this, "huoyuedu_1.json", "layer_main", this, true);
            this.m_main_layer[0].p_X2(bb_display.g_Display.p_Width() * 0.5F);
            this.m_main_layer[0].p_Y2(bb_display.g_Display.p_Height() * 0.5F);
            this.m_main_layer[0].p_Z2(1.0F);
            this.m_main_layer[0].p_SetHandle3(2);
            // Every lookup in this class passes -2, 0, 0 to p_FindByName unchanged. Widgets are
            // found by their layout name, and bb_std_lang.as casts the result to the widget type
            // the field expects.
            this.m_liveness_pro_point = bb_std_lang.as(c_sImage.class, this.m_main_layer[0].p_FindByName("activity_progress_point", -2, 0, 0));
            this.m_liveness_pro = bb_std_lang.as(c_sProgressBar.class, this.m_main_layer[0].p_FindByName("activity_progress", -2, 0, 0));
            this.m_liveness_text = bb_std_lang.as(c_sLabel.class, this.m_main_layer[0].p_FindByName("activity_text", -2, 0, 0));
            for (int t_i = 0; t_i < 5; ++t_i) {
                this.m_liveness_box_num[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[0].p_FindByName("activity_val" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_liveness_box_open[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[0].p_FindByName("activity_award_open" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_liveness_box_close[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[0].p_FindByName("activity_award_close" + String.valueOf(t_i + 1), -2, 0, 0));
                // The tag "10001_n" carries the 1-based box number, which the 10001 branch of
                // p_OnUIClick uses to look up the award and send the claim.
                this.m_liveness_box_close[t_i].m_Tag = "10001_" + String.valueOf(t_i + 1);
            }
            this.m_liveness_mask_top = bb_std_lang.as(c_sImage.class, this.m_main_layer[0].p_FindByName("activity_mask_top", -2, 0, 0));
            this.m_liveness_mask_bottom = bb_std_lang.as(c_sImage.class, this.m_main_layer[0].p_FindByName("activity_mask_bottom", -2, 0, 0));
            this.m_liveness_listlayer = bb_std_lang.as(c_sLayer.class, this.m_main_layer[0].p_FindByName("activity_item_list", -2, 0, 0));
            // Both fade masks start hidden. p_OnUIUpdate shows each one only while the task list
            // is scrolled away from that edge.
            this.m_liveness_mask_top.p_Hide();
            this.m_liveness_mask_bottom.p_Hide();
            // Bitmask of claimed boxes, read from the stored game properties.
            int t_awardstate = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LivenessAwardState");
            for (int t_i2 = 1; t_i2 <= 5; ++t_i2) {
                c_sLivenessAward t_awardinfo = bb_base_scene.g_baseCfgInfo.m_livenessawardMap.p_Get2(t_i2);
                // Box i counts as claimed when bit i is set: OR-ing 2^i into the state leaves it
                // unchanged only in that case. Bit 0 is never tested. Example: state 6 (binary
                // 110) has bits 1 and 2 set, so boxes 1 and 2 open and boxes 3 to 5 stay closed.
                if (((int)(float)Math.pow(2.0, (float)t_i2) | t_awardstate) == t_awardstate) {
                    this.p_OpenBox2(t_i2);
                }
                // The same threshold labels stored in m_liveness_box_num are looked up again by
                // name. Each gets its award's required value, and the running maximum becomes
                // m_max_liveval.
                c_sLabel t_activity_val = bb_std_lang.as(c_sLabel.class, this.m_main_layer[0].p_FindByName("activity_val" + String.valueOf(t_i2), -2, 0, 0));
                t_activity_val.p_Text2(String.valueOf(t_awardinfo.m_val));
                if (this.m_max_liveval < t_awardinfo.m_val) {
                    this.m_max_liveval = t_awardinfo.m_val;
                }
            }
            // The waiting overlay stays up until p_OnRecvTaskLivenessTaskState clears it. On
            // success that handler fills the task rows and the progress bar.
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendTaskLivenessTaskState();
        } else {
            this.m_main_layer[0].p_Show();
        }
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewLiveness", 0, 0);
        this.m_ui_img_redpoint[0].p_Hide();
        boolean t_setLivenessBox = false;
        // Boxes are scanned in order 1..5, and the first one still showing its closed image, which
        // is the first unclaimed box, takes focus.
        for (int t_i3 = 1; t_i3 <= 5; ++t_i3) {
            if (this.m_liveness_box_close[t_i3 - 1].p_Visible()) {
                this.p_SetCtrlFocus(this.m_liveness_box_close[t_i3 - 1], 100);
                t_setLivenessBox = true;
                break;
            }
        }
        if (!t_setLivenessBox) {
            this.p_SetCtrlFocus(this.m_closeButton, 100);
        }
        return 0;
    }

    /**
     * On the first call it builds the boss page, the dim mask, the restraint lists and the
     * encourage price labels; later calls only reshow it. Every call, first or not, then requests
     * boss state, so reopening the tab, or the open-time switch in p_OnUIUpdate, refreshes HP and
     * ranks. The reply goes to p_OnRecvWorldBossBossState, which chains a player state request.
     */
    public final int p_OpenWorldBossLayer() {
        if (this.m_main_layer[1] == null) {
            this.m_main_layer[1] = new c_sLayer().m_sLayer_new();
            this.m_main_layer[1].p_CreateUI2(this, "huoyuedu_1.json", "layer_worldboss", this, true);
            this.m_main_layer[1].p_X2(bb_display.g_Display.p_Width() * 0.5F);
            this.m_main_layer[1].p_Y2(bb_display.g_Display.p_Height() * 0.5F);
            this.m_main_layer[1].p_Z2(1.0F);
            this.m_main_layer[1].p_SetHandle3(2);
            this.m_worldboss_bossname = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("Label_bossname", -2, 0, 0));
            this.m_worldboss_hpcount = bb_std_lang.as(c_sAtlasLabel.class, this.m_main_layer[1].p_FindByName("AtlasLabel_bosshp_count", -2, 0, 0));
            this.m_worldboss_hp = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("Label_bosshp", -2, 0, 0));
            this.m_worldboss_hppro[0] = bb_std_lang.as(c_sProgressBar.class, this.m_main_layer[1].p_FindByName("ProgressBar_now", -2, 0, 0));
            this.m_worldboss_hppro[1] = bb_std_lang.as(c_sProgressBar.class, this.m_main_layer[1].p_FindByName("ProgressBar_next", -2, 0, 0));
            this.m_worldboss_tostart = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("worldboss_starttime", -2, 0, 0));
            this.m_worldboss_toend = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("worldboss_endtime", -2, 0, 0));
            this.m_worldboss_countdown = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("Label_countdown", -2, 0, 0));
            this.m_worldboss_addad = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("Label_addad", -2, 0, 0));
            this.m_worldboss_img_encourage = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("img_encourage", -2, 0, 0));
            this.m_worldboss_btn_hero = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("restraint_hero", -2, 0, 0));
            this.m_worldboss_btn_treasure = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("restraint_treasure", -2, 0, 0));
            for (int t_i = 0; t_i < 3; ++t_i) {
                this.m_worldboss_name[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("world_name" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_worldboss_damage[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("world_damage" + String.valueOf(t_i + 1), -2, 0, 0));
            }
            this.m_worldboss_mydamage = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("my_damage", -2, 0, 0));
            this.m_worldboss_layer_bg = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_imgbg", -2, 0, 0));
            this.m_worldboss_layer_kill = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_kill", -2, 0, 0));
            this.m_worldboss_lasthit_name = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("lasthit_name", -2, 0, 0));
            this.m_worldboss_layer_relive = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_relive", -2, 0, 0));
            this.m_worldboss_btn_relive = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("world_btn_relive", -2, 0, 0));
            this.m_worldboss_relive_countdown = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("relive_countdown", -2, 0, 0));
            this.m_worldboss_layer_gotokill = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_gotokill", -2, 0, 0));
            this.m_worldboss_btn_gotokill = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("world_btn_gotokill", -2, 0, 0));
            this.m_worldboss_layer_bossimg = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_bossimg", -2, 0, 0));
            this.m_worldboss_layer_mask = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_mask", -2, 0, 0));
            this.m_worldboss_layer_encourage = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Encourage", -2, 0, 0));
            this.m_worldboss_encourage_coin_price = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_use_coin", -2, 0, 0));
            this.m_worldboss_encourage_coin_addad = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_addad_coin", -2, 0, 0));
            this.m_worldboss_encourage_coin_limit = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_maxaddad_coin", -2, 0, 0));
            this.m_worldboss_encourage_gold_price = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_use_gold", -2, 0, 0));
            this.m_worldboss_encourage_gold_addad = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_addad_gold", -2, 0, 0));
            this.m_worldboss_encourage_gold_limit = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_maxaddad_gold", -2, 0, 0));
            this.m_worldboss_encourage_nowval = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("encourage_nowaddad", -2, 0, 0));
            this.m_worldboss_img_noselect_coin = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("img_noselect_coin", -2, 0, 0));
            this.m_worldboss_img_noselect_gold = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("img_noselect_gold", -2, 0, 0));
            this.m_worldboss_img_select_coin = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("img_select_coin", -2, 0, 0));
            this.m_worldboss_img_select_gold = bb_std_lang.as(c_sImage.class, this.m_main_layer[1].p_FindByName("img_select_gold", -2, 0, 0));
            this.m_worldboss_layer_results = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Results", -2, 0, 0));
            this.m_worldboss_btn_gotomail = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_worldboss_gotomail", -2, 0, 0));
            this.m_worldboss_results_killinfo = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("worldboss_killinfo", -2, 0, 0));
            this.m_worldboss_results_damagetotal = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("worldboss_damagetotal", -2, 0, 0));
            this.m_worldboss_results_damagerank = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("worldboss_damagerank", -2, 0, 0));
            this.m_worldboss_layer_goto = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_goto", -2, 0, 0));
            this.m_worldboss_checkbox_no_prompt = bb_std_lang.as(c_sCheckBox.class, this.m_main_layer[1].p_FindByName("checkbox_no_prompt", -2, 0, 0));
            this.m_worldboss_btn_change_hero = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_change_hero", -2, 0, 0));
            this.m_worldboss_btn_change_treasure = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_change_treasure", -2, 0, 0));
            this.m_worldboss_btn_continue_fight = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_continue_fight", -2, 0, 0));
            this.m_worldboss_layer_restraint_treasure = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Restraint_treasure", -2, 0, 0));
            this.m_worldboss_listlayer_restraint_treasure = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("listlayer_worldboss_treasure", -2, 0, 0));
            this.m_worldboss_btn_preview_treasure = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_worldboss_preview_treasure", -2, 0, 0));
            this.m_worldboss_btn_goto_treasure = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_worldboss_goto_treasure", -2, 0, 0));
            this.m_worldboss_layer_restraint_hero = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Restraint_hero", -2, 0, 0));
            this.m_worldboss_listlayer_restraint_hero = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("listlayer_worldboss_hero", -2, 0, 0));
            this.m_worldboss_btn_preview_hero = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_worldboss_preview_hero", -2, 0, 0));
            this.m_worldboss_btn_goto_hero = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("btn_worldboss_goto_hero", -2, 0, 0));
            this.m_worldboss_layer_restraint_treasure_next = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Restraint_treasure_next", -2, 0, 0));
            this.m_worldboss_listlayer_restraint_treasure_next = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("listlayer_worldboss_treasure_next", -2, 0, 0));
            this.m_worldboss_layer_restraint_hero_next = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_Restraint_hero_next", -2, 0, 0));
            this.m_worldboss_listlayer_restraint_hero_next = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("listlayer_worldboss_hero_next", -2, 0, 0));
            this.m_worldboss_layer_relivemessage = bb_std_lang.as(c_sLayer.class, this.m_main_layer[1].p_FindByName("layer_worldboss_relivemessage", -2, 0, 0));
            this.m_worldboss_layer_relivemessage_text = bb_std_lang.as(c_sLabel.class, this.m_main_layer[1].p_FindByName("relivemessage_text", -2, 0, 0));
            this.m_worldboss_layer_relivemessage_checkbox = bb_std_lang.as(c_sCheckBox.class, this.m_main_layer[1].p_FindByName("relivemessage_checkbox", -2, 0, 0));
            this.m_worldboss_layer_relivemessage_btnclose = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("relivemessage_btnclose", -2, 0, 0));
            this.m_worldboss_layer_relivemessage_btnok = bb_std_lang.as(c_sButton.class, this.m_main_layer[1].p_FindByName("relivemessage_btnok", -2, 0, 0));
            // Full-screen black rectangle at alpha 0.7 on the boss mask layer. It is touchable and
            // delegates to this form with tag 10003, so a tap on the dimmed backdrop reaches
            // p_OnUIClick and steps back through the open boss popups with
            // p_CloseAllWorldBossLayer.
            this.m_worldboss_mask = new c_sRectangle().m_sRectangle_new();
            this.m_worldboss_mask.m_Tag = "10003";
            this.m_worldboss_mask.p_Create8(this.m_worldboss_layer_mask, 0.0F, 0.0F, bb_display.g_Display.p_Width(), bb_display.g_Display.p_Height());
            this.m_worldboss_mask.p_SetHandle3(1);
            this.m_worldboss_mask.p_SetColor4(0.0F, 0.0F, 0.0F);
            this.m_worldboss_mask.p_Alpha2(0.7F);
            this.m_worldboss_mask.p_SetTouchable(true, false);
            this.m_worldboss_mask.p_SetEventDelegate(this, 0);
            // The mask layer starts hidden. The popup open methods show it, and
            // p_CloseAllWorldBossLayer hides it again.
            this.m_worldboss_layer_mask.p_Hide();
            // The background is stretched to fill its host layer exactly: the scale on each axis
            // is layer size divided by image size. Example: a 1280x720 layer over a 1024x512 image
            // gives 1.25 and 1.40625, so the aspect ratio is not kept.
            this.m_worldboss_imgbg = new c_sImage().m_sImage_new();
            this.m_worldboss_imgbg.p_Create2(this.m_worldboss_layer_bg, 0, 0, "cocos_img/worldboss_bgimg.jpg");
            this.m_worldboss_imgbg.p_SetHandle3(2);
            float t_img_scaleX = this.m_worldboss_layer_bg.m__width * 1.0F / this.m_worldboss_imgbg.m__width;
            float t_img_scaleY = this.m_worldboss_layer_bg.m__height * 1.0F / this.m_worldboss_imgbg.m__height;
            this.m_worldboss_imgbg.p_SetScale(t_img_scaleX, t_img_scaleY);
            // Picks the current and the next restraint rate by comparing today's date key with
            // each entry's start and end keys, in the order the m_rates enumerator yields them.
            c_ValueEnumerator13 rateEnum = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_rates.p_Values().p_ObjectEnumerator();
            while (rateEnum.p_HasNext()) {
                c_sWorldBossRates t_node = rateEnum.p_NextObject();
                String[] t_tempday = bb_std_lang.split(t_node.m_starttime, "-");
                // A "Y-M-D" string becomes year*400 + month*32 + day, and today's key is built the
                // same way from the network clock. With months 1..12 and days 1..31 the largest
                // offset in a year is 12*32+31 = 415, below the 433 that year+1 starts at, so a
                // later date always gives a larger key. Example: month 3, day 5 adds 3*32+5 = 101
                // to year*400.
                int t_startday = bb_std_lang._StringToInteger(t_tempday[0].trim()) * 400 + bb_std_lang._StringToInteger(t_tempday[1].trim()) * 32 + bb_std_lang._StringToInteger(t_tempday[2].trim());
                t_tempday = bb_std_lang.split(t_node.m_endtime, "-");
                int t_endday = bb_std_lang._StringToInteger(t_tempday[0].trim()) * 400 + bb_std_lang._StringToInteger(t_tempday[1].trim()) * 32 + bb_std_lang._StringToInteger(t_tempday[2].trim());
                int t_nowday = bb_base_scene.g_gamenet.p_GetYear() * 400 + bb_base_scene.g_gamenet.p_GetMonth() * 32 + bb_base_scene.g_gamenet.p_GetDay();
                // A matching entry becomes the current rate, and a later match replaces an earlier
                // one. After a match, the first entry that does not match becomes the next rate
                // and the loop stops. Non-matching entries before any match are skipped.
                if (t_nowday >= t_startday && t_nowday <= t_endday) {
                    this.m_nowrate = t_node;
                } else if (this.m_nowrate != null) {
                    this.m_nextrate = t_node;
                    break;
                }
            }
            // For each slot 1..3 up to four rows are built: current and next treasure (item type
            // 3) and current and next hero (type 0), but only where that slot's id is above 0.
            // Each row is a 518x230 layer from the layer_itemN or layer_heroN template, with an
            // icon, a name colored by star, and a damage label where {damage} is replaced by the
            // slot's rate.
            for (int t_i2 = 1; t_i2 <= 3; ++t_i2) {
                String t_str = "\u4f24\u5bb3\u63d0\u9ad8{damage}%";
                if (this.m_nowrate != null && this.m_nowrate.m_treasureid[t_i2 - 1] > 0) {
                    c_sLayer t_itemlayer = new c_sLayer().m_sLayer_new();
                    t_itemlayer.p_CreateUI2(this.m_worldboss_listlayer_restraint_treasure, "huoyuedu_1.json", "layer_item" + String.valueOf(t_i2), this, true);
                    t_itemlayer.p_SetHandle3(2);
                    t_itemlayer.p_SetSize(518, 230);
                    // Current-treasure rows use the plain slot number as key; the blocks below add
                    // 10, 20 and 30 for the other three lists.
                    this.m_worldboss_restraintMap.p_Add42(t_i2, t_itemlayer);
                    c_sLayer t_iconlayer = bb_std_lang.as(c_sLayer.class, t_itemlayer.p_FindByName("icon_layer", -2, 0, 0));
                    c_gItem t_icon = new c_gItem().m_gItem_new();
                    t_icon.p_CreateItem(t_iconlayer, 3, this.m_nowrate.m_treasureid[t_i2 - 1], (int)t_iconlayer.m__width, (int)t_iconlayer.m__height, -1, false, 20, false, false, 0, true, false);
                    c_sTreasure t_iteminfo = bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(this.m_nowrate.m_treasureid[t_i2 - 1]);
                    c_sLabel t_itemname = bb_std_lang.as(c_sLabel.class, t_itemlayer.p_FindByName("restraint_name", -2, 0, 0));
                    t_itemname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name));
                    bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_itemname, t_iteminfo.m_star);
                    bb_std_lang.as(c_sLabel.class, t_itemlayer.p_FindByName("restraint_damage", -2, 0, 0)).p_Text2(bb_std_lang.replace(t_str, "{damage}", String.valueOf(this.m_nowrate.m_treasurerate[t_i2 - 1])));
                }
                if (this.m_nextrate != null && this.m_nextrate.m_treasureid[t_i2 - 1] > 0) {
                    c_sLayer t_itemlayer = new c_sLayer().m_sLayer_new();
                    t_itemlayer.p_CreateUI2(this.m_worldboss_listlayer_restraint_treasure_next, "huoyuedu_1.json", "layer_item" + String.valueOf(t_i2), this, true);
                    t_itemlayer.p_SetHandle3(2);
                    t_itemlayer.p_SetSize(518, 230);
                    this.m_worldboss_restraintMap.p_Add42(t_i2 + 10, t_itemlayer);
                    c_sLayer t_iconlayer = bb_std_lang.as(c_sLayer.class, t_itemlayer.p_FindByName("icon_layer", -2, 0, 0));
                    c_gItem t_icon = new c_gItem().m_gItem_new();
                    t_icon.p_CreateItem(t_iconlayer, 3, this.m_nextrate.m_treasureid[t_i2 - 1], (int)t_iconlayer.m__width, (int)t_iconlayer.m__height, -1, false, 20, false, false, 0, true, false);
                    c_sTreasure t_iteminfo = bb_base_scene.g_baseCfgInfo.m_treasureMap.p_Get2(this.m_nextrate.m_treasureid[t_i2 - 1]);
                    c_sLabel t_itemname = bb_std_lang.as(c_sLabel.class, t_itemlayer.p_FindByName("restraint_name", -2, 0, 0));
                    t_itemname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_iteminfo.m_name));
                    bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_itemname, t_iteminfo.m_star);
                    bb_std_lang.as(c_sLabel.class, t_itemlayer.p_FindByName("restraint_damage", -2, 0, 0)).p_Text2(bb_std_lang.replace(t_str, "{damage}", String.valueOf(this.m_nextrate.m_treasurerate[t_i2 - 1])));
                }
                if (this.m_nowrate != null && this.m_nowrate.m_heroid[t_i2 - 1] > 0) {
                    c_sLayer t_herolayer = new c_sLayer().m_sLayer_new();
                    t_herolayer.p_CreateUI2(this.m_worldboss_listlayer_restraint_hero, "huoyuedu_1.json", "layer_hero" + String.valueOf(t_i2), this, true);
                    t_herolayer.p_SetHandle3(2);
                    t_herolayer.p_SetSize(518, 230);
                    this.m_worldboss_restraintMap.p_Add42(t_i2 + 20, t_herolayer);
                    c_sLayer t_iconlayer2 = bb_std_lang.as(c_sLayer.class, t_herolayer.p_FindByName("icon_layer", -2, 0, 0));
                    c_gItem t_icon2 = new c_gItem().m_gItem_new();
                    t_icon2.p_CreateItem(t_iconlayer2, 0, this.m_nowrate.m_heroid[t_i2 - 1], (int)t_iconlayer2.m__width, (int)t_iconlayer2.m__height, -1, false, 20, false, false, 0, true, false);
                    c_sHero t_heroinfo = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(this.m_nowrate.m_heroid[t_i2 - 1]);
                    c_sLabel t_heroname = bb_std_lang.as(c_sLabel.class, t_herolayer.p_FindByName("restraint_name", -2, 0, 0));
                    t_heroname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroinfo.m_name));
                    bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_heroname, t_heroinfo.m_star);
                    bb_std_lang.as(c_sLabel.class, t_herolayer.p_FindByName("restraint_damage", -2, 0, 0)).p_Text2(bb_std_lang.replace(t_str, "{damage}", String.valueOf(this.m_nowrate.m_herorate[t_i2 - 1])));
                }
                if (this.m_nextrate != null && this.m_nextrate.m_heroid[t_i2 - 1] > 0) {
                    c_sLayer t_herolayer = new c_sLayer().m_sLayer_new();
                    t_herolayer.p_CreateUI2(this.m_worldboss_listlayer_restraint_hero_next, "huoyuedu_1.json", "layer_hero" + String.valueOf(t_i2), this, true);
                    t_herolayer.p_SetHandle3(2);
                    t_herolayer.p_SetSize(518, 230);
                    this.m_worldboss_restraintMap.p_Add42(t_i2 + 30, t_herolayer);
                    c_sLayer t_iconlayer2 = bb_std_lang.as(c_sLayer.class, t_herolayer.p_FindByName("icon_layer", -2, 0, 0));
                    c_gItem t_icon2 = new c_gItem().m_gItem_new();
                    t_icon2.p_CreateItem(t_iconlayer2, 0, this.m_nextrate.m_heroid[t_i2 - 1], (int)t_iconlayer2.m__width, (int)t_iconlayer2.m__height, -1, false, 20, false, false, 0, true, false);
                    c_sHero t_heroinfo = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(this.m_nextrate.m_heroid[t_i2 - 1]);
                    c_sLabel t_heroname = bb_std_lang.as(c_sLabel.class, t_herolayer.p_FindByName("restraint_name", -2, 0, 0));
                    t_heroname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_heroinfo.m_name));
                    bb_base_scene.g_baseCfgInfo.p_SetColorByStar(t_heroname, t_heroinfo.m_star);
                    bb_std_lang.as(c_sLabel.class, t_herolayer.p_FindByName("restraint_damage", -2, 0, 0)).p_Text2(bb_std_lang.replace(t_str, "{damage}", String.valueOf(this.m_nextrate.m_herorate[t_i2 - 1])));
                }
            }
            // Tag codes for p_OnUIClick. Where two widgets share a code they share a branch: 10012
            // on both the go-to-hero and change-hero buttons opens the hero system, and 10013 does
            // the same for treasure and the bag. 10005 and 10006 sit on both the selected and the
            // unselected coin or gold image, so either image starts that purchase.
            this.m_worldboss_layer_relivemessage_checkbox.m_Tag = "10015";
            this.m_worldboss_layer_relivemessage_btnclose.m_Tag = "10017";
            this.m_worldboss_layer_relivemessage_btnok.m_Tag = "10016";
            this.m_worldboss_btn_goto_hero.m_Tag = "10012";
            this.m_worldboss_btn_goto_treasure.m_Tag = "10013";
            this.m_worldboss_img_encourage.m_Tag = "10004";
            this.m_worldboss_btn_hero.m_Tag = "10007";
            this.m_worldboss_btn_treasure.m_Tag = "10008";
            this.m_worldboss_btn_relive.m_Tag = "10009";
            this.m_worldboss_btn_gotokill.m_Tag = "10010";
            this.m_worldboss_checkbox_no_prompt.m_Tag = "10011";
            this.m_worldboss_btn_change_hero.m_Tag = "10012";
            this.m_worldboss_btn_change_treasure.m_Tag = "10013";
            this.m_worldboss_btn_continue_fight.m_Tag = "10014";
            this.m_worldboss_img_noselect_coin.m_Tag = "10005";
            this.m_worldboss_img_select_coin.m_Tag = "10005";
            this.m_worldboss_img_noselect_gold.m_Tag = "10006";
            this.m_worldboss_img_select_gold.m_Tag = "10006";
            this.m_worldboss_btn_gotomail.m_Tag = "10018";
            this.m_worldboss_btn_preview_treasure.m_Tag = "10019";
            this.m_worldboss_btn_preview_hero.m_Tag = "10020";
            // Encourage prices, per-purchase step and cap come from WorldBossCfg and are written
            // once when the page is built; nothing below updates them.
            this.m_worldboss_encourage_coin_price.p_Text2(bb_.g_GameInt2String(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_price));
            this.m_worldboss_encourage_gold_price.p_Text2(bb_.g_GameInt2String(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_price));
            this.m_worldboss_encourage_coin_addad.p_Text2("+" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_addval) + "%");
            this.m_worldboss_encourage_gold_addad.p_Text2("+" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_addval) + "%");
            this.m_worldboss_encourage_coin_limit.p_Text2("+" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_toplimit) + "%");
            this.m_worldboss_encourage_gold_limit.p_Text2("+" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_toplimit) + "%");
            // The relive confirmation popup starts hidden and is shown only from the 10009 branch
            // when prompts are enabled.
            this.m_worldboss_layer_relivemessage.p_Hide();
        } else {
            this.m_main_layer[1].p_Show();
        }
        // Runs on every open, not only the first, so each visit to the tab requests fresh boss
        // data.
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
        bb_base_scene.g_gamenet.p_SendWorldBossBossState();
        // Clears the new-world-boss flag; p_UIInit shows the tab dot only while that flag is 1.
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewWorldBoss", 0, 0);
        this.m_ui_img_redpoint[1].p_Hide();
        return 0;
    }

    /**
     * Event 101 counts only its own record. Any other id sums the records at id%100 + 100, + 200
     * and + 300, the three difficulty variants that the 10023 click branch builds as event id +
     * index*100. Example: 102 sums 102, 202 and 302, and a missing record adds 0.
     */
    public final int p_GetEventTimes(int t__eventid) {
        int t_times = 0;
        if (t__eventid == 101) {
            c_sInstanceData t_event = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(t__eventid);
            if (t_event != null) {
                t_times = t_event.m_times;
            }
        } else {
            for (int t_i = 1; t_i <= 3; ++t_i) {
                c_sInstanceData t_event = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(t__eventid % 100 + t_i * 100);
                if (t_event != null) {
                    t_times += t_event.m_times;
                }
            }
        }
        return t_times;
    }

    /**
     * On success, slots 0..2 are checked against event ids 101..103, and remaining tries are
     * configured daily times minus the times used. A slot with a record and tries left shows its
     * button with the count template filled in; otherwise its finished image is shown. The waiting
     * state is cleared whether or not the reply succeeded.
     */
    public final int p_OnRecvInstanceEventState(boolean t__issucess) {
        if (t__issucess) {
            int t_eventid = 101;
            String t_str = "\u6311\u6218x{count}";
            for (int t_idx = 0; t_idx < 3; ++t_idx) {
                c_sInstanceData t_event = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(t_eventid + t_idx);
                c_sEventLevel t_eventcfg = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Get2(t_eventid + t_idx);
                if (t_event != null && t_eventcfg.m_times - this.p_GetEventTimes(t_event.m_id) > 0) {
                    this.m_actcopy_btnbg[t_idx].p_Show();
                    this.m_actcopy_btn[t_idx].p_Show();
                    this.m_actcopy_finish[t_idx].p_Hide();
                    this.m_actcopy_btntext[t_idx].p_Text2(bb_std_lang.replace(t_str, "{count}", String.valueOf(t_eventcfg.m_times - this.p_GetEventTimes(t_event.m_id))));
                    // Slot 0 gets code 10027, so a click sends the battle straight away; slots 1
                    // and 2 get 10021, which opens the difficulty picker first. Both use the form
                    // code_eventid_slot.
                    if (t_idx == 0) {
                        this.m_actcopy_btn[t_idx].m_Tag = "10027_" + String.valueOf(t_event.m_id) + "_" + String.valueOf(t_idx);
                        continue;
                    }
                    this.m_actcopy_btn[t_idx].m_Tag = "10021_" + String.valueOf(t_event.m_id) + "_" + String.valueOf(t_idx);
                    continue;
                }
                this.m_actcopy_btnbg[t_idx].p_Hide();
                this.m_actcopy_btn[t_idx].p_Hide();
                this.m_actcopy_finish[t_idx].p_Show();
            }
        }
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * Builds the event instance page on the first call, otherwise reshows it. If eventsData
     * already holds records from an earlier reply, the buttons are redrawn from them with no
     * request sent; otherwise the state is requested and p_OnRecvInstanceEventState draws them
     * later.
     */
    public final int p_OpenActCopyLayer() {
        if (this.m_main_layer[2] == null) {
            this.m_main_layer[2] = new c_sLayer().m_sLayer_new();
            this.m_main_layer[2].p_CreateUI2(this, "huoyuedu_1.json", "layer_actcopy", this, true);
            this.m_main_layer[2].p_X2(bb_display.g_Display.p_Width() * 0.5F);
            this.m_main_layer[2].p_Y2(bb_display.g_Display.p_Height() * 0.5F);
            this.m_main_layer[2].p_Z2(1.0F);
            this.m_main_layer[2].p_SetHandle3(2);
            this.m_actcopy_layer_bg = bb_std_lang.as(c_sLayer.class, this.m_main_layer[2].p_FindByName("actcopy_layer_bg", -2, 0, 0));
            for (int t_i = 0; t_i < 3; ++t_i) {
                this.m_actcopy_btnbg[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[2].p_FindByName("actcopy_btnbg" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_actcopy_btn[t_i] = bb_std_lang.as(c_sButton.class, this.m_main_layer[2].p_FindByName("actcopy_btn" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_actcopy_btntext[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[2].p_FindByName("actcopy_btntext" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_actcopy_finish[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[2].p_FindByName("actcopy_finish" + String.valueOf(t_i + 1), -2, 0, 0));
            }
            this.m_actcopy_layer_mask = bb_std_lang.as(c_sLayer.class, this.m_main_layer[2].p_FindByName("actcopy_layer_mask", -2, 0, 0));
            this.m_actcopy_layer_selectlv = bb_std_lang.as(c_sLayer.class, this.m_main_layer[2].p_FindByName("actcopy_layer_selectlv", -2, 0, 0));
            this.m_actcopy_selectlv_btnclose = bb_std_lang.as(c_sButton.class, this.m_main_layer[2].p_FindByName("selectlv_btnclose", -2, 0, 0));
            this.m_actcopy_selectlv_title = bb_std_lang.as(c_sLabel.class, this.m_main_layer[2].p_FindByName("selectlv_title", -2, 0, 0));
            this.m_actcopy_selectlv_count = bb_std_lang.as(c_sLabel.class, this.m_main_layer[2].p_FindByName("selectlv_count", -2, 0, 0));
            for (int t_i2 = 0; t_i2 < 3; ++t_i2) {
                this.m_actcopy_selectlv_selectbg[t_i2] = bb_std_lang.as(c_sImage.class, this.m_main_layer[2].p_FindByName("selectlv_selectbg" + String.valueOf(t_i2 + 1), -2, 0, 0));
                this.m_actcopy_selectlv_select[t_i2] = bb_std_lang.as(c_sImage.class, this.m_main_layer[2].p_FindByName("selectlv_select" + String.valueOf(t_i2 + 1), -2, 0, 0));
                this.m_actcopy_selectlv_text[t_i2] = bb_std_lang.as(c_sImage.class, this.m_main_layer[2].p_FindByName("selectlv_text" + String.valueOf(t_i2 + 1), -2, 0, 0));
            }
            this.m_actcopy_bg = new c_sImage().m_sImage_new();
            // Stretched to its host layer the same way as the boss background, scale per axis =
            // layer size / image size.
            this.m_actcopy_bg.p_Create2(this.m_actcopy_layer_bg, 0, 0, "cocos_img/actcopy_bg.jpg");
            this.m_actcopy_bg.p_SetHandle3(2);
            float t_img_scaleX = this.m_actcopy_layer_bg.m__width * 1.0F / this.m_actcopy_bg.m__width;
            float t_img_scaleY = this.m_actcopy_layer_bg.m__height * 1.0F / this.m_actcopy_bg.m__height;
            this.m_actcopy_bg.p_SetScale(t_img_scaleX, t_img_scaleY);
            // Dim backdrop for the difficulty picker, built like the boss mask.
            // p_OpenSelectlvLayer and p_CloseSelectlvLayer show and hide its layer together with
            // the picker.
            this.m_actcopy_mask = new c_sRectangle().m_sRectangle_new();
            this.m_actcopy_mask.p_Create8(this.m_actcopy_layer_mask, 0.0F, 0.0F, bb_display.g_Display.p_Width(), bb_display.g_Display.p_Height());
            this.m_actcopy_mask.p_SetHandle3(1);
            this.m_actcopy_mask.p_SetColor4(0.0F, 0.0F, 0.0F);
            this.m_actcopy_mask.p_Alpha2(0.7F);
            this.m_actcopy_mask.p_SetTouchable(true, false);
            this.m_actcopy_mask.p_SetEventDelegate(this, 0);
            // Tag 10022 makes the picker's close button reach p_CloseSelectlvLayer through
            // p_OnUIClick.
            this.m_actcopy_selectlv_btnclose.m_Tag = "10022";
        } else {
            this.m_main_layer[2].p_Show();
        }
        if (bb_base_scene.g_baseCfgInfo.m_eventsData.p_Count() > 0) {
            this.p_OnRecvInstanceEventState(true);
        } else {
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendInstanceEventState();
        }
        // NewEventBattle is set to 2 here, not 0 as the other pages do. p_UIInit shows the dot
        // only when the value is 1, so either value keeps it hidden.
        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("NewEventBattle", 2, 0);
        this.m_ui_img_redpoint[2].p_Hide();
        return 0;
    }

    /**
     * For each of the three box kinds it reads the owned counts of the box item and its key item
     * (item type 4) from inventory and writes both labels. The open button and its glow are shown
     * only when at least one of each is owned. It needs the dragon box page built, since that page
     * fills these arrays.
     */
    public final int p_ResetBoxAndKey() {
        for (int t_i = 0; t_i < 3; ++t_i) {
            int t_boxcount = bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4, bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[t_i], false);
            int t_keycount = bb_base_scene.g_baseCfgInfo.p_GetHaveItemNum(4, bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[t_i], false);
            this.m_dbox_box_count[t_i].p_Text2(String.valueOf(t_boxcount));
            this.m_dbox_key_count[t_i].p_Text2(String.valueOf(t_keycount));
            if (t_keycount > 0 && t_boxcount > 0) {
                this.m_dbox_btn_open[t_i].p_Show();
                this.m_dbox_btn_effect[t_i].p_Show();
                continue;
            }
            this.m_dbox_btn_open[t_i].p_Hide();
            this.m_dbox_btn_effect[t_i].p_Hide();
        }
        return 0;
    }

    /**
     * Builds the dragon box page on first call, otherwise reshows it. The counts are redrawn from
     * local inventory before the chest state request goes out, and the reply handler only clears
     * the waiting state.
     */
    public final int p_OpenDragonBoxLayer() {
        if (this.m_main_layer[3] == null) {
            this.m_main_layer[3] = new c_sLayer().m_sLayer_new();
            this.m_main_layer[3].p_CreateUI2(this, "huoyuedu_1.json", "layer_dragonbox", this, true);
            this.m_main_layer[3].p_X2(bb_display.g_Display.p_Width() * 0.5F);
            this.m_main_layer[3].p_Y2(bb_display.g_Display.p_Height() * 0.5F);
            this.m_main_layer[3].p_Z2(1.0F);
            this.m_main_layer[3].p_SetHandle3(2);
            this.m_dbox_layer_bg = bb_std_lang.as(c_sLayer.class, this.m_main_layer[3].p_FindByName("dbox_layer_bg", -2, 0, 0));
            for (int t_i = 0; t_i < 3; ++t_i) {
                this.m_dbox_box[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[3].p_FindByName("img_dbox" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_dbox_btn_open[t_i] = bb_std_lang.as(c_sButton.class, this.m_main_layer[3].p_FindByName("btn_dbox" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_dbox_box_count[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[3].p_FindByName("dbox_boxcount" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_dbox_key_count[t_i] = bb_std_lang.as(c_sLabel.class, this.m_main_layer[3].p_FindByName("dbox_keycount" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_dbox_btn_addbox[t_i] = bb_std_lang.as(c_sButton.class, this.m_main_layer[3].p_FindByName("btn_addbox" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_dbox_btn_addkey[t_i] = bb_std_lang.as(c_sButton.class, this.m_main_layer[3].p_FindByName("btn_addkey" + String.valueOf(t_i + 1), -2, 0, 0));
            }
            this.m_dbox_bg = new c_sImage().m_sImage_new();
            this.m_dbox_bg.p_Create2(this.m_dbox_layer_bg, 0, 0, "cocos_img/dragonbox_bg.jpg");
            this.m_dbox_bg.p_SetHandle3(2);
            float t_img_scaleX = this.m_dbox_layer_bg.m__width * 1.0F / this.m_dbox_bg.m__width;
            float t_img_scaleY = this.m_dbox_layer_bg.m__height * 1.0F / this.m_dbox_bg.m__height;
            this.m_dbox_bg.p_SetScale(t_img_scaleX, t_img_scaleY);
            // The outer boxes move by -10 and the middle one by +10, each over 1000 ms, with a
            // loop count of -1 passed, so neighbouring boxes bob in opposite directions.
            this.m_dbox_box[0].p_TransY(-10, 1000, false).p_SetLoop(-1, false);
            this.m_dbox_box[1].p_TransY(10, 1000, false).p_SetLoop(-1, false);
            this.m_dbox_box[2].p_TransY(-10, 1000, false).p_SetLoop(-1, false);
            for (int t_i2 = 0; t_i2 < 3; ++t_i2) {
                this.m_dbox_btn_effect[t_i2] = new c_sSprite().m_sSprite_new();
                // Each glow sprite uses the "lingqu" animation from m_aniresfile, which p_UIInit
                // must already have created. It is placed at the open button's top-left corner:
                // the button centre minus half of its normal image's width and height.
                this.m_dbox_btn_effect[t_i2].p_Create11(this.m_main_layer[3], (int)(this.m_dbox_btn_open[t_i2].p_X() - this.m_dbox_btn_open[t_i2].m__normalImage.m__width / 2.0F), (int)(this.m_dbox_btn_open[t_i2].p_Y() - this.m_dbox_btn_open[t_i2].m__normalImage.m__height / 2.0F), this.m_aniresfile, "lingqu", "");
                this.m_dbox_btn_effect[t_i2].p_SetAction("action", true);
                this.m_dbox_btn_effect[t_i2].p_SetBlend(1);
            }
            for (int t_i3 = 0; t_i3 < 3; ++t_i3) {
                // Open buttons get 10028_configId. Box and key buy buttons both get
                // 10029_itemId_price, and the 10029 branch tells them apart by matching the id
                // against the configured box and key ids.
                this.m_dbox_btn_open[t_i3].m_Tag = "10028_" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_id[t_i3]);
                this.m_dbox_btn_addbox[t_i3].m_Tag = "10029_" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[t_i3]) + "_" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxprice[t_i3]);
                this.m_dbox_btn_addkey[t_i3].m_Tag = "10029_" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[t_i3]) + "_" + String.valueOf(bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyprice[t_i3]);
            }
        } else {
            this.m_main_layer[3].p_Show();
        }
        this.p_ResetBoxAndKey();
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
        bb_base_scene.g_gamenet.p_SendFacilityChestState();
        return 0;
    }

    /**
     * State 1 hides the AP icon, effect and claim button, shows the second day and night icons,
     * and picks the talk text by which hour window, if any, the current hour is in. State 2 shows
     * the claimable day layout and state 3 the night one. Any other value changes nothing,
     * m_ap_state included. It needs the AP page built, because it touches the AP widgets and
     * effect.
     */
    public final int p_ShowApIcon(int t__state) {
        int t_apState = t__state;
        if (t_apState == 1) {
            this.m_ap_icon_day[0].p_Hide();
            this.m_ap_icon_day[1].p_Show();
            this.m_ap_icon_night[0].p_Hide();
            this.m_ap_icon_night[1].p_Show();
            this.m_ap_icon_ap.p_Hide();
            this.m_ap_effect.p_Hide();
            this.m_ap_btn_getap.p_Hide();
            this.m_ap_img_btnbg.p_Hide();
            // Each window is an inclusive hour range from the paired min and max hour arrays,
            // window 0 checked before window 1. Example: with window 0 = 12..14, hour 13 picks the
            // first message and hour 15 falls through to window 1.
            if (bb_base_scene.g_gamenet.p_GetHour() >= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[0] && bb_base_scene.g_gamenet.p_GetHour() <= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[0]) {
                this.m_ap_talk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_DAYGETED"));
            } else if (bb_base_scene.g_gamenet.p_GetHour() >= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[1] && bb_base_scene.g_gamenet.p_GetHour() <= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[1]) {
                this.m_ap_talk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_NIGHTGETED"));
            } else {
                this.m_ap_talk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_NOGET"));
            }
            this.m_ap_state = t__state;
        } else if (t_apState == 2) {
            this.m_ap_icon_day[0].p_Show();
            this.m_ap_icon_day[1].p_Hide();
            this.m_ap_icon_night[0].p_Hide();
            this.m_ap_icon_night[1].p_Show();
            this.m_ap_icon_ap.p_Show();
            this.m_ap_effect.p_Show();
            this.m_ap_btn_getap.p_Show();
            this.m_ap_img_btnbg.p_Show();
            this.m_ap_talk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_DAYGET"));
            this.m_ap_state = t__state;
        } else if (t_apState == 3) {
            this.m_ap_icon_day[0].p_Hide();
            this.m_ap_icon_day[1].p_Show();
            this.m_ap_icon_night[0].p_Show();
            this.m_ap_icon_night[1].p_Hide();
            this.m_ap_icon_ap.p_Show();
            this.m_ap_effect.p_Show();
            this.m_ap_btn_getap.p_Show();
            this.m_ap_img_btnbg.p_Show();
            this.m_ap_talk.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang("AP_STATE_NIGHTGET"));
            this.m_ap_state = t__state;
        }
        return 0;
    }

    /**
     * Builds the AP page on first call, otherwise only reshows it. No request is sent here; the
     * claim state is worked out locally in p_OnUIUpdate from the stored claim hours.
     */
    public final int p_OpenAPRecoveryLayer() {
        if (this.m_main_layer[4] == null) {
            this.m_main_layer[4] = new c_sLayer().m_sLayer_new();
            this.m_main_layer[4].p_CreateUI2(this, "huoyuedu_1.json", "layer_aprecovery", this, true);
            this.m_main_layer[4].p_X2(bb_display.g_Display.p_Width() * 0.5F);
            this.m_main_layer[4].p_Y2(bb_display.g_Display.p_Height() * 0.5F);
            this.m_main_layer[4].p_Z2(1.0F);
            this.m_main_layer[4].p_SetHandle3(2);
            this.m_ap_layer_bg = bb_std_lang.as(c_sLayer.class, this.m_main_layer[4].p_FindByName("layer_aprecovery_bg", -2, 0, 0));
            for (int t_i = 0; t_i < 2; ++t_i) {
                this.m_ap_icon_day[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[4].p_FindByName("aprecovery_icon_day" + String.valueOf(t_i + 1), -2, 0, 0));
                this.m_ap_icon_night[t_i] = bb_std_lang.as(c_sImage.class, this.m_main_layer[4].p_FindByName("aprecovery_icon_night" + String.valueOf(t_i + 1), -2, 0, 0));
            }
            this.m_ap_icon_ap = bb_std_lang.as(c_sImage.class, this.m_main_layer[4].p_FindByName("aprecovery_iconap", -2, 0, 0));
            this.m_ap_btn_getap = bb_std_lang.as(c_sButton.class, this.m_main_layer[4].p_FindByName("aprecovery_btngetap", -2, 0, 0));
            this.m_ap_img_btnbg = bb_std_lang.as(c_sImage.class, this.m_main_layer[4].p_FindByName("aprecovery_btnbg", -2, 0, 0));
            this.m_ap_talk = bb_std_lang.as(c_sLabel.class, this.m_main_layer[4].p_FindByName("aprecovery_talk", -2, 0, 0));
            this.m_ap_bg = new c_sImage().m_sImage_new();
            this.m_ap_bg.p_Create2(this.m_ap_layer_bg, 0, 0, "cocos_img/aprecoverybg.jpg");
            this.m_ap_bg.p_SetHandle3(2);
            float t_img_scaleX = this.m_ap_layer_bg.m__width * 1.0F / this.m_ap_bg.m__width;
            float t_img_scaleY = this.m_ap_layer_bg.m__height * 1.0F / this.m_ap_bg.m__height;
            this.m_ap_bg.p_SetScale(t_img_scaleX, t_img_scaleY);
            this.m_ap_effect = new c_sSprite().m_sSprite_new();
            // The effect sprite uses the "huifu_tl" animation and sits in the icon's parent at the
            // icon's top-left corner. Its z is one above the icon's.
            this.m_ap_effect.p_Create11(this.m_ap_icon_ap.p_Parent(), (int)(this.m_ap_icon_ap.p_X() - this.m_ap_icon_ap.m__width / 2.0F), (int)(this.m_ap_icon_ap.p_Y() - this.m_ap_icon_ap.m__height / 2.0F), this.m_aniresfile, "huifu_tl", "");
            this.m_ap_effect.p_Z2(this.m_ap_icon_ap.p_Z() + 1.0F);
            this.m_ap_effect.p_SetAction("action", true);
            this.m_ap_effect.p_SetBlend(1);
            // The page starts in state 1. Within 500 ms p_OnUIUpdate switches it to 2 or 3 if the
            // current hour falls in a window that has not been claimed.
            this.p_ShowApIcon(1);
            this.m_ap_btn_getap.m_Tag = "10030";
        } else {
            this.m_main_layer[4].p_Show();
        }
        return 0;
    }

    /**
     * Does nothing when t__page is already shown. Otherwise it checks the page's level gate, hides
     * the other pages, opens the requested one, updates the tab images and records the page. Pages
     * 3 and 4 have no gate, and indexes outside 0..4 open nothing but still move the tab
     * highlight.
     */
    public final int p_SelectPage(int t__page) {
        if (this.m_now_page != t__page) {
            int t_page = t__page;
            if (t_page == 0) {
                int t_openlv = bb_base_scene.g_basePublic.p_IsOpenApi("Task/GetLivenessAward");
                // A threshold above 0 means the page is level-gated. A blocked check shows the
                // message and returns before anything changes, so the old page, tab highlight and
                // m_now_page stay as they were.
                if (t_openlv > 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv) {
                    String t_str = "\u6d3b\u8dc3\u5ea6\u4efb\u52a1\u9700\u8981" + String.valueOf(t_openlv) + "\u7ea7\u5f00\u653e";
                    bb_base_scene.g_game.p_ShowMessage(t_str, false, 2000);
                    return 0;
                }
                this.p_CloseAllLayer2(t__page);
                this.p_OpenLivenessLayer();
            } else if (t_page == 1) {
                int t_openlv = bb_base_scene.g_basePublic.p_IsOpenModule("WorldBoss");
                if (t_openlv > 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv) {
                    String t_str = "\u4e16\u754cBOSS\u9700\u8981" + String.valueOf(t_openlv) + "\u7ea7\u5f00\u653e";
                    bb_base_scene.g_game.p_ShowMessage(t_str, false, 2000);
                    return 0;
                }
                this.p_CloseAllLayer2(t__page);
                this.p_OpenWorldBossLayer();
            } else if (t_page == 2) {
                int t_openlv1 = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=101");
                int t_openlv2 = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=102");
                int t_openlv3 = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=103");
                // The event page is blocked only when all three thresholds are above 0 and the
                // level is below every one of them; the message quotes the first threshold.
                if (t_openlv1 > 0 && t_openlv2 > 0 && t_openlv3 > 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv1 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv2 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv3) {
                    String t_str2 = "\u6d3b\u52a8\u526f\u672c\u9700\u8981" + String.valueOf(t_openlv1) + "\u7ea7\u5f00\u653e";
                    bb_base_scene.g_game.p_ShowMessage(t_str2, false, 2000);
                    return 0;
                }
                this.p_CloseAllLayer2(t__page);
                this.p_OpenActCopyLayer();
            } else if (t_page == 3) {
                this.p_CloseAllLayer2(t__page);
                this.p_OpenDragonBoxLayer();
            } else if (t_page == 4) {
                this.p_CloseAllLayer2(t__page);
                this.p_OpenAPRecoveryLayer();
            }
            // Only the chosen tab shows its selected image; the rest show the unselected image
            // that carries the 10000 click tag.
            for (int t_i = 0; t_i < 5; ++t_i) {
                if (t__page == t_i) {
                    this.m_ui_img_select[t_i].p_Show();
                    this.m_ui_img_noselect[t_i].p_Hide();
                } else {
                    this.m_ui_img_select[t_i].p_Hide();
                    this.m_ui_img_noselect[t_i].p_Show();
                }
            }
            this.m_now_page = t__page;
        }
        return 0;
    }

    /**
     * WorldBossDeadInfo holds a comma list: field 0 is "0" or another value and picks one of two
     * kill texts, field 1 goes to the rank label and field 2 to the damage total label. Nothing
     * happens while it is empty. Clearing it afterwards means each stored result is shown once.
     */
    public final int p_OpenResultsLayer() {
        String t_str = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("WorldBossDeadInfo");
        if (t_str.compareTo("") != 0) {
            if (this.m_worldboss_layer_results != null) {
                this.m_worldboss_layer_results.p_Show();
            }
            if (this.m_worldboss_layer_mask != null) {
                this.m_worldboss_layer_mask.p_Show();
            }
            String[] t_info = bb_std_lang.split(t_str, ",");
            if (t_info[0].compareTo("0") == 0) {
                this.m_worldboss_results_killinfo.p_Text2("\u672a\u51fb\u6740");
            } else {
                this.m_worldboss_results_killinfo.p_Text2("\u5df2\u51fb\u6740");
            }
            this.m_worldboss_results_damagerank.p_Text2(t_info[1]);
            this.m_worldboss_results_damagetotal.p_Text2(t_info[2]);
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("WorldBossDeadInfo", "", 0);
        }
        return 0;
    }

    /**
     * Discards every task row layer, then empties the map. It does nothing once p_OnUIDiscard has
     * set the map to null.
     */
    public final int p_ClearLiveTaskMap() {
        if (this.m_liveness_taskMap != null) {
            c_ValueEnumerator15 taskEnum = this.m_liveness_taskMap.p_Values().p_ObjectEnumerator();
            while (taskEnum.p_HasNext()) {
                c_sLayer t_node = taskEnum.p_NextObject();
                t_node.p_Discard();
            }
            this.m_liveness_taskMap.p_Clear2();
        }
        return 0;
    }

    /**
     * Frees the objects this form created itself: task rows, effect and boss sprites, background
     * images, the boss mask, the tips layer and the animation resource. Each is set to null, so a
     * second call skips it. Page roots come last and are discarded but left in m_main_layer.
     */
    @Override
    public final int p_OnUIDiscard() {
        this.p_ClearLiveTaskMap();
        // Setting the map to null makes later p_ClearLiveTaskMap calls do nothing.
        this.m_liveness_taskMap = null;
        if (this.m_ap_effect != null) {
            this.m_ap_effect.p_Discard();
            this.m_ap_effect = null;
        }
        if (this.m_ap_bg != null) {
            this.m_ap_bg.p_Discard();
            this.m_ap_bg = null;
        }
        for (int t_i = 0; t_i < 3; ++t_i) {
            if (this.m_dbox_btn_effect[t_i] != null) {
                this.m_dbox_btn_effect[t_i].p_Discard();
                this.m_dbox_btn_effect[t_i] = null;
            }
        }
        if (this.m_dbox_bg != null) {
            this.m_dbox_bg.p_Discard();
            this.m_dbox_bg = null;
        }
        if (this.m_actcopy_bg != null) {
            this.m_actcopy_bg.p_Discard();
            this.m_actcopy_bg = null;
        }
        if (this.m_worldboss_imgbg != null) {
            this.m_worldboss_imgbg.p_Discard();
            this.m_worldboss_imgbg = null;
        }
        if (this.m_worldboss_mask != null) {
            this.m_worldboss_mask.p_Discard();
            this.m_worldboss_mask = null;
        }
        if (this.m_worldboss_boss_sprite != null) {
            this.m_worldboss_boss_sprite.p_Discard();
            this.m_worldboss_boss_sprite = null;
        }
        if (this.m_worldboss_tips_layer != null) {
            this.m_worldboss_tips_layer.p_Discard();
            this.m_worldboss_tips_layer = null;
        }
        if (this.m_aniresfile != null) {
            this.m_aniresfile.p_Discard();
            this.m_aniresfile = null;
        }
        for (int t_i2 = 0; t_i2 < 5; ++t_i2) {
            if (this.m_main_layer[t_i2] != null) {
                this.m_main_layer[t_i2].p_Discard();
            }
        }
        return 0;
    }

    @Override
    public final int p_OnUILoadResource() {
        // Queues, under the form name activity_form, the layouts used here and by the buy alert,
        // the four page backgrounds, and the two animation files that p_UIInit loads into
        // m_aniresfile.
        bb_resourcequeue.g_CreateResourceQueue(this, "activity_form", "huoyuedu_1.json,goumaikuang_1.json,cocos_img/worldboss_bgimg.jpg,cocos_img/actcopy_bg.jpg,cocos_img/aprecoverybg.jpg,cocos_img/dragonbox_bg.jpg,scene_ani/lingqu.json,scene_ani/huifu_tl.json", true);
        return 0;
    }

    /**
     * Builds the tab bar and close button, sets the tab dots from stored flags, opens the start
     * page, and requests consumables when needed. The animation resource is created first, because
     * p_SelectPage below may open the dragon box page, which builds sprites from it.
     */
    @Override
    public final int p_UIInit(String t_name) {
        this.m_aniresfile = new c_sCocoStudioAnimation().m_sCocoStudioAnimation_new();
        this.m_aniresfile.p_Add3("scene_ani/lingqu.json");
        this.m_aniresfile.p_Add3("scene_ani/huifu_tl.json");
        this.m_ui_layer.p_CreateUI2(this, "huoyuedu_1.json", "layer_ui", this, true);
        this.m_ui_layer.p_X2(bb_display.g_Display.p_Width() * 0.5F);
        this.m_ui_layer.p_Y2(bb_display.g_Display.p_Height() * 0.5F);
        this.m_ui_layer.p_Z2(0.0F);
        this.m_ui_layer.p_SetHandle3(2);
        this.m_closeButton = bb_std_lang.as(c_sButton.class, this.m_ui_layer.p_FindByName("activity_close", -2, 0, 0));
        for (int t_i = 0; t_i < 5; ++t_i) {
            this.m_ui_img_select[t_i] = bb_std_lang.as(c_sImage.class, this.m_ui_layer.p_FindByName("act_page_select" + String.valueOf(t_i + 1), -2, 0, 0));
            this.m_ui_img_select[t_i].p_Hide();
            this.m_ui_img_noselect[t_i] = bb_std_lang.as(c_sImage.class, this.m_ui_layer.p_FindByName("act_page_noselect" + String.valueOf(t_i + 1), -2, 0, 0));
            // Tag 10000_i uses the 0-based index that p_SelectPage expects. Only the unselected
            // image of each tab carries a tag.
            this.m_ui_img_noselect[t_i].m_Tag = "10000_" + String.valueOf(t_i);
            this.m_ui_img_redpoint[t_i] = bb_std_lang.as(c_sImage.class, this.m_ui_layer.p_FindByName("redpoint" + String.valueOf(t_i + 1), -2, 0, 0));
        }
        if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewEventBattle") == 1) {
            this.m_ui_img_redpoint[2].p_Show();
        }
        if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewLiveness") == 1) {
            this.m_ui_img_redpoint[0].p_Show();
        }
        if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("NewWorldBoss") == 1) {
            this.m_ui_img_redpoint[1].p_Show();
        }
        // m_gotosystemData picks the start page; any other value opens page 3. It is then cleared,
        // so the next open of this form falls back to page 3 unless something sets it again.
        if (bb_base_scene.g_baseCfgInfo.m_gotosystemData.compareTo("WorldBoss") == 0) {
            this.p_SelectPage(1);
        } else if (bb_base_scene.g_baseCfgInfo.m_gotosystemData.compareTo("DailyInstance") == 0) {
            this.p_SelectPage(2);
        } else if (bb_base_scene.g_baseCfgInfo.m_gotosystemData.compareTo("LivenessTask") == 0) {
            this.p_SelectPage(0);
        } else {
            this.p_SelectPage(3);
        }
        bb_base_scene.g_baseCfgInfo.m_gotosystemData = "";
        this.p_Show();
        this.p_SetZOrder(1);
        // When slot 3 of g_item_data_arr holds -1, consumables are requested from the server.
        if (bb_form_package.g_item_data_arr[3] == -1) {
            bb_base_scene.g_gamenet.p_SendGetConsumable();
        }
        return 0;
    }

    /**
     * Closes in stages. If the next-hero preview is visible, only it is hidden; otherwise if the
     * next-treasure preview is visible, only that one; otherwise every boss popup, the mask and
     * both encourage selection marks. Example: hero list open, then preview (10020) opens the
     * next-hero list over it; one mask tap hides only the preview, and a second tap closes the
     * rest.
     */
    public final int p_CloseAllWorldBossLayer() {
        if (this.m_worldboss_layer_restraint_hero_next != null && this.m_worldboss_layer_restraint_hero_next.p_IsVisible()) {
            this.m_worldboss_layer_restraint_hero_next.p_Hide();
        } else if (this.m_worldboss_layer_restraint_treasure_next != null && this.m_worldboss_layer_restraint_treasure_next.p_IsVisible()) {
            this.m_worldboss_layer_restraint_treasure_next.p_Hide();
        } else {
            if (this.m_worldboss_layer_mask != null) {
                this.m_worldboss_layer_mask.p_Hide();
            }
            if (this.m_worldboss_layer_encourage != null) {
                this.m_worldboss_layer_encourage.p_Hide();
            }
            if (this.m_worldboss_layer_results != null) {
                this.m_worldboss_layer_results.p_Hide();
            }
            if (this.m_worldboss_layer_goto != null) {
                this.m_worldboss_layer_goto.p_Hide();
            }
            if (this.m_worldboss_layer_restraint_treasure != null) {
                this.m_worldboss_layer_restraint_treasure.p_Hide();
            }
            if (this.m_worldboss_layer_restraint_hero != null) {
                this.m_worldboss_layer_restraint_hero.p_Hide();
            }
            if (this.m_worldboss_layer_restraint_treasure_next != null) {
                this.m_worldboss_layer_restraint_treasure_next.p_Hide();
            }
            if (this.m_worldboss_layer_restraint_hero_next != null) {
                this.m_worldboss_layer_restraint_hero_next.p_Hide();
            }
            if (this.m_worldboss_layer_relivemessage != null) {
                this.m_worldboss_layer_relivemessage.p_Hide();
            }
            if (this.m_worldboss_img_select_coin != null) {
                this.m_worldboss_img_select_coin.p_Hide();
            }
            if (this.m_worldboss_img_select_gold != null) {
                this.m_worldboss_img_select_gold.p_Hide();
            }
        }
        return 0;
    }

    /**
     * Shows the encourage popup and mask and puts focus on the unselected coin image. Both
     * selection marks were hidden by the last full close, so nothing is marked until the player
     * picks.
     */
    public final int p_OpenEncourageLayer() {
        if (this.m_worldboss_layer_encourage != null) {
            this.m_worldboss_layer_encourage.p_Show();
        }
        if (this.m_worldboss_layer_mask != null) {
            this.m_worldboss_layer_mask.p_Show();
        }
        this.p_SetCtrlFocus(this.m_worldboss_img_noselect_coin, 100);
        return 0;
    }

    /**
     * 0 marks coin and any other value marks gold. Only the visible selection image changes here;
     * the purchase itself is handled by the caller branch.
     */
    public final int p_SelectEncourageType(int t__type) {
        if (t__type == 0) {
            this.m_worldboss_img_select_coin.p_Show();
            this.m_worldboss_img_select_gold.p_Hide();
        } else {
            this.m_worldboss_img_select_coin.p_Hide();
            this.m_worldboss_img_select_gold.p_Show();
        }
        return 0;
    }

    /**
     * Type 0 shows the current hero list, 1 current treasure, 2 next hero and 3 next treasure;
     * other values show only the mask. The preview buttons open 3 and 2 over an open current list,
     * which p_CloseAllWorldBossLayer then closes first.
     */
    public final int p_OpenResraint(int t__type) {
        int t_type = t__type;
        if (t_type == 0) {
            this.m_worldboss_layer_restraint_hero.p_Show();
        } else if (t_type == 1) {
            this.m_worldboss_layer_restraint_treasure.p_Show();
        } else if (t_type == 2) {
            this.m_worldboss_layer_restraint_hero_next.p_Show();
        } else if (t_type == 3) {
            this.m_worldboss_layer_restraint_treasure_next.p_Show();
        }
        this.m_worldboss_layer_mask.p_Show();
        return 0;
    }

    /**
     * Shows the relive confirmation with the mask and fills the template's {gold} placeholder with
     * the configured cooldown clear price. Each widget is null-checked, so it is a no-op on a page
     * not yet built.
     */
    public final int p_OpenReliveMessageLayer() {
        if (this.m_worldboss_layer_relivemessage != null) {
            this.m_worldboss_layer_relivemessage.p_Show();
            bb_.g_WriteLog("OpenReliveMessageLayer relivelayer show....", false);
        }
        if (this.m_worldboss_layer_mask != null) {
            this.m_worldboss_layer_mask.p_Show();
        }
        String t_str = "\u7acb\u5373\u590d\u6d3b\u9700\u8981\u6d88\u8017{gold}\u6c34\u6676\uff0c\u662f\u5426\u7acb\u5373\u590d\u6d3b";
        t_str = bb_std_lang.replace(t_str, "{gold}", String.valueOf(bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_clear_cd_price));
        if (this.m_worldboss_layer_relivemessage_text != null) {
            this.m_worldboss_layer_relivemessage_text.p_Text2(t_str);
        }
        return 0;
    }

    // True if a restraint hero or treasure is owned but none of them is deployed or equipped.
    public final boolean p_CheckHeroAndTreasure() {
        // Stays false when no current rate exists. Each flag starts false and is set only by a
        // hero or treasure whose id matches one of the current rate's three ids.
        boolean result = false;
        if (this.m_nowrate != null) {
            boolean t_ret1 = false;
            boolean t_ret2 = false;
            c_NodeEnumerator heroEnum = bb_base_scene.g_baseCfgInfo.m_heroDataMap.p_ObjectEnumerator();
            while (heroEnum.p_HasNext()) {
                c_Node42 t_node = heroEnum.p_NextObject();
                if (t_node.p_Value().p_GetIntValue("heroid") != this.m_nowrate.m_heroid[0] && t_node.p_Value().p_GetIntValue("heroid") != this.m_nowrate.m_heroid[1] && t_node.p_Value().p_GetIntValue("heroid") != this.m_nowrate.m_heroid[2]) {
                    continue;
                }
                // Hero positions 1..9 count as deployed. Breaking with false here means one
                // deployed match makes the hero flag false, even if an earlier match had set it to
                // true.
                if (t_node.m_value.p_GetIntValue("hero_position") > 0 && t_node.m_value.p_GetIntValue("hero_position") < 10) {
                    t_ret1 = false;
                    break;
                }
                t_ret1 = true;
            }
            c_ValueEnumerator10 treasureEnum = bb_base_scene.g_baseCfgInfo.m_treasureDataMap.p_Values().p_ObjectEnumerator();
            while (treasureEnum.p_HasNext()) {
                c_gTreasureFormationInfo t_node2 = treasureEnum.p_NextObject();
                if (t_node2.m_ts_id != this.m_nowrate.m_treasureid[0] && t_node2.m_ts_id != this.m_nowrate.m_treasureid[1] && t_node2.m_ts_id != this.m_nowrate.m_treasureid[2]) {
                    continue;
                }
                // A treasure counts as equipped when its equip position is above 0, and the same
                // break rule as for heroes applies.
                if (t_node2.m_ts_eq_pos > 0) {
                    t_ret2 = false;
                    break;
                }
                t_ret2 = true;
            }
            // Returns true when either list has a matching item that is owned but unused, and
            // false when neither does.
            if (!t_ret1 && !t_ret2) {
                return result;
            }
            return true;
        }
        return result;
    }

    /**
     * Shows the change-team prompt and mask; its buttons 10012, 10013 and 10014 lead to the hero
     * system, the bag, or the battle.
     */
    public final int p_OpenWorldBossGotoLayer() {
        if (this.m_worldboss_layer_goto != null) {
            this.m_worldboss_layer_goto.p_Show();
        }
        if (this.m_worldboss_layer_mask != null) {
            this.m_worldboss_layer_mask.p_Show();
        }
        return 0;
    }

    /**
     * t__idx 1 selects one title and any other slot the other. The remaining count is wrapped in
     * the same <C..> markup the liveness text uses. Each of the three difficulty entries is tagged
     * 10023_eventid_slot_i for the click and focus handlers, and its highlight and text scale are
     * reset so no stale choice shows.
     */
    public final int p_OpenSelectlvLayer(int t__eventid, int t__idx, int t__count) {
        if (t__idx == 1) {
            this.m_actcopy_selectlv_title.p_Text2("\u82f1\u96c4\u7ecf\u9a8c\u9009\u62e9\u96be\u5ea6");
        } else {
            this.m_actcopy_selectlv_title.p_Text2("\u5b9d\u7269\u7ecf\u9a8c\u9009\u62e9\u96be\u5ea6");
        }
        this.m_actcopy_selectlv_count.p_Text2("\u5269\u4f59\u6b21\u6570:<C0>" + String.valueOf(t__count) + "\u6b21<CE>");
        for (int t_i = 0; t_i < 3; ++t_i) {
            this.m_actcopy_selectlv_selectbg[t_i].m_Tag = "10023_" + String.valueOf(t__eventid) + "_" + String.valueOf(t__idx) + "_" + String.valueOf(t_i);
            this.m_actcopy_selectlv_select[t_i].p_Hide();
            this.m_actcopy_selectlv_text[t_i].p_SetScale(1.0F, 1.0F);
        }
        this.m_actcopy_layer_mask.p_Show();
        this.m_actcopy_layer_selectlv.p_Show();
        return 0;
    }

    /**
     * Hides the picker and its dim backdrop together, the reverse of what p_OpenSelectlvLayer
     * shows.
     */
    public final int p_CloseSelectlvLayer() {
        this.m_actcopy_layer_mask.p_Hide();
        this.m_actcopy_layer_selectlv.p_Hide();
        return 0;
    }

    /**
     * Splits the sender's tag on "_" and branches on field 0; later fields carry page, box, event,
     * slot, item or price arguments. An unknown code falls through and does nothing. A tag with
     * fewer fields than a branch reads is not guarded.
     */
    @Override
    public final int p_OnUIClick(c_sObject t_sender) {
        String[] t_tag = bb_std_lang.split(t_sender.m_Tag, "_");
        if (t_tag[0].compareTo("10000") == 0) {
            this.p_SelectPage(bb_std_lang._StringToInteger(t_tag[1].trim()));
        } else if (t_tag[0].compareTo("10002") == 0) {
            bb_base_scene.g_basePublic.p_GoToSystem(t_tag[1], this);
        } else if (t_tag[0].compareTo("10001") == 0) {
            // The claim is sent only when the current liveness total reaches the box's threshold;
            // otherwise a message is shown and nothing is sent.
            c_sLivenessAward t_awardinfo = bb_base_scene.g_baseCfgInfo.m_livenessawardMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
            if (this.m_now_liveval >= t_awardinfo.m_val) {
                bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                bb_base_scene.g_gamenet.p_SendTaskGetLivenessAward(bb_std_lang._StringToInteger(t_tag[1].trim()));
            } else {
                bb_base_scene.g_game.p_ShowMessage("\u8be5\u5b9d\u7bb1\u8fd8\u4e0d\u80fd\u9886\u53d6", false, 2000);
            }
        } else if (t_tag[0].compareTo("10003") == 0) {
            this.p_CloseAllWorldBossLayer();
        } else if (t_tag[0].compareTo("10004") == 0) {
            this.p_OpenEncourageLayer();
        } else if (t_tag[0].compareTo("10005") == 0) {
            this.p_SelectEncourageType(0);
            // The boss counts as up only when the open window is active and its HP pair is not
            // both zero. Checks then run in order: enough coin, then the encourage cap, then send.
            // The cap is compared with m_myencourage, which holds the coin and gold bonus
            // together.
            if (this.m_isbossopen == true && (this.m_bosshpcount != 0 || this.m_bosshp != 0)) {
                if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Coin") < bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_price) {
                    bb_base_scene.g_game.p_ShowMessage("\u94f6\u5e01\u4e0d\u8db3", false, 2000);
                } else if (this.m_myencourage >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_toplimit) {
                    bb_base_scene.g_game.p_ShowMessage("\u94f6\u5e01\u9f13\u821e\u5df2\u8fbe\u4e0a\u9650", false, 2000);
                } else {
                    bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                    bb_base_scene.g_gamenet.p_SendWorldBossHeartenByCoin();
                }
            } else {
                bb_base_scene.g_game.p_ShowMessage("\u4e16\u754cBOSS\u672a\u5f00\u542f", false, 2000);
            }
        } else if (t_tag[0].compareTo("10006") == 0) {
            this.p_SelectEncourageType(1);
            if (this.m_isbossopen == true && (this.m_bosshpcount != 0 || this.m_bosshp != 0)) {
                // Same checks as the coin branch, but a gold shortfall opens the shared no-gold
                // tips instead of a message.
                if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold") < bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_price) {
                    bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
                } else if (this.m_myencourage >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_toplimit) {
                    bb_base_scene.g_game.p_ShowMessage("\u6c34\u6676\u9f13\u821e\u5df2\u8fbe\u4e0a\u9650", false, 2000);
                } else {
                    bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                    bb_base_scene.g_gamenet.p_SendWorldBossHeartenByGold();
                }
            } else {
                bb_base_scene.g_game.p_ShowMessage("\u4e16\u754cBOSS\u672a\u5f00\u542f", false, 2000);
            }
        } else if (t_tag[0].compareTo("10007") == 0) {
            this.p_OpenResraint(0);
        } else if (t_tag[0].compareTo("10008") == 0) {
            this.p_OpenResraint(1);
        } else if (t_tag[0].compareTo("10009") == 0) {
            // The confirmation popup appears unless the 10015 checkbox stored a disable flag. With
            // prompts off, the gold balance is checked here and the clear-cooldown request is sent
            // directly.
            if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("WorldBoss_ReliveMessage_Disable") == 0) {
                this.p_OpenReliveMessageLayer();
            } else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold") >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_clear_cd_price) {
                bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                bb_base_scene.g_gamenet.p_SendWorldBossClearCd();
            } else {
                bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
            }
        } else if (t_tag[0].compareTo("10010") == 0) {
            // The change-team prompt appears only when the 10011 checkbox has not disabled it and
            // p_CheckHeroAndTreasure finds an unused restraint item. Otherwise the battle request
            // goes out directly with the maximum HP pair.
            if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("WorldBoss_Change_Disable") == 0 && this.p_CheckHeroAndTreasure()) {
                this.p_OpenWorldBossGotoLayer();
            } else {
                bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                bb_base_scene.g_gamenet.p_SendWorldBossBattle(this.m_bossmaxhpcount, this.m_bossmaxhp);
            }
        } else if (t_tag[0].compareTo("10011") == 0) {
            if (bb_std_lang.as(c_sCheckBox.class, t_sender).p_Checked2()) {
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBoss_Change_Disable", 1, 0);
            } else {
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBoss_Change_Disable", 0, 0);
            }
        } else if (t_tag[0].compareTo("10012") == 0) {
            bb_base_scene.g_basePublic.p_GoToSystem("Hero", this);
        } else if (t_tag[0].compareTo("10013") == 0) {
            bb_base_scene.g_basePublic.p_GoToSystem("Bag", this);
        } else if (t_tag[0].compareTo("10014") == 0) {
            this.p_CloseAllWorldBossLayer();
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendWorldBossBattle(this.m_bossmaxhpcount, this.m_bossmaxhp);
        } else if (t_tag[0].compareTo("10018") == 0) {
            bb_base_scene.g_basePublic.p_GoToSystem("Mail", this);
        } else if (t_tag[0].compareTo("10019") == 0) {
            this.p_OpenResraint(3);
        } else if (t_tag[0].compareTo("10020") == 0) {
            this.p_OpenResraint(2);
        } else if (t_tag[0].compareTo("10023") == 0) {
            // The battle id is event id + difficulty index*100. Example: tag 10023_102_2_2 gives
            // 102 + 200 = 302, one of the records p_GetEventTimes sums for 102.
            int t_battleid = bb_std_lang._StringToInteger(t_tag[1].trim()) + bb_std_lang._StringToInteger(t_tag[3].trim()) * 100;
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendInstanceEventBattle(t_battleid, 1, false);
        } else if (t_tag[0].compareTo("10021") == 0) {
            // The level gate is checked for this event id alone. If it passes, remaining tries are
            // recounted from the cached event data, and the picker opens only while at least one
            // remains.
            int t_openlv = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=" + t_tag[1]);
            if (t_openlv > 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv) {
                String t_str = "\u8be5\u6d3b\u52a8\u526f\u672c\u9700\u8981" + String.valueOf(t_openlv) + "\u7ea7\u5f00\u653e";
                bb_base_scene.g_game.p_ShowMessage(t_str, false, 2000);
            } else {
                c_sInstanceData t_event = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
                c_sEventLevel t_eventcfg = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Get2(t_event.m_id);
                int t_eventtimes = this.p_GetEventTimes(t_event.m_id);
                if (bb_std_lang._StringToInteger(t_tag[2].trim()) == 0) {
                }

                if (t_eventcfg.m_times - t_eventtimes > 0) {
                    this.p_OpenSelectlvLayer(bb_std_lang._StringToInteger(t_tag[1].trim()), bb_std_lang._StringToInteger(t_tag[2].trim()), t_eventcfg.m_times - t_eventtimes);
                } else {
                    bb_base_scene.g_game.p_ShowMessage("\u4eca\u65e5\u6311\u6218\u6b21\u6570\u4e0d\u8db3", false, 2000);
                }
            }
        } else if (t_tag[0].compareTo("10022") == 0) {
            this.p_CloseSelectlvLayer();
        } else if (t_tag[0].compareTo("10027") == 0) {
            // Same gate and try check as 10021, but the battle is sent at once. The tags this
            // class builds give code 10027 only to slot 0, so field 2 is 0 here and t_ismoney
            // becomes true.
            int t_openlv = bb_base_scene.g_basePublic.p_IsOpenApi("Instance/EventBattle?lv=" + t_tag[1]);
            if (t_openlv > 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Lv") < t_openlv) {
                String t_str = "\u8be5\u6d3b\u52a8\u526f\u672c\u9700\u8981" + String.valueOf(t_openlv) + "\u7ea7\u5f00\u653e";
                bb_base_scene.g_game.p_ShowMessage(t_str, false, 2000);
            } else {
                c_sInstanceData t_event = bb_base_scene.g_baseCfgInfo.m_eventsData.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
                c_sEventLevel t_eventcfg = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_events.p_Get2(t_event.m_id);
                int t_eventtimes = this.p_GetEventTimes(t_event.m_id);
                boolean t_ismoney = false;
                if (bb_std_lang._StringToInteger(t_tag[2].trim()) == 0) {
                    t_ismoney = true;
                }

                if (t_eventcfg.m_times - t_eventtimes > 0) {
                    bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                    bb_base_scene.g_gamenet.p_SendInstanceEventBattle(bb_std_lang._StringToInteger(t_tag[1].trim()), 1, t_ismoney);
                } else {
                    bb_base_scene.g_game.p_ShowMessage("\u4eca\u65e5\u6311\u6218\u6b21\u6570\u4e0d\u8db3", false, 2000);
                }
            }
        } else if (t_tag[0].compareTo("10028") == 0) {
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendFacilityOpenChest(bb_std_lang._StringToInteger(t_tag[1].trim()));
        } else if (t_tag[0].compareTo("10029") == 0) {
            // The remaining buy limit is the configured limit of the matching box or key minus the
            // number already bought. If no configured id matches, it stays 99. Example: limit 5
            // with 3 bought leaves 2, which goes into the alert data.
            int t_buynum = bb_base_scene.g_baseCfgInfo.m_dragonboxDataMap.p_Get2(bb_std_lang._StringToInteger(t_tag[1].trim()));
            int t_limit_num = 99;

            for (int t_i = 0; t_i < 3; ++t_i) {
                if (bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxid[t_i] == bb_std_lang._StringToInteger(t_tag[1].trim())) {
                    t_limit_num = bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_boxlimit[t_i] - t_buynum;
                    break;
                }

                if (bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keyid[t_i] == bb_std_lang._StringToInteger(t_tag[1].trim())) {
                    t_limit_num = bb_base_scene.g_baseCfgInfo.m_DragonBoxCfg.m_keylimit[t_i] - t_buynum;
                    break;
                }
            }

            // The alert gets the item id, three fixed fields, the price from the tag and the
            // remaining limit. Its result comes back through p_UIReceiveMethod, which uses
            // m_lastitemid stored here.
            if (t_limit_num > 0) {
                this.m_lastitemid = bb_std_lang._StringToInteger(t_tag[1].trim());
                c_List12 t_data = new c_List12().m_List_new();
                t_data.p_AddLast12(String.valueOf(bb_std_lang._StringToInteger(t_tag[1].trim())));
                t_data.p_AddLast12("4");
                t_data.p_AddLast12("1");
                t_data.p_AddLast12("2");
                t_data.p_AddLast12(String.valueOf(bb_std_lang._StringToInteger(t_tag[2].trim())));
                t_data.p_AddLast12(String.valueOf(t_limit_num));
                bb_base_alert.g_GetPopupManagerInstance().p_CreateAlert(this, "goumaikuang_1.json", 4, true, true, t_data);
            } else {
                bb_base_scene.g_game.p_ShowMessage("\u4eca\u65e5\u53ef\u8d2d\u4e70\u6570\u91cf\u4e0d\u8db3", false, 2000);
            }
        } else if (t_tag[0].compareTo("10030") == 0) {
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
            bb_base_scene.g_gamenet.p_SendFacilityApRecovery();
        } else if (t_tag[0].compareTo("10015") == 0) {
            if (bb_std_lang.as(c_sCheckBox.class, t_sender).p_Checked2()) {
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBoss_ReliveMessage_Disable", 1, 0);
            } else {
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBoss_ReliveMessage_Disable", 0, 0);
            }
        } else if (t_tag[0].compareTo("10016") == 0) {
            // The OK button closes the popups before the gold check, so a no-gold result still
            // leaves them closed.
            this.p_CloseAllWorldBossLayer();
            if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("Gold") >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_clear_cd_price) {
                bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
                bb_base_scene.g_gamenet.p_SendWorldBossClearCd();
            } else {
                bb_base_scene.g_game.m_messageScene.p_ShowNoGoldTips();
            }
        } else if (t_tag[0].compareTo("10017") == 0) {
            this.p_CloseAllWorldBossLayer();
        }

        return 0;
    }

    /**
     * Only difficulty entries react: field 3 of a 10023 tag is the entry index, and its text
     * returns to full size when focus leaves.
     */
    @Override
    public final int p_OnUILostFocus(c_sObject t_sender) {
        String[] t_tag = bb_std_lang.split(t_sender.m_Tag, "_");
        if (t_tag[0].compareTo("10023") == 0) {
            this.m_actcopy_selectlv_text[bb_std_lang._StringToInteger(t_tag[3].trim())].p_SetScale(1.0F, 1.0F);
        }

        return 0;
    }

    /**
     * A focused difficulty entry shrinks its text to 0.8 scale and becomes the only entry with its
     * highlight image shown.
     */
    @Override
    public final int p_OnUIFocus(c_sObject t_sender) {
        String[] t_tag = bb_std_lang.split(t_sender.m_Tag, "_");
        if (t_tag[0].compareTo("10023") == 0) {
            this.m_actcopy_selectlv_text[bb_std_lang._StringToInteger(t_tag[3].trim())].p_SetScale(0.8F, 0.8F);

            for (int t_i = 0; t_i < 3; ++t_i) {
                if (t_i == bb_std_lang._StringToInteger(t_tag[3].trim())) {
                    this.m_actcopy_selectlv_select[t_i].p_Show();
                } else {
                    this.m_actcopy_selectlv_select[t_i].p_Hide();
                }
            }
        }

        return 0;
    }

    /**
     * Hides all three status layers, then shows at most one. A dead boss (HP pair zero) shows the
     * kill layer and any stored results; a cooldown not yet over shows the relive layer; an open
     * boss shows the go-to-fight layer; otherwise none. Example: WorldBossCD 30 s set 10,000 ms
     * ago gives 30,000 > 10,000, so relive.
     */
    public final int p_SetWorldBossKillState() {
        this.m_worldboss_layer_kill.p_Hide();
        this.m_worldboss_layer_relive.p_Hide();
        this.m_worldboss_layer_gotokill.p_Hide();
        bb_.g_WriteLog("SetWorldBossKillState relivelayer hide....", false);
        if (this.m_bosshpcount == 0 && this.m_bosshp == 0) {
            this.m_worldboss_layer_kill.p_Show();
            this.p_OpenResultsLayer();
        } else if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("WorldBossCD") * 1000 > NativeTime.GetTickCount() - bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("WorldBossCD")) {
            this.m_worldboss_layer_relive.p_Show();
        } else if (this.m_isbossopen == true) {
            this.m_worldboss_layer_gotokill.p_Show();
        }

        return 0;
    }

    /**
     * Three blocks are throttled with their own timestamps: the AP claim state when the AP page
     * exists, the relive countdown when the boss page exists, and the boss open/close countdown.
     * The liveness scroll masks are updated on every call while page 0 is shown.
     */
    @Override
    public final int p_OnUIUpdate() {
        if (this.m_main_layer[4] != null && NativeTime.GetTickCount() - this.m_ap_lasttick >= 500) {
            this.m_ap_lasttick = NativeTime.GetTickCount();
            // At hour 0 of a day not yet seen, the stored claim hours are cleared and that day
            // recorded, so both windows can be claimed again.
            if (bb_base_scene.g_gamenet.p_GetHour() == 0 && bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("LastGetApHourByDay") != bb_base_scene.g_gamenet.p_GetDay()) {
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("LastGetApHourByDay", bb_base_scene.g_gamenet.p_GetDay(), 0);
                bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetStringValue("GetApHourByDay", "", 0);
            }

            // GetApHourByDay is a comma list of claim hours; the loop keeps only the last entry as
            // the most recent claim hour.
            String[] t_gethour = bb_std_lang.split(bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetStringValue("GetApHourByDay"), ",");
            int t_lastgetaphour = 0;

            for (int t_i = 0; t_i < bb_std_lang.length(t_gethour); ++t_i) {
                t_lastgetaphour = bb_std_lang._StringToInteger(t_gethour[t_i].trim());
            }

            // Inside a window, the claimable state (2 for window 0, 3 for window 1) is shown only
            // if the last claim hour lies outside that window and the page is in state 1. Outside
            // both windows, a claimable state falls back to 1. Example: window 0 = 12..14, last
            // claim 8 and hour 13 switch to state 2.
            if (bb_base_scene.g_gamenet.p_GetHour() >= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[0] && bb_base_scene.g_gamenet.p_GetHour() <= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[0]) {
                if ((t_lastgetaphour < bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[0] || t_lastgetaphour > bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[0]) && this.m_ap_state == 1) {
                    this.p_ShowApIcon(2);
                }
            } else if (bb_base_scene.g_gamenet.p_GetHour() >= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[1] && bb_base_scene.g_gamenet.p_GetHour() <= bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[1]) {
                if ((t_lastgetaphour < bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMinHour[1] || t_lastgetaphour > bb_base_scene.g_baseCfgInfo.m_keyvalue.m_ApRecoverysMaxHour[1]) && this.m_ap_state == 1) {
                    this.p_ShowApIcon(3);
                }
            } else if (this.m_ap_state != 1) {
                this.p_ShowApIcon(1);
            }
        }

        if (this.m_worldboss_relive_countdown != null) {
            if (NativeTime.GetTickCount() - this.m_last_relive_countdown >= 500) {
                if (bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("WorldBossCD") > 0) {
                    // Remaining seconds are the stored cooldown minus whole seconds since it was
                    // set. Example: 30 s set 12,500 ms ago gives 30 - 12 = 18. At -1 the cooldown
                    // is stored as 0 and the status layers are refreshed.
                    int t_countdown = bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetIntValue("WorldBossCD") - (NativeTime.GetTickCount() - bb_base_scene.g_baseCfgInfo.m_GameProperty.p_GetUpdateTick("WorldBossCD")) / 1000;
                    if (t_countdown >= 0) {
                        this.m_worldboss_relive_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown));
                    } else {
                        bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBossCD", 0, 0);
                        this.p_SetWorldBossKillState();
                    }

                    // The timestamp is updated only while a cooldown is running, so with no
                    // cooldown the check is repeated on every update.
                    this.m_last_relive_countdown = NativeTime.GetTickCount();
                }
            }
        }

        if (this.m_worldboss_countdown != null) {
            if (NativeTime.GetTickCount() - this.m_last_worldboss_countdown >= 500) {
                // Seconds since midnight from the network clock, compared with the configured open
                // and close seconds.
                int t_nowsec = bb_base_scene.g_gamenet.p_GetHour() * 3600 + bb_base_scene.g_gamenet.p_GetMin() * 60 + bb_base_scene.g_gamenet.p_GetSec();
                String str = String.valueOf(t_nowsec);
                bb_.g_DPrint("nowsec=" + str);
                int t_countdown2;
                // When open time is below close time the window lies within one day: open between
                // them, before it counts down to opening, after it counts down to tomorrow's
                // opening. Example: open 72,000 and close 79,200 at 80,000 give 72,000 + 86,400 -
                // 80,000 = 78,400 s.
                if (bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime < bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {
                    if (t_nowsec >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime && t_nowsec <= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = true;
                    } else if (t_nowsec < bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = false;
                    } else if (t_nowsec > bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime + 86400 - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = false;
                    }
                } else if (bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime > bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {
                    if (t_nowsec >= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime && t_nowsec <= bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = false;
                    } else if (t_nowsec < bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = true;
                    } else if (t_nowsec > bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_opentime) {
                        t_countdown2 = bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_closetime + 86400 - t_nowsec;
                        this.m_worldboss_countdown.p_Text2(bb_.g_Sec2TimeString(t_countdown2));
                        this.m_isbossopen = true;
                    }
                }

                if (this.m_now_page == 1 && this.m_worldboss_tostart != null && this.m_worldboss_toend != null) {
                    if (this.m_isbossopen == true) {
                        bb_.g_WriteLog("If isbossopen = True", false);
                        // When the boss has just opened while the "to start" image is still up,
                        // p_OpenWorldBossLayer re-requests boss state. The image swap below stops
                        // this from firing again on later ticks.
                        if (this.m_worldboss_tostart.p_IsVisible() && !this.m_worldboss_toend.p_IsVisible()) {
                            bb_.g_DPrint("If worldboss_tostart.IsVisible = False And worldboss_toend.IsVisible = True");
                            this.p_OpenWorldBossLayer();
                        }

                        this.m_worldboss_tostart.p_Hide();
                        this.m_worldboss_toend.p_Show();
                    } else {
                        bb_.g_WriteLog("If isbossopen = False", false);
                        this.m_worldboss_tostart.p_Show();
                        this.m_worldboss_toend.p_Hide();
                    }
                }

                this.m_last_worldboss_countdown = NativeTime.GetTickCount();
            }
        }

        if (this.m_now_page == 0 && this.m_main_layer[0] != null) {
            // The top mask shows while the list is scrolled down (offset below 0). The bottom mask
            // shows while the offset is above the lowest reachable offset, visible height minus
            // content height.
            if (this.m_liveness_listlayer.m__yOffset < 0.0F) {
                this.m_liveness_mask_top.p_Show();
            } else {
                this.m_liveness_mask_top.p_Hide();
            }

            if (this.m_liveness_listlayer.m__yOffset > this.m_liveness_listlayer.p_Height() - this.m_liveness_listlayer.m__contentHeight) {
                this.m_liveness_mask_bottom.p_Show();
            } else {
                this.m_liveness_mask_bottom.p_Hide();
            }
        }

        return 0;
    }

    /**
     * Rebuilds one 623x80 row per task from the task data map, adds up the points of finished
     * tasks, writes the summary line and moves the progress bar and its marker. It needs the
     * liveness page built, and m_max_liveval above 0 for the percentage.
     */
    public final int p_RefreshLivetaEntry() {
        this.p_ClearLiveTaskMap();
        this.m_now_liveval = 0;
        int t_idx = 0;
        c_ValueEnumerator11 taskEnum = bb_base_scene.g_baseCfgInfo.m_LiveTaskDataMap.p_Values().p_ObjectEnumerator();

        while (taskEnum.p_HasNext()) {
            c_sLiveTaskInfo t_taskinfo = taskEnum.p_NextObject();
            c_sLayer t_livetaskLayer = new c_sLayer().m_sLayer_new();
            t_livetaskLayer.p_CreateUI2(this.m_liveness_listlayer, "huoyuedu_1.json", "layer_huoyuedu_tiao", this, true);
            t_livetaskLayer.p_SetSize(623, 80);
            c_sLivenessTask t_task = bb_base_scene.g_baseCfgInfo.m_livenesstaskMap.p_Get2(t_taskinfo.m_taskid);
            bb_std_lang.as(c_sLabel.class, t_livetaskLayer.p_FindByName("activity_task_name", -2, 0, 0)).p_Text2(t_task.m_name);
            bb_std_lang.as(c_sLabel.class, t_livetaskLayer.p_FindByName("activity_value", -2, 0, 0)).p_Text2(String.valueOf(t_task.m_liveness));
            // A task counts as finished once its state reaches the target in dependactionarg1. Its
            // row shows target/target, hides the go button, shows the finished label, and its
            // points are added to m_now_liveval.
            if (t_taskinfo.m_state >= t_task.m_dependactionarg1) {
                bb_std_lang.as(c_sLabel.class, t_livetaskLayer.p_FindByName("activity_progress_text", -2, 0, 0)).p_Text2(String.valueOf(t_task.m_dependactionarg1) + "/" + String.valueOf(t_task.m_dependactionarg1));
                bb_std_lang.as(c_sButton.class, t_livetaskLayer.p_FindByName("goto_btn", -2, 0, 0)).p_Hide();
                bb_std_lang.as(c_sLabel.class, t_livetaskLayer.p_FindByName("isfinish", -2, 0, 0)).p_Show();
                this.m_now_liveval += t_task.m_liveness;
            } else {
                bb_std_lang.as(c_sLabel.class, t_livetaskLayer.p_FindByName("activity_progress_text", -2, 0, 0)).p_Text2(String.valueOf(t_taskinfo.m_state) + "/" + String.valueOf(t_task.m_dependactionarg1));
                c_sButton t_gotp_btn = bb_std_lang.as(c_sButton.class, t_livetaskLayer.p_FindByName("goto_btn", -2, 0, 0));
                // Unfinished rows keep their go button only when the task has a link. The button's
                // tag 10002_link sends the link to p_GoToSystem.
                if (t_task.m_link.compareTo("") == 0) {
                    t_gotp_btn.p_Hide();
                } else {
                    t_gotp_btn.m_Tag = "10002_" + t_task.m_link;
                    t_gotp_btn.p_SetEventDelegate(this, 0);
                }
            }

            this.m_liveness_taskMap.p_Add42(t_idx, t_livetaskLayer);
            ++t_idx;
        }

        // The default template is used when no award is above the current total. Otherwise the
        // first award the enumerator yields with a higher threshold fills {sub_val} with the gap.
        // Example: thresholds 20, 40, 60 and total 35 give a gap of 5.
        String t_str = "\u5f53\u524d\u6d3b\u8dc3\u5ea6:<C6>{now_liveval}<CE>  \u60a8\u4eca\u5929\u53ef\u9886\u53d6\u6240\u6709\u5b9d\u7bb1";
        c_ValueEnumerator49 awardEnum = bb_base_scene.g_baseCfgInfo.m_livenessawardMap.p_Values().p_ObjectEnumerator();

        while (awardEnum.p_HasNext()) {
            c_sLivenessAward t_node = awardEnum.p_NextObject();
            if (t_node.m_val > this.m_now_liveval) {
                t_str = "\u5f53\u524d\u6d3b\u8dc3\u5ea6:<C6>{now_liveval}<CE>  \u60a8\u4eca\u5929\u8fd8\u5dee<C6>{sub_val}<CE>\u70b9\u65e5\u6d3b\u8dc3\u5ea6\u5c31\u53ef\u9886\u53d6\u4e0b\u4e2a\u5b9d\u7bb1";
                t_str = bb_std_lang.replace(t_str, "{sub_val}", String.valueOf(t_node.m_val - this.m_now_liveval));
                break;
            }
        }

        t_str = bb_std_lang.replace(t_str, "{now_liveval}", String.valueOf(this.m_now_liveval));
        this.m_liveness_text.p_Text2(t_str);
        // Integer percentage of the largest threshold. The marker's x is the bar's x minus half
        // its width plus that share of the width. Example: bar x 300, width 400, progress 25 give
        // 300 - 200 + 100 = 200.
        int t_pro = this.m_now_liveval * 100 / this.m_max_liveval;
        this.m_liveness_pro.p_Progress2(t_pro);
        this.m_liveness_pro_point.p_X2(this.m_liveness_pro.p_X() - this.m_liveness_pro.m__width / 2.0F + this.m_liveness_pro.m__width * (t_pro * 1.0F / 100.0F));
        return 0;
    }

    /**
     * On success the task rows are rebuilt. On failure the whole form is closed by name, since the
     * liveness page cannot be filled. The waiting state is cleared in both cases.
     */
    public final int p_OnRecvTaskLivenessTaskState(boolean t__issucess) {
        if (t__issucess) {
            this.p_RefreshLivetaEntry();
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        } else {
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
            bb_base_form.g_GetFormManagerInstance().p_CloseFormByName("activity_form");
        }

        return 0;
    }

    /**
     * Turns a count and remainder pair into one decimal string equal to count*200,000,000 + hp,
     * built digit by digit so no sum exceeds int range. A count of 0 or less prints hp alone.
     * Example: count 1, hp 50,000,000 gives "2" then "50000000", that is 250000000.
     */
    public final String p_GetBossHp(int t__hpcount, int t__hp) {
        String t_ret;
        if (t__hpcount <= 0) {
            t_ret = String.valueOf(t__hp);
        } else {
            t_ret = String.valueOf(t__hpcount * 2 + t__hp / 100000000);
            t_ret = t_ret + String.valueOf(t__hp % 100000000 / 10000000);
            t_ret = t_ret + String.valueOf(t__hp % 10000000 / 1000000);
            t_ret = t_ret + String.valueOf(t__hp % 1000000 / 100000);
            t_ret = t_ret + String.valueOf(t__hp % 100000 / 10000);
            t_ret = t_ret + String.valueOf(t__hp % 10000 / 1000);
            t_ret = t_ret + String.valueOf(t__hp % 1000 / 100);
            t_ret = t_ret + String.valueOf(t__hp % 100 / 10);
            t_ret = t_ret + String.valueOf(t__hp % 10);
        }

        return t_ret;
    }

    /**
     * Only when the boss page exists: it swaps the boss sprite on a new nonzero id, stores the HP
     * pairs, last attacker and top three ranks, then draws the HP bars and rank percentages. It
     * always chains a player state request, except when all HP values are zero, where it shows the
     * refresh text and clears the waiting state itself.
     */
    public final int p_OnRecvWorldBossBossState(boolean t__issucess, c_JSONObject t__jsonPkt) {
        if (t__issucess && t__jsonPkt != null) {
            if (this.m_main_layer[1] != null) {
                int t_tempbossid = t__jsonPkt.p_GetItem3("BossId", 0);
                if (t_tempbossid != 0 && t_tempbossid != this.m_bossid) {
                    this.m_bossid = t_tempbossid;
                    if (this.m_worldboss_boss_sprite != null) {
                        this.m_worldboss_boss_sprite.p_Discard();
                        this.m_worldboss_boss_sprite = null;
                    }

                    c_sHero t_bossinfo = bb_base_scene.g_baseCfgInfo.m_heroMap.p_Get2(this.m_bossid);
                    String t_bossmodel = "hero_ani/" + bb_base_scene.g_baseCfgInfo.m_filenameMap.p_Get2(t_bossinfo.m_model) + ".json";
                    this.m_worldboss_boss_sprite = new c_sSprite().m_sSprite_new();
                    this.m_worldboss_boss_sprite.p_Create10(this.m_worldboss_layer_bossimg, 0, 0, t_bossmodel, "", "");
                    this.m_worldboss_boss_sprite.p_SetAction("stand", true);
                    this.m_worldboss_boss_sprite.p_PercentX2(50.0F);
                    this.m_worldboss_boss_sprite.p_PercentY2(100.0F);
                    this.m_worldboss_boss_sprite.p_SetHandle3(1);
                    this.m_worldboss_boss_sprite.p_FlipH();
                    this.m_worldboss_bossname.p_Text2(bb_base_scene.g_baseCfgInfo.p_GetLang(t_bossinfo.m_name));
                }

                c_JSONArray t_node = bb_std_lang.as(c_JSONArray.class, t__jsonPkt.p_GetItem("Hp"));
                this.m_bosshpcount = t_node.m_values.p_Get2(0).p_ToInt();
                this.m_bosshp = t_node.m_values.p_Get2(1).p_ToInt();
                c_JSONArray t_node2 = bb_std_lang.as(c_JSONArray.class, t__jsonPkt.p_GetItem("HpMax"));
                this.m_bossmaxhpcount = t_node2.m_values.p_Get2(0).p_ToInt();
                this.m_bossmaxhp = t_node2.m_values.p_Get2(1).p_ToInt();
                this.m_lastattacker = t__jsonPkt.p_GetItem2("LastAttacker", "");

                for (int t_i = 0; t_i < 3; ++t_i) {
                    this.m_playername[t_i] = "";
                    this.m_playerdamage[t_i] = 0;
                }

                int t_idx = 0;
                c_Enumerator7 rankEnum = bb_std_lang.as(c_JSONArray.class, t__jsonPkt.p_GetItem("Ranks")).p_ObjectEnumerator();

                while (rankEnum.p_HasNext()) {
                    Class<c_JSONArray> t_arrayClass = c_JSONArray.class;
                    c_JSONDataItem t_jsonItem = rankEnum.p_NextObject();
                    c_JSONArray t_node3 = bb_std_lang.as(t_arrayClass, t_jsonItem);
                    this.m_playername[t_idx] = t_node3.m_values.p_Get2(0).p_ToString();
                    this.m_playerdamage[t_idx] = t_node3.m_values.p_Get2(1).p_ToInt();
                    ++t_idx;
                }

                if (this.m_bossmaxhp == 0 && this.m_bossmaxhpcount == 0 && this.m_bosshp == 0 && this.m_bosshpcount == 0) {
                    this.m_worldboss_lasthit_name.p_Text2("BOSS\u5237\u65b0\u4e2d");
                    bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
                    return 0;
                }

                // HP is worked in tenths, 20,000,000*count + hp/10, so larger counts still fit an
                // int. Dividing by a tenth of the maximum gives the number of bar lengths left.
                // Example: max 1,000,000 and current 550,000 give 55,000 / 10,000 = 5 bars, and
                // the top bar's progress is 5,000*100/10,000 = 50.
                int t_hponemax = 20000000 * this.m_bossmaxhpcount + this.m_bossmaxhp / 10;
                int t_realhpcount = (20000000 * this.m_bosshpcount + this.m_bosshp / 10) / (t_hponemax / 10);
                // The two bars swap z each segment, so the partial one is drawn on top and the
                // full one beneath it. Example: 5 bars put bar 0 at z 6 with 50% and bar 1 at z 5
                // with 100%. With an even count, bar 1 carries the partial value, and bar 0 is
                // hidden when its z drops to 0.
                if (t_realhpcount % 2 == 1) {
                    this.m_worldboss_hppro[0].p_Z2(t_realhpcount + 1);
                    this.m_worldboss_hppro[1].p_Z2(t_realhpcount);
                    this.m_worldboss_hppro[0].p_Progress2((20000000 * this.m_bosshpcount + this.m_bosshp / 10) % (t_hponemax / 10) * 100L / (t_hponemax / 10));
                    this.m_worldboss_hppro[1].p_Progress2(100.0F);
                } else {
                    this.m_worldboss_hppro[0].p_Z2(t_realhpcount);
                    this.m_worldboss_hppro[1].p_Z2(t_realhpcount + 1);
                    this.m_worldboss_hppro[1].p_Progress2((20000000 * this.m_bosshpcount + this.m_bosshp / 10) % (t_hponemax / 10) * 100L / (t_hponemax / 10));
                    if (this.m_worldboss_hppro[0].p_Z() <= 0.0F) {
                        this.m_worldboss_hppro[0].p_Hide();
                    } else {
                        this.m_worldboss_hppro[0].p_Progress2(100.0F);
                    }
                }

                this.m_worldboss_hp.p_Text2(this.p_GetBossHp(this.m_bosshpcount, this.m_bosshp) + "/" + this.p_GetBossHp(this.m_bossmaxhpcount, this.m_bossmaxhp));
                this.m_worldboss_hpcount.p_Text2(String.valueOf(t_realhpcount));

                for (int t_i2 = 0; t_i2 < 3; ++t_i2) {
                    this.m_worldboss_name[t_i2].p_Text2(this.m_playername[t_i2]);
                    // Each share is damage in tenths over maximum HP in tenths, times 100, passed
                    // to g_Float2String with 2. Example: damage 1,000,000 against a maximum of
                    // 10,000,000 gives 100,000 / 1,000,000 * 100 = 10.
                    this.m_worldboss_damage[t_i2].p_Text2(bb_.g_Float2String(this.m_playerdamage[t_i2] / 10 * 1.0F / (20000000 * this.m_bossmaxhpcount + this.m_bossmaxhp / 10) * 100.0F, 2) + "%");
                }

                this.m_worldboss_lasthit_name.p_Text2(this.m_lastattacker);
            }

            bb_base_scene.g_gamenet.p_SendWorldBossPlayerState();
        } else {
            bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        }

        return 0;
    }

    /**
     * Only ends the waiting state. The box and key counts were already drawn from local inventory
     * when the page opened.
     */
    public final int p_OnRecvFacilityChestState(boolean t__issucess) {
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * Hides the loading indicator through the form manager, whatever the result.
     */
    public final int p_OnRecvItemGetAll(boolean t__issuccess) {
        bb_base_form.g_GetFormManagerInstance().p_ShowLoading(false, true);
        return 0;
    }

    /**
     * On success the claimed box switches to its open image; t__idx is the same 1-based box number
     * the claim was sent with.
     */
    public final int p_OnRecvTaskGetLivenessAward(boolean t__issucess, int t__idx) {
        if (t__issucess) {
            this.p_OpenBox2(t__idx);
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * A successful coin purchase adds the configured coin step to the bonus locally and refreshes
     * both bonus labels; the next player state reply overwrites it with the server's value.
     */
    public final int p_OnRecvWorldBossHeartenByCoin(boolean t__issucess) {
        if (t__issucess) {
            this.m_myencourage += bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_coin_addval;
            this.m_worldboss_addad.p_Text2(String.valueOf(this.m_myencourage) + "%");
            String t_str = "\u5f53\u524d\u9f13\u821e\u52a0\u6210\uff1a{val}%";
            this.m_worldboss_encourage_nowval.p_Text2(bb_std_lang.replace(t_str, "{val}", String.valueOf(this.m_myencourage)));
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * Same as the coin reply, but adds the configured gold step.
     */
    public final int p_OnRecvWorldBossHeartenByGold(boolean t__issucess) {
        if (t__issucess) {
            this.m_myencourage += bb_base_scene.g_baseCfgInfo.m_WorldBossCfg.m_gold_addval;
            this.m_worldboss_addad.p_Text2(String.valueOf(this.m_myencourage) + "%");
            String t_str = "\u5f53\u524d\u9f13\u821e\u52a0\u6210\uff1a{val}%";
            this.m_worldboss_encourage_nowval.p_Text2(bb_std_lang.replace(t_str, "{val}", String.valueOf(this.m_myencourage)));
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * A cleared cooldown re-runs the status choice; the player state reply stored WorldBossCD, so
     * this handler does not reset it.
     */
    public final int p_OnRecvWorldBossClearCd(boolean t__issucess) {
        if (t__issucess) {
            this.p_SetWorldBossKillState();
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * The waiting state is cleared first, then on success the award tips are shown and the box and
     * key counts redrawn, since opening used up one of each.
     */
    public final int p_OnRecvFacilityOpenChest(boolean t__issucess, String t__award) {
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        if (t__issucess) {
            bb_base_scene.g_game.m_messageScene.p_ShowItemTips(t__award, "\u5f00\u542f\u5b9d\u7bb1", true, true);
            this.p_ResetBoxAndKey();
        }

        return 0;
    }

    /**
     * A successful claim returns the page to state 1. The AP page must already exist, because
     * p_ShowApIcon touches its widgets.
     */
    public final int p_OnRecvFacilityApRecovery(boolean t__issucess) {
        if (t__issucess) {
            this.p_ShowApIcon(1);
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * Stores own damage and bonus, and writes the server's cooldown into WorldBossCD, whose update
     * tick the relive countdown measures from. Damage of 0 or less shows a placeholder; otherwise
     * the share is worked out as for the rank labels. p_SetWorldBossKillState then picks the
     * status layer.
     */
    public final int p_OnRecvWorldBossPlayerState(boolean t__issucess, c_JSONObject t__jsonPkt) {
        if (t__issucess && t__jsonPkt != null && this.m_main_layer[1] != null) {
            this.m_mydamage = t__jsonPkt.p_GetItem3("Damage", 0);
            this.m_myencourage = t__jsonPkt.p_GetItem3("Hearten", 0);
            bb_base_scene.g_baseCfgInfo.m_GameProperty.p_SetIntValue("WorldBossCD", t__jsonPkt.p_GetItem3("Cd", 0), 0);
            if (this.m_mydamage <= 0) {
                this.m_worldboss_mydamage.p_Text2("??? ??%");
            } else {
                this.m_worldboss_mydamage.p_Text2(String.valueOf(this.m_mydamage) + " " + bb_.g_Float2String(this.m_mydamage / 10 * 1.0F / (20000000 * this.m_bossmaxhpcount + this.m_bossmaxhp / 10) * 100.0F, 2) + "%");
            }

            this.m_worldboss_addad.p_Text2(String.valueOf(this.m_myencourage) + "%");
            String t_str = "\u5f53\u524d\u9f13\u821e\u52a0\u6210\uff1a{val}%";
            this.m_worldboss_encourage_nowval.p_Text2(bb_std_lang.replace(t_str, "{val}", String.valueOf(this.m_myencourage)));
            this.p_SetWorldBossKillState();
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }

    /**
     * Called back by the buy alert with field 0 as the quantity and field 1 as the price. The
     * purchase goes out for m_lastitemid, the item stored by the 10029 branch.
     */
    @Override
    public final int p_UIReceiveMethod(c_List12 t_data) {
        int t_num = bb_std_lang._StringToInteger(t_data.p_Get2(0).trim());
        int t_price = bb_std_lang._StringToInteger(t_data.p_Get2(1).trim());
        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(true, true, 0.5F);
        bb_base_scene.g_gamenet.p_SendFacilityBuyChest(this.m_lastitemid, t_num, t_price);
        return 0;
    }

    /**
     * A successful purchase redraws the box and key counts from inventory, which may reveal the
     * open button and its glow.
     */
    public final int p_OnRecvFacilityBuyChest(boolean t__issucess) {
        if (t__issucess) {
            this.p_ResetBoxAndKey();
        }

        bb_base_scene.g_game.m_gameScene.p_SetWaitingState(false, true, 0.5F);
        return 0;
    }
}
