package com.jalmeno.mjdld;

class c_List29 {
	c_Node53 m__head=(new c_HeadNode29().m_HeadNode_new());
	public c_List29() {
	}
	public final c_List29 m_List_new() {
		return this;
	}
	public final c_Node53 p_AddLast29(c_sLabel t_data) {
		return new c_Node53().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator17 p_ObjectEnumerator() {
		return new c_Enumerator17().m_Enumerator_new(this);
	}
}
