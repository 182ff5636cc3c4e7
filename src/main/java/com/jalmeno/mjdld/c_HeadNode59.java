/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode59 extends c_Node173
{
	c_HeadNode59() {}
	public final c_HeadNode59 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node173)this;
		m__pred=(c_Node173)this;
		return this;
	}
}
