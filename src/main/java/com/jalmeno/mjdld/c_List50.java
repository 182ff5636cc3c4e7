package com.jalmeno.mjdld;

class c_List50 {
	c_Node156 m__head=(new c_HeadNode50().m_HeadNode_new());
	public c_List50() {
	}
	public final c_List50 m_List_new() {
		return this;
	}
	public final c_Node156 p_AddLast50(c_sLogHeroInfo t_data) {
		return new c_Node156().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator31 p_ObjectEnumerator() {
		return new c_Enumerator31().m_Enumerator_new(this);
	}
}
