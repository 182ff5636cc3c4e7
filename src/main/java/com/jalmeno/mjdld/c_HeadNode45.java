/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode45 extends c_Node136
{
	c_HeadNode45() {}
	public final c_HeadNode45 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node136)this;
		m__pred=(c_Node136)this;
		return this;
	}
}
