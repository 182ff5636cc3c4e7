package com.jalmeno.mjdld;

class c_List2 {
	c_Node3 m__head=(new c_HeadNode2().m_HeadNode_new());
	public c_List2() {
	}
	public final c_List2 m_List_new() {
		return this;
	}
	public final c_Node3 p_AddLast2(xdInputfield t_data) {
		return new c_Node3().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals2(xdInputfield t_lhs,xdInputfield t_rhs) {
		return t_lhs==t_rhs;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach2(xdInputfield t_value) {
		c_Node3 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node3 t_succ=t_node.m__succ;
			if(this.p_Equals2(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove4(xdInputfield t_value) {
		this.p_RemoveEach2(t_value);
	}
	public final c_Enumerator p_ObjectEnumerator() {
		return new c_Enumerator().m_Enumerator_new(this);
	}
}
