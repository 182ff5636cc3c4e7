package com.jalmeno.mjdld;

class c_List6 {
	c_Node12 m__head=(new c_HeadNode6().m_HeadNode_new());
	public c_List6() {
	}
	public final c_List6 m_List_new() {
		return this;
	}
	public final c_Node12 p_AddLast6(c_sPktObj t_data) {
		return new c_Node12().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals4(c_sPktObj t_lhs,c_sPktObj t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach5(c_sPktObj t_value) {
		c_Node12 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node12 t_succ=t_node.m__succ;
			if(this.p_Equals4(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove7(c_sPktObj t_value) {
		this.p_RemoveEach5(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator21 p_ObjectEnumerator() {
		return new c_Enumerator21().m_Enumerator_new(this);
	}
}
