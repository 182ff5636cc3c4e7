/*
 * Appends c_FontBase values to a node ring closed by the sentinel m__head; p__Begin gives the
 * first node, or null when empty.
 */
package com.jalmeno.mjdld;

class c_List31 {
	c_Node85 m__head=(new c_HeadNode31().m_HeadNode_new());
	public c_List31() {
	}
	public final c_List31 m_List_new() {
		return this;
	}
	public final c_Node85 p_AddLast31(c_FontBase t_data) {
		return new c_Node85().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node85 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
}
