/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode5 extends c_Node7
{
	c_HeadNode5() {}
	public final c_HeadNode5 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node7)this;
		m__pred=(c_Node7)this;
		return this;
	}
}
