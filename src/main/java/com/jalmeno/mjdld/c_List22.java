/*
 * Appends c_sUIWidget values to a ring of nodes closed by the sentinel m__head and hands out an
 * enumerator over them.
 */
package com.jalmeno.mjdld;

class c_List22 {
	c_Node35 m__head=(new c_HeadNode22().m_HeadNode_new());
	public c_List22() {
	}
	public final c_List22 m_List_new() {
		return this;
	}
	public final c_Node35 p_AddLast22(c_sUIWidget t_data) {
		return new c_Node35().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator14 p_ObjectEnumerator() {
		return new c_Enumerator14().m_Enumerator_new(this);
	}
}
