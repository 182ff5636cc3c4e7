/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode60 extends c_Node174
{
	c_HeadNode60() {}
	public final c_HeadNode60 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node174)this;
		m__pred=(c_Node174)this;
		return this;
	}
}
