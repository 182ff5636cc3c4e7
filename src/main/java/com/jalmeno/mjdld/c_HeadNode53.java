/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode53 extends c_Node159
{
	c_HeadNode53() {}
	public final c_HeadNode53 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node159)this;
		m__pred=(c_Node159)this;
		return this;
	}
}
