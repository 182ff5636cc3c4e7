/*
 * Holds one keyframe of an animation action: its frame id, tween code, and the transform and color
 * targets interpolated by c_sUIAnimation.
 */
package com.jalmeno.mjdld;

class c_sUIAnimationFrame {
    int m_colorb = 0;
    int m_colorg = 0;
    /**
     * Color channels and opacity use the 0–255 range.
     */
    int m_colorr = 0;
    int m_frameid = 0;
    int m_opacity = 0;
    float m_positionx = 0.0f;
    float m_positiony = 0.0f;
    float m_rotation = 0.0f;
    float m_scalex = 0.0f;
    float m_scaley = 0.0f;
    int m_starttime = 0;
    int m_tweenType = 0;
    boolean m_visible = false;

    public final c_sUIAnimationFrame m_sUIAnimationFrame_new() {
        return this;
    }
}
