package com.jalmeno.mjdld;

class c_List30 {
	c_Node55 m__head=(new c_HeadNode30().m_HeadNode_new());
	public c_List30() {
	}
	public final c_List30 m_List_new() {
		return this;
	}
	public final c_Node55 p_AddLast30(int t_data) {
		return new c_Node55().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public boolean p_Equals8(int t_lhs,int t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_Count() {
		int t_n=0;
		c_Node55 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			t_node=t_node.m__succ;
			t_n+=1;
		}
		return t_n;
	}
	/**
	 * Zero-based. An index outside 0..Count-1 reports an error, then gives 0.
	 */
	public final int p_Get2(int t__index) {
		int t_index=0;
		c_Node55 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node.m__data;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		bb_std_lang.error("index out size(List::Get)");
		return 0;
	}
	/**
	 * Zero-based; null when the index is out of range.
	 */
	public final c_Node55 p_GetNode2(int t__index) {
		int t_index=0;
		c_Node55 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(t__index==t_index) {
				return t_node;
			}
			t_node=t_node.m__succ;
			t_index+=1;
		}
		return null;
	}
	/**
	 * The list must not be empty, or this reads the head's own data.
	 */
	public final int p_First() {
		return m__head.m__succ.m__data;
	}
	public final int p_Last2() {
		return m__head.m__pred.m__data;
	}
	public final boolean p_Contains2(int t_value) {
		c_Node55 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			if(this.p_Equals8(t_node.m__data,t_value)) {
				return true;
			}
			t_node=t_node.m__succ;
		}
		return false;
	}
	/**
	 * The successor is kept before a node is unlinked, so the walk goes on past it.
	 */
	public final int p_RemoveEach4(int t_value) {
		c_Node55 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			c_Node55 t_succ=t_node.m__succ;
			if(this.p_Equals8(t_node.m__data,t_value)) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	/**
	 * Removes every element equal to t_value.
	 */
	public final void p_Remove6(int t_value) {
		this.p_RemoveEach4(t_value);
	}
	/**
	 * The list must not be empty, as for p_First.
	 */
	public final int p_RemoveFirst() {
		int t_data=m__head.m__succ.m__data;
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
	public final c_Enumerator18 p_ObjectEnumerator() {
		return new c_Enumerator18().m_Enumerator_new(this);
	}
}
