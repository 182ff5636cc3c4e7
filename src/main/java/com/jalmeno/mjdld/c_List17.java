/*
 * Keeps c_sAnimationGroup items in a ring of nodes around a head node. The list is empty when the
 * head links to itself, which is also the state p_Clear2 restores.
 */
package com.jalmeno.mjdld;

class c_List17 {
	c_Node27 m__head=(new c_HeadNode17().m_HeadNode_new());
	public c_List17() {
	}
	public final c_List17 m_List_new() {
		return this;
	}
	public final c_Node27 p_AddLast17(c_sAnimationGroup t_data) {
		return new c_Node27().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final c_sAnimationGroup p_First() {
		return m__head.m__succ.m__data;
	}
	public final c_Node27 p__Begin() {
		// When the list is empty, this returns null rather than the head node, so callers can stop
		// at null.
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
	public final c_Enumerator23 p_ObjectEnumerator() {
		return new c_Enumerator23().m_Enumerator_new(this);
	}
}
