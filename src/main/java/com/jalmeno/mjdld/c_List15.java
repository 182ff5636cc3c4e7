/*
 * Sentinel-headed list of c_sActionInfo, filled from an array, that exposes its first node and an
 * emptiness test.
 */
package com.jalmeno.mjdld;

class c_List15 {
	c_Node25 m__head=(new c_HeadNode15().m_HeadNode_new());
	public c_List15() {
	}
	public final c_List15 m_List_new() {
		return this;
	}
	public final c_Node25 p_AddLast15(c_sActionInfo t_data) {
		return new c_Node25().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List15 m_List_new2(c_sActionInfo[] t_data) {
		c_sActionInfo[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_sActionInfo t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast15(t_t);
		}
		return this;
	}
	public final c_Node25 p__Begin() {
		// Returns null rather than the head on an empty list, so callers can stop on null.
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
}
