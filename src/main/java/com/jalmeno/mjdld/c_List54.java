/*
 * Holds c_sDamageInfo items in a ring closed by the sentinel m__head, which p_AddLast54 appends to
 * and p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List54 {
	c_Node160 m__head=(new c_HeadNode54().m_HeadNode_new());
	public c_List54() {
	}
	public final c_List54 m_List_new() {
		return this;
	}
	public final c_Node160 p_AddLast54(c_sDamageInfo t_data) {
		return new c_Node160().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator36 p_ObjectEnumerator() {
		return new c_Enumerator36().m_Enumerator_new(this);
	}
}
