/*
 * Appends c_sUIAnimationFrame values to a node ring closed by the sentinel m__head; p__Begin gives
 * the first node, or null when empty.
 */
package com.jalmeno.mjdld;

class c_List25 {
	c_Node39 m__head=(new c_HeadNode25().m_HeadNode_new());
	public c_List25() {
	}
	public final c_List25 m_List_new() {
		return this;
	}
	public final c_Node39 p_AddLast25(c_sUIAnimationFrame t_data) {
		return new c_Node39().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node39 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
}
