/*
 * Holds c_sGuildPlayerLog items in a ring closed by the sentinel m__head, which links to itself
 * when empty; items are appended at the end, counted and cleared.
 */
package com.jalmeno.mjdld;

class c_List45 {
	c_Node136 m__head=(new c_HeadNode45().m_HeadNode_new());
	public c_List45() {
	}
	public final c_List45 m_List_new() {
		return this;
	}
	public final c_Node136 p_AddLast45(c_sGuildPlayerLog t_data) {
		return new c_Node136().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final int p_Count() {
		int t_n=0;
		c_Node136 t_node=m__head.m__succ;
		// No size is stored, so each call walks the whole ring; an empty list gives 0.
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator43 p_ObjectEnumerator() {
		return new c_Enumerator43().m_Enumerator_new(this);
	}
}
