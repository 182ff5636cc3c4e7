package com.jalmeno.mjdld;

class c_List27 {
	c_Node47 m__head=(new c_HeadNode27().m_HeadNode_new());
	public c_List27() {
	}
	public final c_List27 m_List_new() {
		return this;
	}
	public final c_Node47 p_AddLast27(c_ResourceNode_Image t_data) {
		return new c_Node47().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_Node47 p__Begin() {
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
