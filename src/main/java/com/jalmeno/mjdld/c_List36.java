/*
 * Holds c_sBitmapCharFrame values in a node ring closed by the sentinel m__head; new values go
 * just before the head, at the end.
 */
package com.jalmeno.mjdld;

class c_List36 {
	c_Node96 m__head=(new c_HeadNode36().m_HeadNode_new());
	public c_List36() {
	}
	public final c_List36 m_List_new() {
		return this;
	}
	public final c_Node96 p_AddLast36(c_sBitmapCharFrame t_data) {
		return new c_Node96().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Null rather than the sentinel when the list is empty.
	 */
	public final c_Node96 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator24 p_ObjectEnumerator() {
		return new c_Enumerator24().m_Enumerator_new(this);
	}
}
