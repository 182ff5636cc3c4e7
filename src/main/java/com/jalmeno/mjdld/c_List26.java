package com.jalmeno.mjdld;

class c_List26 {
	c_Node46 m__head=(new c_HeadNode26().m_HeadNode_new());
	public c_List26() {
	}
	public final c_List26 m_List_new() {
		return this;
	}
	public final c_Node46 p_AddLast26(c_ResourceNodeBMFont t_data) {
		return new c_Node46().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node46 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
