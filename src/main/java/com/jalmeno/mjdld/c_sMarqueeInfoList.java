/*
 * List of marquee records that compares entries by their id.
 */
package com.jalmeno.mjdld;

class c_sMarqueeInfoList extends c_List32{
    public final c_sMarqueeInfoList m_sMarqueeInfoList_new(){
        super.m_List_new();
        return this;
    }
    /**
     * Returns rhs.m_id minus lhs.m_id, so ids 3 and 7 give 4. The result is positive when rhs has
     * the larger id.
     */
    public final int p_Compare4(c_sMarqueeInfo lhs,c_sMarqueeInfo rhs){
        return rhs.m_id-lhs.m_id;
    }
}
