/*
 * Holds c_sButton items in a ring closed by the sentinel m__head, which links to itself when
 * empty; items are appended at the end and read by zero-based position.
 */
package com.jalmeno.mjdld;

class c_List61 {
	c_Node175 m__head=(new c_HeadNode61().m_HeadNode_new());
	public c_List61() {
	}
	public final c_List61 m_List_new() {
		return this;
	}
	public final c_Node175 p_AddLast61(c_sButton t_data) {
		return new c_Node175().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty() {
		// The ring is empty exactly when the sentinel's successor is the sentinel itself.
		return m__head.m__succ==m__head;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sButton p_Get2(int t__index) {
		int t_index=0;
		c_Node175 t_node=m__head.m__succ;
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
