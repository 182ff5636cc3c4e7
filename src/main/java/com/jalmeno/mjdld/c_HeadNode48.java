/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode48 extends c_Node153
{
	c_HeadNode48() {}
	public final c_HeadNode48 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node153)this;
		m__pred=(c_Node153)this;
		return this;
	}
}
