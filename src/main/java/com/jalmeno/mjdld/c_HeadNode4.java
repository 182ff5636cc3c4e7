/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode4 extends c_Node6
{
	c_HeadNode4() {}
	public final c_HeadNode4 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node6)this;
		m__pred=(c_Node6)this;
		return this;
	}
}
