/*
 * A null start node yields no values at all.
 */
package com.jalmeno.mjdld;

/**
 * Walks a map's values in key order.
 */
class c_ValueEnumerator10
{
	c_Node70 m_node = null;
	
	public final c_ValueEnumerator10 m_ValueEnumerator_new(c_Node70 t_node){
		m_node=t_node;
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	public final c_gTreasureFormationInfo p_NextObject(){
		// The saved node supplies m_value after the cursor moves on, so call this only while
		// p_HasNext holds.
		c_Node70 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t.m_value;
	}
}
