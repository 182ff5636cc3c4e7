/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode6 extends c_Node12
{
	c_HeadNode6() {}
	public final c_HeadNode6 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node12)this;
		m__pred=(c_Node12)this;
		return this;
	}
}
