/*
 * Initialises a head node by linking its successor and predecessor to itself.
 */
package com.jalmeno.mjdld;

class c_HeadNode43 extends c_Node131
{
	c_HeadNode43() {}
	public final c_HeadNode43 m_HeadNode_new(){
		super.m_Node_new2();
		m__succ=(c_Node131)this;
		m__pred=(c_Node131)this;
		return this;
	}
}
