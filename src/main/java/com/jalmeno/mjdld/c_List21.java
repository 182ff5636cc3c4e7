/*
 * Holds c_sResourceQueue values in a node ring closed by the sentinel m__head; new values join at
 * the end, just before the head.
 */
package com.jalmeno.mjdld;

class c_List21 {
	c_Node34 m__head=(new c_HeadNode21().m_HeadNode_new());
	public c_List21() {
	}
	public final c_List21 m_List_new() {
		return this;
	}
	public final c_Node34 p_AddLast21(c_sResourceQueue t_data) {
		return new c_Node34().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Gives null instead of the sentinel when the list is empty.
	 */
	public final c_Node34 p__Begin() {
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
	public final c_Enumerator15 p_ObjectEnumerator() {
		return new c_Enumerator15().m_Enumerator_new(this);
	}
}
