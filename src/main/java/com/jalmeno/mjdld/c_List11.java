/*
 * Sentinel-headed list of c_sSpriteFrame offering append, a count and positional lookup.
 */
package com.jalmeno.mjdld;

class c_List11 {
	c_Node20 m__head=(new c_HeadNode11().m_HeadNode_new());
	public c_List11() {
	}
	public final c_List11 m_List_new() {
		return this;
	}
	public final c_Node20 p_AddLast11(c_sSpriteFrame t_data) {
		return new c_Node20().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List11 m_List_new2(c_sSpriteFrame[] t_data) {
		c_sSpriteFrame[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_sSpriteFrame t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast11(t_t);
		}
		return this;
	}
	/**
	 * Counts by walking every node, so the cost grows with the length.
	 */
	public final int p_Count() {
		int t_n=0;
		c_Node20 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	public final c_sSpriteFrame p_Get2(int t__index) {
		// Lookup by position is a linear walk; an index below 0 or not less than the count, such
		// as 3 in a three-item list, reaches the error call and returns null.
		int t_index=0;
		c_Node20 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return null;
	}
}
