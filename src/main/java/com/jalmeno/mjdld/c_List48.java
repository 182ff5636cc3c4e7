/*
 * Holds c_sHeroRankAwards items in a ring closed by the sentinel m__head, which p_AddLast48
 * appends to and p_ObjectEnumerator walks.
 */
package com.jalmeno.mjdld;

class c_List48 {
	c_Node153 m__head=(new c_HeadNode48().m_HeadNode_new());
	public c_List48() {
	}
	public final c_List48 m_List_new() {
		return this;
	}
	public final c_Node153 p_AddLast48(c_sHeroRankAwards t_data) {
		return new c_Node153().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Enumerator40 p_ObjectEnumerator() {
		return new c_Enumerator40().m_Enumerator_new(this);
	}
}
