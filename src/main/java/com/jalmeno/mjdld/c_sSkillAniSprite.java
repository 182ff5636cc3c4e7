/*
 * Plays a skill animation sprite for a character in a fight, and tells the fight scene through its
 * m_skillani_delete flag when the sprite can be removed. p_CreateSkillEffect must run first,
 * because the event handlers use the character and scene it stores. Removal is flagged either when
 * Animation1 finishes or when p_OnEvent counts m_imgcount down to zero. Other sprite events go to
 * the scene as sound names.
 */
package com.jalmeno.mjdld;

class c_sSkillAniSprite extends c_sSprite {
    c_sObject m_parent = null;
    c_sChar m_char = null;
    c_sFightScene m_form = null;
    c_sAniImage m_imghead = null;
    c_sAniImage m_imgheadbg = null;
    c_sAniImage m_imgcolorbg = null;
    c_sAniImage m_imgbstext = null;
    c_sAniImage m_imgbsname = null;
    c_sAniImage m_imgbsbg = null;
    c_sImage m_imgmosui = null;
    int m_imgcount = 0;

    public final c_sSkillAniSprite m_sSkillAniSprite_new() {
        super.m_sSprite_new();
        return this;
    }

    public final int p_CreateSkillEffect(c_sObject t_parent, c_sChar t_char1, c_sFightScene t_form, String t_action) {
        this.m_parent = t_parent;
        this.m_char = t_char1;
        this.m_form = t_form;
        // The sprite is attached to the character's parent, so the bone position below is
        // converted into that parent's coordinates.
        p_Create11(this.m_char.p_Parent(), 0, 0, this.m_form.m_resfile, t_action, "");
        p_SetAction("Animation1", false);
        p_SetSpeed(this.m_form.m_play_speed);
        c_sBoneNode t_bn = this.m_char.p_FindBoneByName("xulidian");
        p_X2(t_bn.p_ConvertX(this.m_char.p_Parent(), false));
        p_Y2(t_bn.p_ConvertY(this.m_char.p_Parent()));
        p_Z2(30.0f);
        p_Play2(-1);
        return 0;
    }

    @Override
    public final void p_OnDiscard() {
        if (this.m_imghead != null) {
            this.m_imghead.p_Discard();
        }
        if (this.m_imgheadbg != null) {
            this.m_imgheadbg.p_Discard();
        }
        if (this.m_imgcolorbg != null) {
            this.m_imgcolorbg.p_Discard();
        }
        if (this.m_imgbstext != null) {
            this.m_imgbstext.p_Discard();
        }
        if (this.m_imgbsname != null) {
            this.m_imgbsname.p_Discard();
        }
        if (this.m_imgbsbg != null) {
            this.m_imgbsbg.p_Discard();
        }
        if (this.m_imgmosui != null) {
            this.m_imgmosui.p_Discard();
        }
    }

    @Override
    public final void p_OnEvent(c_sObject t_sender, c_sEvent t_event, int t_type) {
        c_sAniImage t_img = null;
        // For type 0 from an image, each call starts the next step of m_px and m_px_time, scaled
        // by play speed, and registers this object again, so steps chain until m_px_index reaches
        // the array length.
        if (t_type == 0) {
            t_img = bb_std_lang.as(c_sAniImage.class, t_sender);
            if (t_img != null) {
                // An image tagged 1004 that is past its first step also fades in and scales
                // m_imgmosui.
                if (t_img.m_Tag.compareTo(String.valueOf(1004)) == 0 && t_img.m_px_index == 1) {
                    this.m_imgmosui.p_TransAlpha(1.0f, (int) (this.m_form.m_play_speed * 100.0f), true);
                    this.m_imgmosui.p_TransScaleX(0.75f, (int) (this.m_form.m_play_speed * 200.0f), true).p_SetEvent5(this);
                }
                if (t_img.m_px_index < bb_std_lang.length(t_img.m_px)) {
                    t_img.p_TransPercentX(t_img.m_px[t_img.m_px_index], (int) (t_img.m_px_time[t_img.m_px_index] * this.m_form.m_play_speed), true).p_SetEvent5(this);
                    t_img.m_px_index++;
                }
            }
        } else if (t_type == 3 && t_sender.m_Tag.compareTo(String.valueOf(1003)) == 0) {
            // Type 3 from a sender tagged 1003 fades that sender out, and the fade reports back
            // here.
            t_sender.p_TransAlpha(0.0f, (int) (this.m_form.m_play_speed * 400.0f), true).p_SetEvent5(this);
        }
        // Every event, whatever its type, counts down m_imgcount; removal is flagged only when it
        // reaches exactly zero.
        this.m_imgcount--;
        if (this.m_imgcount == 0) {
            this.m_form.m_skillani_delete = true;
        }
    }

    @Override
    public final void p_OnSpriteEvent(c_sObject t_sender, String t_event, c_sBoneNode t_bone) {
        // Begin events are ignored, and finishing an action other than Animation1 does nothing.
        // Any other event name is passed to the scene to play as a fight sound.
        if (t_event.compareTo("ANIMATION_LOOP_BEGIN") != 0 && t_event.compareTo("ANIMATION_BEGIN") != 0) {
            if (t_event.compareTo("ANIMATION_FINISH") == 0) {
                String t_action = p_GetCurrentAction();
                if (t_action.compareTo("Animation1") == 0) {
                    this.m_form.m_skillani_delete = true;
                }
            } else {
                this.m_form.p_PlayFightSound(t_event);
            }
        }
    }
}
