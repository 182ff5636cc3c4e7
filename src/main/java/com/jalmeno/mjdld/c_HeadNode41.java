/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode41 extends c_Node124
{
	c_HeadNode41() {}
	public final c_HeadNode41 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node124)this;
		m__pred=(c_Node124)this;
		return this;
	}
}
