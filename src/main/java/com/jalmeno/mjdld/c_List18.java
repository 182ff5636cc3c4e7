/*
 * Holds c_sIndexedAnimationNode values in a ring of nodes closed by the sentinel m__head, which
 * links to itself when the list is empty.
 */
package com.jalmeno.mjdld;

class c_List18 {
	c_Node29 m__head=(new c_HeadNode18().m_HeadNode_new());
	public c_List18() {
	}
	public final c_List18 m_List_new() {
		return this;
	}
	public final c_Node29 p_AddLast18(c_sIndexedAnimationNode t_data) {
		return new c_Node29().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node29 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	/**
	 * Null, not the head, when empty; otherwise the head's predecessor, which is the last node.
	 */
	public final c_Node29 p__End() {
		return m__head.m__pred!=m__head ? m__head.m__pred : null;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator11 p_ObjectEnumerator() {
		return new c_Enumerator11().m_Enumerator_new(this);
	}
}
