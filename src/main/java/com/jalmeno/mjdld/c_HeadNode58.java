/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode58 extends c_Node172
{
	c_HeadNode58() {}
	public final c_HeadNode58 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node172)this;
		m__pred=(c_Node172)this;
		return this;
	}
}
