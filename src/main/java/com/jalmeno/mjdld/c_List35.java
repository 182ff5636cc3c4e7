package com.jalmeno.mjdld;

class c_List35 {
	c_Node95 m__head=(new c_HeadNode35().m_HeadNode_new());
	public c_List35() {
	}
	public final c_List35 m_List_new() {
		return this;
	}
	public final c_Node95 p_AddLast35(c_sGroup t_data) {
		return new c_Node95().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator25 p_ObjectEnumerator() {
		return new c_Enumerator25().m_Enumerator_new(this);
	}
}
