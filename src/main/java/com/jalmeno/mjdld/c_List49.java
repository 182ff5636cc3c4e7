package com.jalmeno.mjdld;

class c_List49 {
	c_Node155 m__head=(new c_HeadNode49().m_HeadNode_new());
	public c_List49() {
	}
	public final c_List49 m_List_new() {
		return this;
	}
	public final c_Node155 p_AddLast49(c_sServerNode t_data) {
		return new c_Node155().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals14(c_sServerNode t_lhs,c_sServerNode t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node155 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sServerNode p_Get2(int t__index) {
		int t_index=0;
		c_Node155 t_node=m__head.m__succ;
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
	/**
	 * Zero-based; null when the index is out of range.
	 */
	public final c_Node155 p_GetNode2(int t__index) {
		int t_index=0;
		c_Node155 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		return null;
	}
	/**
	 * Zero-based position of the first equal element, or -1.
	 */
	public final int p_IndexOf(c_sServerNode t_value) {
		int t_index=0;
		c_Node155 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(this.p_Equals14(t_node.m__data,t_value)) {
				return t_index;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		return -1;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
