/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode44 extends c_Node135
{
	c_HeadNode44() {}
	public final c_HeadNode44 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node135)this;
		m__pred=(c_Node135)this;
		return this;
	}
}
