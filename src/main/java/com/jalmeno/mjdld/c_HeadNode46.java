/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode46 extends c_Node142
{
	c_HeadNode46() {}
	public final c_HeadNode46 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node142)this;
		m__pred=(c_Node142)this;
		return this;
	}
}
