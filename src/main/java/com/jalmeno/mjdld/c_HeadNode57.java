/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode57 extends c_Node165
{
	c_HeadNode57() {}
	public final c_HeadNode57 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node165)this;
		m__pred=(c_Node165)this;
		return this;
	}
}
