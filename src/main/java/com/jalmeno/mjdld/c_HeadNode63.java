/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode63 extends c_Node178
{
	c_HeadNode63() {}
	public final c_HeadNode63 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node178)this;
		m__pred=(c_Node178)this;
		return this;
	}
}
