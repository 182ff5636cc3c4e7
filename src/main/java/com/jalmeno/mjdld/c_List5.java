/*
 * Holds c_TextPage items in a ring closed by the sentinel m__head, which p_AddLast5 appends to and
 * p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List5 {
	c_Node7 m__head=(new c_HeadNode5().m_HeadNode_new());
	public c_List5() {
	}
	public final c_List5 m_List_new() {
		return this;
	}
	public final c_Node7 p_AddLast5(c_TextPage t_data) {
		return new c_Node7().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator4 p_ObjectEnumerator() {
		return new c_Enumerator4().m_Enumerator_new(this);
	}
}
