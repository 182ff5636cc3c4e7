/*
 * Doubly linked list of c_ResourceNode with a sentinel head: an empty list is the head linked to
 * itself, and the head's successor and predecessor are the first and last elements.
 */
package com.jalmeno.mjdld;

class c_List {
	c_Node2 m__head=(new c_HeadNode().m_HeadNode_new());
	public c_List() {
	}
	public final c_List m_List_new() {
		return this;
	}
	public final c_Node2 p_AddLast(c_ResourceNode t_data) {
		// The new node is built against the head and the head's predecessor, which is the current
		// last node.
		return new c_Node2().m_Node_new(m__head,m__head.m__pred,t_data);
	}
	public final c_List m_List_new2(c_ResourceNode[] t_data) {
		c_ResourceNode[] t_=t_data;
		int t_2=0;
		while(t_2<bb_std_lang.length(t_)) {
			c_ResourceNode t_t=t_[t_2];
			t_2=t_2+1;
			this.p_AddLast(t_t);
		}
		return this;
	}
	public final boolean p_IsEmpty() {
		return m__head.m__succ==m__head;
	}
	public final c_Node2 p__Begin() {
		return m__head.m__succ!=m__head ? m__head.m__succ : null;
	}
	public final boolean p_Equals(c_ResourceNode t_lhs,c_ResourceNode t_rhs) {
		return t_lhs==t_rhs;
	}
	public final int p_RemoveEach(c_ResourceNode t_value) {
		c_Node2 t_node=m__head.m__succ;
		while(t_node!=m__head) {
			// The successor is saved before removal so the walk goes on past a removed node;
			// matching is by reference, so every entry of that same object is removed.
			c_Node2 t_succ=t_node.m__succ;
			if(this.p_Equals(t_node.m__data,t_value)==true) {
				t_node.p_Remove3();
			}
			t_node=t_succ;
		}
		return 0;
	}
	public final void p_Remove2(c_ResourceNode t_value) {
		this.p_RemoveEach(t_value);
	}
	public final c_Enumerator2 p_ObjectEnumerator() {
		return new c_Enumerator2().m_Enumerator_new(this);
	}
	public final int p_Clear2() {
		// Empties the list in constant time by relinking the head to itself; the old nodes are
		// simply dropped.
		m__head.m__succ=m__head;
		m__head.m__pred=m__head;
		return 0;
	}
}
