/*
 * Describes one frame of an image sheet: its parent sheet, two rectangles, and source width and
 * height.
 */
package com.jalmeno.mjdld;

class c_sSpriteFrame {
    c_sImageSheet m_parent = null;
    c_Rectangle m_boundClipper = new c_Rectangle().m_Rectangle_new();
    c_Rectangle m_boundSource = new c_Rectangle().m_Rectangle_new();
    int m_sourceWidth = 0;
    int m_sourceHeight = 0;

    public final c_sSpriteFrame m_sSpriteFrame_new() {
        return this;
    }
}
