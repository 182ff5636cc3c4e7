/*
 * Builds a c_sCheckBox from the root sprite sheet, using the background, selected-background,
 * disabled-background and front-cross images and the stored selected state. It then follows the
 * same steps as the button: common properties, anchor, event notification, children.
 */
package com.jalmeno.mjdld;

class c_sUIWidget_CheckBox extends c_sUIWidget {
    String m_backGroundBoxData_path = "";
    int m_backGroundBoxData_resourceType = 0;
    String m_backGroundBoxDisabledData_path = "";
    int m_backGroundBoxDisabledData_resourceType = 0;
    String m_backGroundBoxSelectedData_path = "";
    int m_backGroundBoxSelectedData_resourceType = 0;
    String m_frontCrossData_path = "";
    int m_frontCrossData_resourceType = 0;
    String m_frontCrossDisabledData_path = "";
    int m_frontCrossDisabledData_resourceType = 0;
    boolean m_selectedState = false;

    public final c_sUIWidget_CheckBox m_sUIWidget_CheckBox_new() {
        super.m_sUIWidget_new();
        return this;
    }

    @Override
    public final void p_AddToObject(c_sUI t_root, c_sObject t_father, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
        c_sCheckBox t_item = new c_sCheckBox().m_sCheckBox_new();
        // The checkbox is created with no font and an empty label.
        t_item.p_Create15(t_father, 0, 0, null, "", t_root.m_spriteSheet, this.m_backGroundBoxData_path, this.m_backGroundBoxSelectedData_path, this.m_backGroundBoxDisabledData_path, this.m_frontCrossData_path, this.m_selectedState);
        p_AddCommon2(t_root, t_father, t_item, t_rootObj, t_eventtarget, t_entry);
        // The anchor y is inverted, so anchorPointY 0.25 becomes 75 percent.
        t_item.p_SetPercentHandle(this.m_anchorPointX * 100.0f, (1.0f - this.m_anchorPointY) * 100.0f, 11);
        t_item.p_SetPercentInnerHandle(this.m_anchorPointX * 100.0f, (1.0f - this.m_anchorPointY) * 100.0f);
        t_item.m__cocoObject = true;
        t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name, t_item);
        p_AddChilds(t_root, t_item, t_rootObj, t_eventtarget, t_entry);
    }
}
