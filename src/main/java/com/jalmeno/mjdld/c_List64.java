package com.jalmeno.mjdld;

class c_List64 {
	c_Node182 m__head=(new c_HeadNode64().m_HeadNode_new());
	public c_List64() {
	}
	public final c_List64 m_List_new() {
		return this;
	}
	public final c_Node182 p_AddLast64(c_sParticle t_data) {
		return new c_Node182().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals18(c_sParticle t_lhs,c_sParticle t_rhs) {
		return t_lhs==t_rhs;
	}
	public final c_Node182 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach16(c_sParticle t_value) {
		c_Node182 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node182 t_succ=t_node.m__succ;
			if(this.p_Equals18(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove18(c_sParticle t_value) {
		this.p_RemoveEach16(t_value);
	}
	/**
	 * The list must not be empty, as for p_First.
	 */
	public final c_sParticle p_RemoveFirst() {
		c_sParticle t_data=m__head.m__succ.m__data;
		m__head.m__succ.p_Remove3();
		return t_data;
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator50 p_ObjectEnumerator() {
		return new c_Enumerator50().m_Enumerator_new(this);
	}
}
