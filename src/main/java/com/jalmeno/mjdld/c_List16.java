/*
 * Sentinel-headed list of c_sMoveBoneData built by appending each array item in order; p__Begin
 * gives the first node, or null when the list is empty.
 */
package com.jalmeno.mjdld;

class c_List16 {
	c_Node26 m__head=(new c_HeadNode16().m_HeadNode_new());
	public c_List16() {
	}
	public final c_List16 m_List_new() {
		return this;
	}
	public final c_Node26 p_AddLast16(c_sMoveBoneData t_data) {
		return new c_Node26().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List16 m_List_new2(c_sMoveBoneData[] t_data) {
		c_sMoveBoneData[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_sMoveBoneData t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast16(t_t);
		}
		return this;
	}
	public final c_Node26 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
}
