/*
 * Walks c_Node15 nodes from a start node through p_NextNode, giving back each node's m_key in
 * turn; a null start yields nothing.
 */
package com.jalmeno.mjdld;

class c_KeyEnumerator {
	c_Node15 m_node=null;
	public c_KeyEnumerator() {
	}
	public final c_KeyEnumerator m_KeyEnumerator_new(c_Node15 t_node) {
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext() {
		return m_node!=null;
	}
	public final String p_NextObject() {
		c_Node15 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_key;
	}
}
