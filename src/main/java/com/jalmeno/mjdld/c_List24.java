/*
 * Holds c_sUIActionNodeFrameList values in a node ring closed by the sentinel m__head, appending
 * just before the head.
 */
package com.jalmeno.mjdld;

class c_List24 {
	c_Node38 m__head=(new c_HeadNode24().m_HeadNode_new());
	public c_List24() {
	}
	public final c_List24 m_List_new() {
		return this;
	}
	public final c_Node38 p_AddLast24(c_sUIActionNodeFrameList t_data) {
		return new c_Node38().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Null, not the sentinel, when the list is empty.
	 */
	public final c_Node38 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	public final c_Enumerator27 p_ObjectEnumerator() {
		return new c_Enumerator27().m_Enumerator_new(this);
	}
}
