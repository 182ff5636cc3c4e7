/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode9 extends c_Node16
{
	c_HeadNode9() {}
	public final c_HeadNode9 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node16)this;
		m__pred=(c_Node16)this;
		return this;
	}
}
