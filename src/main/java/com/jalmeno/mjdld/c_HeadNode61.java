/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode61 extends c_Node175
{
	c_HeadNode61() {}
	public final c_HeadNode61 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node175)this;
		m__pred=(c_Node175)this;
		return this;
	}
}
