/*
 * Each p_NextObject call returns the cursor node's value and steps to p_NextNode; call it only
 * while p_HasNext is true.
 */
package com.jalmeno.mjdld;

/**
 * Walks a map's values in key order.
 */
class c_ValueEnumerator41
{
	c_Node166 m_node = null;
	
	public final c_ValueEnumerator41 m_ValueEnumerator_new(c_Node166 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_sGuildRankLayer p_NextObject(){
		c_Node166 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
}
