/*
 * A horizontal slider widget built from a background image, an optional inner fill image and a
 * draggable button. One of three create methods builds these parts from files, sheet frames or
 * sheet groups. The update loop then polls the parts until all have loaded and lays them out. From
 * then on, each update turns the button's X position into a progress value within min..max, clips
 * the inner image to that fraction and, when the value changes, rewrites an optional bound label.
 * The colour and alpha setters pass their values on to the parts.
 */
package com.jalmeno.mjdld;

class c_sSlider extends c_sObject {
    /**
     * Compared with m__bind_flag in p__OnChange; when the two are equal, the bound label shows the
     * value as an integer.
     */
    static int m_NUMBERSTYLE_INT;
    c_sImage m__bg = null;
    c_sImage m__bgInner = null;
    c_sButton m__button = null;
    /**
     * Progress range; both progress setters clamp to it. Max must differ from min, since the
     * position and fill fractions divide by max - min.
     */
    float m__min = 0.0f;
    float m__max = 100.0f;
    /**
     * Optional label that mirrors the progress; this field, the flag and the two strings are read
     * only in p__OnChange.
     */
    c_sObject m__bind_label = null;
    int m__bind_flag = 0;
    String m__bind_lstring = "";
    String m__bind_rstring = "";

    /**
     * Formats to exactly two decimals by truncating, not rounding: "5.0" becomes "5.00" and
     * "3.14159" becomes "3.14". A string with no dot gets ".00" appended.
     */
    public static String m_to_standard_float(float value) {
        String value2 = String.valueOf(value);
        int t_index = value2.indexOf(".", 0);
        if (t_index == -1) {
            value2 = value2 + ".00";
        } else if (value2.length() - t_index == 2) {
            value2 = value2 + "0";
        } else {
            value2 = bb_std_lang.slice(value2, 0, t_index + 3);
        }
        return value2;
    }

    public final c_sSlider m_sSlider_new() {
        super.m_sObject_new();
        // Sets type code 12, the same kind of m__type code that p__OnChange matches on for labels.
        this.m__type = 12;
        p_Identity();
        return this;
    }

    @Override
    public final float p_Alpha() {
        return this.m__color_a;
    }

    @Override
    public final void p_Alpha2(float t_a) {
        // Out-of-range alpha is clamped and still applied to every part; for example, 1.4 becomes
        // 1.0 on the slider, background, inner image and button.
        if (t_a < 0.0f) {
            t_a = 0.0f;
        }
        if (t_a > 1.0f) {
            t_a = 1.0f;
        }
        this.m__color_a = t_a;
        if (this.m__bg != null) {
            this.m__bg.p_Alpha2(t_a);
        }
        if (this.m__bgInner != null) {
            this.m__bgInner.p_Alpha2(t_a);
        }
        if (this.m__button != null) {
            this.m__button.p_Alpha2(t_a);
        }
    }

    @Override
    public final float p_Blue() {
        return this.m__color_b;
    }

    @Override
    public final void p_Blue2(float t_b) {
        // An out-of-range value stores the bound on the slider and returns before the parts are
        // touched. For example, -0.2 sets m__color_b to 0 but leaves the parts' blue as it was.
        if (t_b < 0.0f) {
            this.m__color_b = 0.0f;
            return;
        }
        if (t_b > 1.0f) {
            this.m__color_b = 1.0f;
            return;
        }
        this.m__color_b = t_b;
        if (this.m__bg != null) {
            this.m__bg.p_Blue2(t_b);
        }
        if (this.m__bgInner != null) {
            this.m__bgInner.p_Blue2(t_b);
        }
        if (this.m__button != null) {
            this.m__button.p_Blue2(t_b);
        }
    }

    public final c_sSlider p_Create27(c_sObject father, int x, int y, String normalFilename, String pressFilename, String disableFilename, String backgroundFilename, String innerFilename) {
        p_Parent2(father);
        p_SetPosition(x, y);
        p_SetHandle3(1);
        // An empty or "NULL" file name skips the background or inner image. The button is always
        // created, made draggable and given this slider as its event delegate.
        if (backgroundFilename.compareTo("") != 0 && backgroundFilename.compareTo("NULL") != 0) {
            this.m__bg = new c_sImage().m_sImage_new();
            this.m__bg.p_Create2(this, 0, 0, backgroundFilename);
            this.m__bg.m_Tag = "_background_";
        }
        if (innerFilename.compareTo("") != 0 && innerFilename.compareTo("NULL") != 0) {
            this.m__bgInner = new c_sImage().m_sImage_new();
            this.m__bgInner.p_Create2(this, 0, 0, innerFilename);
            this.m__bgInner.m_Tag = "_background_inner_";
        }
        this.m__button = new c_sButton().m_sButton_new();
        this.m__button.p_Create20(this, 0, 0, null, "", normalFilename, pressFilename, disableFilename);
        this.m__button.p_SetDragable(true, false);
        this.m__button.p_SetEventDelegate(this, 0);
        this.m__button.p_SetDragStyle(1);
        // Drag range runs from 0 to the background width, with -1 passed for both vertical bounds.
        // This reads m__bg unconditionally, so a background name is required.
        this.m__button.p_SetDragLimit(0, -1, (int) this.m__bg.p_Width(), -1);
        // Creation hooks run first, then one update pass that starts polling whether the parts
        // have loaded.
        p__OnCreate();
        p_OnCreate();
        p__OnUpdate();
        return this;
    }

    public final c_sSlider p_Create28(c_sObject father, int x, int y, c_sSpriteSheet sheet, String groupname, int normalFrame, int pressFrame, int disableFrame, int backgroundFrame, int innerFrame) {
        p_Parent2(father);
        p_SetPosition(x, y);
        p_SetHandle3(1);
        // Background and inner images are frames of one group in the sheet. A frame of -1, or an
        // empty or "NULL" group, skips that image.
        if (groupname.compareTo("") != 0 && groupname.compareTo("NULL") != 0 && backgroundFrame != -1) {
            this.m__bg = new c_sImage().m_sImage_new();
            this.m__bg.p_Create5(this, 0, 0, sheet, groupname, backgroundFrame, false);
            this.m__bg.m_Tag = "_background_";
        }
        if (groupname.compareTo("") != 0 && groupname.compareTo("NULL") != 0 && innerFrame != -1) {
            this.m__bgInner = new c_sImage().m_sImage_new();
            this.m__bgInner.p_Create5(this, 0, 0, sheet, groupname, innerFrame, false);
            this.m__bgInner.m_Tag = "_background_inner_";
        }
        this.m__button = new c_sButton().m_sButton_new();
        this.m__button.p_Create21(this, 0, 0, null, "", sheet, groupname, normalFrame, pressFrame, disableFrame);
        this.m__button.p_SetDragable(true, false);
        this.m__button.p_SetEventDelegate(this, 0);
        this.m__button.p_SetDragStyle(1);
        this.m__button.p_SetDragLimit(0, -1, (int) this.m__bg.p_Width(), -1);
        p__OnCreate();
        p_OnCreate();
        p__OnUpdate();
        return this;
    }

    public final c_sSlider p_Create29(c_sObject father, int x, int y, c_sSpriteSheet sheet, String normalGroup, String pressGroup, String disableGroup, String backgroundGroup, String innerGroup) {
        p_Parent2(father);
        p_SetPosition(x, y);
        p_SetHandle3(1);
        // Each part comes from its own sheet group, always frame 0. An empty or "NULL" background
        // or inner group name skips that image.
        if (backgroundGroup.compareTo("") != 0 && backgroundGroup.compareTo("NULL") != 0) {
            this.m__bg = new c_sImage().m_sImage_new();
            this.m__bg.p_Create5(this, 0, 0, sheet, backgroundGroup, 0, false);
            this.m__bg.m_Tag = "_background_";
        }
        if (innerGroup.compareTo("") != 0 && innerGroup.compareTo("NULL") != 0) {
            this.m__bgInner = new c_sImage().m_sImage_new();
            this.m__bgInner.p_Create5(this, 0, 0, sheet, innerGroup, 0, false);
            this.m__bgInner.m_Tag = "_background_inner_";
        }
        this.m__button = new c_sButton().m_sButton_new();
        this.m__button.p_Create22(this, 0, 0, null, "", sheet, normalGroup, pressGroup, disableGroup);
        this.m__button.p_SetDragable(true, false);
        this.m__button.p_SetEventDelegate(this, 0);
        this.m__button.p_SetDragStyle(1);
        this.m__button.p_SetDragLimit(0, -1, (int) this.m__bg.p_Width(), -1);
        p__OnCreate();
        p_OnCreate();
        p__OnUpdate();
        return this;
    }

    @Override
    public final boolean p_Enable() {
        return this.m__enable;
    }

    @Override
    public final void p_Enable2(boolean t_enable) {
        this.m__enable = t_enable;
        // Only the button is enabled or disabled; the background images are left as they are.
        if (this.m__enable) {
            if (this.m__button != null) {
                this.m__button.p_Enable2(true);
                return;
            }
            return;
        }
        if (this.m__button != null) {
            this.m__button.p_Enable2(false);
        }
    }

    @Override
    public final float p_Green() {
        return this.m__color_g;
    }

    @Override
    public final void p_Green2(float t_g) {
        // Same clamp-and-return rule as p_Blue2: out-of-range values reach only the slider's own
        // field.
        if (t_g < 0.0f) {
            this.m__color_g = 0.0f;
            return;
        }
        if (t_g > 1.0f) {
            this.m__color_g = 1.0f;
            return;
        }
        this.m__color_g = t_g;
        if (this.m__bg != null) {
            this.m__bg.p_Green2(t_g);
        }
        if (this.m__bgInner != null) {
            this.m__bgInner.p_Green2(t_g);
        }
        if (this.m__button != null) {
            this.m__button.p_Green2(t_g);
        }
    }

    @Override
    public final float p_Progress() {
        return this.m__progress;
    }

    @Override
    public final void p_Progress2(float t_val) {
        // Clamps, for example 150 with range 0..100 becomes 100, then moves the button and clips
        // the inner image.
        if (t_val < this.m__min) {
            t_val = this.m__min;
        }
        if (t_val > this.m__max) {
            t_val = this.m__max;
        }
        this.m__progress = t_val;
        if (this.m__button != null) {
            // Places the button at the value's share of the range: with min 10, max 20 and
            // progress 15, PercentX becomes 50.
            this.m__button.p_PercentX2((this.m__progress - this.m__min) / (this.m__max - this.m__min) * 100.0f);
        }
        if (this.m__bgInner != null) {
            // Shows only the filled share of the inner image: a 200-wide inner image at progress
            // 25 of 0..100 renders 50 pixels wide.
            this.m__bgInner.p_SetRenderArea(0, 0, (int) (this.m__bgInner.p_Width() * (this.m__progress - this.m__min) / (this.m__max - this.m__min)), (int) this.m__bgInner.p_Height());
            this.m__bgInner.m__boundUpdated = true;
        }
        // Sends a change notification on every call, even for an unchanged value, whereas
        // p__Progress notifies only on a real change.
        p__OnChange(this);
    }

    @Override
    public final void p_Red2(float t_r) {
        // Same clamp-and-return rule as p_Blue2.
        if (t_r < 0.0f) {
            this.m__color_r = 0.0f;
            return;
        }
        if (t_r > 1.0f) {
            this.m__color_r = 1.0f;
            return;
        }
        this.m__color_r = t_r;
        if (this.m__bg != null) {
            this.m__bg.p_Red2(t_r);
        }
        if (this.m__bgInner != null) {
            this.m__bgInner.p_Red2(t_r);
        }
        if (this.m__button != null) {
            this.m__button.p_Red2(t_r);
        }
    }

    @Override
    public final void p__OnChange(c_sObject t_sender) {
        // With a bound label, the text becomes left string + value + right string. In integer
        // style the value is truncated (42.9 shows "42"); otherwise it uses m_to_standard_float
        // (42.5 shows "42.50").
        if (this.m__bind_label != null) {
            String editString;
            c_sLabel t_label;
            c_sBitmapLabel t_numlable;
            c_sAtlasLabel t_numlable2;
            int i = this.m__bind_label.m__type;
            // Type codes 19, 17 and 16 choose the label class to cast to; a bound object of any
            // other type gets no text.
            if (i == 19) {
                if (this.m__bind_flag == m_NUMBERSTYLE_INT) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(this.m__bind_lstring);
                    sb.append(String.valueOf((int) this.m__progress));
                    sb.append(this.m__bind_rstring);
                    t_label = bb_std_lang.as(c_sLabel.class, this.m__bind_label);
                    editString = sb.toString();
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(this.m__bind_lstring);
                    sb2.append(m_to_standard_float(this.m__progress));
                    sb2.append(this.m__bind_rstring);
                    t_label = bb_std_lang.as(c_sLabel.class, this.m__bind_label);
                    editString = sb2.toString();
                }
                t_label.p_Text2(editString);
            } else if (i == 17) {
                if (this.m__bind_flag == m_NUMBERSTYLE_INT) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(this.m__bind_lstring);
                    sb3.append(String.valueOf((int) this.m__progress));
                    sb3.append(this.m__bind_rstring);
                    t_numlable2 = bb_std_lang.as(c_sAtlasLabel.class, this.m__bind_label);
                    editString = sb3.toString();
                } else {
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(this.m__bind_lstring);
                    sb4.append(m_to_standard_float(this.m__progress));
                    sb4.append(this.m__bind_rstring);
                    t_numlable2 = bb_std_lang.as(c_sAtlasLabel.class, this.m__bind_label);
                    editString = sb4.toString();
                }
                t_numlable2.p_Text2(editString);
            } else if (i == 16) {
                if (this.m__bind_flag == m_NUMBERSTYLE_INT) {
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(this.m__bind_lstring);
                    sb5.append(String.valueOf((int) this.m__progress));
                    sb5.append(this.m__bind_rstring);
                    t_numlable = bb_std_lang.as(c_sBitmapLabel.class, this.m__bind_label);
                    editString = sb5.toString();
                } else {
                    StringBuilder sb6 = new StringBuilder();
                    sb6.append(this.m__bind_lstring);
                    sb6.append(m_to_standard_float(this.m__progress));
                    sb6.append(this.m__bind_rstring);
                    t_numlable = bb_std_lang.as(c_sBitmapLabel.class, this.m__bind_label);
                    editString = sb6.toString();
                }
                t_numlable.p_Text2(editString);
            }
        }
        // The base handler runs in every case, after any label update.
        super.p__OnChange(t_sender);
    }

    @Override
    public final void p__OnDiscard() {
        // Only clears the three part references; nothing is discarded here.
        this.m__button = null;
        this.m__bg = null;
        this.m__bgInner = null;
    }

    @Override
    public final void p__OnLoaded() {
        // Runs once the parts have loaded. The slider takes the background's size, the background
        // and inner image are centred, and the button sits at the current progress percent,
        // vertically centred.
        if (this.m__bg != null) {
            p_Width2(this.m__bg.p_Width());
            p_Height2(this.m__bg.p_Height());
            if (this.m__button != null) {
                this.m__button.p_PercentX2((this.m__progress - this.m__min) / (this.m__max - this.m__min) * 100.0f);
                this.m__button.p_PercentY2(50.0f);
            }
            if (this.m__bg != null) {
                this.m__bg.p_PercentX2(50.0f);
                this.m__bg.p_PercentY2(50.0f);
            }
            if (this.m__bgInner != null) {
                this.m__bgInner.p_PercentX2(50.0f);
                this.m__bgInner.p_PercentY2(50.0f);
            }
            this.m__loaded = true;
            return;
        }
        // Without a background, this reports an error; p__OnUpdate has already set m__loaded
        // before calling here.
        bb_std_lang.error("[slider::_OnLoaded] Need background");
    }

    @Override
    public final void p__OnUpdate() {
        // Until loaded, checks the button, then the background, then the inner image, and returns
        // early at the first part not yet loaded, so later updates poll again.
        if (!this.m__loaded) {
            if (this.m__button != null) {
                this.m__loaded = this.m__button.m__loaded;
            }
            if (!this.m__loaded) {
                return;
            }
            if (this.m__bg != null) {
                this.m__loaded = this.m__bg.p_IsLoaded();
            }
            if (!this.m__loaded) {
                return;
            }
            if (this.m__bgInner != null) {
                this.m__loaded = this.m__bgInner.p_IsLoaded();
            }
            if (!this.m__loaded) {
                return;
            }
            if (this.m__loaded) {
                p__OnLoaded();
            }
        }
        // Once loaded, the button position drives progress as x / background width * (max - min) +
        // min; for example, x 50 on a 200-wide background with range 0..100 gives 25.
        if (!(this.m__button == null || this.m__bg == null)) {
            float t_value = ((this.m__button.p_X() / this.m__bg.p_Width()) * (this.m__max - this.m__min)) + this.m__min;
            p__Progress(t_value);
        }
    }

    /**
     * Setter used by updates: clamps like p_Progress2 but does not move the button.
     */
    public final void p__Progress(float t_val) {
        if (t_val < this.m__min) {
            t_val = this.m__min;
        }
        if (t_val > this.m__max) {
            t_val = this.m__max;
        }
        // Notifies only when the clamped value differs, so updates with an unmoved button send no
        // change events.
        if (t_val != this.m__progress) {
            this.m__progress = t_val;
            p__OnChange(this);
        } else {
            this.m__progress = t_val;
        }
        // The inner image's clip is refreshed on every call, whether or not the value changed.
        if (this.m__bgInner != null) {
            this.m__bgInner.p_SetRenderArea(0, 0, (int) (this.m__bgInner.p_Width() * (this.m__progress - this.m__min) / (this.m__max - this.m__min)), (int) this.m__bgInner.p_Height());
            this.m__bgInner.m__boundUpdated = true;
        }
    }
}
