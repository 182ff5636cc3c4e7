/*
 * Builds one level-select entry: a group holding a touchable level button with a star-digit atlas
 * label below it, sized from the button plus a resolution-dependent margin. The constructor must
 * run first, because it sets the button, the chapter and index fields, and the sprite sheet that
 * later calls use. p_SetStar looks up the level in the chapter config by chapter and index and
 * writes one star digit per battle. p_CreateArrow adds a looping animated arrow image, and
 * p_OnDiscard releases every child that exists.
 */
package com.jalmeno.mjdld;

class c_gLevelItem extends c_sGroup{
    c_SingleImageButton m_level_btn = new c_SingleImageButton().m_SingleImageButton_new();
    int m_btnidx = 0;
    int m_chapterid = 0;
    c_sSpriteSheet m_imgres_file = null;
    c_sAtlasLabel m_star_text = new c_sAtlasLabel().m_sAtlasLabel_new();
    c_sImage m_imgarrow = null;
    public final c_gLevelItem m_gLevelItem_new(c_sObject layer,c_sObject event_target,c_sSpriteSheet imgres_file,String filename,String btn_idx,int event_id,int chapterid) {
        super.m_sGroup_new();
        // The index is trimmed and parsed to an int for config lookups, while the raw string still
        // builds the tag and the button.
        this.m_btnidx = bb_std_lang._StringToInteger(btn_idx.trim());
        this.m_chapterid = chapterid;
        this.m_imgres_file = imgres_file;
        p_Create12(layer, 0, 0);
        // This stays 0 when the resolution level is neither 0 nor 1, so the group height equals
        // the button height; at level 1 it adds 90 * 0.5 = 45.
        float fscale = 0.0f;
        m_level_btn.p_Create12(this, 0, 30);
        m_level_btn.p_CreateSingleButton(this,this.m_imgres_file,filename,btn_idx,event_id,1,this.m_chapterid);
        m_level_btn.m_Tag = "levelbtn_" + btn_idx;
        m_level_btn.p_SetTouchable(true, false);
        m_level_btn.p_SetEventDelegate(event_target, 0);
        m_level_btn.p_SetHandle3(2);
        //星星
        m_star_text.p_Create25(this, 0, 0, "GUI/double_star.png", 62, 59, "0", "111", false);
        m_star_text.p_PercentX2(50.0f);
        // The label's Y is the button height plus 30, the same 30 the button was offset down when
        // created.
        m_star_text.p_Y2(m_level_btn.p_Height() + 30);
        m_star_text.p_SetHandle3(3);
        if (bb_display.g_Display.m__resLevel == 0) {
            m_star_text.p_SetScale(0.25f, 0.25f);//img资源处理
            fscale = 0.25f;
        } else if (bb_display.g_Display.m__resLevel == 1) {
            m_star_text.p_SetScale(0.5f, 0.5f);//img资源处理
            fscale = 0.5f;
        }
        p_SetSize((int)m_level_btn.p_Width(), (int)(m_level_btn.p_Height() + 90 * fscale));
        return this;
    }
    public final c_gLevelItem m_gLevelItem_new2() {
        super.m_sGroup_new();
        return this;
    }
    public final int p_CreateArrow(){
        m_imgarrow = new c_sImage().m_sImage_new();
        // The arrow is centred horizontally on the button, at the button's Y of 30.
        m_imgarrow.p_Create5(this, (int)(m_level_btn.p_Width()/2.0f), 30, m_imgres_file, "level_arraw", 0, false);
        // The arrow moves -10 on Y over 500, with a loop count of -1.
        m_imgarrow.p_TransY(-10,500,false).p_SetLoop(-1,false);
        return 0;
    }
    @Override
    public final void p_OnDiscard() {
        // Each child is discarded and then nulled, so a repeated discard skips it.
        if( m_imgarrow != null ){
            m_imgarrow.p_Discard();
            m_imgarrow = null;
        }
        if( m_level_btn != null ){
            m_level_btn.p_Discard();
            m_level_btn = null;
        }
        if( m_star_text != null ){
            m_star_text.p_Discard();
            m_star_text = null;
        }
    }
    /**
     * The count is inverted into flags: 0 gives 1,1,1; 1 gives 0,1,1; 3 gives 0,0,0; any other
     * value leaves all zeros.
     */
    public final int p_SetStar(int count) {
        int[] stars = new int[]{0, 0, 0};
        int switch_value = count;
        if (switch_value == 0) {
            stars[0] = 1;
            stars[1] = 1;
            stars[2] = 1;
        } else if (switch_value == 1) {
            stars[0] = 0;
            stars[1] = 1;
            stars[2] = 1;
        } else if (switch_value == 2) {
            stars[0] = 0;
            stars[1] = 0;
            stars[2] = 1;
        } else if (switch_value == 3) {
            stars[0] = 0;
            stars[1] = 0;
            stars[2] = 0;
        }
        // The text is cleared first so that repeated calls don't append to the old digits.
        m_star_text.p_Text2("");
        c_sChapter lpChapter = bb_base_scene.g_baseCfgInfo.m_instanceCfg.m_chapter.p_Get2(m_chapterid);
        // Levels are keyed as chapterid * 100 + index; for example, chapter 2, button 5 gives 205.
        c_sNormalLevel lpLevel = lpChapter.m_normal.p_Get2(m_chapterid * 100 + this.m_btnidx);
        // One digit is appended per battle entry, taking the flags in order.
        for (int i = 0; i < lpLevel.m_battleid.p_Count(); i++) {
            m_star_text.p_Text2(m_star_text.p_Text() + String.valueOf(stars[i]));
        }
        return 0;
    }

}
