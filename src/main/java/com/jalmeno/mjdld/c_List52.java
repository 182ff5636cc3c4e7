package com.jalmeno.mjdld;

class c_List52 {
	c_Node158 m__head=(new c_HeadNode52().m_HeadNode_new());
	public c_List52() {
	}
	public final c_List52 m_List_new() {
		return this;
	}
	public final c_Node158 p_AddLast52(c_sBuffDamage t_data) {
		return new c_Node158().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator35 p_ObjectEnumerator() {
		return new c_Enumerator35().m_Enumerator_new(this);
	}
}
