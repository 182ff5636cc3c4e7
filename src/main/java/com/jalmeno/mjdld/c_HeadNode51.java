/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode51 extends c_Node157
{
	c_HeadNode51() {}
	public final c_HeadNode51 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node157)this;
		m__pred=(c_Node157)this;
		return this;
	}
}
