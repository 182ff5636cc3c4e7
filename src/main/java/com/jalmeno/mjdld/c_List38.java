package com.jalmeno.mjdld;

class c_List38 {
	c_Node105 m__head=(new c_HeadNode38().m_HeadNode_new());
	public c_List38() {
	}
	public final c_List38 m_List_new() {
		return this;
	}
	public final c_Node105 p_AddLast38(c_sImage t_data) {
		return new c_Node105().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator29 p_ObjectEnumerator() {
		return new c_Enumerator29().m_Enumerator_new(this);
	}
}
