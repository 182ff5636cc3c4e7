/*
 * Holds c_sBuff items in a ring closed by the sentinel m__head, which p_AddLast46 appends to and
 * p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List46 {
	c_Node142 m__head=(new c_HeadNode46().m_HeadNode_new());
	public c_List46() {
	}
	public final c_List46 m_List_new() {
		return this;
	}
	public final c_Node142 p_AddLast46(c_sBuff t_data) {
		return new c_Node142().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator32 p_ObjectEnumerator() {
		return new c_Enumerator32().m_Enumerator_new(this);
	}
}
