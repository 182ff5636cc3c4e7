package com.jalmeno.mjdld;

class c_List19 {
	c_Node31 m__head=(new c_HeadNode19().m_HeadNode_new());
	public c_List19() {
	}
	public final c_List19 m_List_new() {
		return this;
	}
	public final c_Node31 p_AddLast19(c_HttpAgent t_data) {
		return new c_Node31().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals6(c_HttpAgent t_lhs,c_HttpAgent t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node31 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach7(c_HttpAgent t_value) {
		c_Node31 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node31 t_succ=t_node.m__succ;
			if(this.p_Equals6(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove9(c_HttpAgent t_value) {
		this.p_RemoveEach7(t_value);
	}
	public final c_Enumerator12 p_ObjectEnumerator() {
		return new c_Enumerator12().m_Enumerator_new(this);
	}
}
