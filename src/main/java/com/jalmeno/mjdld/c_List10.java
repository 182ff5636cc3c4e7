/*
 * Sentinel-headed doubly linked list of c_XMLNode used from its tail: items are appended, read or
 * removed at the end, and searched backwards by reference.
 */
package com.jalmeno.mjdld;

class c_List10 {
	c_Node17 m__head=(new c_HeadNode10().m_HeadNode_new());
	public c_List10() {
	}
	public final c_List10 m_List_new() {
		return this;
	}
	public final c_Node17 p_AddLast10(c_XMLNode t_data) {
		return new c_Node17().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List10 m_List_new2(c_XMLNode[] t_data) {
		c_XMLNode[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_XMLNode t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast10(t_t);
		}
		return this;
	}
	public final c_XMLNode p_RemoveLast() {
		// Expects at least one element: on an empty list the head's predecessor is the head
		// itself.
		c_XMLNode t_data=m__head.m__pred.m__data;
		m__head.m__pred.p_Remove3();
		return t_data;
	}
	public final boolean p_Equals7(c_XMLNode t_lhs,c_XMLNode t_rhs) {
		return t_lhs==t_rhs;
	}
	public final c_Node17 p_FindLast(c_XMLNode t_value,c_Node17 t_start) {
		// Walks predecessors from t_start until it reaches the head; returns the nearest match at
		// or before t_start, or null.
		while(t_start!=m__head) {
			if(this.p_Equals7(t_value,t_start.m__data)==true) {
				return t_start;
			}
			t_start=t_start.m__pred;
		}
		return null;
	}
	public final c_Node17 p_FindLast2(c_XMLNode t_value) {
		return this.p_FindLast(t_value,m__head.m__pred);
	}
	/**
	 * Removes only the last occurrence of t_value; with no match nothing changes.
	 */
	public final void p_RemoveLast2(c_XMLNode t_value) {
		c_Node17 t_node=this.p_FindLast2(t_value);
		if((t_node)!=null) {
			t_node.p_Remove3();
		}
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final c_XMLNode p_Last2() {
		return m__head.m__pred.m__data;
	}
	public final c_Enumerator8 p_ObjectEnumerator() {
		return new c_Enumerator8().m_Enumerator_new(this);
	}
}
