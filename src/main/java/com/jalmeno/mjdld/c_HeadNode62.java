/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode62 extends c_Node177
{
	c_HeadNode62() {}
	public final c_HeadNode62 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node177)this;
		m__pred=(c_Node177)this;
		return this;
	}
}
