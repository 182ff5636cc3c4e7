package com.jalmeno.mjdld;

class c_List56 {
	c_Node163 m__head=(new c_HeadNode56().m_HeadNode_new());
	public c_List56() {
	}
	public final c_List56 m_List_new() {
		return this;
	}
	public final c_Node163 p_AddLast56(c_sAttackInfoS t_data) {
		return new c_Node163().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals15(c_sAttackInfoS t_lhs,c_sAttackInfoS t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node163 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * The list must not be empty, or this reads the head's own data.
	 */
	public final c_sAttackInfoS p_First() {
		return m__head.m__succ.m__data;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach13(c_sAttackInfoS t_value) {
		c_Node163 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node163 t_succ=t_node.m__succ;
			if(this.p_Equals15(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove15(c_sAttackInfoS t_value) {
		this.p_RemoveEach13(t_value);
	}
	/**
	 * The list must not be empty, as for p_First.
	 */
	public final c_sAttackInfoS p_RemoveFirst() {
		c_sAttackInfoS t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove3();
		return t_data;
	}
	public final c_Enumerator33 p_ObjectEnumerator() {
		return new c_Enumerator33().m_Enumerator_new(this);
	}
}
