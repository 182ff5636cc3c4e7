/*
 * Builds a sprite from the root's extra sprite list for the widget's group, then plays that
 * group's default action.
 */
package com.jalmeno.mjdld;

class c_sUIWidget_CustomImageView extends c_sUIWidget {
    String m_fileNameData_path = "";
    String m_groupName = "";

    public final c_sUIWidget_CustomImageView m_sUIWidget_CustomImageView_new() {
        super.m_sUIWidget_new();
        return this;
    }

    @Override
    public final void p_AddToObject(c_sUI t_root, c_sObject t_father, c_sObject t_rootObj, c_sObject t_eventtarget, c_sUIWidget t_entry) {
        // Without an extra sprite list nothing is created, and the children are skipped too.
        if (t_root.m_extraSpriteList != null) {
            c_sSprite t_item = new c_sSprite().m_sSprite_new();
            t_item.p_Create11(t_father, 0, 0, t_root.m_extraSpriteList, this.m_groupName, "");
            p_AddCommon2(t_root, t_father, t_item, t_rootObj, t_eventtarget, t_entry);
            t_item.m__cocoObject = true;
            t_item.p_SetAction(t_root.m_extraSpriteList.p_GetDefaultAction(this.m_groupName), true);
            t_eventtarget.p_OnUIWidgetAdd(t_item.m_Name, t_item);
            p_AddChilds(t_root, t_item, t_rootObj, t_eventtarget, t_entry);
            // The sprite is made touchable last, which overrides the touchable setting applied by
            // p_AddCommon2.
            t_item.p_SetTouchable(true, false);
        }
    }
}
