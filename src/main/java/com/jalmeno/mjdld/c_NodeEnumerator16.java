/*
 * A null cursor, including a null start node, means the walk is over.
 */
package com.jalmeno.mjdld;

/**
 * Walks a map's nodes in key order.
 */
class c_NodeEnumerator16
{
	c_Node162 m_node = null;
	
	public final c_NodeEnumerator16 m_NodeEnumerator_new(c_Node162 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_Node162 p_NextObject(){
		// A null m_node throws NullPointerException here, so check p_HasNext first.
		c_Node162 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t;
	}
}
