/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode50 extends c_Node156
{
	c_HeadNode50() {}
	public final c_HeadNode50 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node156)this;
		m__pred=(c_Node156)this;
		return this;
	}
}
