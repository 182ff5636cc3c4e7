/*
 * Holds c_sImageSheet items in a ring closed by the sentinel m__head, with appending, an emptiness
 * test, first-node access and enumeration.
 */
package com.jalmeno.mjdld;

class c_List8 {
	c_Node14 m__head=(new c_HeadNode8().m_HeadNode_new());
	public c_List8() {
	}
	public final c_List8 m_List_new() {
		return this;
	}
	public final c_Node14 p_AddLast8(c_sImageSheet t_data) {
		return new c_Node14().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final c_Node14 p__Begin() {
		// Gives the first real node, or null instead of the sentinel when the list is empty.
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	public final c_Enumerator6 p_ObjectEnumerator() {
		return new c_Enumerator6().m_Enumerator_new(this);
	}
}
