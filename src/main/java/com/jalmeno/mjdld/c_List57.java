package com.jalmeno.mjdld;

class c_List57 {
	c_Node165 m__head=(new c_HeadNode57().m_HeadNode_new());
	public c_List57() {
	}
	public final c_List57 m_List_new() {
		return this;
	}
	public final c_Node165 p_AddLast57(c_sChar t_data) {
		return new c_Node165().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals16(c_sChar t_lhs,c_sChar t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * The list must not be empty, or this reads the head's own data.
	 */
	public final c_sChar p_First() {
		return m__head.m__succ.m__data;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach14(c_sChar t_value) {
		c_Node165 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node165 t_succ=t_node.m__succ;
			if(this.p_Equals16(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove16(c_sChar t_value) {
		this.p_RemoveEach14(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator38 p_ObjectEnumerator() {
		return new c_Enumerator38().m_Enumerator_new(this);
	}
}
