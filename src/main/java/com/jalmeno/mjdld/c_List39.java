package com.jalmeno.mjdld;

class c_List39 {
	c_Node106 m__head=(new c_HeadNode39().m_HeadNode_new());
	public c_List39() {
	}
	public final c_List39 m_List_new() {
		return this;
	}
	public final c_Node106 p_AddLast39(c_sSprite t_data) {
		return new c_Node106().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals12(c_sSprite t_lhs,c_sSprite t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach11(c_sSprite t_value) {
		c_Node106 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node106 t_succ=t_node.m__succ;
			if(this.p_Equals12(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove13(c_sSprite t_value) {
		this.p_RemoveEach11(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator28 p_ObjectEnumerator() {
		return new c_Enumerator28().m_Enumerator_new(this);
	}
}
