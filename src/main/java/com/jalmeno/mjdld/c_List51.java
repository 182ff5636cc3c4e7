package com.jalmeno.mjdld;

class c_List51 {
	c_Node157 m__head=(new c_HeadNode51().m_HeadNode_new());
	public c_List51() {
	}
	public final c_List51 m_List_new() {
		return this;
	}
	public final c_Node157 p_AddLast51(c_sLogBuff t_data) {
		return new c_Node157().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator34 p_ObjectEnumerator() {
		return new c_Enumerator34().m_Enumerator_new(this);
	}
}
