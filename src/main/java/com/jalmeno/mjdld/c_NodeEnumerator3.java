/*
 * Walks a linked chain of c_Node64 values from the start node through p_NextNode until null.
 */
package com.jalmeno.mjdld;

class c_NodeEnumerator3
{
	c_Node64 m_node = null;
	
	public final c_NodeEnumerator3 m_NodeEnumerator_new(c_Node64 t_node){
		m_node=t_node;
		return this;
	}
	public final c_NodeEnumerator3 m_NodeEnumerator_new2(){
		return this;
	}
	public final boolean p_HasNext(){
		return m_node!=null;
	}
	/**
	 * Call only after p_HasNext returns true.
	 */
	public final c_Node64 p_NextObject(){
		c_Node64 t_t=m_node;
		m_node=m_node.p_NextNode();
		return t_t;
	}
}
