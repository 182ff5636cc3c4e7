package com.jalmeno.mjdld;

class c_List42 {
	c_Node125 m__head=(new c_HeadNode42().m_HeadNode_new());
	public c_List42() {
	}
	public final c_List42 m_List_new() {
		return this;
	}
	public final c_Node125 p_AddLast42(c_sShopDescription t_data) {
		return new c_Node125().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator39 p_ObjectEnumerator() {
		return new c_Enumerator39().m_Enumerator_new(this);
	}
}
