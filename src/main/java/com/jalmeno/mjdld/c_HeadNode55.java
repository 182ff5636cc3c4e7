/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode55 extends c_Node161
{
	c_HeadNode55() {}
	public final c_HeadNode55 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node161)this;
		m__pred=(c_Node161)this;
		return this;
	}
}
