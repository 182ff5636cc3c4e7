package com.jalmeno.mjdld;

class c_List43 {
	c_Node131 m__head=(new c_HeadNode43().m_HeadNode_new());
	public c_List43() {
	}
	public final c_List43 m_List_new() {
		return this;
	}
	public final c_Node131 p_AddLast43(c_sShopPage t_data) {
		return new c_Node131().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator49 p_ObjectEnumerator() {
		return new c_Enumerator49().m_Enumerator_new(this);
	}
}
