/*
 * Holds c_sShopItem items in a ring closed by the sentinel m__head, which p_AddLast63 appends to
 * and p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List63 {
	c_Node178 m__head=(new c_HeadNode63().m_HeadNode_new());
	public c_List63() {
	}
	public final c_List63 m_List_new() {
		return this;
	}
	public final c_Node178 p_AddLast63(c_sShopItem t_data) {
		return new c_Node178().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator48 p_ObjectEnumerator() {
		return new c_Enumerator48().m_Enumerator_new(this);
	}
}
