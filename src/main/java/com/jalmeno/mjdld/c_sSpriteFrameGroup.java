/*
 * Names a run of frames in an image sheet and looks frames up by offset.
 */
package com.jalmeno.mjdld;

class c_sSpriteFrameGroup {
    String m_name = "";
    int m_startFrame = 0;
    int m_endFrame = 0;
    int m_total = 0;
    c_sImageSheet m_parent = null;

    public final c_sSpriteFrameGroup m_sSpriteFrameGroup_new() {
        return this;
    }

    /**
     * The index is relative to the group: index 2 with m_startFrame 10 fetches frame 12 of the
     * parent's list.
     */
    public final c_sSpriteFrame p_GetFrame2(int t_index) {
        return this.m_parent.m_frameList.p_Get2(this.m_startFrame + t_index);
    }
}
