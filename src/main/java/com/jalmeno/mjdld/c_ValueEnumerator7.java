/*
 * Each p_NextObject call returns the cursor node's int value and steps to p_NextNode; call it only
 * while p_HasNext is true.
 */
package com.jalmeno.mjdld;

/**
 * Walks a map's values in key order.
 */
class c_ValueEnumerator7
{
	c_Node41 m_node = null;
	
	public final c_ValueEnumerator7 m_ValueEnumerator_new(c_Node41 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final int p_NextObject(){
		c_Node41 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
}
