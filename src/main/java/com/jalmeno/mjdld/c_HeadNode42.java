/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode42 extends c_Node125
{
	c_HeadNode42() {}
	public final c_HeadNode42 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node125)this;
		m__pred=(c_Node125)this;
		return this;
	}
}
