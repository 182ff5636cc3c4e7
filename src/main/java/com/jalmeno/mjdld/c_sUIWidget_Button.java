/*
 * Builds a c_sButton from the widget's font settings, label text and normal, pressed and disabled
 * images taken from the root's sprite sheet. It then applies the shared widget properties, sets
 * the anchor, notifies the event target and builds the children beneath the button.
 */
package com.jalmeno.mjdld;

class c_sUIWidget_Button extends c_sUIWidget {
    String m_disabledData_path = "";
    int m_disabledData_resourceType = 0;
    String m_normalData_path = "";
    int m_normalData_resourceType = 0;
    String m_pressedData_path = "";
    int m_pressedData_resourceType = 0;
    String m_fontName = "";
    int m_fontSize = 0;
    int m_fontType = 0;
    boolean m_scale9Enable = false;
    int m_scale9Height = 0;
    int m_scale9Width = 0;
    String m_text = "";
    int m_textColorB = 0;
    int m_textColorG = 0;
    int m_textColorR = 0;

    public final c_sUIWidget_Button m_sUIWidget_Button_new() {
        super.m_sUIWidget_new();
        return this;
    }

    @Override
    public final void p_AddToObject(c_sUI t_root, c_sObject t_father, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
        // Scale9 buttons report an error and return, so neither the button nor any of its children
        // are created.
        if (this.m_scale9Enable) {
            bb_std_lang.error("[sUI::Button] unsupport scale9");
            return;
        }
        c_sButton t_item = new c_sButton().m_sButton_new();
        c_Font t_font = null;
        // When the display uses the default font, the font is loaded from a font file; otherwise
        // only the size is given. In fixWithHigh mode the size is scaled and truncated: 13 at
        // scale 1.5 gives 19.
        if (bb_display.g_Display.m__defaultFont) {
            if (t_root.m__fixWithHigh) {
                t_font = new c_Font().m_Font_new3("default.ttf", (int) (((float) this.m_fontSize) * t_root.m_contentScale), 0, 0);
            } else {
                t_font = new c_Font().m_Font_new3("default.ttf", this.m_fontSize, 0, 0);
            }
        } else if (t_root.m__fixWithHigh) {
            t_font = new c_Font().m_Font_new2((int) (((float) this.m_fontSize) * t_root.m_contentScale), 0, 0);
        } else {
            t_font = new c_Font().m_Font_new2(this.m_fontSize, 0, 0);
        }
        t_item.p_Create22(t_father, 0, 0, t_font, this.m_text, t_root.m_spriteSheet, this.m_normalData_path, this.m_pressedData_path, this.m_disabledData_path);
        t_item.p_SetTextColor(((float) this.m_textColorR) / 255.0f, ((float) this.m_textColorG) / 255.0f, ((float) this.m_textColorB) / 255.0f, 1.0f);
        // Common properties are applied after Create22, so they override whatever the create call
        // set.
        p_AddCommon2(t_root, t_father, t_item, t_rootObj, t_eventtarget, t_entry);
        // The anchor y is inverted like percent positions: anchorPointY 0.25 gives 75 percent.
        t_item.p_SetPercentHandle(this.m_anchorPointX * 100.0f, (1.0f - this.m_anchorPointY) * 100.0f, 11);
        t_item.p_SetPercentInnerHandle(this.m_anchorPointX * 100.0f, (1.0f - this.m_anchorPointY) * 100.0f);
        t_item.m__cocoObject = true;
        // The event target is told about the button before its children are built, so a parent is
        // always reported before its children.
        t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name, t_item);
        p_AddChilds(t_root, t_item, t_rootObj, t_eventtarget, t_entry);
    }
}
