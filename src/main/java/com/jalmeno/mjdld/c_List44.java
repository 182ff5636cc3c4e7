package com.jalmeno.mjdld;

class c_List44 {
	c_Node135 m__head=(new c_HeadNode44().m_HeadNode_new());
	public c_List44() {
	}
	public final c_List44 m_List_new() {
		return this;
	}
	public final c_Node135 p_AddFirst2(c_sGuildInvite t_data) {
		return new c_Node135().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public boolean p_Equals13(c_sGuildInvite t_lhs,c_sGuildInvite t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node135 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach12(c_sGuildInvite t_value) {
		c_Node135 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node135 t_succ=t_node.m__succ;
			if(this.p_Equals13(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove14(c_sGuildInvite t_value) {
		this.p_RemoveEach12(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator42 p_ObjectEnumerator() {
		return new c_Enumerator42().m_Enumerator_new(this);
	}
}
