/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode40 extends c_Node123
{
	c_HeadNode40() {}
	public final c_HeadNode40 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node123)this;
		m__pred=(c_Node123)this;
		return this;
	}
}
