/*
 * Holds c_sTalentLog items in a ring closed by the sentinel m__head, which p_AddLast55 appends to
 * and p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List55 {
	c_Node161 m__head=(new c_HeadNode55().m_HeadNode_new());
	public c_List55() {
	}
	public final c_List55 m_List_new() {
		return this;
	}
	public final c_Node161 p_AddLast55(c_sTalentLog t_data) {
		return new c_Node161().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator37 p_ObjectEnumerator() {
		return new c_Enumerator37().m_Enumerator_new(this);
	}
}
