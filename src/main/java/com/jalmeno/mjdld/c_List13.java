/*
 * Sentinel-headed list of c_sAnimationObjectNode that can be built from an array and exposes its
 * first node for walking by hand.
 */
package com.jalmeno.mjdld;

class c_List13 {
	c_Node23 m__head=(new c_HeadNode13().m_HeadNode_new());
	public c_List13() {
	}
	public final c_List13 m_List_new() {
		return this;
	}
	public final c_Node23 p_AddLast13(c_sAnimationObjectNode t_data) {
		return new c_Node23().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List13 m_List_new2(c_sAnimationObjectNode[] t_data) {
		c_sAnimationObjectNode[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_sAnimationObjectNode t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast13(t_t);
		}
		return this;
	}
	public final c_Node23 p__Begin() {
		// Null when empty, since the head's successor is then the head itself.
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
}
