package com.jalmeno.mjdld;

class c_List33 {
	c_Node89 m__head=(new c_HeadNode33().m_HeadNode_new());
	public c_List33() {
	}
	public final c_List33 m_List_new() {
		return this;
	}
	public final c_Node89 p_AddFirst(c_sEmailItem t_data) {
		return new c_Node89().m_Node_new(m__head.m__succ,m__head,t_data);
	}
	public boolean p_Equals10(c_sEmailItem t_lhs,c_sEmailItem t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node89 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives null.
	 */
	public final c_sEmailItem p_Get2(int t__index) {
		int t_index=0;
		c_Node89 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return null;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach9(c_sEmailItem t_value) {
		c_Node89 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node89 t_succ=t_node.m__succ;
			if(this.p_Equals10(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove11(c_sEmailItem t_value) {
		this.p_RemoveEach9(t_value);
	}
	/**
	 * Only the head links are reset; the dropped nodes keep theirs.
	 */
	public final int p_Clear2() {
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
	public final c_Enumerator20 p_ObjectEnumerator() {
		return new c_Enumerator20().m_Enumerator_new(this);
	}
}
