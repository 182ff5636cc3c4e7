/*
 * Base node of a loaded widget tree that holds layout properties. Subclasses override
 * p_AddToObject to create a display object, copy the shared properties onto it with p_AddCommon2,
 * and then call p_AddChilds. That recursion uses the new object as the father of each child. The
 * base p_AddToObject creates nothing, so a plain c_sUIWidget's children are never visited. The two
 * finders search the tree depth-first.
 */
package com.jalmeno.mjdld;

class c_sUIWidget {
    /**
     * Child widgets in add order; null means a leaf.
     */
    c_List22 m__childs = null;
    String m_classname = "";
    String m_name = "";
    int m_ZOrder = 0;
    int m_actiontag = 0;
    float m_anchorPointX = 0.0f;
    float m_anchorPointY = 0.0f;
    int m_colorB = 0;
    int m_colorG = 0;
    int m_colorR = 0;
    boolean m_flipX = false;
    boolean m_flipY = false;
    float m_height = 0.0f;
    boolean m_ignoreSize = false;
    String m_layoutParameter = "";
    int m_opacity = 0;
    float m_positionPercentX = 0.0f;
    float m_positionPercentY = 0.0f;
    int m_positionType = 0;
    float m_rotation = 0.0f;
    float m_scaleX = 0.0f;
    float m_scaleY = 0.0f;
    float m_sizePercentX = 0.0f;
    float m_sizePercentY = 0.0f;
    int m_sizeType = 0;
    int m_tag = 0;
    boolean m_touchAble = false;
    boolean m_useMergedTexture = false;
    boolean m_visible = false;
    float m_width = 0.0f;
    int m_x = 0;
    int m_y = 0;
    float m_capInsetsHeight = 0.0f;
    float m_capInsetsWidth = 0.0f;
    float m_capInsetsX = 0.0f;
    float m_capInsetsY = 0.0f;

    public final c_sUIWidget m_sUIWidget_new() {
        return this;
    }

    /**
     * Pre-order depth-first search. It returns this widget if its action tag matches, otherwise
     * the first match among the children in list order, otherwise null.
     */
    public final c_sUIWidget p_FindItemByActionTag(int t__tag) {
        c_sUIWidget t_ret = this;
        if (this.m_actiontag != t__tag) {
            if (this.m__childs != null) {
                c_Enumerator14 t_ = this.m__childs.p_ObjectEnumerator();
                while (t_.p_HasNext()) {
                    c_sUIWidget t_node = t_.p_NextObject();
                    t_ret = t_node.p_FindItemByActionTag(t__tag);
                    if (t_ret != null) {
                        return t_ret;
                    }
                }
            }
            t_ret = null;
        }
        return t_ret;
    }

    public void p_AddToObject(c_sUI t_root, c_sObject t_father, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
    }

    /**
     * Same search order as p_FindItemByActionTag. The name comparison is exact and case-sensitive.
     */
    public final c_sUIWidget p_FindItemByName(String t__name) {
        c_sUIWidget t_ret = this;
        if (this.m_name.compareTo(t__name) != 0) {
            if (this.m__childs != null) {
                c_Enumerator14 t_ = this.m__childs.p_ObjectEnumerator();
                while (t_.p_HasNext()) {
                    c_sUIWidget t_node = t_.p_NextObject();
                    t_ret = t_node.p_FindItemByName(t__name);
                    if (t_ret != null) {
                        return t_ret;
                    }
                }
            }
            t_ret = null;
        }
        return t_ret;
    }

    public final void p_AddCommon2(c_sUI t_root, c_sObject t_father, c_sObject t_item, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
        // With ignoreSize set, the item keeps whatever size its creation gave it.
        if (!this.m_ignoreSize) {
            if (t_root.m__fixWithHigh) {
                t_item.p_Width2(this.m_width * t_root.m_contentScale);
                t_item.p_Height2(this.m_height * t_root.m_contentScale);
            } else {
                t_item.p_Width2(this.m_width);
                t_item.p_Height2(this.m_height);
            }
        }
        t_item.m_Tag = String.valueOf(this.m_tag);
        t_item.m_Name = this.m_name;
        t_item.p_Angle(this.m_rotation);
        t_item.p_ScaleX2(this.m_scaleX);
        t_item.p_ScaleY2(this.m_scaleY);
        t_item.p_Z2((float) this.m_ZOrder);
        t_item.m__uia_actionTag = this.m_actiontag;
        // The entry widget (the one being instantiated) is placed at 0,0 unless it is the root
        // panel. Only the root panel keeps its stored x and y.
        if (this == t_entry) {
            t_item.p_X2((float) this.m_x);
            t_item.p_Y2((float) this.m_y);
            if (t_entry != t_root.m_rootPanel) {
                t_item.p_X2(0.0f);
                t_item.p_Y2(0.0f);
            }
        } else {
            // Non-entry widgets get the same y flip as c_sUIAnimation.p_AdjustY, including
            // dividing the parent height by contentScale before the scaling below.
            t_item.p_X2((float) this.m_x);
            if (t_item.p_Parent() != null) {
                if (t_item.p_Parent().m__type == 0) {
                    if (t_root.m__fixWithHigh) {
                        t_item.p_Y2((t_item.p_Parent().p_ContentHeight() * (1.0f / t_root.m_contentScale)) - ((float) this.m_y));
                    } else {
                        t_item.p_Y2(t_item.p_Parent().p_ContentHeight() - ((float) this.m_y));
                    }
                } else {
                    t_item.p_Y2((float) (-this.m_y));
                }
            } else {
                t_item.p_Y2((float) (-this.m_y));
            }
            t_item.p_SetHandle3(8);
        }
        // Positions are scaled after all y adjustment, so the height compensation above cancels
        // out. A 0,0 entry stays at 0,0.
        if (t_root.m__fixWithHigh) {
            t_item.p_X2(t_item.p_X() * t_root.m_contentScale);
            t_item.p_Y2(t_item.p_Y() * t_root.m_contentScale);
        }
        // Size and position percents are stored as fractions. Position y is inverted, so 0.25
        // becomes 75 percent.
        if (this.m_sizeType == 1) {
            t_item.p_PercentWidth2(this.m_sizePercentX * 100.0f);
            t_item.p_PercentHeight2(this.m_sizePercentY * 100.0f);
        }
        if (this.m_positionType == 1) {
            t_item.p_PercentX2(this.m_positionPercentX * 100.0f);
            t_item.p_PercentY2((1.0f - this.m_positionPercentY) * 100.0f);
        }
        if (this.m_flipX) {
            t_item.p_FlipLR();
        }
        if (this.m_flipY) {
            t_item.p_FlipTB();
        }
        if (this.m_touchAble) {
            t_item.p_SetTouchable(true, false);
        }
        t_item.p_SetEventDelegate(t_eventtarget, 0);
        t_item.m__visible = this.m_visible;
        // Color and opacity channels are 0–255 and are scaled to 0–1.
        t_item.p_SetColor5(((float) this.m_colorR) / 255.0f, ((float) this.m_colorG) / 255.0f, ((float) this.m_colorB) / 255.0f, ((float) this.m_opacity) / 255.0f);
        t_item.p_SetZOrder(1);
    }

    /**
     * Every child is built under the father passed in (callers pass their new item); root,
     * rootObj, event target and entry pass through unchanged.
     */
    public final void p_AddChilds(c_sUI t_root, c_sObject t_father, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
        if (this.m__childs != null) {
            c_Enumerator14 t_ = this.m__childs.p_ObjectEnumerator();
            while (t_.p_HasNext()) {
                c_sUIWidget t_node = t_.p_NextObject();
                t_node.p_AddToObject(t_root, t_father, t_rootObj, t_eventtarget, t_entry);
            }
        }
    }
}
