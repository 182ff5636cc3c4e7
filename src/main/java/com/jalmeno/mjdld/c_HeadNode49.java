/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode49 extends c_Node155
{
	c_HeadNode49() {}
	public final c_HeadNode49 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node155)this;
		m__pred=(c_Node155)this;
		return this;
	}
}
